/*
 * Base for catalogue items, carrying the id and type that Gson reads from the "id" and "type"
 * keys. The selected flag is transient, so Java serialisation drops it and Gson skips it by
 * default, and every loaded item starts unselected.
 */
package com.jalromex.popjam.model.profile_customisation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseItemModel implements Serializable {

	private static final long serialVersionUID = 4017636364902650175L;

	@SerializedName("id")
	private String mId;

	@SerializedName("type")
	private String mType;

	private transient boolean mSelected;

	public BaseItemModel() {
	}

	/**
	 * Copies only id and type; the copy's selection starts false.
	 */
	public BaseItemModel(BaseItemModel other) {
		this.mId = other.mId;
		this.mType = other.mType;
	}

	public final String getId() {
		return mId;
	}

	public final String getType() {
		return mType;
	}

	public final boolean isSelected() {
		return mSelected;
	}

	public final void setId(String id) {
		mId = id;
	}

	public final void setSelected(boolean selected) {
		this.mSelected = selected;
	}

	public final void setType(String type) {
		this.mType = type;
	}
}
