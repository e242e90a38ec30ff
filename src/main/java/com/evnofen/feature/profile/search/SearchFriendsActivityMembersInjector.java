package com.evnofen.feature.profile.search;

import app.user.UserActions;

import app.navigation3.AppNavigator;

import textinput.TextDrawerPresenter;

import search2.UserSearchViewModel;

/**
 * Static setters that assign SearchFriendsActivity fields directly, overwriting with no null
 * checks. Each one sets the field named by its parameter (appNavigator goes into navigationCoordinator),
 * whatever the method name says.
 */
public final class SearchFriendsActivityMembersInjector {
  public static void setRepository(SearchFriendsActivity instance, AppNavigator appNavigator) {
    instance.navigationCoordinator = appNavigator;
  }

  public static void setSessionStore(SearchFriendsActivity instance,
      TextDrawerPresenter textInputViewModel) {
    instance.textInputViewModel = textInputViewModel;
  }

  public static void setPresenter(SearchFriendsActivity instance, UserActions userActionsViewModel) {
    instance.userActionsViewModel = userActionsViewModel;
  }

  public static void setSearchIndex(SearchFriendsActivity instance,
      UserSearchViewModel userSearchViewModel) {
    instance.userSearchViewModel = userSearchViewModel;
  }
}
