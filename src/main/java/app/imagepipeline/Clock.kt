/*
 * Supplies the current time in milliseconds through a replaceable time source.
 */
package app.imagepipeline

object Clock {

    private var currentTimeSource: () -> Long = System::currentTimeMillis

    fun currentTimeMillis(): Long = currentTimeSource()

}
