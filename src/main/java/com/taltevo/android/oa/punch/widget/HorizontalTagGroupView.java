/*
 * Shows a horizontally scrolling row of checkable tags. Each Tag in the list becomes a
 * CheckedTextView whose view tag is that Tag, and an optional custom tag view can follow at the
 * end of the row. Selection is kept twice: once as each view's checked state and once in
 * mCheckedViewTags. In single-select mode, checking a tag first clears every other selection. All
 * clicks go through one listener, which routes them to custom or normal handling and notifies
 * OnTagListener. Every item has a right margin except the last one, and this margin is reset
 * whenever the custom view is added or removed.
 */
package com.taltevo.android.oa.punch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * HorizontalTagGroupView
 */

public class HorizontalTagGroupView extends HorizontalScrollView {

    /**
     * Row that holds all item views. When the custom view is present it is kept as the last child.
     */
    private LinearLayout mLayoutGroup;

    private LayoutInflater mLayoutInflater;

    /**
     * 是否可以多选
     */
    private boolean mMultiCheckable = false;


    /**
     * 是否可以自定义
     */
    private boolean mAddCustomEnable = false;

    /**
     * 是否支持多个自定义标签
     */
    private boolean mMultiCustomEnable = false;

    /**
     * 选中的集合
     */
    private List<Tag> mCheckedViewTags = new ArrayList<>();
    /**
     * 所有实例集合
     */
    private List<Tag> mTags = new ArrayList<>();

    /**
     * 自定义Item
     */
    private CheckedTextView mCustomTagView;
    /**
     * item 右间距
     */
    private int mItemRightMargin = 0;

    private String mCustomTagText = "自定义";

    /**
     * The default custom tag is not checkable, so clicking it only fires onTagCustomClick and
     * stops before any check-state change.
     */
    private Tag mCustomTag = new Tag(-1L, mCustomTagText, false);

    private OnTagListener mOnTagListener;

    public HorizontalTagGroupView(Context context) {
        this(context, null);
    }

    public HorizontalTagGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run first because setAttributes ends in configCustomItemView, which needs
     * mLayoutGroup.
     */
    public HorizontalTagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setAttributes(attrs, defStyleAttr);
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.layout_horizontal_tag_group_view, this, true);
        mLayoutGroup = (LinearLayout) findViewById(R.id.layout_group);
        mItemRightMargin = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium);
    }

    private void setAttributes(AttributeSet attrs, int defStyleAttr) {
        // The attributes are read by index 0 to 3, in the order of the HorizontalTagGroupView
        // styleable's entries.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalTagGroupView, defStyleAttr, 0);
        //支持多选
        mMultiCheckable = a.getBoolean(0, false);
        //是否支持多自定义标签
        mMultiCustomEnable = a.getBoolean(1, false);
        //是否支持自定义
        mAddCustomEnable = a.getBoolean(2, false);
        int resourceId = a.getResourceId(3, 0);
        // Index 3 may be a string resource reference or a literal. If it is missing, the text is
        // null and the custom tag keeps its default name.
        mCustomTagText = resourceId > 0 ? a.getResources().getText(resourceId).toString() : a.getString(3);
        a.recycle();

        if (!TextUtils.isEmpty(mCustomTagText)) {
            mCustomTag.setName(mCustomTagText);
        }

        setAddCustomEnable(mAddCustomEnable);
    }

    private void addTagViews() {

        // This also detaches mCustomTagView, so configCustomItemView finds it missing and appends
        // it again at the end.
        mLayoutGroup.removeAllViews();

        if (mTags == null || mTags.size() == 0) {
            configCustomItemView();
            return;
        }

        int index = 0;
        for (Tag tag : mTags) {
            if (tag == null) {
                continue;
            }
            addTagItemView(tag, index);
            index++;
        }

        configCustomItemView();
    }

    /**
     * 添加Tag Item View
     */
    private void addTagItemView(Tag tag, int index) {
        LinearLayout.LayoutParams itemParams;
        // The last tag gets no right margin only when no custom view follows it. For example, with
        // 3 tags and custom disabled, index 2 gets margin 0; with custom enabled, all three get
        // the medium spacing.
        if (index == mTags.size() - 1 && !mAddCustomEnable) {
            itemParams = getItemLayoutParams(0);
        } else {
            itemParams = getItemLayoutParams(mItemRightMargin);
        }
        mLayoutGroup.addView(generateTagItemView(tag), itemParams);
    }

    /**
     * 自定义Item View
     */
    private CheckedTextView generateTagItemView(Tag tag) {
        CheckedTextView tagView = (CheckedTextView) mLayoutInflater.inflate(R.layout.layout_custom_tag, null);
        tagView.setTag(tag);
        tagView.setText(tag.getName());
        tagView.setOnClickListener(mMildClickListener);
        // Restores the check state from mCheckedViewTags. Tag does not override equals, so only
        // the same instance counts as checked.
        tagView.setChecked(mCheckedViewTags.contains(tag));
        return tagView;
    }

    /**
     * 自定义Item View
     */
    private void configCustomItemView() {
        if (mAddCustomEnable) {
            //有自定义值
            if (mCustomTag != null) {
                // The custom view is created once and reused. Each call re-applies its Tag and
                // text and resets it to unchecked, which also removes its Tag from
                // mCheckedViewTags.
                if (mCustomTagView == null) {
                    mCustomTagView = generateTagItemView(mCustomTag);
                }
                //初始化custom view的数据，状态
                mCustomTagView.setTag(mCustomTag);
                mCustomTagView.setText(mCustomTag.getName());
                setCustomTagCheckStatus(false);

                if (mLayoutGroup.indexOfChild(mCustomTagView) == -1) {
                    mLayoutGroup.addView(mCustomTagView, mLayoutGroup.getChildCount());
                    // Once the custom view is appended, the item before it is no longer last and
                    // so gets the right margin.
                    if (mLayoutGroup.getChildCount() >= 2) {
                        View prantTagView = mLayoutGroup.getChildAt(mLayoutGroup.getChildCount() - 2);
                        prantTagView.setLayoutParams(getItemLayoutParams(mItemRightMargin));
                        mLayoutGroup.requestLayout();
                    }
                }

            }
        } else {
            // After the custom view is removed, the new last child has its right margin set to 0.
            if (mLayoutGroup.indexOfChild(mCustomTagView) != -1) {
                mLayoutGroup.removeView(mCustomTagView);
                if (mLayoutGroup.getChildCount() > 0) {
                    View prantTagView = mLayoutGroup.getChildAt(mLayoutGroup.getChildCount() - 1);
                    prantTagView.setLayoutParams(getItemLayoutParams(0));
                    mLayoutGroup.requestLayout();
                }
            }
        }
    }

    /**
     * One listener serves every item. The view's tag carries the Tag it shows, and the custom view
     * is recognised by reference.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            CheckedTextView checkedTextView = (CheckedTextView) v;
            Tag tag = (Tag) checkedTextView.getTag();
            if (checkedTextView == mCustomTagView) {
                onCustomTagClick(mCustomTagView, tag);
            } else {
                onNormalTagClick(checkedTextView, tag);
            }
        }
    };

    /**
     * 获取Item 布局参数
     *
     * @param rightMargin 右边距
     */
    private LinearLayout.LayoutParams getItemLayoutParams(int rightMargin) {
        // Items differ only in their right margin.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.rightMargin = rightMargin;
        return itemLayoutParams;
    }


    /**
     * 设置自定义CheckedView的状态
     */
    private void setCustomTagCheckStatus(boolean checked) {
        // Does nothing until the custom view exists. Checking adds its Tag to mCheckedViewTags and
        // swaps the icon, and unchecking removes the Tag.
        if (mCustomTagView == null || mCustomTagView.getTag() == null) {
            return;
        }
        Tag tag = (Tag) mCustomTagView.getTag();
        Drawable drawable;
        if (checked) {
            mCustomTagView.setChecked(true);
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_custom_tag_selected);
            mCheckedViewTags.add(tag);
        } else {
            mCustomTagView.setChecked(false);
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_custom_tag_add);
            mCheckedViewTags.remove(tag);
        }
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's current bounds, so the bounds are set from
            // the minimum size before it is called.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCustomTagView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 清空所有的选中状态
     */
    private void clearChecked() {
        //自定义的，设置为unCheck 状态
        setCustomTagCheckStatus(false);
        if (mCheckedViewTags != null && mCheckedViewTags.size() > 0) {
            for (Tag tag : mCheckedViewTags) {
                // findViewWithTag matches with Tag equals, which is identity here. A Tag with no
                // view in the row is skipped, and the list is still cleared.
                CheckedTextView checkedView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
                if (checkedView != null) {
                    checkedView.setChecked(false);
                }
            }
            mCheckedViewTags.clear();
        }
    }


    /**
     * Returns the same list object. Changes made through it do not rebuild the views until setTags
     * is called.
     */
    public List<Tag> getTags() {
        return mTags;
    }

    /**
     * A null or empty list leaves only the custom item, if it is enabled.
     */
    public void setTags(List<Tag> tags) {
        this.mTags = tags;
        addTagViews();
    }

    /**
     * 设置是否多选
     */
    public void setMultiCheckable(boolean multiCheckable) {
        // Affects only later clicks and checkTag calls; views that are already checked are not
        // changed.
        mMultiCheckable = multiCheckable;
    }

    /**
     * 设置是否支持多自定义标签
     */
    public void setMultiCustomEnable(boolean multiCustomEnable) {
        this.mMultiCustomEnable = multiCustomEnable;
    }


    /**
     * 设置是否支持自定义
     */
    public void setAddCustomEnable(boolean addCustomEnable) {
        mAddCustomEnable = addCustomEnable;
        configCustomItemView();
    }

    /**
     * 添加自定义标签
     */
    public void addCustomTag(Tag tag) {
        // With multiple custom tags, the tag is appended as an ordinary tag and every view is
        // rebuilt. Otherwise it replaces the single custom tag, which is shown again unchecked.
        if (mMultiCustomEnable) {
            mTags.add(tag);
            addTagViews();
        } else {
            //覆盖原自定义标签的数据
            this.mCustomTag = tag;
            configCustomItemView();
        }
    }

    /**
     * A null list or an out-of-range position is ignored without any effect.
     */
    public void checkTag(int position) {
        if (mTags != null && position >= 0 && position < mTags.size()) {
            checkTag(mTags.get(position));
        }
    }

    /**
     * A programmatic check: OnTagListener is not called. A normal tag counts only if its view is
     * found and not already checked.
     */
    public void checkTag(Tag tag) {
        if (tag == null) {
            return;
        }
        if (!mMultiCheckable) {
            clearChecked();
        }

        if (tag == mCustomTag) {
            setCustomTagCheckStatus(true);
            mCheckedViewTags.add(tag);
        } else {
            CheckedTextView checkedView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
            if (checkedView != null && !checkedView.isChecked()) {
                checkedView.setChecked(true);
                mCheckedViewTags.add(tag);
            }
        }
    }

    /**
     * A programmatic uncheck, which also does not call OnTagListener.
     */
    public void unCheckTag(Tag tag) {
        if (tag == null) {
            return;
        }

        if (tag == mCustomTag) {
            setCustomTagCheckStatus(false);
            mCheckedViewTags.remove(tag);
        } else {
            CheckedTextView checkedView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
            if (checkedView != null && checkedView.isChecked()) {
                checkedView.setChecked(false);
                mCheckedViewTags.remove(tag);
            }
        }
    }

    public void setOnTagListener(OnTagListener onTagListener) {
        this.mOnTagListener = onTagListener;
    }


    /**
     * Tag does not override equals or hashCode, so list lookups and findViewWithTag match tags by
     * instance.
     */
    public static class Tag {
        /**
         * 标签id
         */
        Long id;
        /**
         * 标签名称
         */
        String name;
        /**
         * 是否可选中
         */
        boolean checkable = true;
        /**
         * 源Json数据
         */
        String dataJson;

        public Tag(Long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Tag(Long id, String name, String dataJson) {
            this.id = id;
            this.name = name;
            this.dataJson = dataJson;
        }

        public Tag(Long id, String name, boolean checkable) {
            this.id = id;
            this.name = name;
            this.checkable = checkable;
        }

        public Tag(Long id, String name, boolean checkable, String dataJson) {
            this.id = id;
            this.name = name;
            this.checkable = checkable;
            this.dataJson = dataJson;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheckable() {
            return checkable;
        }

        public void setCheckable(boolean checkable) {
            this.checkable = checkable;
        }

        public String getDataJson() {
            return dataJson;
        }

        public void setDataJson(String dataJson) {
            this.dataJson = dataJson;
        }

        @Override
        public String toString() {
            // Serialises every field to JSON through GsonHelper.
            return GsonHelper.toJson(this);
        }
    }


    /**
     * 普通模式：tag1：点击选中，tag2：点击选中 ......
     * 多选模式：tag1：点击选中/取消，tag2：点击选中/取消 ......
     */
    public interface OnTagListener {
        /**
         * Called after a user click changes a tag's check state. It is not called by checkTag or
         * unCheckTag.
         */
        void onTagCheckedChanged(Tag tag);

        /**
         * Called on every click of the custom view, before any check or checkable test.
         */
        void onTagCustomClick();
    }

    /**
     * 自定义标签点击
     */
    private void onCustomTagClick(CheckedTextView checkedTextView, Tag tag) {

        // The callback fires even when the click then has no effect.
        if (mOnTagListener != null) {
            mOnTagListener.onTagCustomClick();
        }

        //单选且该自定义标签已选中时不处理
        if (!mMultiCheckable && checkedTextView.isChecked()) {
            return;
        }
        if (!tag.isCheckable()) {
            return;
        }
        //非多选，都先清空选中
        if (!mMultiCheckable) {
            clearChecked();
        }

        // In single mode, clearChecked has just unchecked the custom view, so this always checks
        // it. In multi mode it toggles the custom view.
        setCustomTagCheckStatus(!checkedTextView.isChecked());

        if (mOnTagListener != null) {
            mOnTagListener.onTagCheckedChanged(tag);
        }
    }


    /**
     * 常规标签
     */
    private void onNormalTagClick(CheckedTextView checkedTextView, Tag tag) {
        if (!tag.isCheckable()) {
            return;
        }

        // In single mode a checked tag cannot be unchecked by clicking it.
        if (!mMultiCheckable && checkedTextView.isChecked()) {
            return;
        }

        checkedTextView.toggle();
        //回调点击当前
        if (mOnTagListener != null) {
            // The listener runs before mCheckedViewTags is updated, so during the callback the
            // list still holds the previous selection.
            mOnTagListener.onTagCheckedChanged(tag);
        }

        if (checkedTextView.isChecked()) {
            //非多选，都先清空选中
            if (!mMultiCheckable) {
                // clearChecked unchecks only the tags already in the list. The clicked tag is
                // added afterwards, so it stays checked.
                clearChecked();
            }
            mCheckedViewTags.add(tag);
        } else {
            mCheckedViewTags.remove(tag);
        }
    }
}
