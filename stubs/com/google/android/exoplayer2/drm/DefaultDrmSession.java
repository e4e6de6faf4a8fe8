// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a DRM session, held by reference count.
package com.google.android.exoplayer2.drm;

public class DefaultDrmSession {
    public int referenceCount = 1;

    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        if (referenceCount > 0) {
            referenceCount--;
        }
    }
}
