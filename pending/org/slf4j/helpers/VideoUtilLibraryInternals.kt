package org.slf4j.helpers

import android.view.ViewGroup
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.Selection
import androidx.emoji2.text.v_2
import com.google.common.collect.k0_2
import input.InputConnectionHelper
import mapper.BundleMapper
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
 * media3's cue encoding and emoji2's delete-surrounding-text handling, once folded into the
 * companion of [VideoUtil], and the members of VideoUtil's library kinds: Play services' compliance call,
 * media3's codec, subtitle and clock factories, CameraX's camcorder profiles, Play services'
 * internal probes and the user-agent cache. Nothing in the app calls them; the libraries hold them, so
 * this file stays out of the build.
 */
/**
 * kind selects the branch taken in zza. The ViewGroup constructor fixes it to 20.
 */
class c_2LibraryInternals :
  LoggerProvider, CodecAdapterFactory, MediaFactory, CamcorderProfileProvider, Compliance, t_2, MediaLoader, MediaListener, DecoderFactory,
  ConfigurableSource {
  @JvmField
  val kind:Int
  /** Maps the items to bundles and marshals them, with the given value, into parcel bytes. */
  fun toParcelBytes(items: k0_2<*>, value: Long): ByteArray {
    // The mapped bundles go under "c" and value under "d". The parcel is recycled once
    // marshalled.
    val mapper = BundleMapper(3)
    val list = ArrayList<Bundle>(items.size)
    val iterator = items.iterator()
    while (iterator.hasNext()) {
      list.add(mapper.apply(iterator.next()) as Bundle)
    }
    val bundle = Bundle()
    bundle.putParcelableArrayList("c", list)
    bundle.putLong("d", value)
    val parcel = Parcel.obtain()
    parcel.writeBundle(bundle)
    val bytes = parcel.marshall()
    parcel.recycle()
    return bytes
  }

  /**
   * Deletes the [v_2] spans around a collapsed selection, after widening it by the given counts
   * before and after the cursor (as code points when [fromCursor] is true).
   * @return true if spans were deleted.
   */
  fun deleteEmojiSpans(
          inputConnection: InputConnectionHelper,
          editable: Editable?,
          keyCode: Int,
          event: Int,
          fromCursor: Boolean,
  ): Boolean {
    // Returns false for a null editable, negative counts, or a selection that is not a single
    // cursor.
    if (editable != null && keyCode >= 0 && event >= 0) {
      var selectionStart = Selection.getSelectionStart(editable)
      var selectionEnd = Selection.getSelectionEnd(editable)
      if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
        var end: Int
        if (fromCursor) {
          // Code points to step over before the cursor.
          var codePoints = Math.max(keyCode, 0)
          val textLength = editable.length
          run backward@{
            if (selectionStart >= 0 && textLength >= selectionStart && codePoints >= 0) {
              backwardLoop@ while (true) {
                var isSurrogatePair = false
                while (true) {
                  if (codePoints == 0) {
                    return@backward
                  }
                  if (--selectionStart < 0) {
                    if (isSurrogatePair) {
                      break@backwardLoop
                    }
                    selectionStart = 0
                    return@backward
                  }
                  val ch = editable[selectionStart]
                  if (isSurrogatePair) {
                    if (!Character.isHighSurrogate(ch)) {
                      break@backwardLoop
                    }
                    codePoints--
                    break
                  }
                  if (!Character.isSurrogate(ch)) {
                    codePoints--
                    continue
                  }
                  if (Character.isHighSurrogate(ch)) {
                    break@backwardLoop
                  }
                  isSurrogatePair = true
                }
              }
            }
            selectionStart = -1
          }

          // Code points to step over after the cursor.
          var codePointsAfter = Math.max(event, 0)
          end = editable.length
          run forward@{
            if (selectionEnd >= 0 && end >= selectionEnd && codePointsAfter >= 0) {
              forwardLoop@ while (true) {
                var isSurrogatePair = false
                while (true) {
                  if (codePointsAfter == 0) {
                    end = selectionEnd
                    return@forward
                  }
                  if (selectionEnd >= end) {
                    if (isSurrogatePair) {
                      break@forwardLoop
                    }
                    return@forward
                  }
                  val ch = editable[selectionEnd]
                  if (isSurrogatePair) {
                    if (!Character.isLowSurrogate(ch)) {
                      break@forwardLoop
                    }
                    codePointsAfter--
                    selectionEnd++
                    break
                  }
                  if (!Character.isSurrogate(ch)) {
                    codePointsAfter--
                    selectionEnd++
                    continue
                  }
                  if (Character.isLowSurrogate(ch)) {
                    break@forwardLoop
                  }
                  selectionEnd++
                  isSurrogatePair = true
                }
              }
            }
            end = -1
          }
          // A broken surrogate on either side cancels the deletion.
          if (selectionStart == -1 || end == -1) {
            return false
          }
        } else {
          // Counts here are UTF-16 units clamped to the text. For example, cursor 5 with counts
          // 2 and 3 and length 6 gives [3, 6).
          selectionStart = Math.max(selectionStart - keyCode, 0)
          end = Math.min(selectionEnd + event, editable.length)
        }
        // Deletion happens only if a v_2 span overlaps. The range is widened to whole spans so
        // none is cut in half.
        val spans = editable.getSpans(selectionStart, end, v_2::class.java)
        if (spans != null && spans.size > 0) {
          for (span in spans) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            selectionStart = Math.min(spanStart, selectionStart)
            end = Math.max(spanEnd, end)
          }
          val realStart = Math.max(selectionStart, 0)
          val realEnd = Math.min(end, editable.length)
          // A batch edit makes the input method see one change.
          inputConnection.beginBatchEdit()
          editable.delete(realStart, realEnd)
          inputConnection.endBatchEdit()
          return true
        }
      }
    }
    return false
  }

  constructor(groupOverlay: ViewGroup) {
    kind=20
    // Reading overlay makes the ViewGroup create its overlay if it has none yet.
    groupOverlay.overlay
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
    val sdk23Probe = VideoUtil(23)
    @JvmField
    val sdk24Probe = VideoUtil(24)
    @JvmField
    val sdk25Probe = VideoUtil(25)
    @JvmField
    val sdk26Probe = VideoUtil(26)
    @JvmField
    val sdk27Probe = VideoUtil(27)
    @JvmField
    val sdk28Probe = VideoUtil(28)
    @JvmField
    val sdk29Probe = VideoUtil(29)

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
