package org.slf4j.helpers

import android.content.Context
import android.media.CamcorderProfile
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.view.Surface
import android.view.ViewGroup
import android.webkit.WebSettings
import appcontext.AppContextProvider
import camera.CamcorderProfileProvider
import app.camera3.SessionBundle
import app.tasks.ServiceClient
import app.tasks.ServiceInterface
import clock.ClockState
import app.dispatch5.CodecAdapter
import codec.CodecAdapterFactory
import app.dispatch5.CodecInfo
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzqy
import com.google.android.gms.tasks.TaskCompletionSource
import compliance.Compliance
import decoder.DecoderFactory
import decoder.SubtitleDecoder
import app.ads.events.ConfigurableSource
import view.drawable.MediaFactory
import app.interceptor.UserAgentCache
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import listener.MediaListener
import logger.LogSink
import logger.LoggerProvider
import app.logging2.AppHelper
import medialoader.MediaLoader
import resource.ResourceHolder
import strings.StringUtils
import wrapper.CodecWrapper

/**
 * kind selects the branch taken in zza. The ViewGroup constructor fixes it to 20.
 */
class c_2 :
  LoggerProvider, CodecAdapterFactory, MediaFactory, CamcorderProfileProvider, Compliance, t_2, MediaLoader, MediaListener, DecoderFactory,
  ConfigurableSource {
  @JvmField
  val kind:Int
  constructor(groupOverlay: ViewGroup) {
    kind=20
    // Reading overlay makes the ViewGroup create its overlay if it has none yet.
    groupOverlay.overlay
  }
  constructor(factoryType:Int) {
    kind=factoryType
  }
  override fun getDataClass():Class<*>? {
    return InputStream::class.java
  }

  /**
   * client must be a ServiceClient and the second argument a TaskCompletionSource<Boolean>. The
   * result is set to true only after zzd returns, so a throw leaves the task incomplete.
   */
  override fun accept(client: Any?, transactEventBundle:Any?) {
    val serviceClient=client as ServiceClient
    val taskCompletionSource=transactEventBundle as TaskCompletionSource<Boolean>
    serviceClient.context
    val options = ComplianceOptions(-1,-1,0,true)
    val service = serviceClient.service as ServiceInterface
    val metadata = ApiMetadata.d(options)
    val parcel = service.zza()
    zzc.zzc(parcel, metadata)
    service.zzd(19, parcel)
    taskCompletionSource.setResult(true)
  }

  /**
   * kind 7 and every other value make the same call.
   */
  override fun  getCamcorderProfile(cameraId:Int, videoQualityId:Int):CamcorderProfile? {
    return when (kind) {
      7->{
        return CamcorderProfile.get(cameraId, videoQualityId)
      }
      else -> {
        return CamcorderProfile.get(cameraId, videoQualityId)
      }
    }
  }
  override fun getSupportLevel(format:androidx.media3.common.b_2):Int {
      return 1
  }

  override fun cancelLoad() {
  }

  /**
   * next() always returns false, and both time getters always throw NoSuchElementException.
   */
  override fun getStartTimeUs():Long {
    throw NoSuchElementException()
  }

  override  fun getEndTimeUs():Long {
    throw NoSuchElementException()
  }

  /**
   * Converts data to an `InputStream`.
   */
  override fun toInputStream(data:ByteArray):Any? {
    return ByteArrayInputStream(data)
  }

  @Throws(IOException::class)
  override fun createCodecAdapter(bundle:SessionBundle):CodecAdapter {
    var codec: MediaCodec? = null
    try {
      codec=createCodec(bundle)
      Trace.beginSection("configureCodec")
      // bundle.flags holds the output Surface. Null means configure without one.
      val surface: Surface? = bundle.flags as Surface?
      // Flag 8 when configuring without a surface on API 35+
      val flags: Int = if (surface == null && (bundle.entries as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
        8
      } else {
        0
      }
      // configure must come before start. The codec is unusable between the two.
      codec.configure(
              bundle.ids as MediaFormat?, surface, bundle.listener as MediaCrypto?,
              flags)
      Trace.endSection()
      Trace.beginSection("startCodec")
      codec.start()
      Trace.endSection()
      // The started codec is handed to CodecWrapper, and this method no longer releases it.
      return CodecWrapper(codec, bundle.fallback as ResourceHolder?)
    }catch (e:IOException){
      codec?.release()
      throw e
    }catch (e:RuntimeException){
      codec?.release()
      throw e
    }
  }

  override fun createSubtitleParser(format:androidx.media3.common.b_2):SubtitleDecoder? {
    // supportsFormat is always false, so callers that check it first never reach this throw.
    throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
  }

  override fun getMimeSupport(s:String):LogSink? {
    return b_2.a
  }

  override fun supportsFormat(format:androidx.media3.common.b_2):Boolean {
    return false
  }

  override fun hasProfile(cameraId:Int, videoQualityId:Int):Boolean {
    when (kind) {
      7 -> {
        return CamcorderProfile.hasProfile(cameraId, videoQualityId)
      }
      else -> {
        return CamcorderProfile.hasProfile(cameraId, videoQualityId)
      }
    }
  }

  /**
   * The outer lock makes fetchTime run at most once until synced is set. The monitor guards reads
   * and writes of synced and syncTime.
   */
  override  fun load() {
    synchronized(ClockState.lock) {
      val monitor= ClockState.monitor
      synchronized(monitor) {
        if (ClockState.synced) {
          return
        }
      }
      val time=ClockState.fetchTime()
      synchronized(monitor) {
        SystemClock.elapsedRealtime()
        ClockState.syncTime=time
        ClockState.synced=true
      }
    }
  }

  override fun next():Boolean{
    return false
  }

  /**
   * The fast path reads the cache without locking. Only a miss takes the lock and rechecks.
   */
  val userAgent:String
    get() {
      val cached= UserAgentCache.value
      if (cached!=null){
        return cached
      }
      synchronized(this){
        var cached1= UserAgentCache.value
        if (cached1==null){
          var context: Context?
          try {
            context= AppContextProvider.getInstance().getApplication().applicationContext
          }catch (e:Throwable){
            context=null
          }
          if (context==null) {
            // The fallback is returned without caching, so a later call tries the context again.
            return defaultUserAgent()
          }
          cached1=try {
            val defaultUa= WebSettings.getDefaultUserAgent(context)
            if (defaultUa!=null&&!StringUtils.isBlank(defaultUa)){
              sanitizeUserAgent(defaultUa)
            } else {
              defaultUserAgent()
            }
          }catch (e:Throwable){
            // A failure from WebSettings is logged, and the fallback is cached like a real value.
            AppHelper.logCrash(e)
            defaultUserAgent()
          }
          UserAgentCache.value=cached1
        }
        return cached1
      }
    }

  /**
   * Kinds 23 to 28 each map to one call. Any other kind, including 29 from sdk29Probe, takes the
   * else branch.
   */
  override  fun zza(): Any? {
    return when (kind) {
      23 -> zzpi.zza()
      24 -> zzpo.zzb()
      25 -> zzqa.zza()
      26 -> zzqp.zzd()
      27 -> zzqy.zza()
      28 -> zzpc.zzl()
      else -> zzpc.zzal().toInt()
    }
  }

  companion object{
    @JvmField
    val sdk23Probe = c_2(23)
    @JvmField
    val sdk24Probe = c_2(24)
    @JvmField
    val sdk25Probe = c_2(25)
    @JvmField
    val sdk26Probe = c_2(26)
    @JvmField
    val sdk27Probe = c_2(27)
    @JvmField
    val sdk28Probe = c_2(28)
    @JvmField
    val sdk29Probe = c_2(29)

    @JvmStatic
    @Throws(IOException::class)
    fun createCodec(bundle: SessionBundle): MediaCodec {
      // createByCodecName throws IOException when the codec cannot be created.
      val name = (bundle.entries as CodecInfo).name
      Trace.beginSection("createCodec:$name")
      val codec = MediaCodec.createByCodecName(name)
      Trace.endSection()
      return codec
    }

    @JvmStatic
    fun sanitizeUserAgent(input: String): String {
      val buffer = StringBuilder(input.length)
      for (idx in input.indices) {
        val c = input[idx]
        // Only printable ASCII 32..126 is kept. For example, "Mozilla/5.0\n(é)" becomes
        // "Mozilla/5.0()". If nothing is left, the result is "Android".
        if (c in ' '..<127.toChar()) {
          buffer.append(c)
        }
      }
      return buffer.takeIf { it.isNotEmpty() }?.toString() ?: "Android"
    }

    /**
     * Returns the sanitized "http.agent" system property, or "Android" when it is missing or blank.
     */
    @JvmStatic
    fun defaultUserAgent(): String {
      var agent: String? = null
      // Any error while reading the property falls back to the default below.
      try {
        agent = System.getProperty("http.agent")
      } catch (e: Throwable) {
      }
      return if (agent != null && !StringUtils.isBlank(agent)) {
        sanitizeUserAgent(agent)
      } else "Android"
    }

    @JvmStatic
    fun isMainThread(): Boolean {
      val mainLooper = Looper.getMainLooper()
      // This is false on any thread without a Looper.
      return mainLooper == Looper.myLooper()
    }
  }


}
