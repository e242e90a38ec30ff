/*
 * Receives loading progress as loaded and total counts, and completion, each tagged by a string
 * key.
 */
package callback;

public interface ResourceListener {
    void onComplete(String key);
    void onProgress(String key, int loaded, int total);
}
