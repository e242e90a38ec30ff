// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.lib.samodelspace.saad;

/** The details of a creative; C is its media. */
public class SADetails {
    public SAMedia C = new SAMedia();
}
