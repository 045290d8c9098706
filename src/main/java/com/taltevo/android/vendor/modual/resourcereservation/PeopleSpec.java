/*
 * Head-count brackets, each with a lower bound, an upper bound and a display label. Adjacent
 * brackets meet with no gap or overlap, for example FIVE ends at 5 and TEN starts at 6, and the
 * last bracket ends at Integer.MAX_VALUE.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

public enum PeopleSpec {

    FIVE(0, 5, "5人及以下"),
    TEN(6, 10, "6-10人"),
    TWENTY(11, 20, "11-20人"),
    FIFTY(21, 50, "21-50人"),
    ONE_HUNDRED(51, 100, "51-100人"),
    MORE_THAN_ONE_HUNDRED(101, Integer.MAX_VALUE, "100人以上");

    public String name;
    public int most;
    public int least;

    /**
     * Arguments come as least, most, name, which differs from the order in which the fields are
     * declared.
     */
    PeopleSpec(int least, int most, String name) {
        this.least = least;
        this.most = most;
        this.name = name;
    }

    public int getLeast() {
        return least;
    }

    public int getMost() {
        return most;
    }

    public String getName() {
        return name;
    }
}
