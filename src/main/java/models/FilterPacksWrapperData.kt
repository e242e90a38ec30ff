package models

import app.filter.FilterPack

/**
 * The filter packs the server offers (the "renteLix" list).
 */
interface FilterPacksWrapperData {
    val renteLix: List<FilterPack>
}
