/*
 * Shows a form field as a list of options that is always expanded, where the user can tick several
 * options, up to an optional maximum read from the field's extra JSON. The constructor parses the
 * field's extra JSON and stored value JSON to set the description, the cap and the starting texts
 * in mSelectedOptions. getView inflates the layout and attaches ListAdapter, whose rows read and
 * toggle that same list. Each toggle refreshes the rows and calls notifyDataChanged.
 * getDisplayData joins the selected texts, and getFieldValue writes them back as checkbox value
 * JSON, with each text used as both text and value.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormCheckboxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 展开多选
 */
public class ExpandMultiSwitchStyleView extends BaseStyleView {

    public ListAdapter mAdapter;
    /**
     * Integer.MAX_VALUE means there is no cap. It is replaced only when the extra sets its
     * max-number flag to TRUE and also gives a number.
     */
    public int mMaxSelectedNum = Integer.MAX_VALUE;  //最大可选个数
    public ListView mListView;
    public View mView;
    public String mDesc;

    public ExpandMultiSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> options, List<String> selected, String placeHolder) {
        super(context, baseComponent, formFieldDTO, options, selected, placeHolder);
        mMultiSwitch = true;
        GeneralFormCheckboxDTO extra = null;
        PostGeneralFormCheckboxValue postValue = null;
        // Both parses share one try block, so if the extra fails to parse, postValue stays null
        // and the inherited selection is kept. The finally block makes extra non-null so the
        // getters below never run on null.
        try {
            extra = mFormFieldDTO.getFieldExtra() == null ? null : GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormCheckboxDTO.class);
            postValue = mFormFieldDTO.getFieldValue() == null ? null : GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
        }catch (Exception e){
            // keep whatever was parsed; a missing extra falls back to the default below
        }finally {
            if (extra == null) {
                extra = new GeneralFormCheckboxDTO();
            }
        }
        //模板说明
        mDesc = extra.getDescription();

        // The cap is applied only when all three checks pass. For example, a TRUE flag with maxNum
        // 3 sets the cap to 3, while a TRUE flag with no number keeps the unlimited default.
        if (extra.getMaxNumFlag() != null
                && extra.getMaxNumFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()
                && extra.getMaxNum() != null ) {
            mMaxSelectedNum = extra.getMaxNum();
        }
        // A stored value with a non-empty selected list replaces mSelectedOptions with the item
        // texts. A missing or empty list leaves the inherited selection untouched.
        if (postValue != null) {
            List<PostGeneralFormCheckboxValueItem> items = postValue.getSelected();
            if (CollectionUtils.isNotEmpty(items)) {
                mSelectedOptions = new ArrayList<>();
                for (PostGeneralFormCheckboxValueItem item : items) {
                    mSelectedOptions.add(item.getText());
                }
            }
        }
    }

    @Override
    public String getDisplayData() {
        // The separator goes only between items, so selecting "A" then "B" gives "A", the
        // separator, then "B". An empty selection returns an empty string, not null.
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            StringBuilder builder = new StringBuilder();
            for (String text : mSelectedOptions) {
                if (builder.length() > 0) {
                    builder.append(mItemSeperator);
                }
                builder.append(text);
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public String getFieldValue() {
        // Returns null when nothing is selected, so an empty selection is never sent as an empty
        // list. Each option text is written as both text and value, so "A" becomes an item with
        // text "A" and value "A".
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            PostGeneralFormCheckboxValue value = new PostGeneralFormCheckboxValue();
            List<PostGeneralFormCheckboxValueItem> list = new ArrayList<>();
            for (String string : mSelectedOptions) {
                PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                item.setText(string);
                item.setValue(string);
                list.add(item);
            }
            value.setSelected(list);
            return GsonHelper.toJson(value);
        }
        return null;
    }

    @Override
    public View getView() {
        // Every call inflates a new view and a new adapter, replacing the ones held in these
        // fields.
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_multi_expand_style, null, false);
        mTitleView = (TextView)mView.findViewById(R.id.tv_title);
        mListView = (ListView) mView.findViewById(R.id.listview);
        mListView.setVisibility(View.VISIBLE);
        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
        // The description row is shown only when the text has something other than whitespace.
        // Otherwise it keeps the visibility set in the layout.
        if(mDesc!=null&&!TextUtils.isEmpty(mDesc.trim())) {
            TextView desView = mView.findViewById(R.id.layout_desc);
            desView.setVisibility(View.VISIBLE);
            desView.setText(mDesc);
        }
        return mView;
    }

    /**
     * Rows follow mOptions in order. The adapter keeps no selection state of its own and reads
     * mSelectedOptions each time a row is bound.
     */
    public class ListAdapter extends BaseAdapter {
        public int mColorTheme;
        /**
         * UnCheckedDrawable holds the multiple-choice icon, drawn tinted with mColorTheme on
         * selected rows. mUnCheckedDrawable holds the blank icon for rows that are not selected.
         */
        public Drawable mUnCheckedDrawable, UnCheckedDrawable;

        private ListAdapter() {
            mColorTheme = ContextCompat.getColor(mContext, R.color.sdk_color_theme);
            mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.form_choice_multiple_blank_icon);
            UnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.form_choice_multiple_icon);
        }

        @Override
        public int getCount() {
            return mOptions.size();
        }

        @Override
        public String getItem(int position) {
            return mOptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled view without a tag is inflated again, so the cast below only ever sees a
            // view this adapter has tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.form_list_item_multichoice, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bindData(getItem(position));

            return convertView;
        }

        public class ViewHolder {
            public View mConvertView;
            public TextView mTvName;
            public ImageView mIvChecked;

            public ViewHolder(View convertView) {
                mConvertView = convertView;
                mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                mIvChecked = (ImageView) convertView.findViewById(R.id.iv_checked);
            }

            public void bindData(final String option) {
                mTvName.setText(option);

                if (mSelectedOptions.contains(option)) {
                    mIvChecked.setBackgroundDrawable(TintUtils.tintDrawable(UnCheckedDrawable, mColorTheme));
                } else {
                    mIvChecked.setBackgroundDrawable(mUnCheckedDrawable);
                }

                // The listener is set again on every bind, so after recycling it holds the option
                // the row now shows.
                mConvertView.setOnClickListener(view -> {
                    if (mSelectedOptions.contains(option)) {
                        mSelectedOptions.remove(option);
                    } else {
                        // Once the cap is reached, further adds are silently ignored, but removals
                        // still work. For example, with a cap of 2 and two options selected,
                        // tapping a third row changes nothing. Tapping a selected row still
                        // removes it, and the refresh below runs in both cases.
                        if (mSelectedOptions.size() < mMaxSelectedNum){
                            mSelectedOptions.add(option);
                        }
                    }
                    notifyDataSetChanged();
                });
            }
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            notifyDataChanged();
        }
    }
}
