/*
 * Writes a CommentActions into the commentActionsViewModel field of a
 * CommentActionsDialogActivity, storing null or a replacement as given.
 */
package com.evnofen.feature.feeditem.options;

import app.comment.CommentActions;

public final class CommentActionsDialogActivityBindings {

    public static void setNavigator(CommentActionsDialogActivity instance, CommentActions commentActionsViewModel) {
       instance.commentActionsViewModel = commentActionsViewModel;
    }
}
