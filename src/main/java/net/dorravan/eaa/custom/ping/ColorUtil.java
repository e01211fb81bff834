/*
 * Blends two 0xRRGGBB colours channel by channel, and offset sets how far the result moves from
 * the start colour toward the end colour.
 */
package net.dorravan.eaa.custom.ping;

public class ColorUtil {
    public static int interpolate(int colorStart, int colorEnd, float offset) {
        // An offset of exactly 0 or 1 is accepted and returns the start or end channels.
        if (offset < 0 || offset > 1)
            throw new IllegalArgumentException("Offset must be between 0.0 and 1.0");

        int redDiff = getRed(colorEnd) - getRed(colorStart);
        int greenDiff = getGreen(colorEnd) - getGreen(colorStart);
        int blueDiff = getBlue(colorEnd) - getBlue(colorStart);

        // Example: red from 0xAA (170) to 0xFF (255) at 0.5 gives 170 + 85 × 0.5 = 212.5, which
        // rounds to 213 (0xD5).
        int newRed = Math.round(getRed(colorStart) + redDiff * offset);
        int newGreen = Math.round(getGreen(colorStart) + greenDiff * offset);
        int newBlue = Math.round(getBlue(colorStart) + blueDiff * offset);

        // The alpha byte of both inputs is discarded, so the top byte of the result is always
        // zero.
        return (newRed << 16) | (newGreen << 8) | newBlue;
    }

    static int getRed(int color) {
        // Shift binds tighter than &, so this is (color >> 16) & 0xFF.
        return color >> 16 & 0xFF;
    }

    static int getGreen(int color) {
        return color >> 8 & 0xFF;
    }

    static int getBlue(int color) {
        return color & 0xFF;
    }
}
