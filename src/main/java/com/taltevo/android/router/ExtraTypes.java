package com.taltevo.android.router;

import java.util.Map;

/**
 * Which query parameters of a route are typed extras (int, long, ...); the rest travel as strings.
 * transfer renames a parameter to the extra name the target reads.
 */
public class ExtraTypes {

    /**
     * The only negative code; getType returns it for any name not listed in a typed array.
     */
    public static final int STRING = -1;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int BOOL = 3;
    public static final int SHORT = 4;
    public static final int FLOAT = 5;
    public static final int DOUBLE = 6;
    public static final int BYTE = 7;
    public static final int CHAR = 8;

    /**
     * A null array means no parameter has that type.
     */
    private String[] intExtra;
    private String[] longExtra;
    private String[] booleanExtra;
    private String[] shortExtra;
    private String[] floatExtra;
    private String[] doubleExtra;
    private String[] byteExtra;
    private String[] charExtra;
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra;
    }

    public void setLongExtra(String[] longExtra) {
        this.longExtra = longExtra;
    }

    public void setBooleanExtra(String[] booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public void setShortExtra(String[] shortExtra) {
        this.shortExtra = shortExtra;
    }

    public void setFloatExtra(String[] floatExtra) {
        this.floatExtra = floatExtra;
    }

    public void setDoubleExtra(String[] doubleExtra) {
        this.doubleExtra = doubleExtra;
    }

    public void setByteExtra(String[] byteExtra) {
        this.byteExtra = byteExtra;
    }

    public void setCharExtra(String[] charExtra) {
        this.charExtra = charExtra;
    }

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /** The extra name for a query parameter: its transfer, else the name itself. */
    public String transfer(String name) {
        // With no transfer map, or no entry for the name, the name is kept, e.g. "id" stays "id".
        String to = transfer == null ? null : transfer.get(name);
        return to == null ? name : to;
    }

    /** One of the type codes above; STRING (-1) when the name is not typed. */
    public int getType(String name) {
        // A name listed in several arrays takes the first match in this order: int, long, bool,
        // short, float, double, byte, char. So a name in both intExtra and longExtra is INT.
        if (contains(intExtra, name)) return INT;
        if (contains(longExtra, name)) return LONG;
        if (contains(booleanExtra, name)) return BOOL;
        if (contains(shortExtra, name)) return SHORT;
        if (contains(floatExtra, name)) return FLOAT;
        if (contains(doubleExtra, name)) return DOUBLE;
        if (contains(byteExtra, name)) return BYTE;
        if (contains(charExtra, name)) return CHAR;
        return STRING;
    }

    private static boolean contains(String[] names, String name) {
        // A null name or array is never typed.
        if (names == null || name == null) {
            return false;
        }
        for (String n : names) {
            // Exact, case-sensitive match, unlike Router's case-insensitive path lookup.
            if (name.equals(n)) {
                return true;
            }
        }
        return false;
    }
}
