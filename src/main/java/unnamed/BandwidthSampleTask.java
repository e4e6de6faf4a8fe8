/*
 * Packages one bandwidth sample (elapsed time, bytes moved and bitrate estimate) as a Runnable, so
 * it can be posted to the handler paired with a listener and reported on that handler's thread.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthSampleTask implements Runnable {
    public final long bitrateEstimate;
    public final long bytesTransferred;
    public final int elapsedMs;
    public final BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener handlerAndListener;

    @Override
    public final void run() {
        // The listener is read from the handler-listener pair when the task runs. It gets elapsed
        // time, bytes and estimate in the same order the constructor took them.
        handlerAndListener.listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
    }

    public BandwidthSampleTask(BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener handlerAndListener, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        this.handlerAndListener = handlerAndListener;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }
}
