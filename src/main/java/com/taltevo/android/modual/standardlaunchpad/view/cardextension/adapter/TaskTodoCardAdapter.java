/*
 * Shows flow cases as rows of an adapter-backed list, capped at a count the caller sets. getView
 * reuses any recycled row view and caches a ViewHolder in its tag. The holder then rebuilds the
 * row from the case: its title, its formatted creation time, and one sub-row per entity whose type
 * code is known. Tapping a row opens the to-deal detail route for that case as the processor. The
 * cap starts at zero, so no row appears until setShowNum is called with a positive value.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseEntityType;
import com.taltevo.rest.flow.FlowUserType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskTodoCardAdapter extends BaseAdapter {
    private List<FlowCaseDTO> flowCaseDTOS = new ArrayList<>();
    /**
     * Starts at 0, which means getCount reports no rows until setShowNum is called.
     */
    private int showNum;//展示数量,dynamic

    private LayoutInflater inflater;

    public TaskTodoCardAdapter(Context context, List<FlowCaseDTO> flowCaseDTOS) {
        inflater = LayoutInflater.from(context);
        this.flowCaseDTOS = flowCaseDTOS;
    }

    public void setList(List<FlowCaseDTO> flowCaseDTOS) {
        this.flowCaseDTOS = flowCaseDTOS;
        notifyDataSetChanged();
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The cap wins when it is smaller: 5 cases with showNum 3 gives 3 rows, and 2 cases with
        // showNum 3 gives 2.
        return Math.min(flowCaseDTOS.size(), showNum);
    }

    @Override
    public FlowCaseDTO getItem(int i) {
        return flowCaseDTOS.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled view is offered; otherwise the old row view is rebound
        // with new data.
        if (view == null) {
            view = inflater.inflate(R.layout.item_launchpad_card_extension_todo_task_card_view, viewGroup, false);
        }
        final FlowCaseDTO flowCaseDTO = getItem(i);
        ViewHolder holder = getHolder(view);
        holder.bindView(flowCaseDTO);
        return view;
    }

    private ViewHolder getHolder(View view) {
        // A view this adapter already set up carries its ViewHolder in the tag, so the
        // findViewById lookups run once per inflated view.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {
        Context context;
        LayoutInflater inflater;
        View itemView;
        TextView tvTaskName;
        TextView tvTime;
        LinearLayout layoutList;

        public ViewHolder(View itemView) {
            this.context = itemView.getContext();
            this.inflater = LayoutInflater.from(context);
            this.itemView = itemView;
            tvTaskName = (TextView) itemView.findViewById(R.id.tv_task_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            layoutList = (LinearLayout) itemView.findViewById(R.id.layout_list);
        }

        public void bindView(final FlowCaseDTO flowCaseDTO) {
            if (flowCaseDTO != null) {
                // A recycled row still holds the previous case's entity sub-rows, so they are
                // removed before new ones are added.
                layoutList.removeAllViews();
                tvTaskName.setText(flowCaseDTO.getTitle());
                Timestamp time = flowCaseDTO.getCreateTime();
                if (time != null) {
                    String formatTime = DateUtils.formatTime(time.getTime(), context);
                    tvTime.setText(formatTime);
                } else {
                    // Cleared explicitly so that a recycled row does not keep the previous case's
                    // time.
                    tvTime.setText("");
                }
                List<FlowCaseEntity> flowCaseEntities = flowCaseDTO.getEntities();
                if (CollectionUtils.isNotEmpty(flowCaseEntities)) {
                    for (int i = 0; i < flowCaseEntities.size(); i++) {
                        FlowCaseEntity flowCaseEntity = flowCaseEntities.get(i);
                        if (flowCaseEntity != null) {
                            // Entities that are null, or whose type code fromCode does not map,
                            // get no sub-row.
                            FlowCaseEntityType entityType = FlowCaseEntityType.fromCode(flowCaseEntity.getEntityType());
                            if (entityType != null) {
                                // Inflated without a parent; its layout params come from the ones
                                // passed to addView below.
                                View itemView = inflater.inflate(R.layout.item_launchpad_card_extension_todo_task_list_entity_view, null);
                                TextView tvEntityKey = (TextView) itemView.findViewById(R.id.tv_entity_key);
                                TextView tvEntityValue = (TextView) itemView.findViewById(R.id.tv_entity_value);
                                boolean isList = false;
                                switch (entityType) {
                                    case LIST:
                                        isList = true;
                                        break;
                                    default:
                                        isList = false;
                                        break;
                                }
                                // LIST entities show the key and a single-line value. Every other
                                // type hides the key and lets the value wrap over several lines.
                                if (isList) {
                                    tvEntityKey.setVisibility(View.VISIBLE);
                                    tvEntityValue.setSingleLine(true);
                                    tvEntityKey.setText(Utils.isNullString(flowCaseEntity.getKey()) ? "" : flowCaseEntity.getKey());
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvEntityKey.getLayoutParams();
                                    // Fixes the key width to the measured width of a
                                    // four-character sample in the key's own paint. Keys of
                                    // different lengths then start their values at the same
                                    // column.
                                    layoutParams.width = (int) tvEntityKey.getPaint().measureText("显示四个");// 显示4个
                                    tvEntityKey.setLayoutParams(layoutParams);
                                } else {
                                    tvEntityKey.setVisibility(View.GONE);
                                    tvEntityValue.setSingleLine(false);
                                }
                                tvEntityValue.setText(Utils.isNullString(flowCaseEntity.getValue()) ? "" : flowCaseEntity.getValue());
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Spacing goes only between sub-rows: with three entities, the
                                // first two get a 5dp bottom margin and the third gets none.
                                if (i < flowCaseEntities.size() - 1) {// not the last item
                                    params.bottomMargin = WidgetUtils.dp2px(context, 5.0F);
                                }
                                layoutList.addView(itemView, params);
                            }
                        }
                    }
                }
                // The listener is replaced on each bind, and the final flowCaseDTO it captures is
                // the case this row currently shows.
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Passes the case id and module id, and marks the user as the processor
                        // for the opened detail.
                        Router.open(new Route.Builder(context)
                                .path("zl://workflow/toDealDetail")
                                .withParam("flowCaseId", flowCaseDTO.getId())
                                .withParam("moduleId", flowCaseDTO.getModuleId())
                                .withParam("flowUserType", FlowUserType.PROCESSOR.getCode())
                                .build());
                    }
                });
            }
        }
    }

}
