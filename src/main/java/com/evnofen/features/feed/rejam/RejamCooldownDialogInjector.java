/*
 * Cast target in Hilt_RejamCooldownDialogActivity.injectOnce, where inject receives that activity.
 */
package com.evnofen.features.feed.rejam;

public interface RejamCooldownDialogInjector {
    void inject(RejamCooldownDialogActivity activity);
}
