// Stand-in for the SuperAwesome ads SDK's network listener (its sanetwork classes), which no
// package registry serves (see SANetwork beside it).
package sanetwork;

/** Hears how a request of SANetwork ended. */
public interface SANetworkInterface {
    void saDidGetResponse(int responseCode, String result, boolean success);
}
