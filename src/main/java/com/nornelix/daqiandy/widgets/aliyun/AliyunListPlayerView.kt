package com.nornelix.daqiandy.widgets.aliyun

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.SubtitleView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.player.list.PlayerListAdapter
import app.widget.listeners.AliyunPlayerListener
import app.widget.listeners.PlayerTouchListener2
import app.widget.listeners.SeekBarHandler
import app.widget.listeners.TextureListener
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.widgets.aliyun.adapter.PagerLayoutManager
import gesture.GestureListener

/**
 * The short-video feed: one video a page in a vertical pager. A single player plays the page in
 * view, whose picture and subtitles move into that page; a tap shows or hides the seek bar, and a
 * pull at the top asks for fresh videos.
 */
class AliyunListPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField var player: ExoPlayer? = null
    @JvmField var networkAvailable = true

    /** Watches the default network while the view lives, so networkAvailable follows it. */
    @JvmField var networkMonitor: MultiTargetAdapter? = MultiTargetAdapter(28)
    @JvmField var networkCallback: ConnectivityManager.NetworkCallback? = null
    @JvmField val gestureDetector: GestureDetector

    @JvmField var recyclerView: RecyclerViewEmptySupport? = null
    var refreshLayout: SwipeRefreshLayout? = null
    val progressBar: SeekBar
    /** The progress bar, as the touch band above it reaches it. */
    @JvmField
    val seekBar: SeekBar
    private val seekLayout: View?
    private val loadingView: View?

    /** The picture, subtitles and pause mark, moved into the page in view. */
    val playerContainer: FrameLayout =
        LayoutInflater.from(context).inflate(R.layout.layout_list_player_view, null) as FrameLayout
    val videoLayout: View get() = playerContainer
    var renderView: TextureView? = playerContainer.findViewById(R.id.list_player_textureview)
    var subtitleView: SubtitleView? = playerContainer.findViewById(R.id.subtitleView)
    private val pauseIcon: View = playerContainer.findViewById(R.id.iv_play_icon)

    val dataList: MutableList<VideoDataBean> = ArrayList()
    val videoList: MutableList<VideoDataBean> get() = dataList
    var correlationTable: SparseArray<Any>? = null
    /** The rows' adapter (the app's own, with the poster's buttons); the feed's owner hands it its listener. */
    var listAdapter: PlayerListAdapter? = PlayerListAdapter(context)
    val adapter: PlayerListAdapter? get() = listAdapter
    var currentIndex = 0
    var prepared = false
    var isPaused = false
    var isOnBackground = false
    var skipAuthCheck = false
    var lastError: String? = null
    var lastPosition = 0L
    var isControllerShowing = false
    var wifiTipShown = false
    var playerFlag = false
    val isActive: Boolean get() = !isOnBackground && isAttachedToWindow
    val videoUrl: String? get() = currentPlayData?.videoInfo?.videoUrl
    val currentPlayData: VideoDataBean? get() = dataList.getOrNull(currentIndex)

    /** What the feed's owner hears: the page played, a row asked for, a pull to refresh. */
    var playerListener: ((Int) -> Unit)? = null
    var progressListener: ((Int) -> Unit)? = null
    var refreshListener: (() -> Unit)? = null
    /** Asked for more rows when the page in view is the last (a list player listener reads it). */
    var loadMoreListener: Any? = null
    private var itemChildListener: ((Int) -> Unit)? = null

    val progressHandler = Handler(Looper.getMainLooper())
    val mainHandler: Handler get() = progressHandler

    /** While playing, the progress follows the player five times a second. */
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val exo = player ?: return
            if (exo.isPlaying && exo.playbackState == Player.STATE_READY) {
                val position = exo.currentPosition
                onPositionStalled(lastPosition == position)
                onPositionAdvanced(lastPosition != position)
                lastPosition = position
                progressBar.max = exo.duration.toInt()
                progressBar.progress = position.toInt()
            }
            progressHandler.postDelayed(this, 200L)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_list_player_recyclerview, this, true)
        recyclerView = findViewById(R.id.list_player_recyclerview)
        refreshLayout = findViewById(R.id.refresh_view)
        progressBar = findViewById(R.id.pb)
        seekBar = progressBar
        seekLayout = findViewById(R.id.ll_seek)
        loadingView = findViewById(R.id.loadingView)
        recyclerView?.layoutManager = PagerLayoutManager(context)
        recyclerView?.adapter = listAdapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val page = (recyclerView.layoutManager as PagerLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (page >= 0 && page != currentIndex) {
                    currentIndex = page
                    itemChildListener?.invoke(page)
                    playerListener?.invoke(page)
                }
            }
        })
        refreshLayout?.setOnRefreshListener { refreshListener?.invoke() }
        renderView?.surfaceTextureListener = TextureListener(this, 1)
        progressBar.setOnSeekBarChangeListener(SeekBarHandler(this, 1))
        gestureDetector = GestureDetector(context, GestureListener(this, 2))
        playerContainer.setOnTouchListener(PlayerTouchListener2(this, 0))
        seekLayout?.setOnTouchListener(PlayerTouchListener2(this, 1))
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                post { networkAvailable = true }
            }

            override fun onLost(network: Network) {
                post { networkAvailable = false }
            }
        }.also { (networkMonitor?.target as ConnectivityManager?)?.registerDefaultNetworkCallback(it) }
    }

    fun setOnRefreshDataListener(listener: () -> Unit) {
        refreshListener = listener
    }

    fun setRecycleItemChildListener(listener: (Int) -> Unit) {
        itemChildListener = listener
    }

    fun setOnPlayListener(listener: (Int) -> Unit) {
        playerListener = listener
    }

    fun setData(list: List<*>?) {
        dataList.clear()
        list?.filterIsInstance<VideoDataBean>()?.let { dataList.addAll(it) }
        listAdapter?.videoList?.run { clear(); addAll(dataList) }
        refreshLayout?.isRefreshing = false
        listAdapter?.notifyDataSetChanged()
        if (dataList.isNotEmpty()) post { onRefresh(currentIndex) }
    }

    fun addData(list: Any?) {
        (list as? List<*>)?.filterIsInstance<VideoDataBean>()?.let {
            val start = dataList.size
            dataList.addAll(it)
            listAdapter?.videoList?.addAll(it)
            listAdapter?.notifyItemRangeInserted(start, it.size)
        }
    }

    fun loadMoreComplete(result: Any?) {
        refreshLayout?.isRefreshing = false
    }

    fun setCurrentPosition(position: Int) {
        currentIndex = position
        recyclerView?.scrollToPosition(position)
    }

    /** Plays the video of the given page, in its page. */
    fun onRefresh(position: Int) {
        currentIndex = position
        val url = dataList.getOrNull(position)?.videoInfo?.videoUrl ?: return
        val page = recyclerView?.findViewHolderForLayoutPosition(position)?.itemView as? FrameLayout
        if (page != null) {
            (playerContainer.parent as? ViewGroup)?.removeView(playerContainer)
            page.addView(playerContainer, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        val exo = player ?: ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory(context)))
            .build().also {
                it.addListener(AliyunPlayerListener(this))
                renderView?.surfaceTexture?.let { texture -> it.setVideoSurface(Surface(texture)) }
                player = it
            }
        prepared = false
        setLoadingVisible(true)
        exo.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        exo.prepare()
        exo.playWhenReady = !isPaused && !isOnBackground
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    fun setOnBackground(background: Any?) {
        isOnBackground = background == true
        if (isOnBackground) {
            player?.pause()
            progressHandler.removeCallbacks(progressRunnable)
        } else if (!isPaused) {
            player?.play()
            progressHandler.post(progressRunnable)
        }
    }

    fun onViewResume() = setOnBackground(false)

    fun isPlayerActive(): Boolean = player != null && !isOnBackground

    fun isCurrent(): Boolean = isAttachedToWindow

    fun setVideoVisible(visible: Boolean) {
        renderView?.alpha = if (visible) 1f else 0f
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showSeek(show: Boolean) {
        seekLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showLoadView(show: Boolean) = setLoadingVisible(show)

    fun showController() {
        isControllerShowing = true
        showSeek(true)
    }

    fun hideController() {
        isControllerShowing = false
        showSeek(false)
    }

    /** Playback stalled or went on since the last tick: the loading mark follows. */
    fun onPositionStalled(stalled: Boolean) {
        if (stalled && player?.playbackState == Player.STATE_BUFFERING) setLoadingVisible(true)
    }

    fun onPositionAdvanced(advanced: Boolean) {
        if (advanced) setLoadingVisible(false)
    }

    /** After an error the player is let go; the next page played builds a new one. */
    fun resetPlayer() {
        progressHandler.removeCallbacks(progressRunnable)
        player?.release()
        player = null
        prepared = false
        setLoadingVisible(false)
    }

    fun updateItemLike(position: Int, isLike: Int?) {
        dataList.getOrNull(position)?.videoInfo?.let { it.isLike = isLike ?: 0 }
        listAdapter?.notifyItemChanged(position)
    }

    fun updateItemFollow(position: Int?) {
        listAdapter?.notifyItemChanged(position ?: currentIndex)
    }

    fun updateItemError(position: Any?, error: Any?) {
        (position as? Int)?.let { listAdapter?.notifyItemChanged(it) }
    }

    companion object {
        private var cache: CacheDataSource.Factory? = null

        /**
         * The data source the feed's videos load through, shared by the feed's players: a disk cache
         * (up to 200 MB in the app's cache folder) in front of the network, which preloads fill.
         */
        @JvmStatic
        @Synchronized
        fun cacheFactory(context: Context): CacheDataSource.Factory = cache ?: run {
            val app = context.applicationContext
            val videoCache = SimpleCache(
                File(app.cacheDir, "video_cache"),
                LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024),
                StandaloneDatabaseProvider(app)
            )
            CacheDataSource.Factory()
                .setCache(videoCache)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(app))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .also { cache = it }
        }

        @JvmStatic
        fun initCache(context: Context) {
            cacheFactory(context)
        }
    }
}
