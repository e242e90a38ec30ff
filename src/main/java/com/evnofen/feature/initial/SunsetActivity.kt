/*
 * Runs a Hilt-injected activity that pages through nine sunset layouts in a carousel and opens
 * links tapped in a text view with an ACTION_VIEW intent. The binding is inflated and set as the
 * content in onCreate, so it must not be read before then.
 */
package com.evnofen.feature.initial

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import databinding.SunsetBinding

@AndroidEntryPoint
class SunsetActivity : Hilt_SunsetActivity() {

    lateinit var binding: SunsetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SunsetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            carousel.setLayouts(sunsetLinkLayouts)
            // Each tapped link passes its URL string to openUrl.
            tvSunsetUrl.addActionForLinks { openUrl(it) }
        }
    }

    fun openUrl(url: String) {
        // Any exception, such as no app able to handle the intent, is caught and dropped, so the
        // tap does nothing instead of crashing.
        try {
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(myIntent)
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * The list order sets the carousel's page order.
         */
        private val sunsetLinkLayouts = listOf(
            InitialResources.layoutSunsetPageOne,
            InitialResources.layoutSunsetPageTwo,
            InitialResources.layoutSunsetPageThree,
            InitialResources.layoutSunsetPageFour,
            InitialResources.layoutSunsetPageFive,
            InitialResources.layoutSunsetPageSix,
            InitialResources.layoutSunsetPageSeven,
            InitialResources.layoutSunsetPageEight,
            InitialResources.layoutSunsetPageNine
        )
    }
}
