package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.widget.Toast
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.player.metrics.PlaybackMetricsTracker
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.bean.PlayerBufferBean
import com.nornelix.daqiandy.bean.PlayerLoadingBufferBean
import com.nornelix.daqiandy.bean.SelectionBitRateBean

/**
 * The player's media engine on media3's ExoPlayer. The player itself lives on the main thread;
 * the engine reports its states to the Jzvd view, counts buffering (reported to the view while it
 * lasts and when it ends), and offers the stream's video bit rates and audio languages.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaInterface(jzvd), Player.Listener {
    @JvmField
    var simpleExoPlayer: ExoPlayer? = null

    /** Polls the buffered percentage while the player loads; see [BufferProgressPoller]. */
    @JvmField
    var callback: Runnable? = null

    @JvmField
    val basePlayer: BasePlayer? = jzvd as? BasePlayer

    @JvmField
    var isBuffering = false

    /** Whether the running buffering has been reported as loading. */
    @JvmField
    var hasReported = false

    /** When the running buffering began (elapsed realtime), 0 when not buffering. */
    @JvmField
    var bufferingStartTime = 0L

    @JvmField
    val onlineLogger = OnlinePlaybackLogger()

    @JvmField
    var networkPerformanceSession: PlaybackMetricsTracker? = null

    @JvmField
    var fps = 0f

    /** The PlaybackException code of the last error, and its group (code / 1000). */
    @JvmField
    var tempPlayerErrorCode = 0

    @JvmField
    var tempPlayerErrorCodeGroup = 0

    private val gainProcessor = GainAudioProcessor().apply { gain = 1f }
    private var trackSelector: DefaultTrackSelector? = null
    private var statsReporter: Runnable? = null
    private val loadingStats = PlayerLoadingBufferBean(false, false, false)
    private var currentUrl: String? = null
    private var releasing: ExoPlayer? = null
    private var releasingThread: HandlerThread? = null

    override fun prepare() {
        release()
        mMediaHandlerThread = HandlerThread("JZVD").apply { start() }
        mMediaHandler = Handler(mMediaHandlerThread.looper)
        handler = Handler(Looper.getMainLooper())
        handler.post(ExoActionRunnable(this, 0))
    }

    override fun start() {
        handler?.post(ExoActionRunnable(this, 1))
    }

    override fun pause() {
        loadingStats.isUserPaused = true
        handler?.post(ExoActionRunnable(this, 2))
    }

    override fun isPlaying(): Boolean = simpleExoPlayer?.playWhenReady == true

    override fun seekTo(time: Long) {
        if (time == 0L && simpleExoPlayer?.currentPosition == 0L) return
        loadingStats.isSeeking = true
        simpleExoPlayer?.seekTo(time)
    }

    override fun release() {
        simpleExoPlayer?.let { releasing = it }
        simpleExoPlayer = null
        val thread = mMediaHandlerThread
        handler?.post {
            releasingThread = thread
            ExoActionRunnable(this, 3).run()
        }
    }

    override fun getCurrentPosition(): Long = simpleExoPlayer?.currentPosition ?: 0L

    override fun getDuration(): Long = simpleExoPlayer?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        simpleExoPlayer?.volume = (leftVolume + rightVolume) / 2
    }

    override fun setSpeed(speed: Float) {
        simpleExoPlayer?.setPlaybackSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        simpleExoPlayer?.setVideoSurface(surface)
    }

    /** Above the volume slider's threshold the sound is doubled, otherwise left as it is. */
    /** Registers a listener of the player's events, such as subtitle cues; call after prepare. */
    fun addListener(listener: Player.Listener) {
        simpleExoPlayer?.addListener(listener)
    }

    fun setVolumeGainEnabled(enabled: Boolean) {
        gainProcessor.gain = if (enabled) 2f else 1f
    }

    /** The video tracks of the stream, one entry per track, named by their height. */
    fun getBitRates(): List<SelectionBitRateBean>? {
        val groups = simpleExoPlayer?.currentTracks?.groups ?: return null
        val list = ArrayList<SelectionBitRateBean>()
        groups.forEachIndexed { groupIndex, group ->
            if (group.type != C.TRACK_TYPE_VIDEO) return@forEachIndexed
            for (trackIndex in 0 until group.length) {
                val format = group.getTrackFormat(trackIndex)
                val name = if (format.height > 0) "${format.height}P" else format.bitrate.toString()
                list.add(SelectionBitRateBean(groupIndex, trackIndex, name))
            }
        }
        return list
    }

    fun setBitRate(bean: SelectionBitRateBean) {
        val player = simpleExoPlayer ?: return
        val group = player.currentTracks.groups.getOrNull(bean.groupIndex) ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, bean.trackIndex))
            .build()
    }

    /** Plays the audio track of the given language, such as "en". */
    fun changeTrack(language: String) {
        val player = simpleExoPlayer ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setPreferredAudioLanguage(language)
            .build()
    }

    /** Stops collecting network figures for this playback, as when it goes on to a cast device. */
    fun cancelNetworkPerformanceSession() {
        networkPerformanceSession = null
    }

    /** Reports loading: 0 when a buffering has lasted long enough to count, else its length. */
    fun reportLoading(timeMs: Long) {
        val player = simpleExoPlayer
        val video = player?.videoFormat
        val bean = PlayerBufferBean(
            type = if (timeMs == 0L) 1 else 2,
            laodingStartTime = bufferingStartTime,
            laodingEndTime = if (timeMs == 0L) null else bufferingStartTime + timeMs,
            url = currentUrl,
            bitrate = video?.bitrate,
            frameRate = video?.frameRate,
            mimeType = video?.sampleMimeType,
            time = timeMs,
            pb = player?.bufferedPercentage?.toFloat(),
            bufferSize = player?.totalBufferedDuration,
        )
        handler.post { onBufferUpdate(this, bean) }
    }

    /** The buffering figures so far, including the running buffering up to [nowMs]. */
    fun reportBufferingStats(nowMs: Long) {
        val running = if (bufferingStartTime > 0) nowMs - bufferingStartTime else 0L
        val bean = loadingStats.copy(
            bufferingStartTime1 = if (bufferingStartTime > 0) bufferingStartTime else -1L,
            totalBufferingTime = loadingStats.totalBufferingTime + running,
            maxSingleBuffering = maxOf(loadingStats.maxSingleBuffering, running)
        )
        handler.post { onLoadingBufferUpdate(this, bean) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                if (!isBuffering) {
                    isBuffering = true
                    hasReported = false
                    bufferingStartTime = SystemClock.elapsedRealtime()
                    loadingStats.bufferingCount++
                    handler.postDelayed(BufferProgressPoller(this, 1), 1000L)
                }
                callback?.let { handler.post(it) }
                jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0)
            }
            Player.STATE_READY -> {
                if (isBuffering) {
                    val length = SystemClock.elapsedRealtime() - bufferingStartTime
                    loadingStats.totalBufferingTime += length
                    loadingStats.maxSingleBuffering = maxOf(loadingStats.maxSingleBuffering, length)
                    if (hasReported) reportLoading(length)
                    isBuffering = false
                    bufferingStartTime = 0L
                    jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0)
                }
                loadingStats.isSeeking = false
                if (loadingStats.hasFirstReady != true) {
                    loadingStats.hasFirstReady = true
                    jzvd.onPrepared()
                }
            }
            Player.STATE_ENDED -> jzvd.onCompletion()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) loadingStats.isUserPaused = false
        networkPerformanceSession?.setPlaying(SystemClock.elapsedRealtime(), isPlaying)
    }

    override fun onRenderedFirstFrame() {
        onlineLogger.onFirstFrame(SystemClock.elapsedRealtime())
        // As MediaPlayer's info: the picture shows, so the view goes on to playing (and its progress).
        jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) jzvd.onSeekComplete()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        handler.post { handlePlayerEvent(this, videoSize) }
    }

    override fun onPlayerError(error: PlaybackException) {
        tempPlayerErrorCode = error.errorCode
        tempPlayerErrorCodeGroup = error.errorCode / 1000
        val url = currentUrl ?: ""
        val position = getCurrentPosition()
        val message = error.errorCodeName + ": " + error.message
        if (loadingStats.hasFirstReady == true) {
            handler.post { handleReadyError(jzvd.context, this, url, position, message) }
        } else {
            handler.post { handleNativeError(this, url, error, position, message) }
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface
            prepare()
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    companion object {
        private const val TAG = "JZMediaExo"

        /** Builds the player for the view's current source and starts loading it. */
        @JvmStatic
        fun runPostedTask0(exo: JZMediaExo) {
            val context = exo.jzvd.context.applicationContext
            val selector = DefaultTrackSelector(context)
            val player = ExoPlayer.Builder(context, CustomRenderersFactory(exo.gainProcessor, context))
                .setTrackSelector(selector)
                .build()
            exo.trackSelector = selector
            exo.simpleExoPlayer = player
            player.addListener(exo)
            (exo.jzvd as? Player.Listener)?.let { player.addListener(it) }
            player.addAnalyticsListener(PlayerAnalyticsListener(exo))

            val source = exo.jzvd.jzDataSource
            val url = source.currentUrl.toString()
            exo.currentUrl = url
            val http = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(source.headerMap ?: emptyMap())
            val mediaSource = buildMediaSource(DefaultDataSource.Factory(context, http), MediaItem.fromUri(url))
            mediaSource.addEventListener(exo.handler, NetworkLoadListener(exo))
            player.setMediaSource(mediaSource)
            player.repeatMode = if (source.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            if (exo.basePlayer?.isLocalPlayer() != true) {
                exo.onlineLogger.start(
                    PlaybackOnlineLogContext(null, null, exo.basePlayer?.filmQuality),
                    SystemClock.elapsedRealtime()
                )
            }
            SAVED_SURFACE?.let { player.setVideoSurface(Surface(it)) }
            player.prepare()
            player.playWhenReady = true
            exo.callback = BufferProgressPoller(exo, 0)
            exo.statsReporter = BufferingStatsReporter(exo).also { exo.handler.postDelayed(it, 20000L) }
        }

        @JvmStatic
        fun runPostedTask1(exo: JZMediaExo) {
            exo.simpleExoPlayer?.playWhenReady = true
        }

        @JvmStatic
        fun runPostedTask2(exo: JZMediaExo) {
            exo.simpleExoPlayer?.playWhenReady = false
        }

        /** Lets go of the player being released, its surface and the engine's threads. */
        @JvmStatic
        fun runPostedTask3(exo: JZMediaExo) {
            val player = exo.releasing ?: exo.simpleExoPlayer ?: return
            val thread = exo.releasingThread ?: exo.mMediaHandlerThread
            exo.releasing = null
            exo.simpleExoPlayer = null
            exo.releasingThread = null
            releasePlayer(player)
            exo.callback?.let { exo.handler.removeCallbacks(it) }
            exo.statsReporter?.let { exo.handler.removeCallbacks(it) }
            exo.onlineLogger.stop()
            thread?.quit()
            if (thread !== exo.mMediaHandlerThread) return
            SAVED_SURFACE?.release()
            SAVED_SURFACE = null
        }

        @JvmStatic
        fun releasePlayer(player: ExoPlayer) {
            player.clearVideoSurface()
            player.release()
        }

        @JvmStatic
        fun onLoadingBufferUpdate(exo: JZMediaExo, bean: PlayerLoadingBufferBean) {
            exo.basePlayer?.reportLoadingBuffering(bean)
        }

        @JvmStatic
        fun onBufferUpdate(exo: JZMediaExo, bean: PlayerBufferBean) {
            exo.basePlayer?.reportPlayerLoadingEvent(bean)
        }

        @JvmStatic
        fun handlePlayerEvent(exo: JZMediaExo, videoSize: VideoSize) {
            exo.jzvd.onVideoSizeChanged(videoSize.width, videoSize.height)
        }

        @JvmStatic
        fun buildMediaSource(factory: DataSource.Factory, mediaItem: MediaItem): MediaSource =
            DefaultMediaSourceFactory(factory).createMediaSource(mediaItem)

        /** An error before the stream could play: reported with the source and shown by the view. */
        @JvmStatic
        fun handleNativeError(exo: JZMediaExo, url: String, error: PlaybackException, timeMs: Long, message: String) {
            Log.e(TAG, message, error)
            exo.basePlayer?.videoUpLoadError(
                ErrorPlayBean(url, error.errorCode.toString(), Log.getStackTraceString(error), timeMs.toString())
            )
            exo.jzvd.onError(exo.tempPlayerErrorCodeGroup, exo.tempPlayerErrorCode)
        }

        /** An error while the stream was playing: the user is told, and the view shows the error. */
        @JvmStatic
        fun handleReadyError(context: Context, exo: JZMediaExo, url: String, timeMs: Long, message: String) {
            Log.e(TAG, "$url at $timeMs ms: $message")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            exo.basePlayer?.videoUpLoadError(
                ErrorPlayBean(url, exo.tempPlayerErrorCode.toString(), message, timeMs.toString())
            )
            exo.jzvd.onError(exo.tempPlayerErrorCodeGroup, exo.tempPlayerErrorCode)
        }
    }
}
