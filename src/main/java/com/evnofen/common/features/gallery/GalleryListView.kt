/*
 * A vertical list of gallery sections that hands all rendering and section updates to a
 * GalleryController and displays that controller's adapter.
 */
package com.evnofen.common.features.gallery

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed4.GallerySectionDataViewState
import app.feed4.GallerySectionsViewState
import app.mvi.ViewStateRenderer
import gallery.sections.CarouselInteractor
import gallery.sections.GalleryController

internal class GalleryListView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), ViewStateRenderer<GallerySectionsViewState> {

    /**
     * The setter forwards each new interactor to the controller. The initial null is assigned
     * directly, without running the setter.
     */
    var interactor: CarouselInteractor? = null
        set(interactor) {
            field = interactor
            controller.interactor = interactor
        }

    private val controller = GalleryController()

    init {
        layoutManager = LinearLayoutManager(context)
    }

    init {
        // With no item animator, updateSection changes appear without RecyclerView's default
        // change animation.
        itemAnimator = null
    }

    init {
        // Runs after controller is initialised, because property initialisers and init blocks
        // execute in declaration order.
        adapter = controller.adapter
    }

    override fun render(viewState: GallerySectionsViewState) {
        controller.render(viewState)
    }

    fun updateSection(sectionId: String, viewState: GallerySectionDataViewState) {
        controller.updateSection(sectionId, viewState)
    }
}
