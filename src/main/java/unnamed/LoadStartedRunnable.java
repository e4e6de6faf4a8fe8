package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** Runnable that notifies a listener that a load has started. */
public final class LoadStartedRunnable implements Runnable {

  /** Media source event dispatcher. */
  public final MediaSourceEventListener.EventDispatcher dispatcher;

  /** Registered listener of load events. */
  public final MediaSourceEventListener listener;

  /** Load event info. */
  public final LoadEventInfo loadEventInfo;

  /** Loaded media data. */
  public final MediaLoadData mediaLoadData;

  /**
   * Creates a runnable that notifies a listener that a load has started.
   *
   * @param dispatcher Media source event dispatcher.
   * @param listener Registered listener of load events.
   * @param loadEventInfo Load event info.
   * @param mediaLoadData Loaded media data.
   */
  public LoadStartedRunnable(
      MediaSourceEventListener.EventDispatcher dispatcher,
      MediaSourceEventListener listener,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    // References are stored as given with no checks, so a null dispatcher or listener fails only
    // when run() executes.
    this.dispatcher = dispatcher;
    this.listener = listener;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
  }

  @Override
  public void run() {
    // The window index and period id come from the dispatcher; only the load info and media data
    // are captured per event.
    // The listener is called on whichever thread runs this runnable, not on the thread that
    // created it.
    listener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
  }
}
