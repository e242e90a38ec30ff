/*
 * Binds a ConstraintLayout layout that holds a RichTextView and a RecyclerView. inflate creates
 * the tree and bind fetches both children by ID, throwing a NullPointerException with the resource
 * name of whichever one is absent.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evnofen.common.views.views.text.view.RichTextView;

import app.settings.res.LayoutIds;
import app.settings.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RichRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RichTextView richText;

    @NonNull
    public final RecyclerView recyclerView;

    private RichRecyclerBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RichTextView richText,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.richText = richText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RichRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(LayoutIds.richRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RichRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The rich text is looked up first, so if both views are missing the error names
            // ViewIds.richText.
            id = ViewIds.richText;
            // findChildViewById searches below the root, so the root's own ID never matches here.
            RichTextView richText = ViewBindings.findChildViewById(rootView, id);
            if (richText == null) {
                break missingId;
            }
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Casts the root; a root that is not a ConstraintLayout throws ClassCastException
            // instead of the missing-view error.
            return new RichRecyclerBinding((ConstraintLayout) rootView, richText, recyclerView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
