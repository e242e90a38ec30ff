package camerasupport;

/** Told by CameraView.restartPreview once the camera has switched facing and restarted its preview. */
public interface RestartCallback {
    void onRestarted();
}
