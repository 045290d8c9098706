/*
 * Labels chart X-axis values as days of the month. The pattern keeps no fraction digits and
 * appends the literal 日, so 15.0 becomes "15日".
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class XDateAxisValueFormatter extends ValueFormatter {

  public final DecimalFormat mFormat;

  public XDateAxisValueFormatter() {
    mFormat = new DecimalFormat("#'日'");
  }

  @Override
  public String getAxisLabel(float value, AxisBase axis) {
    return mFormat.format(value);
  }
}
