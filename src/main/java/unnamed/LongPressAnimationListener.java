/*
 * Drives a hand long-press animation. Start fades view.c in, and each repeat alternates between
 * two states of view.d.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.widget.HandLongPressView;

public class LongPressAnimationListener implements Animator.AnimatorListener {
    public final HandLongPressView view;

    public LongPressAnimationListener(HandLongPressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 200 ms linear alpha fade from 0 to 1 on view.c, made visible right after starting.
        ObjectAnimator handAnim = ObjectAnimator.ofFloat(view.c, "alpha", 0f, 1f);
        handAnim.setDuration(200);
        handAnim.setInterpolator(new LinearInterpolator());
        handAnim.start();
        view.c.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // view.f is flipped at the end of every repeat, so the two branches alternate. When it is
        // true, view.d.g is set and view.d is redrawn at full opacity; otherwise view.d.a() runs
        // and view.d goes transparent.
        if (view.f) {
            view.d.g = true;
            view.d.invalidate();
            view.d.setAlpha(1.0f);
        } else {
            view.d.a();
            view.d.setAlpha(0f);
        }
        view.f = !view.f;
    }
}
