// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: the view a video plays in.
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    public SimpleExoPlayer player;

    public PlayerView(Context context) {
        super(context);
    }

    public void setExoPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
