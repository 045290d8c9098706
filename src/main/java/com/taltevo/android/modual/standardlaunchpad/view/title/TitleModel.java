/*
 * Plain holder of title text, icon URL, size code and style code for the title views; size
 * defaults to MEDIUM.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

public class TitleModel {

    public interface TitleSize{
        int SAMLL = 1;
        int MEDIUM = 2;
        int LARGE = 3;
    }
    public String iconUrl;
    public String title;
    public String subTitle;
    public boolean moreFlag;
    public int titleSize = TitleSize.MEDIUM;
    public int titleStyle;

}
