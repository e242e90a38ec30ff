/*
 * Lists the six destinations a creation can target; declaration order fixes each ordinal().
 */
package com.jalromex.popjam.ui.create;

public enum CreateDestination {
	FEED_POST,
	FEED_POST_COMMENT,
	PROFILE_IMAGE,
	COVER_IMAGE,
	POST_TO_GROUP,
	GROUP_COVER;
}
