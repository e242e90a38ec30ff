package com.jalromex.popjam.ui.find_user;

/**
 * Injects the dependencies of {@link JellyShakeActivity}.
 */
public interface JellyShakeInjector {
    /**
     * Invoked from Hilt_JellyShakeActivity.inject, which blocks repeat calls.
     */
    void injectJellyShake(final JellyShakeActivity activity);
}
