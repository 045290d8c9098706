/*
 * Shows a form field as an always-expanded radio list where at most one option is chosen, kept as
 * the only element of mSelectedOptions. The constructor reads the stored radio value JSON for the
 * starting choice and the extra JSON for a description. ListAdapter binds each option, tints the
 * icon of the chosen one and rewrites the selection on tap, then notifies both the list and the
 * owner. getDisplayData and getFieldValue read only the first element and return null when there
 * is none; the value JSON carries the option text as both text and value.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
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
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 展开单选
 */
public class ExpandSingleSwitchStyleView extends BaseStyleView {

    public ListAdapter mAdapter;

    public ListView mListView;
    public View mView;
    public String mDesc;
    public ExpandSingleSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> options, List<String> selected, String placeHolder) {
        super(context, baseComponent, formFieldDTO, options, selected, placeHolder);
        mMultiSwitch = false;
        PostGeneralFormRadioValue value;
        try {
            // A parse failure is logged and treated as having no stored value, which leaves the
            // selection passed to the base class in place.
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
        }catch (Exception e){
            e.printStackTrace();
            value = null;
        }

        // A stored value with a text replaces the selection with a one-element list holding that
        // text. A value without text changes nothing.
        if (value != null && value.getText() != null) {
            mSelectedOptions = new ArrayList<>();
            mSelectedOptions.add(value.getText());
        }
        GeneralFormRadioDTO extra = null;
        // This parse is separate from the value parse above, so a bad extra does not undo the
        // stored selection. The catch and finally blocks together make sure extra is non-null
        // before its description is read.
        try {
            extra = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
        }catch (Exception e){
            extra = new GeneralFormRadioDTO();
        }finally {
            if (extra == null) {
                extra = new GeneralFormRadioDTO();
            }
        }
        //模板描述
        mDesc = extra.getDescription();
    }

    @Override
    public String getDisplayData() {
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            // A null first element counts as no selection, so the method returns null.
            if (mSelectedOptions.get(0) != null) {
                return mSelectedOptions.get(0);
            }
        }
        return null;
    }

    @Override
    public String getFieldValue() {
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            if (mSelectedOptions.get(0) != null) {
                PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
                value.setText(mSelectedOptions.get(0));
                value.setValue(mSelectedOptions.get(0));
                return GsonHelper.toJson(value);
            }
        }
        return null;
    }

    @Override
    public View getView() {
        // Every call inflates a new view and a new adapter, replacing the ones held in these
        // fields.
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_single_expand_style, null, false);
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mListView = (ListView) mView.findViewById(R.id.listview);
        mListView.setVisibility(View.VISIBLE);
        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
        // The description row appears only when the text has something other than whitespace.
        if(mDesc!=null&&!TextUtils.isEmpty(mDesc.trim())) {
            TextView desView = mView.findViewById(R.id.layout_desc);
            desView.setVisibility(View.VISIBLE);
            desView.setText(mDesc);
        }
        return mView;
    }

    public class ListAdapter extends BaseAdapter {

        private ListAdapter() {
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

            // A recycled view without a tag is inflated again, so the cast below only sees views
            // this adapter has tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.form_list_item_radio, parent, false);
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
                    // The icon and theme colour are fetched on every bind. Rows that are not
                    // selected clear their background, so only the chosen row shows an icon.
                    mIvChecked.setBackgroundDrawable(TintUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.drawable.form_choice_single_icon), ContextCompat.getColor(mContext, R.color.sdk_color_theme)));
                } else {
                    mIvChecked.setBackgroundDrawable(null);
                }

                // Tapping the chosen row clears the selection, leaving nothing chosen. Tapping any
                // other row makes it the only entry. For example, with "A" chosen, tapping "B"
                // gives ["B"], and tapping "B" again gives [].
                mConvertView.setOnClickListener(view -> {
                    if (mSelectedOptions.contains(option)) {
                        mSelectedOptions.clear();
                    } else {
                        mSelectedOptions.clear();
                        mSelectedOptions.add(option);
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
