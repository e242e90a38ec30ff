/*
 * Receives a finish signal and on/off states for three controls.
 */
package callback;

public interface ControlsListener {
    void onFinished();
    void setCtaEnabled(boolean enabled);
    void setCloseEnabled(boolean enabled);
    void setSkipEnabled(boolean enabled);
}
