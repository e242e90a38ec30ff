/*
 * Wraps an animation and builds an animator from its spec, duration and delay that runs from the
 * start to the end of the tracked range.
 */
package animation

import animated.Animation
import state.AnimationRange
import core.Animator
import core.AnimatorFactory
import core.AnimationSpec
import core.AnimationVector

class AnimationWrapper<T, V: AnimationVector>(val animation: Animation<T, V>) {
     var animationState: AnimationRange<T> = AnimationRange(animation.config.initial, animation.config.initial)
         private set
     private var currentValue: T = animation.currentState.value
     /**
      * Must stay below animationState, because initializers run in order and createAnimator reads
      * that range, whose start and end both equal the initial value here.
      */
     private var animator: Animator<T, V> = createAnimator()

    private fun createAnimator(): Animator<T,V>{
        val animationSpec : AnimationSpec<T> = animation.spec

        val initial: T = animationState.start
        val target: T= animationState.end
        return AnimatorFactory.create(
            animationSpec,
            animation.config.duration,
            initial,
            target,
            animation.config.delay
        )
    }
}
