/*
 * Exposes four int constants, each taking the value of an R.id view id.
 */
package app.resources;

public final class IdIds {
    public static final int firstId = R.id.applabel;
    public static final int secondId = R.id.applovin_component;
    public static final int thirdId = R.id.companion;
    public static final int fourthId = R.id.content;
}
