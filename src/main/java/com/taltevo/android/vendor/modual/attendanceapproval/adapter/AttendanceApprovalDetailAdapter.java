/*
 * Feeds a RecyclerView that draws an attendance request's approval timeline, with all log entries
 * first and all flow entries after them. setLogAndFlowList splits incoming DTOs by their type byte
 * into mLogList and mFlowList; it does not notify the adapter of the change. getItemCount adds the
 * two sizes, getItemViewType maps positions below the log count to LOG, and onBindViewHolder
 * subtracts that count to index the flow list. Each holder then sets its dot colour, trailing
 * vertical line and bottom margin from its position, and log rows also show a remark and
 * attachment images.
 */
package com.taltevo.android.vendor.modual.attendanceapproval.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.display.content.Imgs;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.attendanceapproval.AttendanceApprovalDetailActivity;
import com.taltevo.rest.approval.ApprovalLogAndFlowOfRequestDTO;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 考勤申请详情页面的recyclerView的adapter
 */
public class AttendanceApprovalDetailAdapter extends RecyclerView.Adapter {
    private static final String TAG = AttendanceApprovalDetailAdapter.class.getSimpleName();
    /**
     * LOG and FLOW serve both as RecyclerView view types and as the type byte values compared in
     * setLogAndFlowList.
     */
    public static final int LOG = 1;
    public static final int FLOW = 2;
    /**
     * Log items always occupy adapter positions 0 to mLogList.size() - 1, and flow items follow
     * them, so the order of the two lists is the display order.
     */
    private List<ApprovalLogAndFlowOfRequestDTO> mLogList = new ArrayList<>();
    private List<ApprovalLogAndFlowOfRequestDTO> mFlowList = new ArrayList<>();
    protected Activity mActivity;
    private Resources mResources;
    /**
     * Colours are resolved once here. 020 marks the highlighted dot, 006 the ordinary dot, and 104
     * and 007 the first and the other flow titles.
     */
    private final int mColor020;
    private final int mColor104;
    private final int mColor006;
    private final int mColor007;

    public AttendanceApprovalDetailAdapter(AttendanceApprovalDetailActivity activity) {
        mActivity = activity;
        mResources = mActivity.getResources();
        mColor006 = mResources.getColor(R.color.sdk_color_006);
        mColor007 = mResources.getColor(R.color.sdk_color_007);
        mColor104 = mResources.getColor(R.color.sdk_color_104);
        mColor020 = mResources.getColor(R.color.sdk_color_020);
    }


    /**
     * 根据viewType返回不同的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown viewType, but getItemViewType only returns LOG or FLOW, so the
        // default branch is not reached.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case LOG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_approval_detail_log, parent, false);
                // The log holder needs the activity because it later builds an Imgs view from its
                // frame's context.
                holder = new LogViewHolder(mActivity, view);
                break;

            case FLOW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_approval_detail_flow, parent, false);
                holder = new FlowViewHolder(view);
                break;

            default:
                break;
        }
        return holder;
    }

    /**
     * 根据不同的ViewHolder，设置显示的样式
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case LOG:
                LogViewHolder logViewHolder = (LogViewHolder) holder;
                // For log rows, the adapter position is also the index into mLogList.
                ApprovalLogAndFlowOfRequestDTO log = mLogList.get(position);
                logViewHolder.bindLog(log, position);
                break;

            case FLOW:
                FlowViewHolder flowViewHolder = (FlowViewHolder) holder;
                // Flow rows start after the logs. With 3 logs, adapter position 4 gives flow index
                // 4 - 3 = 1.
                int mPosition = position - mLogList.size();
                ApprovalLogAndFlowOfRequestDTO flow = mFlowList.get(mPosition);
                // The flow-relative index is passed on so FlowViewHolder can find the first and
                // last flow entry by comparing with mFlowList.
                flowViewHolder.bindFlow(flow,mPosition);
                break;

            default:
                break;
        }
    }

    /**
     * 获取数据的总数
     */
    @Override
    public int getItemCount() {
        // The null checks treat a missing list as empty; the sum is the total row count used for
        // both sections.
        int count = 0;
        count += mLogList == null ? 0 : mLogList.size();
        count += mFlowList == null ? 0 : mFlowList.size();
        return count;
    }

    /**
     * 设置数据
     *
     * @param list
     * @param isRefresh
     */
    public void setLogAndFlowList(List<ApprovalLogAndFlowOfRequestDTO> list, boolean isRefresh) {
        // With isRefresh false the new items are appended to the existing lists instead of
        // replacing them.
        if (isRefresh) {
            mLogList.clear();
            mFlowList.clear();
        }

        int size = list == null ? 0 : list.size();
        // A null or empty list shows a "no data" toast and adds nothing. After a refresh, both
        // lists are then left empty.
        if (size <= 0) {
            ToastManager.showToastShort(mActivity, R.string.punch_non_existent_data);
            return;
        }
        for (int i = 0; i < size; i++) {
            ApprovalLogAndFlowOfRequestDTO item = list.get(i);

            // The Byte is unboxed, so an item with a null type throws NullPointerException. Types
            // other than LOG or FLOW are silently dropped, and the relative order within each type
            // is kept.
            Byte type = item.getType();
            if (type.byteValue() == LOG) {
                mLogList.add(item);

            } else if (type.byteValue() == FLOW) {
                mFlowList.add(item);

            }
        }
    }

    /**
     * 设置前面部分显示log，后面的部分显示flow
     *
     * @param position
     * @return 被定义为一个int相关的常量
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 2 logs and 3 flows, positions 0 and 1 are LOG and positions 2 to 4 are
        // FLOW.
        return position >= mLogList.size() ? FLOW : LOG;
    }

    /**
     * @Description: 显示log的ViewHolder
     */
    private class LogViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private View mLine1;
        // 状态的圆点
        private View mCircleRing;
        private View mLine2;
        private TextView mDate;
        private TextView mTitle;
        private View mLineHorizontal;
        private TextView mReason;
        private FrameLayout mFrameImage;
        private Imgs imgs;
        private GridLayout imgsGridLayout;
        private View imgsView;

        /**
         * The assignment in this constructor writes to the adapter's mActivity field, because the
         * holder declares none of its own.
         */
        public LogViewHolder(Activity activity, View itemView) {
            super(itemView);
            mActivity = activity;
            mRoot = itemView;
            mLine1 = itemView.findViewById(R.id.line_vertical_1);
            mCircleRing = itemView.findViewById(R.id.circle_ring);
            mLine2 = itemView.findViewById(R.id.line_vertical_2);
            mDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mLineHorizontal = itemView.findViewById(R.id.line_horizontal);
            mReason = (TextView) itemView.findViewById(R.id.tv_reason);
            mFrameImage = (FrameLayout) itemView.findViewById(R.id.frame_image);

        }

        /**
         * 设置显示的数据
         *
         * @param log
         */
        public void bindLog(ApprovalLogAndFlowOfRequestDTO log, int position) {
            // createTime is dereferenced without a check, so each log must carry a creation time.
            String title = log.getTitle();
            Timestamp createTime = log.getCreateTime();
            String reason = log.getRemark();
            List<AttachmentDescriptor> attachmentList =log.getAttachmentList();

            // 将年、毫秒去掉
            String time = DateUtils.getTimeWithOutYearAndMillis(createTime.getTime());
            mDate.setText(time);
            mTitle.setText(title);

            // 设置布局的底线margin
            RecyclerView.LayoutParams logParams = (RecyclerView.LayoutParams) mRoot.getLayoutParams();
            // 如果只有log没有flow的部分，且这里是最后一条log，则设置底部margin，不显示底线
            if (getItemCount() == mLogList.size() && position == mLogList.size() - 1) {
                // 不显示底线
                mLine2.setVisibility(View.GONE);
                // 设置圆点颜色
                GradientDrawable drawable = (GradientDrawable) mCircleRing.getBackground().mutate();
                // A terminal, highlighted dot is used only when there are no flow rows and this is
                // the last log, so this row ends the whole timeline.
                drawable.setColor(mColor020);
                // 设置margin-bottom
                logParams.setMargins(0, 0, 0, mResources.getDimensionPixelSize(R.dimen.margin_medium));
            } else {
                // 显示底线
                mLine2.setVisibility(View.VISIBLE);
                // 设置圆点颜色
                GradientDrawable drawable = (GradientDrawable) mCircleRing.getBackground().mutate();
                // All other log rows get the ordinary dot and keep the connecting line, because a
                // later log or flow row follows.
                drawable.setColor(mColor006);
                // 不设置margin-bottom，设置为0
                logParams.setMargins(0, 0, 0, 0);
            }
            // Holders are recycled, so the line, dot colour and margin are reset on every bind
            // rather than only set in one branch.
            mRoot.setLayoutParams(logParams);

            // 设置申请原因
            boolean isReasonVisibility = false;
            // The empty-reason case also clears the flag, so the separator line depends on the
            // remark and the attachments only.
            if (TextUtils.isEmpty(reason)) {
                mReason.setVisibility(View.GONE);
                isReasonVisibility = false;
            } else {
                mReason.setText(reason);
                mReason.setVisibility(View.VISIBLE);
                isReasonVisibility = true;
            }

            // 设置附件图片
            if(attachmentList != null && attachmentList.size()>0){
                mFrameImage.setVisibility(View.VISIBLE);

                // 绑定图片数据
                if (mFrameImage.getChildCount() == 0) {
                    // The Imgs view is built once per holder. Because the frame keeps its child
                    // when the holder is recycled, later binds reuse imgs and imgsGridLayout.
                    imgs = new Imgs((Activity) mFrameImage.getContext(), null, (byte) 0);
                    imgsView = imgs.getView();
                    mFrameImage.addView(imgsView);
                    imgsGridLayout = (GridLayout) imgsView.findViewById(R.id.forum_item_gl_images);
                }

                // The attachment descriptors are copied into AttachmentDTOs inside a PostDTO,
                // because Imgs.bindData takes a Post.
                Post post = new Post();
                PostDTO dto = new PostDTO();
                List<AttachmentDTO> mPhotos = new ArrayList<>();
                // Inside this branch size is at least 1, so the single-image and multi-image cases
                // below cover every case.
                int size = attachmentList == null ? 0 : attachmentList.size();
                for(int i = 0;i<size;i++){
                    AttachmentDTO attachment =  new AttachmentDTO();
                    AttachmentDescriptor item = attachmentList.get(i);
                    attachment.setContentType(item.getContentType());
                    attachment.setContentUrl(item.getContentUrl());
                    attachment.setContentUri(item.getContentUri());
                    mPhotos.add(attachment);
                }

                dto.setAttachments(mPhotos);
                post.setPostDTO(dto);
                // bindData runs before resizing, so the grid children read below already reflect
                // this post's images.
                imgs.bindData(post, true);
                // A lone image gets the larger single size. LayoutParams are only reassigned when
                // a dimension differs, so no extra layout pass is requested.
                if (size == 1) {
                    // 单张图片
                    // 修改显示尺寸
                    View imageView = imgsGridLayout.getChildAt(0);
                    ViewGroup.LayoutParams singleImageParams = imageView.getLayoutParams();
                    int singleImageWidth = mResources.getDimensionPixelSize(R.dimen.single_image_width);
                    int singleImageHeight = mResources.getDimensionPixelSize(R.dimen.single_image_height);
                    if (singleImageParams.width != singleImageWidth ||
                            singleImageParams.height != singleImageHeight) {
                        singleImageParams.width = singleImageWidth;
                        singleImageParams.height = singleImageHeight;
                        imageView.setLayoutParams(singleImageParams);
                    }
                } else if (size != 0) {
                    // 多张图片
                    int imageCount = mPhotos.size() < 9 ? mPhotos.size() : 9;
                    // At most the first 9 grid children are resized. For example, 12 attachments
                    // resize children 0 to 8, and 4 attachments resize children 0 to 3.
                    int multiImageWidth = mResources.getDimensionPixelSize(R.dimen.multi_image_width);
                    int multiImageHeight = mResources.getDimensionPixelSize(R.dimen.multi_image_height);
                    for (int i = 0; i < imageCount; i++) {
                        View imageView = imgsGridLayout.getChildAt(i);
                        ViewGroup.LayoutParams multiImageParams = imageView.getLayoutParams();

                        if(multiImageParams.width != multiImageWidth ||
                                multiImageParams.height != multiImageHeight){
                            multiImageParams.width = multiImageWidth;
                            multiImageParams.height = multiImageHeight;
                            imageView.setLayoutParams(multiImageParams);
                        }
                    }
                }

                // Attachments force the separator line on, even when the remark is empty.
                isReasonVisibility = true;
            }else {
                mFrameImage.setVisibility(View.GONE);
            }

            // 设置分隔的横线
            if (isReasonVisibility) {
                // The horizontal line separates the title and date from the remark or image area
                // and is hidden when neither is shown.
                mLineHorizontal.setVisibility(View.VISIBLE);
            } else {
                mLineHorizontal.setVisibility(View.GONE);
            }


            // 设置日期的显示
            mDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Description: 显示flow的ViewHolder
     */
    private class FlowViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private View mLine1;
        // 状态的圆点
        private View mCircleRing;
        private View mLine2;
        private TextView mTvTitle;

        /**
         * Flow rows have no image area and need no activity, only their timeline views and title.
         */
        public FlowViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mLine1 = mRoot.findViewById(R.id.line_vertical_1);
            mCircleRing = mRoot.findViewById(R.id.circle_ring);
            mLine2 = mRoot.findViewById(R.id.line_vertical_2);
            mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        }

        /**
         * 设置显示的数据
         *
         * @param flow
         */
        public void bindFlow(ApprovalLogAndFlowOfRequestDTO flow, int position) {
            // 设置点的颜色
            GradientDrawable drawable = (GradientDrawable) mCircleRing.getBackground().mutate();
            // 第一条与其他条目使用不同的标题颜色和圆点颜色
            if (position == 0) {
                // The first flow entry gets the highlighted dot and title colour, and every later
                // entry gets the ordinary colours.
                drawable.setColor(mColor020);
                // 设置标题的颜色
                mTvTitle.setTextColor(mColor104);
            } else {
                drawable.setColor(mColor006);
                mTvTitle.setTextColor(mColor007);
            }

            // The title is set after the colours; only the colour, not the text, depends on
            // position.
            String title = flow.getTitle();
            mTvTitle.setText(title);

            // 设置布局的底线margin
            RecyclerView.LayoutParams flowParams = (RecyclerView.LayoutParams) mRoot.getLayoutParams();
            // The last flow row ends the timeline, so it drops the trailing line and takes the
            // medium bottom margin, matching the last-log rule when no flows exist.
            if (position == mFlowList.size() - 1) {
                // 不显示底线
                mLine2.setVisibility(View.GONE);
                // 设置margin-bottom
                flowParams.setMargins(0, 0, 0, mResources.getDimensionPixelSize(R.dimen.margin_medium));

            } else {
                // 显示底线
                mLine2.setVisibility(View.VISIBLE);
                // 不设置margin-bottom，设置为0
                flowParams.setMargins(0, 0, 0, 0);
            }
            // The changed margins are applied back to the recycled root view on every bind.
            mRoot.setLayoutParams(flowParams);

        }
    }
}
