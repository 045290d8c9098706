/*
 * Shows a list of option strings as tags and reports the most recently selected one. setValues
 * loads the options from a JSON array under KEY_PEOPLE_SPEC_LIST, and getValues returns the
 * selected string under KEY_PEOPLE_SPEC_SELECTED. The adapter callbacks set and clear a single
 * index, mPosition, which reset and setValues return to -1. An empty list hides the flow layout
 * and shows a placeholder text. An optional listener is told of each select and unselect, together
 * with the layout's current selected count.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.view.filter.Filter;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PeopleSpecFilter implements Filter {

    public static final String KEY_PEOPLE_SPEC_SELECTED = "key_people_spec_selected";
    public static final String KEY_PEOPLE_SPEC_LIST = "key_people_spec_list";

    private static final String TAG = PeopleSpecFilter.class.getSimpleName();

    private OnTagSelectChangeListener mOnTagSelectChangeListener;

    private Context mContext;
    private View mView;
    private TagFlowLayout mTagFlowLayout;
    private TagAdapter<String> mTagAdapter;

    /**
     * Backing list of the adapter, so it is changed in place and followed by notifyDataChanged.
     */
    private ArrayList<String> tags = new ArrayList<>(6);
    /**
     * -1 means nothing is selected; any other value is an index into tags.
     */
    private int mPosition = -1;

    private TextView mTvNone;

    public PeopleSpecFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.filter_resource_people_spec, null);
        mTagFlowLayout = mView.findViewById(R.id.tag_flow_people_spec);
        mTvNone = mView.findViewById(R.id.tv_none);

        mTagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout to get its layout params, but not attached,
                // because the adapter returns the view.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.filter_item_resource, mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Overwrites the index, so if several tags are selected only the last one selected
                // is reported.
                mPosition = position;
                if (null != mOnTagSelectChangeListener) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, true, mTagFlowLayout.getSelectedList().size());
                }
            }

            @Override
            public void unSelected(int position, View view) {
                // Unselecting any tag clears the index, even if other tags remain selected.
                mPosition = -1;
                if (null != mOnTagSelectChangeListener) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, false, mTagFlowLayout.getSelectedList().size());
                }

                // Once nothing is selected, reset clears the index and refreshes the tags.
                if (mTagFlowLayout.getSelectedList().size() == 0) {
                    reset();
                }
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues contentValues = new ContentValues();
        // The key is present only when a tag is selected.
        if (mPosition != -1) {
            contentValues.put(KEY_PEOPLE_SPEC_SELECTED, tags.get(mPosition));
        } else {
            contentValues.remove(KEY_PEOPLE_SPEC_SELECTED);
        }
        return contentValues;
    }

    @Override
    public void setValues(ContentValues contentValues) {
        String peopleSpecList = contentValues.getAsString(KEY_PEOPLE_SPEC_LIST);
        // Gson returns null for a missing string, and isNotEmpty treats null as empty, so a
        // missing list shows the placeholder.
        List<String> list = GsonHelper.newGson().fromJson(peopleSpecList, new TypeToken<List<String>>() {
        }.getType());

        tags.clear();
        // Cleared because the old index may be out of range for the new list.
        mPosition = -1;
        if (CollectionUtils.isNotEmpty(list)) {
            tags.addAll(list);
        }

        if (tags.size() <= 0) {
            mTagFlowLayout.setVisibility(View.GONE);
            mTvNone.setVisibility(View.VISIBLE);
        } else {
            mTvNone.setVisibility(View.GONE);
            mTagFlowLayout.setVisibility(View.VISIBLE);
        }

        mTagAdapter.notifyDataChanged();
    }

    @Override
    public void reset() {
        mPosition = -1;
        mTagAdapter.notifyDataChanged();
    }

    public void setOnTagSelectChangeListener(OnTagSelectChangeListener onTagSelectChangeListener) {
        mOnTagSelectChangeListener = onTagSelectChangeListener;
    }

    public interface OnTagSelectChangeListener {
        void onTagSelectChange(int position, View view, boolean selected, int selectedSize);
    }
}
