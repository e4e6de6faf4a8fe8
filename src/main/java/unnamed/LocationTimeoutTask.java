/*
 * When run, ends a pending location wait by passing a null location to the listener.
 */
package unnamed;

import android.location.Location;

public final
class LocationTimeoutTask implements Runnable {
    public final CancellableLocationListener listener;

    public
    LocationTimeoutTask(final CancellableLocationListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        final CancellableLocationListener listener = this.listener;
        // The timeout reference is cleared before the callback, so the listener sees no pending
        // timeout while it handles the null location.
        listener.mTimeoutRunnable = null;
        listener.onLocationChanged((Location)null);
    }
}
