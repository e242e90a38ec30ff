package com.jalromex.popjam.ui.new_structure.custom_views.drawing

import android.app.Application
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.state2.StickerKeyboardState
import app.stickers.viewmodel.CommonStickersActions
import com.jalromex.popjam.ui.custom_views.drawing.DrawingView
import com.jalromex.popjam.ui.custom_views.drawing.DrawingViewComponent
import com.jalromex.popjam.ui.custom_views.drawing.DrawingViewMembersInjector
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import history.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older drawing container pinch-zooms the (built) drawing view it holds. */
@RunWith(RobolectricTestRunner::class)
class DrawingContainerTest {

    private val stickers = object : CommonStickersActions {
        override fun clear() {}
        override suspend fun getGiphyUrl(giphyId: String) = error("no network")
        override suspend fun getStickerUrl(stickerPackId: String, stickerId: String) = error("no network")
        override fun subscribe(state: (StickerKeyboardState) -> Unit) {}
        override fun setStickerPackSaved(stickerPack: app.alerts.model.Event, isSaved: Boolean) {}
        override fun loadStickerPacks(fromServer: Boolean) {}
        override fun selectStickerPack(id: String) {}
    }

    /** A screen context whose view component injects the drawing view, as its Hilt screen would. */
    private inner class Screen(app: Application) : ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat),
        GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, ViewComponentManager.ViewComponentBuilderEntryPoint {
            override fun viewComponentBuilder() = object : ViewComponentBuilder {
                override fun view(view: View) = this
                override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent, DrawingViewComponent {
                    override fun inject(drawingView: DrawingView) {
                        DrawingViewMembersInjector.injectHistoryStore(drawingView, HistoryStore())
                        DrawingViewMembersInjector.injectCoroutineScope(drawingView, CoroutineScope(Dispatchers.Unconfined))
                        DrawingViewMembersInjector.injectDispatcher(drawingView, stickers)
                    }
                }
            }
        }
    }

    private fun touch(action: Int, vararg xs: Float): MotionEvent {
        val ids = xs.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = xs.map { x -> MotionEvent.PointerCoords().apply { this.x = x; y = 500f; pressure = 1f; size = 1f } }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, xs.size, ids.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun spreadingTwoFingersZoomsTheDrawingIn() {
        val screen = Screen(ApplicationProvider.getApplicationContext())
        val container = DrawingContainer(screen)
        val drawing = DrawingView(screen)
        container.addView(drawing)
        container.setView(drawing)
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 1000, 1000)
        assertEquals(1f, drawing.scaleX)

        container.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 400f))
        container.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400f, 600f))
        for (half in listOf(150f, 250f, 350f, 450f)) {
            container.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 500f - half, 500f + half))
        }

        assertTrue("scale ${drawing.scaleX}", drawing.scaleX > 2f)
        assertEquals(drawing.scaleX, drawing.scaleY)
    }
}
