// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the listener of a bandwidth meter and its dispatcher.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

public interface BandwidthMeter {
    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);

        final class EventDispatcher {
            public static final class HandlerAndListener {
                public final Handler handler;
                public final EventListener listener;

                public HandlerAndListener(Handler handler, EventListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }
}
