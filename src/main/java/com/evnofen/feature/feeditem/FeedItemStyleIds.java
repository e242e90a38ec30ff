/*
 * Holds one integer constant, styleId, for other code to reference.
 */
package com.evnofen.feature.feeditem;

public final class FeedItemStyleIds {

    public static final int styleId = 2131820869;
}
