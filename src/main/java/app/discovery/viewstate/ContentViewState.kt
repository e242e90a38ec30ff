/*
 * Maps a content type to how its badge is shown. Each implementer supplies only a type, and the
 * interface derives from it an icon, an optional title and a color, plus whether the view is shown
 * at all. Both derived values are getters, so they are recomputed on every read.
 */
package app.discovery.viewstate

import android.view.View
import app.feed.ContentType2
import app.resources.ColorIds
import app.resources.DrawableResources
import app.resources.StringRes

sealed interface ContentViewState {
    val type: ContentType2

    /**
     * Quiz and personality test share one look. None and story carry no title, so callers must
     * handle a null title.
     */
    val appearance: Values
        get() = when (type) {
            ContentType2.NONE -> Values(
                DrawableResources.ic_content_none,
                null,
                ColorIds.content_none
            )

            ContentType2.GAMES -> Values(
                DrawableResources.ic_content_games,
                StringRes.content_games,
                ColorIds.content_games
            )

            ContentType2.POLLS -> Values(
                DrawableResources.ic_content_polls,
                StringRes.content_polls,
                ColorIds.content_polls
            )

            ContentType2.QUIZ, ContentType2.PERSONALITY_TEST -> Values(
                DrawableResources.ic_content_quiz,
                StringRes.content_quiz,
                ColorIds.content_quiz
            )

            ContentType2.VIDEO -> Values(
                DrawableResources.ic_content_video,
                StringRes.content_video,
                ColorIds.content_video
            )

            ContentType2.STORY -> Values(
                DrawableResources.ic_content_story,
                null,
                ColorIds.content_story
            )
        }

    /**
     * Only the none type hides the view.
     */
    val visibility: Int
        get() = when (type) {
            ContentType2.NONE -> View.GONE
            else -> View.VISIBLE
        }

    data class Values(
        val icon: Int,
        val title: Int?,
        val color: Int
    )
}
