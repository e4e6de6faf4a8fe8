// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the player controls: the track selector, the settings window and the list of text tracks.
package com.google.android.exoplayer2.ui;

import android.widget.PopupWindow;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

public class StyledPlayerControlView {
    public DefaultTrackSelector trackSelector;
    public PopupWindow settingsWindow;

    /** The list of text tracks in the settings window; this$0 is its control view. */
    public static class TextTrackSelectionAdapter {
        public final StyledPlayerControlView this$0;
        public final List<Integer> rendererIndices = new ArrayList<>();

        public TextTrackSelectionAdapter(StyledPlayerControlView view) {
            this.this$0 = view;
        }
    }
}
