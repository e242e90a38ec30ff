/*
 * Static setters, one per field, that copy dependencies into a SeeAllGalleryActivity. Each is a
 * single assignment with no check, so null or a repeated call simply overwrites the field. The
 * class is final and keeps no state of its own.
 */
package com.evnofen.common.features.gallery;

import app.events4.ValreLio;

import app.navigation3.AppNavigator;

import app.user.Player;

import app.user.UserActions;

import gallery.GalleryViewModel;

import groups.GroupPostComposer;

import groups.GroupScreenView;

public final class SeeAllGalleryMembers {
    /**
     * A GalleryViewModel fills the discoveryViewModel field.
     */
    public static void injectDiscoveryViewModel(SeeAllGalleryActivity instance,
                                                GalleryViewModel discoveryViewModel) {
        instance.discoveryViewModel = discoveryViewModel;
    }

    /**
     * The ValreLio goes into eventsViewModel.
     */
    public static void injectEventsViewModel(SeeAllGalleryActivity instance,
                                             ValreLio eventsViewModel) {
        instance.eventsViewModel = eventsViewModel;
    }

    /**
     * The GroupPostComposer is stored in groupViewModel, not in a field named after its type.
     */
    public static void injectGroupPostComposer(SeeAllGalleryActivity instance,
                                               GroupPostComposer groupPostComposer) {
        instance.groupViewModel = groupPostComposer;
    }

    public static void injectNavigationCoordinator(SeeAllGalleryActivity instance,
                                                   AppNavigator navigationCoordinator) {
        instance.navigationCoordinator = navigationCoordinator;
    }

    public static void injectUcGroupsViewModel(SeeAllGalleryActivity instance,
                                               GroupScreenView ucGroupsViewModel) {
        instance.ucGroupsViewModel = ucGroupsViewModel;
    }

    public static void injectUserActionViewModel(SeeAllGalleryActivity instance,
                                                 UserActions userActionViewModel) {
        instance.userActionViewModel = userActionViewModel;
    }

    /**
     * The Player fills sessionViewModel; the other setters leave it untouched.
     */
    public static void injectSessionViewModel(SeeAllGalleryActivity instance,
                                              Player sessionViewModel) {
        instance.sessionViewModel = sessionViewModel;
    }
}
