/*
 * Layout that shows the user's stored profile colour as its own background and a tiled pattern on
 * a full-size child above it. Every constructor runs initLayout, which adds the child and then
 * looks up the stored colour and pattern ids in the application's customisation config. Public
 * setters let callers replace the colour or pattern afterwards.
 */
package com.jalromex.popjam.ui.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalromex.popjam.BaseApplication;
import com.jalromex.popjam.model.profile_customisation.BackgroundPatternModel;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

import app.core.Preferences;

import app.util2.DrawableUtils;

import java.util.List;

public class ColourAndPatternLayout extends RelativeLayout {

	/**
	 * Full-size child whose background carries the tiled pattern, kept apart from this view's own
	 * background, which carries the colour, so each can change without replacing the other.
	 */
	private RelativeLayout patternLayout;

	public ColourAndPatternLayout(Context context) {
		super(context);
		initLayout();
	}

	void initLayout() {
		patternLayout = new RelativeLayout(getContext());
		ViewGroup.LayoutParams patternLayoutLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		patternLayout.setLayoutParams(patternLayoutLayoutParams);
		this.addView(patternLayout);
		// Must run after patternLayout is assigned, because applying a pattern writes to that
		// child's background.
		applyStoredColourAndPattern();
	}

	void applyStoredColourAndPattern() {
		String colour = Preferences.getColour(getContext());
		List<PaintItemModel> colourList = BaseApplication.getInstance().getEntryHolder().getCustomisationConfig().getProfileColourList();
		// A stored colour id is matched by id against the config's colour list; if no entry
		// matches, no colour is set and the background stays as it was.
		if (colour != null && colour.length() > 0) {
			for (PaintItemModel paintItemModel : colourList) {
				if (paintItemModel.getId().equals(colour)) {
					setColourFromRgb(paintItemModel.getR(), paintItemModel.getG(), paintItemModel.getB());
					break;
				}
			}
		} else {
			// With no stored colour the config's default entry is used; a null result leaves the
			// background unset.
			PaintItemModel paintItemModel = BaseApplication.getInstance().getEntryHolder().getCustomisationConfig().getPaintItemModelById();
			if (paintItemModel != null) {
				setColourFromRgb(paintItemModel.getR(), paintItemModel.getG(), paintItemModel.getB());

			}
		}
		String pattern = Preferences.getPattern(getContext());
		if (pattern != null && pattern.length() > 0) {
			// Same id lookup for the pattern; an unknown id applies no pattern, while an empty or
			// missing preference falls back to the circles pattern below.
			List<BackgroundPatternModel> patternList = BaseApplication.getInstance().getEntryHolder().getCustomisationConfig().getBackgroundPatternList();
			for (BackgroundPatternModel backgroundPatternModel : patternList) {
				if (backgroundPatternModel.getId().equals(pattern)) {
					setBackgroundPattern(backgroundPatternModel.getFileName());
					break;
				}
			}
		} else {
			setBackgroundPatternDrawable("pattern_circles");
		}
	}

	public ColourAndPatternLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	public ColourAndPatternLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout();
	}

	public final void setColourFromRgb(String r, String g, String b) {
		// Components are decimal strings parsed with Integer.valueOf, so a non-numeric value
		// throws NumberFormatException; each should be 0 to 255, e.g. "255","128","0" gives opaque
		// 0xFFFF8000.
		this.setBackgroundColor(Color.rgb(Integer.valueOf(r), Integer.valueOf(g), Integer.valueOf(b)));
	}

	public final void setColour(int c) {

		this.setBackgroundColor(c);

	}

	public final RelativeLayout getPatternLayout() {
		return patternLayout;
	}

	public final void setBackgroundPattern(String pattern) {
		Drawable bmD = DrawableUtils.getTiledDrawable(getContext(), pattern);
		patternLayout.setBackgroundDrawable(bmD);
	}

	@SuppressWarnings("deprecation")
	public final void setBackgroundPatternDrawable(String pattern) {
		Drawable bmD = DrawableUtils.getTiledDrawable(getContext(), pattern);
		patternLayout.setBackgroundDrawable(bmD);
	}

}
