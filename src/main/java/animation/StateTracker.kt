/*
 * Holds the range an animated value spans, taken from its bounds.
 */
package animation

import animated.AnimatedValue
import state.AnimationRange

class StateTracker<T>(val animation: AnimatedValue<T>) {
    private var state: AnimationRange<T> = AnimationRange(animation.bounds.start, animation.bounds.end)


}
