package ur

/** A simple name of a declaration. */
class f_2 private constructor(@JvmField val text: String) {
    override fun toString(): String = text

    companion object {
        @JvmStatic
        fun e(text: String): f_2 = f_2(text)
    }
}

/** A dotted fully qualified name. */
class c_2(@JvmField val text: String) {
    override fun toString(): String = text
}

/** A class's identity: its package and its (possibly nested) class name. */
class b_2(@JvmField val packageName: String, @JvmField val relativeName: String) {
    /** The id of the class nested in this one under [name]. */
    fun d(name: f_2): b_2 = b_2(packageName, "$relativeName.$name")

    override fun equals(other: Any?): Boolean =
        other is b_2 && packageName == other.packageName && relativeName == other.relativeName

    override fun hashCode(): Int = packageName.hashCode() * 31 + relativeName.hashCode()

    override fun toString(): String = if (packageName.isEmpty()) relativeName else "$packageName.$relativeName"

    companion object {
        /** The id of a top-level class named by [fqName]. */
        @JvmStatic
        fun fromFqName(fqName: c_2): b_2 = j(fqName)

        @JvmStatic
        fun j(fqName: c_2): b_2 {
            val dot = fqName.text.lastIndexOf('.')
            return if (dot < 0) b_2("", fqName.text) else b_2(fqName.text.substring(0, dot), fqName.text.substring(dot + 1))
        }
    }
}
