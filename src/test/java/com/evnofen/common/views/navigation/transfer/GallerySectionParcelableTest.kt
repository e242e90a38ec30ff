/*
 * Writes a GallerySectionParcelable to a Parcel and reads it back through its creator. It checks
 * that the section compares equal, keeps its name and layout, and returns with an empty item list.
 */
package com.evnofen.common.views.navigation.transfer

import android.os.Parcel
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GallerySectionParcelableTest {

    @Test
    fun sectionSurvivesTheTripBetweenScreensWithoutItsItems() {
        val section = GallerySectionParcelable("s1", "Top groups", GallerySectionLayout.large, GallerySectionContentType.user)
        val parcel = Parcel.obtain()
        section.writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts at the first written byte; without this,
        // createFromParcel would start reading at the end of the data.
        parcel.setDataPosition(0)
        val copy = GallerySectionParcelable.createFromParcel(parcel)
        // The parcel is recycled only after the copy has been built from it.
        parcel.recycle()

        assertEquals(section, copy)
        assertEquals("Top groups", copy.name)
        assertEquals(GallerySectionLayout.large, copy.layout)
        assertTrue(copy.items.isEmpty())
    }
}
