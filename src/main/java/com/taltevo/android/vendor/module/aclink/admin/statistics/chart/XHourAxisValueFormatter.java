/*
 * Labels chart X-axis values as whole hours. The pattern prints the integer part followed by the
 * literal suffix ":00", so 9.0 becomes "9:00" and 14.0 becomes "14:00".
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class XHourAxisValueFormatter extends ValueFormatter {

  public final DecimalFormat mFormat;

  public XHourAxisValueFormatter() {
    mFormat = new DecimalFormat("##:'00'");
  }

  @Override
  public String getAxisLabel(float value, AxisBase axis) {
    return mFormat.format(value);
  }
}
