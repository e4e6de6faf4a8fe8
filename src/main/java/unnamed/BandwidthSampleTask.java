package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Holds one bandwidth sample for later delivery to a single listener.
 */
public final class BandwidthSampleTask implements Runnable {
    public final long bitrateEstimate;
    public final long bytesTransferred;
    public final int elapsedMs;
    public final BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener handlerAndListener;

    @Override // java.lang.Runnable
    public final void run() {
        BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener handlerAndListener = this.handlerAndListener;
        int i = this.elapsedMs;
        long j = this.bytesTransferred;
        long j2 = this.bitrateEstimate;
        // The values are fixed at construction. Elapsed time is in ms, the transfer in bytes, and
        // the estimate in bits per second.
        handlerAndListener.listener.onBandwidthSample(i, j, j2);
    }

    public BandwidthSampleTask(BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener handlerAndListener, int i, long j, long j2) {
        this.handlerAndListener = handlerAndListener;
        this.elapsedMs = i;
        this.bytesTransferred = j;
        this.bitrateEstimate = j2;
    }
}
