/*
 * A base activity that registers a runtime permission request in onCreate and sends its granted or
 * denied result to one callback set by callers.
 */
package com.evnofen.common.features.notifications.permissions

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.permissions.PermissionActivity

open class PermissionCallbackActivity : AppCompatActivity(), PermissionActivity {

    /**
     * Assigned in onCreate, because result launchers must be registered before the activity is
     * started; reading it earlier throws.
     */
    override lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Only the most recently set callback is kept; results that arrive with none set are dropped.
     */
    private var permissionCallback: PermissionActivity.PermissionResultCallback? = null

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            permissionCallback?.onGranted()
        } else {
            permissionCallback?.onDenied()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }
    }

    override fun setPermissionResultCallback(callback: PermissionActivity.PermissionResultCallback) {
        permissionCallback = callback
    }
}
