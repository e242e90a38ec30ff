/*
 * Gives typed access to the highlight_item layout: an icon ImageView, a label TextView and a
 * HighlightableTextView body under a ConstraintLayout root. inflate creates the layout, optionally
 * attaches it, and passes the root to bind, which looks up all three children by ID or throws,
 * naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.feature.gwm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final TextView labelText;

    public final HighlightableTextView bodyText;

    private HighlightItemBinding(ConstraintLayout rootView, ImageView iconImage, TextView labelText, HighlightableTextView bodyText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.bodyText = bodyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run icon_image, label_text, body_text, and i is set before each. For example, a
     * missing label_text leaves R.id.label_text for the message, and body_text is never searched.
     */
    public static HighlightItemBinding bind(View view) {
        int i = R.id.icon_image;
        ImageView iconImageView = ViewBindings.findChildViewById(view, i);
        if (iconImageView != null) {
            i = R.id.label_text;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.body_text;
                HighlightableTextView highlightableTextView = ViewBindings.findChildViewById(view, i);
                if (highlightableTextView != null) {
                    // The root is cast only here, after all three views are found, so a wrong root
                    // type surfaces as ClassCastException.
                    return new HighlightItemBinding((ConstraintLayout) view, iconImageView, textView, highlightableTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static HighlightItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.highlight_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
