/*
 * Binds one report template summary from UserReportTemplateSimpleDTO to a list row and passes row
 * taps to an item listener. bindData stores the DTO and fills the title, receiver, type and time
 * views. Once the title row has been laid out, it then picks which of the two type labels to show.
 * Taps on the content area and on the edit view go through one shared click listener that reads
 * the stored dto and listener, so a tap reports a template only after both bindData and
 * setOnItemListener have run.
 */
package com.taltevo.android.oa.workreport.adapter.holder;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.adapter.WorkReportModelAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;

public class ModelNormalHolder extends RecyclerView.ViewHolder {
    public final TextView mTvModelTitle;
    /**
     * Title row container; its laid-out width is the space that the title and the inline type
     * label share in bindData.
     */
    public final LinearLayout mllModelTitle;
    /**
     * Type label shown beside the title when both fit, with mTvModelType2 as the copy shown below
     * it; once the posted check has run, at most one of the two is visible.
     */
    public final TextView mTvModelType1;
    public final TextView mTvModelType2;
    public final TextView mTvLimitTime;
    public final TextView mTvReceiver;
    public final TextView mTvModelEdit;
    public final LinearLayout mllModelContent;
    /**
     * Template from the most recent bindData call; it is null until then and is passed unchanged
     * to the listener on taps.
     */
    public UserReportTemplateSimpleDTO dto;
    /**
     * Receiver of select and edit taps; while it is null, taps are ignored.
     */
    public WorkReportModelAdapter.OnItemClickListener listener;

    /**
     * Pixel sizes for 16dp and 12dp, computed once per holder: dp16 is subtracted from the row
     * width as the gap between title and inline type, and dp12 is the top margin used by
     * showTopMargin.
     */
    public final int dp16;
    public final int dp12;

    public ModelNormalHolder(@NonNull View itemView) {
        super(itemView);
        mllModelContent = itemView.findViewById(R.id.ll_model_content);
        mllModelTitle = itemView.findViewById(R.id.ll_model_title);
        mTvModelTitle = itemView.findViewById(R.id.tv_model_title);
        mTvModelType1 = itemView.findViewById(R.id.tv_model_type_1);
        mTvModelType2 = itemView.findViewById(R.id.tv_model_type_2);
        mTvReceiver = itemView.findViewById(R.id.tv_receiver);
        mTvLimitTime = itemView.findViewById(R.id.tv_limit_time);
        mTvModelEdit = itemView.findViewById(R.id.tv_model_edit);
        // mildClickListener is an instance field initializer, which Java runs before this
        // constructor body, so it is already set here; both views share it, and it tells them
        // apart by view id.
        mllModelContent.setOnClickListener(mildClickListener);
        mTvModelEdit.setOnClickListener(mildClickListener);

        dp16 = DensityUtils.dp2px(itemView.getContext(), 16);
        dp12 = DensityUtils.dp2px(itemView.getContext(), 12);

    }

    /**
     * Precondition: dto is non-null, since its getters are called directly. An empty name,
     * receiver list or time falls back to a fixed placeholder string, but an empty report name
     * becomes an empty string so that both type labels can be hidden.
     */
    public void bindData(UserReportTemplateSimpleDTO dto) {

        this.dto = dto;

        String title = TextUtils.isEmpty(dto.getName()) ? "无" : dto.getName();

        String receiverNames = TextUtils.isEmpty(dto.getReceiverNames()) ? "无" : dto.getReceiverNames();
        String reportName = TextUtils.isEmpty(dto.getReportName()) ? "" : dto.getReportName();
        String limitTime = TextUtils.isEmpty(dto.getReportTimeText()) ? "无" : dto.getReportTimeText();

        mTvModelTitle.setText(title);

        // The receiver names are placed after a fixed label through the positional %1$s
        // placeholder.
        mTvReceiver.setText(String.format("接收人：%1$s", receiverNames));

        // Both labels always carry the same text and differ only in visibility, so moving the type
        // between them needs no new text.
        mTvModelType1.setText(reportName);
        mTvModelType2.setText(reportName);
        mTvLimitTime.setText(limitTime);

        // With no report name there is nothing to place, so both labels are hidden and the code
        // does not wait for layout.
        if (TextUtils.isEmpty(reportName)){
            mTvModelType1.setVisibility(View.GONE);
            mTvModelType2.setVisibility(View.GONE);
        } else {

            // Show the type next to the title if it fits on the same line, otherwise below it
            mllModelTitle.post(() -> {
                // This runs as a posted runnable because the title row reports width zero until it
                // has been laid out; title and reportName are the values captured from this bind
                // call.
                TextPaint paint = mTvModelTitle.getPaint();
                paint.setTextSize(mTvModelTitle.getTextSize());
                int maxLength = mllModelTitle.getWidth();
                float titleLen = paint.measureText(title);
                mTvModelType1.setVisibility(View.VISIBLE);

                TextPaint paint1 = mTvModelType1.getPaint();
                paint1.setTextSize(mTvModelType1.getTextSize());
                float typeLen = paint1.measureText(reportName);

                // Example: a 600px row, a dp16 of 48px and a 100px type leave 452px, so a 400px
                // title keeps the type inline, while a 500px title moves it to the second label; a
                // row still at width 0 gives a negative limit, so the type goes below.
                boolean set1 = titleLen <= maxLength - dp16 - typeLen;
                mTvModelType1.setVisibility(set1 ? View.VISIBLE : View.GONE);
                mTvModelType2.setVisibility(set1 ? View.GONE : View.VISIBLE);

            });

        }

    }

    /**
     * Dispatches by view id: the content area selects the bound template, the edit view asks to
     * edit it, and any other id does nothing.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_model_content) {
                if (listener != null) listener.onSelectModel(dto);
            } else if (v.getId() == R.id.tv_model_edit) {
                if (listener != null) listener.onEditModel(dto);
            }
        }
    };


    public void setOnItemListener(WorkReportModelAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * The item's layout params must be MarginLayoutParams for this cast to hold; setting them back
     * makes the new margin apply on the next layout.
     */
    public void showTopMargin(boolean show){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        layoutParams.topMargin = show ? dp12 : 0;
        itemView.setLayoutParams(layoutParams);
    }
}
