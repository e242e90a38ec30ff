package app.permissions

import androidx.activity.result.ActivityResultLauncher

/**
 * A screen that can ask for one runtime permission and hand the answer to the callback last set.
 */
interface PermissionActivity {
    val permissionLauncher: ActivityResultLauncher<String>

    fun setPermissionResultCallback(callback: PermissionResultCallback)

    interface PermissionResultCallback {
        fun onGranted()

        fun onDenied()
    }
}
