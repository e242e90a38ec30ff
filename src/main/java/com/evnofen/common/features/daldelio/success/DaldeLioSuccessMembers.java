/*
 * Static setter storing a Player in a DaldeLioSuccessActivity's userViewModel field, with no null
 * check.
 */
package com.evnofen.common.features.daldelio.success;

import app.user.Player;

public final class DaldeLioSuccessMembers {
    public static void injectNavigator(DaldeLioSuccessActivity instance,
                                       Player presenter) {
        instance.userViewModel = presenter;
    }
}
