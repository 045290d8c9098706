/*
 * Shows a full-width popup, 360dp tall, that lists camera names and lets the user tick rows, then
 * reports the choice through two callbacks set after construction. The constructor inflates the
 * layout, binds a CameraAdapter to the ListView and wires three click targets. A tap on the blank
 * area dismisses the window. Reset clears the ListView's check state before calling its listener.
 * Confirm turns the ListView's checked positions into a list of indexes into the camera list and
 * hands it to its listener. A listener that has not been set is skipped.
 */
package com.taltevo.android.vendor.module.aclink.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkCameraDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {

    public static final String TAG = FilterPopupWindow.class.getSimpleName();

    /**
     * Root of the inflated layout, set as the popup's content view; the blank area, both buttons
     * and the list are all looked up inside it.
     */
    public View mView;
    public OnResetButtonClickListener mOnResetButtonClickListener;
    public OnConfirmButtonClickListener mOnConfirmButtonClickListener;
    /**
     * Holds the check state for the rows; confirm reads it and resetFilter clears it, so the
     * adapter keeps no selection of its own.
     */
    public final ListView listView;
    public CameraAdapter mAdapter;

    public FilterPopupWindow(Activity context, List<AclinkCameraDTO> dtos) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because the popup has none yet, so the root's own layout
        // parameters are dropped and the window size comes from the setters below.
        mView = inflater.inflate(R.layout.aclink_popup_window_cameras, null);
        mView.findViewById(R.id.blank_content).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
        TextView tv_reset = (TextView) mView.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);

        listView = mView.findViewById(R.id.list);
        mAdapter = new CameraAdapter(dtos);
        listView.setAdapter(mAdapter);
        // Only lists of more than 10 items get a fixed height, set to 10 times the height of one
        // measured row. For example, a 40px row gives a 400px list. The window itself is 360dp
        // tall with 48dp of buttons below the list, so the list is never set taller than the rest.
        if (mAdapter.getCount() > 10) {
            // 列表项较多时，按单个列表项的高度限制列表高度
            View view = mAdapter.getView(0, null, listView);
            // Zero for both specs is MeasureSpec.UNSPECIFIED, so the first row reports its natural
            // height whatever the list width is.
            view.measure(0, 0);
            // The -1 width is MATCH_PARENT; these new parameters replace whatever the layout gave
            // the list.
            listView.setLayoutParams(new LinearLayout.LayoutParams(-1,
                    Math.min(view.getMeasuredHeight() * 10, StaticUtils.dpToPixel(360 - 48))));
        }
        tv_reset.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The choices are cleared before the listener runs, so a listener that reads the
                // list sees no checked rows.
                resetFilter();
                if (mOnResetButtonClickListener != null) {
                    mOnResetButtonClickListener.onResetButtonClick();
                }
            }
        });
        tv_confirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The array can keep a position whose value went back to false after a row was
                // unchecked, so only true entries are copied. Keys come out in ascending order,
                // e.g. {0:true, 2:false, 5:true} gives [0, 5].
                SparseBooleanArray array = listView.getCheckedItemPositions();
                List<Integer> collection = new ArrayList<>();
                for (int i=0; i < array.size(); i++) {
                    if (array.valueAt(i)) {
                        collection.add(array.keyAt(i));
                    }
                }
                // Confirm does not dismiss the window; the listener decides what happens next.
                if (mOnConfirmButtonClickListener != null) {
                    mOnConfirmButtonClickListener.onConfirmButtonClick(collection);
                }
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(StaticUtils.dpToPixel(360));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Being focusable lets the popup take key and touch focus from the activity while it is
        // shown.
        this.setTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Animation_Dialog);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(
                ContextCompat.getColor(context, R.color.sdk_color_black_opaque_more));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    private void resetFilter() {
        // clearChoices only drops the stored state, and notifyDataSetChanged makes the visible
        // rows redraw so their ticks disappear.
        listView.clearChoices();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {

        // Changes the alpha of the activity's own window, not the popup's. The value stays until
        // this is called again, e.g. with 1f once the popup is gone.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 ~ 1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void setOnConfirmButtonClickListener(OnConfirmButtonClickListener onConfirmButtonClickListener) {
        mOnConfirmButtonClickListener = onConfirmButtonClickListener;
    }

    public void setOnResetButtonClickListener(OnResetButtonClickListener listener) {
        mOnResetButtonClickListener = listener;
    }

    /**
     * The positions are indexes into the list given to the constructor, because CameraAdapter uses
     * the position as the item id.
     */
    public static interface OnConfirmButtonClickListener {
        public void onConfirmButtonClick(List<Integer> positions);
    }

    public static interface OnResetButtonClickListener {
        public void onResetButtonClick();
    }

    /**
     * Inner class, so it can only be created through a FilterPopupWindow; it only binds names and
     * leaves check marks to the ListView.
     */
    public class CameraAdapter extends BaseAdapter {
        public List<AclinkCameraDTO> dtos;

        public CameraAdapter(List<AclinkCameraDTO> dtos) {
            this.dtos = dtos;
        }

        public class ViewHolder {
            public AppCompatCheckedTextView textView;

            private ViewHolder(View view) {
                textView = (AppCompatCheckedTextView) view.findViewById(R.id.text);
            }
        }

        /**
         * The holder is created once per row view and kept as its tag, so a recycled view skips
         * findViewById.
         */
        private ViewHolder getViewHolder(View convertView) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            return viewHolder;
        }

        @Override
        public int getCount() {
            return dtos.size();
        }

        @Override
        public Object getItem(int position) {
            return dtos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they stay valid only while the camera list keeps its order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Passing the parent with attach set to false gives the row the parent's layout
                // parameters without adding it twice.
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aclink_monitor_list_item_camera, parent, false);
            }

            viewHolder = getViewHolder(convertView);


            viewHolder.textView.setText(dtos.get(position).getName());
            return convertView;
        }
    }
}
