/*
 * Lists workbench reminders followed by one footer row that offers to show or hide invalid
 * reminders. Each item row shows start and end times as HH:mm, a colour dot and a title. It then
 * shows either the category with alert and repeat icons, when there is no source type, or a source
 * name with an optional meeting creator line. A row click opens OARemindCreateActivity,
 * OARemindShareDetailActivity or a routed page, using the organization and user ids read once in
 * the constructor. The footer's text and visibility come from showInvalid and showFooter, and its
 * click goes to the Callback.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.CircleView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindRepeatType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RemindAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {
    public static final int ITEM_LIST = 0x01;
    public static final int ITEM_FOOTER = 0x02;
    /**
     * Formatting a Long treats it as epoch milliseconds in the default time zone; Locale.CHINA
     * only picks the locale for formatting.
     */
    public final SimpleDateFormat HH_mm = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public Context context;
    public List<RemindDTO> list = new ArrayList<>();
    public Callback callback;
    public boolean showInvalid;
    public boolean showFooter;

    public Long organizationId;
    public Long userId;


    public RemindAdapter(Context context, List<RemindDTO> list) {
        this.context = context;
        this.list = list;

        // Both ids are read once here and reused for every click, so the click handler compares
        // owners against this userId.
        organizationId = WorkbenchHelper.getOrgId();
        userId = UserCacheSupport.get(ModuleApplication.getContext()).getId();
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer, even for a null or empty list; for example, 3
        // reminders give 4 rows.
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 reminders, positions 0-2 are list rows
        // and 3 is the footer.
        if (position >= getItemCount() - 1) {
            return ITEM_FOOTER;
        }
        return ITEM_LIST;
    }

    /**
     * Counts reminders only, without the footer row.
     */
    public int getRealCount() {
        return list == null ? 0 : list.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setList(List<RemindDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Both flags are read only when the footer is next bound, so the adapter must be refreshed for
     * a change to show.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setShowInvalid(boolean showInvalid) {
        this.showInvalid = showInvalid;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_LIST:
                ((ViewHolder) holder).bindData(list.get(position));
                break;

            case ITEM_FOOTER:
                ((FooterHolder)holder).bindData(showInvalid, showFooter);
                break;
        }
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_LIST:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_workbench_remind, parent, false));

            case ITEM_FOOTER:
                return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_workbench_remind_footer, parent, false));
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    public class ViewHolder extends SimpleRcvViewHolder {
        public RemindDTO remindDTO;
        public View root;
        public TextView tvStartTime;
        public TextView tvEndTime;
        public CircleView dotView;
        public TextView tvTitle;
        public TextView tvDesc;
        public TextView tvCategory;

        public LinearLayout layoutRemindIcon;
        public ImageView ivRemindAlert;
        public ImageView ivRemindRepeat;

        public ViewHolder(View itemView) {
            super(itemView);

            root = getView(R.id.root);
            tvStartTime = getView(R.id.tv_start_time);
            tvEndTime = getView(R.id.tv_end_time);
            dotView = getView(R.id.dot_view);
            tvTitle = getView(R.id.tv_title);
            tvDesc = getView(R.id.tv_desc);
            tvCategory = getView(R.id.tv_category);
            layoutRemindIcon = getView(R.id.layout_remind_icon);
            ivRemindAlert = getView(R.id.iv_remind_alert);
            ivRemindRepeat = getView(R.id.iv_remind_repeat);
        }

        public void bindData(RemindDTO remindDTO) {
            if (remindDTO == null) return;
            this.remindDTO = remindDTO;

            root.setOnClickListener(mildClickListener);

            // A missing date or time part counts as 0, and the start is their sum; for example, a
            // planDate at local midnight plus a planTime of 32,400,000 ms shows 09:00.
            Long planDate = remindDTO.getPlanDate() == null ? 0 : remindDTO.getPlanDate();
            Long planTime = remindDTO.getPlanTime() == null ? 0 : remindDTO.getPlanTime();
            Long startTime = planDate + planTime;
            // A missing end date formats epoch zero rather than leaving the field blank.
            Long endTime = remindDTO.getPlanEndDate() != null ? remindDTO.getPlanEndDate() : 0;

            tvStartTime.setText(HH_mm.format(startTime));
            tvEndTime.setText(HH_mm.format(endTime));
            tvTitle.setText(remindDTO.getPlanDescription());

            // With no source type the row shows the category and icons; otherwise it shows the
            // source name and, only for MEETING sources with a creator name, a creator line.
            if (TextUtils.isEmpty(remindDTO.getSourceType())) {
                layoutRemindIcon.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                tvCategory.setText(remindDTO.getDisplayCategoryName());

                // The alert icon appears only when a remind display name is set; the repeat icon
                // is hidden for a null or NONE repeat type.
                ivRemindAlert.setVisibility(!TextUtils.isEmpty(remindDTO.getRemindDisplayName()) ? View.VISIBLE : View.GONE);
                ivRemindRepeat.setVisibility(remindDTO.getRepeatType() == null || remindDTO.getRepeatType().byteValue() == RemindRepeatType.NONE.getCode() ? View.GONE : View.VISIBLE);

            } else {
                layoutRemindIcon.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                tvCategory.setText(remindDTO.getSourceName());
                if ("MEETING".equalsIgnoreCase(remindDTO.getSourceType())) {
                    if (!TextUtils.isEmpty(remindDTO.getCreatorName())) {
                        tvDesc.setText(context.getString(R.string.workbench_remind_meeting_creator, remindDTO.getCreatorName()));
                    } else {
                        tvDesc.setVisibility(View.GONE);
                    }
                }else{
                    tvDesc.setVisibility(View.GONE);
                }
            }

            // Every branch sets both the dot colour and the text styles, so a recycled holder
            // never keeps the previous row's look.
            if (TrueOrFalseFlag.fromCode(remindDTO.getInvalidFlag()) == TrueOrFalseFlag.TRUE) {
                dotView.setColor(ContextCompat.getColor(context, R.color.sdk_color_124));
                tvStartTime.setTextAppearance(context, R.style.workbench_remind_start_time_invalid);
                tvTitle.setTextAppearance(context, R.style.workbench_remind_title_invalid);

            } else {
                // Any parse failure, such as a null or unrecognised colour string, falls back to
                // sdk_color_147.
                try {
                    dotView.setColor(Color.parseColor(remindDTO.getDisplayColour()));
                } catch (Exception e) {
                    dotView.setColor(ContextCompat.getColor(context, R.color.sdk_color_147));
                }
                tvStartTime.setTextAppearance(context, R.style.workbench_remind_start_time_normal);
                tvTitle.setTextAppearance(context, R.style.workbench_remind_title_normal);
            }

        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (remindDTO == null) {
                    return;
                }
                // Nulls become empty strings, so a null source type takes the same branch as an
                // empty one.
                String sourceType = remindDTO.getSourceType() == null?"":remindDTO.getSourceType();
                String path = remindDTO.getRouteUrl() == null?"":remindDTO.getRouteUrl();
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId",organizationId);
                if (TextUtils.isEmpty(sourceType)){
                    // When the owner matches the current user, the create screen gets this
                    // reminder's id and category id. Otherwise the share detail screen gets the
                    // tracked reminder id, plus the owner id when known.
                    if(remindDTO.getOwnerUserId() != null && remindDTO.getOwnerUserId().equals(userId)){
                        Intent intent = new Intent(context,OARemindCreateActivity.class);
                        bundle.putLong("remindId",remindDTO.getId());
                        bundle.putLong("remind_category_id",remindDTO.getRemindCategoryId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context,OARemindShareDetailActivity.class);
                        bundle.putLong("remindId",remindDTO.getTrackRemindId());
                        if (remindDTO.getOwnerUserId() != null) {
                            bundle.putLong("remindUserId",remindDTO.getOwnerUserId());
                        }
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }else{
                    // Reminders with a source type open their route URL through Router, with an
                    // empty path when none is set.
                    Route route = new Route.Builder(context).path(path).build();
                    Router.open(route);
                }
            }
        };
    }

    public class FooterHolder extends SimpleRcvViewHolder {
        public TextView tvFooter;

        public FooterHolder(View itemView) {
            super(itemView);
            tvFooter = getView(R.id.tv_footer);
        }

        public void bindData(boolean showInvalid, boolean showFooter){
            // The listener only forwards the tap; the host's callback decides what to change.
            tvFooter.setOnClickListener(mildClickListener);
            // The text offers the opposite of the current state: the hide text while invalid
            // reminders are shown, the show text otherwise.
            tvFooter.setText(showInvalid? R.string.workbench_remind_hide_invalid: R.string.workbench_remind_show_invalid);
            tvFooter.setVisibility(showFooter? View.VISIBLE:View.GONE);
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (callback != null){
                    callback.onClickFooter();
                }
            }
        };

    }

    /**
     * Receives footer taps; the adapter changes none of its own state on a tap.
     */
    public interface Callback {
        void onClickFooter();
    }
}
