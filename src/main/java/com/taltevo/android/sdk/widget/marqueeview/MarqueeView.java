/*
 * A ViewFlipper that cycles through a list of ItemModule notices, showing them as pages of
 * BulletinItemView rows. init reads the flip interval and an optional animation duration from the
 * view's attributes. start rebuilds the pages: it always adds one page, adds a second only when
 * there are more notices than fit on a page, and fills the first page directly. After each flip's
 * in-animation ends, a listener refills the other page with the notices that follow mCurIndex,
 * wrapping around the list. A tap on a row reports that row's ItemModule to the
 * OnItemClickListener.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MarqueeView extends ViewFlipper {

    private Context mContext;

    /**
     * animDuration overrides the durations from the animation resources only when the attribute is
     * present.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 2000; // 2 seconds by default
    private int animDuration = 500;

    private OnItemClickListener onItemClickListener;
    /**text content */
    private List<ItemModule> notices;
    /**
     * rowCount is the number of rows built per page, and noticeCount is the number of those rows
     * filled with notices.
     */
    private int rowCount = 1;
    private int noticeCount = 1;
    /**
     * The index in notices of the last notice placed on a page, kept within the list size by
     * taking it modulo that size.
     */
    private int mCurIndex = 0;
    private BulletinItemViewType itemViewType;

    public interface OnItemClickListener {
        void onItemClick(ItemModule datas);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        isSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        typedArray.recycle();

        setFlipInterval(interval);

        Animation aninAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) aninAnimation.setDuration(animDuration);
        setInAnimation(aninAnimation);

        Animation outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) outAnimation.setDuration(animDuration);
        setOutAnimation(outAnimation);

    }

    public void startWithList(List<ItemModule> notices) {
        setNotices(notices);
        start();
    }

    /**
     * As startWithList(notices), with pages of the given kind.
     */
    public void startWithList(List<ItemModule> notices, BulletinItemViewType itemViewType) {
        this.itemViewType = itemViewType;
        startWithList(notices);
    }

    /**
     * The page is built through the type's Context constructor. If no type is set or reflection
     * fails, a plain BulletinItemView is used.
     */
    private BulletinItemView createItemView() {
        if (itemViewType != null) {
            try {
                return itemViewType.getClazz().getConstructor(Context.class).newInstance(mContext);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return new BulletinItemView(mContext);
    }

    public boolean start() {
        boolean canFlipping = true;
        // Each call clears all pages and the index, so setConfig and startWithList rebuild
        // everything from scratch.
        removeAllViews();
        mCurIndex = 0;
        int size = CollectionUtils.isEmpty(notices) ? 0 : notices.size();
        // For example, with noticeCount 2, five notices give two flipping pages, and two notices
        // give one still page.
        boolean canPreFlipping = size > noticeCount;

        // add the item views (a second one only when flipping is possible)
        BulletinItemView view1 = createItemView();
        addView(view1);
        // addView comes first because setConfig reads getLayoutParams, which needs the view to
        // have a parent.
        view1.setConfig(rowCount, noticeCount);

        if (canPreFlipping) {
            BulletinItemView view2 = createItemView();
            addView(view2);
            view2.setConfig(rowCount, noticeCount);
        }

        // set content for it
        stopFlipping();
        if (notices == null || notices.size() == 0) {
            canFlipping = false;

        } else {
            // mCurIndex ends at the last notice placed on the first page. For example, with
            // noticeCount 2 it ends at 1.
            for (int index = 0; index < noticeCount && index < notices.size(); index++) {
                TextView textView = (TextView) view1.getChildAt(index);
                if (textView == null) continue;
                final ItemModule itemModule = notices.get(index);
                textView.setText(itemModule.getContent());
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_black_light, 0, 0, 0);

                textView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(itemModule);
                    }
                });
                mCurIndex = index;
            }

            // If it could not preflipping, need to hide the extra textViews.
            if (!canPreFlipping && noticeCount > notices.size()) {
                view1.hideFromPosition(notices.size());
            }
            
            // When several rows are visible, each is cut to one line. A single row may wrap up to
            // rowCount lines, unless there is only one notice.
            if(view1.getValidCount() > 1 || notices.size() == 1){
                view1.setMaxLines(1);
            }else{
                view1.setMaxLines(rowCount);
            }

            // set inAnimation and outAnimation
            Animation.AnimationListener inListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Calculate the index for the next display.
                    int next = (getDisplayedChild() + 1) % getChildCount();

                    BulletinItemView itemView = (BulletinItemView) getChildAt(next);
                    if (itemView != null && !CollectionUtils.isEmpty(notices)) {
                        // Each visible row takes the next notice in turn. For example, with five
                        // notices, mCurIndex at 1 and two rows, the page gets notices 2 and 3,
                        // then later 4 and 0.
                        for (int i = 0; i < itemView.getValidCount(); i++) {
                            mCurIndex++;
                            mCurIndex = mCurIndex % notices.size();
                            final ItemModule module = notices.get(mCurIndex);
                            TextView textView = (TextView) itemView.getChildAt(i);
                            if (textView != null) {
                                textView.setText(module.getContent());
                                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_black_light, 0, 0, 0);
                                textView.setOnClickListener(new MildClickListener() {
                                    @Override
                                    public void onMildClick(View v) {
                                        if (onItemClickListener != null)
                                            onItemClickListener.onItemClick(module);
                                    }
                                });
                            }
                        }
                        if(itemView.getValidCount() > 1) {
                            itemView.setMaxLines(1);
                        }else{
                            itemView.setMaxLines(rowCount);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            if (canPreFlipping) {
                getInAnimation().setAnimationListener(inListener);
                // Fill the second page before the first flip shows it.
                inListener.onAnimationEnd(getInAnimation());
                startFlipping();
            } else {
                stopFlipping();
            }
        }

        // This is false only for a null or empty list. A single page that does not flip still
        // returns true.
        return canFlipping;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNotices(List<ItemModule> contents) {
        // The list is stored as is and is shown only after the next start.
        notices = contents;
    }

    public void setConfig(int rowCount, int noticeCount) {
        this.rowCount = rowCount;
        this.noticeCount = noticeCount;
        // Changing the layout restarts the marquee at once with the current notices.
        start();
    }

    public static class ItemModule {
        /**
         * position is stored and returned, but nothing here reads it.
         */
        private int position;
        private String content;

        public ItemModule(int position, String content) {
            this.position = position;
            this.content = content;
        }

        public int getPosition() {
            return position;
        }

        public String getContent() {
            return content;
        }

    }

    public int getmCurIndex() {
        return mCurIndex;
    }
}
