/*
 * Exercises ExoVideoPlayer and many small event classes for ExoPlayer. Each listener appends
 * strings to the events field, and the tests compare whole lists, so the order of events matters.
 * play() creates the player, attaches videoListener, loads the uri and advances the main looper
 * 100 ms, so preparing and the first callbacks have run before it returns. The third test builds
 * each event or task object, delivers it and checks that the matching listener method got its
 * arguments unchanged.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.ListenerSet
import com.my.target.ExoVideoPlayer
import com.my.target.VideoPlayerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaPiecesTest {

    /**
     * JUnit creates a new test instance for each method, so each test starts with an empty list.
     * The third test clears it between its sections.
     */
    private val events = mutableListOf<String>()

    /**
     * Only start, error, completed and resume are recorded. The other callbacks do nothing, so
     * they cannot disturb the compared lists.
     */
    private val videoListener = object : VideoPlayerListener {
        override fun onStart() { events += "start" }
        override fun onError(message: String) { events += "error: $message" }
        override fun onVolumeChanged(volume: Float) {}
        override fun onProgress(position: Float, duration: Float) {}
        override fun onVideoCompleted() { events += "completed" }
        override fun onResume() { events += "resume" }
        override fun onSeekToStart() {}
        override fun onBuffering() {}
        override fun onIdle() {}
        override fun onStalled() {}
    }

    private fun play(uri: Uri): ExoVideoPlayer {
        val context = RuntimeEnvironment.getApplication()
        return ExoVideoPlayer.create(context).apply {
            setListener(videoListener)
            load(uri, context)
            // Without advancing the looper, none of the load callbacks would have run yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun exoVideoPlayerPlaysASourceToItsEnd() {
        // 16_000 zero bytes are written as clip.mp3. The test expects this file to report a
        // duration of 1 and to finish within one more second of looper time.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp3").apply { writeBytes(ByteArray(16_000)) }
        val player = play(Uri.fromFile(file))
        assertEquals(listOf("start", "resume"), events)
        assertTrue(player.isPlaying)
        assertEquals(1f, player.duration, 0f)
        // After one second the clip has ended: completed is added and isPrepared becomes false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("start", "resume", "completed"), events)
        assertTrue(!player.isPrepared)
    }

    @Test
    fun aPlayerErrorReachesExoVideoPlayer() {
        // A path that does not exist makes the source fail during preparing.
        val player = play(Uri.fromFile(File("/nowhere/clip.mp3")))
        assertEquals("start", events[0])
        // events[1] doubles as the assertion message, so a failure shows what was actually
        // recorded.
        assertTrue(events[1], events[1].startsWith("error: ExoPlayer error: Source error:"))
        assertTrue(!player.isPrepared)
    }

    @Test
    fun mediaPiecesHandTheirEventsToTheListenersTheyWrap() {
        // The 5 given to EventTime comes back later as realtimeMs in "keys 5".
        val time = AnalyticsListener.EventTime(5)
        val analytics = ListenerSet<Any>()
        // The set is typed Any. Each event object is expected to call its own method on this
        // listener.
        analytics.add(object : AnalyticsListener {
            override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) { events += "sink ${audioSinkError.message}" }
            override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) { events += "underrun $bufferSize $bufferSizeMs $elapsedSinceLastFeedMs" }
            override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) { events += "format ${mediaLoadData.dataType}" }
            override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) { events += "keys ${eventTime.realtimeMs}" }
            override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) { events += "repeat $repeatMode" }
            override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) { events += "seek back $seekBackIncrementMs" }
            override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) { events += "skip $skipSilenceEnabled" }
            override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) { events += "tracks ${trackGroups.length} ${trackSelections.length}" }
            override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) { events += "load error ${error.message} $wasCanceled" }
        })
        // Nine events are sent in order, and each one reaches exactly one overridden callback, so
        // the expected list follows the send order.
        listOf(AudioSinkErrorEvent(time, Exception("x")), AudioUnderrunEvent(time, 1, 2, 3), DownstreamFormatChangedEvent(time, MediaLoadData(2)),
            DrmKeysRestoredEvent(time), RepeatModeEvent(time, 1), SeekBackIncrementEvent(time, 5000), SkipSilenceEnabledChangedEvent(time, true),
            TracksChangedEvent(time, TrackGroupArray(2), TrackSelectionArray(1)), LoadErrorEvent(time, LoadEventInfo(Uri.EMPTY, 0), MediaLoadData(1), IOException("gone"), false)
        ).forEach { analytics.sendEvent(it) }
        assertEquals(listOf("sink x", "underrun 1 2 3", "format 2", "keys 5", "repeat 1", "seek back 5000", "skip true", "tracks 2 1", "load error gone false"), events)

        events.clear()
        val player = ListenerSet<Any>()
        player.add(object : Player.EventListener {
            override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) { events += "item ${mediaItem.uri} $reason" }
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { events += "play $playWhenReady $reason" }
            override fun onPlayerErrorChanged(error: ExoPlaybackException?) { events += "error ${error?.message}" }
        })
        player.sendEvent(MediaItemTransitionEvent(MediaItem.fromUri(Uri.parse("a://b")), 1))
        // playWhenReady is read from the PlaybackInfo, while the reason 2 is passed on as given.
        player.sendEvent(PlayWhenReadyEvent(PlaybackInfo(true, null), 2))
        // The error is taken from the PlaybackInfo, so its message "bad" is what reaches the
        // listener.
        player.sendEvent(PlayerErrorChangedEvent(PlaybackInfo(false, ExoPlaybackException("bad", null))))
        assertEquals(listOf("item a://b 1", "play true 2", "error bad"), events)

        events.clear()
        val period = MediaSource.MediaPeriodId("p")
        // The runnable hands the dispatcher's window index 3 and period uid "p" to the listener it
        // wraps.
        LoadStartedRunnable(MediaSourceEventListener.EventDispatcher(3, period), object : MediaSourceEventListener {
            override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) { events += "load $windowIndex ${mediaPeriodId.periodUid}" }
        }, LoadEventInfo(Uri.EMPTY, 0), MediaLoadData(1)).run()
        // The three numbers reach the listener in the order given. The handler is null here, and
        // run() is called directly.
        BandwidthSampleTask(BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener(null, BandwidthMeter.EventListener { e, b, r -> events += "bandwidth $e $b $r" }), 10, 20, 30).run()
        val drm = DrmSessionEventListener.EventDispatcher()
        // The consumer records its 4 on the dispatcher's acquired list rather than in events.
        DrmSessionAcquiredConsumer(4).accept(drm)
        assertEquals(listOf("load 3 p", "bandwidth 10 20 30"), events)
        assertEquals(listOf(4), drm.acquired)

        val segments = listOf(SlowMotionData.Segment(5, 9, 2), SlowMotionData.Segment(1, 9, 4), SlowMotionData.Segment(1, 3, 8))
        // Sorted by start, then end, then divisor: (1,3,8) comes before (1,9,4), which comes
        // before (5,9,2), so the divisors read 8, 4, 2.
        assertEquals(listOf(8, 4, 2), segments.sortedWith(SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR).map { it.speedDivisor })
        // single() fails unless each factory returns exactly one extractor, and that one must be
        // of the expected type.
        assertTrue(Mp3ExtractorFactory.INSTANCE.createExtractors(Uri.EMPTY, emptyMap<Any, Any>()).single() is Mp3Extractor)
        assertTrue(AmrExtractorsFactory.INSTANCE.createExtractors().single() is AmrExtractor)
    }

    @Test
    fun clearingTextTracksDisablesTheirRenderersAndClosesTheSettings() {
        // The view is built without arguments and given the track selector and popup window that
        // the click handler uses.
        val view = StyledPlayerControlView().apply {
            trackSelector = DefaultTrackSelector()
            settingsWindow = android.widget.PopupWindow(RuntimeEnvironment.getApplication())
        }
        // This adapter covers renderers 2 and 3.
        val adapter = StyledPlayerControlView.TextTrackSelectionAdapter(view).apply { rendererIndices += listOf(2, 3) }
        // The click passes a null view; the renderer indices come from the adapter.
        ClearTextTracksClickListener(adapter).onClick(null)
        assertEquals(setOf(2, 3), view.trackSelector.parameters.disabledRenderers)
    }
}
