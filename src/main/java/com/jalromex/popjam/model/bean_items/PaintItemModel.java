package com.jalromex.popjam.model.bean_items;

import android.graphics.Color;

public final class PaintItemModel extends BaseItemModel {

    /**
     * String values that getType() is compared against. isBrush tests for BRUSH.
     */
    public static class Type {
        public static final String COLOUR = "PaintColor";

        public static final String BRUSH = "PaintBrush";
    }

    private static final long serialVersionUID = -4315655607339643261L;

    private String order;

    private String iconName;

    /**
     * Channels are stored as decimal strings, defaulting to white ("255" each). getColour parses
     * them.
     */
    private String r = "255";

    private String g = "255";

    private String b = "255";

    private boolean mUserGeneratedColour = false;

    private boolean mDeleteMode = false;

    /**
     * The all "-1" channels mark the deselect entry that isDeselect recognises. order and iconName
     * stay null.
     */
    public static PaintItemModel createDeselectColour() {
        PaintItemModel deselect = new PaintItemModel();
        deselect.setR("-1");
        deselect.setG("-1");
        deselect.setB("-1");
        return deselect;
    }

    public String getB() {
        return b;
    }

    /**
     * Each channel is parsed with Integer.valueOf, so non-numeric text throws
     * NumberFormatException. Example: r="255", g="0", b="0" gives opaque red 0xFFFF0000.
     */
    public int getColour() {
        return Color.rgb(
            Integer.valueOf(r).intValue(), Integer.valueOf(g).intValue(), Integer.valueOf(b)
                .intValue()
        );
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

    public boolean isBrush() {
        // Throws NullPointerException when the type was never set.
        return getType().equals(PaintItemModel.Type.BRUSH);
    }

    /**
     * An item is considered a deselect if it has the r and g and b set to -1
     * 
     * @return True if this item is the deselect
     */
    public boolean isDeselect() {
        // Compares text, so "-01" is not a deselect.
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
        mDeleteMode = deleteMode;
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

    /**
     * Hash of the order, iconName, r, g and b
     */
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
     * Equality by order, iconName and the RGB values
     */
    @Override
    public boolean equals(final Object o) {

        // If it's the same reference
        if (this == o) {
            return true;
        }

        // Checks class
        if (o == null || PaintItemModel.class != o.getClass()) {
            return false;
        }

        final PaintItemModel that = (PaintItemModel) o;

        // checks colour
        if (!b.equals(that.b)) {
            return false;
        }
        if (!g.equals(that.g)) {
            return false;
        }

        // Checks icon name
        if (!iconName.equals(that.iconName)) {
            return false;
        }

        // Checks the order
        if (!order.equals(that.order)) {
            return false;
        }

        // Checks colour value
        if (!r.equals(that.r)) {
            return false;
        }

        return true;
    }

    /**
     * Creates a copy of the paintItemModel
     * 
     * @param copyPaintItemModel
     *            The item model to copy and initialise the new object with
     */
    public PaintItemModel(final PaintItemModel copyPaintItemModel) {
        // Copies id, type, order, iconName and the channels. The copy starts with
        // mUserGeneratedColour, mDeleteMode and selection all false.
        super(copyPaintItemModel);
        this.order = copyPaintItemModel.getOrder();
        this.iconName = copyPaintItemModel.getIconName();
        this.r = copyPaintItemModel.r;
        this.g = copyPaintItemModel.g;
        this.b = copyPaintItemModel.b;
    }

    public PaintItemModel() {
    }
}
