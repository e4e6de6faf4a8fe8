/*
 * Provides a wrap step for RTP data channel factories that ignores its argument and always returns
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public final class RtpDataChannelFactories {
    @Nullable
    public static RtpDataChannel.Factory wrapFactory(RtpDataChannel.Factory factory) {
        return null;
    }
}
