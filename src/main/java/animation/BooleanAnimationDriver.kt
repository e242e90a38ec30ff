package animation

import animated.BooleanAnimation
import state.Direction

class BooleanAnimationDriver(val animation: BooleanAnimation) {
    /**
     * A transition that is already true starts in exit, so the first animate runs true to false.
     */
    var direction: Direction = if (animation.transition.value) Direction.exit() else Direction.enter()
        private set

    /**
     * Always plays the current direction; nothing here changes direction.
     */
    fun animate(duration: Long){
        val (start, end) = directionToPair(direction)
        animation.transition.animateTo(start, end, duration)
    }

    // Enter runs the transition from false to true, any other direction from true to false.
    private fun directionToPair(direction: Direction): Pair<Boolean, Boolean>{
        return if (direction == Direction.enter()) false to true else true to false
    }
}
