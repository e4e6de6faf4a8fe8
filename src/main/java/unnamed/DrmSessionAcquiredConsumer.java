/*
 * Consumer that reports a DRM session acquisition with its stored session id to each
 * EventDispatcher passed to accept.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class DrmSessionAcquiredConsumer implements Consumer {
    public final int sessionId;

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired(sessionId);
    }

    public DrmSessionAcquiredConsumer(int sessionId) {
        this.sessionId = sessionId;
    }
}
