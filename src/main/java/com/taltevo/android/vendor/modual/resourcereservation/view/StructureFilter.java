/*
 * Shows a list of option strings as tags and reports every selected one. setValues loads the
 * options from a JSON array under KEY_STRUCTURE_LIST. The adapter callbacks add and remove the tag
 * strings in selectedTags, and getValues serialises that list to JSON under
 * KEY_STRUCTURE_SELECTED. reset and setValues empty the selection. An empty list hides the flow
 * layout and shows a placeholder text, and an optional listener is told of each select and
 * unselect with the current selected count.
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

public class StructureFilter implements Filter {

    public static final String KEY_STRUCTURE_SELECTED = "key_structure_selected";
    public static final String KEY_STRUCTURE_LIST = "key_structure_list";

    private static final String TAG = StructureFilter.class.getSimpleName();

    private Context mContext;
    private View mView;
    private TagFlowLayout mTagFlowLayout;
    private TagAdapter<String> mTagAdapter;

    private OnTagSelectChangeListener mOnTagSelectChangeListener;

    /**
     * Selected strings in the order they were selected; they are stored as strings, not indexes
     * into tags.
     */
    private ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * Backing list of the adapter, so it is changed in place and followed by notifyDataChanged.
     */
    private ArrayList<String> tags = new ArrayList<>(8);

    private TextView mTvNone;

    public StructureFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.filter_resource_structure, null);
        mTagFlowLayout = mView.findViewById(R.id.tag_flow_structure);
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
                selectedTags.add(tags.get(position));
                if (null != mOnTagSelectChangeListener) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, true, mTagFlowLayout.getSelectedList().size());
                }
            }

            @Override
            public void unSelected(int position, View view) {
                // ArrayList.remove(Object) removes the first equal string, so with duplicate
                // labels in tags, unselecting either one removes one copy.
                selectedTags.remove(tags.get(position));
                if (null != mOnTagSelectChangeListener) {
                    mOnTagSelectChangeListener.onTagSelectChange(position, view, false, mTagFlowLayout.getSelectedList().size());
                }

                // Once nothing is selected, reset empties selectedTags and refreshes the tags.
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
        // Stores the selection as a JSON array string, such as ["A","B"]; the key is present only
        // when something is selected.
        if (CollectionUtils.isNotEmpty(selectedTags)) {
            contentValues.put(KEY_STRUCTURE_SELECTED, GsonHelper.toJson(selectedTags));
        } else {
            contentValues.remove(KEY_STRUCTURE_SELECTED);
        }
        return contentValues;
    }

    @Override
    public void setValues(ContentValues contentValues) {
        String spaceRentRelationList = contentValues.getAsString(KEY_STRUCTURE_LIST);
        // Gson returns null for a missing string, and isNotEmpty treats null as empty, so a
        // missing list shows the placeholder.
        List<String> list = GsonHelper.newGson().fromJson(spaceRentRelationList, new TypeToken<List<String>>() {
        }.getType());

        tags.clear();
        // Cleared because the old selected strings may not exist in the new list.
        selectedTags.clear();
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
        // Empties the stored strings; notifyDataChanged then rebuilds the tag views from tags.
        selectedTags.clear();
        mTagAdapter.notifyDataChanged();
    }

    public void setOnTagSelectChangeListener(OnTagSelectChangeListener onTagSelectChangeListener) {
        mOnTagSelectChangeListener = onTagSelectChangeListener;
    }

    public interface OnTagSelectChangeListener {
        void onTagSelectChange(int position, View view, boolean selected, int selectedSize);
    }
}
