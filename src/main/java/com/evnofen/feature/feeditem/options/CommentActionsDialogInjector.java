/*
 * Declares injectActivity, which Hilt_CommentActionsDialogActivity.inject calls on the generated
 * component.
 */
package com.evnofen.feature.feeditem.options;

public interface CommentActionsDialogInjector {

    void injectActivity(CommentActionsDialogActivity activity);
}
