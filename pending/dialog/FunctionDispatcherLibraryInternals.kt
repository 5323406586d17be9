package dialog

import builders.DescriptorFactory
import com.inmobi.media.B6
import com.inmobi.media.Ej
import com.inmobi.media.Hg
import com.inmobi.media.Kb
import com.inmobi.media.Of
import com.inmobi.media.S5
import com.inmobi.media.U7
import com.inmobi.media.X
import com.inmobi.media.a0_2
import com.inmobi.media.df_2
import com.inmobi.media.f3_2
import com.inmobi.media.hc_2
import com.inmobi.media.hg_2
import com.inmobi.media.ib_2
import com.inmobi.media.ic_2
import com.inmobi.media.r6_2
import com.inmobi.media.sm_2
import com.inmobi.media.t2_2
import com.inmobi.media.ub_2
import com.inmobi.media.uf_2
import com.inmobi.media.v6_2
import com.inmobi.media.w6_2
import com.inmobi.media.xd_2
import descriptors.ClassDescriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorKind
import descriptors.TypeDescriptor
import org.json.JSONObject
import app.sync.LocalReportStore
import report.ReportSession
import serializers.GeneratedDescriptor
import serializers.TripleSerializer
import serializers.TypeNameSerializer
import types.LazyType

/**
 * The kinds' code moved out of [FunctionDispatcher] that is outside libraries' own:
 * kotlinx.serialization's descriptor builders, InMobi's internal callbacks, and kind 18 with the
 * constructor that makes it, which complete kotlinx.coroutines' own report store (app.sync). It
 * stays out of the build.
 */
class FunctionDispatcherLibraryInternals(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    /**
     * The second argument is ignored; this form always selects kind 18.
     */
    constructor(target: LocalReportStore,
        unused: ReportSession) : this(target, 18)

    override operator fun invoke(

        p1: Any?
    ): Any? {
        when (kind) {
            // Completes the store with a null result.
            18 -> { (target as LocalReportStore).complete(null); return Unit }
            // Gives "name: serialName" for element index p1, e.g. an element "id" with serial name
            // "kotlin.Int" gives "id: kotlin.Int".
            22 -> return (target as GeneratedDescriptor).elementNames[(p1 as Int)] + ": " + (target as GeneratedDescriptor).elementDescriptorAt((p1 as Int))
              .serialName()
            // Side-effect kinds return Unit so every branch has a value.
            21 -> { (p1 as DescriptorBuilder).annotations = emptyList(); return Unit }
            20 -> return (target as ClassDescriptor).elementNames[(p1 as Int)] + ": " + (target as ClassDescriptor).elementDescriptors[(p1 as Int)]
              .serialName()
            // Builds two elements, "type" then "value"; for a base type with simple name Foo, the
            // value is named "kotlinx.serialization.Polymorphic<Foo>".
            19 -> {
                val type = target as LazyType
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.element(builder, "type", TypeNameSerializer.DESCRIPTOR)
                val name = "kotlinx.serialization.Polymorphic<" + type.baseType.simpleName() + ">"
                val typeParameters = emptyArray<TypeDescriptor>()
                DescriptorBuilder.element(builder, "value", DescriptorFactory.create(name, DescriptorKind.VALUE, typeParameters))
                builder.annotations = emptyList()
                return Unit
            }
            16 -> return xd_2.a((target as IntArray), (p1 as f3_2))
            15 -> return w6_2.a((target as w6_2), (p1 as JSONObject))
            14 -> return v6_2.a((target as v6_2), (p1 as String))
            13 -> return ub_2.a((target as ub_2), (p1 as Of))
            12 -> return t2_2.a((target as t2_2), (p1 as B6))
            11 -> return sm_2.a((target as sm_2), (p1 as f3_2))
            10 -> return r6_2.a((target as r6_2), (p1 as JSONObject))
            9 -> return ib_2.a((target as ib_2), (p1 as B6))
            8 -> return hg_2.a((target as hg_2), (p1 as Throwable))
            7 -> return hc_2.a((target as ic_2), (p1 as X))
            6 -> return df_2.a((target as uf_2), (p1 as Short))
            5 -> return a0_2.a((target as a0_2), (p1 as X))
            4 -> return U7.a((target as Hg), (p1 as Ej))
            3 -> return S5.a((target as S5), (p1 as Throwable))
            2 -> return Kb.a((target as Kb), (p1 as f3_2))
            1 -> return Ej.a((target as Ej), (p1 as Boolean))
        }
        // Any kind outside 0..22 reaches here and adds the three element descriptors in "first",
        // "second", "third" order.
        val triple = target as TripleSerializer
        val builder = p1 as DescriptorBuilder
        DescriptorBuilder.element(builder, "first", triple.firstSerializer.descriptor)
        DescriptorBuilder.element(builder, "second", triple.secondSerializer.descriptor)
        DescriptorBuilder.element(builder, "third", triple.thirdSerializer.descriptor)
        return Unit
    }
}
