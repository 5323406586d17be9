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
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.SubtitleView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.widget.listeners.LayoutChangeListener
import app.widget.listeners.PlayerClickListener
import app.widget.listeners.PlayerTouchListener
import app.widget.listeners.SeekBarHandler
import app.widget.listeners.ShortPlayerListener
import app.widget.listeners.TextureListener
import cn.jzvd.JZUtils
import com.bumptech.glide.Glide
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.ShortPlayBean
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.widgets.aliyun.adapter.PagerLayoutManager
import com.nornelix.daqiandy.widgets.player.PlayerHost
import gesture.GestureListener

/**
 * The episodes of a short drama, one a page in a vertical pager. A single player plays the page
 * in view: its picture and subtitles move into that page, and the seek bar, times and start
 * button below follow it.
 */
class AliyunListPlayerShortView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField var recyclerView: RecyclerViewEmptySupport? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var player: ExoPlayer? = null
    @JvmField var networkAvailable = true
    @JvmField var isPaused = false
    @JvmField var isResumePlayClick = false
    @JvmField var playerHost: PlayerHost? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val gestureDetector: GestureDetector

    /** The picture, subtitles and pause mark, moved into the page in view. */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_list_player_view, null)
    @JvmField val pauseOverlay: View = contentView.findViewById(R.id.iv_play_icon)
    private val textureView: TextureView = contentView.findViewById(R.id.list_player_textureview)
    var subtitleView: SubtitleView? = contentView.findViewById(R.id.subtitleView)

    @JvmField
    val playButton: ImageView
    val currentTimeView: TextView
    val totalTimeView: TextView
    val seekBar: SeekBar
    var bottomView: View? = null
    private val loadingView: View?

    /** While playing, the seek bar and the time follow the player four times a second. */
    @JvmField val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            val exo = player ?: return
            if (!seekTracking) {
                seekBar.progress = exo.currentPosition.toInt()
                currentTimeView.text = JZUtils.stringForTime(exo.currentPosition)
            }
            handler.postDelayed(this, 250L)
        }
    }
    private var seekTracking = false

    var shortPlayList: MutableList<ShortPlayBean>? = null
    /** Set once the screen has handed over the episodes and their position table. */
    var hasInitData = false
    private var correlationTable: SparseArray<Any>? = null
    private val adapter = EpisodeAdapter()

    @set:JvmName("currentPositionValue")
    var currentPosition = 0
    @set:JvmName("setOnBackgroundFlag")
    var isOnBackground = false
    var isPrepared = false
    var isFirstFrameRendered = false
    var lastErrorInfo: String? = null
    var videoWidth = 0
    var videoHeight = 0
    var videoRotation = 0
    var wifiTipShown = false
    var pageVisible = true
    val appContext: Context get() = context.applicationContext

    /** Watches the default network while the view lives, so networkAvailable follows it. */
    @JvmField var networkMonitor: MultiTargetAdapter? = MultiTargetAdapter(28)
    @JvmField var networkCallback: ConnectivityManager.NetworkCallback? = null
    val isNetworkConnected: Boolean get() = networkAvailable

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_short_list_player_recyclerview, this, true)
        recyclerView = findViewById(R.id.list_player_recyclerview)
        swipeRefreshLayout = findViewById(R.id.refresh_view)
        playButton = findViewById(R.id.imgStart)
        currentTimeView = findViewById(R.id.current)
        totalTimeView = findViewById(R.id.total)
        seekBar = findViewById(R.id.bottom_seek_progress)
        bottomView = findViewById(R.id.ll_seek)
        loadingView = findViewById(R.id.loadingView)
        swipeRefreshLayout?.isEnabled = false
        recyclerView?.layoutManager = PagerLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val page = (recyclerView.layoutManager as PagerLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (page >= 0 && page != currentPosition) {
                    currentPosition = page
                    (playerHost as? com.nornelix.daqiandy.ui.shortplay.ShortPlayPlayerListener)?.handlePositionChanged(page)
                    startPlay()
                }
            }
        })
        textureView.surfaceTextureListener = TextureListener(this, 0)
        seekBar.setOnSeekBarChangeListener(SeekBarHandler(this, 0))
        playButton.setOnClickListener(PlayerClickListener(this, 1))
        findViewById<View>(R.id.tv_refresh)?.setOnClickListener(PlayerClickListener(this, 0))
        gestureDetector = GestureDetector(context, GestureListener(this, 1))
        contentView.setOnTouchListener(PlayerTouchListener(this, 0))
        addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                post { networkAvailable = true }
            }

            override fun onLost(network: Network) {
                post { networkAvailable = false }
            }
        }.also { (networkMonitor?.target as ConnectivityManager?)?.registerDefaultNetworkCallback(it) }
        player = newPlayer()
    }

    fun setData(list: MutableList<ShortPlayBean>?) {
        shortPlayList = list
        adapter.notifyDataSetChanged()
    }

    fun setCorrelationTable(table: SparseArray<Any>?) {
        correlationTable = table
    }

    /** The episodes in the pager, as a refreshed URL is matched against them. */
    val items: ArrayList<ShortPlayBean> get() = ArrayList(shortPlayList.orEmpty())

    /** A token for each page key; a refreshed URL gives the page in view a new one. */
    val tokenMap = HashMap<Any?, String>()

    /** The key of the page in view, from the correlation table. */
    val key: Any? get() = correlationTable?.get(currentPosition)

    /** The player lives from the view's creation until the screen releases it (onDestroy). */
    val isReleased: Boolean get() = player == null
    val aliyunPlayer: ExoPlayer? get() = player
    var isLoaded: Boolean
        get() = isPrepared
        set(value) {
            isPrepared = value
        }

    /** An episode whose data changed: its page shows it again. */
    fun updateItem(bean: ShortPlayBean?) {
        val position = bean?.position ?: return
        if (position >= 0) adapter.notifyItemChanged(position)
    }

    /** An episode whose URL arrived: its page is ready, and it plays if it is in view with nothing playing. */
    fun preload(bean: ShortPlayBean?) {
        updateItem(bean)
        if (bean != null && bean.position == currentPosition && player?.currentMediaItem == null) startPlay()
    }

    fun setRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }

    fun setOnPlayListener(host: PlayerHost?) {
        playerHost = host
    }

    /** In the background the player pauses; coming back, it goes on unless the user paused. */
    fun setOnBackground(background: Boolean) {
        isOnBackground = background
        if (background) {
            player?.pause()
            handler.removeCallbacks(updateRunnable)
        }
    }

    fun resumePlay() {
        if (isOnBackground || isPaused || isResumePlayClick) return
        val exo = player ?: return startPlay()
        exo.play()
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /** A locked episode's start button opens the unlock instead of playing. */
    fun setResumePlayClickState(locked: Boolean) {
        isResumePlayClick = locked
    }

    fun moveToPosition(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    fun setPlayPosition(position: Int) {
        currentPosition = position
        startPlay()
    }

    /** Plays the episode of the page in view, in its page. */
    fun startPlay() {
        val list = shortPlayList ?: return
        val bean = list.getOrNull(currentPosition) ?: return
        val url = bean.playUrl
        if (url.isNullOrEmpty()) return
        attachContentView()
        val exo = player ?: newPlayer().also { player = it }
        isPrepared = false
        isFirstFrameRendered = false
        exo.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        exo.prepare()
        exo.playWhenReady = !isPaused && !isOnBackground && !isResumePlayClick
        updateLoadingState()
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }

    private fun newPlayer(): ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory(context)))
        .build().also {
            it.addListener(ShortPlayerListener(this))
            textureView.surfaceTexture?.let { texture -> it.setVideoSurface(android.view.Surface(texture)) }
        }

    private fun attachContentView(holder: EpisodeHolder? = recyclerView?.findViewHolderForLayoutPosition(currentPosition) as? EpisodeHolder) {
        holder ?: return
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        // Over the page's cover (its first child), which shows through until the video draws.
        holder.root.addView(contentView, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun pause() {
        player?.pause()
    }

    /** The user paused: the pause mark shows until the start button is tapped again. */
    fun pausePlay() {
        isPaused = true
        player?.pause()
        playButton.setImageResource(R.drawable.ic_short_play_start)
        pauseOverlay.visibility = View.VISIBLE
        handler.removeCallbacks(updateRunnable)
        (playerHost as? com.nornelix.daqiandy.ui.shortplay.ShortPlayPlayerListener)?.handleResumeOrPause(false, false)
    }

    fun pausePlayback() = pausePlay()

    fun stopPlay() {
        player?.stop()
        handler.removeCallbacks(updateRunnable)
    }

    /** The episode was unlocked or its address renewed: it loads again where it was. */
    fun refreshPlayer(resume: Boolean) {
        isResumePlayClick = false
        if (resume) isPaused = false
        startPlay()
    }

    fun refreshViews() {
        updateLoadingState()
    }

    fun updateLoadingState() {
        val buffering = player?.playbackState == androidx.media3.common.Player.STATE_BUFFERING
        loadingView?.visibility = if (buffering) View.VISIBLE else View.GONE
    }

    fun handlePlayError() {
        isPrepared = false
        loadingView?.visibility = View.GONE
    }

    fun handleDoubleTap() {
        if (isPaused) playButton.performClick() else pausePlay()
    }

    private inner class EpisodeHolder(val root: FrameLayout) : RecyclerView.ViewHolder(root) {
        val cover: ImageView = root.findViewById(R.id.img_thumb)
    }

    private inner class EpisodeAdapter : RecyclerView.Adapter<EpisodeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_list_player_recyclerview_short_item, parent, false)
            return EpisodeHolder(view as FrameLayout)
        }

        override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
            val bean = shortPlayList?.getOrNull(position) ?: return
            Glide.with(holder.cover).load(bean.coverUrl).placeholder(R.drawable.ic_placeholder_picture).into(holder.cover)
            holder.cover.visibility = View.VISIBLE
            // The page in view holds the picture, wherever the player was loaded from.
            if (position == currentPosition && contentView.parent != holder.root) attachContentView(holder)
        }

        override fun getItemCount(): Int = shortPlayList?.size ?: 0
    }

    companion object {
        /** One data source for every player of the app's short videos. */
        @JvmStatic
        fun dataSourceFactory(context: Context): DataSource.Factory = DefaultDataSource.Factory(context.applicationContext)

        @JvmStatic
        fun updateVideoSize(view: AliyunListPlayerShortView) {
            if (view.videoWidth <= 0 || view.videoHeight <= 0) return
            val width = view.width
            val lp = view.contentView.layoutParams ?: return
            lp.width = width
            lp.height = (width.toLong() * view.videoHeight / view.videoWidth).toInt()
            view.contentView.layoutParams = lp
        }

        @JvmStatic
        fun isPlayable(view: AliyunListPlayerShortView): Boolean = view.player != null && !view.isOnBackground

        @JvmStatic
        fun isActive(view: AliyunListPlayerShortView): Boolean = view.pageVisible && !view.isOnBackground

        @JvmStatic
        fun shouldRefreshViews(view: AliyunListPlayerShortView): Boolean = view.isAttachedToWindow

        @JvmStatic
        fun handleLayoutChange(view: AliyunListPlayerShortView) = updateVideoSize(view)
    }
}
