/*
 * Checks the comment actions dialog view wired to a real CommentActionsViewModel. Clicking report
 * calls the interactor, which asks the view model to report "c1"; the view model calls a proxied
 * repository and hands the outcome to the report callback. JUnit builds the fields afresh for each
 * test, and the callback is registered in init, after the dialog has been rendered.
 */
package com.evnofen.feature.feeditem.options

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.comment.CommentActions
import app.comment.CommentActionsViewModel
import app.comments2.CommentActionRepository
import app.alerts.query.FeedSelectors
import app.mvi.inflateLayout
import app.reducer.RootReducer
import app.state2.MainState
import app.stickers.diff.StateDiffer
import app.viewstate.CommentActionsViewState
import com.evnofen.feature.feeditem.FeedItemLayouts
import com.evnofen.feature.feeditem.FeedItemViewIds
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.ReduxStore

/** Comment actions: the dialog view's report button driving the comment actions view model. */
@RunWith(RobolectricTestRunner::class)
class CommentActionsDialogTest {

    /**
     * The proxy records the comment id of each successful report here. Setting failure beforehand
     * makes reportComment throw that error instead.
     */
    private val reported = mutableListOf<String>()
    private var failure: Throwable? = null
    /**
     * The proxy answers only isServerComment, always with true, and reportComment. Any other
     * method fails through error with the method's name.
     */
    private val repository = Proxy.newProxyInstance(
        CommentActionRepository::class.java.classLoader, arrayOf(CommentActionRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "isServerComment" -> true
            "reportComment" -> { failure?.let { throw it }; reported += args[0] as String; Unit }
            else -> error(method.name)
        }
    } as CommentActionRepository

    private val store = ReduxStore(MainState(), RootReducer(), StateDiffer())
    private val actions: CommentActions = CommentActionsViewModel(
        store, FeedSelectors(store), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, repository
    )
    /**
     * Holds each Result the report callback receives, in order.
     */
    private val results = mutableListOf<Result<Unit>>()

    /**
     * The layout is inflated before the interactor is set and the state is rendered. With author
     * "author", poster "poster" and viewer "me", the view is expected to show report and hide
     * delete, which the first test checks.
     */
    private val dialog = CommentActionsDialogView(ApplicationProvider.getApplicationContext()).apply {
        inflateLayout(FeedItemLayouts.commentActionsLayout)
        interactor = object : CommentActionsDialogView.CommentActionsDialogInteractor {
            override fun onDeleteRequested() = Unit
            override fun onReportRequested() = actions.reportComment("c1")
            override fun onReportAndDeleteRequested() = Unit
        }
        // Someone else's comment on someone else's post.
        renderState(CommentActionsViewState("author", "poster", "me"))
    }
    /**
     * Written as a getter, so each use looks the button up again in the dialog.
     */
    private val reportButton: View get() = dialog.findViewById(FeedItemViewIds.reportButton)

    init {
        actions.setReportCallback { results += it }
    }

    @Test
    fun reportingSomeoneElsesCommentReachesTheServerAndCallsBack() {
        assertEquals(View.VISIBLE, reportButton.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(FeedItemViewIds.deleteButton).visibility)

        // With unconfined dispatchers, the test checks the lists right after the click without
        // idling a looper.
        reportButton.performClick()

        assertEquals(listOf("c1"), reported)
        assertEquals(listOf(Result.success(Unit)), results)
    }

    @Test
    fun aFailedReportCallsBackWithTheError() {
        // Set before the click so that reportComment throws. The view model must then pass the
        // exception on as a failed Result.
        failure = IllegalStateException("offline")

        reportButton.performClick()

        assertTrue(results.single().isFailure)
        assertEquals("offline", results.single().exceptionOrNull()?.message)
    }
}
