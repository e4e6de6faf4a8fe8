/*
 * Drives a press effect on a PressButtonInteractView from another animator's callbacks. At start
 * it fades the view c in over 200 ms, and on each repeat it flips the button's f flag, calling
 * d.a() only on repeats where f was true, so on every second repeat.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.sdk.component.adexpress.widget.PressButtonInteractView;

/**
 * Fades in the press overlay when the animation starts and toggles
 * the pressed state on every repeat.
 */
public class PressAnimationListener implements Animator.AnimatorListener {
  public final PressButtonInteractView button;


  public PressAnimationListener(PressButtonInteractView button) {
    this.button = button;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    ObjectAnimator objectAnimator =
            ObjectAnimator.ofFloat(button.c, "alpha", 0.0f,
                    1.0f);
    objectAnimator.setDuration(200);
    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    objectAnimator.start();
    button.c.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    // If f starts false, repeats 2, 4 and 6 call d.a(), while repeats 1, 3 and 5 only flip the
    // flag.
    if (button.f){
      button.d.a();
    }

    button.f=!button.f;
  }
}
