// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a listener of DRM sessions, and its dispatcher.
package com.google.android.exoplayer2.drm;

import java.util.ArrayList;
import java.util.List;

public interface DrmSessionEventListener {
    class EventDispatcher {
        public final List<Integer> acquired = new ArrayList<>();

        public void drmSessionAcquired(int state) {
            acquired.add(state);
        }
    }
}
