package errors;

/**
 * Saved data that exists but cannot be read back.
 */
public class DataLoadException extends Exception {

    public DataLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
