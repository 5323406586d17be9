/*
 * Holds a named boolean flag; toString prints it as GateKeeper(name=..., value=...).
 */
package app.gatekeeper

@Suppress("unused")
data class GateKeeper(

    val name: String,
    val value: Boolean,

    ) {
    override fun toString(): String {
        return StringBuilder()
            .append("GateKeeper(name=$name").append(", value=$value")
            .append(')')
            .toString()
    }
}
