/*
 * Carries banner appearance data (poster path, muted colours, height and theme colour) as a
 * mutable event object. The gallery banner view fills one instance and posts it on EventBus again
 * and again while its pages scroll.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

public class BannerEvent {

    public String PosterPath;
    public int mLightMutedColor;
    public int mDarkMutedColor;
    public int mHeight;
    /**
     * The gallery view rewrites this on each scroll step with a colour blended between the two
     * adjacent pages.
     */
    public int ThemeColor;

    public int getDarkMutedColor() {
        return mDarkMutedColor;
    }


    public int getHeight() {
        return mHeight;
    }

    public int getLightMutedColor() {
        return mLightMutedColor;
    }

    public String getPosterPath() {
        return PosterPath;
    }


    public int getThemeColor() {
        return ThemeColor;
    }

    public void setDarkMutedColor(int darkMutedColor) {
        mDarkMutedColor = darkMutedColor;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setLightMutedColor(int lightMutedColor) {
        mLightMutedColor = lightMutedColor;
    }

    public void setPosterPath(String posterPath) {
        PosterPath = posterPath;
    }


    public void setThemeColor(int themeColor) {
        ThemeColor = themeColor;
    }

}
