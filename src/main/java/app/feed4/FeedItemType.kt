/*
 * Maps each kind of feed item to resource values for its title string, type colour and action
 * button icon, background and optional tint.
 */
package app.feed4

import resources.Colors
import resources.RewardIds
import resources.ResourceIds2

/**
 * Types of feed items.
 */
enum class FeedItemType(
	val title: Int,
	val color: Int,
	val buttonIcon: Int,
	val buttonBackground: Int,
	val buttonTint: Int? = null
) {
	/**
	 * DAILY_CHALLENGE, GROUP, POST and STICKER_PACK all use the default colour, icon, background
	 * and tint, and differ only in title.
	 */
	DAILY_CHALLENGE(
		ResourceIds2.dailyChallengeTitle,
		Colors.feedTypeDefault,
		RewardIds.buttonIconDefault,
		RewardIds.buttonBackgroundDefault,
		Colors.feedTintDefault
	),
	/**
	 * DAILY_CHALLENGE_WINNER and CHANNEL share the highlight colour, icon, background and tint.
	 */
	DAILY_CHALLENGE_WINNER(
		ResourceIds2.dailyChallengeWinnerTitle,
		Colors.feedTypeHighlight,
		RewardIds.buttonIconHighlight,
		RewardIds.buttonBackgroundHighlight,
		Colors.feedTintHighlight
	),
	GROUP(
		ResourceIds2.groupTitle,
		Colors.feedTypeDefault,
		RewardIds.buttonIconDefault,
		RewardIds.buttonBackgroundDefault,
		Colors.feedTintDefault
	),
	POST(
		ResourceIds2.postTitle,
		Colors.feedTypeDefault,
		RewardIds.buttonIconDefault,
		RewardIds.buttonBackgroundDefault,
		Colors.feedTintDefault
	),
	CHANNEL(
		ResourceIds2.channelTitle,
		Colors.feedTypeHighlight,
		RewardIds.buttonIconHighlight,
		RewardIds.buttonBackgroundHighlight,
		Colors.feedTintHighlight
	),
	STICKER_PACK(
		ResourceIds2.stickerPackTitle,
		Colors.feedTypeDefault,
		RewardIds.buttonIconDefault,
		RewardIds.buttonBackgroundDefault,
		Colors.feedTintDefault
	),
	/**
	 * GAME keeps the default colour and background but has its own icon; it passes no tint, so
	 * buttonTint is null.
	 */
	GAME(
		ResourceIds2.gameTitle,
		Colors.feedTypeDefault,
		RewardIds.buttonIconGame,
		RewardIds.buttonBackgroundDefault,
	),
	/**
	 * VIDEO and EVENT also pass no tint, so buttonTint is null for them.
	 */
	VIDEO(
		ResourceIds2.videoTitle,
		Colors.feedTypeVideo,
		RewardIds.buttonIconVideo,
		RewardIds.buttonBackgroundVideo
	),
	EVENT(
		ResourceIds2.eventTitle,
		Colors.feedTypeEvent,
		RewardIds.buttonIconDefault,
		RewardIds.buttonBackgroundEvent
	),
}
