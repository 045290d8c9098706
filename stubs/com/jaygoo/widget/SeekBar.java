package com.jaygoo.widget;

/** RangeSeekBar (not served): one thumb of a RangeSeekBar and when its value label shows. */
public class SeekBar {
    public static final int INDICATOR_SHOW_WHEN_TOUCH = 0;
    public static final int INDICATOR_ALWAYS_HIDE = 1;
    public static final int INDICATOR_ALWAYS_SHOW_AFTER_TOUCH = 2;
    public static final int INDICATOR_ALWAYS_SHOW = 3;

    final RangeSeekBar rangeSeekBar;
    int indicatorShowMode = INDICATOR_SHOW_WHEN_TOUCH;
    float value;
    boolean touched;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public void setIndicatorShowMode(int indicatorShowMode) {
        this.indicatorShowMode = indicatorShowMode;
        rangeSeekBar.invalidate();
    }

    boolean indicatorShown(boolean dragging) {
        switch (indicatorShowMode) {
            case INDICATOR_ALWAYS_SHOW:
                return true;
            case INDICATOR_ALWAYS_SHOW_AFTER_TOUCH:
                return touched;
            case INDICATOR_SHOW_WHEN_TOUCH:
                return dragging;
            default:
                return false;
        }
    }
}
