/*
 * Displays one screen whose layout resource id is taken from the fragment's arguments, where
 * newInstance stores it under the "layout" key.
 */
package com.evnofen.feature.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class InitialPageFragment constructor() : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no arguments bundle the chain yields null, so the fragment shows no view.
        return arguments?.getInt("layout")?.let {
            // Passing false leaves attaching the view to the container to the fragment manager.
            inflater.inflate(it, container, false)
        }
    }

    companion object {
        fun newInstance(customLayout: Int): InitialPageFragment {
            return InitialPageFragment().apply {
                arguments = Bundle(1).apply {
                    putInt("layout", customLayout)
                }
            }
        }
    }
}
