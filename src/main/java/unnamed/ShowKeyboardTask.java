/*
 * When run, asks the input method service to show the soft keyboard for the stored view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
    public final View view;

    public ShowKeyboardTask(final View view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        final View view = this.view;
        // The service is looked up by the string equal to Context.INPUT_METHOD_SERVICE, and flags
        // of 0 make a plain show request.
        final Context context = view.getContext();
        ((InputMethodManager)context.getSystemService("input_method")).showSoftInput(view, 0);
    }
}
