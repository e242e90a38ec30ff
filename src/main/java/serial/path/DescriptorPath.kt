/*
 * Keeps a stack of serial descriptors and plain values during a serialization walk and renders it
 * as a path string. The elements and indices arrays grow together and share the top pointer. An
 * index of -2 marks a value entry, and any other index is the current element index of a
 * descriptor entry, where -1 means none is set yet.
 */
package serial.path

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

class DescriptorPath {

    private var elements = arrayOfNulls<Any>(8)

    private var indices = IntArray(8) { -1 }

    private var top = -1

    private fun grow() {
        // Growth is triggered only when top has just reached the array size, so 8 slots become 16.
        val newSize = top * 2
        elements = elements.copyOf(newSize)
        indices = indices.copyOf(newSize)
    }

    /**
     * Worked example: a class descriptor whose index 1 is named "b", then a list descriptor with
     * index 3, then the value k, renders as "$.b[3]['k']".
     */
    fun buildPath(): String = buildString {
        append("\$")
        for (i in 0..top) {
            when (val element = elements[i]) {
                Placeholder -> {
                }
                is SerialDescriptor -> {
                    // For this kind the index renders as [n]; other kinds append getElementName(index) after a
                    // dot, and a negative index adds nothing.
                    if (element.kind == StructureKind.LIST) {
                        val index = this@DescriptorPath.indices[i]
                        if (index != -1) {
                            append("[")
                            append(index)
                            append("]")
                        }
                    } else {
                        val index = this@DescriptorPath.indices[i]
                        if (index >= 0) {
                            append(".")
                            append(element.getElementName(index))
                        }
                    }
                }
                else -> {
                    // The value is appended through its string form, so a null value gives
                    // ['null'].
                    append("[")
                    append("'")
                    append(element)
                    append("'")
                    append("]")
                }
            }
        }
    }

    /**
     * A value entry is removed together with the descriptor below it, so the stack [D, k] becomes
     * empty, while a plain descriptor entry removes one level.
     */
    fun pop() {
        if (indices[top] == -2) {
            indices[top] = -1
            --top
        }
        if (top != -1) {
            --top
        }
    }

    fun push(sd: SerialDescriptor) {
        if (++top == elements.size) {
            grow()
        }
        elements[top] = sd
    }

    fun replaceWithPlaceholder() {
        // The entry still keeps its -2 index, so pop treats it as a value entry, but buildPath
        // prints nothing for it.
        if (indices[top] == -2) {
            elements[top] = Placeholder
        }
    }


    fun pushValue(o: Any?) {
        // When the top entry is already a value entry, the new value overwrites that slot instead
        // of adding a level.
        if (indices[top] != -2 && ++top == elements.size) {
            grow()
        }
        elements[top] = o
        indices[top] = -2

    }

    fun setIndex(i: Int) {
        indices[top] = i
    }

    override fun toString(): String {
        return buildPath()
    }

    private object Placeholder
}
