/*
 * Mutable holder pairing a filter pack with download and selection flags.
 */
package com.jalromex.popjam.model

import app.filter.FilterPack

class FilterPackSelectionModel(pFilterPack: FilterPack?) {

    var isDownloaded: Boolean = false
    var isSelected: Boolean = false
    var filterPack: FilterPack? = pFilterPack
}
