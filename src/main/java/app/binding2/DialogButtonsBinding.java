/*
 * Gives typed access to the dialog_buttons layout, whose RelativeLayout root holds two
 * RichButtons, a plain Button, two HighlightableTextViews, a ConstraintLayout panel, a divider
 * View and a footer TextView. inflate delegates to inflateInto with no parent, which inflates the
 * layout and passes its root to bind. bind resolves every child and builds the binding, or throws
 * if one is absent; callers then reach the views through the public final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.feature.gwm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

    public final class DialogButtonsBinding implements ViewBinding {
        private final RelativeLayout rootView;

        /**
         * Fields are final and set once in the private constructor; bind is the only code here
         * that calls it.
         */
        public final RichButton primaryButton;

        public final Button secondaryButton;

        public final HighlightableTextView messageText;

        public final ConstraintLayout panel;

        public final View divider;

        public final RichButton confirmButton;

        public final HighlightableTextView subMessageText;

        public final TextView footerText;

        private DialogButtonsBinding(RelativeLayout rootView, RichButton primaryButton, Button secondaryButton, HighlightableTextView messageText, ConstraintLayout panel, View divider, RichButton confirmButton, HighlightableTextView subMessageText, TextView footerText) {
            this.rootView = rootView;
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.messageText = messageText;
            this.panel = panel;
            this.divider = divider;
            this.confirmButton = confirmButton;
            this.subMessageText = subMessageText;
            this.footerText = footerText;
        }

        @Override
        public RelativeLayout getRoot() {
            return this.rootView;
        }

        /**
         * Resolves the eight children in a fixed order, with each lookup nested inside the
         * previous one's null check, so the first missing view stops the chain and later IDs are
         * never looked up. Example: if panel is absent, i still holds R.id.panel when control
         * reaches the throw.
         */
        public static DialogButtonsBinding bind(View view) {
            int i = R.id.primary_button;
            RichButton primaryButton = ViewBindings.findChildViewById(view, i);
            if (primaryButton != null) {
                i = R.id.secondary_button;
                Button secondaryButton = ViewBindings.findChildViewById(view, i);
                if (secondaryButton != null) {
                    i = R.id.message_text;
                    HighlightableTextView messageText = ViewBindings.findChildViewById(view, i);
                    if (messageText != null) {
                        i = R.id.panel;
                        ConstraintLayout panel = ViewBindings.findChildViewById(view, i);
                        if (panel != null) {
                            i = R.id.divider;
                            View divider = ViewBindings.findChildViewById(view, i);
                            if (divider != null) {
                                i = R.id.confirm_button;
                                RichButton confirmButton = ViewBindings.findChildViewById(view, i);
                                if (confirmButton != null) {
                                    i = R.id.sub_message_text;
                                    HighlightableTextView subMessageText = ViewBindings.findChildViewById(view, i);
                                    if (subMessageText != null) {
                                        i = R.id.footer_text;
                                        TextView footerText = ViewBindings.findChildViewById(view, i);
                                        // A binding is built only when footer_text, the last
                                        // lookup, is found; the root is cast to RelativeLayout
                                        // here, so a different root type throws
                                        // ClassCastException.
                                        if (footerText != null)
                                            return new DialogButtonsBinding((RelativeLayout) view, primaryButton, secondaryButton, messageText, panel, divider, confirmButton, subMessageText, footerText);

                                    }

                                }

                            }

                        }

                    }

                }

            }

            // getResourceName turns the numeric ID into its full package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

        }

        public static DialogButtonsBinding inflate(LayoutInflater layoutInflater) {
            return inflateInto(layoutInflater, null, false);

        }

        public static DialogButtonsBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
            // attachToParent true with a null viewGroup throws at addView; inflate avoids this by
            // always passing false.
            View inflate = layoutInflater.inflate(R.layout.dialog_buttons, viewGroup, false);
            if (attachToParent)
                viewGroup.addView(inflate);

            return bind(inflate);

        }

    }
