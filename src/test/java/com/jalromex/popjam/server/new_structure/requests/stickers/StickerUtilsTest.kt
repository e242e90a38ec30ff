package com.jalromex.popjam.server.new_structure.requests.stickers

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jalromex.jellychat.Sticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StickerUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * mkdirs creates the pack folder, and any missing parents, before files are written into it.
     */
    private fun packDir(pack: String) = File(context.filesDir, "StickerPacks/$pack").apply { mkdirs() }

    @Test
    fun downloadedStickerIsReadFromItsPackFolderElseFromItsUrl() {
        File(packDir("Fun"), "star.gif").writeText("gif")
        // The expected file name is the last path part of the third URL, star.gif, which the line
        // above wrote into Fun.
        val downloaded = Sticker(null, "https://cdn/p/star_preview.png", "https://cdn/s/star.gif")
        val missing = Sticker(null, "https://cdn/p/moon_preview.png", "https://cdn/s/moon.gif")

        assertEquals("file://" + File(packDir("Fun"), "star.gif").path, StickerUtils.getStickerUri(context, "Fun", downloaded, false))
        // moon.gif was never written, so with the last argument true the preview URL is expected.
        assertEquals("https://cdn/p/moon_preview.png", StickerUtils.getStickerUri(context, "Fun", missing, true))
    }

    @Test
    fun stickerByIdPrefersPngAndIsAbsentOutsideAnyPack() {
        File(packDir("Default"), "7.gif").writeText("gif")
        File(packDir("Default"), "7.png").writeText("png")

        // Both 7.gif and 7.png exist, so the PNG wins.
        assertEquals("7.png", StickerUtils.getStickerFilePath(context, "Default", "7").get().name)
        // No NotDownloaded folder is ever made, so the lookup gives no file.
        assertFalse(StickerUtils.getStickerFilePath(context, "NotDownloaded", "7").isPresent)
    }
}
