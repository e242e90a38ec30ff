/*
 * Maps a small integer index to a fixed int color value from a twelve-entry table.
 */
package app.core;

public final class ColorPalette {

    private static int[] colors = {

            0xCCCCCC,
            0xCCCCCC,
            0xE71617,
            0xFF7903,
            0xF8E41E,
            0x90D90D,
            0x19B90C,
            0x0BB9CD,
            0x007BFF,
            0x8516FE,
            0xD715FF,
            0x00000,

    };

    public static int colorAt(int index) {
        // There is no range check, so an index outside 0 to 11 throws
        // ArrayIndexOutOfBoundsException.
        return colors[index];
    }

}
