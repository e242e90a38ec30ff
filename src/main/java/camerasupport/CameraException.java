package camerasupport;

/** A photo could not be taken or written; handed to the caller's callFailed. */
public class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
