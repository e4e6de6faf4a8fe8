package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vungle.warren.ui.view.FullAdWidget;

/**
 * Full-screen ad view contract that relays raw touches to its presenter.
 */
public class FullAdPresenter extends BaseAdPresenter implements AdViewContract {

  public TouchAwarePresenter presenter;
  public TouchInterceptor touchListener;

  public FullAdPresenter(
      @NonNull Context context,
      @NonNull FullAdWidget adWidget,
      @NonNull com.vungle.warren.ui.d platform,
      @NonNull com.vungle.warren.ui.a advertisement) {
    super(context, adWidget, platform, advertisement);
    // The interceptor reads the presenter field at event time, so touches arriving before
    // setPresenter are dropped. It returns false for every event.
    touchListener =
        new TouchInterceptor() {
          @Override
          public boolean interceptTouchEvent(MotionEvent event) {
            if (presenter != null) presenter.onTouchEvent(event);
            return false;
          }
        };
    view.setOnViewTouchListener(touchListener);
  }

  @Override
  public void hideSystemUi() {
    // Sets the full-screen window flag on view.e, then paints the decor view black.
    view.e.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    view.e.getDecorView().setBackgroundColor(Color.BLACK);
  }

  @Override
  public void showError(@NonNull String messsage) {
    view.c(messsage);
  }

  @Override
  public void setPresenter(@NonNull Presenter p) {
    // The cast throws ClassCastException unless the presenter is a TouchAwarePresenter.
    presenter = (TouchAwarePresenter) p;
  }

  @Override
  public void setVisibility(boolean isVisible) {
    // GONE rather than INVISIBLE, so the hidden view takes up no layout space.
    view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }
}
