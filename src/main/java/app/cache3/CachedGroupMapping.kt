/*
 * Builds a cache record from a Group. A null description (the bio) or imageUrl (the picture)
 * becomes an empty string, because CachedGroup requires non-null text.
 */
package app.cache3

import app.alerts.model.Group
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CachedGroupParser

fun Group.toSerializedCachedGroup(value: Group, isModified: Boolean): CachedGroup = CachedGroupParser.SerializedCachedGroup(
    isModified = isModified,
    description = value.description ?: "",
    id = value.id,
    name = value.name,
    imageUrl = value.imageUrl ?: ""
)
