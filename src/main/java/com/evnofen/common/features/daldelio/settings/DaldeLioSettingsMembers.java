/*
 * Static setters, each copying one dependency into a field of a DaldeLioSettingsActivity; an
 * injector calls them once the activity is being injected, and none checks its argument, so null
 * is stored as given and a repeat call overwrites the field. The class is final and keeps no state
 * of its own.
 */
package com.evnofen.common.features.daldelio.settings;

import app.features.IxdaVel;

import app.navigation3.AppNavigator;

import app.profile.ProfileViewModel;

import app.username2.UsernameViewModel;

import app.viewmodel.email.EmailViewModel;

import javax.inject.Named;

public final class DaldeLioSettingsMembers {
    public static void injectRepository(DaldeLioSettingsActivity instance,
                                        IxdaVel repository) {
        instance.ixdaVel = repository;
    }

    @Named("ParentEmail")
    public static void injectParentEmailDependency(DaldeLioSettingsActivity instance,
                                                   EmailViewModel firstDependencyPresenter) {
        instance.emailViewModel = firstDependencyPresenter;
    }
    /**
     * This setter and the next both take a UsernameViewModel, so the type cannot tell them apart;
     * only the caller decides which instance fills the Minecraft field and which fills the Roblox
     * field.
     */
    @Named("MinecraftId")
    public static void injectMinecraftIdDependency(DaldeLioSettingsActivity instance,
                                                   UsernameViewModel secondDependencyPresenter) {
        instance.injectedMinecraftUsernameViewModel = secondDependencyPresenter;
    }
    @Named("RobloxId")
    public static void injectRobloxIdDependency(DaldeLioSettingsActivity instance,
                                                UsernameViewModel thirdDependencyPresenter) {
        instance.injectedRobloxUsernameViewModel = thirdDependencyPresenter;
    }

    /**
     * Takes an AppNavigator, not a factory, and fills the navigator field with it.
     */
    public static void injectViewModelFactory(DaldeLioSettingsActivity instance,
                                              AppNavigator firstDependencyViewModelFactory) {
        instance.navigator = firstDependencyViewModelFactory;
    }

    /**
     * Fills profileViewModel with the ProfileViewModel; no navigator is set here.
     */
    public static void injectNavigator(DaldeLioSettingsActivity instance,
                                       ProfileViewModel firstDependencyViewModel) {
        instance.profileViewModel = firstDependencyViewModel;
    }
}
