/*
 * Declares the component call that injects a FindFriendsActivity.
 */
package com.jalromex.popjam.ui.find_friends;

public interface FindFriendsInjector {
    void injectFindFriends(final FindFriendsActivity activity);
}
