/*
 * On click, switches off every text renderer the adapter tracks. It clears selection overrides and
 * disables each renderer on a single parameters builder, applies that builder to the player's
 * DefaultTrackSelector, and then dismisses the settings window.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.util.Assertions;

public final class ClearTextTracksClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.TextTrackSelectionAdapter adapter;

    @Override
    public final void onClick(View view) {
        StyledPlayerControlView.TextTrackSelectionAdapter textTrackSelectionAdapter = this.adapter;
        // With no track selector nothing is changed and the settings window stays open.
        if (textTrackSelectionAdapter.this$0.trackSelector == null) {
            return;
        }
        DefaultTrackSelector.ParametersBuilder buildUpon = textTrackSelectionAdapter.this$0.trackSelector.getParameters().buildUpon();
        // An empty index list still applies unchanged parameters and closes the window.
        for (int i = 0; i < textTrackSelectionAdapter.rendererIndices.size(); i++) {
            int intValue = textTrackSelectionAdapter.rendererIndices.get(i).intValue();
            buildUpon = buildUpon.clearSelectionOverrides(intValue).setRendererDisabled(intValue, true);
        }
        ((DefaultTrackSelector) Assertions.checkNotNull(this.adapter.this$0.trackSelector)).setParameters(buildUpon);
        this.adapter.this$0.settingsWindow.dismiss();
    }

    public ClearTextTracksClickListener(StyledPlayerControlView.TextTrackSelectionAdapter textTrackSelectionAdapter) {
        this.adapter = textTrackSelectionAdapter;
    }
}
