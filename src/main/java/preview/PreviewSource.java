package preview;

/** A camera preview that hands out its frames. */
public interface PreviewSource {
    /** Receives each preview frame's bytes. */
    interface FrameCallback {
        void onPreviewFrame(byte[] data);
    }
}
