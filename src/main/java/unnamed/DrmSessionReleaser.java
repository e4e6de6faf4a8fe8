/*
 * Runnable that calls release with a null event dispatcher on the one DefaultDrmSession it
 * captured, whenever it runs.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSession;

public final class DrmSessionReleaser implements Runnable {
  public final DefaultDrmSession session;

  public DrmSessionReleaser(DefaultDrmSession session) {
    this.session = session;
  }

  public final void run() {
    this.session.release(null);
  }
}
