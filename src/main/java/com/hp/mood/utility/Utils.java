package com.hp.mood.utility;

import java.util.Locale;

public class Utils {

    /**
     * Bytes done of the total in megabytes, e.g. "1.2 MB / 3.4 MB".
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + " / " + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.1f MB", bytes / (1024.00 * 1024.00));
    }
}
