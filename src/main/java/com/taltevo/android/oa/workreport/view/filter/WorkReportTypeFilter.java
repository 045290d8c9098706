/*
 * Shows a set of report types as selectable tags and hands the chosen one back through
 * ContentValues. setValues parses a JSON list stored under KEY_WORKREPORT_TYPE_LIST and refills
 * the list that the tag adapter was built on. It then drops any selection and switches between the
 * tag layout and the empty-state text. Tag selection callbacks record the last selected index in
 * mPosition, and getValues turns that index back into JSON under KEY_WORKREPORT_TYPE_SELECTED.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WorkReportTypeFilter implements Filter {
    private static final String TAG = "WorkReportTypeFilter";

    /**
     * ContentValues,供外部传入值
     */
    public static final String KEY_WORKREPORT_TYPE_LIST = "workreport_type_list";

    /**
     * ContentValues,供外部更新值
     */
    public static final String KEY_WORKREPORT_TYPE_SELECTED = "workreport_type_selected";

    private Context mContext;
    private View mView;
    private TagFlowLayout mTflFilterWorkReportType;
    private TextView mTvFilterWorkReportNone;

    /**
     * Index into mWorkReportTypeList of the most recently selected tag, or null when nothing is
     * chosen; it is a boxed Integer so that null can mean no selection.
     */
    private Integer mPosition;

    private TagAdapter<WorkReportType> mTagAdapter;
    /**
     * Created once and only cleared and refilled, never reassigned, because this same list object
     * is the one the adapter receives in the constructor.
     */
    private List<WorkReportType> mWorkReportTypeList = new ArrayList<>();

    /**
     * Optional; each selection callback checks it for null before calling it.
     */
    private OnTagSelecteChangeListener mOnTagSelecteChangeListener;

    /**
     * Gson builds this item from JSON and writes it back, so the field names tag, id and type are
     * the JSON keys; tag is the text drawn on each chip.
     */
    public static class WorkReportType {
        private String tag;
        private long id;
        private byte type;

        public WorkReportType(String tag, long id, byte type) {
            this.tag = tag;
            this.id = id;
            this.type = type;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public byte getType() {
            return type;
        }

        public void setType(byte type) {
            this.type = type;
        }
    }

    public interface OnTagSelecteChangeListener {
        /**
         * selectedCount is the size of the layout's selected list, read right after the change, so
         * it already includes or excludes the tag at position.
         */
        void onTagSelecteChange(int position, View view, boolean isSelected, int selectedCount);
    }

    public WorkReportTypeFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.filter_workreport_type, null);
        mTflFilterWorkReportType = (TagFlowLayout) mView.findViewById(R.id.tfl_filter_workreport_type);
        mTvFilterWorkReportNone = (TextView) mView.findViewById(R.id.tv_filter_workreport_none);
        mTagAdapter = new TagAdapter<WorkReportType>(mWorkReportTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, WorkReportType workReportType) {
                // Inflated with the flow layout as parent but not attached, so the parent's layout
                // params apply without adding the view here.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.filter_item_workreport_type,
                        mTflFilterWorkReportType, false);
                textView.setText(workReportType.getTag());
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                // Only the latest selected index is kept, so getValues reports this tag even if
                // other tags are also selected.
                mPosition = position;

                view.setBackgroundResource(R.drawable.shape_workreport_write_report_date_button_selected);

                if (mOnTagSelecteChangeListener != null) {
                    mOnTagSelecteChangeListener.onTagSelecteChange(position, view, true, mTflFilterWorkReportType.getSelectedList().size());
                }
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.shape_workreport_write_report_date_button_normal);

                if (mOnTagSelecteChangeListener != null) {
                    mOnTagSelecteChangeListener.onTagSelecteChange(position, view, false, mTflFilterWorkReportType.getSelectedList().size());
                }
                // When the last selected tag is unselected, reset clears mPosition along with the
                // selection state.
                if(mTflFilterWorkReportType.getSelectedList().size() == 0) {
                    reset();
                }
            }
        };
        mTflFilterWorkReportType.setAdapter(mTagAdapter);
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        // With no selection the returned ContentValues is empty, so a missing
        // KEY_WORKREPORT_TYPE_SELECTED means no type was chosen; e.g. after tapping the second of
        // three tags, mPosition is 1 and the value is the JSON of element 1.
        ContentValues contentValues = new ContentValues();
        // Relies on mPosition still being a valid index; setValues resets it whenever the list
        // is refilled, so it never points past the current list.
        if (mPosition != null) {
            contentValues.put(KEY_WORKREPORT_TYPE_SELECTED, GsonHelper.toJson(mWorkReportTypeList.get(mPosition)));
        }
        return contentValues;
    }

    @Override
    public void setValues(ContentValues contentValues) {
        String workReportTypeListStr = contentValues.getAsString(KEY_WORKREPORT_TYPE_LIST);

        // A null result from Gson, for instance when the key is absent, leaves the list empty
        // instead of failing.
        List<WorkReportType> workReportTypeList = GsonHelper.newGson().fromJson(workReportTypeListStr, new TypeToken<List<WorkReportType>>() {
        }.getType());
        mWorkReportTypeList.clear();
        if (workReportTypeList != null) {
            mWorkReportTypeList.addAll(workReportTypeList);
        }
        reset();

        // An empty or missing list hides the tags and shows the no-type text in their place.
        if (mWorkReportTypeList.size() <= 0) {
            mTflFilterWorkReportType.setVisibility(View.GONE);
            mTvFilterWorkReportNone.setVisibility(View.VISIBLE);
        } else {
            mTvFilterWorkReportNone.setVisibility(View.GONE);
            mTflFilterWorkReportType.setVisibility(View.VISIBLE);
        }

        // Tells the adapter that its backing list changed, so the tags are redrawn from the new
        // items.
        mTagAdapter.notifyDataChanged();
    }

    @Override
    public void reset() {
        // Clears the recorded selection and sets the same adapter on the layout again; setValues
        // calls this after each refill, and unSelected calls it when no tag is left selected.
        mPosition = null;
        mTflFilterWorkReportType.setAdapter(mTagAdapter);
    }

    /**
     * One listener at a time; passing null stops the callbacks.
     */
    public void setOnTagSelecteChangeListener(OnTagSelecteChangeListener onTagSelecteChangeListener) {
        this.mOnTagSelecteChangeListener = onTagSelecteChangeListener;
    }
}
