/*
 * Launches CreateActivity under HiltActivityApp with hand-written components in place of generated
 * ones. Screen injects the activity with recording fakes and builds Panels for fragments and
 * Canvas for views; Panels injects the sticker toolbar and text tool; Canvas gives each drawing
 * view a fresh history store, an unconfined scope and the offline stickers. setUp builds a JCApp
 * on the test application's context and stores it in BaseApplication's static instance, and
 * tearDown restores the earlier value. The tests draw a stroke, undo it from the options menu, and
 * lock the create tab.
 */
package com.jalromex.popjam.ui.create

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.drawing.tool.PathTool
import app.events.FeedEventTracker
import app.paint2.FragmentInjector
import app.paint2.StickerToolBarFragment
import app.paint2.TextDrawerFragment
import app.paint2.ToolCallback
import com.jalromex.popjam.BaseApplication
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.custom_views.drawing.DrawingView
import com.jalromex.popjam.ui.custom_views.drawing.DrawingViewComponent
import com.jalromex.popjam.ui.custom_views.drawing.DrawingViewMembersInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import history.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import moderation.TextModerationObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.HiltActivityApp
import java.lang.reflect.Proxy
import testing.OfflineStickers

/**
 * The create screen starts with its canvas and panels; drawing turns send on, undo takes it back.
 * The camera fragment it hosts reads the face-filter packs through the application's early entry
 * point (AppComponent), so the application instance the code reaches is a JCApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class CreateActivityTest {

    /**
     * Filled by fake, one "Type.method" entry for each interface call.
     */
    private val calls = mutableListOf<String>()

    /** An object of the given interface that records each call and answers with defaults. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            else -> {
                // equals, hashCode and toString are answered above and not recorded, so only the
                // interface's own methods land here.
                calls += "${type.simpleName}.${method.name}"
                // A proxy handler cannot return null for a primitive result, so boolean methods
                // get false and int methods 0; object results get null.
                when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE, java.lang.Long.TYPE -> 0
                    else -> null
                }
            }
        }
    } as T

    /**
     * The same offline stickers serve as the sticker toolbar's config and as the drawing view's
     * dispatcher.
     */
    private val stickers = OfflineStickers

    /**
     * Hilt looks up the activity injector and the builder entry points on the activity's
     * component, so this one class plays all of those roles.
     */
    private inner class Screen : ActivityComponent, GeneratedComponent, CreateActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
        /**
         * Each injection slot gets a recording fake of the listed interface.
         */
        override fun injectCreateActivity(createActivity: CreateActivity) {
            CreateActivityInjector.injectPresenter(createActivity, fake(app.post2.PostActions::class.java))
            CreateActivityInjector.injectPresenterListener(createActivity, fake(app.post2.PostActions.Listener::class.java))
            CreateActivityInjector.injectImagePresenter(createActivity, fake(app.user.Player::class.java))
            CreateActivityInjector.injectGroupPresenter(createActivity, fake(groups.GroupsScreen::class.java))
            CreateActivityInjector.injectCurrentUser(createActivity, fake(groups.GroupEditor::class.java))
            CreateActivityInjector.injectUploadManager(createActivity, fake(app.features.IxdaVel::class.java))
            CreateActivityInjector.injectNavigator(createActivity, fake(app.navigation3.AppNavigator::class.java))
        }

        /**
         * The builder ignores the fragment it is given, and every build returns a new Panels.
         */
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = Panels()
        }

        /**
         * Views directly in the activity get a Canvas component.
         */
        override fun viewComponentBuilder() = object : ViewComponentBuilder {
            override fun view(view: View) = this
            override fun build(): ViewComponent = Canvas()
        }
    }

    /**
     * The component handed to each fragment. It also builds view components for views inside
     * fragments.
     */
    private inner class Panels : FragmentComponent, GeneratedComponent, FragmentInjector, ToolCallback,
        ViewComponentManager.ViewComponentBuilderEntryPoint {
        override fun inject(fragment: StickerToolBarFragment) {
            // The sticker toolbar's config is the offline sticker set.
            app.paint2.FragmentFieldInjector.injectGlobalConfig(fragment, stickers)
            app.paint2.FragmentFieldInjector.injectViewModel(fragment, fake(app.navigation3.AppNavigator::class.java))
        }

        override fun accept(tool: TextDrawerFragment) {
            // The text tool's target is a recording moderation fake.
            app.paint2.ToolFieldSetter.setTarget(tool, fake(TextModerationObserver::class.java))
        }

        override fun viewComponentBuilder() = object : ViewComponentBuilder {
            override fun view(view: View) = this
            override fun build(): ViewComponent = Canvas()
        }
    }

    /**
     * Gives the drawing view its history, scope and dispatcher.
     */
    private inner class Canvas : ViewComponent, GeneratedComponent, DrawingViewComponent {
        override fun inject(drawingView: DrawingView) {
            // A fresh store per view, so undo only sees this test's strokes.
            DrawingViewMembersInjector.injectHistoryStore(drawingView, HistoryStore())
            // Unconfined runs coroutines on the calling thread until their first suspension, so
            // drawing-view work starts inside the test's own call.
            DrawingViewMembersInjector.injectCoroutineScope(drawingView, CoroutineScope(Dispatchers.Unconfined))
            DrawingViewMembersInjector.injectDispatcher(drawingView, stickers)
        }
    }

    @Before
    fun setUp() {
        // The panels read the colour and font lists through the application's item manager, the
        // camera its filter packs through JCApp's component.
        val app = ApplicationProvider.getApplicationContext<Context>()
        // JCApp is built directly rather than by Android. Its protected attachBaseContext is
        // called by reflection to give it the test application's context.
        val base = JCApp()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(base, app)
        // The earlier static instance is kept so tearDown can put it back.
        earlierApp = instanceField.get(null)
        instanceField.set(null, base)
        // Each injection asks this lambda and receives a new Screen.
        HiltActivityApp.inject = { Screen() }
    }

    /**
     * Property initialisers run when the test object is built, so this field is ready before setUp
     * reads it, even though it is declared after.
     */
    private val instanceField = BaseApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private var earlierApp: Any? = null

    @After
    fun tearDown() {
        // Cleared so later tests don't build this test's components.
        HiltActivityApp.inject = null
        // Later tests' applications meet the instance that was kept before this one.
        instanceField.set(null, earlierApp)
    }

    /**
     * Presses at (10, y), moves in 10 px steps through x = 20, 30 … 90 (eight moves), and lifts at
     * (90, y): one horizontal line.
     */
    private fun stroke(activity: CreateActivity, y: Float) {
        // get() fails the test if the canvas is absent.
        val controller = activity.getCanvasState().get()
        controller.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        var x = 10f
        while (x < 90f) { x += 10f; controller.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0)) }
        controller.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90f, y, 0))
    }

    @Test
    fun drawingTurnsSendOnAndUndoTakesItBack() {
        // use closes the scenario when the block ends, even on failure.
        ActivityScenario.launch(CreateActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                // The send button inside the create tab view.
                val send = activity.findViewById<com.jalromex.popjam.ui.custom_views.CreateTabView>(R.id.mCreateTab).sendButton
                assertTrue(activity.getCanvasState().isPresent)
                // With nothing drawn, send starts disabled.
                assertFalse(send.isEnabled)

                // A red path tool, six wide.
                activity.getCanvasState().get().setPaintTool(PathTool(activity, Color.RED, 6f, 1, 1f))
                stroke(activity, 50f)
                assertTrue(send.isEnabled)

                // A menu item with id 0, which the checks below show is handled as undo.
                activity.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(0))
                assertFalse(send.isEnabled)
                // Undo leaves the canvas with no changes, so send is off again.
                assertFalse(activity.getCanvasState().get().hasChanges())
            }
        }
    }

    @Test
    fun lockingTheTabForASendShowsTheSpinnerInSendsPlace() {
        ActivityScenario.launch(CreateActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                // Locking the tab stands for a send in progress.
                activity.lockCreateTab()
                // INVISIBLE rather than GONE, so the send button keeps its place in the layout
                // while the spinner shows.
                assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.sendButton).visibility)
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mLoading).visibility)
            }
        }
    }
}
