/*
 * Holds a MediaItem and transition reason so ListenerSet can call onMediaItemTransition with them
 * on each Player.EventListener.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
  public final MediaItem mediaItem;
  public final int reason;

  public MediaItemTransitionEvent(MediaItem mediaItem, int reason) {
    this.mediaItem = mediaItem;
    this.reason = reason;
  }

  /**
   * The reason is forwarded unchecked, exactly as passed in.
   */
  public final void invoke(Object listener) {
    ((Player.EventListener) listener).onMediaItemTransition(this.mediaItem, this.reason);
  }
}
