package permissions

/** The two answers to a permission rationale: go on and ask for the permission, or give up. */
interface PermissionCallback {
    fun proceed()

    fun cancel()
}
