/*
 * Shows a moment's text as span-styled content and folds long text according to its line count.
 * When a key is given, bindData measures the lines inside a posted task and picks one of three
 * modes: full text, five lines with an expand/collapse toggle, or five lines in a tinted, padded
 * box. A touch listener maps taps to clickable spans and, in the boxed mode, posts an
 * OAAssociateToDetailEvent carrying the DTO. bindData, the toggle and the touch handler all share
 * the isExpand flag and lineCount.
 */
package com.taltevo.android.oa.associates.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.utils.OAAssociatesStringUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import org.greenrobot.eventbus.EventBus;

public class AssociatesContentView extends AssociatesBaseView {

    private TextView mTvContent;
    private TextView mTvExpand;
    private String content;
    private String apiKey;
    /**
     * Resolved in parseArgument, which getView runs before any binding code can use them.
     */
    private int mColorWhite , mColor002;
    /**
     * Line count of the full text from the last keyed bind; it keeps its earlier value when no key
     * is given.
     */
    private int lineCount;
    private boolean isExpand;
    private int mPaddingWidth;
    private int mPaddingHeight;
    private MomentDTO dto;

    public AssociatesContentView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void parseArgument() {
        mColorWhite = ContextCompat.getColor(mActivity, R.color.bg_white);
        mColor002 = ContextCompat.getColor(mActivity, R.color.sdk_color_002);
    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_content, null);
        mTvContent = (TextView)mView.findViewById(R.id.tv_content);
        mTvExpand = (TextView)mView.findViewById(R.id.tv_expand);
        return mView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        mTvExpand.setOnClickListener(mildClickListener);

        // Consumes every touch by returning true, but only acts on ACTION_UP over spanned text.
        mTvContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                if (text instanceof SpannedString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // Turns view coordinates into layout coordinates by removing padding and
                        // adding scroll, then finds the character offset under the finger.
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();
                        x += widget.getScrollX();
                        y += widget.getScrollY();
                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        ClickableSpan[] links = ((SpannedString) text).getSpans(off, off, ClickableSpan.class);
                        if(links.length == 0){
                            // A tap outside any span opens the detail only in the boxed mode:
                            // lineCount 12 with a key posts the event, while lineCount 8 does
                            // nothing.
                            if(lineCount > 10 && !TextUtils.isEmpty(apiKey)){
                                EventBus.getDefault().post(new OAAssociateToDetailEvent(dto,0));
                            }
                        }else {
                            // Only the first span at the offset is run.
                            links[0].onClick(widget);
                        }
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Padding used only by the boxed mode.
        mPaddingWidth = WidgetUtils.dp2px(mActivity,12f);
        mPaddingHeight = WidgetUtils.dp2px(mActivity,8f);
    }

    @Override
    public void binData(MomentDTO dto) {
    }

    public void bindData(final MomentDTO dto, String key){
        this.dto = dto;
        content = dto.getContent() == null ? "" : dto.getContent();
        apiKey = key;
        if(!TextUtils.isEmpty(content)){
            if(!TextUtils.isEmpty(key)){
                // Deferred with post so the line count is read after the TextView has been laid
                // out at its real width; the full text is set unclipped first so that the count
                // covers every line.
                mTvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        mTvContent.setMaxLines(Integer.MAX_VALUE);
                        mTvContent.setText(content);
                        lineCount = mTvContent.getLineCount();
                        // Background and padding are reset on each bind, so boxed styling from an
                        // earlier long text does not stay on this one.
                        mTvContent.setBackgroundColor(mColorWhite);
                        mTvContent.setPadding(0,0,0,0);
                        // 7 lines goes to the middle branch and starts collapsed at 5 lines with
                        // the toggle shown; 12 lines goes to the boxed branch with no toggle.
                        if(lineCount <= 5){
                            //不用显示全文和展开
                            mTvContent.setMaxLines(Integer.MAX_VALUE);
                            mTvExpand.setVisibility(View.GONE);
                        }else if(lineCount > 5 && lineCount <= 10){
                            //展示全文和展开
                            shortContentUI();
                            mTvExpand.setVisibility(View.VISIBLE);
                        }else {
                            //展示全文和查看详情
                            mTvContent.setBackgroundColor(mColor002);
                            mTvContent.setPadding(mPaddingWidth,mPaddingHeight,mPaddingWidth,mPaddingHeight);
                            mTvContent.setMaxLines(5);
                            mTvContent.setEllipsize(TextUtils.TruncateAt.END);
                            mTvExpand.setVisibility(View.GONE);
                        }

                        //设置tag content的颜色
                        setTextContent();
                    }
                });

            }else{
                // With no key, nothing is measured and the full text is shown without a toggle.
                mTvContent.setMaxLines(Integer.MAX_VALUE);

                //设置tag content的颜色
                setTextContent();
            }
            this.showView();
        }else {
            this.hideView();
        }
    }

    private boolean isExpand() {
        return isExpand;
    }

    private void setTextContent() {
        Activity expandAcitvity = mActivity;
        String tagContent = content;
        // The plain text is replaced by the span-styled version after any line counting, so the
        // count above comes from the plain string.
        SpannableString spannableString = OAAssociatesStringUtils.transferred(expandAcitvity, tagContent);
        mTvContent.setText(spannableString);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_expand:
                    // Flips between the two states; whichever helper runs also sets the toggle's
                    // label text.
                    if(isExpand()){
                        shortContentUI();
                    }else{
                        expandContentUI();
                    }
                    break;
            }
        }
    };

    private void shortContentUI(){
        // Also the starting state for 6-10 line texts, so each such bind begins collapsed.
        isExpand = false;
        mTvContent.setMaxLines(5);
        mTvContent.setEllipsize(TextUtils.TruncateAt.END);
        mTvExpand.setText("\u5c55\u5f00");
    }

    private void expandContentUI(){
        isExpand = true;
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvExpand.setText("\u6536\u8d77");
    }
}
