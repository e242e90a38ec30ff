/*
 * Holds one integer constant, colorId, for other code to reference.
 */
package com.evnofen.feature.feeditem;

public final class FeedItemColorIds {

    public static final int colorId = 2131887022;
}
