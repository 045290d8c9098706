/*
 * Form row that shows a title and a picked value, opening an Android date dialog, a date-then-time
 * pair of dialogs, or a time dialog according to timeType, and writing the formatted choice into
 * the content TextView. getView builds the row once and wires the click handler; later calls
 * return the same view. The min and max bounds are read each time the row is clicked, so
 * setMinTime or setMaxTime called after the view exists still limit the next dialog. checkValid,
 * isEmpty and the title-size methods dereference the views, so they rely on getView having run
 * first; getString and the draft methods instead fall back to empty or do nothing.
 */
package com.taltevo.android.oa.approval;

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
import com.taltevo.android.editor.EditView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import java.util.Calendar;

public class EditLimitDateTimePicker extends EditView implements TextWatcher{
	private View mView;
	private TextView mTvTitle, mTvContent;
	public String mTitle, mContent, mHint;
	public boolean mIsRequire;
	/**
	 * Captured once at construction and never updated, so every dialog opens on the date and time
	 * at which this object was created, not the current moment.
	 */
	private Calendar calendar = Calendar.getInstance();
	private String tag;
	private String tagName;
	private TimeType timeType;
	/**最小时间*/
	private long minTime;
	/**最大时间*/
	private long maxTime;

	public EditLimitDateTimePicker(int id, String tag, String key, String question, String tips, String content, boolean isRequire) {
		this(id, tag, key, question, tips, content, isRequire, TimeType.DATE_TIME);
	}
	public EditLimitDateTimePicker(int id, String tag, String key, String question, String tips, String content, boolean isRequire, TimeType type) {
		// Passing -1 for both bounds means unlimited, because the click handler only applies a
		// bound greater than zero.
		this(id, tag, key, question, tips, content, isRequire,type,-1,-1);
	}

	/**
	 * tagName is the key and is used later to build draft keys; minTime and maxTime are epoch
	 * milliseconds handed to DatePicker, with zero or less meaning no bound.
	 */
	public EditLimitDateTimePicker(int id, String tag, String key, String question, String tips, String content, boolean isRequire,TimeType type,long minTime ,long maxTime) {
		super(key);
		this.id = id;
		this.tag = tag;
		this.tagName = key;
		this.mTitle = question;
		this.mContent = content;
		this.mHint = tips;
		this.mIsRequire = isRequire;
		this.timeType = type;
		this.minTime = minTime;
		this.maxTime = maxTime;
	}

	@Override
	public View getView(LayoutInflater mInflater, ViewGroup container) {
		// The row is inflated only once; later calls return the cached view, so the title, hint
		// and listeners are not applied again.
		if(mView == null) {
			mView = mInflater.inflate(R.layout.topic_editer_new_date_time_picker, container, false);

			mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
			mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);
			mTvTitle.setText(mTitle);
			if(!TextUtils.isEmpty(mContent)) {
				mTvContent.setText(mContent);
			}
			if(!Utils.isNullString(mHint)){
			    mTvContent.setHint(mHint);
            }

			mView.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					// Focus moves to the content and the soft keyboard is hidden before a dialog
					// opens, so a keyboard left open by an earlier text row does not cover the
					// dialog.
					mTvContent.requestFocus();
					// 隐藏input框
					InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null && imm.isActive()) {
						imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
					switch (timeType){
						case DATE:
							DatePickerDialog datePickerDialog = new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {

								@Override
								public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
									// DatePicker months are zero-based, hence the +1; for example
									// monthOfYear 0 and dayOfMonth 5 end the text with -01-05.
									mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth));
								}

							}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
							DatePicker datePicker = datePickerDialog.getDatePicker();
							// Bounds are applied only when positive, so the -1 default leaves the
							// picker unrestricted.
							if(minTime >0)
							datePicker.setMinDate(minTime);
							if(maxTime >0)
							datePicker.setMaxDate(maxTime);
							datePickerDialog.show();
							break;

						case DATE_TIME:{
							final DatePickerDialog dialog = new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {

								@Override
								public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
									// The time dialog opens only while the date picker view is
									// still shown, so a date callback that arrives after the
									// picker is gone does not chain a time dialog; year, month and
									// day are final so the time callback can use them.
									if (view.isShown()) {
										new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {

											@Override
											public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
												// Produces year-MM-dd HH:mm; for example hour 9 and
												// minute 5 end the text with 09:05.
												mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth) + " " + formatTime(hourOfDay) + ":" + formatTime(minute));
											}
										}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
									}
								}

							}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
							DatePicker datePickd = dialog.getDatePicker();
							if(minTime >0)
								datePickd.setMinDate(minTime);
							if(maxTime >0)
								datePickd.setMaxDate(maxTime);
							dialog.show();
						}
							break;
						case TIME:
							// The true argument selects a 24-hour picker, matching the HH:mm text
							// written on set.
							new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {

								@Override
								public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
									mTvContent.setText(formatTime(hourOfDay) + ":" + formatTime(minute));
								}
							}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
							break;
					}
				}
			});
			mTvContent.addTextChangedListener(this);
			// Applies any visibility set before the view existed; setVisibility keeps it in step
			// afterwards.
			mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
		}
		return mView;
	}

	public static String formatTime(int time) {
		// Zero-pads to two digits: 7 gives "07", 12 gives "12".
		return time > 9 ? "" + time : "0" + time;
	}

	@Override
	public void setVisibility(boolean visibility) {
		super.setVisibility(visibility);
		if(mView != null) {
			mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public String getString() {
		if(mTvContent != null)
			return mTvContent.getText().toString();
		return "";
	}

	@Override
	public boolean checkValid() {
		boolean valid = true;
		// Whitespace-only content counts as empty; the toast names the row by its displayed title
		// followed by the required-field text.
		if(mIsRequire && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
			valid = false;
			ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
		}
		return valid;
	}

	@Override
	public boolean isEmpty() {
		// A hidden row always counts as empty, whatever text it holds.
		return mView.getVisibility() == View.VISIBLE ? Utils.isNullString(mTvContent.getText().toString()) : true;
	}

	public TextView getContentView() {
		return mTvContent;
	}

	@Override
	public void useDraft(String key, SparseArray<String> draft) {
		if(mTvContent != null && tagName != null) {
			// Draft entries are keyed by the hash of the caller's key plus tagName, matching
			// saveDraft; a missing entry returns null, which the TextView shows as empty.
			mTvContent.setText(draft.get((key + tagName).hashCode()));
		}
	}

	@Override
	public void saveDraft(String key, SparseArray<String> draft) {
		if(mTvContent != null && tagName != null) {
			draft.put((key + tagName).hashCode(), mTvContent.getText().toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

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

	public void setText(String filed) {
		// Null input and a row not yet built are both ignored, so text set before getView is not
		// kept.
		if(null!=filed)
		if(null!=mTvContent)
		mTvContent.setText(filed);
	}

	public TimeType getTimeType() {
		return timeType;
	}

	public void setTimeType(TimeType timeType) {
		this.timeType = timeType;
	}

	public enum TimeType{
		DATE, DATE_TIME , TIME
	}

	public void setRequire(boolean require){
		mIsRequire = require;
	}

	public void setMinTime(long minTime){
		this.minTime = minTime;
	}

	public void setMaxTime(long maxTime){
		this.maxTime = maxTime;
	}

    @Override
    public int getTitleSize(){
        // Length of the trimmed title text.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int size){
        // setMaxEms caps the title width and END ellipsizes anything longer.
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
