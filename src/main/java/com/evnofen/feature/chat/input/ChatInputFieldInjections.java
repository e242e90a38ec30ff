/*
 * Static setters that assign injected dependencies directly into ChatInputActivity fields, so
 * those fields must be non-private. Each setter is a single unchecked assignment, the calls need
 * no order, and repeating one overwrites the prior value.
 */
package com.evnofen.feature.chat.input;

import groups.GroupSettings;
import app.post2.PostActions;
import search2.UserSearchViewModel;
import textinput.SecretCodeTextPresenter;

public final class ChatInputFieldInjections {
  public static void setGroupSettings(ChatInputActivity activity, GroupSettings groupSettings) {
    activity.groupSearchViewModel = groupSettings;
  }

  public static void setPostActions(ChatInputActivity activity, PostActions postActions) {
    activity.postViewModel = postActions;
  }

  /**
   * The presenter lands in the textInputViewModel field.
   */
  public static void setSecretCodeTextPresenter(ChatInputActivity activity, SecretCodeTextPresenter secretCodeTextPresenter) {
    activity.textInputViewModel = secretCodeTextPresenter;
  }

  public static void setUserSearchViewModel(ChatInputActivity activity, UserSearchViewModel userSearchViewModel) {
    activity.userSearchViewModel = userSearchViewModel;
  }
}
