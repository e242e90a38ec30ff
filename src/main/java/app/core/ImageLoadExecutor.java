/*
 * Base class for image-load tasks. Subclasses implement execute and report failures through
 * logError, which logs the exception's message or, when there is none, its toString.
 */
package app.core;

import logging.DelegatingLogger;

public abstract class ImageLoadExecutor {
    public void logError(Exception e) {
        String errorMessage = "";

        if (e.getMessage() != null) {
            errorMessage = e.getMessage();
        } else {
            errorMessage = e.toString();
        }

        DelegatingLogger.INSTANCE.log("MCImageLoadExecutor: " + errorMessage);
    }

    public abstract void execute();
}
