/*
 * Single-method callback that receives one untyped, possibly null result.
 */
package app.viewstate

interface ResultCallback {
    fun onResult(result: Any?)
}
