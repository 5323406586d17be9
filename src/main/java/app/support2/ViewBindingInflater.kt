package app.support2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * ViewBinding inflate 호출자.
 *
 * clazz 별로 찾은 inflate 메서드를 [InflateInvoker] 로 캐시한다.
 */
abstract class ViewBindingInflater {
    companion object {
        private val cache = ConcurrentHashMap<Class<*>, InflateInvoker>()

        /** parent 없이 inflate 한다. */
        @JvmStatic
        fun inflate(clazz: Class<*>, inflater: LayoutInflater): ViewBinding =
            inflateBinding(clazz, inflater, null)

        /**
         * clazz 의 제네릭 상속 체인에서 `ViewBinding` 을 구현한 구체 타입을 찾아 리플렉션으로 inflate 한다.
         * inflate 메서드의 반환 타입에 의존하지 않고 런타임 클래스 계층만으로 resolve 한다.
         */
        @JvmStatic
        fun inflateBinding(
            clazz: Class<*>,
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): ViewBinding {
            // Concurrent misses may build an invoker twice. putIfAbsent keeps the first one stored
            // so all callers share it. attachToRoot is always false.
            val invoker = cache[clazz]
                ?: buildInflateInvoker(clazz).let { cache.putIfAbsent(clazz, it) ?: it }
            // mode 분기는 buildInflateInvoker 에서 한 번 판별된다.
            return invoker.invoke(inflater, parent, false)
        }

        private fun buildInflateInvoker(clazz: Class<*>): InflateInvoker {
            // 상속 체인(제네릭 슈퍼클래스 또는 제네릭 인터페이스)에서 ViewBinding 제네릭 파라미터를 추출
            var current: Class<*>? = clazz
            var bindingClass: Class<*>? = null
            // Walks up the superclasses, checking the generic superclass before the generic
            // interfaces. The nearest class that declares a ViewBinding argument wins.
            while (current != null && current != Any::class.java) {
                bindingClass = findBindingClass(current.genericSuperclass)
                if (bindingClass == null) {
                    for (iface in current.genericInterfaces) {
                        bindingClass = findBindingClass(iface)
                        if (bindingClass != null) break
                    }
                }
                if (bindingClass != null) break
                current = current.superclass
            }
            if (bindingClass == null) throw IllegalArgumentException(
                "Cannot find ViewBinding generic type argument in inheritance chain of [${clazz.name}]."
            )

            // The three-argument inflate is preferred. The one-argument form is used only when the
            // former does not exist.
            return try {
                InflateInvoker(mode = 0, inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE))
            } catch (e: java.lang.NoSuchMethodException) {
                try {
                    InflateInvoker(mode = 1, inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java))
                } catch (e: java.lang.NoSuchMethodException) {
                    throw NoSuchMethodException(
                        "No suitable inflate method found in ViewBinding class [${bindingClass.name}] (tried 3-arg and 1-arg inflate)."
                    )
                }
            }
        }

        /**
         * 주어진 [type]에서 `ViewBinding` 을 구현하는 타입 인자를 추출한다.
         * 제네릭 타입 인자가 다른 ParameterizedType 으로 한 겹 더 감싸진 경우(예: `Fragment<MovieViewBinding>`)도
         * rawType 에서 타입 인자 여부를 판단한다.
         */
        @JvmStatic
        fun findBindingClass(type: Type?): Class<*>? {
            // Raw or non-generic types give null.
            if (type !is ParameterizedType) return null
            for (arg in type.actualTypeArguments) {
                val argClass = when (arg) {
                    is Class<*> -> arg
                    // 타입 인자가 다른 ParameterizedType 으로 감싸진 경우(예: Fragment<MovieViewBinding>) rawType 에서 판단
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                // The first matching argument in declaration order is returned. For example,
                // Base<String, MovieViewBinding> yields MovieViewBinding.
                if (argClass != null && ViewBinding::class.java.isAssignableFrom(argClass)) return argClass
            }
            return null
        }
    }
}
