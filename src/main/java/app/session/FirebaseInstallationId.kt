/*
 * Holds a nullable fid and authToken as a value pair, compared and hashed field by field.
 */
package app.session

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FirebaseInstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so any two instances that equals finds equal also share a
        // hash.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
