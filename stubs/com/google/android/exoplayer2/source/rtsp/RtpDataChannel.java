// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: an RTP data channel, and its factory.
package com.google.android.exoplayer2.source.rtsp;

public interface RtpDataChannel {
    interface Factory {
        RtpDataChannel createAndOpenDataChannel(int trackId);
    }
}
