// Stand-in for AppMetrica's RTM client (com.yandex.android:mobmetricalib), not served here: hands exceptions to its callback.
package com.yandex.metrica.rtm.client;

import android.content.Context;

public class ExceptionProcessor {
    private final Callback callback;

    public ExceptionProcessor(Context context, Callback callback) {
        this.callback = callback;
    }

    public void onException(String message, Throwable exception) {
        callback.onException(message, exception);
    }

    /** Where the processor sends each exception. */
    public interface Callback {
        void onException(String message, Throwable exception);
    }
}
