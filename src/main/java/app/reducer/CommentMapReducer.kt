/*
 * Keeps one CommentState page per feed item id and updates it in response to comment actions.
 * reduce builds two handlers bound to the MainState it is given, then returns a function that
 * sends each action to a private helper. Each helper rewrites only the affected feed item's entry
 * through plusEntry, except the like toggle, which rebuilds every page. Only Reset creates a page:
 * load, submit and target actions for a feed item with no entry return the map as it was, so a
 * Reset for that id must be dispatched first.
 */
package app.reducer

import app.copy.CopiedComment
import app.copy.withLiked
import app.copy.withViewerState
import app.state2.CommentState
import app.state2.MainState
import app.state3.CommentAction
import app.util.plusEntry
import redux.Action
import redux.Reducer

/**
 * List of [CommentState] keyed by [feedItemId]
 */
class CommentMapReducer : Reducer<MainState, Map<String, CommentState>> {
    /**
     * The load-success and add handlers read sessionState and profileState from this context when
     * they run, so they see the MainState passed to reduce, not any later one.
     */
    override fun reduce(context: MainState): (Map<String, CommentState>, Action) -> Map<String, CommentState> {
        val dedupComments = context.dedupCommentsReducer()
        val addComment = context.addCommentReducer()

        return { old, action: Action ->
            when (action) {
                is CommentAction.Reset -> resetPage(old, action)
                is CommentAction.Load.Start -> markLoading(old, action)
                is CommentAction.Load.Success -> dedupComments(old, action)
                is CommentAction.Load.Error -> setLoadError(old, action)
                is CommentAction.Submit.Add -> addComment(old, action)
                is CommentAction.Submit.Success -> replaceTempComment(old, action)
                is CommentAction.CommentTarget.Error -> setTargetError(old, action)
                is CommentAction.CommentTarget.Success -> removeComment(old, action)
                is CommentAction.CommentToggleAction.Toggle -> updateAllPages(old, action)
                else -> old
            }
        }
    }

    private fun setTargetError(
        old: Map<String, CommentState>,
        action: CommentAction.CommentTarget.Error
    ): Map<String, CommentState> {
        // Load failures and target failures are handled the same way: loading stops and the error
        // is stored, while the existing comments are kept.
        return old[action.feedItemId]?.let { oldPage ->
            val newPage = oldPage.copy(
                isLoading = false,
                error = action.error
            )

            old.plusEntry(action.feedItemId, newPage)
        } ?: old
    }

    private fun removeComment(
        old: Map<String, CommentState>,
        action: CommentAction.CommentTarget.Success
    ): Map<String, CommentState> {
        return old[action.feedItemId]?.let { oldPage ->
            val newComments = oldPage.comments?.filter {
                // Every comment with the matching id is dropped, and a null comment list becomes
                // empty; lastId is then taken from the new last comment, e.g. removing c from [a,
                // b, c] gives lastId b, and removing the only comment gives null.
                it.id != action.commentId
            } ?: listOf()

            val newPage = oldPage.copy(
                comments = newComments,
                lastId = newComments.lastOrNull()?.id
            )

            old.plusEntry(action.feedItemId, newPage)
        } ?: old
    }

    private fun setLoadError(
        old: Map<String, CommentState>,
        action: CommentAction.Load.Error
    ): Map<String, CommentState> {
        return old[action.feedItemId]?.let { oldPage ->
            val newPage = oldPage.copy(
                isLoading = false,
                error = action.error
            )

            old.plusEntry(action.feedItemId, newPage)
        } ?: old
    }

    private fun replaceTempComment(
        old: Map<String, CommentState>,
        action: CommentAction.Submit.Success
    ): Map<String, CommentState> {
        return old[action.feedItemId]?.let { oldPage ->
            val oldComments = oldPage.comments ?: listOf()

            // The server comment supplies content and counts, while the poster id, feed item id,
            // background colour and font come from the action; clearing tempBase64ImageData drops
            // the local image data held by the placeholder.
            val newComment = CopiedComment(
                id = action.comment.id,
                postingUserId = action.userId,
                feedItemId = action.feedItemId,
                date = action.comment.date,
                imageSrc = action.comment.imageSrc,
                text = action.comment.text,
                sticker = action.comment.sticker,
                likeCount = action.comment.likeCount,
                selfLiked = action.comment.selfLiked,
                postingUser = action.comment.postingUser,
                tempBase64ImageData = null,
                backgroundColour = action.backgroundColour,
                font = action.font,
                stickerPositions = action.comment.stickerPositions
            )

            val newComments = oldComments.map {
                // Only the entry with the temporary id is swapped, keeping its position; if no
                // entry has that id, the list is written back unchanged.
                if (it.id == action.tempCommentId) newComment else it
            }

            // lastId stays unchanged, even if the edited comment was the last in the list
            val newPage = oldPage.copy(comments = newComments)

            old.plusEntry(action.feedItemId, newPage)
        } ?: old
    }

    private fun resetPage(
        old: Map<String, CommentState>,
        action: CommentAction.Reset
    ): Map<String, CommentState> {
        // Overwrites any existing page with an empty CommentState, so earlier comments, errors and
        // loading state for that id are discarded.
        return old.plusEntry(
            action.feedItemId,
            CommentState(feedItemId = action.feedItemId)
        )
    }

    private fun markLoading(
        old: Map<String, CommentState>,
        action: CommentAction.Load.Start
    ): Map<String, CommentState> {
        return old[action.feedItemId]?.let { oldPage ->
            val newPage = oldPage.copy(isLoading = true)
            old.plusEntry(action.feedItemId, newPage)
        } ?: old
    }

    /**
     * Replace post matching [action.commentId] in all pages with a liked version
     */
    private fun updateAllPages(
        old: Map<String, CommentState>,
        action: CommentAction.CommentToggleAction.Toggle
    ): Map<String, CommentState> {
        // Every page is rebuilt, including pages that do not hold the comment, since the same
        // comment id is searched for in each one.
        return mutableMapOf<String, CommentState>().apply {
            old.forEach { (feedId, commentState) ->
                this[feedId] = updatePageComments(commentState, action)
            }
        }
    }

    private fun updatePageComments(
        old: CommentState,
        action: CommentAction.CommentToggleAction.Toggle
    ): CommentState {
        val oldComments = old.comments
        val updatedComments = oldComments.map { comment ->
            if (comment.id == action.commentId) comment.withLiked(action.value)
            else comment
        }

        return old.copy(comments = updatedComments)
    }

    private fun MainState.addCommentReducer(): (Map<String, CommentState>, CommentAction.Submit.Add) -> Map<String, CommentState> {
        return { old, action ->
            // Prepend new comment to the comments at [action.feedItemId]
            val oldPage = old[action.feedItemId]
            val commentsList = oldPage?.comments ?: listOf()
            // The posting user is null when profileState has no entry for this user id.
            val user = profileState[action.userId]?.user

            // date and likeCount start at zero until Submit.Success replaces this placeholder with
            // the server comment.
            val newComment = CopiedComment(
                id = action.tempCommentId,
                postingUserId = action.userId,
                feedItemId = action.feedItemId,
                date = 0,
                imageSrc = null,
                text = action.text,
                sticker = action.sticker,
                likeCount = 0,
                selfLiked = false,
                postingUser = user,
                tempBase64ImageData = action.imageData,
                stickerPositions = action.stickerPositions,
                backgroundColour = action.backgroundColour,
                font = action.font
            )

            // Prepending puts the placeholder first, e.g. [a, b] becomes [temp, a, b]; lastId is
            // left as is, so paging continues from the same point.
            val newCommentsList = listOf(newComment) + commentsList

            // Without an existing page, the new comment is discarded and old is returned.
            oldPage?.copy(comments = newCommentsList)?.let { newPage ->
                old.plusEntry(action.feedItemId, newPage)
            } ?: old
        }
    }

    private fun MainState.dedupCommentsReducer(): (Map<String, CommentState>, CommentAction.Load.Success) -> Map<String, CommentState> {
        return { old, action ->

            val oldPage = old[action.feedItemId]

            // A load from the beginning discards the current comments instead of appending to
            // them.
            val oldComments = if (action.fromBeginning || oldPage == null) {
                listOf()
            } else {
                oldPage.comments ?: listOf()
            }

            // distinctBy keeps the first occurrence, so a comment already held wins over a copy in
            // the new batch: [a, b] plus [b, c] gives [a, b, c] with lastId c. Viewer state is
            // applied only when a user is logged in.
            val newComments = (oldComments + action.comments).distinctBy { it.id }.let { comments ->
                sessionState.loggedUser?.id?.let { loggedUserId ->
                    comments.map { it.withViewerState(loggedUserId) }
                } ?: comments
            }

            // hasReachedEnd is true only for a paged load that returns no comments; a load from
            // the beginning always sets it false, even when it returns nothing.
            oldPage?.copy(
                comments = newComments,
                lastId = newComments.lastOrNull()?.id,
                isLoading = false,
                hasReachedEnd = !action.fromBeginning && action.comments.isEmpty()
            )?.let { newPage ->
                old.plusEntry(action.feedItemId, newPage)
            } ?: old
        }
    }
}
