/*
 * Maps null and empty strings to null; any other string, blank included, is returned unchanged.
 */
package com.evnofen.common.dependencies.utils

fun String?.emptyToNull(): String? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        this
    }
}
