/*
 * Orders log files by the integer between the last underscore and the first dot of their names.
 */
package com.taltevo.android.statistics;

import java.io.File;
import java.util.Comparator;

public class LogFileComparator implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {
        int status = 0;
        if (lhs != null && rhs != null) {
            String lhsFileNames = lhs.getName();
            String rhsFileNames = rhs.getName();
            try {
                int leftIndex = Integer.parseInt(lhsFileNames.substring(lhsFileNames.lastIndexOf("_") + 1, lhsFileNames.indexOf(".")));
                int rightIndex = Integer.parseInt(rhsFileNames.substring(rhsFileNames.lastIndexOf("_") + 1, rhsFileNames.indexOf(".")));
                // The order is numeric, not text: "ZL_EVENTS_3.archive" against
                // "ZL_EVENTS_12.archive" gives 3 - 12 = -9, so index 3 sorts first. A null file or
                // a non-numeric index compares as equal.
                status = leftIndex - rightIndex;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return status;
    }
}
