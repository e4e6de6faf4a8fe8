/*
 * Forwards a click to the adapter's listener with the Apis.Bird captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import farm.chicken.protocol.Apis;

public final class BirdClickListener implements View.OnClickListener {

    public final BirdAdapter adapter;

    public final Apis.Bird bird;

    public BirdClickListener(BirdAdapter birdAdapter, Apis.Bird bird) {
        this.adapter = birdAdapter;
        this.bird = bird;
    }

    public final void onClick(View view) {
        BirdAdapter birdAdapter = this.adapter;
        Apis.Bird bird = this.bird;
        // Fails fast with a null-check error if the adapter was null, before its listener is read.
        Intrinsics.checkNotNullParameter(birdAdapter, "this$0");
        birdAdapter.listener.onBirdClick(bird);
    }
}
