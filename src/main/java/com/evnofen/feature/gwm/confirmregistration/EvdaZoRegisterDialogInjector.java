package com.evnofen.feature.gwm.confirmregistration;

import app.feed.item.FeedItemActions;
import app.evdazo.FeedEventActions;
import app.post2.PostActions;

/**
 * The component writes each dependency into EvdaZoRegisterDialogActivity through these setters.
 * The fields must stay non-private, and each setter has to match its field's name and type.
 */
public final class EvdaZoRegisterDialogInjector {
    public static void setFeedItemActionViewModel(EvdaZoRegisterDialogActivity evdaZoRegisterDialogActivity, FeedItemActions feedItemActions) {
        evdaZoRegisterDialogActivity.feedItemActionViewModel = feedItemActions;
    }

    public static void setPostViewModel(EvdaZoRegisterDialogActivity evdaZoRegisterDialogActivity, PostActions postActions) {
        evdaZoRegisterDialogActivity.postViewModel = postActions;
    }

    public static void setRegisterPopUpViewModel(EvdaZoRegisterDialogActivity evdaZoRegisterDialogActivity, FeedEventActions feedEventActions) {
        evdaZoRegisterDialogActivity.registerPopUpViewModel = feedEventActions;
    }
}
