package app.util.target

/**
 * Generic interface that receives a target value.
 */
interface TargetConsumer<Target> {
    /**
     * Called with each target value; Target fixes what may be passed.
     */
    fun accept(target: Target)
}
