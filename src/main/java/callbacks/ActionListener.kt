/*
 * Callback contract with one method for refresh and one for close.
 */
package callbacks

interface ActionListener {
  fun onRefresh()

  fun onClose()

}
