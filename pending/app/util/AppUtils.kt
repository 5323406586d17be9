package app.util

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.fragment.app.FragmentContainerView

import banner.BannerClickHandler

import checks.StateChecks

import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity

import descriptorids.DescriptorIds

import descriptors.ContextualDescriptor
import descriptors.Descriptor

import dialog.DialogConfig

import jvmreflect.JvmLookup

import kotlin.collections.g0_2
import kotlin.reflect.jvm.internal.c3_2
import kotlin.reflect.jvm.internal.impl.builtins.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.f_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition
import kotlin.reflect.jvm.internal.impl.resolve.e_2
import kotlin.reflect.jvm.internal.impl.types.b0_2

import kotlinx.coroutines.channels.a0_2

import nullability.NullableSerializers

import org.json.JSONObject

import platform.NullableDescriptor
import platform.TypeSupport

import registry.SerializerRegistry

import segments.SegmentedData

import serializers.InterfaceSerializer
import serializers.Serializer
import serializers.SerializerCaches

import typing.ClassRef
import typing.MutablePropertyRef
import typing.SerializerLookup
import typing.TypeRef

abstract class AppUtils {
    abstract fun dispose()

    companion object {
        @JvmField
        var flag: Boolean? = null

        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun applyWindowInsets(listener: View.OnApplyWindowInsetsListener, fragmentContainerView: FragmentContainerView, windowInsets: WindowInsets): WindowInsets {
            return listener.onApplyWindowInsets(fragmentContainerView, windowInsets)
        }

        @JvmStatic
        fun animateFlip(view: ImageView, flag: Boolean) {
            // true turns the view from 0 to 180 degrees and false turns it back, so the two calls
            // undo each other.
            val animator = ObjectAnimator.ofFloat(view, "rotation", if (flag) 0f else 180f, if (flag) 180f else 0f)
            animator.duration = 250L
            animator.interpolator = LinearInterpolator()
            animator.start()
        }

        @JvmStatic
        fun sneakyThrow(t: Throwable): Nothing {
            throw t
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            bytes.forEach { byte ->
                val value: Int = byte.toInt() and 0xFF
                val s = "0123456789ABCDEF"
                // High nibble first, then low nibble, always two characters per byte: 0x0A gives
                // "0A".
                sb.append(s[value ushr 4])
                sb.append(s[value and 15])
            }
            return sb.toString()
        }

        @JvmStatic
        fun startSportLiveActivity(context: Context, matchType: Int, matchId: Long) {
            val intent = Intent(context, SportLiveTVActivity::class.java)
            intent.putExtra("matchType", matchType)
            intent.putExtra("matchId", matchId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun isAccessibleProperty(property: c3_2<*>) = if (property is MutablePropertyRef) {
            val lookupMethod = JvmLookup.lookupField(property)
            // A missing field or accessor counts as accessible. Only one that exists and is not
            // accessible makes the result false.
            if (lookupMethod == null || lookupMethod.isAccessible) {
                val lookupMethod2 = JvmLookup.lookupMethod(property.getter)
                if (lookupMethod2 == null || lookupMethod2.isAccessible) {
                    // Only mutable properties also need an accessible setter.
                    val lookupMethod3 = JvmLookup.lookupMethod(property.setter)
                    lookupMethod3 == null ||
                            lookupMethod3.isAccessible
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            val lookupMethod4 = JvmLookup.lookupField(property)
            if (lookupMethod4 == null || lookupMethod4.isAccessible) {
                val lookupMethod5 = JvmLookup.lookupMethod(property.getter)
                lookupMethod5 == null ||
                        lookupMethod5.isAccessible
            } else {
                false
            }
        }

        @JvmStatic
        fun isMeteredNetwork(connectivityManager: ConnectivityManager): Boolean{
           return connectivityManager.isActiveNetworkMetered
        }
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.getMainLooper().thread === Thread.currentThread()
        }
        @JvmStatic
        fun runOnMainThread(r: Runnable) {
            // On the main thread the runnable runs synchronously, before this call returns.
            // Otherwise it is queued and runs later.
            if (isMainThread()) {
                r.run()
            } else {
                // Handler.post returns false when the main looper is quitting, and that case fails
                // the check.
                StateChecks.ensure("Unable to post to main thread", Handler(Looper.getMainLooper()).post(r))
            }
        }

        @JvmStatic
        fun assertMainThread() {
            StateChecks.ensure("Not in application's main thread", isMainThread())
        }
        @JvmStatic
        fun postEvent(listener: BannerClickHandler, n: Int, j: Long?) {
            listener.handleBannerClick(n, j, null)
        }

        @JvmStatic
        fun closeChannel(channel: a0_2<*>) {
            channel.k(null)
        }

        @JvmStatic
        fun parseDialogConfig(params: JSONObject): DialogConfig? {
            val dialogNameWithFeature = params.optString("name")
            if (g0_2.N(dialogNameWithFeature)) {
                return null
            }

            // The name must be exactly "first|second". Zero or several separators reject the
            // config.
            val nameParts = dialogNameWithFeature.split("|")
            if (nameParts.size != 2) {
                return null
            }

            val name = nameParts.first()
            val shortName = nameParts.last()

            if (g0_2.N(name) || g0_2.N(shortName)) {
                return null
            }

            val url = params.optString("url")
            val image = if (g0_2.N(url)) null else Uri.parse(url)

            val versionArray = params.optJSONArray("versions")
            val versions = versionArray?.let {
                IntArray(it.length()) { index ->
                    val versionValue = it.optInt(index, -1)
                    if (versionValue == -1) {
                        it.optString(index).takeIf { versionString -> !g0_2.N(versionString) }?.let { versionString ->
                            versionString.toIntOrNull() ?: -1
                        } ?: -1
                    } else {
                        versionValue
                    }
                }
            }

            return DialogConfig(name, shortName, 0)
        }

        @JvmStatic
        fun finishType(type: b0_2) {
            type.v0()
        }

        @JvmStatic
        fun collectFqName(descriptor: Descriptor, registry: SerializerRegistry) {
            val classRef = findFqName(descriptor)
            if (classRef != null) {
                registry.findContextual(classRef, emptyList())
            }
        }

        @JvmStatic
        fun rotateDigits(n: Long): String {
            // Example: 123456789012 has digit sum 48, so m = 49 % 8 = 1 and the result is "2" +
            // "12345678901" = "212345678901".
            val bubuY = n.toString()
            var digitSum = 0
            bubuY.map { digitSum += Integer.parseInt(it.toString()) }
            // m is always in 0..7. The result is the last m digits moved in front of the first 12
            // - m digits, so it is 12 characters long.
            val sum = digitSum + 1
            val m = sum % 8
            // Throws if n has fewer than 12 - m digits. A negative n fails earlier, because
            // parseInt rejects the '-' sign.
            val substring1 = n.toString().substring(0, 12 - m)
            val substring2 = n.toString().substring(n.toString().length - m, n.toString().length)
            return substring2 + substring1
        }

        @JvmStatic
        fun requireNonNegative(j: Long, str: String) {
            // Zero is allowed; only values below zero throw.
            if (j < 0) {
                throw IllegalArgumentException("$str ($j) must be >= 0")
            }
        }

        @JvmStatic
        fun findFqName(descriptor: Descriptor): ClassRef? {
            return if (descriptor is ContextualDescriptor) {
                descriptor.classRef
            } else if (descriptor is NullableDescriptor) {
                findFqName(descriptor.original)
            } else {
                null
            }
        }
        @JvmStatic
        fun isBuiltinType(descriptor: f_2): Boolean {
            if (e_2.l(descriptor)) {
                val classId = DescriptorIds.classIdOf(descriptor)
                if (classId?.outerId in d_2.a) {
                    return true
                }
            }
            return false
        }

        // Resolves a serializer from the caches first, then from built-in and contextual lookups.
        @JvmStatic
        fun buildType(typeConstructor: SerializerRegistry, type: TypeRef, flag: Boolean): Serializer? {
            val rootClass = TypeSupport.classOf(type)
            val isNullable = type.isNullable
            val typeArguments = type.arguments.map { argument ->
                val argumentType = argument.type
                if (argumentType == null) {
                    // A null argument type means a star projection, so any star argument aborts
                    // the whole lookup.
                    throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $argumentType")
                }
                argumentType
            }
            // There are four caches, split by whether the type has arguments and whether it is
            // nullable. A hit is returned as is, without another nullable wrap.
            val cached: Serializer? = if (typeArguments.isEmpty()) {
                if (TypeSupport.isInterface(rootClass)) {
                    typeConstructor.findContextual(rootClass)
                }
                if (!isNullable) {
                    SerializerCaches.plain.get(rootClass)
                } else {
                    SerializerCaches.nullable.get(rootClass)
                }
            } else {
                if (!isNullable) {
                    SerializerCaches.parametrized.getParametrized(rootClass, typeArguments).getOrNull()
                } else {
                    SerializerCaches.parametrizedNullable.getParametrized(rootClass, typeArguments).getOrNull()
                }
            }
            if (cached != null) {
                return cached
            }
            var serializer: Serializer?
            if (typeArguments.isEmpty()) {
                serializer = SerializerLookup.builtinSerializer(rootClass)
                if (serializer == null) {
                    typeConstructor.findContextual(rootClass)
                    serializer = if (TypeSupport.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
                }
            } else {
                val argumentSerializers = SerializerLookup.argumentSerializers(typeConstructor, typeArguments, flag)
                    ?: return null
                serializer = SerializerLookup.parametrizedSerializer(rootClass, argumentSerializers) { typeArguments[0].classifier }
                if (serializer == null) {
                    typeConstructor.findContextual(rootClass, argumentSerializers)
                    serializer = if (TypeSupport.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
                }
            }
            if (serializer != null) {
                // Nullability is applied last, so the built-in, parametrized and interface lookups
                // all work on the non-null form.
                if (isNullable) {
                    return NullableSerializers.of(serializer)
                }
                return serializer
            }
            return null
        }
        @JvmStatic
        fun buildKey(id : Int , m_type : Long?):String{
            // A null m_type is written as the text "null": buildKey(5, null) gives "5_null".
            return "${id}_$m_type"
        }
        @JvmStatic
        fun buildMultipliedKey(id : Int , m_type : Long?):String{
            // The id is scaled by ten before joining: buildMultipliedKey(3, 7) gives "30_7".
            return "${id*10}_$m_type"
        }
        @JvmStatic
        fun build500Key( m_type : String):String{
            return "500_$m_type"
        }
        @JvmStatic
        fun build205Key( m_type : Long?):String{
            return "205_$m_type"
        }
        /**
         * 判断错误是否为未佈置错误。
         *
         * @param throwable 未佈置错误
         * @return 如果是未佈置错误，则为 true，否则为 false
         */
        @JvmStatic
        fun isNotProvisionedError(throwable: Throwable): Boolean {
            // Only true on API 34, and only for a NoSuchMethodError whose message names the
            // NotProvisionedException constructor.
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    throwable is NoSuchMethodError &&
                    throwable.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true
        }

        /**
         * 判断错误是否为资源繁忙错误（Android U）。
         * @return 如果是资源繁忙错误，则为 true，否则为 false
         */
        @JvmStatic
        fun isResourceBusyError(throwable: Throwable): Boolean {
            // Same shape as isNotProvisionedError, but matched against the ResourceBusyException
            // constructor.
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    throwable is NoSuchMethodError &&
                    throwable.message?.contains("Landroid/media/ResourceBusyException;.<init>(") ==
                    true
        }
        @JvmStatic
        fun isNotInflexible(position: TypeComponentPosition): Boolean = position != TypeComponentPosition.INFLEXIBLE

        @JvmStatic
        fun isProcessCanceled(t: Throwable): Boolean {
            val canonicalName = "com.intellij.openapi.progress.ProcessCanceledException"
            // Compares by name instead of with instanceof, so the check works without that class
            // on the classpath. The loop walks superclasses, so subclasses also match.
            var clazz: Class<*>? = t.javaClass
            do {
                if (clazz!!.canonicalName == canonicalName) {
                    return true
                }
                clazz = clazz.superclass
            } while (clazz != null)
            return false
        }

        // Binary search over the segment end offsets; a miss yields the insertion point.
        @JvmStatic
        fun segmentIndex(data: SegmentedData, pos: Int): Int {
            val segmentEnds = data.segmentEnds
            // A segment whose end offset equals pos + 1 holds pos. For ends [3, 7, 10], pos 6
            // gives target 7, an exact hit at index 1.
            val target = pos + 1
            val count = data.segments.size
            var low = 0
            var high = count - 1
            var index = 0
            while (true) {
                if (low > high) {
                    index = -low - 1
                    break
                }
                // Overflow-free midpoint: the unsigned shift keeps the result correct even if low
                // + high passes Int.MAX_VALUE.
                index = (low + high) ushr 1
                val value = segmentEnds[index]
                if (value < target) {
                    low = index + 1
                    continue
                }
                if (value <= target) {
                    break
                }
                high = index - 1
            }
            // On a miss, index is -low - 1 and inv() turns it back into low. For ends [3, 7, 10]
            // and pos 5 (target 6), the search ends with low 1, so segment 1 is returned.
            return if (index >= 0) index else index.inv()
        }
    }
}
