package unnamed;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/** Callable that registers a GPS status transport with a location manager. */
public final class GpsStatusCallable implements Callable {

  /** System location manager. */
  public final LocationManager locationManager;

  /** GPS status transport. */
  public final LocationManagerCompat.GpsStatusTransport gpsTransport;

  /**
   * Creates a callable that registers a GPS status transport.
   *
   * @param locationManager System location manager.
   * @param gpsTransport GPS status transport.
   */
  public GpsStatusCallable(
      LocationManager locationManager,
      LocationManagerCompat.GpsStatusTransport gpsTransport) {
    // Both are stored as given; nothing is registered until call() runs.
    this.locationManager = locationManager;
    this.gpsTransport = gpsTransport;
  }

  @Override
  public Object call() {
    LocationManagerCompat.GpsStatusTransport t =
        gpsTransport;
    WeakHashMap<LocationManagerCompat.LocationListenerKey, WeakReference<LocationManagerCompat.LocationListenerTransport>> listeners =
        LocationManagerCompat.sLocationListeners;
    // Returns the boolean from addGpsStatusListener, boxed; false means the listener was not
    // added. As a Callable, the caller chooses the thread it runs on.
    return locationManager.addGpsStatusListener(t);
  }
}
