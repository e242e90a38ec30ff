/*
 * Builds and reads the jellychat badge types. One helper wraps a single group, badge and level id
 * into nested objects. Another picks the highest achieved level of a badge. A third flattens a
 * group into maps keyed first by group id, then by badge id. All methods are static, and none of
 * them reads the string field constants or any other shared state.
 */
package com.jalromex.popjam.server.new_structure.models.gamebadges;

import com.jalromex.jellychat.Badge;
import com.jalromex.jellychat.BadgeGroup;
import com.jalromex.jellychat.BadgeLevel;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PJBadgeUtils implements Serializable {

	private static final long serialVersionUID = 889055809100343481L;

	public static String DEFAULT_BADGE_GROUP = "jalromex";

	public static String FIELD_BADGES = "badges";
	public static String FIELD_BADGE_GROUP_ID = "badgeGroupId";
	public static String FIELD_BADGE_ID = "badgeId";
	public static String FIELD_BADGE_LEVEL = "level";
	public static String FIELD_BADGE_REQUIRED_POINTS = "requiredPoints";
	public static String FIELD_BADGE_CURRENT_LEVEL = "currentLevel";
	public static String FIELD_BADGE_IMG_URL = "imgUrl";

	/**
	 * Returns a group holding exactly one badge, which holds exactly one level; only the three ids
	 * are set on the new objects.
	 */
	public static BadgeGroup CreateBadgeGroup(String badgeGroupId, String badgeId, String badgeLevelId) {
		BadgeGroup badgeGroup = new BadgeGroup();
		badgeGroup.setBadgeGroupId(badgeGroupId);
		Badge badge = new Badge();
		badge.setBadgeId(badgeId);
		BadgeLevel badgeLevel = new BadgeLevel();
		badgeLevel.setBadgeLevelId(badgeLevelId);
		List<BadgeLevel> tempBadgeLevels = new ArrayList<BadgeLevel>();
		tempBadgeLevels.add(badgeLevel);
		List<Badge> tempBadges = new ArrayList<>();
		badge.setLevels(tempBadgeLevels);
		tempBadges.add(badge);
		badgeGroup.setBadges(tempBadges);
		return badgeGroup;
	}

	/**
	 * Only levels with isAchievedSet() count. "Highest" means the last one in case-insensitive string
	 * order of level names. With null or empty levels, or none achieved, the initial Optional.absent() value
	 * is returned.
	 */
	public static Optional<BadgeLevel> getHighestAchievement(Badge badge) {
		Optional<BadgeLevel> resultOf = Optional.absent();
		List<BadgeLevel> badgeLevels = badge.getLevels();

		// if levels exist
		if (badgeLevels != null && badgeLevels.size() > 0) {

			List<BadgeLevel> achievedLevels = new ArrayList<>();

			// add all achieved levels to list
			for (BadgeLevel tempLevel : badgeLevels) {
				if (tempLevel.isAchievedSet()) {
					achievedLevels.add(tempLevel);
				}
			}

			// if there is at least 1 achieved level, sort by name, and return
			// highest value
			if (achievedLevels.size() > 0) {
				// Sorts ascending by level id, which is plain string order and not numeric, so
				// achieved ids "level10" and "level2" sort as "level10", "level2", and "level2"
				// comes back; a null level id would throw NullPointerException here.
				Collections.sort(achievedLevels, new Comparator<BadgeLevel>() {
					@Override
					public int compare(BadgeLevel levelOne, BadgeLevel levelTwo) {
						return levelOne.getBadgeLevelId().compareToIgnoreCase(levelTwo.getBadgeLevelId());
					}
				});

				// After the ascending sort the last element is the greatest id; Collections.sort
				// is stable, so among ids that differ only in case the one that appeared later in
				// the badge's list wins.
				resultOf = Optional.of(achievedLevels.get(achievedLevels.size() - 1));
			}
		}
		return resultOf;
	}

	/**
	 * The result always has exactly one outer entry, the group id. Badges sharing an id overwrite
	 * earlier ones, so for badges "a"[L1] then "a"[L2] only "a" -> [L2] remains. Level ids keep
	 * list order, duplicates included.
	 */
	public static Map<String, Map<String, List<String>>> getMapBadgeGroup(BadgeGroup badgeGroup) {

		Map<String, Map<String, List<String>>> hmBadgegroup = new HashMap<String, Map<String, List<String>>>();
		Map<String, List<String>> hmBadge = new HashMap<String, List<String>>();
		for (Badge badge : badgeGroup.getBadges()) {

			List<String> levelList = new ArrayList<>();
			for (BadgeLevel badgelevel : badge.getLevels()) {
				levelList.add(badgelevel.getBadgeLevelId());
			}
			hmBadge.put(badge.getBadgeId(), levelList);
		}
		hmBadgegroup.put(badgeGroup.getBadgeGroupId(), hmBadge);
		return hmBadgegroup;

	}
}
