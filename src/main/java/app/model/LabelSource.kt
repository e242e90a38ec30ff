/*
 * Declares four read-only text properties that an implementer must supply.
 */
package app.model

interface LabelSource {

    val title: String

    val subtitle: String

    val description: String

    val footer: String

}
