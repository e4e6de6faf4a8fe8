// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a consumer of a value.
package com.google.android.exoplayer2.util;

public interface Consumer<T> {
    void accept(T t);
}
