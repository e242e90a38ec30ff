/*
 * Adds a pattern's file name, icon name and sort order to the id and type from BaseItemModel, read
 * by Gson from the fileName, iconName and order keys.
 */
package com.jalromex.popjam.model.bean_items;

import com.google.gson.annotations.SerializedName;

public class BackgroundPatternModel extends BaseItemModel {
    private static final long serialVersionUID = -2069794582200626134L;

    @SerializedName("fileName")
    private String mFileName;

    @SerializedName("iconName")
    private String mIconName;

    @SerializedName("order")
    private int mOrder;

    public final String getFileName() {
        return mFileName;
    }

    public final String getIconName() {
        return mIconName;
    }

    public final int getOrder() {
        return mOrder;
    }

    /**
     * Mixes order, file name and icon name by 31, the same fields equals checks; both names must
     * be non-null. Example: order 2, "a" (97), "b" (98) gives 159, then 5027.
     */
    @Override
    public final int hashCode() {
        int result = mOrder;
        result = 31 * result + mFileName.hashCode();
        result = 31 * result + mIconName.hashCode();
        return result;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Subclasses never match; id and type from BaseItemModel are not compared.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final BackgroundPatternModel that = (BackgroundPatternModel) o;

        if (mOrder != that.mOrder) {
            return false;
        }
        if (!mFileName.equals(that.mFileName)) {
            return false;
        }
        if (!mIconName.equals(that.mIconName)) {
            return false;
        }

        return true;
    }
}
