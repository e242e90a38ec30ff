/*
 * Static setters that each copy one dependency into a FeedItemActionsDialogActivity field. They
 * check nothing, so null is stored as given, and the class keeps no state.
 */
package com.evnofen.common.features.feed.options;

import app.feed.item.FeedItemActions;

import app.features.IxdaVel;

import app.user.Player;

import groups.GroupsScreen;

import javax.inject.Named;

public final class FeedItemActionsDialogMembers {
    public static void injectRepository(FeedItemActionsDialogActivity instance,
                                        IxdaVel repository) {
        instance.ixdaVel = repository;
    }

    /**
     * The FeedItemActions goes into feedItemActionsViewModel.
     */
    public static void injectPresenter(FeedItemActionsDialogActivity instance,
                                       FeedItemActions presenter) {
        instance.feedItemActionsViewModel = presenter;
    }

    @Named("group.update")
    public static void injectGroupUpdater(FeedItemActionsDialogActivity instance,
                                          GroupsScreen groupUpdater) {
        instance.updateGroupViewModel = groupUpdater;
    }

    /**
     * Takes the Player session and fills userViewModel; no navigator is set here.
     */
    public static void injectNavigator(FeedItemActionsDialogActivity instance,
                                       Player userSession) {
        instance.userViewModel = userSession;
    }
}
