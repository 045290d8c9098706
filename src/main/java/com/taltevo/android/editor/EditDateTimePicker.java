/*
 * Backs a form row that lets the user pick a date and time. Tapping the content text or the button
 * opens a DateTimePickerDialog seeded with mCalendar. Confirming copies the dialog's calendar into
 * mCalendar, shows it formatted, and passes the time in milliseconds to the optional change
 * listener. Drafts store that time as a decimal string in a SparseArray keyed by the hash code of
 * the key prefix joined with the tag name. useDraft rebuilds both the calendar and the displayed
 * text from that entry.
 */
package com.taltevo.android.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import java.util.Calendar;

public class EditDateTimePicker extends EditView {
    private View view;

    public String             mTitle;
    public TextView           mTvTitle;
    public TextView           mTvContent;
    public String             mHint;
    public Drawable           mDrawable;
    public ImageButton        mIbButton;
    public Calendar           mCalendar;
    /**
     * A new dialog replaces this one on every tap, and the confirm callback reads from whichever
     * dialog was opened last.
     */
    public DateTimePickerDialog mDTPDialog;
    private onDateValueChangeListener mChangeListener;

    private View dividerMargin;
    private View dividerNoMarin;
    private boolean hasMargin = false;

    private Context mContext;


    /**
     * Receives epoch milliseconds both when the user confirms a pick and when a draft is restored.
     */
    public interface onDateValueChangeListener{
        public void onDateValueChange(long milltDate);
    }
    public EditDateTimePicker(int viewType, String tagName, Context context, String title, String hint, Drawable drawable, boolean hasMargin) {
        super(tagName);
        mContext = context;
        mTitle = title;
        mHint = hint;
        mDrawable = drawable;
        this.hasMargin = hasMargin;
    }

    @SuppressWarnings({ "ConstantConditions", "deprecation" })
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated once and then reused. The click listener field is already set at
        // this point because field initializers run during construction.
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_date_time_picker, container, false);
            mTvTitle = (TextView) view.findViewById(R.id.editer_date_time_picker_title);
            mTvContent = (TextView) view.findViewById(R.id.editer_date_time_picker_content);
            mIbButton = (ImageButton) view.findViewById(R.id.editer_date_time_picker_button);
            dividerMargin = view.findViewById(R.id.divider_margin);
            dividerNoMarin = view.findViewById(R.id.divider_no_margin);
            if (hasMargin){
                dividerMargin.setVisibility(View.VISIBLE);
                dividerNoMarin.setVisibility(View.GONE);
            }else{
                dividerMargin.setVisibility(View.GONE);
                dividerNoMarin.setVisibility(View.VISIBLE);
            }
            mTvTitle.setText(mTitle);
            mTvContent.setHint(mHint);
            mIbButton.setImageDrawable(mDrawable);
            mTvContent.setOnClickListener(mMildClickListener);
            mIbButton.setOnClickListener(mMildClickListener);

        }
        return view;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            switch (v.getId()) {
                case R.id.editer_date_time_picker_content:
                case R.id.editer_date_time_picker_button: {
                    DateTimePickerDialog.OnConfirmClickedListener onConfirmClickedListener = new DateTimePickerDialog.OnConfirmClickedListener() {
                        @Override
                        public void onConfirmClicked() {
                            mCalendar = mDTPDialog.getCalendar();
                            mTvContent.setText(DateTimePickerDialog.getDateAndTimeString(mContext, mCalendar));
                            // Clears any error shown on the content field once a value has been
                            // chosen.
                            mTvContent.setError(null);
                            if (null != mChangeListener){
                                mChangeListener.onDateValueChange(mCalendar.getTimeInMillis());
                            }
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    };
                    // The first opening starts the dialog at the current time; later openings
                    // start at the last confirmed or restored value.
                    if (mCalendar == null) {
                        mCalendar = Calendar.getInstance();
                    }

                    mDTPDialog = new DateTimePickerDialog(mContext, onConfirmClickedListener, mTitle, mCalendar);
                    mDTPDialog.show();
                    break;
                }
            }
        }
    };

    @Override
    public boolean checkValid() {
        boolean valid = true;
        // Before inflation mTvContent is null and the check passes. After inflation, empty content
        // fails the check and a tip dialog is shown.
        if (mTvContent != null && TextUtils.isEmpty(mTvContent.getText())) {
            valid = false;
            showDialogTip(mTvContent.getContext(),"请设置投票截止日期");
        }

        return valid;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public String getString() {
        // Requires an inflated view, and returns the formatted text rather than the millisecond
        // value that drafts store.
        return mTvContent.getText().toString();
    }



    @SuppressWarnings("ConstantConditions")
    @Override
    public void useDraft(String keyPrefix, SparseArray<String> draft) {
        if (mTvContent == null || tagName == null) {
            return;
        }
        // mCalendar is set only when a draft entry exists, so a row without one stays unpicked.
        if (!Utils.isNullString(draft.get((keyPrefix + tagName).hashCode()))) {
            mCalendar=Calendar.getInstance();
            if (null != mChangeListener){
                // Long.valueOf throws NumberFormatException if the stored text is not a whole
                // number. The listener is notified before mCalendar and the shown text are
                // updated.
                mChangeListener.onDateValueChange(Long.valueOf(draft.get((keyPrefix + tagName).hashCode())));
            }
            mCalendar.setTimeInMillis(Long.valueOf(draft.get((keyPrefix + tagName).hashCode())));
            mTvContent.setText(DateTimePickerDialog.getDateAndTimeString(mContext, mCalendar));
        }
    }

    @Override
    public void saveDraft(String keyPrefix, SparseArray<String> draft) {
        // Nothing is written until a date has been picked or restored, so any existing entry under
        // this key is left as it was. Example: prefix "vote_" with tag "end" stores under
        // "vote_end".hashCode().
        if (mTvContent == null || tagName == null || mCalendar==null) {
            return;
        }

        draft.put((keyPrefix + tagName).hashCode(), String.valueOf(mCalendar.getTimeInMillis()));
    }

    public void setTitle(String title) {
        // Works only after getView, since mTvTitle is assigned there.
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        // Changes only the shown text. mCalendar is left untouched, so getDateAndTimeInMilles and
        // saveDraft do not reflect this text.
        mTvContent.setText(content);
    }

    public long getDateAndTimeInMilles() {
        // Returns 0 when nothing has been picked or restored.
        return mCalendar != null ? mCalendar.getTimeInMillis() : 0;
    }

    public void setOnDateValueChangeListener(onDateValueChangeListener listener){
        mChangeListener = listener;
    }
}
