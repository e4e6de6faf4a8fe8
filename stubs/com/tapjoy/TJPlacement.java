// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk 12.x), not served here: a placement: a request fills unless its name is empty, and showing displays its content until the user closes it.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

import unnamed.tb0;
import unnamed.wb0;
import unnamed.yb0;

public class TJPlacement {
    private final String name;
    private final wb0 listener;
    private boolean available;
    private boolean ready;
    /** Its video listener. */
    public yb0 d;

    public TJPlacement(String name, wb0 listener) {
        this.name = name;
        this.listener = listener;
    }

    /** Whether content is available. */
    public boolean c() {
        return available;
    }

    /** Whether content is ready to show. */
    public boolean d() {
        return ready;
    }

    /** Requests content. */
    public void e() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name == null || name.isEmpty()) {
                listener.onRequestFailure(this, new tb0(-1, "Placement name is empty"));
                return;
            }
            available = true;
            listener.onRequestSuccess(this);
            ready = true;
            listener.onContentReady(this);
        });
    }

    /** Shows content. */
    public void g() {
        ready = false;
        available = false;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
