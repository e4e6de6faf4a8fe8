package unnamed;

import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.concurrent.Callable;

/** Callable that registers a GPS status transport with a location manager. */
public final class GpsStatusCallable implements Callable {

  /** System location manager. */
  public final LocationManager locationManager;

  /** GPS status transport. */
  public final GpsStatus.Listener gpsTransport;

  /**
   * Creates a callable that registers a GPS status transport.
   *
   * @param locationManager System location manager.
   * @param gpsTransport GPS status transport.
   */
  public GpsStatusCallable(
      LocationManager locationManager,
      GpsStatus.Listener gpsTransport) {
    // Both are stored as given; nothing is registered until call() runs.
    this.locationManager = locationManager;
    this.gpsTransport = gpsTransport;
  }

  @Override
  public Object call() {
    GpsStatus.Listener t =
        gpsTransport;
    // Returns the boolean from addGpsStatusListener, boxed; false means the listener was not
    // added. As a Callable, the caller chooses the thread it runs on.
    return locationManager.addGpsStatusListener(t);
  }
}
