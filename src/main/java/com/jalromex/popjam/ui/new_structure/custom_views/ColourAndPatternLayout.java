/*
 * Paints this layout with the user's saved profile colour and lays a tiled background pattern over
 * it. init adds one full-size child RelativeLayout and then calls loadBackground. The colour goes
 * on this layout's own background and the pattern on the child, so the tiles sit on top of the
 * colour. loadBackground reads the saved colour and pattern ids from Preferences and looks them up
 * in the customisation config held by JCApp. When no id is saved, it uses defaults.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.profile_customisation.BackgroundPatternModel;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

import java.util.List;

import app.core.Preferences;

import app.util2.DrawableUtils;

public class ColourAndPatternLayout extends RelativeLayout {

    private RelativeLayout patternLayout;

    public ColourAndPatternLayout(final Context context) {
        super(context);
        init();
    }

    public ColourAndPatternLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColourAndPatternLayout(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        // The child must exist before loadBackground runs, since the pattern is set on it.
        patternLayout = new RelativeLayout(getContext());
        patternLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(patternLayout);
        loadBackground();
    }

    void loadBackground() {
        final String colour = Preferences.getColour(getContext());
        final List<PaintItemModel> colours = JCApp
                .getInstance().getEntryHolder().getCustomisationConfig().getProfileColourList();

        if (colour != null && colour.length() > 0) {
            // The loop stops at the first entry whose id matches; a saved id that matches no entry
            // leaves the colour unset.
            for (final PaintItemModel colourItem : colours) {
                if (colourItem.getId().equals(colour)) {
                    setRgbColour(colourItem.getR(), colourItem.getG(), colourItem.getB());
                    break;
                }
            }
        } else {
            // With no saved colour, the config's getPaintItemModelById result is used, and nothing
            // is set if it is null.
            final PaintItemModel colourModel = JCApp.getInstance().getEntryHolder().getCustomisationConfig().getPaintItemModelById();
            if (colourModel != null) {
                setRgbColour(colourModel.getR(), colourModel.getG(), colourModel.getB());
            }
        }

        final String pattern = Preferences.getPattern(getContext());

        if (pattern != null && pattern.length() > 0) {
            final List<BackgroundPatternModel> patterns = JCApp
                    .getInstance().getEntryHolder().getCustomisationConfig()
                    .getBackgroundPatternList();
            for (final BackgroundPatternModel backgroundPattern : patterns) {
                if (backgroundPattern.getId().equals(pattern)) {
                    setBackgroundPattern(backgroundPattern.getFileName());
                    break;
                }
            }
        } else {
            // With no saved pattern, the tiled drawable named pattern_circles is used; a saved id
            // with no match in the list sets no pattern at all.
            setBackgroundPatternDrawable("pattern_circles");
        }
    }

    public final void setRgbColour(final String redStr, final String greenStr, final String blueStr) {
        // Components are decimal strings: "255", "128", "0" give opaque 0xFFFF8000. Non-numeric
        // text throws NumberFormatException, and Color.rgb expects each value in 0–255.
        final int red = Integer.valueOf(redStr);
        final int green = Integer.valueOf(greenStr);
        final int blue = Integer.valueOf(blueStr);
        final int color = Color.rgb(red, green, blue);
        setBackgroundColor(color);
    }

    public final RelativeLayout getPatternLayout() {
        return patternLayout;
    }

    public final void setBackgroundPattern(final String pattern) {
        patternLayout.setBackgroundDrawable(DrawableUtils.getTiledDrawable
                (getContext(), pattern));
    }

    /**
     * Same body as setBackgroundPattern: both pass the name to DrawableUtils.getTiledDrawable and
     * set the result on the pattern child.
     */
    public final void setBackgroundPatternDrawable(final String pattern) {
        patternLayout.setBackgroundDrawable(DrawableUtils.getTiledDrawable
                (getContext(), pattern));
    }

    public final void setColour(final int colour) {
        setBackgroundColor(colour);
    }
}
