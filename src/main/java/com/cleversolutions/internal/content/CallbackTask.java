/*
 * Holds the arguments of one ad callback so dispatchCallback on the owning content can run later
 * as a Runnable, for example when posted to another thread.
 */
package com.cleversolutions.internal.content;

import com.cleversolutions.ads.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackTask implements Runnable {

    public final ContentBase owner;
    public final AdCallback callback;
    public final int index;
    public final Object payload;

    public CallbackTask(ContentBase owner, AdCallback callback, int index, Object payload) {
        this.owner = owner;
        this.callback = callback;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ContentBase content = owner;
        AdCallback callback = this.callback;
        int index = this.index;
        Object obj = payload;
        // Owner, callback and payload must be non-null; a null one throws here and the callback is
        // not dispatched.
        Intrinsics.checkNotNullParameter(content, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(obj, "$obj");
        content.dispatchCallback(callback, index, obj);
    }
}
