/*
 * Keeps its own stack of BaseFragment pages inside one container given by getFragmentContainerId.
 * pushFragment adds the new page and hides the one below; onBackPressed removes the top and shows
 * the page under it, calling onPause and onResume by hand since hidden fragments stay resumed. The
 * stack is created in onCreate, so pushing before super.onCreate throws NullPointerException.
 * Animation ids of -1 mean no animation; showMessage and showError do nothing.
 */
package net.ixvera.proxy.baby.ui.arch.base;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Stack;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;

public abstract class MultiFragActivity extends AppCompatActivity implements FragmentNavigator {


    /**
     * Top page is lastElement(); only pushes and back pops change it, and it starts empty after
     * each onCreate.
     */
    public Stack<BaseFragment> fragmentStack;

    public abstract int getFragmentContainerId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentStack = new Stack<>();
    }


    @Override
    public void pushFragment(BaseFragment nextFrag) {
        if (nextFrag == null) return;

        hideKeyboard();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        // Push animations apply only when both ids are set.
        if (nextFrag.enterAnim != -1 && nextFrag.exitAnim != -1) {
            trans.setCustomAnimations(nextFrag.enterAnim, nextFrag.exitAnim);
        }
        // 将新的页面添加到Activity
        trans.add(getFragmentContainerId(), nextFrag);


        if (!fragmentStack.isEmpty()) {
            // 获取上一页
            Fragment prevFrag = fragmentStack.lastElement();
            prevFrag.onPause();
            // 隐藏上一页
            trans.hide(prevFrag);
        }
        fragmentStack.push(nextFrag);

        // Allowing state loss keeps pushes made after onSaveInstanceState from throwing.
        trans.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();

        boolean handled = false;
        // With one page, or a top page whose canGoBack is false, the press falls to the default
        // handling, which leaves the activity.
        if (fragmentStack.size() > 1) {
            if (!fragmentStack.lastElement().canGoBack) {
                handled = false;
            } else {
                handled = true;
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                final BaseFragment topFrag = fragmentStack.lastElement();
                topFrag.onPause();

                int exitRes = topFrag.popExitAnim;
                // 弹出上一页动画
                if (exitRes != -1) {
                    // setCustomAnimations affects only operations added after it, so the remove
                    // uses (0, exitRes) and the later show uses (enterRes, 0).
                    trans.setCustomAnimations(0, exitRes);
                }
                // 移除当前页面
                trans.remove(fragmentStack.pop());
                BaseFragment botFrag = fragmentStack.lastElement();
                botFrag.onResume();
                // 设置弹出动画
                int enterRes = topFrag.popEnterAnim;
                if (enterRes != -1) {
                    trans.setCustomAnimations(enterRes, 0);
                }
                // 显示栈顶页面
                trans.show(botFrag);
                trans.commitAllowingStateLoss();
            }
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

    public void hideKeyboard() {
        // 隐藏键盘
        if (getCurrentFocus() != null &&
                getCurrentFocus() instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showMessage(String message) {
        return;
    }

    @Override
    public void showError(boolean error) {
        return;
    }

    @Override
    public void goBack() {
        // Navigation through the interface goes through the same pop logic as the system back key.
        onBackPressed();
    }

}
