/*
 * Holds one background pattern entry that Gson fills from the "fileName", "iconName" and "order"
 * keys, on top of the id and type from BaseItemModel.
 */
package com.jalromex.popjam.model.profile_customisation;

import com.google.gson.annotations.SerializedName;

public class BackgroundPatternModel extends BaseItemModel {

    private static final long serialVersionUID = -2069794582200626134L;

    @SerializedName("fileName")
    private String mFileName;

    @SerializedName("iconName")
    private String mIconName;

    @SerializedName("order")
    private int mOrder;

    /**
     * Ignores id and type, so two patterns with the same order, file name and icon name count as
     * one in JCItemManager's set. A null file name or icon name on this object throws
     * NullPointerException.
     */
    @Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BackgroundPatternModel that = (BackgroundPatternModel) o;
		return mOrder == that.mOrder && mFileName.equals(that.mFileName) && mIconName.equals(that
				.mIconName);

	}

	/**
	 * Built from the same three fields as equals; for example, order 2 starts the result at 2
	 * before the two string hashes are folded in.
	 */
	@Override
	public final int hashCode() {
		int result = mOrder;
		result = 31 * result + mFileName.hashCode();
		result = 31 * result + mIconName.hashCode();
		return result;
	}

    public final String getFileName() {
        return mFileName;
    }

    public final String getIconName() {
        return mIconName;
    }

    public final int getOrder() {
        return mOrder;
    }
}
