/*
 * Member injection for CreateActivity: each static method assigns one @Inject field, which works
 * because the fields are package-private and this interface shares their package. The GroupsScreen
 * setter carries the same group.create qualifier as its field.
 */
package com.jalromex.popjam.ui.create;

import app.events.FeedEventTracker;

import app.features.IxdaVel;

import app.navigation.PostPermissionHandler;

import app.navigation3.AppNavigator;

import app.post2.PostActions;

import app.user.Player;

import groups.GroupEditor;
import groups.GroupsScreen;

import javax.inject.Named;

/** Injects the members of a CreateActivity. */
public interface CreateActivityInjector {

    /**
     * Fills every injected field of the given activity; they must be set before onCreate reaches
     * subscribePresenters, which calls into the presenters.
     */
    void injectCreateActivity(CreateActivity createActivity);

    public static void injectPresenterListener(CreateActivity instance, PostActions.Listener presenterListener) {
        instance.presenterListener = presenterListener;
    }

    public static void injectFeedRepository(CreateActivity instance, FeedEventTracker feedRepository) {
        instance.feedRepository = feedRepository;
    }

    public static void injectUploadManager(CreateActivity instance, IxdaVel uploadManager) {
        instance.uploadManager = uploadManager;
    }

    public static void injectNavigator(CreateActivity instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectCreationValidator(CreateActivity instance, PostPermissionHandler creationValidator) {
        instance.creationValidator = creationValidator;
    }

    public static void injectCurrentUser(CreateActivity instance, GroupEditor currentUser) {
        instance.currentUser = currentUser;
    }

    @Named("group.create")
    public static void injectGroupPresenter(CreateActivity instance, GroupsScreen groupPresenter) {
        instance.groupPresenter = groupPresenter;
    }

    public static void injectImagePresenter(CreateActivity instance, Player imagePresenter) {
        instance.imagePresenter = imagePresenter;
    }

    /**
     * The presenter set here, with the one from injectImagePresenter, is what onDestroy stops.
     */
    public static void injectPresenter(CreateActivity instance, PostActions presenter) {
        instance.presenter = presenter;
    }
}
