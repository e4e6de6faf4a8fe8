/*
 * Pushes each frame of a Float ValueAnimator into a RingProgressView and asks it to lay out again.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bytedance.sdk.component.adexpress.widget.RingProgressView;

public class RingProgressUpdater implements ValueAnimator.AnimatorUpdateListener {

  public final RingProgressView view;

  public RingProgressUpdater(RingProgressView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Animators producing non-Float values make this cast throw.
    view.e = ((Float) animation.getAnimatedValue()).floatValue();
    view.requestLayout();
  }
}
