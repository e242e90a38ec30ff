/*
 * Describes one experiment entry: its UUID text, a state ID, a type string and a GameData block of
 * settings, all filled by Gson through the @Expose fields.
 */
package com.jalromex.popjam.model.ab;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Experiment implements Serializable {
    private static final long serialVersionUID = -3806574147802098550L;

    @Expose
    private String experimentUUID;

    /**
     * Stays null when the JSON carries no gameData object.
     */
    @Expose
    private GameData gameData;

    @Expose
    private String stateID;

    @Expose
    private String type;

    public String getExperimentUUID() {
        return experimentUUID;
    }

    public GameData getGameData() {
        return gameData;
    }

    public String getStateID() {
        return stateID;
    }

    public String getType() {
        return type;
    }

    public void setExperimentUUID(String experimentUUID) {
        this.experimentUUID = experimentUUID;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setType(String type) {
        this.type = type;
    }
}
