/*
 * Vertical stack of rows that wraps tag labels like a flow layout. addTag stores the list and
 * waits for the next pre-draw pass, when the view's measured width is known. addItemGroup then
 * builds one horizontal row, adds clickable labels while their measured widths fit, and calls
 * itself for the next row until every tag is placed. The next field carries the list position
 * across these recursive calls.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends LinearLayout {

    private List<TagDTO> tags = new ArrayList<>();
    private int valueWidth;
    /**
     * Index of the first tag not yet placed in a row. It is reset by addTag and advanced by
     * addItemGroup.
     */
    private int next;
    private OnItemClickListener onItemClickListener;

    public TagListView(Context context) {
        super(context);
        init();
    }

    public TagListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public void addTag(List<TagDTO> tags) {
        this.tags = tags;
        next = 0;
        // This clears the old rows without itself requesting a layout pass.
        removeAllViewsInLayout();
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so rows are built once per addTag
                        // call and not on every frame.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        valueWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                        addItemGroup();
                        // Returning true lets the current frame go ahead and draw.
                        return true;
                    }
                });
    }

    private void addItemGroup() {
        LinearLayout itemGroup = new LinearLayout(getContext());
        itemGroup.setOrientation(HORIZONTAL);
        itemGroup.setPadding(dp2px(16), dp2px(5), dp2px(16), dp2px(5));
        addView(itemGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Room for items is the view's content width minus the row's 16 dp padding on each side.
        int itemWidth = valueWidth - itemGroup.getPaddingLeft() - itemGroup.getPaddingRight();
        // With no positive room, this row stays empty and no further rows are built.
        if (itemWidth > 0) {
            for (; next < tags.size(); ) {
                TextView item = new TextView(getContext());
                item.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Light_Normal);
                item.setBackgroundResource(R.drawable.shape_bg_white);
                item.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
                LayoutParams itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Every item after the first in a row gets an 8 dp left gap, and that gap counts
                // toward its width.
                if (itemGroup.getChildCount() != 0) {
                    itemParams.setMargins(dp2px(8), 0, 0, 0);
                }

                TagDTO tagDTO = tags.get(next);
                // For example, text measuring 100 px with 40 px of padding and a 16 px margin
                // takes 156 px of a 300 px row, leaving 144 px.
                int currentItemWidth = (int) item.getPaint().measureText(tagDTO.getName()) + item.getPaddingLeft() + item.getPaddingRight() + itemParams.leftMargin + itemParams.rightMargin;
                // A tag wider than a whole row still gets a row of its own
                if (itemWidth < currentItemWidth && itemGroup.getChildCount() != 0) {
                    break;
                }
                item.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The listener is read at click time, so one set after addTag still
                        // receives clicks.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(tagDTO);
                        }
                    }
                });
                item.setText(tagDTO.getName());
                itemGroup.addView(item, itemParams);
                ++next;
                itemWidth -= currentItemWidth;
            }
            // Each recursive call adds one row, so the nesting depth equals the number of rows.
            if (next < tags.size()) {
                addItemGroup();
            }
        }
    }


    private int dp2px(int dp) {
        return WidgetUtils.dp2px(getContext(), dp);
    }

    public interface OnItemClickListener {
        void onItemClick(TagDTO item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
