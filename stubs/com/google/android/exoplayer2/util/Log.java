// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer-core 2.15), not served here: its log.
package com.google.android.exoplayer2.util;

public final class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
