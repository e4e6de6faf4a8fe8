/*
 * Delivers the playback error held in a PlaybackInfo to each Player.EventListener when a
 * ListenerSet invokes this event.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerErrorChangedEvent implements ListenerSet.Event {
    public final PlaybackInfo playbackInfo;

    /**
     * The error field is read when invoke runs, not when the event is built.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.EventListener) obj).onPlayerErrorChanged(playbackInfo.playbackError);
    }

    public PlayerErrorChangedEvent(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
