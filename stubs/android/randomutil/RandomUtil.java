// Stand-in for the SuperAwesome ads SDK's random number helper (its randomutil class), which no
// package registry serves (see the tv.superawesome stand-in). Only the member the app calls.
package randomutil;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /** A random whole number from min to max, both included. */
    public static int random(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
