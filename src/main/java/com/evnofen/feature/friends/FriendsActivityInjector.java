/*
 * Declares injectActivity, which Hilt_FriendsActivity.inject calls on the generated component.
 */
package com.evnofen.feature.friends;

public interface FriendsActivityInjector {

    void injectActivity(FriendsActivity activity);
}
