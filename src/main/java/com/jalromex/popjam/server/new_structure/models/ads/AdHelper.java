/*
 * Supplies the ad placement id for the current build and maps custom ad event codes to the event
 * name strings. The placement getters check JCApp.isAmazonBuild() on every call and choose between
 * fixed Amazon and Android ids, so the caller decides whether to use the staging or the production
 * getter.
 */
package com.jalromex.popjam.server.new_structure.models.ads;

import com.jalromex.popjam.JCApp;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/*
 * <p>Ad helper class that holds the ad placement ids and the custom event names used for ads.</p>
 */
public final class AdHelper {

    // Staging Android
    private static final int mAdPlacementIDStagingAndroid = 205;
    // Staging Amazon
    private static final int mAdPlacementIDStagingAmazon = 718;

    // Production Android
    private static final int mAdPlacementIDProductionAndroid = 31569;
    // Production Amazon
    private static final int mAdPlacementIDProductionAmazon = 34499;

    /**
     * Custom event codes run 0 to 12, and each one is a key in EVENT_NAMES; a new code needs a
     * matching map entry, or a lookup for it returns null.
     */
    public final static int CUSTOMEVENTTYPE_HEART = 0;
    public final static int CUSTOMEVENTTYPE_COMMENT = 1;
    public final static int CUSTOMEVENTTYPE_AVATAR = 2;
    public final static int CUSTOMEVENTTYPE_UNHEART = 3;
    public final static int CUSTOMEVENTTYPE_CANVAS = 4;
    public final static int CUSTOMEVENTTYPE_ACTIONBUTTON = 5;
    public final static int CUSTOMEVENTTYPE_VIEW = 6;
    public final static int CUSTOMEVENTTYPE_FOLLOW = 7;
    public final static int CUSTOMEVENTTYPE_UNFOLLOW = 8;
    public final static int CUSTOMEVENTTYPE_STORYSWIPE = 9;
    public final static int CUSTOMEVENTTYPE_VIEW_IMPRESSION = 10;
    public final static int CUSTOMEVENTTYPE_VIEW_VIEWABILITY = 11;
    public final static int CUSTOMEVENTTYPE_VIEW_VIEWABILITY_50_PERCENT = 12;

    /**
     * Action types are separate from the event codes, and EVENT_NAMES does not cover them.
     */
    public final static int ACTIONTYPE_NONE = 0;
    public final static int ACTIONTYPE_FINDOUTMORE = 1;
    public final static int ACTIONTYPE_FOLLOW = 2;
    public final static int ACTIONTYPE_PLAY = 3;
    public final static int ACTIONTYPE_APPINSTALL = 4;

    /**
     * The ImmutableMap builder throws at class initialization if two keys repeat, so every event
     * code must stay distinct; the built map rejects later puts.
     */
    public static final Map<Integer, String> EVENT_NAMES =
            ImmutableMap.<Integer, String>builder().
            put(CUSTOMEVENTTYPE_HEART, "custom.PopJamHeart").
            put(CUSTOMEVENTTYPE_COMMENT, "custom.PopJamComments").
            put(CUSTOMEVENTTYPE_AVATAR, "custom.PopJamAvatar").
            put(CUSTOMEVENTTYPE_UNHEART, "custom.PopJamUnheart").
            put(CUSTOMEVENTTYPE_CANVAS, "custom.PopJamCanvas").
            put(CUSTOMEVENTTYPE_ACTIONBUTTON, "custom.PopJamActionButton").
            put(CUSTOMEVENTTYPE_VIEW, "custom.PopJamAdView").
            put(CUSTOMEVENTTYPE_FOLLOW, "custom.PopJamFollow").
            put(CUSTOMEVENTTYPE_UNFOLLOW, "custom.PopJamUnfollow").
            put(CUSTOMEVENTTYPE_STORYSWIPE, "custom.PopJamStorySwipe").
            put(CUSTOMEVENTTYPE_VIEW_IMPRESSION, "custom.PopJamAdViewImpression").
            put(CUSTOMEVENTTYPE_VIEW_VIEWABILITY, "custom.PopJamAdViewViewability").
            put(CUSTOMEVENTTYPE_VIEW_VIEWABILITY_50_PERCENT, "custom.PopJamAdViewViewabilityFiftyPercent").
            build();

    /**
     * The private constructor prevents instances, since every member is static.
     */
    private AdHelper() {}

	/**
	 * An Amazon build gets 718 and any other build gets 205.
	 */
	public static int getStagingPlacementId() {
        return JCApp.isAmazonBuild() ? mAdPlacementIDStagingAmazon : mAdPlacementIDStagingAndroid;
    }

    /**
     * An Amazon build gets 34499 and any other build gets 31569.
     */
    public static int getProductionPlacementId() {
        return JCApp.isAmazonBuild() ? mAdPlacementIDProductionAmazon : mAdPlacementIDProductionAndroid;
    }
}
