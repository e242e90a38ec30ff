/*
 * Formats counts as plain digits, or as abbreviated thousands or millions with at most one decimal
 * digit, taking the suffixes from string resources. Compact mode keeps plain digits up to 9999
 * instead of 999.
 */
package app.core;

import android.content.Context;

import com.jalromex.popjam.R;

public final class CountFormatter {
    /**
     * Takes the remainder below the threshold and keeps its first digit only if the remainder is
     * at least a tenth of the threshold. For example, 1540 with threshold 1000 leaves 540, which
     * gives ".5", while 1099 leaves 99, which gives "".
     */
    private static String getDecimalSuffix(long count, long threshold) {
        long decimalValue = count % threshold;

        if (decimalValue < threshold / 10) {
            return "";
        } else {
            String decimalValueString = Long.toString(decimalValue);

            int qualifyingDigits = 1;
            int decimalStringLength = decimalValueString.length();

            // make sure we don't try to take more digits than the string holds
            return "." + decimalValueString.substring(0, Math.min(decimalStringLength, qualifyingDigits));
        }
    }

    public static String formatCount(Context context, long count, boolean compactMode) {
        if ((!compactMode && count < 1000) || (compactMode && count < 10000)) {
            return Long.toString(count);
        } else if (count < 1000000) {
            // Long division already truncates, so 1540 gives 1, and the result is "1" + ".5" + the
            // thousands abbreviation.
            long firstDigits = (long) Math.floor(count / 1000);
            String suffix = getDecimalSuffix(count, 1000);

            return Long.toString(firstDigits) + suffix + context.getString(R.string.abbr_thousands);
        } else {
            long firstDigits = (long) Math.floor(count / 1000000);
            String suffix = getDecimalSuffix(count, 1000000);

            return Long.toString(firstDigits) + suffix + context.getString(R.string.abbr_millions);
        }
    }
}
