/*
 * Binds a report template summary to a list row whose only action is an update button, with no
 * select or edit. bindData fills the title, receiver, type and time views. After the title row is
 * laid out, it shows the report name either beside the title or on a line of its own. A tap on the
 * update area passes the last bound dto to the listener set through setOnItemListener.
 * showTopMargin switches the row's top margin between 12dp and zero.
 */
package com.taltevo.android.oa.workreport.adapter.holder;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.workreport.adapter.WorkReportModelAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;

public class ModelUpdateHolder extends RecyclerView.ViewHolder {
    public final TextView mTvModelTitle;
    /**
     * Title row whose measured width bounds the combined title and inline type text.
     */
    public final LinearLayout mllModelTitle;
    /**
     * Inline type label; mTvModelType2 is its copy below the title, and bindData chooses between
     * them by measured width.
     */
    public final TextView mTvModelType1;
    public final TextView mTvModelType2;
    public final TextView mTvLimitTime;
    public final TextView mTvReceiver;
    /**
     * Update area, the only view in this row wired to mildClickListener.
     */
    public final LinearLayout mllModelUpdate;
    /**
     * Refresh icon inside the update area; its drawable is set once in the constructor.
     */
    public final ImageView mIvModelUpate;
    public final LinearLayout mllModelContent;
    /**
     * Template from the latest bindData; null before the first bind, and handed as is to
     * onUpdateModel.
     */
    public UserReportTemplateSimpleDTO dto;
    /**
     * Receiver of update taps; while it is null, a tap does nothing.
     */
    public WorkReportModelAdapter.OnItemClickListener listener;

    /**
     * Pixel values of 16dp and 12dp computed per holder: dp16 is the gap taken from the row width
     * before placing the type inline, and dp12 is the margin applied by showTopMargin.
     */
    public final int dp16;
    public final int dp12;

    public ModelUpdateHolder(@NonNull View itemView) {
        super(itemView);
        mllModelContent = itemView.findViewById(R.id.ll_model_content);
        mllModelTitle = itemView.findViewById(R.id.ll_model_title);
        mTvModelTitle = itemView.findViewById(R.id.tv_model_title);
        mTvModelType1 = itemView.findViewById(R.id.tv_model_type_1);
        mTvModelType2 = itemView.findViewById(R.id.tv_model_type_2);
        mTvReceiver = itemView.findViewById(R.id.tv_receiver);
        mTvLimitTime = itemView.findViewById(R.id.tv_limit_time);
        mllModelUpdate = itemView.findViewById(R.id.ll_model_update);
        mIvModelUpate = itemView.findViewById(R.id.iv_model_update);
        // The field initializer for mildClickListener has already run by this point, so the
        // listener passed here is never null.
        mllModelUpdate.setOnClickListener(mildClickListener);
        dp16 = DensityUtils.dp2px(itemView.getContext(), 16);
        dp12 = DensityUtils.dp2px(itemView.getContext(), 12);

        // The refresh drawable comes from TintUtils.tintDrawableRes with the sdk_color_theme color
        // resource, so the icon follows the theme color rather than the raw drawable.
        mIvModelUpate.setImageDrawable(TintUtils.tintDrawableRes(itemView.getContext(), R.drawable.workreport_template_refresh_icon, R.color.sdk_color_theme));

    }

    /**
     * dto must be non-null, because each getter is called without a check. Name, receivers and
     * time that are empty show a fixed placeholder string, while an empty report name turns into
     * an empty string that hides both type labels below.
     */
    public void bindData(UserReportTemplateSimpleDTO dto) {

        this.dto = dto;

        String title = TextUtils.isEmpty(dto.getName()) ? "无" : dto.getName();

        String receiverNames = TextUtils.isEmpty(dto.getReceiverNames()) ? "无" : dto.getReceiverNames();
        String reportName = TextUtils.isEmpty(dto.getReportName()) ? "" : dto.getReportName();
        String limitTime = TextUtils.isEmpty(dto.getReportTimeText()) ? "无" : dto.getReportTimeText();

        mTvModelTitle.setText(title);

        // The receiver names fill the single %1$s slot after a fixed label.
        mTvReceiver.setText(String.format("接收人：%1$s", receiverNames));

        // The same report name goes into both labels, so only visibility has to change when the
        // layout check decides where it fits.
        mTvModelType1.setText(reportName);
        mTvModelType2.setText(reportName);
        mTvLimitTime.setText(limitTime);

        // No report name means no layout check is posted, and both labels stay hidden.
        if (TextUtils.isEmpty(reportName)){
            mTvModelType1.setVisibility(View.GONE);
            mTvModelType2.setVisibility(View.GONE);
        } else {

            // Show the type next to the title if it fits on the same line, otherwise below it
            mllModelTitle.post(() -> {
                // Measuring waits for a posted runnable because the title row has zero width
                // before layout; the captured title and reportName belong to this bind call.
                TextPaint paint = mTvModelTitle.getPaint();
                paint.setTextSize(mTvModelTitle.getTextSize());
                int maxLength = mllModelTitle.getWidth();
                float titleLen = paint.measureText(title);
                mTvModelType1.setVisibility(View.VISIBLE);

                TextPaint paint1 = mTvModelType1.getPaint();
                paint1.setTextSize(mTvModelType1.getTextSize());
                float typeLen = paint1.measureText(reportName);

                // Example: with a 720px row, a 48px dp16 and a 120px type, the limit is 552px, so
                // a 550px title shows the inline label and a 560px title switches to the one
                // below; a zero-width row always yields a negative limit and the lower label.
                boolean set1 = titleLen <= maxLength - dp16 - typeLen;
                mTvModelType1.setVisibility(set1 ? View.VISIBLE : View.GONE);
                mTvModelType2.setVisibility(set1 ? View.GONE : View.VISIBLE);

            });

        }

    }

    /**
     * Only a tap whose view id is the update area reaches the listener, as onUpdateModel with the
     * bound dto.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_model_update) {
                if (listener != null) listener.onUpdateModel(dto);
            }
        }
    };

    public void setOnItemListener(WorkReportModelAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * The cast needs the item to already carry margin layout params; reassigning them applies the
     * 12dp or zero top margin on the next layout.
     */
    public void showTopMargin(boolean show){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        layoutParams.topMargin = show ? dp12 : 0;
        itemView.setLayoutParams(layoutParams);
    }
}
