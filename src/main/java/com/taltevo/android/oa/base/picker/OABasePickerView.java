/*
 * Base for bottom picker panels. getView inflates a layout with a title, cancel and confirm
 * buttons and a row container, starts it hidden, and then calls the subclass's onCreatePickers to
 * fill the row with wheels. show and hide only toggle visibility, so getView must be added to a
 * layout before show has any effect. Confirm hides the panel and then calls onConfirm, where
 * subclasses read their wheel positions.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.Picker;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * OA的底部选择面板：标题、取消、确定与并排的若干滚轮。getView()加到页面上，show()显示
 */
public abstract class OABasePickerView {

    /**
     * 日期滚轮从今天往前、往后各这么多天
     */
    private static final int DAY_RANGE = 365;

    protected final Context mContext;
    private View mView;
    private TextView mTvTitle;
    private LinearLayout mLlPickers;
    /**
     * Remembers the title so that setTitle can be called before the view is inflated.
     */
    private String mTitle;
    /**
     * 日期滚轮的各天零点
     */
    protected final List<Long> mDays = new ArrayList<>();

    protected OABasePickerView(Context context) {
        mContext = context;
    }

    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_picker, null);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_oa_picker_title);
            mLlPickers = (LinearLayout) mView.findViewById(R.id.ll_oa_picker_container);
            mTvTitle.setText(mTitle);
            mView.setVisibility(View.GONE);
            // Tapping the panel's root hides it, so the area outside the wheels acts as a
            // dismissing backdrop.
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    hide();
                }
            });
            mView.findViewById(R.id.tv_oa_picker_cancel).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    hide();
                }
            });
            mView.findViewById(R.id.tv_oa_picker_confirm).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Hides before notifying, so the panel is already hidden when onConfirm runs
                    // and a subclass can show it again from there.
                    hide();
                    onConfirm();
                }
            });
            // Runs last, after mLlPickers is found, because addPicker adds wheels into that
            // container.
            onCreatePickers();
        }
        return mView;
    }

    /**
     * 用addPicker加入所需的滚轮
     */
    protected abstract void onCreatePickers();

    /**
     * 点了确定
     */
    protected abstract void onConfirm();

    /**
     * Every wheel gets the same colours and sizes and layout weight 1. Wheels sit side by side in
     * the order they are added.
     */
    protected Picker addPicker(List<String> data, int position) {
        Picker picker = new Picker(mContext);
        picker.setNormalTextColor(Color.parseColor("#9D9D9D"));
        picker.setSelectedAreaHeight(WidgetUtils.dp2px(mContext, 33));
        picker.setSelectedColor(Color.parseColor("#C8C7CC"));
        picker.setSelectedTextColor(Color.parseColor("#292929"));
        picker.setTextSize(WidgetUtils.sp2px(mContext, 20));
        picker.setPickerClickable(true);
        picker.setData(data);
        picker.setPosition(position);
        mLlPickers.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    /**
     * 日期滚轮，默认选中今天
     */
    protected Picker addDayPicker() {
        // Starts from today's midnight and steps back 365 days. Each later step uses Calendar.add,
        // so every entry stays at local midnight even across daylight-saving changes.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -DAY_RANGE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
        List<String> labels = new ArrayList<>();
        // Runs 731 times, adding the timestamp and its label in the same step so that mDays and
        // the wheel labels stay aligned.
        for (int i = 0; i <= DAY_RANGE * 2; i++) {
            Date date = calendar.getTime();
            mDays.add(calendar.getTimeInMillis());
            labels.add(format.format(date) + " " + DateHelper.getWeekOfDate(date));
            calendar.add(Calendar.DATE, 1);
        }
        Picker picker = addPicker(labels, DAY_RANGE);
        // 日期较长，占三份宽度
        ((LinearLayout.LayoutParams) picker.getLayoutParams()).weight = 3;
        return picker;
    }

    /**
     * Inclusive range: numbers(0, 55, 5, "分") gives 12 labels, 0分 through 55分. A leading zero is
     * added only when the suffix is empty; with a suffix, 5 stays "5".
     */
    protected static List<String> numbers(int from, int to, int step, String suffix) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i += step) {
            list.add((i < 10 && suffix.isEmpty() ? "0" : "") + i + suffix);
        }
        return list;
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Does nothing before getView has built the view. bringToFront keeps the panel above its
     * sibling views.
     */
    public void show() {
        if (mView != null && !isShow()) {
            mView.setVisibility(View.VISIBLE);
            mView.bringToFront();
        }
    }

    public void hide() {
        if (isShow()) {
            mView.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }
}
