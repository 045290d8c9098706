/*
 * A ConstraintLayout row widget that inflates a layout holding a left image, title, description,
 * content text and right icon. XML attributes are read into fields first, and init() then pushes
 * them into the views through the public setters. The description and content visibilities come
 * from whether each view has non-blank text or hint. On every measure, updateContentLineCount()
 * and updateUI() choose one of three ConstraintSet templates and clone it. config() then patches
 * visibilities, widths, margins and connections into the clone, and it is applied along with
 * height and padding. The templates and the px sizes are static, so every instance shares them.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TableCell extends ConstraintLayout {
    private static final String TAG = TableCell.class.getSimpleName();
    /**
     * Sizes start in dp and the static block turns them into px. This height becomes the fixed row
     * height for cells that have no content and either a SMALL or hidden left image.
     */
    private static float mDefaultHeight = 44;
    private static int mImageSizeSmall = 29;
    private static int mImageSizeMiddle = 40;
    private static int mImageSizeLarge = 50;
    /**
     * These templates are created once, by the first instance's init(). updateUI() clones them
     * before every change, so the shared copies are never modified after creation.
     */
    private static ConstraintSet mSingleLineConstraintSet;
    private static ConstraintSet mMultiLineCenterVerticalConstraintSet;
    private static ConstraintSet mDefaultConstrainSet;
    /**
     * These are captured from the inflated layout in init(). config() writes them back into
     * whichever constraint set is applied, so all three sets use the main layout's content margins
     * and vertical padding.
     */
    private int mPaddingTopAndBottom = 0;
    private int mContentMarginLeft = 0;
    private int mContentMarginTop = 0;
    private int mContentMarginRight = 0;
    /**
     * When true and a non-blank description exists, the title wraps its text and the description
     * takes the remaining width. Otherwise the widths are reversed.
     */
    private boolean mDescriptionMatchConstraint = true;

    // Sizes above are in dp; convert them to px once
    static {
        // This runs once at class load and uses the application-wide context, so that context must
        // already be available before the first TableCell is created.
        mDefaultHeight = WidgetUtils.dp2px(TaltevoApp.getContext(), mDefaultHeight);
        mImageSizeSmall = WidgetUtils.dp2px(TaltevoApp.getContext(), mImageSizeSmall);
        mImageSizeMiddle = WidgetUtils.dp2px(TaltevoApp.getContext(), mImageSizeMiddle);
        mImageSizeLarge = WidgetUtils.dp2px(TaltevoApp.getContext(), mImageSizeLarge);
    }

    private ConstraintLayout mConstraintLayout;

    private NetworkImageView mIvLeft;
    private TextView mTvTitle;
    private TextView mTvDescription;

    /**
     * The value is passed straight to setVisibility, so it must be a View constant; 0 is
     * View.VISIBLE.
     */
    private int mRightIconVisibility = 0;
    private NetworkImageView mIvRight;
    private TextView mTvContent;

    private String mTitle;
    private String mTitleHint;
    private String mDescription;
    private String mDescriptionHint;
    private String mContentHint;
    private int mLeftImageVisibility = 0;
    private int mLeftImageResourceId;
    private int mRightIconResourceId;
    /**
     * The title plus content line count from the last measure. A total of 2 or less selects the
     * center-vertical template, and anything larger selects the default one.
     */
    private int mTitleAndContentLineCount = 0;

    public static final int SMALL = 0;
    public static final int MIDDLE = 1;
    public static final int LARGE = 2;

    @IntDef({
            SMALL,
            MIDDLE,
            LARGE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageSize {
    }

    private String mContent;
    @ImageSize
    private int mCurrentImageSize = 0;

    /**
     * These hold VISIBLE or GONE and are set only by the description and content setters. config()
     * copies them into each applied constraint set.
     */
    private int mContentVisibility;
    private int mDescriptionVisibility;

    /**
     * Without attributes, the fields keep their defaults: both images visible, no text, and the
     * SMALL image size.
     */
    public TableCell(Context context) {
        super(context);
        init();
    }

    public TableCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
        init();
    }

    public TableCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        init();
    }


    /**
     * Each text attribute may be a string resource reference or a literal. A resource id above 0
     * is resolved through getText(); otherwise getString() is used, which returns null when the
     * attribute is absent.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TableCell, defStyle, 0);
        mLeftImageVisibility = a.getInt(R.styleable.TableCell_leftImageVisibility, 0);
        mRightIconVisibility = a.getInt(R.styleable.TableCell_rightIconVisibility, 0);
        mLeftImageResourceId = a.getResourceId(R.styleable.TableCell_leftImage, 0);
        mRightIconResourceId = a.getResourceId(R.styleable.TableCell_rightIcon, 0);

        int titleRid = a.getResourceId(R.styleable.TableCell_title, 0);
        mTitle = titleRid > 0 ? getResources().getText(titleRid).toString() : a.getString(R.styleable.TableCell_title);

        int titleHintRid = a.getResourceId(R.styleable.TableCell_titleHint, 0);
        mTitleHint = titleHintRid > 0 ? getResources().getText(titleHintRid).toString() : a.getString(R.styleable.TableCell_titleHint);

        int descriptionRid = a.getResourceId(R.styleable.TableCell_description, 0);
        mDescription = descriptionRid > 0 ? getResources().getText(descriptionRid).toString() : a.getString(R.styleable.TableCell_description);

        int descriptionHintRid = a.getResourceId(R.styleable.TableCell_descriptionHint, 0);
        mDescriptionHint = descriptionHintRid > 0 ? getResources().getText(descriptionHintRid).toString() : a.getString(R.styleable.TableCell_descriptionHint);

        int contentRid = a.getResourceId(R.styleable.TableCell_content, 0);
        mContent = contentRid > 0 ? getResources().getText(contentRid).toString() : a.getString(R.styleable.TableCell_content);

        int contentHintRid = a.getResourceId(R.styleable.TableCell_contentHint, 0);
        mContentHint = contentHintRid > 0 ? getResources().getText(contentHintRid).toString() : a.getString(R.styleable.TableCell_contentHint);

        // 0 is SMALL, matching the ImageSize constants.
        mCurrentImageSize = a.getInt(R.styleable.TableCell_imageSize, 0);
        mDescriptionMatchConstraint = a.getBoolean(R.styleable.TableCell_descriptionTextViewMatchConstraint, true);

        a.recycle();
    }

    private void init() {
        // The layout is inflated into this view. mConstraintLayout is the inner layout found by
        // id, and all constraint sets are applied to it rather than to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.table_cell, this);

        mConstraintLayout = (ConstraintLayout) findViewById(R.id.constraint_layout);

        // The first instance clones its own freshly inflated constraints as the default template,
        // before any setter or constraint set has changed them.
        if (mDefaultConstrainSet == null) {
            mDefaultConstrainSet = new ConstraintSet();
            mDefaultConstrainSet.clone(mConstraintLayout);
        }

        if (mSingleLineConstraintSet == null) {
            mSingleLineConstraintSet = new ConstraintSet();
            mSingleLineConstraintSet.clone(TaltevoApp.getContext(), R.layout.table_cell_single_line);
        }

        if (mMultiLineCenterVerticalConstraintSet == null) {
            mMultiLineCenterVerticalConstraintSet = new ConstraintSet();
            mMultiLineCenterVerticalConstraintSet.clone(TaltevoApp.getContext(), R.layout.table_cell_center_vertical);
        }

        mIvLeft = (NetworkImageView) findViewById(R.id.iv_left);
        mIvRight = (NetworkImageView) findViewById(R.id.iv_right);
        mTvTitle = (TextView) findViewById(com.taltevo.android.sdk.R.id.tv_title);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        // Visibility and backgrounds are applied here, and the texts are applied after, through
        // the setters.
        mIvLeft.setVisibility(mLeftImageVisibility);
        mIvRight.setVisibility(mRightIconVisibility);
        if (mLeftImageResourceId != 0) {
            mIvLeft.setBackgroundResource(mLeftImageResourceId);
        }
        if (mRightIconResourceId != 0) {
            mIvRight.setBackgroundResource(mRightIconResourceId);
        }
        // The setters run text first and hint second, and each one recomputes visibility from both
        // values. For example, a null content with a non-blank content hint ends up VISIBLE.
        setTitle(mTitle);
        setTitleHint(mTitleHint);
        setDescription(mDescription);
        setDescriptionHint(mDescriptionHint);
        setContent(mContent);
        setContentHint(mContentHint);
        setImageSize(mCurrentImageSize);

        // The original vertical padding is saved here because updateUI() may set it to 0 for
        // fixed-height rows and needs this value to restore it.
        mPaddingTopAndBottom = mConstraintLayout.getPaddingTop();

        // The content margins are read from the main layout so that config() can copy them into
        // templates loaded from other layout files.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mTvContent.getLayoutParams();
        mContentMarginLeft = layoutParams.leftMargin;
        mContentMarginTop = layoutParams.topMargin;
        mContentMarginRight = layoutParams.rightMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getLineCount() reflects the previous layout pass, so the template is chosen from the
        // last known line counts before this pass measures. Content visibility is set again after
        // super.onMeasure so the TextView keeps the value derived by the setters.
        updateContentLineCount();

        updateUI();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mTvContent.setVisibility(mContentVisibility);
    }

    /**
     * The title does not affect any visibility or template choice apart from its line count.
     */
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitleHint(CharSequence titleHint) {
        mTvTitle.setHint(titleHint);
    }

    /**
     * mDescription is kept as a String because config() checks it for non-blank text when deciding
     * the title and description widths.
     */
    public void setDescription(CharSequence description) {
        mDescription = description == null ? null : description.toString();
        mTvDescription.setText(description);
        mDescriptionVisibility = isTextAndHintEmpty(mTvDescription) ? View.GONE : View.VISIBLE;
    }

    public void setDescriptionHint(CharSequence descriptionHint) {
        mDescriptionHint = (String) descriptionHint;
        mTvDescription.setHint(descriptionHint);
        mDescriptionVisibility = isTextAndHintEmpty(mTvDescription) ? View.GONE : View.VISIBLE;
    }

    /**
     * The new visibility takes effect in the next updateUI(), when config() copies it into the
     * applied set.
     */
    public void setContent(CharSequence content) {
        mContent = content == null ? null : content.toString();
        mTvContent.setText(content);
        mContentVisibility = isTextAndHintEmpty(mTvContent) ? View.GONE : View.VISIBLE;
    }

    public void setContentHint(CharSequence contentHint) {
        mContentHint = (String) contentHint;
        mTvContent.setHint(contentHint);
        mContentVisibility = isTextAndHintEmpty(mTvContent) ? View.GONE : View.VISIBLE;
    }

    public NetworkImageView getLeftImageView() {
        return mIvLeft;
    }

    public NetworkImageView getRightIconView() {
        return mIvRight;
    }

    /**
     * The value is also stored because every applied constraint set copies visibilities from these
     * fields. Without storing it, the next measure would restore the old value.
     */
    public void setLeftImageVisibility(int visibility) {
        mLeftImageVisibility = visibility;
        mIvLeft.setVisibility(visibility);
    }

    public void setRightIconVisibility(int visibility) {
        mRightIconVisibility = visibility;
        mIvRight.setVisibility(visibility);
    }

    /**
     * This maps SMALL, MIDDLE and LARGE to 29, 40 and 50 dp converted to px; any other value keeps
     * the small size. Applying a constraint set rewrites the image's width and height from the
     * template, so updateUI() calls this again afterwards.
     */
    public void setImageSize(@ImageSize int imageSize) {
        mCurrentImageSize = imageSize;

        ConstraintLayout.LayoutParams lp = (LayoutParams) mIvLeft.getLayoutParams();

        int size = mImageSizeSmall;
        switch (mCurrentImageSize) {
            case SMALL: {
                size = mImageSizeSmall;
                break;
            }
            case MIDDLE: {
                size = mImageSizeMiddle;
                break;
            }

            case LARGE: {
                size = mImageSizeLarge;
                break;
            }
        }

        lp.width = size;
        lp.height = size;
        mIvLeft.setLayoutParams(lp);
    }

    /**
     * A title of 0 or 1 lines lets content use 2 lines, and a 2-line title limits content to 1.
     * For example, a 1-line title with 2-line content totals 3, which selects the default
     * template.
     */
    private void updateContentLineCount() {
        if (mTvTitle.getLineCount() < 2) {
            mTvContent.setMaxLines(2);
        } else {
            mTvContent.setMaxLines(1);
        }

        mTitleAndContentLineCount = mTvTitle.getLineCount() + mTvContent.getLineCount();
    }

    /**
     * There are three outcomes. With no content, the single-line template is used. With content
     * and a combined line count of 2 or less, the center-vertical template is used. Otherwise the
     * default template is used.
     */
    private synchronized void updateUI() {
        ViewGroup.LayoutParams layoutParams = mConstraintLayout.getLayoutParams();
        if (mContentVisibility == View.GONE) {
            ConstraintSet singleLineSet = new ConstraintSet();
            singleLineSet.clone(mSingleLineConstraintSet);
            config(singleLineSet);
            singleLineSet.applyTo(mConstraintLayout);

            // A MIDDLE or LARGE left image needs more height than the fixed row, so the row wraps
            // its content with padding restored. Otherwise the title is forced to one line in a
            // fixed-height row with no vertical padding.
            if (mCurrentImageSize != SMALL && mIvLeft.getVisibility() != View.GONE) {
                mTvTitle.setSingleLine(false);
                mTvTitle.setMaxLines(2);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mConstraintLayout.setLayoutParams(layoutParams);
                mConstraintLayout.setPadding(mConstraintLayout.getPaddingLeft(),
                        mPaddingTopAndBottom,
                        mConstraintLayout.getPaddingRight(),
                        mPaddingTopAndBottom);
            } else {
                mTvTitle.setSingleLine();
                layoutParams.height = (int) mDefaultHeight;
                mConstraintLayout.setLayoutParams(layoutParams);
                mConstraintLayout.setPadding(mConstraintLayout.getPaddingLeft(),
                        0,
                        mConstraintLayout.getPaddingRight(),
                        0);
            }
        } else {
            // With visible content, the title may wrap to 2 lines and the row always wraps its
            // height.
            mTvTitle.setSingleLine(false);
            mTvTitle.setMaxLines(2);

            if (mTitleAndContentLineCount <= 2) {
                ConstraintSet multiLineCenterVerticalSet = new ConstraintSet();
                multiLineCenterVerticalSet.clone(mMultiLineCenterVerticalConstraintSet);
                config(multiLineCenterVerticalSet);
                multiLineCenterVerticalSet.applyTo(mConstraintLayout);
            } else {
                ConstraintSet defaultConstraintSet = new ConstraintSet();
                defaultConstraintSet.clone(mDefaultConstrainSet);
                config(defaultConstraintSet);
                defaultConstraintSet.applyTo(mConstraintLayout);
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mConstraintLayout.setLayoutParams(layoutParams);
            mConstraintLayout.setPadding(mConstraintLayout.getPaddingLeft(),
                    mPaddingTopAndBottom,
                    mConstraintLayout.getPaddingRight(),
                    mPaddingTopAndBottom);
        }

        // This re-applies the image size that applyTo overwrote from the template.
        setImageSize(mCurrentImageSize);
    }

    /**
     * The parameter receives whichever of the three cloned sets is being applied, not only the
     * single-line one.
     */
    private void config(ConstraintSet singleLineSet) {
        singleLineSet.setVisibility(R.id.iv_left, mLeftImageVisibility);
        singleLineSet.setVisibility(R.id.iv_right, mRightIconVisibility);
        singleLineSet.setVisibility(R.id.tv_description, mDescriptionVisibility);
        singleLineSet.setVisibility(R.id.tv_content, mContentVisibility);

        // A description of only whitespace counts as absent here, even if its hint is shown. A
        // width of 0 means match constraint.
        if (mDescriptionMatchConstraint
                && mDescription != null
                && mDescription.trim().length() > 0) {
            singleLineSet.constrainWidth(com.taltevo.android.sdk.R.id.tv_title, ConstraintSet.WRAP_CONTENT);
            singleLineSet.constrainWidth(R.id.tv_description, 0);
        } else {
            singleLineSet.constrainWidth(com.taltevo.android.sdk.R.id.tv_title, 0);
            singleLineSet.constrainWidth(R.id.tv_description, ConstraintSet.WRAP_CONTENT);
        }

        // Start margin of content TextView
        singleLineSet.setMargin(R.id.tv_content, ConstraintSet.START, mContentMarginLeft);
        // Gone margins of 0 keep the content from being pushed over by its margin when the view it
        // is anchored to is GONE.
        singleLineSet.setGoneMargin(R.id.tv_content, ConstraintSet.START, 0);

        // Left margin of content TextView
        singleLineSet.setMargin(R.id.tv_content, ConstraintSet.LEFT, mContentMarginLeft);
        singleLineSet.setGoneMargin(R.id.tv_content, ConstraintSet.LEFT, 0);

        // Top margin of content TextView
        singleLineSet.setMargin(R.id.tv_content, ConstraintSet.TOP, mContentMarginTop);
        singleLineSet.setGoneMargin(R.id.tv_content, ConstraintSet.TOP, 0);

        // End margin of content TextView
        singleLineSet.setMargin(R.id.tv_content, ConstraintSet.END, mContentMarginRight);
        singleLineSet.setGoneMargin(R.id.tv_content, ConstraintSet.END, 0);

        // Right margin of content TextView
        singleLineSet.setMargin(R.id.tv_content, ConstraintSet.RIGHT, mContentMarginRight);
        singleLineSet.setGoneMargin(R.id.tv_content, ConstraintSet.RIGHT, 0);

        // The title ends at the right icon when the description is gone, and at the description
        // otherwise. The description sits between the title and the icon.
        if (mDescriptionVisibility == View.GONE) {
            singleLineSet.connect(com.taltevo.android.sdk.R.id.tv_title, ConstraintSet.END, R.id.iv_right, ConstraintSet.START);
        } else {
            singleLineSet.connect(com.taltevo.android.sdk.R.id.tv_title, ConstraintSet.END, R.id.tv_description, ConstraintSet.START);
        }
        singleLineSet.connect(R.id.tv_description, ConstraintSet.END, R.id.iv_right, ConstraintSet.START);
        singleLineSet.connect(R.id.tv_description, ConstraintSet.START, com.taltevo.android.sdk.R.id.tv_title, ConstraintSet.END);
    }

    /**
     * A null view counts as empty. Text or hint made only of whitespace also counts as empty, so
     * text "  " with a null hint gives true and the view becomes GONE.
     */
    private boolean isTextAndHintEmpty(TextView textView) {
        if (textView == null) {
            return true;
        }

        // The hint cast fails if the hint was set as a non-String CharSequence.
        String text = textView.getText().toString();
        String hint = (String) textView.getHint();

        if ((text != null && text.trim().length() > 0)
                || (hint != null && hint.trim().length() > 0)) {
            return false;
        }
        return true;
    }

}
