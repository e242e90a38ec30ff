/*
 * Holds one integer constant, stringId, for other code to reference.
 */
package com.evnofen.feature.feeditem;

public final class FeedItemStringIds {

    public static final int stringId = 2131755016;
}
