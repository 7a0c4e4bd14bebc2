/*
 * Renames each view's transition name through a lookup map when run.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Map;

public class TransitionNameRestorer implements Runnable {
	public final ArrayList views;
	public final Map nameMap;

	public TransitionNameRestorer(FragmentTransitionImpl transitionSupport, ArrayList viewList, Map map) {
		this.views = viewList;
		this.nameMap = map;
	}


	@Override
	public void run() {
		int size = this.views.size();
		for (int i = 0; i < size; i++) {
			View view = (View) this.views.get(i);
			String transitionName = ViewCompat.getTransitionName(view);
			// The current name is the key and the mapped value is the new name; a name missing
			// from the map yields null, which is set as is.
			ViewCompat.setTransitionName(view, (String) this.nameMap.get(transitionName));
		}
	}
}
