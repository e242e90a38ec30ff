/*
 * Holds one A/B test payload: a state key and the Experiment entries, each with its own game
 * settings, mapped to and from JSON by Gson.
 */
package com.jalromex.popjam.model.ab;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ABData implements Serializable {
    private static final long serialVersionUID = 5756850177955403109L;

    @Expose
    private String stateKey;

    @Expose
    private List<Experiment> experiments = new ArrayList<>();

    public List<Experiment> getExperiments() {
        return experiments;
    }

    public String getStateKey() {
        return stateKey;
    }

    public void setExperiments(List<Experiment> experiments) {
        this.experiments = experiments;
    }

    public void setStateKey(String stateKey) {
        this.stateKey = stateKey;
    }
}
