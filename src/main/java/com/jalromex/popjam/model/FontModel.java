package com.jalromex.popjam.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One font the text tool offers, read from the "fonts" entry of the item assets.
 */
public class FontModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
