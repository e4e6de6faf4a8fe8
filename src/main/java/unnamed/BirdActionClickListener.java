/*
 * Click handler bound to one bird that passes it to the host adapter's listener, picking the
 * primary or secondary callback by a fixed mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import farm.chicken.protocol.Apis;

public final class BirdActionClickListener implements View.OnClickListener {
    public final int mode;
    public final BirdAdapter host;
    public final Apis.Bird bird;

    public BirdActionClickListener(int mode, BirdAdapter host, Apis.Bird bird) {
        this.mode = mode;
        this.host = host;
        this.bird = bird;
    }
    @Override
    public final void onClick(View view) {

        int mode = this.mode;
        BirdAdapter host = this.host;
        Apis.Bird bird = this.bird;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Only mode 0 selects the primary callback; every other value, negatives included, goes to
        // the secondary one.
        if (mode == 0) {
            host.listener.onPrimaryClick(bird);
        } else
            host.listener.onSecondaryClick(bird);

    }
}
