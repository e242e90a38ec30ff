/*
 * Routes the notification permission prompt through the ConfirmDialog contract. show stores the
 * allowed and denied callbacks and reports the current state. It calls unknown when the permission
 * is not yet granted on API 33 or higher, and allowed otherwise. dismiss then starts the system
 * request and sends the result to the stored callbacks. show must run before dismiss, because
 * reading a lateinit callback before it is set throws.
 */
package app.notifications3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.dialog.ConfirmDialog
import app.permissions.PermissionActivity

class NotificationPermissionController(private val context: Context) : ConfirmDialog {

    private lateinit var allowedCallback: () -> Unit
    private lateinit var deniedCallback: () -> Unit

    override fun dismiss() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions count as
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (context as? PermissionActivity)?.let { activity ->
                activity.setPermissionResultCallback(object :
                    PermissionActivity.PermissionResultCallback {
                    override fun onDenied() {
                        deniedCallback()
                    }

                    override fun onGranted() {
                        allowedCallback()
                    }
                })
                activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            allowedCallback()
        }
    }

    override fun show(allowed: () -> Unit, denied:() -> Unit, unknown: () -> Unit) {
        allowedCallback = allowed
        deniedCallback = denied

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )

            // checkSelfPermission returns only GRANTED or DENIED, so the else branch means the
            // permission is already granted.
            if (permission == PackageManager.PERMISSION_DENIED) {
                unknown()
            } else {
                allowed()
            }
        } else {
            allowed()
        }
    }
}
