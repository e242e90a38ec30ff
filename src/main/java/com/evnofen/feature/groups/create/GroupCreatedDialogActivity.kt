/*
 * Shows the newly created group, passed as a GroupParcelable under the "group" extra. The group
 * image loads with a placeholder fallback, and the body text has the group's name colored. The
 * close button finishes the screen.
 */
package com.evnofen.feature.groups.create

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import com.evnofen.feature.groups.R
import dagger.hilt.android.AndroidEntryPoint
import app.groups.databinding.GroupEmptyStateBinding
import app.image.loadImage

@AndroidEntryPoint
class GroupCreatedDialogActivity : AppCompatActivity() {

    /**
     * Read lazily on first use in onCreate, so the extra must be present when the activity starts.
     */
    private val group by lazy { (intent.getParcelableExtra<Parcelable>("group") as? GroupParcelable)!! }
    private val binding by lazy { GroupEmptyStateBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.actionButton.setOnClickListener(::onCloseClicked)

        binding.imageView.loadImage(Uri.parse(group.imageSrc), fallbackResId = R.drawable.group_image_placeholder)
        val bodyText: Spannable = SpannableStringBuilder(getString(R.string.a_popjam_group_created_text_step_two, group.name))
        // indexOf finds the first occurrence of the name in the formatted text.
        val indexOf = bodyText.indexOf(group.name)
        // The highlight also covers one character on each side of the name.
        val iOff = indexOf - 1
        // If the name "Cats" starts at index 10, the span runs from 9 to 15 and colors characters
        // 9 through 14. INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the
        // color, while text inserted at its end would not.
        bodyText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.group_name_highlight)), iOff, indexOf + group.name.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.bodyText.text = SpannableString.valueOf(bodyText)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
