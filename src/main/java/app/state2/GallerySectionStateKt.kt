package app.state2

/**
 * Utility function for [GallerySectionDataState] to trim its data list to a set limit.
 *
 * @param limit: Int
 * @return [GallerySectionDataState]
 */
fun GallerySectionDataState.take(limit: Int): GallerySectionDataState {
    // Keeps the first limit items, or all if fewer; a negative limit throws.
    return copy(data = data.take(limit))
}
