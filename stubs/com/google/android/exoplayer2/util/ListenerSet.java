// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the player set of listeners, and an event sent to each.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void sendEvent(Event<T> event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }

    public interface Event<T> {
        void invoke(T listener);
    }
}
