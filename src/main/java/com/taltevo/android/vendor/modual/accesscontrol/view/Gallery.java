/*
 * A ViewPager that builds its own pages in code, each with a QR image, a name text and a floor box
 * holding one text. The inner adapter creates one page per data item, tagged with its position.
 * display then hands that page's views to the DisplayContentListener, which fills them; the
 * gallery itself uses the data only for counting. setData replaces the list and makes every page
 * be recreated, and the height wraps the tallest page unless it is fixed.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 左右翻页的二维码画廊：每页一张二维码、名称和呼梯楼层，内容由DisplayContentListener填充
 */
public class Gallery extends ViewPager {

    public interface OnGalleryPageChangeListener {
        void onPageChange(int currentPageIndex);
    }

    public interface DisplayContentListener {
        void displayContent(int position, View... views);
    }

    /**
     * Items are only counted here. The content of each page comes from the listener by position.
     */
    private final List<Object> mData = new ArrayList<>();
    /**
     * This value is read when a page is displayed, so a change shows only after the next refresh
     * or page creation.
     */
    private boolean mShowChoosenFloor;
    private DisplayContentListener mDisplayContentListener;
    private OnGalleryPageChangeListener mPageChangeListener;

    public Gallery(Context context) {
        this(context, null);
    }

    public Gallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is set in the constructor, so getAdapter() in setData is never null.
        setAdapter(new GalleryAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageChange(position);
                }
            }
        });
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            // The items are copied into the gallery's own list, so later changes to the caller's
            // list do not change the page count.
            mData.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
        // Pages still attached are filled again right away, without waiting for them to be
        // recreated.
        refresh();
    }

    public void showChoosenFloor(boolean show) {
        mShowChoosenFloor = show;
    }

    public void setOnGalleryPageChangeListener(OnGalleryPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setDisplayContentListener(DisplayContentListener listener) {
        mDisplayContentListener = listener;
    }

    public int getCurSelectIndex() {
        return getCurrentItem();
    }

    public View getCurView(int position) {
        // findViewWithTag compares with equals, so the boxed position matches a page's Integer
        // tag. It returns null for a page not yet created.
        return findViewWithTag(position);
    }

    /**
     * 重新填充已创建的页面
     */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // Only pages made by instantiateItem carry an Integer tag, so other children are
            // skipped.
            if (page.getTag() instanceof Integer) {
                display((Integer) page.getTag(), page);
            }
        }
    }

    private void display(int position, View page) {
        // A stale page whose position is past the current data, or a missing listener, leaves the
        // page as it is.
        if (mDisplayContentListener == null || position >= mData.size()) {
            return;
        }
        View floorLayout = page.findViewWithTag("floor");
        floorLayout.setVisibility(mShowChoosenFloor ? VISIBLE : GONE);
        // The views go to the listener in order: the QR image, the name text, the floor box and
        // the floor text.
        mDisplayContentListener.displayContent(position, page.findViewById(R.id.qr_iv), page.findViewWithTag("name"),
                floorLayout, ((ViewGroup) floorLayout).getChildAt(0));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Views are found later by id and tag, so changing the ids or tags here must be matched in
     * display.
     */
    private View createPage() {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qr = new ImageView(context);
        qr.setId(R.id.qr_iv);
        // The QR image is a 220dp square.
        page.addView(qr, new LinearLayout.LayoutParams(dp(220), dp(220)));
        TextView name = new TextView(context);
        name.setTag("name");
        name.setGravity(Gravity.CENTER);
        page.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout floor = new LinearLayout(context);
        floor.setTag("floor");
        floor.setPadding(dp(12), dp(8), dp(12), dp(8));
        floor.addView(new TextView(context));
        page.addView(floor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a non-exact height such as wrap_content, each child is measured without a height
        // limit and the tallest is used exactly. For example, children of 300px and 280px give
        // 300, and no children give 0.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so positions and tags stay correct.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage();
            page.setTag(position);
            container.addView(page);
            // A new page is filled at once, so it never shows empty while the listener is set.
            display(position, page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
