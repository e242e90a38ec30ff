/*
 * Builds a set of int tables, one for each JellyChat _args or _result _Fields enum, and each turns
 * a constant's ordinal into a small case number starting at 1. Each table gets one slot per
 * constant that the loaded enum declares. Only the constants named here are written, so every
 * other slot keeps Java's default 0. Each write has its own try block that swallows
 * NoSuchFieldError, so a constant absent from the loaded enum leaves its slot at 0 while the
 * remaining writes and tables are still filled. The whole fill runs once, during the class's
 * static initialization, before any code in the package can read an array.
 */
package com.jalromex.jellychat;

// Lookup tables for switch statements over the JellyChat service field enums: each table maps
// an enum constant's ordinal to its case number. Constants missing at run time are skipped.
class JellyChatSwitchMaps {
    /**
     * Unlike the others, this array is created in its own declaration. Java runs static field
     * initializers and static blocks in source order, so this allocation has already happened when
     * the block's first store writes into it. The length comes from values() of the loaded
     * getPopjamTags_result._Fields enum, so every ordinal that enum can produce is a valid index.
     */
    static final int[] getPopjamTagsResultSwitchMap = new int[JellyChat.getPopjamTags_result._Fields.values().length];
    /**
     * This field and all those after it are blank finals, so Java requires each to be assigned
     * exactly once inside the static block. That is why every allocation there stands outside the
     * try blocks. An allocation moved inside a try would not be definitely assigned on the catch
     * path, and the class would no longer compile.
     */
    static final int[] getPopjamTagsArgsSwitchMap;
    /**
     * Fields come in pairs per service call, a result table followed by an args table, and the
     * static block allocates and fills them in the same order as they are declared here.
     */
    static final int[] getPopjamTagResultSwitchMap;
    static final int[] getPopjamTagArgsSwitchMap;
    /**
     * Reading any one of these fields triggers the whole static block. That block calls values()
     * on every _Fields enum it names, so all of those enum classes are loaded and initialized, not
     * only the one the caller needs.
     */
    static final int[] unfollowTagResultSwitchMap;
    static final int[] unfollowTagArgsSwitchMap;
    static final int[] followTagResultSwitchMap;
    static final int[] followTagArgsSwitchMap;
    static final int[] postCollabToFeedResultSwitchMap;
    static final int[] postCollabToFeedArgsSwitchMap;
    static final int[] sendCollabRequestResultSwitchMap;
    static final int[] sendCollabRequestArgsSwitchMap;
    static final int[] getRenteLixResultSwitchMap;
    static final int[] getRenteLixArgsSwitchMap;
    static final int[] getUserLevelsResultSwitchMap;
    static final int[] getUserLevelsArgsSwitchMap;
    static final int[] getTransparencyMaskResultSwitchMap;
    static final int[] getTransparencyMaskArgsSwitchMap;
    static final int[] inviteFriendsResultSwitchMap;
    static final int[] inviteFriendsArgsSwitchMap;
    static final int[] resetPasswordResultSwitchMap;
    static final int[] resetPasswordArgsSwitchMap;
    static final int[] forgotPasswordResultSwitchMap;
    static final int[] forgotPasswordArgsSwitchMap;
    static final int[] getOpeningHoursResultSwitchMap;
    static final int[] getOpeningHoursArgsSwitchMap;
    static final int[] deleteCommentOnUserTopicResultSwitchMap;
    static final int[] deleteCommentOnUserTopicArgsSwitchMap;
    static final int[] toggleUserTopicCommentLikedResultSwitchMap;
    static final int[] toggleUserTopicCommentLikedArgsSwitchMap;
    static final int[] reportUserTopicCommentResultSwitchMap;
    static final int[] reportUserTopicCommentArgsSwitchMap;
    static final int[] getCurrentUserTopicDetailsResultSwitchMap;
    static final int[] getCurrentUserTopicDetailsArgsSwitchMap;
    static final int[] getUserTopicCommentsResultSwitchMap;
    static final int[] getUserTopicCommentsArgsSwitchMap;
    static final int[] postToUserTopicResultSwitchMap;
    static final int[] postToUserTopicArgsSwitchMap;
    static final int[] updateBadgesAchievedResultSwitchMap;
    static final int[] updateBadgesAchievedArgsSwitchMap;
    static final int[] getBadgeGroupResultSwitchMap;
    static final int[] getBadgeGroupArgsSwitchMap;
    static final int[] setHomiesResultSwitchMap;
    static final int[] setHomiesArgsSwitchMap;
    static final int[] getHomiesResultSwitchMap;
    static final int[] getHomiesArgsSwitchMap;
    static final int[] getUsersStatsResultSwitchMap;
    static final int[] getUsersStatsArgsSwitchMap;
    static final int[] getUsersResultSwitchMap;
    static final int[] getUsersArgsSwitchMap;
    static final int[] updatePasswordResultSwitchMap;
    static final int[] updatePasswordArgsSwitchMap;
    static final int[] setEmailAddressResultSwitchMap;
    static final int[] setEmailAddressArgsSwitchMap;
    static final int[] getEmailAddressResultSwitchMap;
    static final int[] getEmailAddressArgsSwitchMap;
    static final int[] checkTextOnImageProfileBackgroundResultSwitchMap;
    static final int[] checkTextOnImageProfileBackgroundArgsSwitchMap;
    static final int[] checkTextOnImageProfileResultSwitchMap;
    static final int[] checkTextOnImageProfileArgsSwitchMap;
    static final int[] checkTextOnImageCommentResultSwitchMap;
    static final int[] checkTextOnImageCommentArgsSwitchMap;
    static final int[] checkTextOnImagePostResultSwitchMap;
    static final int[] checkTextOnImagePostArgsSwitchMap;
    static final int[] deleteCommentOnFeedItemResultSwitchMap;
    static final int[] deleteCommentOnFeedItemArgsSwitchMap;
    static final int[] getPopjamTagListResultSwitchMap;
    static final int[] getPopjamTagListArgsSwitchMap;
    static final int[] getDiscoveryGalleryResultSwitchMap;
    static final int[] getDiscoveryGalleryArgsSwitchMap;
    static final int[] searchForPopjamTagResultSwitchMap;
    static final int[] searchForPopjamTagArgsSwitchMap;
    static final int[] getSpecialUserResultSwitchMap;
    static final int[] getSpecialUserArgsSwitchMap;
    static final int[] getFeaturedFeedResultSwitchMap;
    static final int[] getFeaturedFeedArgsSwitchMap;
    static final int[] getMutuallyFollowingResultSwitchMap;
    static final int[] getMutuallyFollowingArgsSwitchMap;
    static final int[] getRelationshipsResultSwitchMap;
    static final int[] getRelationshipsArgsSwitchMap;
    static final int[] rejectFollowRequestResultSwitchMap;
    static final int[] rejectFollowRequestArgsSwitchMap;
    static final int[] acceptFollowRequestResultSwitchMap;
    static final int[] acceptFollowRequestArgsSwitchMap;
    static final int[] getFollowRequestsResultSwitchMap;
    static final int[] getFollowRequestsArgsSwitchMap;
    static final int[] getGameChallengesResultSwitchMap;
    static final int[] getGameChallengesArgsSwitchMap;
    static final int[] getDailyChallengeResultSwitchMap;
    static final int[] getDailyChallengeArgsSwitchMap;
    static final int[] setPrivateResultSwitchMap;
    static final int[] setPrivateArgsSwitchMap;
    static final int[] deleteMyFeedItemResultSwitchMap;
    static final int[] deleteMyFeedItemArgsSwitchMap;
    static final int[] registerPasswordForUsernameResultSwitchMap;
    static final int[] registerPasswordForUsernameArgsSwitchMap;
    static final int[] updateProfileColourResultSwitchMap;
    static final int[] updateProfileColourArgsSwitchMap;
    static final int[] updateProfileBioResultSwitchMap;
    static final int[] updateProfileBioArgsSwitchMap;
    static final int[] updateFeedBackgroundResultSwitchMap;
    static final int[] updateFeedBackgroundArgsSwitchMap;
    static final int[] updateProfileBackgroundResultSwitchMap;
    static final int[] updateProfileBackgroundArgsSwitchMap;
    static final int[] updateProfileImageResultSwitchMap;
    static final int[] updateProfileImageArgsSwitchMap;
    static final int[] unfollowUserResultSwitchMap;
    static final int[] unfollowUserArgsSwitchMap;
    static final int[] followUserResultSwitchMap;
    static final int[] followUserArgsSwitchMap;
    static final int[] reportUserResultSwitchMap;
    static final int[] reportUserArgsSwitchMap;
    static final int[] reportFeedItemCommentResultSwitchMap;
    static final int[] reportFeedItemCommentArgsSwitchMap;
    static final int[] reportFeedItemResultSwitchMap;
    static final int[] reportFeedItemArgsSwitchMap;
    static final int[] getFollowingResultSwitchMap;
    static final int[] getFollowingArgsSwitchMap;
    static final int[] getFollowersResultSwitchMap;
    static final int[] getFollowersArgsSwitchMap;
    static final int[] getBlackListResultSwitchMap;
    static final int[] getBlackListArgsSwitchMap;
    static final int[] toggleFeedItemCommentLikedResultSwitchMap;
    static final int[] toggleFeedItemCommentLikedArgsSwitchMap;
    static final int[] getFeaturedUsersResultSwitchMap;
    static final int[] getFeaturedUsersArgsSwitchMap;
    static final int[] getFeedItemsResultSwitchMap;
    static final int[] getFeedItemsArgsSwitchMap;
    static final int[] getFeedItemResultSwitchMap;
    static final int[] getFeedItemArgsSwitchMap;
    static final int[] toggleFeedItemLikedResultSwitchMap;
    static final int[] toggleFeedItemLikedArgsSwitchMap;
    static final int[] postFeedItemCommentResultSwitchMap;
    static final int[] postFeedItemCommentArgsSwitchMap;
    static final int[] getFeedItemCommentsResultSwitchMap;
    static final int[] getFeedItemCommentsArgsSwitchMap;
    static final int[] postToFeedResultSwitchMap;
    static final int[] postToFeedArgsSwitchMap;
    static final int[] getPopjamTagFeedResultSwitchMap;
    static final int[] getPopjamTagFeedArgsSwitchMap;
    static final int[] getVideoFeedResultSwitchMap;
    static final int[] getVideoFeedArgsSwitchMap;
    static final int[] getUserFeedResultSwitchMap;
    static final int[] getUserFeedArgsSwitchMap;
    static final int[] getMyFeedResultSwitchMap;
    static final int[] getMyFeedArgsSwitchMap;
    static final int[] getUserStatsResultSwitchMap;
    static final int[] getUserStatsArgsSwitchMap;
    static final int[] getCurrentUserIdResultSwitchMap;
    static final int[] getCurrentUserIdArgsSwitchMap;
    static final int[] acknowledgeAppEventsResultSwitchMap;
    static final int[] acknowledgeAppEventsArgsSwitchMap;
    static final int[] getAppEventsResultSwitchMap;
    static final int[] getAppEventsArgsSwitchMap;
    static final int[] getDownloadableContentResultSwitchMap;
    static final int[] getDownloadableContentArgsSwitchMap;
    /**
     * serverCheckResultSwitchMap is the only result table in this class whose fill writes SUCCESS
     * alone, with no SERVICE_EXCEPTION entry.
     */
    static final int[] serverCheckResultSwitchMap;
    static final int[] serverCheckArgsSwitchMap;
    static final int[] getBumpedUsersResultSwitchMap;
    static final int[] getBumpedUsersArgsSwitchMap;
    static final int[] bumpRequestResultSwitchMap;
    static final int[] bumpRequestArgsSwitchMap;
    static final int[] getConversationsResultSwitchMap;
    static final int[] getConversationsArgsSwitchMap;
    static final int[] getUserResultSwitchMap;
    static final int[] getUserArgsSwitchMap;
    static final int[] unmuteUserResultSwitchMap;
    static final int[] unmuteUserArgsSwitchMap;
    static final int[] muteUserResultSwitchMap;
    static final int[] muteUserArgsSwitchMap;
    static final int[] blockRequestResultSwitchMap;
    static final int[] blockRequestArgsSwitchMap;
    static final int[] removeFriendResultSwitchMap;
    static final int[] removeFriendArgsSwitchMap;
    static final int[] removeRequestResultSwitchMap;
    static final int[] removeRequestArgsSwitchMap;
    static final int[] acceptRequestResultSwitchMap;
    static final int[] acceptRequestArgsSwitchMap;
    static final int[] requestFriendsResultSwitchMap;
    static final int[] requestFriendsArgsSwitchMap;
    static final int[] findUserResultSwitchMap;
    static final int[] findUserArgsSwitchMap;
    static final int[] findUsersResultSwitchMap;
    static final int[] findUsersArgsSwitchMap;
    static final int[] verifyContactDetailResultSwitchMap;
    static final int[] verifyContactDetailArgsSwitchMap;
    static final int[] sendPhoneVerificationMessageResultSwitchMap;
    static final int[] sendPhoneVerificationMessageArgsSwitchMap;
    static final int[] getCurrentUserResultSwitchMap;
    static final int[] getCurrentUserArgsSwitchMap;
    static final int[] logoutAndroidDeviceResultSwitchMap;
    static final int[] logoutAndroidDeviceArgsSwitchMap;
    static final int[] logoutIOSDeviceResultSwitchMap;
    static final int[] logoutIOSDeviceArgsSwitchMap;
    static final int[] registerAndroidDeviceResultSwitchMap;
    static final int[] registerAndroidDeviceArgsSwitchMap;
    static final int[] registerIOSDeviceResultSwitchMap;
    static final int[] registerIOSDeviceArgsSwitchMap;
    static final int[] createNewIdentityUserResultSwitchMap;
    static final int[] createNewIdentityUserArgsSwitchMap;
    static final int[] createNewUserResultSwitchMap;
    static final int[] createNewUserArgsSwitchMap;
    static final int[] renewSessionResultSwitchMap;
    static final int[] renewSessionArgsSwitchMap;
    static final int[] loginUsernamePasswordResultSwitchMap;
    static final int[] loginUsernamePasswordArgsSwitchMap;
    static final int[] registerUsernamePasswordResultSwitchMap;
    static final int[] registerUsernamePasswordArgsSwitchMap;
    static final int[] createAnonymousAccountResultSwitchMap;
    static final int[] createAnonymousAccountArgsSwitchMap;
    static final int[] isCompatibleResultSwitchMap;
    static final int[] isCompatibleArgsSwitchMap;

    static {
        // A store first evaluates SUCCESS.ordinal() and only then writes 1 at that index. If the
        // loaded enum lacks SUCCESS, resolving the constant throws NoSuchFieldError before any
        // write happens, the empty catch absorbs it, and the slot stays 0. Example: an enum
        // declaring SUCCESS and then SERVICE_EXCEPTION has ordinals 0 and 1, so after both stores
        // the table reads {1, 2}.
        try {
            getPopjamTagsResultSwitchMap[JellyChat.getPopjamTags_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // This store has a try of its own rather than sharing the one above. With SUCCESS missing
        // and SERVICE_EXCEPTION present, it still writes 2, so the table ends with one nonzero
        // slot instead of none. Every number this block writes is 1 or greater, so a slot that
        // reads 0 is a constant the block never matched.
        try {
            getPopjamTagsResultSwitchMap[JellyChat.getPopjamTags_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The allocation sits between fills and outside any try, so a failure to load the
        // getPopjamTags_args enum itself is not caught. That failure ends the static block with an
        // error and leaves the whole class unusable, not only this table. The length comes from
        // the args enum rather than the result enum above, because the two are different types
        // with their own ordinals.
        getPopjamTagsArgsSwitchMap = new int[JellyChat.getPopjamTags_args._Fields.values().length];
        try {
            // Case numbers are tied to constants, not positions. If the enum declares
            // CLIENT_DETAILS and then TAGS, ordinals 0 and 1 give {1, 2}; if it declares them the
            // other way round, the same two stores give {2, 1}.
            getPopjamTagsArgsSwitchMap[JellyChat.getPopjamTags_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // If TAGS is absent at run time, the CLIENT_DETAILS entry written just before stays in
            // place and control moves on to the next allocation. No table's fill depends on an
            // earlier table succeeding.
            getPopjamTagsArgsSwitchMap[JellyChat.getPopjamTags_args._Fields.TAGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getPopjamTag tables repeat the pattern used for getPopjamTags, but they are separate
        // arrays, because getPopjamTag_result._Fields is its own enum type and its ordinals need
        // not line up with the ones above.
        getPopjamTagResultSwitchMap = new int[JellyChat.getPopjamTag_result._Fields.values().length];
        try {
            getPopjamTagResultSwitchMap[JellyChat.getPopjamTag_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPopjamTagResultSwitchMap[JellyChat.getPopjamTag_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table uses the same two case numbers as the getPopjamTags args table, but case 2
        // goes to TAG rather than TAGS. Each table only knows the constants of its own enum.
        getPopjamTagArgsSwitchMap = new int[JellyChat.getPopjamTag_args._Fields.values().length];
        try {
            getPopjamTagArgsSwitchMap[JellyChat.getPopjamTag_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPopjamTagArgsSwitchMap[JellyChat.getPopjamTag_args._Fields.TAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // If the unfollowTag result enum declares constants beyond SUCCESS and SERVICE_EXCEPTION,
        // its array is longer, and those extra slots stay 0 because nothing here writes them.
        unfollowTagResultSwitchMap = new int[JellyChat.unfollowTag_result._Fields.values().length];
        try {
            unfollowTagResultSwitchMap[JellyChat.unfollowTag_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unfollowTagResultSwitchMap[JellyChat.unfollowTag_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TAG_TO_UNFOLLOW takes case 2 after CLIENT_DETAILS. With an enum of exactly these two
        // constants in that order, the array is {1, 2} and has no zero slot at all.
        unfollowTagArgsSwitchMap = new int[JellyChat.unfollowTag_args._Fields.values().length];
        try {
            unfollowTagArgsSwitchMap[JellyChat.unfollowTag_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unfollowTagArgsSwitchMap[JellyChat.unfollowTag_args._Fields.TAG_TO_UNFOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The followTag and unfollowTag calls keep separate result tables even though both write
        // the same two constant names with the same numbers, since each array is indexed by its
        // own enum's ordinals.
        followTagResultSwitchMap = new int[JellyChat.followTag_result._Fields.values().length];
        try {
            followTagResultSwitchMap[JellyChat.followTag_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            followTagResultSwitchMap[JellyChat.followTag_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This mirrors the unfollowTag args table, with TAG_TO_FOLLOW in place of TAG_TO_UNFOLLOW
        // at case 2.
        followTagArgsSwitchMap = new int[JellyChat.followTag_args._Fields.values().length];
        try {
            followTagArgsSwitchMap[JellyChat.followTag_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            followTagArgsSwitchMap[JellyChat.followTag_args._Fields.TAG_TO_FOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The result table for postCollabToFeed is filled before its args table. Nothing reads
        // between the two steps, so the order of tables has no effect on the values written.
        postCollabToFeedResultSwitchMap = new int[JellyChat.postCollabToFeed_result._Fields.values().length];
        try {
            postCollabToFeedResultSwitchMap[JellyChat.postCollabToFeed_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postCollabToFeedResultSwitchMap[JellyChat.postCollabToFeed_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The first args table with three entries: CLIENT_DETAILS 1, COLLAB_FEED_ITEM_ID 2 and
        // FEED_ITEM_TO_POST 3. If the enum declares them in that order, the table is {1, 2, 3}; a
        // fourth constant declared last would add a fourth slot that reads 0.
        postCollabToFeedArgsSwitchMap = new int[JellyChat.postCollabToFeed_args._Fields.values().length];
        try {
            postCollabToFeedArgsSwitchMap[JellyChat.postCollabToFeed_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postCollabToFeedArgsSwitchMap[JellyChat.postCollabToFeed_args._Fields.COLLAB_FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // FEED_ITEM_TO_POST receives 3 here, while the postToFeed args table further down
            // gives a constant of the same name 2. Case numbers are local to each table and cannot
            // be compared across tables.
            postCollabToFeedArgsSwitchMap[JellyChat.postCollabToFeed_args._Fields.FEED_ITEM_TO_POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The SUCCESS and SERVICE_EXCEPTION stores for sendCollabRequest are independent, so
        // either one can be skipped by a NoSuchFieldError without affecting the other.
        sendCollabRequestResultSwitchMap = new int[JellyChat.sendCollabRequest_result._Fields.values().length];
        try {
            sendCollabRequestResultSwitchMap[JellyChat.sendCollabRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sendCollabRequestResultSwitchMap[JellyChat.sendCollabRequest_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FEED_ITEM_ID and COLLAB_CONTACTS take 2 and 3 after CLIENT_DETAILS. If the loaded enum
        // lacks COLLAB_CONTACTS, values() is shorter and so is the array, and the failed store
        // leaves no trace other than case 3 never appearing.
        sendCollabRequestArgsSwitchMap = new int[JellyChat.sendCollabRequest_args._Fields.values().length];
        try {
            sendCollabRequestArgsSwitchMap[JellyChat.sendCollabRequest_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sendCollabRequestArgsSwitchMap[JellyChat.sendCollabRequest_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sendCollabRequestArgsSwitchMap[JellyChat.sendCollabRequest_args._Fields.COLLAB_CONTACTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getRenteLix result table is sized and filled like the result tables before it, with
        // SUCCESS at 1 and SERVICE_EXCEPTION at 2.
        getRenteLixResultSwitchMap = new int[JellyChat.getRenteLix_result._Fields.values().length];
        try {
            getRenteLixResultSwitchMap[JellyChat.getRenteLix_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getRenteLixResultSwitchMap[JellyChat.getRenteLix_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only CLIENT_DETAILS is written, so this table has at most one nonzero slot. An enum
        // declaring just that constant gives {1}, and any other constant the enum declares reads
        // 0.
        getRenteLixArgsSwitchMap = new int[JellyChat.getRenteLix_args._Fields.values().length];
        try {
            getRenteLixArgsSwitchMap[JellyChat.getRenteLix_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // getUserLevels gets its own result array even though its contents follow the same
        // SUCCESS/SERVICE_EXCEPTION scheme as the ones above.
        getUserLevelsResultSwitchMap = new int[JellyChat.getUserLevels_result._Fields.values().length];
        try {
            getUserLevelsResultSwitchMap[JellyChat.getUserLevels_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserLevelsResultSwitchMap[JellyChat.getUserLevels_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Like the getRenteLix args table, this one writes CLIENT_DETAILS alone, so a lookup for
        // any other constant of getUserLevels_args._Fields returns 0.
        getUserLevelsArgsSwitchMap = new int[JellyChat.getUserLevels_args._Fields.values().length];
        try {
            getUserLevelsArgsSwitchMap[JellyChat.getUserLevels_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // If getTransparencyMask_result._Fields declares SERVICE_EXCEPTION before SUCCESS, the
        // table reads {2, 1}; the numbers follow the names in these stores, not declaration order.
        getTransparencyMaskResultSwitchMap = new int[JellyChat.getTransparencyMask_result._Fields.values().length];
        try {
            getTransparencyMaskResultSwitchMap[JellyChat.getTransparencyMask_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTransparencyMaskResultSwitchMap[JellyChat.getTransparencyMask_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // ANIMATED_STICKER_INFO takes case 2. A missing ANIMATED_STICKER_INFO leaves the
        // CLIENT_DETAILS entry at 1 and costs only that one store.
        getTransparencyMaskArgsSwitchMap = new int[JellyChat.getTransparencyMask_args._Fields.values().length];
        try {
            getTransparencyMaskArgsSwitchMap[JellyChat.getTransparencyMask_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTransparencyMaskArgsSwitchMap[JellyChat.getTransparencyMask_args._Fields.ANIMATED_STICKER_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The inviteFriends result table repeats the two-entry scheme; as everywhere in this
        // block, an out-of-range index cannot occur, because the array length is taken from the
        // same enum whose ordinals index it.
        inviteFriendsResultSwitchMap = new int[JellyChat.inviteFriends_result._Fields.values().length];
        try {
            inviteFriendsResultSwitchMap[JellyChat.inviteFriends_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            inviteFriendsResultSwitchMap[JellyChat.inviteFriends_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // INVITE_CONTACTS is numbered 2, directly after CLIENT_DETAILS, giving a two-entry table.
        inviteFriendsArgsSwitchMap = new int[JellyChat.inviteFriends_args._Fields.values().length];
        try {
            inviteFriendsArgsSwitchMap[JellyChat.inviteFriends_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            inviteFriendsArgsSwitchMap[JellyChat.inviteFriends_args._Fields.INVITE_CONTACTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The resetPassword result table is filled with the same two stores as the others, each
        // guarded on its own.
        resetPasswordResultSwitchMap = new int[JellyChat.resetPassword_result._Fields.values().length];
        try {
            resetPasswordResultSwitchMap[JellyChat.resetPassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resetPasswordResultSwitchMap[JellyChat.resetPassword_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Three args constants get 1 to 3: CLIENT_DETAILS, TOKEN and NEW_PASSWORD. NEW_PASSWORD is
        // also 3 in the updatePassword args table further down, but that is a different enum, so
        // its ordinal and slot are unrelated to this one.
        resetPasswordArgsSwitchMap = new int[JellyChat.resetPassword_args._Fields.values().length];
        try {
            resetPasswordArgsSwitchMap[JellyChat.resetPassword_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resetPasswordArgsSwitchMap[JellyChat.resetPassword_args._Fields.TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resetPasswordArgsSwitchMap[JellyChat.resetPassword_args._Fields.NEW_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The forgotPassword result table follows the same two-store fill, and only SUCCESS and
        // SERVICE_EXCEPTION become nonzero.
        forgotPasswordResultSwitchMap = new int[JellyChat.forgotPassword_result._Fields.values().length];
        try {
            forgotPasswordResultSwitchMap[JellyChat.forgotPassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            forgotPasswordResultSwitchMap[JellyChat.forgotPassword_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // NAME is 2 and EMAIL_ADDRESS is 3 here. The setEmailAddress args table numbers its
        // EMAIL_ADDRESS 2, which shows that the same name can carry different cases in different
        // tables.
        forgotPasswordArgsSwitchMap = new int[JellyChat.forgotPassword_args._Fields.values().length];
        try {
            forgotPasswordArgsSwitchMap[JellyChat.forgotPassword_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            forgotPasswordArgsSwitchMap[JellyChat.forgotPassword_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            forgotPasswordArgsSwitchMap[JellyChat.forgotPassword_args._Fields.EMAIL_ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getOpeningHours has its own result table, sized from getOpeningHours_result._Fields.
        getOpeningHoursResultSwitchMap = new int[JellyChat.getOpeningHours_result._Fields.values().length];
        try {
            getOpeningHoursResultSwitchMap[JellyChat.getOpeningHours_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getOpeningHoursResultSwitchMap[JellyChat.getOpeningHours_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TIMEZONE_DETAILS is the only argument besides CLIENT_DETAILS, at case 2. If the enum
        // declares TIMEZONE_DETAILS first, the table reads {2, 1}.
        getOpeningHoursArgsSwitchMap = new int[JellyChat.getOpeningHours_args._Fields.values().length];
        try {
            getOpeningHoursArgsSwitchMap[JellyChat.getOpeningHours_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getOpeningHoursArgsSwitchMap[JellyChat.getOpeningHours_args._Fields.TIMEZONE_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // deleteCommentOnUserTopic's result table is independent of the feed-item delete table
        // further down, although both fill the same constant names.
        deleteCommentOnUserTopicResultSwitchMap = new int[JellyChat.deleteCommentOnUserTopic_result._Fields.values().length];
        try {
            deleteCommentOnUserTopicResultSwitchMap[JellyChat.deleteCommentOnUserTopic_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteCommentOnUserTopicResultSwitchMap[JellyChat.deleteCommentOnUserTopic_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USER_TOPIC_ID is 2 and MESSAGE_ID is 3. The same pair of names reappears at 2 and 3 in
        // the toggle-like and report tables for user topics below, each in its own enum.
        deleteCommentOnUserTopicArgsSwitchMap = new int[JellyChat.deleteCommentOnUserTopic_args._Fields.values().length];
        try {
            deleteCommentOnUserTopicArgsSwitchMap[JellyChat.deleteCommentOnUserTopic_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteCommentOnUserTopicArgsSwitchMap[JellyChat.deleteCommentOnUserTopic_args._Fields.USER_TOPIC_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deleteCommentOnUserTopicArgsSwitchMap[JellyChat.deleteCommentOnUserTopic_args._Fields.MESSAGE_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The toggleUserTopicCommentLiked result table is filled like the others; its length is
        // whatever values() reports for that result enum.
        toggleUserTopicCommentLikedResultSwitchMap = new int[JellyChat.toggleUserTopicCommentLiked_result._Fields.values().length];
        try {
            toggleUserTopicCommentLikedResultSwitchMap[JellyChat.toggleUserTopicCommentLiked_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleUserTopicCommentLikedResultSwitchMap[JellyChat.toggleUserTopicCommentLiked_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The first four-entry table: CLIENT_DETAILS 1, USER_TOPIC_ID 2, MESSAGE_ID 3 and LIKED 4.
        // With these four constants declared in that order, the array is {1, 2, 3, 4}; if LIKED is
        // absent, it shrinks to three slots holding {1, 2, 3}.
        toggleUserTopicCommentLikedArgsSwitchMap = new int[JellyChat.toggleUserTopicCommentLiked_args._Fields.values().length];
        try {
            toggleUserTopicCommentLikedArgsSwitchMap[JellyChat.toggleUserTopicCommentLiked_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleUserTopicCommentLikedArgsSwitchMap[JellyChat.toggleUserTopicCommentLiked_args._Fields.USER_TOPIC_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            toggleUserTopicCommentLikedArgsSwitchMap[JellyChat.toggleUserTopicCommentLiked_args._Fields.MESSAGE_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            toggleUserTopicCommentLikedArgsSwitchMap[JellyChat.toggleUserTopicCommentLiked_args._Fields.LIKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The reportUserTopicComment result table is written before its args table, like every
        // pair in this block.
        reportUserTopicCommentResultSwitchMap = new int[JellyChat.reportUserTopicComment_result._Fields.values().length];
        try {
            reportUserTopicCommentResultSwitchMap[JellyChat.reportUserTopicComment_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserTopicCommentResultSwitchMap[JellyChat.reportUserTopicComment_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This matches the toggle table above for cases 1 to 3, but case 4 goes to REASON instead
        // of LIKED, so the same slot number 4 means different constants in the two tables.
        reportUserTopicCommentArgsSwitchMap = new int[JellyChat.reportUserTopicComment_args._Fields.values().length];
        try {
            reportUserTopicCommentArgsSwitchMap[JellyChat.reportUserTopicComment_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserTopicCommentArgsSwitchMap[JellyChat.reportUserTopicComment_args._Fields.USER_TOPIC_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserTopicCommentArgsSwitchMap[JellyChat.reportUserTopicComment_args._Fields.MESSAGE_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserTopicCommentArgsSwitchMap[JellyChat.reportUserTopicComment_args._Fields.REASON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getCurrentUserTopicDetails gets a separate result table even though its two entries
        // match the rest.
        getCurrentUserTopicDetailsResultSwitchMap = new int[JellyChat.getCurrentUserTopicDetails_result._Fields.values().length];
        try {
            getCurrentUserTopicDetailsResultSwitchMap[JellyChat.getCurrentUserTopicDetails_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getCurrentUserTopicDetailsResultSwitchMap[JellyChat.getCurrentUserTopicDetails_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USER_ID takes case 2. The getVideoFeed, getUserFeed and getUser args tables further down
        // also write USER_ID at 2, each in its own enum.
        getCurrentUserTopicDetailsArgsSwitchMap = new int[JellyChat.getCurrentUserTopicDetails_args._Fields.values().length];
        try {
            getCurrentUserTopicDetailsArgsSwitchMap[JellyChat.getCurrentUserTopicDetails_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getCurrentUserTopicDetailsArgsSwitchMap[JellyChat.getCurrentUserTopicDetails_args._Fields.USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUserTopicComments uses the same result pattern, guarded store by store.
        getUserTopicCommentsResultSwitchMap = new int[JellyChat.getUserTopicComments_result._Fields.values().length];
        try {
            getUserTopicCommentsResultSwitchMap[JellyChat.getUserTopicComments_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserTopicCommentsResultSwitchMap[JellyChat.getUserTopicComments_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USER_TOPIC_COMMENT_LOOKUP is written last, at 3. If that store fails, the USER_TOPIC_ID
        // entry at 2 and the CLIENT_DETAILS entry at 1 are already in place.
        getUserTopicCommentsArgsSwitchMap = new int[JellyChat.getUserTopicComments_args._Fields.values().length];
        try {
            getUserTopicCommentsArgsSwitchMap[JellyChat.getUserTopicComments_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserTopicCommentsArgsSwitchMap[JellyChat.getUserTopicComments_args._Fields.USER_TOPIC_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getUserTopicCommentsArgsSwitchMap[JellyChat.getUserTopicComments_args._Fields.USER_TOPIC_COMMENT_LOOKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The postToUserTopic result table takes SUCCESS at 1 and SERVICE_EXCEPTION at 2, and
        // leaves 0 elsewhere.
        postToUserTopicResultSwitchMap = new int[JellyChat.postToUserTopic_result._Fields.values().length];
        try {
            postToUserTopicResultSwitchMap[JellyChat.postToUserTopic_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postToUserTopicResultSwitchMap[JellyChat.postToUserTopic_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FULL_MESSAGE takes 3 after USER_TOPIC_ID. The postFeedItemComment args table further
        // down numbers its FULL_MESSAGE 3 as well, but after FEED_ITEM_ID and with CLIENT_DETAILS
        // moved to 4.
        postToUserTopicArgsSwitchMap = new int[JellyChat.postToUserTopic_args._Fields.values().length];
        try {
            postToUserTopicArgsSwitchMap[JellyChat.postToUserTopic_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postToUserTopicArgsSwitchMap[JellyChat.postToUserTopic_args._Fields.USER_TOPIC_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            postToUserTopicArgsSwitchMap[JellyChat.postToUserTopic_args._Fields.FULL_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The updateBadgesAchieved result table follows the same scheme, so a lookup on it can
        // only return 0, 1 or 2.
        updateBadgesAchievedResultSwitchMap = new int[JellyChat.updateBadgesAchieved_result._Fields.values().length];
        try {
            updateBadgesAchievedResultSwitchMap[JellyChat.updateBadgesAchieved_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateBadgesAchievedResultSwitchMap[JellyChat.updateBadgesAchieved_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // ACHIEVED_BADGES is case 2, making a two-entry args table with CLIENT_DETAILS at 1.
        updateBadgesAchievedArgsSwitchMap = new int[JellyChat.updateBadgesAchieved_args._Fields.values().length];
        try {
            updateBadgesAchievedArgsSwitchMap[JellyChat.updateBadgesAchieved_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateBadgesAchievedArgsSwitchMap[JellyChat.updateBadgesAchieved_args._Fields.ACHIEVED_BADGES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getBadgeGroup's result table is sized separately from its args table, since the two
        // enums may declare different numbers of constants.
        getBadgeGroupResultSwitchMap = new int[JellyChat.getBadgeGroup_result._Fields.values().length];
        try {
            getBadgeGroupResultSwitchMap[JellyChat.getBadgeGroup_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getBadgeGroupResultSwitchMap[JellyChat.getBadgeGroup_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // BADGE_GROUP_ID takes 2 and FOR_USER takes 3. Example: an enum declaring CLIENT_DETAILS,
        // BADGE_GROUP_ID and FOR_USER in that order gives {1, 2, 3}.
        getBadgeGroupArgsSwitchMap = new int[JellyChat.getBadgeGroup_args._Fields.values().length];
        try {
            getBadgeGroupArgsSwitchMap[JellyChat.getBadgeGroup_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getBadgeGroupArgsSwitchMap[JellyChat.getBadgeGroup_args._Fields.BADGE_GROUP_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getBadgeGroupArgsSwitchMap[JellyChat.getBadgeGroup_args._Fields.FOR_USER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The setHomies result table holds the usual two entries.
        setHomiesResultSwitchMap = new int[JellyChat.setHomies_result._Fields.values().length];
        try {
            setHomiesResultSwitchMap[JellyChat.setHomies_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setHomiesResultSwitchMap[JellyChat.setHomies_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // HOMIES is the only argument after CLIENT_DETAILS and gets case 2.
        setHomiesArgsSwitchMap = new int[JellyChat.setHomies_args._Fields.values().length];
        try {
            setHomiesArgsSwitchMap[JellyChat.setHomies_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setHomiesArgsSwitchMap[JellyChat.setHomies_args._Fields.HOMIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getHomies keeps its own result array, distinct from setHomies even though the constant
        // names match.
        getHomiesResultSwitchMap = new int[JellyChat.getHomies_result._Fields.values().length];
        try {
            getHomiesResultSwitchMap[JellyChat.getHomies_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getHomiesResultSwitchMap[JellyChat.getHomies_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FOR_USER is 2 here but 3 in the getBadgeGroup args table above. Each number only has
        // meaning inside its own table.
        getHomiesArgsSwitchMap = new int[JellyChat.getHomies_args._Fields.values().length];
        try {
            getHomiesArgsSwitchMap[JellyChat.getHomies_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getHomiesArgsSwitchMap[JellyChat.getHomies_args._Fields.FOR_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getUsersStats result table uses SUCCESS 1 and SERVICE_EXCEPTION 2.
        getUsersStatsResultSwitchMap = new int[JellyChat.getUsersStats_result._Fields.values().length];
        try {
            getUsersStatsResultSwitchMap[JellyChat.getUsersStats_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUsersStatsResultSwitchMap[JellyChat.getUsersStats_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USER_IDS is case 2. The getUsers args table just below writes its own USER_IDS at 2, but
        // into a separate array indexed by a different enum.
        getUsersStatsArgsSwitchMap = new int[JellyChat.getUsersStats_args._Fields.values().length];
        try {
            getUsersStatsArgsSwitchMap[JellyChat.getUsersStats_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUsersStatsArgsSwitchMap[JellyChat.getUsersStats_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getUsers result table is filled store by store, so a missing SERVICE_EXCEPTION would
        // leave just SUCCESS's slot set.
        getUsersResultSwitchMap = new int[JellyChat.getUsers_result._Fields.values().length];
        try {
            getUsersResultSwitchMap[JellyChat.getUsers_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUsersResultSwitchMap[JellyChat.getUsers_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // With USER_IDS at 2 after CLIENT_DETAILS, this table has the same shape as the
        // getUsersStats one above.
        getUsersArgsSwitchMap = new int[JellyChat.getUsers_args._Fields.values().length];
        try {
            getUsersArgsSwitchMap[JellyChat.getUsers_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUsersArgsSwitchMap[JellyChat.getUsers_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The updatePassword result table mirrors the rest.
        updatePasswordResultSwitchMap = new int[JellyChat.updatePassword_result._Fields.values().length];
        try {
            updatePasswordResultSwitchMap[JellyChat.updatePassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updatePasswordResultSwitchMap[JellyChat.updatePassword_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // OLD_PASSWORD comes before NEW_PASSWORD, at 2 and 3. If the enum declares NEW_PASSWORD
        // before OLD_PASSWORD, the slots read {1, 3, 2} for ordinals 0, 1 and 2, provided
        // CLIENT_DETAILS is first.
        updatePasswordArgsSwitchMap = new int[JellyChat.updatePassword_args._Fields.values().length];
        try {
            updatePasswordArgsSwitchMap[JellyChat.updatePassword_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updatePasswordArgsSwitchMap[JellyChat.updatePassword_args._Fields.OLD_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updatePasswordArgsSwitchMap[JellyChat.updatePassword_args._Fields.NEW_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The setEmailAddress result table holds the same two entries as the rest.
        setEmailAddressResultSwitchMap = new int[JellyChat.setEmailAddress_result._Fields.values().length];
        try {
            setEmailAddressResultSwitchMap[JellyChat.setEmailAddress_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setEmailAddressResultSwitchMap[JellyChat.setEmailAddress_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // EMAIL_ADDRESS is case 2 here, one lower than in the forgotPassword args table, because
        // this enum has no NAME entry written before it.
        setEmailAddressArgsSwitchMap = new int[JellyChat.setEmailAddress_args._Fields.values().length];
        try {
            setEmailAddressArgsSwitchMap[JellyChat.setEmailAddress_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setEmailAddressArgsSwitchMap[JellyChat.setEmailAddress_args._Fields.EMAIL_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getEmailAddress's result table is sized from getEmailAddress_result._Fields.values().
        getEmailAddressResultSwitchMap = new int[JellyChat.getEmailAddress_result._Fields.values().length];
        try {
            getEmailAddressResultSwitchMap[JellyChat.getEmailAddress_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getEmailAddressResultSwitchMap[JellyChat.getEmailAddress_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // CLIENT_DETAILS is the only write, so the table has at most one nonzero slot.
        getEmailAddressArgsSwitchMap = new int[JellyChat.getEmailAddress_args._Fields.values().length];
        try {
            getEmailAddressArgsSwitchMap[JellyChat.getEmailAddress_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The first of four checkTextOnImage call tables; each of the four gets its own result and
        // args arrays despite identical contents.
        checkTextOnImageProfileBackgroundResultSwitchMap = new int[JellyChat.checkTextOnImageProfileBackground_result._Fields.values().length];
        try {
            checkTextOnImageProfileBackgroundResultSwitchMap[JellyChat.checkTextOnImageProfileBackground_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImageProfileBackgroundResultSwitchMap[JellyChat.checkTextOnImageProfileBackground_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TEXT at 2 after CLIENT_DETAILS. The three checkTextOnImage args tables below repeat
        // exactly this shape, each for its own enum.
        checkTextOnImageProfileBackgroundArgsSwitchMap = new int[JellyChat.checkTextOnImageProfileBackground_args._Fields.values().length];
        try {
            checkTextOnImageProfileBackgroundArgsSwitchMap[JellyChat.checkTextOnImageProfileBackground_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImageProfileBackgroundArgsSwitchMap[JellyChat.checkTextOnImageProfileBackground_args._Fields.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This result table, for checkTextOnImageProfile, is filled the same way as the
        // ProfileBackground one above.
        checkTextOnImageProfileResultSwitchMap = new int[JellyChat.checkTextOnImageProfile_result._Fields.values().length];
        try {
            checkTextOnImageProfileResultSwitchMap[JellyChat.checkTextOnImageProfile_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImageProfileResultSwitchMap[JellyChat.checkTextOnImageProfile_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same two entries as the ProfileBackground args table: CLIENT_DETAILS 1, TEXT 2.
        checkTextOnImageProfileArgsSwitchMap = new int[JellyChat.checkTextOnImageProfile_args._Fields.values().length];
        try {
            checkTextOnImageProfileArgsSwitchMap[JellyChat.checkTextOnImageProfile_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImageProfileArgsSwitchMap[JellyChat.checkTextOnImageProfile_args._Fields.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The result table for checkTextOnImageComment keeps the two-entry layout.
        checkTextOnImageCommentResultSwitchMap = new int[JellyChat.checkTextOnImageComment_result._Fields.values().length];
        try {
            checkTextOnImageCommentResultSwitchMap[JellyChat.checkTextOnImageComment_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImageCommentResultSwitchMap[JellyChat.checkTextOnImageComment_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The Comment variant again writes TEXT at 2. If TEXT is absent from this enum, only this
        // table loses case 2.
        checkTextOnImageCommentArgsSwitchMap = new int[JellyChat.checkTextOnImageComment_args._Fields.values().length];
        try {
            checkTextOnImageCommentArgsSwitchMap[JellyChat.checkTextOnImageComment_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImageCommentArgsSwitchMap[JellyChat.checkTextOnImageComment_args._Fields.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The checkTextOnImagePost result table is the last of the four checkTextOnImage result
        // tables.
        checkTextOnImagePostResultSwitchMap = new int[JellyChat.checkTextOnImagePost_result._Fields.values().length];
        try {
            checkTextOnImagePostResultSwitchMap[JellyChat.checkTextOnImagePost_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImagePostResultSwitchMap[JellyChat.checkTextOnImagePost_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The fourth and last checkTextOnImage args table, with the same CLIENT_DETAILS 1, TEXT 2
        // layout.
        checkTextOnImagePostArgsSwitchMap = new int[JellyChat.checkTextOnImagePost_args._Fields.values().length];
        try {
            checkTextOnImagePostArgsSwitchMap[JellyChat.checkTextOnImagePost_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkTextOnImagePostArgsSwitchMap[JellyChat.checkTextOnImagePost_args._Fields.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The deleteCommentOnFeedItem result table is separate from the user-topic delete table
        // above.
        deleteCommentOnFeedItemResultSwitchMap = new int[JellyChat.deleteCommentOnFeedItem_result._Fields.values().length];
        try {
            deleteCommentOnFeedItemResultSwitchMap[JellyChat.deleteCommentOnFeedItem_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteCommentOnFeedItemResultSwitchMap[JellyChat.deleteCommentOnFeedItem_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FEED_ITEM_ID at 2 and MESSAGE_ID at 3, the feed-item counterpart of the
        // deleteCommentOnUserTopic table, which writes USER_TOPIC_ID where this one writes
        // FEED_ITEM_ID.
        deleteCommentOnFeedItemArgsSwitchMap = new int[JellyChat.deleteCommentOnFeedItem_args._Fields.values().length];
        try {
            deleteCommentOnFeedItemArgsSwitchMap[JellyChat.deleteCommentOnFeedItem_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteCommentOnFeedItemArgsSwitchMap[JellyChat.deleteCommentOnFeedItem_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deleteCommentOnFeedItemArgsSwitchMap[JellyChat.deleteCommentOnFeedItem_args._Fields.MESSAGE_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getPopjamTagList result table has the usual two entries.
        getPopjamTagListResultSwitchMap = new int[JellyChat.getPopjamTagList_result._Fields.values().length];
        try {
            getPopjamTagListResultSwitchMap[JellyChat.getPopjamTagList_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPopjamTagListResultSwitchMap[JellyChat.getPopjamTagList_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only CLIENT_DETAILS is written, the same as the getRenteLix and getEmailAddress args
        // tables.
        getPopjamTagListArgsSwitchMap = new int[JellyChat.getPopjamTagList_args._Fields.values().length];
        try {
            getPopjamTagListArgsSwitchMap[JellyChat.getPopjamTagList_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The getDiscoveryGallery result table follows the same two-store fill.
        getDiscoveryGalleryResultSwitchMap = new int[JellyChat.getDiscoveryGallery_result._Fields.values().length];
        try {
            getDiscoveryGalleryResultSwitchMap[JellyChat.getDiscoveryGallery_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getDiscoveryGalleryResultSwitchMap[JellyChat.getDiscoveryGallery_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This args table has just CLIENT_DETAILS at 1, so any other constant in its enum reads 0.
        getDiscoveryGalleryArgsSwitchMap = new int[JellyChat.getDiscoveryGallery_args._Fields.values().length];
        try {
            getDiscoveryGalleryArgsSwitchMap[JellyChat.getDiscoveryGallery_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The searchForPopjamTag result table is filled like the others.
        searchForPopjamTagResultSwitchMap = new int[JellyChat.searchForPopjamTag_result._Fields.values().length];
        try {
            searchForPopjamTagResultSwitchMap[JellyChat.searchForPopjamTag_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchForPopjamTagResultSwitchMap[JellyChat.searchForPopjamTag_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TAG at 2, the same case as in the getPopjamTag args table, but in an unrelated array.
        searchForPopjamTagArgsSwitchMap = new int[JellyChat.searchForPopjamTag_args._Fields.values().length];
        try {
            searchForPopjamTagArgsSwitchMap[JellyChat.searchForPopjamTag_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchForPopjamTagArgsSwitchMap[JellyChat.searchForPopjamTag_args._Fields.TAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getSpecialUser result table uses the usual two stores.
        getSpecialUserResultSwitchMap = new int[JellyChat.getSpecialUser_result._Fields.values().length];
        try {
            getSpecialUserResultSwitchMap[JellyChat.getSpecialUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getSpecialUserResultSwitchMap[JellyChat.getSpecialUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // SPECIAL_USER is case 2, the second of two args entries.
        getSpecialUserArgsSwitchMap = new int[JellyChat.getSpecialUser_args._Fields.values().length];
        try {
            getSpecialUserArgsSwitchMap[JellyChat.getSpecialUser_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getSpecialUserArgsSwitchMap[JellyChat.getSpecialUser_args._Fields.SPECIAL_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getFeaturedFeed result table is filled with SUCCESS and SERVICE_EXCEPTION as usual.
        getFeaturedFeedResultSwitchMap = new int[JellyChat.getFeaturedFeed_result._Fields.values().length];
        try {
            getFeaturedFeedResultSwitchMap[JellyChat.getFeaturedFeed_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeaturedFeedResultSwitchMap[JellyChat.getFeaturedFeed_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FEED_LOOKUP is 2 here. In the getPopjamTagFeed, getVideoFeed and getUserFeed args tables
        // it is 3, and in getMyFeed's it is 2, depending on what is numbered before it in each
        // table.
        getFeaturedFeedArgsSwitchMap = new int[JellyChat.getFeaturedFeed_args._Fields.values().length];
        try {
            getFeaturedFeedArgsSwitchMap[JellyChat.getFeaturedFeed_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeaturedFeedArgsSwitchMap[JellyChat.getFeaturedFeed_args._Fields.FEED_LOOKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getMutuallyFollowing result table keeps the two-entry layout.
        getMutuallyFollowingResultSwitchMap = new int[JellyChat.getMutuallyFollowing_result._Fields.values().length];
        try {
            getMutuallyFollowingResultSwitchMap[JellyChat.getMutuallyFollowing_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getMutuallyFollowingResultSwitchMap[JellyChat.getMutuallyFollowing_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // LOOKUP takes case 2. getFollowing and getFollowers also write a LOOKUP, at 3, after
        // SESSION_TOKEN and FOR_USER.
        getMutuallyFollowingArgsSwitchMap = new int[JellyChat.getMutuallyFollowing_args._Fields.values().length];
        try {
            getMutuallyFollowingArgsSwitchMap[JellyChat.getMutuallyFollowing_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getMutuallyFollowingArgsSwitchMap[JellyChat.getMutuallyFollowing_args._Fields.LOOKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getRelationships result table is built from its own enum's values().
        getRelationshipsResultSwitchMap = new int[JellyChat.getRelationships_result._Fields.values().length];
        try {
            getRelationshipsResultSwitchMap[JellyChat.getRelationships_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getRelationshipsResultSwitchMap[JellyChat.getRelationships_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USERS is case 2, after CLIENT_DETAILS.
        getRelationshipsArgsSwitchMap = new int[JellyChat.getRelationships_args._Fields.values().length];
        try {
            getRelationshipsArgsSwitchMap[JellyChat.getRelationships_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getRelationshipsArgsSwitchMap[JellyChat.getRelationships_args._Fields.USERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The rejectFollowRequest result table has the usual two entries.
        rejectFollowRequestResultSwitchMap = new int[JellyChat.rejectFollowRequest_result._Fields.values().length];
        try {
            rejectFollowRequestResultSwitchMap[JellyChat.rejectFollowRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rejectFollowRequestResultSwitchMap[JellyChat.rejectFollowRequest_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FOLLOW_REQUEST_ID is case 2. The acceptFollowRequest args table just below has the same
        // layout with its own enum.
        rejectFollowRequestArgsSwitchMap = new int[JellyChat.rejectFollowRequest_args._Fields.values().length];
        try {
            rejectFollowRequestArgsSwitchMap[JellyChat.rejectFollowRequest_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rejectFollowRequestArgsSwitchMap[JellyChat.rejectFollowRequest_args._Fields.FOLLOW_REQUEST_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The acceptFollowRequest result table repeats the pattern of the reject table.
        acceptFollowRequestResultSwitchMap = new int[JellyChat.acceptFollowRequest_result._Fields.values().length];
        try {
            acceptFollowRequestResultSwitchMap[JellyChat.acceptFollowRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            acceptFollowRequestResultSwitchMap[JellyChat.acceptFollowRequest_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FOLLOW_REQUEST_ID again at 2, in a separate array from the reject table.
        acceptFollowRequestArgsSwitchMap = new int[JellyChat.acceptFollowRequest_args._Fields.values().length];
        try {
            acceptFollowRequestArgsSwitchMap[JellyChat.acceptFollowRequest_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            acceptFollowRequestArgsSwitchMap[JellyChat.acceptFollowRequest_args._Fields.FOLLOW_REQUEST_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getFollowRequests result table is filled with the usual two stores.
        getFollowRequestsResultSwitchMap = new int[JellyChat.getFollowRequests_result._Fields.values().length];
        try {
            getFollowRequestsResultSwitchMap[JellyChat.getFollowRequests_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowRequestsResultSwitchMap[JellyChat.getFollowRequests_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // CLIENT_DETAILS alone; its enum's other constants, if any, read 0.
        getFollowRequestsArgsSwitchMap = new int[JellyChat.getFollowRequests_args._Fields.values().length];
        try {
            getFollowRequestsArgsSwitchMap[JellyChat.getFollowRequests_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The getGameChallenges result table uses SUCCESS 1 and SERVICE_EXCEPTION 2.
        getGameChallengesResultSwitchMap = new int[JellyChat.getGameChallenges_result._Fields.values().length];
        try {
            getGameChallengesResultSwitchMap[JellyChat.getGameChallenges_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getGameChallengesResultSwitchMap[JellyChat.getGameChallenges_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This is another args table holding only CLIENT_DETAILS at case 1.
        getGameChallengesArgsSwitchMap = new int[JellyChat.getGameChallenges_args._Fields.values().length];
        try {
            getGameChallengesArgsSwitchMap[JellyChat.getGameChallenges_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The getDailyChallenge result table follows the usual pattern.
        getDailyChallengeResultSwitchMap = new int[JellyChat.getDailyChallenge_result._Fields.values().length];
        try {
            getDailyChallengeResultSwitchMap[JellyChat.getDailyChallenge_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getDailyChallengeResultSwitchMap[JellyChat.getDailyChallenge_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Again only CLIENT_DETAILS is written, giving a table with at most one nonzero slot.
        getDailyChallengeArgsSwitchMap = new int[JellyChat.getDailyChallenge_args._Fields.values().length];
        try {
            getDailyChallengeArgsSwitchMap[JellyChat.getDailyChallenge_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The setPrivate result table holds two entries.
        setPrivateResultSwitchMap = new int[JellyChat.setPrivate_result._Fields.values().length];
        try {
            setPrivateResultSwitchMap[JellyChat.setPrivate_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setPrivateResultSwitchMap[JellyChat.setPrivate_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // IS_PRIVATE is case 2, after CLIENT_DETAILS.
        setPrivateArgsSwitchMap = new int[JellyChat.setPrivate_args._Fields.values().length];
        try {
            setPrivateArgsSwitchMap[JellyChat.setPrivate_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setPrivateArgsSwitchMap[JellyChat.setPrivate_args._Fields.IS_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The deleteMyFeedItem result table follows the usual scheme.
        deleteMyFeedItemResultSwitchMap = new int[JellyChat.deleteMyFeedItem_result._Fields.values().length];
        try {
            deleteMyFeedItemResultSwitchMap[JellyChat.deleteMyFeedItem_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteMyFeedItemResultSwitchMap[JellyChat.deleteMyFeedItem_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FEED_ITEM_ID takes 2 with no third argument, unlike the deleteCommentOnFeedItem table,
        // which adds MESSAGE_ID.
        deleteMyFeedItemArgsSwitchMap = new int[JellyChat.deleteMyFeedItem_args._Fields.values().length];
        try {
            deleteMyFeedItemArgsSwitchMap[JellyChat.deleteMyFeedItem_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteMyFeedItemArgsSwitchMap[JellyChat.deleteMyFeedItem_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The registerPasswordForUsername result table has the usual two entries.
        registerPasswordForUsernameResultSwitchMap = new int[JellyChat.registerPasswordForUsername_result._Fields.values().length];
        try {
            registerPasswordForUsernameResultSwitchMap[JellyChat.registerPasswordForUsername_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerPasswordForUsernameResultSwitchMap[JellyChat.registerPasswordForUsername_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // PASSWORD is case 2 here. In createNewIdentityUser's and registerUsernamePassword's args
        // tables PASSWORD is 3, and in loginUsernamePassword's it is 2 again.
        registerPasswordForUsernameArgsSwitchMap = new int[JellyChat.registerPasswordForUsername_args._Fields.values().length];
        try {
            registerPasswordForUsernameArgsSwitchMap[JellyChat.registerPasswordForUsername_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerPasswordForUsernameArgsSwitchMap[JellyChat.registerPasswordForUsername_args._Fields.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The updateProfileColour result table keeps the same two-entry layout.
        updateProfileColourResultSwitchMap = new int[JellyChat.updateProfileColour_result._Fields.values().length];
        try {
            updateProfileColourResultSwitchMap[JellyChat.updateProfileColour_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileColourResultSwitchMap[JellyChat.updateProfileColour_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // From here on, many args tables write SESSION_TOKEN at 1 and push CLIENT_DETAILS to a
        // later case. Here CLIENT_DETAILS is 3, after PROFILE_COLOUR_UPDATE at 2. If the enum
        // declares SESSION_TOKEN, PROFILE_COLOUR_UPDATE and CLIENT_DETAILS in that order, the
        // table is {1, 2, 3}.
        updateProfileColourArgsSwitchMap = new int[JellyChat.updateProfileColour_args._Fields.values().length];
        try {
            updateProfileColourArgsSwitchMap[JellyChat.updateProfileColour_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileColourArgsSwitchMap[JellyChat.updateProfileColour_args._Fields.PROFILE_COLOUR_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileColourArgsSwitchMap[JellyChat.updateProfileColour_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The updateProfileBio result table holds the same two entries.
        updateProfileBioResultSwitchMap = new int[JellyChat.updateProfileBio_result._Fields.values().length];
        try {
            updateProfileBioResultSwitchMap[JellyChat.updateProfileBio_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileBioResultSwitchMap[JellyChat.updateProfileBio_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // SESSION_TOKEN 1, PROFILE_BIO_UPDATE 2 and CLIENT_DETAILS 3, the same three-step shape as
        // the profile colour table.
        updateProfileBioArgsSwitchMap = new int[JellyChat.updateProfileBio_args._Fields.values().length];
        try {
            updateProfileBioArgsSwitchMap[JellyChat.updateProfileBio_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileBioArgsSwitchMap[JellyChat.updateProfileBio_args._Fields.PROFILE_BIO_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileBioArgsSwitchMap[JellyChat.updateProfileBio_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The updateFeedBackground result table follows the same scheme.
        updateFeedBackgroundResultSwitchMap = new int[JellyChat.updateFeedBackground_result._Fields.values().length];
        try {
            updateFeedBackgroundResultSwitchMap[JellyChat.updateFeedBackground_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateFeedBackgroundResultSwitchMap[JellyChat.updateFeedBackground_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FEED_BACKGROUND_UPDATE takes 2, between SESSION_TOKEN and CLIENT_DETAILS.
        updateFeedBackgroundArgsSwitchMap = new int[JellyChat.updateFeedBackground_args._Fields.values().length];
        try {
            updateFeedBackgroundArgsSwitchMap[JellyChat.updateFeedBackground_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateFeedBackgroundArgsSwitchMap[JellyChat.updateFeedBackground_args._Fields.FEED_BACKGROUND_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateFeedBackgroundArgsSwitchMap[JellyChat.updateFeedBackground_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The updateProfileBackground result table is filled with two stores.
        updateProfileBackgroundResultSwitchMap = new int[JellyChat.updateProfileBackground_result._Fields.values().length];
        try {
            updateProfileBackgroundResultSwitchMap[JellyChat.updateProfileBackground_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileBackgroundResultSwitchMap[JellyChat.updateProfileBackground_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // PROFILE_BACKGROUND_UPDATE is 2 and CLIENT_DETAILS is 3, matching the other profile
        // update tables.
        updateProfileBackgroundArgsSwitchMap = new int[JellyChat.updateProfileBackground_args._Fields.values().length];
        try {
            updateProfileBackgroundArgsSwitchMap[JellyChat.updateProfileBackground_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileBackgroundArgsSwitchMap[JellyChat.updateProfileBackground_args._Fields.PROFILE_BACKGROUND_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileBackgroundArgsSwitchMap[JellyChat.updateProfileBackground_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The updateProfileImage result table follows the usual two-entry layout.
        updateProfileImageResultSwitchMap = new int[JellyChat.updateProfileImage_result._Fields.values().length];
        try {
            updateProfileImageResultSwitchMap[JellyChat.updateProfileImage_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileImageResultSwitchMap[JellyChat.updateProfileImage_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This is the last of the profile update args tables, with PROFILE_IMAGE_UPDATE at 2 and
        // CLIENT_DETAILS at 3.
        updateProfileImageArgsSwitchMap = new int[JellyChat.updateProfileImage_args._Fields.values().length];
        try {
            updateProfileImageArgsSwitchMap[JellyChat.updateProfileImage_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileImageArgsSwitchMap[JellyChat.updateProfileImage_args._Fields.PROFILE_IMAGE_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileImageArgsSwitchMap[JellyChat.updateProfileImage_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The unfollowUser result table follows the same scheme.
        unfollowUserResultSwitchMap = new int[JellyChat.unfollowUser_result._Fields.values().length];
        try {
            unfollowUserResultSwitchMap[JellyChat.unfollowUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unfollowUserResultSwitchMap[JellyChat.unfollowUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table has four entries: SESSION_TOKEN 1, TO_UNFOLLOW 2, EVENT_SESSION_ID_VALUE 3
        // and CLIENT_DETAILS 4. If EVENT_SESSION_ID_VALUE is missing at run time, the array has
        // three slots and case 3 never appears, while CLIENT_DETAILS still reads 4.
        unfollowUserArgsSwitchMap = new int[JellyChat.unfollowUser_args._Fields.values().length];
        try {
            unfollowUserArgsSwitchMap[JellyChat.unfollowUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unfollowUserArgsSwitchMap[JellyChat.unfollowUser_args._Fields.TO_UNFOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unfollowUserArgsSwitchMap[JellyChat.unfollowUser_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unfollowUserArgsSwitchMap[JellyChat.unfollowUser_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The followUser result table mirrors the one for unfollowUser.
        followUserResultSwitchMap = new int[JellyChat.followUser_result._Fields.values().length];
        try {
            followUserResultSwitchMap[JellyChat.followUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            followUserResultSwitchMap[JellyChat.followUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TO_FOLLOW replaces TO_UNFOLLOW at 2; the rest matches the unfollowUser args table.
        followUserArgsSwitchMap = new int[JellyChat.followUser_args._Fields.values().length];
        try {
            followUserArgsSwitchMap[JellyChat.followUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            followUserArgsSwitchMap[JellyChat.followUser_args._Fields.TO_FOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            followUserArgsSwitchMap[JellyChat.followUser_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            followUserArgsSwitchMap[JellyChat.followUser_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The reportUser result table has the usual two stores.
        reportUserResultSwitchMap = new int[JellyChat.reportUser_result._Fields.values().length];
        try {
            reportUserResultSwitchMap[JellyChat.reportUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserResultSwitchMap[JellyChat.reportUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TO_REPORT is 2 and REASON is 3, so REASON gets a lower number here than in the
        // reportUserTopicComment table, where it is 4.
        reportUserArgsSwitchMap = new int[JellyChat.reportUser_args._Fields.values().length];
        try {
            reportUserArgsSwitchMap[JellyChat.reportUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserArgsSwitchMap[JellyChat.reportUser_args._Fields.TO_REPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserArgsSwitchMap[JellyChat.reportUser_args._Fields.REASON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reportUserArgsSwitchMap[JellyChat.reportUser_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The reportFeedItemComment result table follows the same scheme.
        reportFeedItemCommentResultSwitchMap = new int[JellyChat.reportFeedItemComment_result._Fields.values().length];
        try {
            reportFeedItemCommentResultSwitchMap[JellyChat.reportFeedItemComment_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemCommentResultSwitchMap[JellyChat.reportFeedItemComment_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The first five-entry table: SESSION_TOKEN 1, FEED_ITEM_ID 2, MESSAGE_ID 3, REASON 4 and
        // CLIENT_DETAILS 5. An enum declaring exactly these five in that order gives {1, 2, 3, 4,
        // 5}.
        reportFeedItemCommentArgsSwitchMap = new int[JellyChat.reportFeedItemComment_args._Fields.values().length];
        try {
            reportFeedItemCommentArgsSwitchMap[JellyChat.reportFeedItemComment_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemCommentArgsSwitchMap[JellyChat.reportFeedItemComment_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemCommentArgsSwitchMap[JellyChat.reportFeedItemComment_args._Fields.MESSAGE_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemCommentArgsSwitchMap[JellyChat.reportFeedItemComment_args._Fields.REASON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemCommentArgsSwitchMap[JellyChat.reportFeedItemComment_args._Fields.CLIENT_DETAILS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The reportFeedItem result table keeps the two-entry layout.
        reportFeedItemResultSwitchMap = new int[JellyChat.reportFeedItem_result._Fields.values().length];
        try {
            reportFeedItemResultSwitchMap[JellyChat.reportFeedItem_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemResultSwitchMap[JellyChat.reportFeedItem_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Without MESSAGE_ID, REASON moves up to 3 and CLIENT_DETAILS to 4, compared with the
        // reportFeedItemComment table above.
        reportFeedItemArgsSwitchMap = new int[JellyChat.reportFeedItem_args._Fields.values().length];
        try {
            reportFeedItemArgsSwitchMap[JellyChat.reportFeedItem_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemArgsSwitchMap[JellyChat.reportFeedItem_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemArgsSwitchMap[JellyChat.reportFeedItem_args._Fields.REASON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reportFeedItemArgsSwitchMap[JellyChat.reportFeedItem_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getFollowing result table is filled as usual.
        getFollowingResultSwitchMap = new int[JellyChat.getFollowing_result._Fields.values().length];
        try {
            getFollowingResultSwitchMap[JellyChat.getFollowing_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowingResultSwitchMap[JellyChat.getFollowing_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FOR_USER is 2 and LOOKUP is 3, between SESSION_TOKEN and CLIENT_DETAILS. The
        // getFollowers args table below uses the same four numbers.
        getFollowingArgsSwitchMap = new int[JellyChat.getFollowing_args._Fields.values().length];
        try {
            getFollowingArgsSwitchMap[JellyChat.getFollowing_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowingArgsSwitchMap[JellyChat.getFollowing_args._Fields.FOR_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowingArgsSwitchMap[JellyChat.getFollowing_args._Fields.LOOKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowingArgsSwitchMap[JellyChat.getFollowing_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getFollowers result table mirrors the one for getFollowing.
        getFollowersResultSwitchMap = new int[JellyChat.getFollowers_result._Fields.values().length];
        try {
            getFollowersResultSwitchMap[JellyChat.getFollowers_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowersResultSwitchMap[JellyChat.getFollowers_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same layout as getFollowing's args table, but in its own array, indexed by
        // getFollowers_args._Fields ordinals.
        getFollowersArgsSwitchMap = new int[JellyChat.getFollowers_args._Fields.values().length];
        try {
            getFollowersArgsSwitchMap[JellyChat.getFollowers_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowersArgsSwitchMap[JellyChat.getFollowers_args._Fields.FOR_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowersArgsSwitchMap[JellyChat.getFollowers_args._Fields.LOOKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFollowersArgsSwitchMap[JellyChat.getFollowers_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getBlackList result table holds the usual two entries.
        getBlackListResultSwitchMap = new int[JellyChat.getBlackList_result._Fields.values().length];
        try {
            getBlackListResultSwitchMap[JellyChat.getBlackList_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getBlackListResultSwitchMap[JellyChat.getBlackList_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only SESSION_TOKEN and CLIENT_DETAILS are written, at 1 and 2, so CLIENT_DETAILS has a
        // lower number here than in most SESSION_TOKEN tables.
        getBlackListArgsSwitchMap = new int[JellyChat.getBlackList_args._Fields.values().length];
        try {
            getBlackListArgsSwitchMap[JellyChat.getBlackList_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getBlackListArgsSwitchMap[JellyChat.getBlackList_args._Fields.CLIENT_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The toggleFeedItemCommentLiked result table follows the same two-store fill.
        toggleFeedItemCommentLikedResultSwitchMap = new int[JellyChat.toggleFeedItemCommentLiked_result._Fields.values().length];
        try {
            toggleFeedItemCommentLikedResultSwitchMap[JellyChat.toggleFeedItemCommentLiked_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemCommentLikedResultSwitchMap[JellyChat.toggleFeedItemCommentLiked_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table has five entries, with LIKED at 4 and CLIENT_DETAILS at 5. Compared with the
        // user-topic toggle table, SESSION_TOKEN takes case 1 and every other constant shifts up
        // by one.
        toggleFeedItemCommentLikedArgsSwitchMap = new int[JellyChat.toggleFeedItemCommentLiked_args._Fields.values().length];
        try {
            toggleFeedItemCommentLikedArgsSwitchMap[JellyChat.toggleFeedItemCommentLiked_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemCommentLikedArgsSwitchMap[JellyChat.toggleFeedItemCommentLiked_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemCommentLikedArgsSwitchMap[JellyChat.toggleFeedItemCommentLiked_args._Fields.MESSAGE_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemCommentLikedArgsSwitchMap[JellyChat.toggleFeedItemCommentLiked_args._Fields.LIKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemCommentLikedArgsSwitchMap[JellyChat.toggleFeedItemCommentLiked_args._Fields.CLIENT_DETAILS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The getFeaturedUsers result table is filled as usual.
        getFeaturedUsersResultSwitchMap = new int[JellyChat.getFeaturedUsers_result._Fields.values().length];
        try {
            getFeaturedUsersResultSwitchMap[JellyChat.getFeaturedUsers_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeaturedUsersResultSwitchMap[JellyChat.getFeaturedUsers_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Like getBlackList, this args table writes only SESSION_TOKEN 1 and CLIENT_DETAILS 2.
        getFeaturedUsersArgsSwitchMap = new int[JellyChat.getFeaturedUsers_args._Fields.values().length];
        try {
            getFeaturedUsersArgsSwitchMap[JellyChat.getFeaturedUsers_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeaturedUsersArgsSwitchMap[JellyChat.getFeaturedUsers_args._Fields.CLIENT_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getFeedItems result table has the usual two entries.
        getFeedItemsResultSwitchMap = new int[JellyChat.getFeedItems_result._Fields.values().length];
        try {
            getFeedItemsResultSwitchMap[JellyChat.getFeedItems_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemsResultSwitchMap[JellyChat.getFeedItems_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FEED_ITEM_IDS takes 2 and CLIENT_DETAILS 3. The getFeedItem args table below writes
        // FEED_ITEM_ID, a different constant, in the same position.
        getFeedItemsArgsSwitchMap = new int[JellyChat.getFeedItems_args._Fields.values().length];
        try {
            getFeedItemsArgsSwitchMap[JellyChat.getFeedItems_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemsArgsSwitchMap[JellyChat.getFeedItems_args._Fields.FEED_ITEM_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemsArgsSwitchMap[JellyChat.getFeedItems_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getFeedItem result table is separate from the getFeedItems one despite identical
        // contents.
        getFeedItemResultSwitchMap = new int[JellyChat.getFeedItem_result._Fields.values().length];
        try {
            getFeedItemResultSwitchMap[JellyChat.getFeedItem_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemResultSwitchMap[JellyChat.getFeedItem_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // SESSION_TOKEN 1, FEED_ITEM_ID 2 and CLIENT_DETAILS 3.
        getFeedItemArgsSwitchMap = new int[JellyChat.getFeedItem_args._Fields.values().length];
        try {
            getFeedItemArgsSwitchMap[JellyChat.getFeedItem_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemArgsSwitchMap[JellyChat.getFeedItem_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemArgsSwitchMap[JellyChat.getFeedItem_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The toggleFeedItemLiked result table follows the usual scheme.
        toggleFeedItemLikedResultSwitchMap = new int[JellyChat.toggleFeedItemLiked_result._Fields.values().length];
        try {
            toggleFeedItemLikedResultSwitchMap[JellyChat.toggleFeedItemLiked_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemLikedResultSwitchMap[JellyChat.toggleFeedItemLiked_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // LIKED is 3 here, one lower than in the comment toggle tables, because no MESSAGE_ID is
        // numbered before it.
        toggleFeedItemLikedArgsSwitchMap = new int[JellyChat.toggleFeedItemLiked_args._Fields.values().length];
        try {
            toggleFeedItemLikedArgsSwitchMap[JellyChat.toggleFeedItemLiked_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemLikedArgsSwitchMap[JellyChat.toggleFeedItemLiked_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemLikedArgsSwitchMap[JellyChat.toggleFeedItemLiked_args._Fields.LIKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            toggleFeedItemLikedArgsSwitchMap[JellyChat.toggleFeedItemLiked_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The postFeedItemComment result table holds two entries.
        postFeedItemCommentResultSwitchMap = new int[JellyChat.postFeedItemComment_result._Fields.values().length];
        try {
            postFeedItemCommentResultSwitchMap[JellyChat.postFeedItemComment_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postFeedItemCommentResultSwitchMap[JellyChat.postFeedItemComment_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FULL_MESSAGE is 3 and CLIENT_DETAILS is 4, after SESSION_TOKEN and FEED_ITEM_ID.
        postFeedItemCommentArgsSwitchMap = new int[JellyChat.postFeedItemComment_args._Fields.values().length];
        try {
            postFeedItemCommentArgsSwitchMap[JellyChat.postFeedItemComment_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postFeedItemCommentArgsSwitchMap[JellyChat.postFeedItemComment_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            postFeedItemCommentArgsSwitchMap[JellyChat.postFeedItemComment_args._Fields.FULL_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            postFeedItemCommentArgsSwitchMap[JellyChat.postFeedItemComment_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getFeedItemComments result table is filled as usual.
        getFeedItemCommentsResultSwitchMap = new int[JellyChat.getFeedItemComments_result._Fields.values().length];
        try {
            getFeedItemCommentsResultSwitchMap[JellyChat.getFeedItemComments_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemCommentsResultSwitchMap[JellyChat.getFeedItemComments_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FEED_ITEM_COMMENT_LOOKUP takes 3 between FEED_ITEM_ID and CLIENT_DETAILS. This is the
        // SESSION_TOKEN-first counterpart of the getUserTopicComments table.
        getFeedItemCommentsArgsSwitchMap = new int[JellyChat.getFeedItemComments_args._Fields.values().length];
        try {
            getFeedItemCommentsArgsSwitchMap[JellyChat.getFeedItemComments_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemCommentsArgsSwitchMap[JellyChat.getFeedItemComments_args._Fields.FEED_ITEM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemCommentsArgsSwitchMap[JellyChat.getFeedItemComments_args._Fields.FEED_ITEM_COMMENT_LOOKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFeedItemCommentsArgsSwitchMap[JellyChat.getFeedItemComments_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The postToFeed result table follows the usual two-store fill.
        postToFeedResultSwitchMap = new int[JellyChat.postToFeed_result._Fields.values().length];
        try {
            postToFeedResultSwitchMap[JellyChat.postToFeed_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postToFeedResultSwitchMap[JellyChat.postToFeed_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This is one of the few tables where an argument is numbered after CLIENT_DETAILS:
        // FEED_ITEM_TO_POST 2, CLIENT_DETAILS 3, POST_OPTIONS 4. If POST_OPTIONS is absent, the
        // table still holds cases 1 to 3.
        postToFeedArgsSwitchMap = new int[JellyChat.postToFeed_args._Fields.values().length];
        try {
            postToFeedArgsSwitchMap[JellyChat.postToFeed_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postToFeedArgsSwitchMap[JellyChat.postToFeed_args._Fields.FEED_ITEM_TO_POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            postToFeedArgsSwitchMap[JellyChat.postToFeed_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            postToFeedArgsSwitchMap[JellyChat.postToFeed_args._Fields.POST_OPTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getPopjamTagFeed result table has the usual entries.
        getPopjamTagFeedResultSwitchMap = new int[JellyChat.getPopjamTagFeed_result._Fields.values().length];
        try {
            getPopjamTagFeedResultSwitchMap[JellyChat.getPopjamTagFeed_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPopjamTagFeedResultSwitchMap[JellyChat.getPopjamTagFeed_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table uses no SESSION_TOKEN: CLIENT_DETAILS takes 1, TAG 2 and FEED_LOOKUP 3.
        getPopjamTagFeedArgsSwitchMap = new int[JellyChat.getPopjamTagFeed_args._Fields.values().length];
        try {
            getPopjamTagFeedArgsSwitchMap[JellyChat.getPopjamTagFeed_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPopjamTagFeedArgsSwitchMap[JellyChat.getPopjamTagFeed_args._Fields.TAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getPopjamTagFeedArgsSwitchMap[JellyChat.getPopjamTagFeed_args._Fields.FEED_LOOKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getVideoFeed result table follows the same scheme.
        getVideoFeedResultSwitchMap = new int[JellyChat.getVideoFeed_result._Fields.values().length];
        try {
            getVideoFeedResultSwitchMap[JellyChat.getVideoFeed_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getVideoFeedResultSwitchMap[JellyChat.getVideoFeed_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USER_ID 2 and FEED_LOOKUP 3 sit between SESSION_TOKEN and CLIENT_DETAILS at 4. The
        // getUserFeed args table just below has the same layout.
        getVideoFeedArgsSwitchMap = new int[JellyChat.getVideoFeed_args._Fields.values().length];
        try {
            getVideoFeedArgsSwitchMap[JellyChat.getVideoFeed_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getVideoFeedArgsSwitchMap[JellyChat.getVideoFeed_args._Fields.USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getVideoFeedArgsSwitchMap[JellyChat.getVideoFeed_args._Fields.FEED_LOOKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getVideoFeedArgsSwitchMap[JellyChat.getVideoFeed_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getUserFeed result table mirrors the one for getVideoFeed.
        getUserFeedResultSwitchMap = new int[JellyChat.getUserFeed_result._Fields.values().length];
        try {
            getUserFeedResultSwitchMap[JellyChat.getUserFeed_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserFeedResultSwitchMap[JellyChat.getUserFeed_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same four-case layout as getVideoFeed's args table, but indexed by its own enum.
        getUserFeedArgsSwitchMap = new int[JellyChat.getUserFeed_args._Fields.values().length];
        try {
            getUserFeedArgsSwitchMap[JellyChat.getUserFeed_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserFeedArgsSwitchMap[JellyChat.getUserFeed_args._Fields.USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getUserFeedArgsSwitchMap[JellyChat.getUserFeed_args._Fields.FEED_LOOKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getUserFeedArgsSwitchMap[JellyChat.getUserFeed_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getMyFeed result table holds two entries.
        getMyFeedResultSwitchMap = new int[JellyChat.getMyFeed_result._Fields.values().length];
        try {
            getMyFeedResultSwitchMap[JellyChat.getMyFeed_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getMyFeedResultSwitchMap[JellyChat.getMyFeed_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // There is no USER_ID here, so FEED_LOOKUP moves to 2 and CLIENT_DETAILS to 3.
        getMyFeedArgsSwitchMap = new int[JellyChat.getMyFeed_args._Fields.values().length];
        try {
            getMyFeedArgsSwitchMap[JellyChat.getMyFeed_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getMyFeedArgsSwitchMap[JellyChat.getMyFeed_args._Fields.FEED_LOOKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getMyFeedArgsSwitchMap[JellyChat.getMyFeed_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getUserStats result table is filled as usual.
        getUserStatsResultSwitchMap = new int[JellyChat.getUserStats_result._Fields.values().length];
        try {
            getUserStatsResultSwitchMap[JellyChat.getUserStats_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserStatsResultSwitchMap[JellyChat.getUserStats_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // FOR_USER takes 2 between SESSION_TOKEN and CLIENT_DETAILS, a three-entry table.
        getUserStatsArgsSwitchMap = new int[JellyChat.getUserStats_args._Fields.values().length];
        try {
            getUserStatsArgsSwitchMap[JellyChat.getUserStats_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserStatsArgsSwitchMap[JellyChat.getUserStats_args._Fields.FOR_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getUserStatsArgsSwitchMap[JellyChat.getUserStats_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getCurrentUserId result table follows the usual scheme.
        getCurrentUserIdResultSwitchMap = new int[JellyChat.getCurrentUserId_result._Fields.values().length];
        try {
            getCurrentUserIdResultSwitchMap[JellyChat.getCurrentUserId_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getCurrentUserIdResultSwitchMap[JellyChat.getCurrentUserId_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only SESSION_TOKEN 1 and CLIENT_DETAILS 2 are written.
        getCurrentUserIdArgsSwitchMap = new int[JellyChat.getCurrentUserId_args._Fields.values().length];
        try {
            getCurrentUserIdArgsSwitchMap[JellyChat.getCurrentUserId_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getCurrentUserIdArgsSwitchMap[JellyChat.getCurrentUserId_args._Fields.CLIENT_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The acknowledgeAppEvents result table holds two entries.
        acknowledgeAppEventsResultSwitchMap = new int[JellyChat.acknowledgeAppEvents_result._Fields.values().length];
        try {
            acknowledgeAppEventsResultSwitchMap[JellyChat.acknowledgeAppEvents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            acknowledgeAppEventsResultSwitchMap[JellyChat.acknowledgeAppEvents_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // CLIENT_DETAILS comes first here, with EVENT_IDS at 2, while the getAppEvents args table
        // below puts SESSION_TOKEN first.
        acknowledgeAppEventsArgsSwitchMap = new int[JellyChat.acknowledgeAppEvents_args._Fields.values().length];
        try {
            acknowledgeAppEventsArgsSwitchMap[JellyChat.acknowledgeAppEvents_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            acknowledgeAppEventsArgsSwitchMap[JellyChat.acknowledgeAppEvents_args._Fields.EVENT_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getAppEvents result table follows the usual two-store fill.
        getAppEventsResultSwitchMap = new int[JellyChat.getAppEvents_result._Fields.values().length];
        try {
            getAppEventsResultSwitchMap[JellyChat.getAppEvents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getAppEventsResultSwitchMap[JellyChat.getAppEvents_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // EVENTS_LOOKUP sits at 2 between SESSION_TOKEN and CLIENT_DETAILS at 3.
        getAppEventsArgsSwitchMap = new int[JellyChat.getAppEvents_args._Fields.values().length];
        try {
            getAppEventsArgsSwitchMap[JellyChat.getAppEvents_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getAppEventsArgsSwitchMap[JellyChat.getAppEvents_args._Fields.EVENTS_LOOKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getAppEventsArgsSwitchMap[JellyChat.getAppEvents_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getDownloadableContent result table is filled as usual.
        getDownloadableContentResultSwitchMap = new int[JellyChat.getDownloadableContent_result._Fields.values().length];
        try {
            getDownloadableContentResultSwitchMap[JellyChat.getDownloadableContent_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getDownloadableContentResultSwitchMap[JellyChat.getDownloadableContent_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only SESSION_TOKEN 1 and CLIENT_DETAILS 2 are written.
        getDownloadableContentArgsSwitchMap = new int[JellyChat.getDownloadableContent_args._Fields.values().length];
        try {
            getDownloadableContentArgsSwitchMap[JellyChat.getDownloadableContent_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getDownloadableContentArgsSwitchMap[JellyChat.getDownloadableContent_args._Fields.CLIENT_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only SUCCESS is written to this table, and SERVICE_EXCEPTION is never referenced. If
        // serverCheck_result._Fields declares more constants, every slot except SUCCESS's reads 0,
        // and case 2 never appears in this table.
        serverCheckResultSwitchMap = new int[JellyChat.serverCheck_result._Fields.values().length];
        try {
            serverCheckResultSwitchMap[JellyChat.serverCheck_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // CLIENT_DETAILS is the only args entry for serverCheck.
        serverCheckArgsSwitchMap = new int[JellyChat.serverCheck_args._Fields.values().length];
        try {
            serverCheckArgsSwitchMap[JellyChat.serverCheck_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The getBumpedUsers result table follows the usual scheme.
        getBumpedUsersResultSwitchMap = new int[JellyChat.getBumpedUsers_result._Fields.values().length];
        try {
            getBumpedUsersResultSwitchMap[JellyChat.getBumpedUsers_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getBumpedUsersResultSwitchMap[JellyChat.getBumpedUsers_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // COORDINATES is case 2, with CLIENT_DETAILS at 3. The bumpRequest args table below
        // repeats this layout.
        getBumpedUsersArgsSwitchMap = new int[JellyChat.getBumpedUsers_args._Fields.values().length];
        try {
            getBumpedUsersArgsSwitchMap[JellyChat.getBumpedUsers_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getBumpedUsersArgsSwitchMap[JellyChat.getBumpedUsers_args._Fields.COORDINATES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getBumpedUsersArgsSwitchMap[JellyChat.getBumpedUsers_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The bumpRequest result table holds the usual two entries.
        bumpRequestResultSwitchMap = new int[JellyChat.bumpRequest_result._Fields.values().length];
        try {
            bumpRequestResultSwitchMap[JellyChat.bumpRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bumpRequestResultSwitchMap[JellyChat.bumpRequest_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same three cases as getBumpedUsers' args table, in a separate array.
        bumpRequestArgsSwitchMap = new int[JellyChat.bumpRequest_args._Fields.values().length];
        try {
            bumpRequestArgsSwitchMap[JellyChat.bumpRequest_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bumpRequestArgsSwitchMap[JellyChat.bumpRequest_args._Fields.COORDINATES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bumpRequestArgsSwitchMap[JellyChat.bumpRequest_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getConversations result table is filled as usual.
        getConversationsResultSwitchMap = new int[JellyChat.getConversations_result._Fields.values().length];
        try {
            getConversationsResultSwitchMap[JellyChat.getConversations_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getConversationsResultSwitchMap[JellyChat.getConversations_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only SESSION_TOKEN and CLIENT_DETAILS are written, at 1 and 2.
        getConversationsArgsSwitchMap = new int[JellyChat.getConversations_args._Fields.values().length];
        try {
            getConversationsArgsSwitchMap[JellyChat.getConversations_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getConversationsArgsSwitchMap[JellyChat.getConversations_args._Fields.CLIENT_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getUser result table follows the usual two-store fill.
        getUserResultSwitchMap = new int[JellyChat.getUser_result._Fields.values().length];
        try {
            getUserResultSwitchMap[JellyChat.getUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserResultSwitchMap[JellyChat.getUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USER_ID is 2 and CLIENT_DETAILS is 3.
        getUserArgsSwitchMap = new int[JellyChat.getUser_args._Fields.values().length];
        try {
            getUserArgsSwitchMap[JellyChat.getUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getUserArgsSwitchMap[JellyChat.getUser_args._Fields.USER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getUserArgsSwitchMap[JellyChat.getUser_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The unmuteUser result table holds two entries.
        unmuteUserResultSwitchMap = new int[JellyChat.unmuteUser_result._Fields.values().length];
        try {
            unmuteUserResultSwitchMap[JellyChat.unmuteUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unmuteUserResultSwitchMap[JellyChat.unmuteUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // OTHER_USER takes 2 and EVENT_SESSION_ID_VALUE 3, before CLIENT_DETAILS at 4. The
        // muteUser args table below has the same four cases.
        unmuteUserArgsSwitchMap = new int[JellyChat.unmuteUser_args._Fields.values().length];
        try {
            unmuteUserArgsSwitchMap[JellyChat.unmuteUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unmuteUserArgsSwitchMap[JellyChat.unmuteUser_args._Fields.OTHER_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unmuteUserArgsSwitchMap[JellyChat.unmuteUser_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unmuteUserArgsSwitchMap[JellyChat.unmuteUser_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The muteUser result table mirrors the one for unmuteUser.
        muteUserResultSwitchMap = new int[JellyChat.muteUser_result._Fields.values().length];
        try {
            muteUserResultSwitchMap[JellyChat.muteUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            muteUserResultSwitchMap[JellyChat.muteUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same layout as the unmuteUser args table, with separate ordinals.
        muteUserArgsSwitchMap = new int[JellyChat.muteUser_args._Fields.values().length];
        try {
            muteUserArgsSwitchMap[JellyChat.muteUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            muteUserArgsSwitchMap[JellyChat.muteUser_args._Fields.OTHER_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            muteUserArgsSwitchMap[JellyChat.muteUser_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            muteUserArgsSwitchMap[JellyChat.muteUser_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The blockRequest result table follows the usual scheme.
        blockRequestResultSwitchMap = new int[JellyChat.blockRequest_result._Fields.values().length];
        try {
            blockRequestResultSwitchMap[JellyChat.blockRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            blockRequestResultSwitchMap[JellyChat.blockRequest_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // REQUESTER is 2 and EVENT_SESSION_ID_VALUE is 3. The removeFriend, removeRequest and
        // acceptRequest args tables below use this exact four-case layout.
        blockRequestArgsSwitchMap = new int[JellyChat.blockRequest_args._Fields.values().length];
        try {
            blockRequestArgsSwitchMap[JellyChat.blockRequest_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            blockRequestArgsSwitchMap[JellyChat.blockRequest_args._Fields.REQUESTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            blockRequestArgsSwitchMap[JellyChat.blockRequest_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            blockRequestArgsSwitchMap[JellyChat.blockRequest_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The removeFriend result table is filled as usual.
        removeFriendResultSwitchMap = new int[JellyChat.removeFriend_result._Fields.values().length];
        try {
            removeFriendResultSwitchMap[JellyChat.removeFriend_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            removeFriendResultSwitchMap[JellyChat.removeFriend_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // REQUESTER is 2 with the same four cases as blockRequest.
        removeFriendArgsSwitchMap = new int[JellyChat.removeFriend_args._Fields.values().length];
        try {
            removeFriendArgsSwitchMap[JellyChat.removeFriend_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            removeFriendArgsSwitchMap[JellyChat.removeFriend_args._Fields.REQUESTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            removeFriendArgsSwitchMap[JellyChat.removeFriend_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            removeFriendArgsSwitchMap[JellyChat.removeFriend_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The removeRequest result table holds two entries.
        removeRequestResultSwitchMap = new int[JellyChat.removeRequest_result._Fields.values().length];
        try {
            removeRequestResultSwitchMap[JellyChat.removeRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            removeRequestResultSwitchMap[JellyChat.removeRequest_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Again the four-case REQUESTER layout, in its own array.
        removeRequestArgsSwitchMap = new int[JellyChat.removeRequest_args._Fields.values().length];
        try {
            removeRequestArgsSwitchMap[JellyChat.removeRequest_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            removeRequestArgsSwitchMap[JellyChat.removeRequest_args._Fields.REQUESTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            removeRequestArgsSwitchMap[JellyChat.removeRequest_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            removeRequestArgsSwitchMap[JellyChat.removeRequest_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The acceptRequest result table follows the same two-store fill.
        acceptRequestResultSwitchMap = new int[JellyChat.acceptRequest_result._Fields.values().length];
        try {
            acceptRequestResultSwitchMap[JellyChat.acceptRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            acceptRequestResultSwitchMap[JellyChat.acceptRequest_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The last of the REQUESTER tables, with the same numbering as the three above.
        acceptRequestArgsSwitchMap = new int[JellyChat.acceptRequest_args._Fields.values().length];
        try {
            acceptRequestArgsSwitchMap[JellyChat.acceptRequest_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            acceptRequestArgsSwitchMap[JellyChat.acceptRequest_args._Fields.REQUESTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            acceptRequestArgsSwitchMap[JellyChat.acceptRequest_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            acceptRequestArgsSwitchMap[JellyChat.acceptRequest_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The requestFriends result table is filled as usual.
        requestFriendsResultSwitchMap = new int[JellyChat.requestFriends_result._Fields.values().length];
        try {
            requestFriendsResultSwitchMap[JellyChat.requestFriends_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestFriendsResultSwitchMap[JellyChat.requestFriends_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // REQUESTED_FRIENDS takes 2 in place of REQUESTER; the remaining cases match the tables
        // above.
        requestFriendsArgsSwitchMap = new int[JellyChat.requestFriends_args._Fields.values().length];
        try {
            requestFriendsArgsSwitchMap[JellyChat.requestFriends_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestFriendsArgsSwitchMap[JellyChat.requestFriends_args._Fields.REQUESTED_FRIENDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestFriendsArgsSwitchMap[JellyChat.requestFriends_args._Fields.EVENT_SESSION_ID_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            requestFriendsArgsSwitchMap[JellyChat.requestFriends_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The findUser result table holds two entries.
        findUserResultSwitchMap = new int[JellyChat.findUser_result._Fields.values().length];
        try {
            findUserResultSwitchMap[JellyChat.findUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            findUserResultSwitchMap[JellyChat.findUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only CLIENT_DETAILS 1 and PARTIAL_USERNAME 2 are written; there is no SESSION_TOKEN
        // case.
        findUserArgsSwitchMap = new int[JellyChat.findUser_args._Fields.values().length];
        try {
            findUserArgsSwitchMap[JellyChat.findUser_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            findUserArgsSwitchMap[JellyChat.findUser_args._Fields.PARTIAL_USERNAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The findUsers result table follows the usual scheme.
        findUsersResultSwitchMap = new int[JellyChat.findUsers_result._Fields.values().length];
        try {
            findUsersResultSwitchMap[JellyChat.findUsers_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            findUsersResultSwitchMap[JellyChat.findUsers_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Case 3 goes to a constant named EVENT_SESSION_ID, not EVENT_SESSION_ID_VALUE as in the
        // user action tables above. CONTACTS takes 2 and CLIENT_DETAILS 4.
        findUsersArgsSwitchMap = new int[JellyChat.findUsers_args._Fields.values().length];
        try {
            findUsersArgsSwitchMap[JellyChat.findUsers_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            findUsersArgsSwitchMap[JellyChat.findUsers_args._Fields.CONTACTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            findUsersArgsSwitchMap[JellyChat.findUsers_args._Fields.EVENT_SESSION_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            findUsersArgsSwitchMap[JellyChat.findUsers_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The verifyContactDetail result table is filled as usual.
        verifyContactDetailResultSwitchMap = new int[JellyChat.verifyContactDetail_result._Fields.values().length];
        try {
            verifyContactDetailResultSwitchMap[JellyChat.verifyContactDetail_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            verifyContactDetailResultSwitchMap[JellyChat.verifyContactDetail_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // VERIFICATION_CODE sits at 2 between SESSION_TOKEN and CLIENT_DETAILS.
        verifyContactDetailArgsSwitchMap = new int[JellyChat.verifyContactDetail_args._Fields.values().length];
        try {
            verifyContactDetailArgsSwitchMap[JellyChat.verifyContactDetail_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            verifyContactDetailArgsSwitchMap[JellyChat.verifyContactDetail_args._Fields.VERIFICATION_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            verifyContactDetailArgsSwitchMap[JellyChat.verifyContactDetail_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The sendPhoneVerificationMessage result table holds two entries.
        sendPhoneVerificationMessageResultSwitchMap = new int[JellyChat.sendPhoneVerificationMessage_result._Fields.values().length];
        try {
            sendPhoneVerificationMessageResultSwitchMap[JellyChat.sendPhoneVerificationMessage_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sendPhoneVerificationMessageResultSwitchMap[JellyChat.sendPhoneVerificationMessage_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The last five-entry table: SESSION_TOKEN 1, COUNTRY 2, PHONE_NUMBER 3, NEW_ACCOUNT 4 and
        // CLIENT_DETAILS 5. If the enum declares COUNTRY and PHONE_NUMBER in swapped positions,
        // their two slots swap values, while the other three keep theirs.
        sendPhoneVerificationMessageArgsSwitchMap = new int[JellyChat.sendPhoneVerificationMessage_args._Fields.values().length];
        try {
            sendPhoneVerificationMessageArgsSwitchMap[JellyChat.sendPhoneVerificationMessage_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sendPhoneVerificationMessageArgsSwitchMap[JellyChat.sendPhoneVerificationMessage_args._Fields.COUNTRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sendPhoneVerificationMessageArgsSwitchMap[JellyChat.sendPhoneVerificationMessage_args._Fields.PHONE_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sendPhoneVerificationMessageArgsSwitchMap[JellyChat.sendPhoneVerificationMessage_args._Fields.NEW_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sendPhoneVerificationMessageArgsSwitchMap[JellyChat.sendPhoneVerificationMessage_args._Fields.CLIENT_DETAILS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The getCurrentUser result table follows the usual two-store fill.
        getCurrentUserResultSwitchMap = new int[JellyChat.getCurrentUser_result._Fields.values().length];
        try {
            getCurrentUserResultSwitchMap[JellyChat.getCurrentUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getCurrentUserResultSwitchMap[JellyChat.getCurrentUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only SESSION_TOKEN 1 and CLIENT_DETAILS 2 are written.
        getCurrentUserArgsSwitchMap = new int[JellyChat.getCurrentUser_args._Fields.values().length];
        try {
            getCurrentUserArgsSwitchMap[JellyChat.getCurrentUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getCurrentUserArgsSwitchMap[JellyChat.getCurrentUser_args._Fields.CLIENT_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The logoutAndroidDevice result table is filled as usual.
        logoutAndroidDeviceResultSwitchMap = new int[JellyChat.logoutAndroidDevice_result._Fields.values().length];
        try {
            logoutAndroidDeviceResultSwitchMap[JellyChat.logoutAndroidDevice_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            logoutAndroidDeviceResultSwitchMap[JellyChat.logoutAndroidDevice_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // CLIENT_DETAILS is 1 and PUSH_NOTIFICATION_TOKEN is 2. The registerAndroidDevice args
        // table below puts PUSH_NOTIFICATION_TOKEN at 2 as well, but after SESSION_TOKEN and with
        // CLIENT_DETAILS at 3.
        logoutAndroidDeviceArgsSwitchMap = new int[JellyChat.logoutAndroidDevice_args._Fields.values().length];
        try {
            logoutAndroidDeviceArgsSwitchMap[JellyChat.logoutAndroidDevice_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            logoutAndroidDeviceArgsSwitchMap[JellyChat.logoutAndroidDevice_args._Fields.PUSH_NOTIFICATION_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The logoutIOSDevice result table holds two entries.
        logoutIOSDeviceResultSwitchMap = new int[JellyChat.logoutIOSDevice_result._Fields.values().length];
        try {
            logoutIOSDeviceResultSwitchMap[JellyChat.logoutIOSDevice_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            logoutIOSDeviceResultSwitchMap[JellyChat.logoutIOSDevice_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same two cases as the Android logout table, in a separate array.
        logoutIOSDeviceArgsSwitchMap = new int[JellyChat.logoutIOSDevice_args._Fields.values().length];
        try {
            logoutIOSDeviceArgsSwitchMap[JellyChat.logoutIOSDevice_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            logoutIOSDeviceArgsSwitchMap[JellyChat.logoutIOSDevice_args._Fields.PUSH_NOTIFICATION_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The registerAndroidDevice result table follows the usual scheme.
        registerAndroidDeviceResultSwitchMap = new int[JellyChat.registerAndroidDevice_result._Fields.values().length];
        try {
            registerAndroidDeviceResultSwitchMap[JellyChat.registerAndroidDevice_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerAndroidDeviceResultSwitchMap[JellyChat.registerAndroidDevice_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // SESSION_TOKEN 1, PUSH_NOTIFICATION_TOKEN 2 and CLIENT_DETAILS 3.
        registerAndroidDeviceArgsSwitchMap = new int[JellyChat.registerAndroidDevice_args._Fields.values().length];
        try {
            registerAndroidDeviceArgsSwitchMap[JellyChat.registerAndroidDevice_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerAndroidDeviceArgsSwitchMap[JellyChat.registerAndroidDevice_args._Fields.PUSH_NOTIFICATION_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            registerAndroidDeviceArgsSwitchMap[JellyChat.registerAndroidDevice_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The registerIOSDevice result table is filled as usual.
        registerIOSDeviceResultSwitchMap = new int[JellyChat.registerIOSDevice_result._Fields.values().length];
        try {
            registerIOSDeviceResultSwitchMap[JellyChat.registerIOSDevice_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerIOSDeviceResultSwitchMap[JellyChat.registerIOSDevice_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same three cases as the registerAndroidDevice args table.
        registerIOSDeviceArgsSwitchMap = new int[JellyChat.registerIOSDevice_args._Fields.values().length];
        try {
            registerIOSDeviceArgsSwitchMap[JellyChat.registerIOSDevice_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerIOSDeviceArgsSwitchMap[JellyChat.registerIOSDevice_args._Fields.PUSH_NOTIFICATION_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            registerIOSDeviceArgsSwitchMap[JellyChat.registerIOSDevice_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The createNewIdentityUser result table holds two entries.
        createNewIdentityUserResultSwitchMap = new int[JellyChat.createNewIdentityUser_result._Fields.values().length];
        try {
            createNewIdentityUserResultSwitchMap[JellyChat.createNewIdentityUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createNewIdentityUserResultSwitchMap[JellyChat.createNewIdentityUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // There is no SESSION_TOKEN here: CLIENT_DETAILS takes 1, UNIQUE_NAME 2 and PASSWORD 3.
        createNewIdentityUserArgsSwitchMap = new int[JellyChat.createNewIdentityUser_args._Fields.values().length];
        try {
            createNewIdentityUserArgsSwitchMap[JellyChat.createNewIdentityUser_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createNewIdentityUserArgsSwitchMap[JellyChat.createNewIdentityUser_args._Fields.UNIQUE_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            createNewIdentityUserArgsSwitchMap[JellyChat.createNewIdentityUser_args._Fields.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The createNewUser result table follows the usual two-store fill.
        createNewUserResultSwitchMap = new int[JellyChat.createNewUser_result._Fields.values().length];
        try {
            createNewUserResultSwitchMap[JellyChat.createNewUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createNewUserResultSwitchMap[JellyChat.createNewUser_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // NAME takes 2 and UNIQUE_NAME 3, so UNIQUE_NAME is one higher here than in the
        // createNewIdentityUser table, and CLIENT_DETAILS comes last at 4.
        createNewUserArgsSwitchMap = new int[JellyChat.createNewUser_args._Fields.values().length];
        try {
            createNewUserArgsSwitchMap[JellyChat.createNewUser_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createNewUserArgsSwitchMap[JellyChat.createNewUser_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            createNewUserArgsSwitchMap[JellyChat.createNewUser_args._Fields.UNIQUE_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            createNewUserArgsSwitchMap[JellyChat.createNewUser_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The renewSession result table is filled as usual.
        renewSessionResultSwitchMap = new int[JellyChat.renewSession_result._Fields.values().length];
        try {
            renewSessionResultSwitchMap[JellyChat.renewSession_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renewSessionResultSwitchMap[JellyChat.renewSession_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // CLIENT_DETAILS alone, at 1.
        renewSessionArgsSwitchMap = new int[JellyChat.renewSession_args._Fields.values().length];
        try {
            renewSessionArgsSwitchMap[JellyChat.renewSession_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The loginUsernamePassword result table holds two entries.
        loginUsernamePasswordResultSwitchMap = new int[JellyChat.loginUsernamePassword_result._Fields.values().length];
        try {
            loginUsernamePasswordResultSwitchMap[JellyChat.loginUsernamePassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            loginUsernamePasswordResultSwitchMap[JellyChat.loginUsernamePassword_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // USERNAME takes case 1, so this table gives 1 to something other than CLIENT_DETAILS or
        // SESSION_TOKEN. PASSWORD is 2 and CLIENT_DETAILS is 3.
        loginUsernamePasswordArgsSwitchMap = new int[JellyChat.loginUsernamePassword_args._Fields.values().length];
        try {
            loginUsernamePasswordArgsSwitchMap[JellyChat.loginUsernamePassword_args._Fields.USERNAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            loginUsernamePasswordArgsSwitchMap[JellyChat.loginUsernamePassword_args._Fields.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            loginUsernamePasswordArgsSwitchMap[JellyChat.loginUsernamePassword_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The registerUsernamePassword result table follows the usual scheme.
        registerUsernamePasswordResultSwitchMap = new int[JellyChat.registerUsernamePassword_result._Fields.values().length];
        try {
            registerUsernamePasswordResultSwitchMap[JellyChat.registerUsernamePassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerUsernamePasswordResultSwitchMap[JellyChat.registerUsernamePassword_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Compared with loginUsernamePassword, SESSION_TOKEN is added at 1, so USERNAME moves to
        // 2, PASSWORD to 3 and CLIENT_DETAILS to 4.
        registerUsernamePasswordArgsSwitchMap = new int[JellyChat.registerUsernamePassword_args._Fields.values().length];
        try {
            registerUsernamePasswordArgsSwitchMap[JellyChat.registerUsernamePassword_args._Fields.SESSION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            registerUsernamePasswordArgsSwitchMap[JellyChat.registerUsernamePassword_args._Fields.USERNAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            registerUsernamePasswordArgsSwitchMap[JellyChat.registerUsernamePassword_args._Fields.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            registerUsernamePasswordArgsSwitchMap[JellyChat.registerUsernamePassword_args._Fields.CLIENT_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The createAnonymousAccount result table is filled as usual.
        createAnonymousAccountResultSwitchMap = new int[JellyChat.createAnonymousAccount_result._Fields.values().length];
        try {
            createAnonymousAccountResultSwitchMap[JellyChat.createAnonymousAccount_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createAnonymousAccountResultSwitchMap[JellyChat.createAnonymousAccount_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only CLIENT_DETAILS is written, at 1.
        createAnonymousAccountArgsSwitchMap = new int[JellyChat.createAnonymousAccount_args._Fields.values().length];
        try {
            createAnonymousAccountArgsSwitchMap[JellyChat.createAnonymousAccount_args._Fields.CLIENT_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The last result table. Like every other table here, it is complete before any thread can
        // read it, since a thread touching this class waits for its static initialization to
        // finish.
        isCompatibleResultSwitchMap = new int[JellyChat.isCompatible_result._Fields.values().length];
        try {
            isCompatibleResultSwitchMap[JellyChat.isCompatible_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            isCompatibleResultSwitchMap[JellyChat.isCompatible_result._Fields.SERVICE_EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // VERSION takes 1 and PLATFORM 2, with CLIENT_DETAILS last at 3. An enum declaring them in
        // that order gives {1, 2, 3}.
        isCompatibleArgsSwitchMap = new int[JellyChat.isCompatible_args._Fields.values().length];
        try {
            isCompatibleArgsSwitchMap[JellyChat.isCompatible_args._Fields.VERSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            isCompatibleArgsSwitchMap[JellyChat.isCompatible_args._Fields.PLATFORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The last store of the static block. Once it returns, class initialization is complete
        // and every table holds its final contents. final fixes only the array references, so the
        // elements themselves remain writable.
        try {
            isCompatibleArgsSwitchMap[JellyChat.isCompatible_args._Fields.CLIENT_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
