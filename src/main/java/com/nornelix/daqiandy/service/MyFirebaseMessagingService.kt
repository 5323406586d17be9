/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, tap intents
 * and main-thread side effects, and records refreshed registration tokens. onMessageReceived first
 * checks a stored restricted-area flag and a log-collection command. It then splits on whether the
 * message carries a notification payload. Data-only messages are parsed into a PushBean,
 * optionally reported to analytics, routed through resolveFcmIntent and shown using text from the
 * data. Notification messages go through showPushNotification, which routes through the
 * companion's resolvePushIntent. Both routers map the string redirectCategory to an Intent plus a
 * code (1 suppresses the notification), and both display paths either post at once or hand the
 * builder to a Glide bitmap target.
 */
package com.nornelix.daqiandy.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.background.DispatchTask as PushAdAction
import app.analytics.BundleParamsFunction
import app.analytics.NotificationEventFunction
import app.analytics.TypeChangeEvent
import channel.ChannelHelper
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.nornelix.base.bean.PushOriginLoginBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmUnlockExtendBean
import com.nornelix.daqiandy.bean.MessageMatchExtendBean
import com.nornelix.daqiandy.bean.PushBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.message.reply.MessageReplyActivity
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import com.nornelix.daqiandy.ui.update.UpdateActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.player.ParamInvoker
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.unity3d.ads.core.data.datasource.PushViewIntent
import app.util.AppUtils as InputTypeMapper
import kotlin.jvm.internal.Ref
import app.liveevent.DeviceLogOutEvent
import app.logging2.AppHelper
import app.logupload.LogUploadManager
import app.push.LoginAuthorizationRunnable
import app.push.LogOutEventPoster
import app.push.NotificationImageTarget
import app.push.NotifyImageTarget
import app.push.PushIntentFactory
import app.push.PushRouteIntent
import app.push.PushTargetIntent
import app.store.HttpPrefs
import support.ChannelConfigurator
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Handles each incoming message in one pass and returns early for the log-collection event
     * whether or not the area is restricted. Outside the restricted area,
     * remoteMessage.notification decides the path. When it is null, the app builds everything from
     * the data map. When it is set, title, body and image come from the notification payload and
     * the data map only supplies routing.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The notification payload is null for data-only messages, so every field is read with
        // safe calls here and in the log line below.
        val notification = remoteMessage.notification
        AppHelper.logPlain(
            "toJson remoteMessage : notification=[title=${notification?.title},body=${notification?.body}," +
                "channelId=${notification?.channelId},imageUrl=${notification?.imageUrl}] tag=${notification?.tag}",
        )

        // 受限区域：不处理任何 FCM 消息，日志采集指令只记录跳过原因
        val mainMMKV = PhoneDataFeatureManager2.instanceCache.value.repository.phoneDataStore
        // When the stored restricted-area flag is true, nothing after this branch runs for any
        // message; only a log-collection command leaves a warning recording the skip. The flag
        // defaults to false, so a store without the key takes the normal path.
        if (AppHelper.getBooleanValue(mainMMKV, "is_restricted_area", false)) {
            if (remoteMessage.data["event"] == "client_log_collect") {
                AppHelper.logWarn(
                    "[ClientLogUpload] taskId=${remoteMessage.data["taskId"]} step=fcm result=skipped reason=restricted_area \u5f53\u524d\u533a\u57df\u9650\u5236\u963b\u6b62\u5904\u7406FCM",
                )
                return
            }
        } else {
            // 优先处理 client_log_collect 渠道
            if (remoteMessage.data["event"] == "client_log_collect") {
                // The whole data map goes to the upload manager, which reports whether it accepted
                // the command. A rejected command is only logged, and in both cases this message
                // produces no notification.
                val payload = remoteMessage.data
                val accepted =
                    LogUploadManager.handleCommandMessage(this, payload)
                if (!accepted) {
                    AppHelper.logWarn("[ClientLogUpload] event=log_upload_command result=rejected reason=invalid_task_id")
                }
                return
            }
            // These three values are only logged. The title and body values are true when the text
            // is present and non-empty, and false when the notification or the field is null.
            val isNotificationEmpty = notification == null
            val isTitleEmpty = notification?.title?.isNotEmpty() ?: false
            val isbodyEmpty = notification?.body?.isNotEmpty() ?: false
            AppHelper.logPlainPair(
                "toJson remoteMessage",
                "$notification $isNotificationEmpty $isTitleEmpty $isbodyEmpty",
            )
            // 没有通知体：按 data 自行构建并展示通知
            if (notification == null) {
                // Every data key and value is logged before parsing, so a payload that fails to
                // map onto PushBean still leaves a trace.
                for ((key, value) in remoteMessage.data) {
                    AppHelper.logPlain("toJson remoteMessage  Key: $key, Value: $value")
                }
                // The data map is turned into a PushBean by serialising it to JSON with Gson and
                // reading it back, so the JSON holds every value as a string, since the map is
                // String to String. An empty map yields a null bean. A null bean makes the router
                // return (null, DEFAULT_CODE), and no notification is shown because title and
                // content are then blank.
                val pushBean: PushBean? =
                    if (remoteMessage.data.isNotEmpty()) {
                        val gson = Gson()
                        val jsonData = gson.toJson(remoteMessage.data)
                        AppHelper.logPlain("toJson remoteMessage.data:$jsonData")
                        gson.fromJson(jsonData, PushBean::class.java)
                    } else {
                        null
                    }
                // String?.equals with ignoreCase false is a null-safe exact match. A missing bean
                // or field gives false, and only the literal "true" enables reporting; for example
                // "True" or "1" leaves it off.
                val reportGa = pushBean?.reportGa.equals("true", false)
                val reportCk = pushBean?.reportCk.equals("true", false)
                // Analytics run only when the bean has an id, and that id is passed to both
                // reporting branches as the notification id.
                pushBean?.id?.let { notificationId ->
                    val application = AppContextHelper.getApp()
                    val notificationManagerCompat = NotificationManagerCompat.from(application)
                    // Before API 33 there is no runtime notification permission, so only the
                    // app-level switch decides. From API 33, POST_NOTIFICATIONS must also be
                    // granted. The combined value reports whether a notification could be shown,
                    // not whether one was.
                    val hasNotificationPermission =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            true
                        } else {
                            ContextCompat.checkSelfPermission(
                                application,
                                "android.permission.POST_NOTIFICATIONS",
                            ) == PackageManager.PERMISSION_GRANTED
                        }
                    val isShowNotification = notificationManagerCompat.areNotificationsEnabled() && hasNotificationPermission

                    AppHelper.logPlain(
                        "toJson remoteMessage update Firebase=$reportGa update Clickhouse=$reportCk isShowNotification = $isShowNotification",
                    )

                    // The two reports are independent. With both flags true, the same event name
                    // is sent twice: once through AnalyticsProvider with a bundle built on branch
                    // 0, and once through LogEventManager with a bundle built on branch 1.
                    if (reportGa) {
                        AppHelper.logPlain(
                            "toJson remoteMessage firebase notification_service_message_received $notificationId $isShowNotification",
                        )
                        // NotificationEventFunction fills the builder inside apply, and .bundle is
                        // read only after that block has run.
                        val bundle =
                            AnalyticsBundleBuilder()
                                .apply {
                                    NotificationEventFunction(
                                        branch = 0,
                                        notificationId,
                                        isShowNotification,
                                    ).invoke(this)
                                }.bundle

                        AnalyticsProvider.get().logEvent(
                            "notification_service_message_received",
                            bundle,
                        )
                    }
                    if (reportCk) {
                        AppHelper.logPlain(
                            "toJson remoteMessage clickhouse notification_service_message_received $notificationId $isShowNotification",
                        )
                        val bundle =
                            AnalyticsBundleBuilder()
                                .apply {
                                    NotificationEventFunction(
                                        branch = 1,
                                        notificationId,
                                        isShowNotification,
                                    ).invoke(this)
                                }.bundle
                        // The reportCk bundle is wrapped in BundleParamsFunction with branch 0,
                        // even though the bundle itself was filled with branch 1.
                        LogEventManager.instance.logEvent(
                            "notification_service_message_received",
                            BundleParamsFunction(branch = 0, bundle = bundle),
                        )
                    }
                }
                // Routing runs even when no notification will be shown. So the main-thread posts
                // made for categories 27 and 28, and for 36 in the foreground, happen for every
                // data message that carries those categories.
                val pair = resolveFcmIntent(pushBean, remoteMessage)
                val intent: Intent? = pair.first
                // isLogin is false only when the router returned 1, which happens only for the
                // category-36 handoff while the app is in the foreground.
                val isLogin: Boolean = pair.second == DEFAULT_CODE

                // 显示通知内容
                if (!pushBean?.notificationTitle.isNullOrBlank() ||
                    !pushBean?.notificationContent.isNullOrBlank()
                ) {
                    // 36：登录数据已交给主线程处理时不展示通知
                    if (pushBean?.redirectCategory == "36") {
                        // Category 36 with isLogin false means the login data was already posted
                        // to the main thread, so the notification is dropped. In the background
                        // case the bean was stored on the application, and the notification is
                        // shown with no tap target.
                        if (!isLogin) return
                    }
                    // Both display paths read the same channel id and name resources, so every
                    // notification from this service shares one channel.
                    val channelId = getString(R.string.default_notification_channel_id)
                    val channelName = getString(R.string.default_notify_channel_name)
                    val defaultSoundUri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    // Missing title or content becomes an empty string; the enclosing check
                    // guarantees at least one of them is non-blank.
                    val notificationBuilder =
                        NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.img) // 设置通知的小图标
                            .setContentTitle(pushBean?.notificationTitle ?: "")
                            // 设置通知的标题
                            .setContentText(pushBean?.notificationContent ?: "")
                            // 设置通知的内容
                            .setAutoCancel(true) // 设置点击通知后自动取消
                            .setSound(defaultSoundUri)
                    // Category 22 raises the builder priority to high, which governs heads-up
                    // display below API 26; on API 26 and above the channel importance decides
                    // instead.
                    if (pushBean?.redirectCategory == "22") {
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    }

                    // Attach the tap action if there is a target
                    if (intent != null) {
                        // The bean id is attached as notification_id to whichever intent the
                        // router built, including the splash intent, which already carries the
                        // full data map as extras.
                        pushBean?.id?.let { messageId ->
                            intent.putExtra("notification_id", messageId)
                        }
                        // PendingIntents are identified by request code plus Intent.filterEquals,
                        // which ignores extras. Each notification here draws its own request code,
                        // so an earlier PendingIntent keeps its own extras. From API 31 a
                        // mutability flag is mandatory; earlier versions use FLAG_ONE_SHOT, so the
                        // intent can be sent only once.
                        val requestCode = Random().nextInt()
                        val pendingIntent =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.getActivity(
                                    this,
                                    requestCode,
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or
                                        PendingIntent.FLAG_IMMUTABLE,
                                )
                            } else {
                                PendingIntent.getActivity(
                                    this,
                                    requestCode,
                                    intent,
                                    PendingIntent.FLAG_ONE_SHOT,
                                )
                            }
                        notificationBuilder.setContentIntent(pendingIntent) // 设置通知的点击事件 意图
                    }

                    // Display the notification
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // This runs for every notification. The platform accepts a create call for a
                    // channel id that already exists, so the second message does not fail here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ChannelHelper.prepare()
                        // Create the NotificationChannel, but only on API 26+ because
                        // the NotificationChannel class is new and not in the support library
                        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                        // Only category 22 passes the channel through ChannelConfigurator before
                        // registration, alongside the high priority it sets on the builder.
                        if (pushBean?.redirectCategory == "22") {
                            ChannelConfigurator.configure(channel)
                        }
                        notificationManager.createNotificationChannel(channel)
                    }
                    // The id falls between 1 and 10000. Posting under an id that is already
                    // showing replaces that notification instead of adding another.
                    val notifyId = Random().nextInt(10000) + 1
                    // Without an image URL the notification is posted at once. Otherwise this
                    // method returns without posting, and the builder, manager and id are handed
                    // to NotifyImageTarget once Glide has been asked for the bitmap.
                    if (pushBean?.notificationImageUrl.isNullOrBlank()) {
                        AppHelper.logPlain("toJson remoteMessage.data: notify no image ")
                        notificationManager.notify(notifyId, notificationBuilder.build())
                    } else {
                        // 通过Glide 加载通知图片
                        val requestBuilder =
                            Glide
                                .with(this)
                                .asBitmap()
                                .load(pushBean?.notificationImageUrl)
                        // Glide is bound to this service's Context. The target receives the same
                        // id that would have been used without an image.
                        requestBuilder.into(
                            NotifyImageTarget(
                                notificationBuilder,
                                notificationManager,
                                notifyId,
                            ),
                        )
                    }
                }
            } else {
                // 获取data是否存在和跳转原始信息
                var pushBean: PushBean? = null
                // This is the same JSON round trip as the data path. Here, though, an empty data
                // map only removes the tap target and category handling; the notification is still
                // shown.
                if (remoteMessage.data.isNotEmpty()) {
                    val gson = Gson()
                    val jsonData = gson.toJson(remoteMessage.data)
                    AppHelper.logPlain("toJson remoteMessage.data:$jsonData")
                    pushBean = gson.fromJson(jsonData, PushBean::class.java)
                }
                // 自带的通知展示
                val title = notification.title
                val body = notification.body
                // Both title and body must be non-empty here, unlike the data path where either
                // one is enough. A notification payload lacking one of them is dropped.
                if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
                    // The image comes from the notification payload's imageUrl, not from the data
                    // field that the data path reads.
                    val imgUrl: Uri? = notification.imageUrl
                    // pushBean may be null here; showPushNotification then shows the notification
                    // without a tap target.
                    showPushNotification(title, body, pushBean, imgUrl)
                }
            }
        }
    }

    /**
     * Builds and posts a notification for a message that arrived with a notification payload.
     * Routing uses the companion's resolvePushIntent with this service as the Context; that router
     * returns finished intents and never falls back to the splash screen. Category 36 follows the
     * same suppression rule as the data path, and priority, channel and PendingIntent handling
     * match it. When an image is given, it is a Uri loaded with Glide into
     * NotificationImageTarget.
     */
    fun showPushNotification(
        title: String,
        body: String,
        pushBean: PushBean?,
        imgUrl: Uri?,
    ) {
        // 判断是否存在客户端消息关联信息
        val (first, second) = resolvePushIntent(pushBean)
        val intent: Intent? = first
        // isLogin is false only for the foreground category-36 handoff, where resolvePushIntent
        // returned 1 instead of 0.
        val isLogin: Boolean = second == DEFAULT_CODE
        // 36：登录数据已交给主线程处理时不展示通知
        if (pushBean?.redirectCategory == "36") {
            if (!isLogin) {
                return
            }
        }
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notify_channel_name)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.img) // 设置通知的小图标
                .setContentTitle(title) // 设置通知的标题
                .setContentText(body)
                // 设置通知的内容
                .setAutoCancel(true) // 设置点击通知后自动取消

        // 声音
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationBuilder.setSound(defaultSoundUri)
        if (pushBean?.redirectCategory == "22") {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        // Attach the tap action if there is a target
        if (intent != null) {
            // As in the data path, the bean id travels as notification_id on the tap intent; a
            // bean without an id leaves the intent's extras unchanged.
            pushBean?.id?.let { messageId ->
                intent.putExtra("notification_id", messageId)
            }
            // Same PendingIntent rules as the data path: its own request code, FLAG_IMMUTABLE
            // from API 31, FLAG_ONE_SHOT before.
            val requestCode = Random().nextInt()
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        this,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                    )
                } else {
                    PendingIntent.getActivity(
                        this,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT,
                    )
                }
            notificationBuilder.setContentIntent(pendingIntent) // 设置通知的点击事件 意图
        }

        // Display the notification
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.prepare()
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            // Only category 22 configures the channel before registration, matching the high
            // priority set on the builder above.
            if (pushBean?.redirectCategory == "22") {
                ChannelConfigurator.configure(channel)
            }
            notificationManager.createNotificationChannel(channel)
        }
        // The id is wrapped in a Ref.IntRef, so NotificationImageTarget receives a holder object
        // instead of a copied Int. Its value is drawn from 1 to 10000, as in the data path.
        val notifyIdRef = Ref.IntRef()
        notifyIdRef.element = Random().nextInt(10000) + 1
        // Only a null Uri posts immediately; any non-null Uri, even an empty one, goes through
        // Glide.
        if (imgUrl == null
        ) {
            notificationManager.notify(notifyIdRef.element, notificationBuilder.build())
        } else {
            val asBitmap =
                Glide
                    .with(this)
                    .asBitmap()
                    .load(imgUrl)
            asBitmap.into(
                NotificationImageTarget(
                    builder = notificationBuilder,
                    notificationManager = notificationManager,
                    notifyId = notifyIdRef,
                ),
            )
        }
    }

    /**
     * Skips all work only when the token equals the stored one and the sent flag is already true.
     * A token equal to the stored one but not yet marked sent still goes through the update below.
     * An unchanged token therefore never triggers a second send once it has been marked sent.
     */
    override fun onNewToken(token: String) {
        if (token == HttpPrefs.getFirebaseToken() &&
            AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.tokenSentKey, false)
        ) {
            return
        }
        // The sent flag is cleared before the token is saved, so an observer reacting to the event
        // finds the new token marked unsent.
        AppHelper.putBooleanValue(ConfigKeys.mmkv, ConfigKeys.tokenSentKey, false)
        AppHelper.putStringValue(HttpPrefs.store, "app_firebase_token", token)
        // The event is constructed with no arguments, so observers have to read the stored token
        // themselves.
        LiveEventBus.get("fcm_token", TypeChangeEvent::class.java).post(
            TypeChangeEvent(),
        )
    }

    /**
     * 应用未启动主页时先打开启动页并带上全部 data，否则使用 [callable] 构建的 Intent。
     */
    fun buildLaunchIntent(
        callable: () -> Any?,
        remoteMessage: RemoteMessage,
    ): Intent? {
        // With no main activity on the application, the callable is never invoked. SplashActivity
        // instead receives every data entry as a String extra under its FCM key, so any side
        // effects inside the callable are skipped. With a main activity present, the callable's
        // result is cast to Intent?. A null result means no tap target, and a result of any other
        // type fails the cast with ClassCastException.
        var intent: Intent? = null
        if (AppContextHelper.getApp().mainActivity == null) {
            intent = Intent(this, SplashActivity::class.java)
            for ((key, value) in remoteMessage.data) {
                intent.putExtra(key, value)
            }
        } else {
            intent = callable() as Intent?
        }
        return intent
    }

    /**
     * data 消息：根据推送消息中的重定向类型构建点击通知时启动的 Intent（不展示系统通知）。
     * @return Pair(intent, originLogin) — originLogin 仅 redirectCategory="36" 时有效；0=照常展示通知，1=登录数据已交给主线程处理，不展示通知
     */
    private fun resolveFcmIntent(
        pushBean: PushBean?,
        remoteMessage: RemoteMessage,
    ): Pair<Intent?, Int> { return (
        when (pushBean?.redirectCategory ?: return Pair(null, DEFAULT_CODE)) {
            "23" -> {
                // A null bean or null redirectCategory returns (null, DEFAULT_CODE) from the when
                // subject. Every other path ends in the pairing with DEFAULT_CODE at the bottom,
                // except the foreground category-36 case, which returns (null, 1) directly. Most
                // categories delegate to buildLaunchIntent with a callable built from the bean or
                // this Context and an integer argument, so a cold app always opens the splash
                // screen instead of the target.
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        0,
                    ),
                    remoteMessage,
                )
            }

            "0" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        5,
                    ),
                    remoteMessage,
                )
            }

            "28" -> {
                // PushAdAction is posted to the main looper before the intent is built, so it is
                // queued whether the app is cold or running and whether or not a notification
                // follows.
                val handler = Handler(Looper.getMainLooper())
                handler.post(PushAdAction(13))
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        1,
                    ),
                    remoteMessage,
                )
            }

            "1" -> {
                // Categories 1 and 2 need a non-empty androidLink; without one there is no tap
                // target, but a notification can still be shown.
                if (!pushBean.androidLink.isNullOrEmpty()) {
                    buildLaunchIntent(
                        PushIntentFactory(
                            this,
                            pushBean,
                            4,
                        ),
                        remoteMessage,
                    ) // 内置浏览器
                } else {
                    null
                }
            }

            "2" -> {
                if (!pushBean.androidLink.isNullOrEmpty()) {
                    buildLaunchIntent(
                        PushViewIntent(
                            pushBean,
                            9,
                        ),
                        remoteMessage,
                    ) // 外链
                } else {
                    null
                }
            }

            "5" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        7,
                    ),
                    remoteMessage,
                ) // 消息回复
            }

            "6" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        8,
                    ),
                    remoteMessage,
                ) // 有人点赞
            }

            "7" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        6,
                    ),
                    remoteMessage,
                ) // 软件升级
            }

            "8", "9" -> {
                // Categories 8 and 9 share one route, while 17 and 19 each have their own below;
                // the notification-payload router sends all four to the same screen.
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        9,
                    ),
                    remoteMessage,
                ) // APP通用消息
            }

            "10" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        10,
                    ),
                    remoteMessage,
                ) // 活动通知
            }

            "21" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        7,
                    ),
                    remoteMessage,
                ) // 跳转到消息回复
            }

            "4" -> {
                if (!pushBean.linkTargetId.isNullOrEmpty()) {
                    // When extParamStr is JSON, the value parseJsonValue returns is cast to Int?.
                    // Null or any number other than 4 selects the factory with 8, exactly 4
                    // selects 7, and text that is not JSON selects 9. A non-null value that is not
                    // an Int fails the cast.
                    if (CommonUtils.isJson(pushBean.extParamStr)) {
                        val contentType = CommonUtils.parseJsonValue(pushBean.extParamStr!!) as Int?
                        if (contentType == null || contentType != 4) {
                            buildLaunchIntent(PushIntentFactory(this, pushBean, 8), remoteMessage)
                        } else {
                            buildLaunchIntent(
                                PushIntentFactory(
                                    this,
                                    pushBean,
                                    7,
                                ),
                                remoteMessage,
                            )
                        }
                    } else {
                        buildLaunchIntent(PushIntentFactory(this, pushBean, 9), remoteMessage)
                    }
                } else {
                    null
                }
            }

            "12" -> {
                if (!pushBean.linkTargetId.isNullOrEmpty()) {
                    // Category 12 uses the PushIntentFactory overload that takes the bean first
                    // and the Context second.
                    buildLaunchIntent(PushIntentFactory(pushBean, this), remoteMessage)
                } else {
                    null
                }
            }

            "36" -> {
                // Category 36 carries login data as JSON in extParamStr. In the foreground it is
                // posted to the main thread and (null, 1) is returned, which makes the caller drop
                // the notification. In the background it is stored on the application with
                // hasPushOriginLoginBean set, and the branch yields a null tap target with
                // DEFAULT_CODE. An exception thrown before storage leaves nothing stored and gives
                // the same null result.
                try {
                    val pushOriginLoginBean =
                        Gson().fromJson(
                            pushBean.extParamStr,
                            PushOriginLoginBean::class.java,
                        )
                    // The foreground flag is read once, when the message arrives; the choice is
                    // not revisited if the app changes state afterwards.
                    if (ApplicationLifecycleController.instance.foreground.get()) {
                        val handler = Handler(Looper.getMainLooper())
                        // This path passes DEFAULT_CODE to the runnable, whereas resolvePushIntent
                        // passes 1 for the same category.
                        handler.post(LoginAuthorizationRunnable(pushOriginLoginBean, DEFAULT_CODE))
                        // Returning here skips both the null below and the final pairing, so this
                        // is the only place where the second element is 1.
                        return Pair(null, 1)
                    } else {
                        AppContextHelper.getApp().hasPushOriginLoginBean = true
                        AppContextHelper.getApp().mPushOriginLoginBean = pushOriginLoginBean
                    }
                } catch (e: Exception) {
                    e.message
                }
                null
            }

            "3" -> {
                if (!pushBean.linkTargetId.isNullOrEmpty()) {
                    buildLaunchIntent(PushIntentFactory(this, pushBean, 6), remoteMessage)
                } else {
                    null
                }
            }

            "18" -> {
                // 剧集解锁
                if (!pushBean.linkTargetId.isNullOrEmpty()) {
                    buildLaunchIntent(
                        PushIntentFactory(
                            this,
                            pushBean,
                            11,
                        ),
                        remoteMessage,
                    )
                } else {
                    null
                }
            }

            "20" -> {
                // 赛事通知
                val pushMatchExt = pushBean.extParamStr
                // Gson returns null for a null extParamStr, so the match bean handed to
                // ParamInvoker can be null. Malformed JSON throws out of the router, since only
                // category 36 catches exceptions. A null linkTargetId skips the intent entirely.
                val messageMatchExtendBean =
                    Gson().fromJson(
                        pushMatchExt,
                        MessageMatchExtendBean::class.java,
                    )
                pushBean.linkTargetId?.let {
                    buildLaunchIntent(
                        ParamInvoker(
                            this,
                            it,
                            messageMatchExtendBean,
                            1,
                        ),
                        remoteMessage,
                    )
                }
            }

            "22" -> {
                // 奖励中心任务
                pushBean.linkTargetId?.let {
                    // Category 22 checks linkTargetId only for null, so an empty id still builds
                    // an intent; 24 and 26 also reject an empty id.
                    buildLaunchIntent(PushTargetIntent(this, it, 0), remoteMessage)
                }
            }

            "17" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        11,
                    ),
                    remoteMessage,
                )
            }

            "19" -> {
                // 应用推送消息
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        12,
                    ),
                    remoteMessage,
                )
            }

            "24", "26" -> {
                // 板球赛事
                pushBean.linkTargetId?.takeIf { it.isNotEmpty() }?.let {
                    // takeIf filters out an empty id, so categories 24 and 26 need a non-empty
                    // linkTargetId to get a tap target.
                    buildLaunchIntent(
                        PushTargetIntent(
                            this,
                            it,
                            1,
                        ),
                        remoteMessage,
                    )
                }
            }

            "27" -> {
                // Category 27 never yields a tap target. The logout event parsed from extParamStr
                // is posted to the main thread with 0, and if the message has text the
                // notification is shown without an action.
                val deviceLogOutEvent =
                    Gson().fromJson(
                        pushBean.extParamStr,
                        DeviceLogOutEvent::class.java,
                    )
                val handler = Handler(Looper.getMainLooper())
                handler.post(LogOutEventPoster(deviceLogOutEvent, 0))
                null
            }

            "29" -> {
                // 高级VIP购买
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        2,
                    ),
                    remoteMessage,
                ) // 跳转购买高级VIP页面
            }

            "30" -> {
                // 高级VIP购买
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        3,
                    ),
                    remoteMessage,
                )
            }

            "31" -> {
                buildLaunchIntent(
                    PushRouteIntent(
                        this,
                        4,
                    ),
                    remoteMessage,
                )
            }

            "38" -> {
                val androidLink = pushBean.androidLink
                if (!androidLink.isNullOrEmpty()) {
                    // The link is appended to the current server's H5 base. Every #locale marker
                    // is replaced with the stored language value, or en-US when none is stored,
                    // and then common parameters are appended. For example, androidLink
                    // "/task?lang=#locale" with no stored language becomes the H5 base plus
                    // "/task?lang=en-US" before the common parameters are added.
                    val normalUrl =
                        ServerUrlCache.getCurrentServer().createH5Url() + androidLink
                    val language: String =
                        HttpPrefs.getLanguage()?.value
                            ?: "en-US"
                    val url = CommonUtils.appendCommonParams(normalUrl.replace("#locale", language))
                    AppHelper.logInfo("handleDataMessage Notification 38 normalUrl=$url")

                    buildLaunchIntent(
                        PushTargetIntent(
                            this,
                            url,
                            2,
                        ),
                        remoteMessage,
                    )
                } else {
                    null
                }
            }

            "33", "34" -> {
                // 邀请好友
                val androidLink = pushBean.androidLink
                // Categories 33 and 34 share one factory call here, as they share one branch in
                // the notification-payload router.
                if (!androidLink.isNullOrEmpty()) {
                    buildLaunchIntent(
                        PushIntentFactory(
                            this,
                            pushBean,
                            3,
                        ),
                        remoteMessage,
                    )
                } else {
                    null
                }
            }

            "35" -> {
                val androidLink = pushBean.androidLink
                if (!androidLink.isNullOrEmpty()) {
                    buildLaunchIntent(
                        PushIntentFactory(
                            this,
                            pushBean,
                            5,
                        ),
                        remoteMessage,
                    )
                } else {
                    null
                }
            }

            "32" -> {
                // Category 32 follows the same three-way split as category 4 with different
                // factory arguments: 1 for a null or non-4 content type, 0 for exactly 4, and 2
                // when extParamStr is not JSON.
                if (pushBean.linkTargetId.isNullOrEmpty()) {
                    null
                } else if (CommonUtils.isJson(pushBean.extParamStr)) {
                    val contentType = CommonUtils.parseJsonValue(pushBean.extParamStr!!) as Int?
                    if (contentType == null || contentType != 4) {
                        buildLaunchIntent(
                            PushIntentFactory(
                                this,
                                pushBean,
                                1,
                            ),
                            remoteMessage,
                        )
                    } else {
                        buildLaunchIntent(
                            PushIntentFactory(
                                this,
                                pushBean,
                                0,
                            ),
                            remoteMessage,
                        )
                    }
                } else {
                    buildLaunchIntent(
                        PushIntentFactory(
                            this,
                            pushBean,
                            2,
                        ),
                        remoteMessage,
                    )
                }
            }

            else -> {
                // Unknown categories give no tap target; the notification is still shown when its
                // text is present.
                null
            }
        }
    ) to DEFAULT_CODE }

    companion object {
        /**
         * Callers compare the second element with DEFAULT_CODE and show the notification only on
         * equality; every outcome except the foreground category-36 handoff carries this value.
         */
        const val DEFAULT_CODE = 0

        /**
         * 通知消息：根据推送消息中的重定向类型构建点击通知时启动的 Intent。
         * @return Pair(intent, originLogin) — originLogin 仅 redirectCategory="36" 时有效；0=照常展示通知，1=登录数据已交给主线程处理，不展示通知
         */
        fun Context.resolvePushIntent(pushBean: PushBean?): Pair<Intent?, Int> {
            // Unlike resolveFcmIntent, this router builds final intents itself, so a cold app
            // opens the target screen directly instead of the splash screen. Activity targets set
            // FLAG_ACTIVITY_NEW_TASK, except the MainActivity intents for 0, 28 and 31, which only
            // add push_extra. Category 23 has no target here. A null bean or category returns
            // (null, 0), and the second element is 0 everywhere except the foreground category-36
            // handoff.
            return (
                when (val category = pushBean?.redirectCategory ?: return Pair(null, 0)) {
                    "23" -> null
                    "0" -> {
                        Intent(this, MainActivity::class.java).apply {
                            putExtra("push_extra", true)
                        }
                    }

                    "28" -> {
                        val handler = Handler(Looper.getMainLooper())
                        // This posts PushAdAction(14), where the data path posts 13, and then
                        // targets MainActivity.
                        handler.post(PushAdAction(14))
                        Intent(this, MainActivity::class.java).apply {
                            putExtra("push_extra", true)
                        }
                    }

                    "1" -> {
                        val androidLink = pushBean.androidLink
                        if (!androidLink.isNullOrEmpty()) {
                            // Category 1 opens the in-app web view with common parameters appended
                            // to the raw link; no server base is prefixed, unlike 35 and 38.
                            Intent(this, WebViewActivity::class.java).apply {
                                putExtra(
                                    "url_key",
                                    CommonUtils.appendCommonParams(androidLink),
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    "2" -> {
                        val androidLink = pushBean.androidLink
                        if (!androidLink.isNullOrEmpty()) {
                            // Category 2 hands the raw link to whichever app handles ACTION_VIEW
                            // for that Uri; no common parameters are appended, unlike category 1.
                            val uri: Uri = Uri.parse(androidLink)
                            Intent(Intent.ACTION_VIEW, uri).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    "5", "21" -> {
                        // MessageReplyActivity serves several categories, told apart by
                        // categoryId: 1 for 5 and 21, 2 for 6, 4 for 8, 9, 17 and 19, and 5 for
                        // 10. Each has its own title resource.
                        Intent(this, MessageReplyActivity::class.java).apply {
                            putExtra("categoryId", 1L)
                            putExtra("title", getString(R.string.message_reply_title))
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }

                    "6" -> {
                        Intent(this, MessageReplyActivity::class.java).apply {
                            putExtra("categoryId", 2L)
                            putExtra("title", getString(R.string.message_like_title))
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }

                    "7" -> {
                        Intent(this, UpdateActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }

                    "8", "9", "17", "19" -> {
                        Intent(this, MessageReplyActivity::class.java).apply {
                            putExtra("categoryId", 4L)
                            putExtra("title", getString(R.string.message_app_title))
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }

                    "10" -> {
                        Intent(this, MessageReplyActivity::class.java).apply {
                            putExtra("categoryId", 5L)
                            putExtra("title", getString(R.string.message_active_title))
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }

                    "3" -> {
                        if (!pushBean.linkTargetId.isNullOrEmpty()) {
                            Intent(this, VideoFeatureActivity::class.java).apply {
                                // toLong requires linkTargetId to be a decimal number; other text
                                // throws NumberFormatException, which nothing in this router
                                // catches.
                                putExtra("id", pushBean.linkTargetId!!.toLong())
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    "4" -> {
                        if (!pushBean.linkTargetId.isNullOrEmpty()) {
                            // The && stops before parsing when extParamStr is not JSON. Content
                            // type 4 opens ShortVideoPlayActivity; anything else opens
                            // VideoContentActivity, with input_type derived from the category
                            // string.
                            if (CommonUtils.isJson(pushBean.extParamStr) &&
                                CommonUtils.parseJsonValue(pushBean.extParamStr!!) as Int? == 4
                            ) {
                                Intent(this, ShortVideoPlayActivity::class.java).apply {
                                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            } else {
                                Intent(this, VideoContentActivity::class.java).apply {
                                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                                    putExtra(
                                        "input_type",
                                        InputTypeMapper.build500Key(category),
                                    )
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            }
                        } else {
                            null
                        }
                    }

                    "12" -> {
                        if (!pushBean.linkTargetId.isNullOrEmpty()) {
                            // The class is set after the extras, and redirectType is the string
                            // "2", not a number.
                            Intent().apply {
                                putExtra("id", pushBean.linkTargetId)
                                putExtra("redirectType", "2")
                                setClass(this@resolvePushIntent, CharacterTopicActivity::class.java)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    "18" -> {
                        if (!pushBean.linkTargetId.isNullOrEmpty()) {
                            Intent(this, VideoContentActivity::class.java).apply {
                                putExtra("film_id", pushBean.linkTargetId!!.toLong())
                                // episode_id is added only when extParamStr is non-null. Its JSON
                                // is parsed without a try block, so malformed text throws out of
                                // the router.
                                if (pushBean.extParamStr != null) {
                                    // 剧集解锁信息
                                    val filmUnlockExtendBean: FilmUnlockExtendBean =
                                        Gson().fromJson(
                                            pushBean.extParamStr,
                                            FilmUnlockExtendBean::class.java,
                                        )
                                    putExtra(
                                        "episode_id",
                                        filmUnlockExtendBean.episodeId,
                                    )
                                }
                                putExtra(
                                    "input_type",
                                    InputTypeMapper.build500Key(category),
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    "20" -> {
                        // 赛事通知
                        val pushMatchExt = pushBean.extParamStr
                        val messageMatchExtendBean =
                            Gson().fromJson(
                                pushMatchExt,
                                MessageMatchExtendBean::class.java,
                            )
                        pushBean.linkTargetId?.let {
                            Intent(this, SportLiveTVActivity::class.java).apply {
                                // matchType is converted with toInt and linkTargetId with toLong.
                                // The match bean must therefore be non-null and both values
                                // numeric, or this branch throws.
                                putExtra("matchType", messageMatchExtendBean.matchType.toInt())
                                putExtra("matchId", it.toLong())
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        }
                    }

                    "22" -> {
                        // 奖励中心任务
                        pushBean.linkTargetId?.let {
                            Intent(this, RewardCenterActivity::class.java).apply {
                                // MAIN action, the launcher category and RESET_TASK_IF_NEEDED make
                                // this start look like a launcher start, while the other targets
                                // set only NEW_TASK.
                                action = Intent.ACTION_MAIN
                                addCategory(Intent.CATEGORY_LAUNCHER)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                                putExtra("task_id", it)
                            }
                        }
                    }

                    "24", "26" -> {
                        if (pushBean.linkTargetId.isNullOrEmpty()) {
                            null
                        } else {
                            Intent(this, CricketContentActivity::class.java).apply {
                                putExtra("match_id", pushBean.linkTargetId!!.toLong())
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        }
                    }

                    "27" -> {
                        val deviceLogOutEvent =
                            Gson().fromJson(
                                pushBean.extParamStr,
                                DeviceLogOutEvent::class.java,
                            )
                        val handler = Handler(Looper.getMainLooper())
                        // The logout event is posted with 1, where the data path posts 0, and
                        // there is no tap target.
                        handler.post(LogOutEventPoster(deviceLogOutEvent, 1))
                        null
                    }

                    "29" -> {
                        // 高级VIP购买
                        Intent(this, PremiumPurchaseWebViewActivity::class.java).apply {
                            // PremiumPurchaseWebViewActivity receives type_input 16 for category
                            // 29 and 14 for category 30.
                            putExtra("type_input", 16)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        // 跳转购买高级VIP页面
                    }

                    "30" -> {
                        // 高级VIP购买
                        Intent(this, PremiumPurchaseWebViewActivity::class.java).apply {
                            putExtra("type_input", 14)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }

                    "31" -> {
                        Intent(this, MainActivity::class.java).apply {
                            putExtra("push_extra", true)
                        }
                    }

                    "32" -> {
                        if (pushBean.linkTargetId.isNullOrEmpty()) {
                            null
                        } else if (CommonUtils.isJson(pushBean.extParamStr) &&
                            CommonUtils.parseJsonValue(pushBean.extParamStr!!) as Int? == 4
                        ) {
                            Intent(this, ShortVideoPlayActivity::class.java).apply {
                                putExtra("film_id", pushBean.linkTargetId!!.toLong())
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            Intent(this, VideoContentActivity::class.java).apply {
                                putExtra("film_id", pushBean.linkTargetId!!.toLong())
                                putExtra(
                                    "input_type",
                                    InputTypeMapper.build500Key(category),
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        }
                    }

                    "36" -> {
                        try {
                            val pushOriginLoginBean =
                                Gson().fromJson(
                                    pushBean.extParamStr,
                                    PushOriginLoginBean::class.java,
                                )
                            if (ApplicationLifecycleController.instance.foreground.get()) {
                                val handler = Handler(Looper.getMainLooper())
                                handler.post(LoginAuthorizationRunnable(pushOriginLoginBean, 1))
                                // Returning inside the try skips the null below and the final
                                // pairing with 0, making this the only non-zero second element.
                                return Pair(null, 1)
                            } else {
                                AppContextHelper.getApp().hasPushOriginLoginBean = true
                                AppContextHelper.getApp().mPushOriginLoginBean = pushOriginLoginBean
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                        null
                    }

                    "38" -> {
                        val androidLink = pushBean.androidLink
                        if (!androidLink.isNullOrEmpty()) {
                            // Same URL build as the data path's category-38 branch, including the
                            // en-US fallback; here the intent is built directly and also carries
                            // category_id 7.
                            val normalUrl =
                                ServerUrlCache.getCurrentServer().createH5Url() + androidLink
                            val language: String =
                                HttpPrefs.getLanguage()?.value
                                    ?: "en-US"
                            val url =
                                CommonUtils.appendCommonParams(normalUrl.replace("#locale", language))
                            AppHelper.logInfo("handleNotificationMessage Notification 38 normalUrl=$url")
                            Intent(this, WebViewActivity::class.java).apply {
                                putExtra("url_key", url)
                                putExtra("category_id", 7L)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    "33", "34" -> {
                        val androidLink = pushBean.androidLink
                        if (!androidLink.isNullOrEmpty()) {
                            // The invite base comes from createInviteDomain, while 35 and 38 use
                            // createH5Url. In each case common parameters are appended to the
                            // joined string.
                            Intent(this, InviteUserWebViewActivity::class.java).apply {
                                putExtra(
                                    "url_key",
                                    CommonUtils.appendCommonParams(
                                        ServerUrlCache.getCurrentServer().createInviteDomain() + androidLink,
                                    ),
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    "35" -> {
                        val androidLink = pushBean.androidLink
                        if (!androidLink.isNullOrEmpty()) {
                            Intent(this, WebViewActivity::class.java).apply {
                                putExtra(
                                    "url_key",
                                    CommonUtils.appendCommonParams(
                                        ServerUrlCache.getCurrentServer().createH5Url() + androidLink,
                                    ),
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }
            ) to 0
        }
    }
}
