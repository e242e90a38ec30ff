package com.jalromex.popjam.ui.levels;

/**
 * Injects the dependencies of {@link LevelDetailsActivity}.
 */
public interface LevelDetailsInjector {
    /**
     * Called by the component to populate the activity's injected fields.
     */
    void injectLevelDetails(final LevelDetailsActivity activity);
}
