package unnamed;

import android.location.Location;
import android.location.LocationListener;

import androidx.core.util.Consumer;

/**
 * Waits for one location: the first one, or null when its timeout task runs first, goes to the
 * consumer, and later ones are dropped.
 */
public final class CancellableLocationListener implements LocationListener {
    public final Consumer<Location> consumer;
    public Runnable mTimeoutRunnable;
    public boolean triggered;

    public CancellableLocationListener(Consumer<Location> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (triggered) {
            return;
        }
        triggered = true;
        consumer.accept(location);
    }
}
