/*
 * Shows one operation record row: the actor's avatar, name and time, plus a stack of content
 * widgets beneath them. The widget classes come from DynamicWidgetMapping for the row's view type.
 * The constructor instantiates them once through reflection and appends them to layoutContent.
 * bindData then fills the header fields and hands the same record to every widget. Because the
 * widget set is fixed per holder, a holder only suits rows of the view type it was created for.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.task.view.BaseDynamicWidget;
import com.taltevo.android.vendor.modual.task.view.DynamicWidgetMapping;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskDetailDynamicHolder extends SimpleRcvViewHolder {

    public Context context;
    public CircleImageView avatar;
    public TextView tvName;
    public TextView tvDate;
    public LinearLayout layoutContent;
    /**
     * Filled only in the constructor, in widget list order; each entry's view is already a child
     * of layoutContent.
     */
    public List<BaseDynamicWidget> dynamicWidgets = new ArrayList<>();

    public TaskDetailDynamicHolder(View itemView, List<Class<? extends BaseDynamicWidget>> widgetList) {
        super(itemView);
        context = itemView.getContext();
        avatar = (CircleImageView) getView(R.id.avatar);
        tvName = (TextView) getView(R.id.tv_name);
        tvDate = (TextView) getView(R.id.tv_date);
        layoutContent = (LinearLayout) getView(R.id.layout_content);
        if (CollectionUtils.isNotEmpty(widgetList)) {
            for (Class<? extends BaseDynamicWidget> clas : widgetList) {
                if (clas != null) {
                    try {
                        // Each widget class must expose a public constructor taking (Context,
                        // ViewGroup); a class without one, or whose constructor throws, is logged
                        // and skipped, so the row simply lacks that widget.
                        Constructor<? extends BaseDynamicWidget> constructor = clas.getConstructor(Context.class, ViewGroup.class);
                        BaseDynamicWidget widget = constructor.newInstance(context, layoutContent);
                        dynamicWidgets.add(widget);
                        layoutContent.addView(widget.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Hides the content area when every listed class failed or was null, not only when the
            // list itself was empty.
            layoutContent.setVisibility(CollectionUtils.isNotEmpty(dynamicWidgets) ? View.VISIBLE : View.GONE);
        } else {
            layoutContent.setVisibility(View.GONE);
        }
    }

    public static TaskDetailDynamicHolder createViewHolder(Context context, ViewGroup parent, int type) {
        List<Class<? extends BaseDynamicWidget>> list = DynamicWidgetMapping.getWidgets(type);
        return new TaskDetailDynamicHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_task_details_dynamics, parent, false),
                list
        );
    }

    public void bindData(GeneralTaskOperationRecordDTO dto) {
        if (dto == null) {
            // A null record clears the row to the default avatar and blank text instead of leaving
            // values from the previous bind.
            RequestManager.applyPortrait(avatar, R.drawable.user_avatar_icon, null);
            tvName.setText("");
            tvDate.setText("");
            layoutContent.setVisibility(View.GONE);
            return;
        }
        RequestManager.applyPortrait(avatar, R.drawable.user_avatar_icon, dto.getAvatar());
        tvName.setText(dto.getUserName());
        if (dto.getCreateTime() != null) {
            // A missing creation time blanks the date so a reused row does not keep an earlier
            // record's time.
            tvDate.setText(DateUtils.formatTimeForTask(dto.getCreateTime().getTime(), context));
        } else {
            tvDate.setText("");
        }

        // Visibility is set again on each bind because a null bind hides the area and the holder
        // may be reused afterwards.
        if (CollectionUtils.isNotEmpty(dynamicWidgets)) {
            layoutContent.setVisibility(View.VISIBLE);
            for (BaseDynamicWidget widget : dynamicWidgets) {
                if (widget != null) {
                    widget.bindData(dto);
                }
            }
        } else {
            layoutContent.setVisibility(View.GONE);
        }
    }
}
