/*
 * Gson model for a guide's title and subtitle text and colours, mapping snake_case JSON keys.
 */
package com.taltevo.android.guide;

import com.google.gson.annotations.SerializedName;

public class Text {
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("title_color")
    public String titleColor;
    @SerializedName("sub_title_color")
    public String subTitleColor;
}
