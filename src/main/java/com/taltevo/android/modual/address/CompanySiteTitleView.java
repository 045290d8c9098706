/*
 * A LinearLayout that inflates its own title layout when built and shows a formatted site count in
 * it.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class CompanySiteTitleView extends LinearLayout {
  private TextView tvTitle;

  public CompanySiteTitleView(Context context) {
    super(context);
    init(context);
  }

  public CompanySiteTitleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CompanySiteTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * All three constructors call this, so tvTitle exists whether the view is built in code or from
   * XML.
   */
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.company_site_title_view, this, true);
    tvTitle = findViewById(R.id.tv_title);
  }

  /**
   * Passes count as the format argument of the string resource, so setCount(3) fills that string
   * with 3.
   */
  public void setCount(int count) {
    tvTitle.setText(getContext().getString(R.string.address_company_site_num, count));
  }
}
