/*
 * Contract for inspecting a touch event and reporting whether it is intercepted.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchInterceptor {

  boolean interceptTouchEvent(MotionEvent event);
}
