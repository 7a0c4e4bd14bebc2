package unnamed;

import android.animation.ValueAnimator;

import net.ixvera.proxy.baby.pojo.APPSetting;

/**
 * Progress of a home page animation. Kind 1 is the disconnect animation (1 to 100): when it
 * reaches 100 the VPN is disconnected, with an ad afterwards if the config asks for one.
 */
public class AnimatorUpdateAction implements ValueAnimator.AnimatorUpdateListener {
    public final VpnFragment controller;
    public final int kind;

    public AnimatorUpdateAction(VpnFragment controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind != 1) return;
        if ((Integer) animation.getAnimatedValue() >= 100 && controller.isAdded()) {
            controller.disconnect(APPSetting.getConfig().getAdDisConnect() == 1);
        }
    }
}
