package com.jalromex.popjam.server.new_structure.interfaces;

/**
 * Callbacks for the outcome of a request.
 *
 * @param <T> type of the successful result.
 */
public interface IResponse<T> {
    void callSucceeded(T result);

    void callFailed(Exception e);

    /**
     * Declared separately from the success and failure callbacks, so it does not report an outcome
     * by itself.
     */
    void requestFinished();
}
