/*
 * Holds the id and type shared by subclasses, read by Gson from the id and type keys, plus a
 * selection flag kept only in memory.
 */
package com.jalromex.popjam.model.bean_items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseItemModel implements Serializable {
    private static final long serialVersionUID = 4017636364902650175L;

    @SerializedName("id")
    private String mId;

    @SerializedName("type")
    private String mType;

    /**
     * transient: skipped by Java serialization and, by default, by Gson, so it reads back false.
     */
    private transient boolean mSelected;

    public final String getId() {
        return mId;
    }

    public final String getType() {
        return mType;
    }

    public final boolean isSelected() {
        return mSelected;
    }

    public final void setId(final String id) {
        this.mId = id;
    }

    public final void setSelected(final boolean selected) {
        this.mSelected = selected;
    }

    public final void setType(final String type) {
        this.mType = type;
    }

    public BaseItemModel() {

    }

    /**
     * Copies id and type only; the copy starts unselected.
     */
    public BaseItemModel(final BaseItemModel copyItemModel) {
        this.mId = copyItemModel.mId;
        this.mType = copyItemModel.mType;
    }
}
