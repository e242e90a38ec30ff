/*
 * Names the known experiments by their UUID strings.
 */
package com.jalromex.popjam.model.ab;

public enum ExperimentUUID {

    REJAM_SWITCH("e96c607a-94bf-49c7-be6e-49213a97a7db"),
    REJAM_SWITCH_FOR_NEON_STARS("1a80fb78-359e-4ef2-b7e8-a6e640179706"),
    RESTRICTED_FEATURE_THRESHOLDS("6346cc3f-4193-49e5-a9cc-666b396790da");

    private final String mText;

    private ExperimentUUID(final String text) {
        this.mText = text;
    }

    /**
     * Returns the UUID text rather than the constant name, so it can be compared with
     * Experiment.getExperimentUUID.
     */
    @Override
    public final String toString() {
        return mText;
    }
}
