/*
 * Holds one paint colour or brush, which Gson fills by field name ("order", "iconName", "r", "g",
 * "b") on top of the base id and type. The colour parts are decimal strings that default to "255",
 * so an entry missing all three is white. A value of "-1" in all three marks the deselect entry.
 */
package com.jalromex.popjam.model.profile_customisation;

import android.graphics.Color;

public final class PaintItemModel extends BaseItemModel {
    private static final long serialVersionUID = -4315655607339643261L;

	public static class Type {
        public static final String COLOUR = "PaintColor";
        public static final String BRUSH = "PaintBrush";
    }

    /**
     * A string, though JCItemManager sorts by Integer.valueOf of it, so it must hold a number.
     */
    private String order;

    private String iconName;

    /**
     * Red
     */
    private String r = "255";

    /**
     * Blue
     */
    private String b = "255";

    /**
     * Green
     */
    private String g = "255";
	public PaintItemModel() {
		super();
	}

    /**
     * Compares colour, icon and order only, ignoring id, type and the two flags. A null iconName
     * or order on this object throws NullPointerException.
     */
    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PaintItemModel that = (PaintItemModel) o;
		return b.equals(that.b) && g.equals(that.g) && iconName.equals(that.iconName) && order
				.equals(
				that.order) && r.equals(that.r);

	}

	@Override
	public int hashCode() {
		int result = order.hashCode();
		result = 31 * result + iconName.hashCode();
		result = 31 * result + r.hashCode();
		result = 31 * result + g.hashCode();
		result = 31 * result + b.hashCode();
		return result;
	}

    /**
     * Only r, g and b are set; order and iconName stay null, and equals and hashCode both read
     * those.
     */
    public static PaintItemModel createDeselectColour() {
        PaintItemModel paintItemModel = new PaintItemModel();
        paintItemModel.r = "-1";
        paintItemModel.g = "-1";
        paintItemModel.b = "-1";
        return paintItemModel;
    }

    /**
     * Not copied by the copy constructor, so a copy always starts with this and mDeleteMode set to
     * false.
     */
    private boolean mUserGeneratedColour = false;

    private boolean mDeleteMode = false;

    public PaintItemModel(PaintItemModel other) {
        super(other);
        this.order = other.getOrder();
        this.iconName = other.getIconName();
        this.r = other.r;
        this.g = other.g;
        this.b = other.b;
    }

    public String getB() {
        return b;
    }

    /**
     * Parses each string and packs them with full alpha. For example, r "255", g "0", b "0" gives
     * opaque red, 0xFFFF0000. A non-numeric part throws NumberFormatException.
     */
    public int getColour() {
        return Color.rgb(Integer.valueOf(r), Integer.valueOf(g), Integer.valueOf(b));
    }

    public String getG() {
        return g;
    }

    public String getIconName() {
        return iconName;
    }

    public String getOrder() {
        return order;
    }

    public String getR() {
        return r;
    }

    /**
     * True only when the base type is exactly "PaintBrush"; a null type throws
     * NullPointerException.
     */
    public boolean isBrush() {
        return getType().equals(PaintItemModel.Type.BRUSH);
    }

    /**
     * Matches only when all three parts are "-1", as set by createDeselectColour.
     */
    public boolean isDeselect() {
        return r.equals("-1") && b.equals("-1") && g.equals("-1");
    }

    public boolean isInDeleteMode() {
        return mDeleteMode;
    }

    public boolean isUserGeneratedColour() {
        return mUserGeneratedColour;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.mDeleteMode = deleteMode;
    }

    public void setG(String g) {
        this.g = g;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setUserGeneratedColour(boolean userGeneratedColour) {
        this.mUserGeneratedColour = userGeneratedColour;
    }
}
