// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.lib.samodelspace.saad;

/** A creative: a is its id, r its click URL, C its details. */
public class SACreative {
    public int a;
    public String r;
    public SADetails C = new SADetails();
}
