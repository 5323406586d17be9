package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The app's activity-result contract; [kind] picks the request. Kind 1 asks for the permissions
 * in an Array<String> and answers a map of each to whether it is granted; kind 2 starts the
 * given Intent and answers its ActivityResult.
 */
class PermissionsOrResultContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val permissions = ActivityResultContracts.RequestMultiplePermissions()
    private val forResult = ActivityResultContracts.StartActivityForResult()

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent =
        if (kind == 1) permissions.createIntent(context, input as Array<String>) else forResult.createIntent(context, input as Intent)

    /** Permissions that are all granted already answer at once, with no request. */
    @Suppress("UNCHECKED_CAST")
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        if (kind == 1) permissions.getSynchronousResult(context, input as Array<String>) as SynchronousResult<Any?>? else null

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (kind == 1) permissions.parseResult(resultCode, intent) else forResult.parseResult(resultCode, intent)
}
