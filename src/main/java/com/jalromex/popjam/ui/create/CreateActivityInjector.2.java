package com.jalromex.popjam.ui.create;

/** Injects the members of a CreateActivity. */
public interface CreateActivityInjector {

    /**
     * Called through CreateActivityBase.injectIfNeeded, at most once per activity.
     */
    void injectCreateActivity(CreateActivity createActivity);
}
