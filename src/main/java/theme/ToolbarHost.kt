/*
 * Lets a screen expose its toolbar, or null when it has none.
 */
package theme

import androidx.appcompat.widget.Toolbar

interface ToolbarHost {

  val toolbar: Toolbar?

}
