/*
 * Shows the live camera preview with face filter overlays in the create flow, starts the camera
 * only once camera and storage permissions are granted, and puts captured photos into the drawing
 * canvas. When a surface arrives through surfaceCreated, or the fragment is shown again, control
 * goes to requestCameraPermissions. That method either calls startCamera directly or asks for
 * permissions and lets onRequestPermissionsResult start it. The shared CameraSource singleton owns
 * the camera, and cameraStarted records whether full setup has run, so later starts only resume
 * the preview. Lifecycle callbacks pause, resume and release CameraSource, and takePhoto sends the
 * captured result to the canvas and logs the filter pack used.
 */
package com.jalromex.popjam.ui.create

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.core.DialogHelper
import app.core.MainThread2 as MainThread
import app.camera.CameraSource.INSTANCE as CameraSource
import app.camera.CameraUtils
import app.drawing.tool.ImageItem
import app.filter.FilterPackManager
import app.paint2.CameraDrawerFragment
import com.jalromex.popjam.BaseApplication
import com.jalromex.popjam.R
import com.jalromex.popjam.managers.singletons.FaceManager.INSTANCE as FaceManager
import com.jalromex.popjam.server.new_structure.requests.thrift.SimpleResponse
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.custom_views.camera.CameraSwitchButton
import com.jalromex.popjam.ui.custom_views.camera.CameraView
import com.jalromex.popjam.ui.custom_views.camera.FilterView
import camerasupport.RestartCallback as PreviewRestartListener

class CameraFragment : CreateActivityFragment(), SurfaceHolder.Callback {

    /**
     * Set when the rationale dialog came before the last request; on a denial,
     * onRequestPermissionsResult then skips the settings dialog so the user does not get two
     * dialogs in a row.
     */
    private var permissionRationaleShown = false

    private var toolbarFragment: CameraDrawerFragment? = null

    private var filterView: FilterView? = null
    private var cameraView: CameraView? = null
    private var cameraSwitchButton: CameraSwitchButton? = null

    /**
     * Stored by surfaceCreated; startCamera does nothing until it is set.
     */
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * False means the next startCamera runs the full CameraSource setup; true means it only
     * restarts the preview. Only resetCameraStarted sets it back to false.
     */
    private var cameraStarted: Boolean = false

    /**
     * Read once at construction and may be null, in which case preparation, filter pack lookups
     * and photo events are all skipped.
     */
    private val session: FilterPackManager? = BaseApplication.getInstance()?.appStartup

    /**
     * Needs both a surface and an attached context. The first call initialises preview sizes,
     * starts CameraSource on the holder and marks the camera started; later calls only resume the
     * preview.
     */
    private fun startCamera() {
        val holder = surfaceHolder ?: return
        val context = context ?: return

        session?.prepare(context)
        if (!cameraStarted) {
            CameraUtils.initPreviewSizes()
            // The filter view is laid out again because FilterView.onMeasure sizes itself from
            // CameraSource's preview size.
            filterView?.requestLayout()
            CameraSource.setListener(this)
            CameraSource.setupConfig(context)
            CameraSource.start(holder, -1, context)
            cameraStarted = true
        } else {
            CameraSource.startPreview()
        }
    }

    /**
     * The switch is hidden with INVISIBLE rather than GONE, so the button keeps its space in the
     * layout.
     */
    private fun updateCameraSwitchVisibility() {
        if (Camera.getNumberOfCameras() > 1) {
            showCameraSwitch()
        } else {
            hideCameraSwitch()
        }
    }

    /**
     * Passed to restartPreview when the camera is switched; re-enables the button that
     * onCameraSwitchClicked disabled, so a second switch cannot begin while the preview is
     * restarting.
     */
    class ButtonEnabler(private val fragment: CameraFragment) : PreviewRestartListener {
        override fun onRestarted() {
            fragment.cameraSwitchButton?.isEnabled = true
        }
    }

    fun showCameraSwitch() {
        cameraSwitchButton?.visibility = View.VISIBLE
    }


    fun hideCameraSwitch() {
        cameraSwitchButton?.visibility = View.INVISIBLE
    }

    fun isCameraStarted(): Boolean {
        return cameraStarted
    }

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View? {
        val view = pInflater.inflate(R.layout.fragment_camera, pContainer, false)

        cameraView = view.findViewById(R.id.jcCamera)
        cameraSwitchButton = view.findViewById(R.id.cameraSwitchImage)
        cameraView?.setCameraFragment(this)
        filterView = cameraView?.filterView

        CameraSource.setFilterView(filterView)
        updateCameraSwitchVisibility()

        // The click listener is attached only when the device has more than one camera; otherwise
        // the button stays hidden and does nothing.
        if (Camera.getNumberOfCameras() > 1) {
            cameraSwitchButton?.setOnClickListener { this.onCameraSwitchClicked(it) }
        }
        return view
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun onCameraSwitchClicked(pView: View) {
        cameraSwitchButton?.isEnabled = false
        cameraSwitchButton?.startRotation()
        filterView?.refresh()
        filterView?.requestLayout()
        cameraView?.restartPreview(CameraFragment.ButtonEnabler(this))
    }

    /**
     * Required implementation for SurfaceHolder.Callback
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // The permission check runs here because it can end in startCamera, which needs this
        // holder.
        surfaceHolder = holder
        requestCameraPermissions()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        //not implemented. Required for SurfaceHolder.Callback
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        //not implemented. Required for SurfaceHolder.Callback
    }

    /**
     * Hiding stops only the preview. Showing again re-checks permissions, which ends in
     * startCamera; that call only restarts the preview if the camera was already set up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            CameraSource.stopPreview()
        } else {
            requestCameraPermissions()
            updateCameraSwitchVisibility()
        }
    }

    /**
     * If nothing is missing, the camera starts at once. If the system reports no rationale is due
     * for either permission, as on a first request or after "don't ask again", the request goes
     * out directly. If a rationale is due for either, an explanation dialog comes first and the
     * request is made when it is confirmed. Request code 0 is used on both paths.
     */
    private fun requestCameraPermissions() {
        val neededPermissions: Array<String> = getNeededPermissions().toTypedArray()
        if (neededPermissions.isEmpty()) {
            startCamera()
        }
        else {
            val activity = activity ?: return
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSION) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, EXTERNAL_STORAGE_PERMISSION)) {
                permissionRationaleShown = false
                requestPermissions(neededPermissions, 0)
            }
            else {
                permissionRationaleShown = true
                DialogHelper.showTwoButtonDialog(activity, R.string.permission_rationale_camera_title, R.string.permission_rationale_camera_body, R.string.ok,
                        null, false) { dialog, _ ->
                    dialog.dismiss()
                    requestPermissions(neededPermissions, 0)
                }
            }
        }
    }

    /**
     * Lists the ungranted permissions among camera and storage write. On API 29 (Q) and above,
     * storage write counts as granted without a check. Example: camera granted and storage denied
     * on API 28 gives [WRITE_EXTERNAL_STORAGE]. With no context it returns an empty list.
     */
    private fun getNeededPermissions(): List<String> {
        val context = context ?: return listOf()
        val hasCameraPermission = ContextCompat.checkSelfPermission(context, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED
        val hasWriteExternalStoragePermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED)

        val resultList = mutableListOf<String>()
        if (!hasCameraPermission || !hasWriteExternalStoragePermission) {
            if (!hasCameraPermission) {
                resultList.add(CAMERA_PERMISSION)
            }
            if (!hasWriteExternalStoragePermission) {
                resultList.add(EXTERNAL_STORAGE_PERMISSION)
            }
        }
        return resultList
    }

    /**
     * Only the first grant result decides the outcome, and that is the camera whenever the camera
     * was missing. An empty result array, which Android delivers for an interrupted request, does
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
            startCamera()
        }
        else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            val activity = activity ?: return
            // No rationale after a denial means the user asked not to be asked again, so the
            // dialog offers the app settings page instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSION)) {
                if (!permissionRationaleShown) {
                    DialogHelper.showDialog(activity, 33) { _, which ->
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            openAppSettings()
                        }
                    }
                }
            }
        }
    }

    private fun openAppSettings() {
        val context = activity ?: return
        // The package URI opens this app's own details page in system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivityForResult(intent, 0)
    }

    override fun onPause() {
        super.onPause()
        CameraSource.pause()
    }

    override fun onResume() {
        super.onResume()
        CameraSource.resume()
    }

    /**
     * Releases the camera on every stop but leaves cameraStarted set, so the next startCamera does
     * the full setup only after resetCameraStarted.
     */
    override fun onStop() {
        super.onStop()
        CameraSource.release()
    }

    fun refreshFilters() {
        filterView?.loadFilterBitmaps()
    }

    /**
     * If the fragment is not visible, the capture is cancelled and the controls are reset.
     * Otherwise the overlay fades in and the camera captures. On success, the returned string
     * becomes an ImageItem on the current canvas, and the controls switch to the photo-taken
     * state. An analytics event then records the pack, the camera facing and whether faces were
     * tracked.
     */
    fun takePhoto(cameraDrawerFragment: CameraDrawerFragment) {
        if (!isVisible) {
            createActivity.cameraControls.onPhotoCancelled()
            showCameraSwitch()
            cameraDrawerFragment.resetTakePhotoButton()
            return
        }
        filterView?.fadeIn()
        cameraView?.takePicture(object : SimpleResponse<String>() {
            override fun callSucceeded(pValue: String?) {
                // Returns early if the fragment has lost its activity or no value came back; the
                // take-photo icon and controls are then left as they are.
                val activity = activity ?: return
                pValue ?: return
                super.callSucceeded(pValue)
                val imageItem = ImageItem(activity, pValue)
                if (getCanvasState().isPresent) {
                    val initialDrawing = getCanvasState().get()
                    initialDrawing.addImageItem(imageItem, false)
                }
                cameraDrawerFragment.showTakePhotoIcon()
                createActivity.cameraControls.onPhotoTaken()
                val faceDetectionHappened = FaceManager.getFaceCount() > 0
                // The pack id goes onto the canvas only when faces are tracked, since FilterView
                // draws overlays only for tracked faces.
                if (faceDetectionHappened) {
                    val filterPackId = session?.getFilterPackId()
                    if (filterPackId != null && getCanvasState().isPresent) {
                        getCanvasState().get().setFilterPackId(filterPackId)
                    }
                }
                val didFrontCamera = Camera.CameraInfo.CAMERA_FACING_FRONT == CameraSource.getFacing()
                session?.getFilterPack()?.let { filterPack ->
                    Eventing.photoTaken(filterPack.id, filterPack.packName, filterPack.name, filterPack.category,
                                        filterPack.price ?: 0L, filterPack.metadata.style, didFrontCamera, faceDetectionHappened)
                }
            }

            override fun callFailed(pException: Exception) {
                super.callFailed(pException)
                pException.message
                MainThread.runOnMainThread {
                    showCameraSwitch()
                    activity?.let { Toast.makeText(it, R.string.camera_fail_permissions, Toast.LENGTH_SHORT).show() }
                }
            }
        })
    }

    /**
     * Makes the next startCamera run the full CameraSource setup again.
     */
    fun resetCameraStarted() {
        cameraStarted = false
    }

    fun setToolbarFragment(fragment: CameraDrawerFragment?) {
        toolbarFragment = fragment
    }

    fun notifyToolbarFragment() {
        toolbarFragment?.clearFilters()
    }

    companion object {
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        private const val EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}
