/*
 * Lays out a list of tags as a vertical stack of horizontal rows, wrapping to a new row when the
 * next tag no longer fits the available width. addTag stores the list, resets the cursor next and
 * fixes valueWidth from the measured width the first time. It then calls addItemGroup, which fills
 * one row and calls itself until every tag is placed. Clicking a tag highlights it, restores the
 * previously selected tag's background and text colour, and reports the tag to the listener. Only
 * one tag is highlighted at a time across all rows.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class TagDiglogListView extends LinearLayout {

    public List<TagDTO> tags = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public View mSelectView;//被选中的View
    public int mBackgroundResource;//未选中时item的背景颜色
    public int mSelectBackgroundResource;//被选中时item的背景颜色
    public int valueWidth;
    /**
     * Index of the first tag not yet placed. It is shared by the recursive addItemGroup calls.
     */
    public int next;

    public TagDiglogListView(Context context) {
        super(context);
        init();
    }

    public TagDiglogListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagDiglogListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBackgroundResource = R.drawable.forum_tag_bg_icon_2;
        mSelectBackgroundResource =  R.drawable.forum_tag_bg_selected_icon;
        setOrientation(VERTICAL);
    }

    public void addTag(List<TagDTO> tags) {
        this.tags = tags;
        next = 0;
        // The measured width is only taken when no width was set earlier. If the view has not been
        // measured yet, this gives 0 or less and the tags are not laid out.
        if (valueWidth == 0) {
            int valueWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            addvalueWidth(valueWidth);
        }
        addItemGroup();

    }

    public void addvalueWidth(int valueWidth){
        this.valueWidth = valueWidth;
    }

    /**
     * Affects only items created after this call. Tags that are already shown keep the backgrounds
     * they were built with.
     */
    public void setBackgroundResource(int backgroundResource, int selectBackgroundResource){
        this.mBackgroundResource = backgroundResource;
        this.mSelectBackgroundResource = selectBackgroundResource;
    }
    //分组
    private void addItemGroup() {

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setPadding(dp2px(16), dp2px(5), dp2px(16) ,dp2px(5));
        addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The space left in this row after its own 16dp padding on each side. When it is 0 or
        // less, an empty row is added and the method returns without placing tags.
        int value = valueWidth - linearLayout.getPaddingLeft() -linearLayout.getPaddingRight();
        if (value <= 0) return;

        while (next < tags.size()) {

            TextView itemView = new TextView(getContext());
            itemView.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Light_Normal);
            itemView.setBackgroundResource(mBackgroundResource);
            itemView.setPadding(dp2px(10), dp2px(5), dp2px(10) ,dp2px(5));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every item except the first in a row gets an 8dp left margin. That margin is
            // included in the item's width below.
            if (linearLayout.getChildCount() != 0) {
                layoutParams.setMargins(dp2px(8), 0, 0, 0);
            }

            final TagDTO tagDTO = tags.get(next);
            // The item's width is the text width plus 10dp horizontal padding on each side plus
            // any margin. Each placed item subtracts this from value. For example, with 200px left
            // and a 150px item, the next item needs 50px or less to fit.
            int temp = (int) itemView.getPaint().measureText(tagDTO.getName()) + itemView.getPaddingLeft() + itemView.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin;
            // The first item in a row is always placed, even when it is wider than the row. This
            // means an over-wide tag still moves next forward, and the recursion cannot loop on it
            // forever.
            if (value >= temp || linearLayout.getChildCount() == 0) {
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The previous selection goes back to the unselected background and the
                        // sdk_color_008 text colour before the clicked view is highlighted.
                        if (mSelectView != null) {
                            mSelectView.setBackgroundResource(mBackgroundResource);
                            if (mSelectView instanceof TextView) {
                                ((TextView) mSelectView).setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
                            }
                        }
                        v.setBackgroundResource(mSelectBackgroundResource);
                        if (v instanceof TextView) {
                            ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_134));
                        }
                        mSelectView = v;
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(tagDTO);
                        }
                    }
                });
                itemView.setText(tagDTO.getName());
                linearLayout.addView(itemView, layoutParams);
                value -= temp;
                next ++;
            } else {
                break;
            }
        }
        // Each call either places at least one tag or returns early, so the recursion depth is at
        // most one level per row.
        if (next < tags.size()) {
            addItemGroup();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    private int dp2px(int px) {
        return DensityUtils.dp2px(getContext(), px);
    }

    public interface OnItemClickListener {
        void onItemClick(TagDTO tagDTO);
    }
}
