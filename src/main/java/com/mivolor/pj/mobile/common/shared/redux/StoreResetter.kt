/*
 * Lets a store replace its whole state with the given value.
 */
package com.mivolor.pj.mobile.common.shared.redux

interface StoreResetter<S> {

    fun reset(toState: S)
}
