/*
 * Listener-set event that tells each Player.EventListener the playWhenReady flag and the change
 * reason. The flag is read from the stored PlaybackInfo when invoke runs, and every listener
 * passed in must be a Player.EventListener or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayWhenReadyEvent implements ListenerSet.Event {
    public final PlaybackInfo playbackInfo;
    public final int reason;

    @Override
    public void invoke(Object obj) {
        ((Player.EventListener) obj).onPlayWhenReadyChanged(this.playbackInfo.playWhenReady, this.reason);
    }

    public PlayWhenReadyEvent(PlaybackInfo playbackInfo, int reason) {
        this.playbackInfo = playbackInfo;
        this.reason = reason;
    }
}
