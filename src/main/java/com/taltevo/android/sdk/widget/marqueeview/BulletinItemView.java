/*
 * One page of bulletin rows: a vertical LinearLayout that builds rowCount styled TextViews, sets
 * its own height to their summed measured heights, and hides the rows past noticeCount. validCount
 * records how many leading rows are visible, which is how many rows callers fill with text.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

public class BulletinItemView extends LinearLayout {
    private Context context;
    private int rowCount = 1;
    private int noticeCount = 1;
    private int validCount;

    public BulletinItemView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Each call adds another set of rows, so call it once per instance, after the view has a
     * parent that gave it layout params. For example, three 20 px rows with a 5 dp gap of 10 px
     * give a height of 20 + 30 + 30 = 80.
     */
    public void setConfig(int rowCount, int noticeCount) {
        this.rowCount = rowCount;
        this.noticeCount = noticeCount;
        TextView textView;
        int textHeight = 0;
        int margin;
        for (int index = 0; index < rowCount; index++) {
            textView = createTextView();
            // A 0 spec is UNSPECIFIED, which yields the natural height of an empty row.
            textView.measure(0, 0);
            margin = index == 0 ? 0 : WidgetUtils.dp2px(context, 5);
            textHeight += textView.getMeasuredHeight() + margin;
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, 0);
            addView(textView, params);
        }

        validCount = rowCount;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = textHeight;
        setLayoutParams(layoutParams);

        if (rowCount > noticeCount) {
            hideFromPosition(noticeCount);
        }
    }

    // the index start with 0.
    public void hideFromPosition(int start) {
        // Rows from start up to rowCount are set to GONE, and validCount becomes start even when
        // start is at or beyond rowCount. Nothing here makes those rows visible again.
        for (int i = start; i < rowCount; i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        this.validCount = start;
    }
    
    public void setMaxLines(int maxLines) {
        // The limit is applied to every row, including hidden ones.
        for (int i = 0; i < rowCount; i++) {
            TextView textView = (TextView) getChildAt(i);
            if (textView != null) {
                textView.setMaxLines(maxLines);
            }
        }
    }
    
    public int getValidCount() {
        return this.validCount;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context,R.color.sdk_color_104));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(false);
        textView.setLineSpacing(0f, 1.2f);
        textView.setCompoundDrawablePadding(WidgetUtils.dp2px(context, 5));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }


}
