/*
 * Holds two integer constants, layoutId and drawableId, for shared reference.
 */
package com.evnofen.feature.feeditem;

public final class FeedItemResourceIds {

    public static final int layoutId = 2131230830;

    public static final int drawableId = 2131230831;
}
