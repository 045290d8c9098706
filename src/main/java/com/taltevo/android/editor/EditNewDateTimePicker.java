/*
 * Holds a date, a date-time or a time as text, picked through the platform's picker dialogs.
 * Tapping anywhere in the row hides the soft keyboard and opens the dialog that timeType selects.
 * For DATE_TIME, the date dialog leads into a time dialog. Picked values are written into the
 * content TextView with zero-padded parts. getString wraps that text in PostApprovalFormTextValue
 * JSON, and setText accepts the same JSON back. Drafts store the raw displayed text under a key
 * derived from the form id and field name. The view-dependent methods need getView to have run.
 */
package com.taltevo.android.editor;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.util.Calendar;

public class EditNewDateTimePicker extends EditView implements TextWatcher {

    private View mView;
    public String mTitle;
    public String mContent;
    public String mHint;
    private TextView mTvTitle;
    private TextView mTvContent;
    public boolean mIsRequire;
    private PostApprovalFormTextValue dto;
    private String tag;
    private String tagName;
    /**
     * Captured when the field is built, so every dialog opens at that moment's date and time, not
     * at the field's current value.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Selects which dialogs a tap opens. The seven-argument constructor defaults it to DATE_TIME.
     */
    private TimeType timeType;

    public EditNewDateTimePicker(int randomId, String randomTag, String formName, String title, String hint, String content, boolean isRequire) {
        // Convenience constructor that picks the combined date-and-time mode.
        this(randomId, randomTag, formName, title, hint, content, isRequire, TimeType.DATE_TIME);
    }

    public EditNewDateTimePicker(int randomId, String randomTag, String formName, String title, String hint, String content, boolean isRequire, TimeType timeType) {
        super(formName);
        this.id = randomId;
        this.tag = randomTag;
        this.tagName = formName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
        this.timeType = timeType;
    }

    @Override
    public View getView(LayoutInflater inflate, ViewGroup container) {
        // Built once and cached, so the click listener is attached only once.
        if (mView == null) {
            mView = inflate.inflate(R.layout.topic_editer_new_date_time_picker, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);

            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }

            if (!Utils.isNullString(mHint)) {
                mTvContent.setHint(mHint);
            }

            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    // Focus moves to the content and the keyboard is hidden so that it does not
                    // stay open behind the picker dialog.
                    mTvContent.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) mView.getContext()
                            .getSystemService(
                                    Context.INPUT_METHOD_SERVICE);

                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // timeType is read at tap time, so a later setTimeType changes what the next
                    // tap opens.
                    switch (timeType) {
                        case DATE:
                            DatePickerDialog dateDialog = new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // Calendar months start at zero, hence the +1: monthOfYear 0
                                    // is written as "01". The year is not padded.
                                    mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            dateDialog.show();
                            break;
                        case DATE_TIME:
                            DatePickerDialog dialog = new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                                    // The time dialog opens only if the date picker view is still
                                    // shown when the date is set.
                                    if (view.isShown()) {
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                // Writes year-MM-dd HH:mm. For example, hour 7 and
                                                // minute 5 become "07:05".
                                                mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth) + " " + formatTime(hourOfDay) + ":" + formatTime(minute));
                                            }
                                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                                        timePickerDialog.show();
                                    }
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            dialog.show();
                            break;
                        case TIME:
                            TimePickerDialog timePickerDialog = new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    // TIME mode stores only HH:mm, with no date part.
                                    mTvContent.setText(formatTime(hourOfDay) + ":" + formatTime(minute));
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                            timePickerDialog.show();
                            break;
                    }
                }
            });

            mTvContent.addTextChangedListener(this);
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

        return mView;
    }

    /**
     * Pads to two digits: 5 becomes "05", and 12 stays "12".
     */
    public static String formatTime(int time) {
        String timeTmp;
        if (time > 9) {
            timeTmp = "" + time;
        } else {
            timeTmp = "0" + time;
        }

        return timeTmp;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        // Reuses the dto parsed by setText, so its other fields are kept and only the text is
        // replaced. Before getView this returns "".
        if (mTvContent != null) {
            if (dto == null)
                dto = new PostApprovalFormTextValue();

            String text = mTvContent.getText().toString();
            dto.setText(text);
            return GsonHelper.toJson(dto);
        }
        return "";
    }

    @Override
    public boolean checkValid() {
        // Applies whenever the field is required, regardless of whether it is editable.
        if (mIsRequire && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        }

        return true;
    }

    @Override
    public boolean isEmpty() {
        // A hidden field always counts as empty.
        if (mView.getVisibility() == View.VISIBLE) {
            return Utils.isNullString(mTvContent.getText().toString());
        }
        return true;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    @Override
    public void useDraft(String formOriginId, SparseArray<String> draftArray) {
        if (mTvContent != null && tagName != null) {
            // Same key scheme as the other editors: the hash of the form id joined to the field
            // name.
            int hashCode = (formOriginId + tagName).hashCode();
            // A missing draft entry gives null, which leaves the TextView empty.
            mTvContent.setText(draftArray.get(hashCode));
        }
    }

    @Override
    public void saveDraft(String formOriginId, SparseArray<String> draftArray) {
        if (mTvContent != null && tagName != null) {
            int hashCode = (formOriginId + tagName).hashCode();
            draftArray.put(hashCode, mTvContent.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getTag() {
        return tag;
    }

    public void setText(String valueJson) {
        // Null JSON, or a call before getView, is ignored. The parsed dto is kept for getString,
        // and a null text is shown as "".
        if (valueJson != null && mTvContent != null) {
            dto = GsonHelper.newGson().fromJson(valueJson, PostApprovalFormTextValue.class);
            String text = dto.getText();
            if (text == null)
                text = "";
            mTvContent.setText(text);
        }
    }

    public TimeType getTimeType() {
        return timeType;
    }

    public void setTimeType(TimeType timeType) {
        // Affects only taps made after this call.
        this.timeType = timeType;
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public int getTitleSize() {
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int titleSize) {
        mTvTitle.setMaxEms(titleSize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * DATE writes year-MM-dd, DATE_TIME adds " HH:mm", and TIME writes HH:mm alone.
     */
    public enum TimeType {
        DATE, DATE_TIME, TIME
    }
}
