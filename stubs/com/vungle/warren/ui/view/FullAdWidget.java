// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: a full-screen ad's widget: its window e, its touch listener, and an error text it shows.
package com.vungle.warren.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.TouchInterceptor;

public class FullAdWidget extends FrameLayout {
    public final Window e;
    private TouchInterceptor touchListener;

    public FullAdWidget(Context context, Window window) {
        super(context);
        this.e = window;
    }

    public void setOnViewTouchListener(TouchInterceptor listener) {
        touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchListener != null && touchListener.interceptTouchEvent(event) || super.onTouchEvent(event);
    }

    public void c(String message) {
        TextView text = new TextView(getContext());
        text.setText(message);
        addView(text);
    }
}
