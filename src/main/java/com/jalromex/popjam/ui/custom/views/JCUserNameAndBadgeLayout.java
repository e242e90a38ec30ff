/*
 * Inflates a layout holding a name text view and a user badge, then fills them from a user, a
 * plain name or a loading placeholder. A text colour read from attributes is applied once the
 * views are bound. onMeasure caps the name's width from the badge's measured width, so a long name
 * leaves room for the badge. The setters reach the bound views directly, so the views must be
 * inflated before any of them is called, which every constructor does.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.new_structure.custom_views.user.JCUserBadge;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import profile.FollowContext;

import ye.Styleables;

/**
 * Shows a user name together with the user's badge
 */
public class JCUserNameAndBadgeLayout extends RelativeLayout {

    private JCTextView nameText;
    private JCUserBadge badge;

    /**
     * Only the two-argument constructor sets this, and it always does; with the other constructors
     * it stays absent and the text keeps the colour from the inflated layout.
     */
    private Optional<Integer> textColour = Optional.absent();

    public JCUserNameAndBadgeLayout(final Context context) {
        super(context);
        bindViews(context);
    }

    public JCUserNameAndBadgeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.USER_NAME_ATTRS, 0, 0);

        try {

            // A missing attribute falls back to a fixed colour, so this constructor always ends up
            // with a text colour.
            final int value = a.getColor(0, Color.parseColor("#494953"));

            textColour = Optional.of(value);

        } finally {
            // Recycling in finally returns the array even if reading the colour throws.
            a.recycle();
        }

        // Binding runs after the colour is read, because bindViews applies textColour to the
        // inflated text view.
        bindViews(context);
    }

    public JCUserNameAndBadgeLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This constructor does not read the colour attribute, so the name keeps its layout
        // colour.
        bindViews(context);
    }

    private void bindViews(final Context context) {

        // Layout
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated children to this layout. The two ids looked up below must exist in
        // it, or the Guava checks throw NullPointerException.
        inflater.inflate(R.layout.username_and_badge_layout, this, true);


        // Views
        nameText = (JCTextView) findViewById(R.id.mPostName);


        // Views
        badge = (JCUserBadge) findViewById(R.id.mStaffVerifiedBadge);

        // Null Check
        Preconditions.checkNotNull(nameText, "Must have a textview!");
        Preconditions.checkNotNull(badge, "Must have a user badge!");

        // Apply the Colour
        if (textColour.isPresent()) {
            nameText.setTextColor(textColour.get());
        }
    }

    public void bindUser(final FollowContext user) {

        // A null user throws NullPointerException before any view is changed.
        Preconditions.checkNotNull(user, "Must supply a posting user!");

        nameText.setText(user.getUserName());

        badge.showBadgeFor(user);
    }

    public void showLoading() {

        nameText.setText(getContext().getString(R.string.loading));
        // Clearing the listener stops taps on the placeholder text; the badge is hidden and its
        // cancelStatsRequest is called.
        nameText.setOnClickListener(null);

        badge.hide();
        badge.cancelStatsRequest();
    }

    public String getUserNameText() {
        return nameText.getText().toString();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Caps the name so the badge still fits. For example, with a width of 300, a badge
        // measured at 40 and margins of 8 + 8 on the text and 4 + 4 on the badge, the result is
        // 300 - round(40 * 1.5) - (16 + 8) = 216.
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        // Both casts assume the children use RelativeLayout parameters, which holds when they are
        // children of this layout.
        final LayoutParams textParams = (LayoutParams) nameText.getLayoutParams();
        final LayoutParams badgeParams = (LayoutParams) badge.getLayoutParams();

        // Calculate the width the text view can be
        final int totalTextMargin = textParams.rightMargin + textParams.leftMargin;
        final int totalBadgeMargin = badgeParams.rightMargin + badgeParams.leftMargin;

        final int availableTextWidth = width - (int) Math.round(badge.getMeasuredWidth() * 1.5)
                - (totalTextMargin + totalBadgeMargin);

        nameText.setMaxWidth(availableTextWidth);
        nameText.invalidate();
        requestLayout();
    }

    public void setUserName(final String name) {
        nameText.setText(name);
    }

    public void setUserNameBackgroundResource(final int value) {
        Preconditions.checkNotNull(value, "Must provide a non null res id!");
        nameText.setBackgroundResource(value);
    }

    public void setUserNameOnClickListener(final OnClickListener listener) {
        nameText.setOnClickListener(listener);
    }

}
