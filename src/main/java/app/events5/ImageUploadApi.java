package app.events5;

/** The null checks of this package's event bus. */
final class ImageUploadApi {
    private ImageUploadApi() {}

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
