/*
 * Holds three integer constants, layoutId, stringId and drawableId, for shared reference.
 */
package com.evnofen.feature.friends;

public final class FriendsResourceIds {

    public static final int layoutId = 2131558409;

    public static final int stringId = 2131558505;

    public static final int drawableId = 2131558578;
}
