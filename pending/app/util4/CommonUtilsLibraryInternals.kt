package app.util4

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.LocaleList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hugewaves.vidiwave.R
import media.util.CropLauncher
import color.ColorUtils
import compat.ColorCompat
import descriptors.DescriptorHelpers
import futures.AsyncResult
import futures.CallbackNode
import futures.ThreadNode
import imagestream.ByteSink
import imagestream.SeekableByteInput
import kotlin.reflect.jvm.internal.calls.c0_2
import kotlin.reflect.jvm.internal.calls.v_2
import kotlin.reflect.jvm.internal.calls.y_2
import kotlin.reflect.jvm.internal.calls.z_2
import kotlin.reflect.jvm.internal.g1_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.s0_2
import kotlin.reflect.jvm.internal.impl.load.java.h_2
import kotlin.reflect.jvm.internal.impl.types.n1_2
import kotlin.reflect.jvm.internal.impl.types.w0_2
import kotlin.reflect.jvm.internal.l3_2
import kotlin.reflect.jvm.internal.q3_2
import kotlin.reflect.jvm.internal.s3
import kotlin.reflect.jvm.internal.t2_2
import kotlinsupport.KotlinType
import kotlinsupport.NumberUtil
import kotlinsupport.ProjectionVariance
import kotlinsupport.TypeProjection
import layout.PlayInfosLoadRoutine
import lazy.LazyValue
import locale.LocaleListHolder
import locale.PlatformLocaleList
import metadata.ProtoFlags
import names.IdentifierName
import reflection.ClassLookup
import serialization.Deserializer
import app.support2.AppUtils
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.LinkedHashSet
import java.util.Locale
import instrument.FeatureGate
import instrument.ReportFeature
import sdk.NumberFormats
import sdk.SdkSettings

/**
 * Kotlin reflection's callers and type checkers, Guava AbstractFuture's atomic helper, the
 * ExifInterface stream copy, LocaleListCompat merging, the transition library's suppressLayout
 * fallback, Play services' provider install, Material's theme colours, kotlinx.serialization's
 * decoding and the picture picker's fragment injection, once folded into [CommonUtils]. Nothing
 * in the app calls them; the libraries hold them, so this file stays out of the build.
 */
object CommonUtilsLibraryInternals {
    @JvmStatic
    fun invariantProjection(type: KotlinType): TypeProjection {
        return TypeProjection(ProjectionVariance.INVARIANT, type)
    }

    /**
     * Copies exactly bytesCount bytes in chunks of at most 8192. For example, 20000 bytes are
     * read as 8192, 8192 and 3616. Zero or a negative count copies nothing.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyBytes(input: SeekableByteInput, output: ByteSink, bytesCount: Int) {
        var bytesCount = bytesCount
        val buffer = ByteArray(8192)
        while (bytesCount > 0) {
            val read: Int = input.read(buffer, 0, Math.min(bytesCount, buffer.size))
            // A short read is an error here, not a cue to read again. The input must therefore
            // deliver each full chunk in a single call. Bytes from a failed chunk are never
            // written.
            if (read != Math.min(bytesCount, buffer.size)) {
                throw IOException(
                    "Failed to copy the given amount of bytes" +
                            " from the inputstream to the output stream."
                )
            }
            bytesCount -= read
            output.write(buffer, 0, read)
        }
    }

    /**
     * Current locales come first, then added ones. LinkedHashSet drops duplicates but keeps
     * the first occurrence. For example, [en-US, fr] plus [fr, de] gives [en-US, fr, de]. When
     * currentList is null or empty, EMPTY is returned even if addList has entries.
     */
    @JvmStatic
    fun mergeLocaleLists(
        currentList: LocaleListHolder?,
        addList: LocaleListHolder
    ): LocaleListHolder {
        if (currentList != null) {
            val currentLocaleList: PlatformLocaleList = currentList.impl
            if (!currentLocaleList.localeList.isEmpty()) {
                val mergedLocales: MutableSet<Locale> =
                    LinkedHashSet()
                // A single index walks both lists. Indices below the current list's size read
                // that list, and the rest read addList offset by that size.
                for (i in 0 until currentLocaleList.localeList.size() + addList.impl.localeList
                    .size()) {
                    val locale: Locale? =
                        if (i < currentLocaleList.localeList.size()) currentLocaleList.localeList[i] else addList.impl.localeList[i - currentLocaleList.localeList.size()]
                    if (locale != null) {
                        mergedLocales.add(locale)
                    }
                }
                return LocaleListHolder(
                    PlatformLocaleList(
                        LocaleList(
                            *mergedLocales.toTypedArray()
                        )
                    )
                )
            }
        }
        return LocaleListHolder.EMPTY
    }

    /**
     * On API 29 and above the call is made directly. Below that it is tried once, and only
     * NoSuchMethodError disables it; other errors still propagate.
     */
    /**
     * Starts true and is set to false for good after the first NoSuchMethodError below API 29.
     * From then on the call is skipped instead of failing on every use.
     */
    @JvmField
    var useFallback = true

    @JvmStatic
    fun setClipChildrenCompat(
        v: ViewGroup,
        clipChildren: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= 29) {
            PlayInfosLoadRoutine.suppressLayout(v, clipChildren)
        } else if (useFallback) {
            try {
                PlayInfosLoadRoutine.suppressLayout(v, clipChildren)
            } catch (e: NoSuchMethodError) {
                useFallback = false
            }
        }
    }

    @JvmStatic
    fun getBuiltinJavaName(descriptor: s0_2): String? {
        kotlin.reflect.jvm.internal.impl.builtins.i_2.y(descriptor)
        val overridden: c_2? = DescriptorHelpers.firstOverridden(
            DescriptorHelpers.propertyIfAccessor(descriptor),
            kotlin.reflect.jvm.internal.impl.load.java.f_2.l
        )
        if (overridden != null) {
            val cNameString = (h_2.a as Map<*, *>)[DescriptorHelpers.fqNameSafe(overridden)] as IdentifierName?
            if (cNameString != null) {
                return cNameString.asString()
            }
        }
        return null
    }

    @JvmStatic
    fun getBoundReceiver(descriptor: t2_2): Any? {
        val property = descriptor.q()
        return NumberUtil.coerceReceiver(
            property.j,
            property.l()
        )
    }

    /**
     * Picks a field caller from three choices: whether the field is used statically, whether
     * the property carries s3.a, and whether descriptor.o() holds. Setters also receive
     * isReferenceType. Bound variants read getBoundReceiver once, when the caller is built.
     */
    @JvmStatic
    fun createFieldCaller(
        descriptor: t2_2,
        isGetter: Boolean,
        field: Field
    ): y_2 {
        val property = descriptor.q().l()
        val container = property.containingDeclaration
        var isInstanceField = false
        // isInstanceField stays false unless the container passes e_2.l. When it does, the
        // flag is true if the outer declaration is neither an interface nor an annotation
        // class, or if the property's flags mark it as moved from a companion.
        if (kotlin.reflect.jvm.internal.impl.resolve.e_2.l(container)) {
            val outer = container.containingDeclaration
            isInstanceField = !kotlin.reflect.jvm.internal.impl.resolve.e_2.n(
                outer,
                kotlin.reflect.jvm.internal.impl.descriptors.g_2.INTERFACE
            ) && !kotlin.reflect.jvm.internal.impl.resolve.e_2.n(
                outer,
                kotlin.reflect.jvm.internal.impl.descriptors.g_2.ANNOTATION_CLASS
            ) || property is kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i0_2 &&
                    ProtoFlags.isMovedFromCompanion(property.B)
        }
        // A static field is used statically only when the check above did not mark it as an
        // instance field.
        if (!isInstanceField && Modifier.isStatic(field.modifiers)) {
            if (descriptor.q().l().annotations.a(s3.a)) {
                if (isGetter) {
                    if (descriptor.o()) {
                        return kotlin.reflect.jvm.internal.calls.m_2(field, false)
                    }
                    return kotlin.reflect.jvm.internal.calls.n_2(field, true, 1)
                }
                if (descriptor.o()) {
                    return kotlin.reflect.jvm.internal.calls.q_2(field, isReferenceType(descriptor), false)
                }
                return kotlin.reflect.jvm.internal.calls.r_2(field, isReferenceType(descriptor), true, 1)
            }
            if (isGetter) {
                return kotlin.reflect.jvm.internal.calls.n_2(field, false, 2)
            }
            return kotlin.reflect.jvm.internal.calls.r_2(field, isReferenceType(descriptor), false, 2)
        }
        if (isGetter) {
            if (descriptor.o()) {
                return kotlin.reflect.jvm.internal.calls.l(getBoundReceiver(descriptor), field)
            }
            return kotlin.reflect.jvm.internal.calls.n_2(field, true, 0)
        }
        if (descriptor.o()) {
            val isNotNull = isReferenceType(descriptor)
            return kotlin.reflect.jvm.internal.calls.p_2(field, isNotNull, getBoundReceiver(descriptor))
        }
        return kotlin.reflect.jvm.internal.calls.r_2(field, isReferenceType(descriptor), true, 0)
    }

    /**
     * Resolves a caller for the property's getter or setter, depending on which kind q3_2.b
     * returns. The g1_2.a.d check short-circuits to c0_2.a before any lookup. The p_2 branch
     * returns directly. Only the o_2, m_2 and n_2 results go through wrapValueClassAware at
     * the end.
     */
    @JvmStatic
    fun createPropertyCaller(
        descriptor: t2_2,
        isGetter: Boolean
    ): kotlin.reflect.jvm.internal.calls.i_2 {
        if (g1_2.a.d(descriptor.q().i)) {
            return c0_2.a
        }
        q3_2.a
        val descPropImpl = q3_2.b(descriptor.q().l())
        val caller: kotlin.reflect.jvm.internal.calls.i_2
        if (descPropImpl is kotlin.reflect.jvm.internal.o_2) {
            val nameResolver = descPropImpl.k
            val jvmSignature = descPropImpl.j
            // A missing getter or setter signature leaves desc null. Without an accessor
            // method, the property is then read through an unbox method or a backing field
            // instead.
            val desc = if (isGetter) {
                if (jvmSignature.hasGetterSignature()) jvmSignature.getterSignature() else null
            } else {
                if (jvmSignature.hasSetterSignature()) jvmSignature.setterSignature() else null
            }
            val accessorMethod: Method? = if (desc != null) {
                descriptor.q().g.e(
                    nameResolver.getString(desc.nameIndex()),
                    nameResolver.getString(desc.descIndex())
                )
            } else null
            caller = if (accessorMethod == null) {
                // With no accessor, a property that passes g_2.d and has visibility r_2.d is
                // read through its containing class's unbox method. If that class has no Java
                // class, l3_2 is thrown.
                if (kotlin.reflect.jvm.internal.impl.resolve.g_2.d(descriptor.q().l()) &&
                    descriptor.q().l().visibility == kotlin.reflect.jvm.internal.impl.descriptors.r_2.d
                ) {
                    val inlineClass = NumberUtil.toJavaClass(descriptor.q().l().containingDeclaration)
                        ?: throw l3_2("Underlying property of inline class " + descriptor.q() + " should have a field")
                    val method: Method = NumberUtil.findUnboxMethod(inlineClass, descriptor.q().l())
                    if (descriptor.o()) {
                        z_2(method, getBoundReceiver(descriptor))
                    } else {
                        kotlin.reflect.jvm.internal.calls.a0_2(method, ClassLookup.forClass(method.declaringClass))
                    }
                } else {
                    // Otherwise a backing field must exist. A null field throws l3_2 rather
                    // than yielding a caller.
                    val field: Field = (descriptor.q().k as LazyValue<*>).value as Field?
                        ?: throw l3_2("No accessors or field is found for property " + descriptor.q())
                    createFieldCaller(descriptor, isGetter, field)
                }
            } else if (!Modifier.isStatic(accessorMethod.modifiers)) {
                if (descriptor.o()) kotlin.reflect.jvm.internal.calls.t_2(
                    accessorMethod,
                    getBoundReceiver(descriptor)
                ) else kotlin.reflect.jvm.internal.calls.x_2(0, accessorMethod)
            } else if (descriptor.q().l().annotations.a(s3.a)) {
                if (descriptor.o()) kotlin.reflect.jvm.internal.calls.u_2(
                    4,
                    accessorMethod,
                    false
                ) else kotlin.reflect.jvm.internal.calls.x_2(accessorMethod, true, 4, 1)
            } else {
                if (descriptor.o()) v_2(
                    accessorMethod,
                    getBoundReceiver(descriptor)
                ) else kotlin.reflect.jvm.internal.calls.x_2(accessorMethod, false, 6, 2)
            }
        } else if (descPropImpl is kotlin.reflect.jvm.internal.m_2) {
            caller = createFieldCaller(descriptor, isGetter, descPropImpl.h)
        } else if (descPropImpl is kotlin.reflect.jvm.internal.n_2) {
            // A setter is required only when isGetter is false. A read-only property still
            // yields a getter caller.
            val javaMethod: Method = if (isGetter) {
                descPropImpl.h
            } else {
                descPropImpl.i
                    ?: throw l3_2("No source found for setter of Java method property: " + descPropImpl.h)
            }
            caller = if (descriptor.o()) kotlin.reflect.jvm.internal.calls.t_2(
                javaMethod,
                getBoundReceiver(descriptor)
            ) else kotlin.reflect.jvm.internal.calls.x_2(0, javaMethod)
        } else if (descPropImpl is kotlin.reflect.jvm.internal.p_2) {
            val calleeMethodDescription = if (isGetter) {
                descPropImpl.h
            } else {
                descPropImpl.i
                    ?: throw l3_2("No setter found for property " + descriptor.q())
            }
            val container: g1_2 = descriptor.q().g
            val signature = calleeMethodDescription.b
            val accessorMethod: Method = container.e(signature.name, signature.desc)
                ?: throw l3_2("No accessor found for property " + descriptor.q())
            Modifier.isStatic(accessorMethod.modifiers)
            return if (descriptor.o()) kotlin.reflect.jvm.internal.calls.t_2(
                accessorMethod,
                getBoundReceiver(descriptor)
            ) else kotlin.reflect.jvm.internal.calls.x_2(0, accessorMethod)
        } else {
            // Any other kind returned by q3_2.b is rejected here.
            throw androidx.fragment.app.g0_2(0)
        }
        return NumberUtil.wrapValueClassAware(caller, descriptor.p(), false)
    }

    @JvmStatic
    fun isReferenceType(descriptor: t2_2): Boolean {
        return !n1_2.e(descriptor.q().l().type)
    }

    @JvmStatic
    fun createErrorValue(message: String): kotlin.reflect.jvm.internal.impl.resolve.constants.k {
        return kotlin.reflect.jvm.internal.impl.resolve.constants.k(message)
    }

    @JvmStatic
    fun createTypeCheckerState(
        flag: Boolean,
        refiner: kotlin.reflect.jvm.internal.impl.types.checker.e_2?,
        mask: Int
    ): w0_2 {
        // Bit 8 of the mask selects the default refiner instead of the given one.
        val typeRefiner = if ((mask and 8) != 0) kotlin.reflect.jvm.internal.impl.types.checker.e_2.a else refiner
        return w0_2(
            flag,
            true,
            kotlin.reflect.jvm.internal.impl.types.checker.r_2.a,
            typeRefiner,
            kotlin.reflect.jvm.internal.impl.types.checker.f_2.a
        )
    }

    @JvmStatic
    fun initGmsProvider(context: Context?, cachedException: Throwable) {
        try {
            // Any Exception from this call is swallowed, but Errors still propagate.
            com.google.android.gms.common.internal.ClientPreconditions.checkNotNull(context)
        } catch (e: Exception) {
        }
    }

    /**
     * If the theme lacks the attribute, throws IllegalArgumentException naming the view class
     * and the attribute's resource name.
     */
    @JvmStatic
    fun resolveThemeColor(
        themeAttributeId: Int, view: View
    ): Int {
        val context: Context = view.getContext()
        val themeContext: Context = view.getContext()
        val canonicalName: String? = view.javaClass.getCanonicalName()
        val androidStyleable: TypedValue = AppUtils.resolveAttribute(themeAttributeId, themeContext)
            ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    canonicalName,
                    themeContext.getResources().getResourceName(themeAttributeId)
                )
            )
        // A non-zero resourceId means the attribute points at a color resource, which is
        // loaded from that resource. Otherwise data is used directly as the color value.
        if (androidStyleable.resourceId != 0) {
            return ColorCompat.getColor(context, androidStyleable.resourceId)
        }
        return androidStyleable.data
    }

    /**
     * alphaPercent scales stringColor's existing alpha, and the result is composited over
     * fillColor. For example, alpha 200 at 0.5 becomes 100.
     */
    @JvmStatic
    fun blendColorAlpha(alphaPercent: Float, fillColor: Int, stringColor: Int): Int {
        val color: Int = ColorUtils.setAlphaComponent(stringColor, Math.round(Color.alpha(stringColor) * alphaPercent))
        return ColorUtils.compositeColors(color, fillColor)
    }

    /**
     * The name must be in h_2.d, or the answer is false. If the n_2.O check passes and z() is
     * empty, the answer is true without recursion. Otherwise it needs i_2.y, and then it is
     * true if any overridden descriptor satisfies this same test. No overridden descriptors
     * gives false.
     */
    @JvmStatic
    fun overridesBuiltinMethod(callableMemberDescriptor: c_2): Boolean {
        if (h_2.d.contains(callableMemberDescriptor.name)) {
            if (!kotlin.collections.n_2.O(h_2.c, DescriptorHelpers.fqNameOrNull(callableMemberDescriptor)) ||
                !callableMemberDescriptor.z().isEmpty()
            ) {
                if (!kotlin.reflect.jvm.internal.impl.builtins.i_2.y(callableMemberDescriptor)) {
                    return false
                }
                val candidates: Collection<*> = callableMemberDescriptor.overriddenDescriptors
                if (candidates.isEmpty()) {
                    return false
                }
                for (candidate in candidates) {
                    if (overridesBuiltinMethod(candidate as c_2)) {
                        return true
                    }
                }
                return false
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun deserializeFrom(decoder: com.bumptech.glide.d_2, deserializer: Deserializer<*>): Any? {
        return deserializer.deserialize(decoder)
    }

    /**
     * Acts only when NumberUtil.isFragmentAbsent reports nothing under tag. Repeated calls
     * with the same tag do nothing while that fragment remains.
     */
    @JvmStatic
    fun commitFragmentIfAbsent(
        activity: FragmentActivity,
        tag: String,
        fragment: CropLauncher
    ) {
        if (NumberUtil.isFragmentAbsent(activity, tag)) {
            val ft = androidx.fragment.app.a_2(activity.supportFragmentManager)
            ft.d(R.id.fragment_container, fragment, tag)
            ft.c(tag)
            ft.f(true)
        }
    }

    /** Guava AbstractFuture's atomic helper: once the abstract members of [CommonUtils]. */
    abstract class AtomicHelper {
        abstract fun setNext(currentTail: ThreadNode?, tail: ThreadNode)

        abstract fun setThread(current: ThreadNode, next: Thread?)

        abstract fun casValue(result: AsyncResult, expect: Any?, update: Any?): Boolean

        abstract fun casNodes(result: AsyncResult, current: ThreadNode?, next: ThreadNode?): Boolean

        abstract fun casCallbacks(result: AsyncResult, current: CallbackNode?, next: CallbackNode): Boolean
    }

    /** The Facebook SDK's crash, error and ANR report start, once in CommonUtils' companion; only ComponentDispatcher's library kind 23 called it. */
    @JvmStatic
    fun setupErrorReporting() {
        val vm: NumberFormats = NumberFormats.instance
        // Nothing is registered while SdkSettings reports automatic reporting as disabled.
        if (!SdkSettings.isAutoReportingEnabled()) {
            return
        }
        FeatureGate.runIfEnabled(androidx.camera.lifecycle.GlideImageEngine(27), ReportFeature.CrashReport)
        FeatureGate.runIfEnabled(androidx.camera.lifecycle.GlideImageEngine(28), ReportFeature.ErrorReport)
        FeatureGate.runIfEnabled(androidx.camera.lifecycle.GlideImageEngine(29), ReportFeature.AnrReport)
    }
}
