/*
 * Shows a launch pad card with a horizontally paged gallery of the signed-in user's in-process
 * flow-case tasks for one relation type, APPLY unless changed. bindView checks login, reads the
 * item cap from the group's instance config (at most 50) and calls updateData, which sends a list
 * request asking for one task more than the cap. The REST callback refills the shared mDatas list,
 * switches on a trailing "more" item when the server returned more than the cap, and notifies the
 * adapter. An adapter observer then resizes the stripe indicator, and a scroll listener moves its
 * index to the snapped page. Taps open task or flow-case screens, and onDestroy detaches the
 * request callback and the observer.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;
import com.taltevo.rest.widget.ApplyGalleryConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Relies on LaunchPadBaseView for mView, mContext, mLayoutInflater, mItemGroup, mRequestHandler
 * and updateStatus, which drives the card's loading, content, error and empty states.
 */
public class ApplyGalleryView extends LaunchPadBaseView{

    //列表中需要隐藏的模块id
    public ArrayList<Long> mHiddenModuleIds = new ArrayList<>(Arrays.asList(
        13000L, 20500L, 20650L, 20830L, 21400L,
        41020L, 41120L, 41121L, 41122L,
        41123L, 41124L, 41410L, 41420L,
        50100L, 50300L, 50400L, 50500L,
        50600L, 50700L, 51300L, 51400L,
        52000L, 52100L, 53000L, 54000L,
        55000L, 57000L, 59000L, 59100L,
        60100L, 60200L, 60210L, 200000L,
        270000L, 271000L, 273000L, 274000L,
        279200L, 282100L, 50600991L, 50600992L,
        50600993L, 50600994L, 282100991L, 282100992L,
        282100993L, 282200991L, 282200992L, 282200993L,
        20100L
    ));

    public RecyclerView mRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;
    public ApplyGalleryAdapter mAdapter;
    public PagerSnapHelper mSnapHelper;

    public HorizontalStripeIndicator mIndicatorView;
    public ListGeneralTasksRequest mListGeneralTasksRequest;

    /**
     * Written only by mRestCallback and read directly by the adapter; it is cleared and refilled
     * in place, never replaced, so adapter reads always see the current contents.
     */
    public List<GeneralTaskDTO> mDatas = new ArrayList<>();

    /**
     * Default cap on shown tasks, overridden from config in bindView and limited to 50; the
     * request page size is this value plus one, so 6 asks for 7.
     */
    public int mMaxShowNum = 6;

    /**
     * Drives the request's relationType, the time label, the status text and the click routing;
     * nothing here changes it from APPLY.
     */
    public GeneralTaskRelationType mGeneralTaskRelationType = GeneralTaskRelationType.APPLY;

    public ApplyGalleryView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_apply_gallery, null);

        mRecyclerView = mView.findViewById(R.id.recyclerview);

        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ApplyGalleryAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The decoration sets every child's width and edge margins, so each page fills almost the
        // whole screen.
        mRecyclerView.addItemDecoration(new GalleryItemDecoration());

        // Snaps the closest item into place after a fling, giving one task per page.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The snapped view is read only once scrolling settles, and its layout position
                // becomes the indicator's current index; mIndicatorView is assigned below, before
                // any scroll can happen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mSnapHelper.findSnapView(mLayoutManager);
                    if (snapView != null) {
                        int currentPosition = mRecyclerView.getChildLayoutPosition(snapView);
                        mIndicatorView.setCurrentIndex(currentPosition);
                    }
                }
            }
        });

        mIndicatorView = mView.findViewById(R.id.indicator);
        // Registered only after mIndicatorView is found, because onChanged uses it; unregistered
        // in onDestroy.
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        return mView;
    }

    @Override
    public void bindView() {
        // Without login no request is sent and the card takes status 4, the same status used for
        // an empty result.
        if (!LocalPreferences.isLoggedIn(mContext)) {
            updateStatus(4);
            return;
        }

        if(mItemGroup != null && mItemGroup.getInstanceConfig() != null) {
            try {
                // The generic instance config is converted by a JSON round trip into
                // ApplyGalleryConfig; any exception is swallowed and mMaxShowNum keeps its earlier
                // value.
                String json = GsonHelper.toJson(mItemGroup.getInstanceConfig());
                ApplyGalleryConfig config = GsonHelper.fromJson(json, ApplyGalleryConfig.class);
                if(config != null) {
                    mMaxShowNum = config.getMaxShowNum();
                }
            }catch (Exception e) {

            }
        }

        // Bounds the page size at 51 (cap plus one).
        if(mMaxShowNum > 50) {
            mMaxShowNum = 50;
        }

        updateData();
    }

    @Override
    public void updateData() {
        // Runs the base class's update before starting the list request.
        super.updateData();
        listTaskRequest();
    }

    private void listTaskRequest() {
        // Cancels any earlier request still in flight before a new one replaces the field.
        if (mListGeneralTasksRequest != null) {
            mListGeneralTasksRequest.cancel();
        }

        ListGeneralTasksCommand cmd = new ListGeneralTasksCommand();
        cmd.setSearchText(null);
        cmd.setRelationType(mGeneralTaskRelationType.getCode());
        cmd.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        cmd.setStatus(FlowCaseStatus.PROCESS.getCode());
        cmd.setOrderType(TaskConstants.TaskOrderFilter.RECENT_UPDATE.getCode());
        cmd.setPageAnchor(null);
        // One extra task is requested so the callback can tell whether more exist than the cap;
        // e.g. cap 6 asks for 7, and 7 results mean a "more" item.
        cmd.setPageSize(mMaxShowNum + 1);
        // The command asks for flow-case tasks in process status, newest update first, from the
        // first page.
        cmd.setHiddenModules(mHiddenModuleIds);

        mListGeneralTasksRequest = new ListGeneralTasksRequest(mContext, cmd);
        mListGeneralTasksRequest.setRestCallback(mRestCallback);
        // The request object builds the call, and the shared request handler sends it.
        mRequestHandler.call(mListGeneralTasksRequest.call());
    }

    @Override
    public void onDestroy() {
        // The callback is removed before cancelling, so this view's callback is no longer attached
        // to the cancelled request.
        if (mListGeneralTasksRequest != null) {
            mListGeneralTasksRequest.setRestCallback(null);
            mListGeneralTasksRequest.cancel();
        }
        // Balances the registration made in newView.
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroy();
    }

    /**
     * Gives every gallery item a fixed width and adds outer margins only to the first and last
     * items.
     */
    public class GalleryItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Computed once when the decoration is created: display width minus 22dp, i.e. the 11dp
         * left plus 11dp right edge margins; e.g. 1080px at density 3 gives 1080 − 66 = 1014px.
         */
        public int itemWidth = DensityUtils.displayWidth(mContext) - DensityUtils.dp2px(mContext, 22f);

        private GalleryItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // An adapter position of NO_POSITION (-1) matches neither edge test, so such a view
            // gets zero margins.
            int position = parent.getChildAdapterPosition(view);
            int leftMargin = 0, rightMargin = 0;

            if(position == 0) {
                leftMargin = DensityUtils.dp2px(mContext, 11f);
            }

            // With a single item both edge checks pass, so it gets 11dp on each side.
            if(position == mAdapter.getItemCount() -1) {
                rightMargin = DensityUtils.dp2px(mContext, 11f);
            }
            // The child's own layout params are edited on each offset pass and reapplied, which
            // fixes the page width and margins.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.setMargins(leftMargin, 0, rightMargin, 0);
            params.width = itemWidth;
            view.setLayoutParams(params);

        }
    }

    /**
     * Shows mDatas as task cards, plus one trailing "more" card when mMoreItemEnable is set.
     */
    public class ApplyGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        public final int TYPE_ITEM = 0;
        public final int TYPE_MORE = 1;

        public LayoutInflater mLayoutInflater;

        /**
         * Set by the REST callback just before notifyDataSetChanged, so the count and view types
         * change together.
         */
        public boolean mMoreItemEnable = false;

        private ApplyGalleryAdapter() {
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        public GeneralTaskDTO getItem(int position) {
            // Returns null outside the data range, which includes the position of the "more" item.
            if(mDatas != null && position >= 0 && position < mDatas.size()) {
                return mDatas.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            if(mDatas != null) {
                // E.g. 6 tasks with the extra item enabled gives 7 positions.
                return mMoreItemEnable ? mDatas.size() + 1 : mDatas.size();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            int dataSize = mDatas == null ? 0 : mDatas.size();
            // When the count equals the data size there is no extra item and every position is a
            // task; otherwise only the last position is the "more" card.
            if(dataSize == getItemCount()) {
                return TYPE_ITEM;
            }else if(position == getItemCount() - 1){
                return TYPE_MORE;
            }
            return TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // MoreViewHolder has no data, so only task holders are bound.
            if(holder instanceof ItemViewHolder) {
                GeneralTaskDTO taskDTO = getItem(position);
                ((ItemViewHolder) holder).bindData(taskDTO);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case TYPE_ITEM:
                // Any unknown view type falls back to the task card layout.
                default:
                    viewHolder = new ItemViewHolder(mLayoutInflater.inflate(R.layout.recycler_item_launchpad_apply_gallery, parent, false));
                    break;
                case TYPE_MORE:
                    viewHolder = new MoreViewHolder(mLayoutInflater.inflate(R.layout.recycler_item_launchpad_apply_gallery_more, parent, false));
                    break;
            }
            return viewHolder;
        }

        public void setMoreItemEnable(boolean moreItemEnable) {
            mMoreItemEnable = moreItemEnable;
        }

        /**
         * Lets nested holders reach the outer view's context.
         */
        final ApplyGalleryView getGalleryView() {
            return ApplyGalleryView.this;
        }

        public class MoreViewHolder extends RecyclerView.ViewHolder {
            public MoreViewHolder(@NonNull View itemView) {
                super(itemView);
                // The "more" card opens task management with id 0 and the personal center location
                // only when the AUTH access check passes.
                itemView.setOnClickListener(v -> {
                    if(mContext != null) {
                        if(AccessController.verify(mContext, Access.AUTH)) {
                            TaskManageActivity.actionActivity(mContext, 0L,
                                    FlowCaseLocationType.PERSONAL_CENTER, mContext.getString(R.string.my_task_application));
                        }
                    }
                });
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView mTvTitle;
            public TextView mTvTime;
            public TextView mTvContent;
            public TextView mTvStatus;

            public GeneralTaskDTO taskDTO;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvTitle = itemView.findViewById(R.id.tv_title);
                mTvTime = itemView.findViewById(R.id.tv_time);
                mTvStatus = itemView.findViewById(R.id.tv_status);
                mTvContent = itemView.findViewById(R.id.tv_content);
                // The dotline view is optional in the layout; when present it is drawn with a
                // software layer.
                if (itemView.findViewById(R.id.dotline) != null) {
                    itemView.findViewById(R.id.dotline).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }

            public void bindData(GeneralTaskDTO taskDTO) {
                this.taskDTO = taskDTO;
                mTvTitle.setText(taskDTO.getTitle());
                mTvContent.setText(taskDTO.getContent());

                mTvTime.setText("");
                mTvStatus.setText("");

                switch (mGeneralTaskRelationType) {
                    case APPLY:
                        //我发起的，展示发起时间
                        mTvTime.setText(mContext.getResources().getString(R.string.task_create_time,
                                DateUtils.formatTimeForTask(taskDTO.getCreateTime(), mContext)));
                        break;
                    case TODO_LIST:
                        //待处理的，展示接收时间
                        if(taskDTO.getReceiveTime() != null) {
                            mTvTime.setText(mContext.getResources().getString(R.string.task_receiver_time,
                                    DateUtils.formatTimeForTask(taskDTO.getReceiveTime(), mContext)));
                        }
                        break;
                    case DONE_LIST:
                        //已处理，展示操作时间
                        mTvTime.setText(mContext.getResources().getString(R.string.task_operation_time,
                                DateUtils.formatTimeForTask(taskDTO.getOperationTime(), mContext)));
                        break;
                    case CARBON_COPY:
                        mTvTime.setText(mContext.getResources().getString(R.string.task_receiver_time,
                                DateUtils.formatTimeForTask(taskDTO.getReceiveTime(), mContext)));
                        break;
                }
                //已处理的，展示logContent
                if(mGeneralTaskRelationType == GeneralTaskRelationType.DONE_LIST) {
                    mTvStatus.setText(taskDTO.getLogContent());
                }else{
                    //状态显示：
                    //1. 待处理中：【处理中（XXX）】
                    //括号中内容取current_lane 字段的值
                    //2. 已取消：【已取消】
                    //3. 挂起： 【暂缓（XXX）】
                    if(FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                        mTvStatus.setText("已完成");
                    }else if(FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.ABSORTED) {
                        mTvStatus.setText("已取消");
                    }else if(FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.SUSPEND) {
                        StringBuilder builder = new StringBuilder("暂缓");
                        if(!Utils.isNullString(taskDTO.getCurrentLane())) {
                            builder.append("（");
                            builder.append(taskDTO.getCurrentLane());
                            builder.append("）");
                        }
                        mTvStatus.setText(builder);
                    }else {
                        StringBuilder builder = new StringBuilder("处理中");
                        if(!Utils.isNullString(taskDTO.getCurrentLane())) {
                            builder.append("（");
                            builder.append(taskDTO.getCurrentLane());
                            builder.append("）");
                        }
                        mTvStatus.setText(builder);
                    }
                }

                // The same listener is reattached on each bind, and it reads the taskDTO field set
                // above, so a tap always acts on the task currently shown.
                itemView.setOnClickListener(mildClickListener);
            }

            public MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A missing or unknown task type is treated as FLOW_CASE.
                    if(mGeneralTaskRelationType != null && taskDTO != null) {
                        GeneralTaskType type = GeneralTaskType.fromCode(taskDTO.getTaskType());
                        if(type == null) {
                            type = GeneralTaskType.FLOW_CASE;
                        }
                        // CUSTOM tasks open the task detail screen, FLOW_CASE tasks open a route
                        // or an approval screen, and other types do nothing.
                        switch (type) {
                            case CUSTOM:
                                //跳转任务详情
                                TaskDetailActivity.actionActivity(getAdapter().getGalleryView().mContext, taskDTO.getId());
                                break;
                            case FLOW_CASE:
                                // A non-empty route URI takes priority; this break leaves the
                                // outer switch, so no detail screen is opened.
                                if(!TextUtils.isEmpty(taskDTO.getRouteUri())) {
                                    Router.open(mContext, taskDTO.getRouteUri());
                                    break;
                                }
                                //审批详情
                                switch (mGeneralTaskRelationType) {
                                    case TODO_LIST:
                                        //待处理的，跳转审批详情
                                        FlowCaseDetailActivity.actionActivity(getAdapter().getGalleryView().mContext, taskDTO.getId(),
                                                mGeneralTaskRelationType.getCode(), taskDTO.getModuleId() != null ? taskDTO.getModuleId() : 0, taskDTO.getStatus() == null ? 0 : taskDTO.getStatus(),
                                                taskDTO.getNeedEvaluate() == null ? TrueOrFalseFlag.FALSE.getCode() : TrueOrFalseFlag.TRUE.getCode());
                                        break;
                                    default:
                                        //其他跳转审批详情（简单）
                                        FlowCaseSimpleDetailActivity.actionActivity(getAdapter().getGalleryView().mContext, taskDTO.getId(),
                                                mGeneralTaskRelationType.getCode(), taskDTO.getModuleId() != null ? taskDTO.getModuleId() : 0, taskDTO.getStatus() == null ? 0 : taskDTO.getStatus(),
                                                taskDTO.getNeedEvaluate() == null ? TrueOrFalseFlag.FALSE.getCode() : TrueOrFalseFlag.TRUE.getCode());
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            };

            final ApplyGalleryAdapter getAdapter() {
                return ApplyGalleryAdapter.this;
            }
        }

    }

    /**
     * Handles the list response: it refills mDatas, toggles the "more" item and sets the card
     * status.
     */
    public RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // The response is cast directly, so this callback expects only list-task responses.
            ListGeneralTasksResponse generalTasksResponse = ((ListGeneralTasksRestResponse)response).getResponse();

            // Cleared before the response is checked, so a response without a body ends in the
            // empty status.
            mDatas.clear();
            if(generalTasksResponse != null) {
                // E.g. cap 6 with 7 returned tasks keeps the first 6 and enables "more"; 6 or
                // fewer returned tasks are all kept and "more" is turned off.
                if(generalTasksResponse.getTasks() != null && generalTasksResponse.getTasks().size() > mMaxShowNum) {
                    //显示更多入口，只显示maxShowNum 个
                    mDatas.addAll(generalTasksResponse.getTasks().subList(0, mMaxShowNum));
                    mAdapter.setMoreItemEnable(true);
                }else if(generalTasksResponse.getTasks() != null){
                    mDatas.addAll(generalTasksResponse.getTasks());
                    mAdapter.setMoreItemEnable(false);
                }
                // Triggers mAdapterDataObserver, which refreshes the indicator.
                mAdapter.notifyDataSetChanged();
            }

            if(CollectionUtils.isEmpty(mDatas)) {
                //数据为空
                updateStatus(4);
            }else {
                updateStatus(2);
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
            // An error changes the status only when nothing is displayed, so earlier tasks stay
            // visible.
            if(CollectionUtils.isEmpty(mDatas)) {
                updateStatus(3);
            }
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    //无数据时展示加载状态
                    if(CollectionUtils.isEmpty(mDatas)) {
                        // The loading status is shown only while the list is empty, so a refresh
                        // does not hide existing cards.
                        updateStatus(1);
                    }
                    break;
                case QUIT:
                    // A quit request that leaves the list empty gets the same status as an error.
                    if(CollectionUtils.isEmpty(mDatas)) {
                        //如果是取消请求，status也需要修改
                        updateStatus(3);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only full-change notifications are handled; this view sends those through
     * notifyDataSetChanged.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // The count includes the "more" item, so 6 tasks plus "more" gives 7 dots; the index
            // resets to the first page, and the indicator is hidden when there is at most one
            // item.
            mIndicatorView.setCount(mAdapter.getItemCount());
            mIndicatorView.setCurrentIndex(0);
            mIndicatorView.setVisibility(mAdapter.getItemCount() <= 1 ? View.GONE : View.VISIBLE);
        }
    };
}
