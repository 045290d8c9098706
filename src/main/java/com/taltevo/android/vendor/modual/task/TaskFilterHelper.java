/*
 * Builds and drives a task filter drawer: a sort-order tag row, plus a drawer panel with app,
 * service type, deadline, operation time, optional creation-date and status sections. Two
 * TaskFilterDTO objects are kept. taskFilterDTO is the applied filter, and taskCountFilterDTO is a
 * draft that each drawer tap edits before Callback.getCount is asked for a preview count. Confirm,
 * and any change of sort order, copy the draft over the applied filter and pass it to
 * Callback.changeFilter. The constructor only inflates views; the sections are filled by
 * updateFilterView, reached through setTaskFilterDTO, the reset button or an app tap, and the
 * context must be an Activity because several paths cast it.
 */
package com.taltevo.android.vendor.modual.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.VerticalCenterSpan;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.TaskConstants.TaskOrderFilter;
import com.taltevo.android.vendor.modual.task.TaskConstants.TaskStatus;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.android.vendor.modual.task.model.TaskTimeFilter;
import com.taltevo.android.vendor.modual.task.view.TaskFilterCategoryView;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;
import com.taltevo.rest.generaltask.GeneralTaskServiceTypeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class TaskFilterHelper {

    /**
     * Date pattern used to render the draft's creation start and end milliseconds into the two
     * date text views.
     */
    public static final String CREATE_TIME_PATTERN = "yyyy年MM月dd日";

    /**
     * Receives count requests, filter changes and the drawer close; each use is null-checked, and
     * the reset and confirm branches do nothing at all when it is null.
     */
    public Callback callback;

    public Context context;

    /**
     * Filter applied to the task list; it is written only by copying the draft into it (confirm or
     * sort change) or by setTaskFilterDTO replacing it.
     */
    public TaskFilterDTO taskFilterDTO;
    /**
     * Draft edited by the drawer controls and sent to getCount; the constructor replaces this
     * initial null with a fresh DTO filled from the applied filter.
     */
    public TaskFilterDTO taskCountFilterDTO = null;

    /**
     * When true, updateFilterView adds the creation-date section between the operation-time and
     * status sections.
     */
    public boolean hasCreateTimeFilter;

    /**
     * Root of the drawer panel returned by getDrawerLayoutContent; layoutFilter inside it is
     * emptied and refilled on every rebuild.
     */
    public LinearLayout drawerLayoutContent;
    public LinearLayout layoutFilter;

    /**
     * Each rebuild creates new section views, so these fields point only at the latest instances;
     * a section that is built but not added, such as the app section with two or fewer apps, still
     * lands in its field.
     */
    public TaskFilterCategoryView<GeneralTaskAppDTO> appCategoryView;
    public TaskFilterCategoryView<String> serviceTypeCategoryView;
    public TaskFilterCategoryView<TaskTimeFilter> deadlineCategoryView;
    public TaskFilterCategoryView<TaskTimeFilter> operationCategoryView;
    public TaskFilterCategoryView<TaskStatus> statusCategoryView;

    /**
     * Inflated once and re-added on each rebuild; removeAllViews must detach it first, since a
     * view that still has a parent cannot be added again.
     */
    public LinearLayout layoutCreateTimeFilter;
    public TextView tvCreateTimeFilterStart;
    public TextView tvCreateTimeFilterEnd;

    /**
     * Sort-order row handed out separately through getOrderFilterTagFlow; it is not placed inside
     * the drawer panel here.
     */
    public TagFlowLayout tagFlowOrderFilter;

    /**
     * Reset and confirm buttons; reqRunning and reqDone switch their submit state, and
     * updateTaskCount rewrites the confirm label.
     */
    public SubmitMaterialButton btnRest;
    public SubmitMaterialButton btnConfirm;

    /**
     * The draft must exist before initTagFlowOrderFilter runs, because that method reads its order
     * list and selected index; no filter sections are built here.
     */
    public TaskFilterHelper(Context context, TaskFilterDTO taskFilterDTO, boolean hasCreateTimeFilter, Callback callback) {
        this.context = context;
        this.taskFilterDTO = taskFilterDTO;
        this.hasCreateTimeFilter = hasCreateTimeFilter;

        this.taskCountFilterDTO = new TaskFilterDTO();
        TaskFilterDTO.copy(taskFilterDTO, taskCountFilterDTO);

        this.callback = callback;
        initTagFlowOrderFilter();
        initDrawerLayoutContent();
    }

    /**
     * Dispatches by view id for the reset and confirm buttons and the two creation-date fields.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Reset clears the draft's app, service type, creation dates and the status,
            // operation-time and deadline indexes, then rebuilds the panel and asks for a new
            // count; the sort order and the applied filter are left unchanged.
            if (v.getId() == R.id.btn_rest) {
                if (null != callback) {
                    taskCountFilterDTO.setSelectedOriginApp(null);
                    taskCountFilterDTO.setSelectedServiceType(null);
                    taskCountFilterDTO.setSelectedTaskStatusIndex(0);
                    taskCountFilterDTO.setSelectedOperationTimeFilterIndex(0);
                    taskCountFilterDTO.setSelectedDeadlineTimeFilterIndex(0);
                    taskCountFilterDTO.setCreateTimeStart(null);
                    taskCountFilterDTO.setCreateTimeEnd(null);
                    updateFilterView();
                    callback.getCount(taskCountFilterDTO);
                }
            } else if (v.getId() == R.id.btn_confirm) {
                if (null != callback) {
                    // Confirm publishes the draft: it is copied over the applied filter, which is
                    // then passed to changeFilter before the drawer is closed.
                    TaskFilterDTO.copy(taskCountFilterDTO, taskFilterDTO);
                    callback.changeFilter(taskFilterDTO);
                    callback.closeDrawerLayout();
                }
            } else if (v.getId() == R.id.tv_create_time_filter_start) {
                // Start-date picker, seeded with the stored start or the current time, with the
                // current time passed as its end limit; the casts need context to be an Activity.
                TimePickerDialog dialog = new TimePickerDialog((Activity) context, TimePickerDialog.PickerType.YYYY_MM_DD);
                dialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {

                    @Override
                    public void onConfirm(String s, long milliseconds) {
                        // The text is set after the value is stored, and setText fires
                        // createTimeStartWatcher synchronously, so any end-date correction happens
                        // before getCount sees the draft.
                        taskCountFilterDTO.setCreateTimeStart(milliseconds);
                        tvCreateTimeFilterStart.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeStart(), CREATE_TIME_PATTERN));
                        if (null != callback) {
                            callback.getCount(taskCountFilterDTO);
                        }
                    }

                    // The empty clear handler leaves the stored start date as it was.
                    @Override
                    public void onClear() {

                    }
                });
                dialog.setInitialPickerTime(taskCountFilterDTO.getCreateTimeStart() == null ? System.currentTimeMillis() : taskCountFilterDTO.getCreateTimeStart());
                dialog.setEndLimitTime(System.currentTimeMillis());
                dialog.show((Activity) context);
            } else if (v.getId() == R.id.tv_create_time_filter_end) {
                // End-date picker, built the same way as the start picker but seeded with the
                // stored end date.
                TimePickerDialog dialog = new TimePickerDialog((Activity) context, TimePickerDialog.PickerType.YYYY_MM_DD);
                dialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {

                    @Override
                    public void onConfirm(String s, long milliseconds) {
                        // Setting the text fires createTimeEndWatcher, which may pull the start
                        // date down to the end before the count request.
                        taskCountFilterDTO.setCreateTimeEnd(milliseconds);
                        tvCreateTimeFilterEnd.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeEnd(), CREATE_TIME_PATTERN));
                        if (null != callback) {
                            callback.getCount(taskCountFilterDTO);
                        }
                    }

                    @Override
                    public void onClear() {

                    }
                });
                dialog.setInitialPickerTime(taskCountFilterDTO.getCreateTimeEnd() == null ? System.currentTimeMillis() : taskCountFilterDTO.getCreateTimeEnd());
                dialog.setEndLimitTime(System.currentTimeMillis());
                dialog.show((Activity) context);
            }
        }
    };

    /**
     * Keeps the draft's creation range ordered after the start text changes; it also runs when
     * updateFilterView sets the text.
     */
    public TextWatcher createTimeStartWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // If only a start is shown, the end takes the same value, making a one-day range;
            // setting the end text fires the end watcher, whose checks then both pass unchanged,
            // so the chain stops.
            if (!TextUtils.isEmpty(tvCreateTimeFilterStart.getText()) && TextUtils.isEmpty(tvCreateTimeFilterEnd.getText())) {
                taskCountFilterDTO.setCreateTimeEnd(taskCountFilterDTO.getCreateTimeStart());
                tvCreateTimeFilterEnd.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeEnd(), CREATE_TIME_PATTERN));
            }

            // Comparison is on exact milliseconds. For example, a start of 10 March against an end
            // of 5 March gives start.after(end), so the end is moved to 10 March and its text
            // rewritten.
            if (null != taskCountFilterDTO.getCreateTimeStart() && null != taskCountFilterDTO.getCreateTimeEnd()) {
                Calendar start = Calendar.getInstance(Locale.CHINA);
                start.setTimeInMillis(taskCountFilterDTO.getCreateTimeStart());
                Calendar end = Calendar.getInstance(Locale.CHINA);
                end.setTimeInMillis(taskCountFilterDTO.getCreateTimeEnd());
                if (start.after(end)) {
                    taskCountFilterDTO.setCreateTimeEnd(taskCountFilterDTO.getCreateTimeStart());
                    tvCreateTimeFilterEnd.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeEnd(), CREATE_TIME_PATTERN));
                }
            }
        }
    };

    /**
     * Mirror of the start watcher, run when the end field's text changes.
     */
    public TextWatcher createTimeEndWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An end chosen with no start shown copies the end into the start, giving a one-day
            // range.
            if (TextUtils.isEmpty(tvCreateTimeFilterStart.getText()) && !TextUtils.isEmpty(tvCreateTimeFilterEnd.getText())) {
                taskCountFilterDTO.setCreateTimeStart(taskCountFilterDTO.getCreateTimeEnd());
                tvCreateTimeFilterStart.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeStart(), CREATE_TIME_PATTERN));
            }

            if (null != taskCountFilterDTO.getCreateTimeStart() && null != taskCountFilterDTO.getCreateTimeEnd()) {
                Calendar start = Calendar.getInstance(Locale.CHINA);
                start.setTimeInMillis(taskCountFilterDTO.getCreateTimeStart());
                Calendar end = Calendar.getInstance(Locale.CHINA);
                end.setTimeInMillis(taskCountFilterDTO.getCreateTimeEnd());
                // An end earlier than the start pulls the start down to it; a start of 10 March
                // and a new end of 5 March leaves both on 5 March.
                if (end.before(start)) {
                    taskCountFilterDTO.setCreateTimeStart(taskCountFilterDTO.getCreateTimeEnd());
                    tvCreateTimeFilterStart.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeStart(), CREATE_TIME_PATTERN));
                }
            }
        }
    };

    /**
     * Implemented by the host: getCount receives the draft for a preview count, changeFilter
     * receives the applied filter, and closeDrawerLayout is called only after confirm.
     */
    public interface Callback {

        void getCount(TaskFilterDTO taskFilterDTO);

        void changeFilter(TaskFilterDTO taskFilterDTO);

        void closeDrawerLayout();
    }

    // 按原来素材背景颜色重新计算一个颜色
    public static int calculateColor(int color) {
        // Keeps the red, green and blue bytes and replaces alpha with 26 of 255, about 10%; for
        // example 0xFF3366CC yields argb(26, 0x33, 0x66, 0xCC), used as the checked-tag fill.
        int red = (0xff0000 & color) >> 16;
        int green = (0xff00 & color) >> 8;
        int blue = (0xff & color);

        return Color.argb(26, red, green, blue);
    }

    /**
     * 根据应用查询服务类型
     */
    private void findServices() {
        // Recomputes the draft's service type list from the selected app. It is nulled first and
        // stays null when there is no full list, no selected app, or a selected app id that is
        // null or -9999.
        taskCountFilterDTO.setServiceTypes(null);
        if (null == taskCountFilterDTO.getAllServiceTypes()) {
            return;
        }

        if (null == taskCountFilterDTO.getSelectedOriginApp()) {
            return;
        }

        if (null == taskCountFilterDTO.getSelectedOriginApp().getOriginAppId() || taskCountFilterDTO.getSelectedOriginApp().getOriginAppId() == -9999) {
            return;
        }

        // Takes the first non-null entry whose origin app id equals the selected one; its names
        // are copied into a new list and passed through TaskConstants.wrapServiceTypes, and with
        // no match the list stays null.
        for (GeneralTaskServiceTypeDTO dto : taskCountFilterDTO.getAllServiceTypes()) {
            if (null == dto) {
                continue;
            }

            if (taskCountFilterDTO.getSelectedOriginApp().getOriginAppId().equals(dto.getOriginAppId())) {
                taskCountFilterDTO.setServiceTypes(TaskConstants.wrapServiceTypes(new ArrayList<>(dto.getServiceTypeNames())));
                break;
            }
        }
    }

    /**
     * Builds a new state list on each call, so every tag gets its own drawable: checked tags use
     * the low-alpha theme fill with a 1px theme stroke, others a white fill with a 1px stroke. The
     * checked state is added first because a StateListDrawable uses the first matching entry, and
     * the empty state set matches every state.
     */
    private Drawable getFilterTextBackground(Context context) {
        // normal
        GradientDrawable gd_normal = new GradientDrawable();
        gd_normal.setColor(ContextCompat.getColor(context, R.color.bg_white));
        gd_normal.setStroke(1, ContextCompat.getColor(context, R.color.sdk_color_107));
        gd_normal.setCornerRadius(StaticUtils.dpToPixel(3));
        gd_normal.setShape(GradientDrawable.RECTANGLE);

        // select
        GradientDrawable gd_select = new GradientDrawable();
        gd_select.setColor(calculateColor(ContextCompat.getColor(context, R.color.sdk_color_theme)));
        gd_select.setStroke(1, ContextCompat.getColor(context, R.color.sdk_color_theme));
        gd_select.setCornerRadius(StaticUtils.dpToPixel(3));
        gd_select.setShape(GradientDrawable.RECTANGLE);

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, gd_select);
        drawable.addState(new int[]{}, gd_normal);

        return drawable;
    }

    /**
     * 初始化排序方式
     */
    private void initTagFlowOrderFilter() {
        // Inflated with no parent; the host attaches it through getOrderFilterTagFlow.
        tagFlowOrderFilter = (TagFlowLayout) LayoutInflater.from(context).inflate(R.layout.layout_task_manager_order_btn, null);
        tagFlowOrderFilter.setAdapter(new TagAdapter<TaskOrderFilter>(taskCountFilterDTO.getOrderFilters()) {
            @Override
            public View getView(FlowLayout parent, int position, TaskOrderFilter taskOrderFilter) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_task_order_filter_item, parent, false);
                textView.setText(taskOrderFilter.getName());
                return textView;
            }
        });
        // Marks the draft's current sort index as the checked tag.
        tagFlowOrderFilter.getAdapter().setSelectedList(taskCountFilterDTO.getSelectedOrderFilterIndex());
        tagFlowOrderFilter.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the current order does nothing. Any other order is applied at once,
                // without the confirm button, by copying the whole draft over the applied filter,
                // so any other pending drawer edits are applied with it.
                if (position != taskCountFilterDTO.getSelectedOrderFilterIndex()) {
                    taskCountFilterDTO.setSelectedOrderFilterIndex(position);
                    if (null != callback) {
                        TaskFilterDTO.copy(taskCountFilterDTO, taskFilterDTO);
                        callback.changeFilter(taskFilterDTO);
                    }
                }
                return true;
            }
        });
        // With one or no sort option the row is INVISIBLE, which hides it but keeps its space in
        // the layout.
        tagFlowOrderFilter.setVisibility(taskCountFilterDTO.getOrderFilters().size() <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Inflates the drawer panel and wires the date fields and buttons; it adds no filter sections.
     */
    private void initDrawerLayoutContent() {
        // drawerLayoutContent
        drawerLayoutContent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_task_manager_drawer_content, null);

        layoutFilter = (LinearLayout) drawerLayoutContent.findViewById(R.id.layout_filter);

        // Inflated against the panel for its layout params but not attached; updateFilterView adds
        // it when hasCreateTimeFilter is true.
        layoutCreateTimeFilter = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_task_create_time_filter, drawerLayoutContent, false);
        tvCreateTimeFilterStart = layoutCreateTimeFilter.findViewById(R.id.tv_create_time_filter_start);
        tvCreateTimeFilterStart.setOnClickListener(mildClickListener);
        tvCreateTimeFilterStart.addTextChangedListener(createTimeStartWatcher);
        tvCreateTimeFilterEnd = layoutCreateTimeFilter.findViewById(R.id.tv_create_time_filter_end);
        tvCreateTimeFilterEnd.setOnClickListener(mildClickListener);
        tvCreateTimeFilterEnd.addTextChangedListener(createTimeEndWatcher);

        final NestedScrollView nestedScrollView = (NestedScrollView) drawerLayoutContent.findViewById(R.id.nested_scrollview);
        // Runs once before the first draw: the listener removes itself, then sets the scroll
        // view's top margin to the action bar height plus the status bar height; returning true
        // lets that frame draw.
        nestedScrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                nestedScrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
                layoutParams.topMargin = DensityUtils.getActionBarHeight((Activity) context) + DensityUtils.getStatusBarHeight((Activity) context);
                nestedScrollView.setLayoutParams(layoutParams);
                return true;
            }
        });

        btnRest = (SubmitMaterialButton) drawerLayoutContent.findViewById(R.id.btn_rest);
        btnConfirm = (SubmitMaterialButton) drawerLayoutContent.findViewById(R.id.btn_confirm);
        // The confirm button shows its text without the all-caps transformation and in the normal
        // typeface; its bold part comes from the span set in updateTaskCount.
        btnConfirm.setAllCaps(false);
        btnConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnRest.setOnClickListener(mildClickListener);
        btnConfirm.setOnClickListener(mildClickListener);
    }

    /**
     * Builds the app section from the draft's app list. The tag to check is found by matching
     * origin app ids; with no selected app, the first app becomes the selection at index 0, and an
     * empty or null list clears the selected app.
     */
    private void layoutAppCategoryView() {
        if (CollectionUtils.isNotEmpty(taskCountFilterDTO.getGeneralTaskAppDTOS())) {
            int selectedIndex = 0;
            if (null != taskCountFilterDTO.getSelectedOriginApp()) {
                for (int i = 0; i < taskCountFilterDTO.getGeneralTaskAppDTOS().size(); i++) {
                    if (null != taskCountFilterDTO.getSelectedOriginApp().getOriginAppId() && taskCountFilterDTO.getSelectedOriginApp().getOriginAppId().equals(taskCountFilterDTO.getGeneralTaskAppDTOS().get(i).getOriginAppId())) {
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                taskCountFilterDTO.setSelectedOriginApp(taskCountFilterDTO.getGeneralTaskAppDTOS().get(0));
            }
            appCategoryView = new TaskFilterCategoryView<>(
                    context,
                    layoutFilter,
                    taskCountFilterDTO.getGeneralTaskAppDTOS(),
                    selectedIndex,
                    new TagAdapter<GeneralTaskAppDTO>() {
                        @Override
                        public View getView(FlowLayout parent, int position, GeneralTaskAppDTO generalTaskAppDTO) {
                            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.task_filter_text_view, parent, false);
                            textView.setBackgroundDrawable(getFilterTextBackground(context));
                            textView.setText(generalTaskAppDTO.getName());
                            return textView;
                        }
                    },
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Tapping the app already selected is ignored. Another app clears the
                            // service type and rebuilds the whole panel, because the service type
                            // list is derived from the selected app, and then asks for a count.
                            if (null != taskCountFilterDTO.getSelectedOriginApp() && null != taskCountFilterDTO.getSelectedOriginApp().getOriginAppId()
                                    && taskCountFilterDTO.getSelectedOriginApp().getOriginAppId().equals(taskCountFilterDTO.getGeneralTaskAppDTOS().get(position).getOriginAppId())) {
                                return true;
                            }

                            taskCountFilterDTO.setSelectedOriginApp(taskCountFilterDTO.getGeneralTaskAppDTOS().get(position));
                            taskCountFilterDTO.setSelectedServiceType(null);
                            updateFilterView();
                            if (null != callback) {
                                callback.getCount(taskCountFilterDTO);
                            }
                            return true;
                        }
                    });
            appCategoryView.setTitle("分类");
            // The section is shown only with more than two apps; with one or two apps the
            // selection is still set, but no app tags appear.
            if (taskCountFilterDTO.getGeneralTaskAppDTOS().size() > 2) {
                layoutFilter.addView(appCategoryView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            taskCountFilterDTO.setSelectedOriginApp(null);
        }
    }

    /**
     * Builds the service type section from the list findServices just derived. Position 0 stands
     * for no service type: a match at index 0, or no match at all, leaves the selection null.
     */
    private void layoutServiceTypeCategoryView() {
        if (CollectionUtils.isEmpty(taskCountFilterDTO.getServiceTypes())) {
            taskCountFilterDTO.setSelectedServiceType(null);
        }

        if (CollectionUtils.isNotEmpty(taskCountFilterDTO.getServiceTypes())) {
            int selectedIndex = 0;
            if (null != taskCountFilterDTO.getSelectedServiceType()) {
                for (int i = 0; i < taskCountFilterDTO.getServiceTypes().size(); i++) {
                    if (taskCountFilterDTO.getSelectedServiceType().equals(taskCountFilterDTO.getServiceTypes().get(i))) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            if (selectedIndex == 0) {
                taskCountFilterDTO.setSelectedServiceType(null);
            }
            serviceTypeCategoryView = new TaskFilterCategoryView<String>(
                    context,
                    layoutFilter,
                    taskCountFilterDTO.getServiceTypes(),
                    selectedIndex,
                    new TagAdapter<String>() {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.task_filter_text_view, parent, false);
                            textView.setBackgroundDrawable(getFilterTextBackground(context));
                            textView.setText(s);
                            return textView;
                        }
                    },
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Taps that would not change the selection are ignored: position 0
                            // while nothing is selected, or the name already selected. Position 0
                            // then clears the selection and any other position stores its name; no
                            // rebuild follows, only a count request.
                            if (position == 0 && null == taskCountFilterDTO.getSelectedServiceType()) {
                                return true;
                            }
                            if (null != taskCountFilterDTO.getSelectedServiceType() && taskCountFilterDTO.getSelectedServiceType().equals(taskCountFilterDTO.getServiceTypes().get(position))) {
                                return true;
                            }

                            if (position == 0) {
                                taskCountFilterDTO.setSelectedServiceType(null);
                            } else {
                                taskCountFilterDTO.setSelectedServiceType(taskCountFilterDTO.getServiceTypes().get(position));
                            }

                            if (null != callback) {
                                callback.getCount(taskCountFilterDTO);
                            }
                            return true;
                        }
                    });
            // Title choice: with no apps, the plain category title; with exactly two apps, the
            // second app's name plus the category suffix, or the second-level title when that name
            // is missing; otherwise the selected app's name, unless the app is missing, has the
            // -9999 id or has no name.
            if (CollectionUtils.isEmpty(taskCountFilterDTO.getGeneralTaskAppDTOS())) {
                serviceTypeCategoryView.setTitle("分类");
            } else if (taskCountFilterDTO.getGeneralTaskAppDTOS().size() == 2) {
                if (taskCountFilterDTO.getGeneralTaskAppDTOS().get(1) != null && taskCountFilterDTO.getGeneralTaskAppDTOS().get(1).getName() != null) {
                    serviceTypeCategoryView.setTitle(taskCountFilterDTO.getGeneralTaskAppDTOS().get(1).getName() + "分类");
                } else {
                    serviceTypeCategoryView.setTitle("二级分类");
                }
            } else if (taskCountFilterDTO.getSelectedOriginApp() == null || taskCountFilterDTO.getSelectedOriginApp().getOriginAppId() == -9999 || taskCountFilterDTO.getSelectedOriginApp().getName() == null) {
                serviceTypeCategoryView.setTitle("二级分类");
            } else {
                serviceTypeCategoryView.setTitle(taskCountFilterDTO.getSelectedOriginApp().getName() + "分类");
            }

            // Shown only when there are more than two entries.
            if (taskCountFilterDTO.getServiceTypes().size() > 2) {
                layoutFilter.addView(serviceTypeCategoryView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            taskCountFilterDTO.setSelectedServiceType(null);
        }
    }

    /**
     * Deadline section: the checked tag is the draft's stored index, and a tap on a different
     * index stores it and requests a count. The section is added whenever the list is not empty.
     */
    private void layoutDeadlineCategoryView() {
        final List<TaskTimeFilter> filters = taskCountFilterDTO.getDeadlineTitleList();
        if (CollectionUtils.isNotEmpty(filters)) {
            deadlineCategoryView = new TaskFilterCategoryView<TaskTimeFilter>(
                    context,
                    layoutFilter,
                    filters,
                    taskCountFilterDTO.getSelectedDeadlineTimeFilterIndex(),
                    new TagAdapter<TaskTimeFilter>() {
                        @Override
                        public View getView(FlowLayout parent, int position, TaskTimeFilter taskTimeFilter) {
                            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.task_filter_text_view, parent, false);
                            textView.setBackgroundDrawable(getFilterTextBackground(context));
                            textView.setText(taskTimeFilter.getName());
                            return textView;
                        }
                    },
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (taskCountFilterDTO.getSelectedDeadlineTimeFilterIndex() == position) {
                                return true;
                            }
                            taskCountFilterDTO.setSelectedDeadlineTimeFilterIndex(position);
                            if (null != callback) {
                                callback.getCount(taskCountFilterDTO);
                            }
                            return true;
                        }
                    });
            deadlineCategoryView.setTitle("截止时间");
            layoutFilter.addView(deadlineCategoryView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Operation-time section, handled the same way as the deadline section but with its own stored
     * index.
     */
    private void layoutOperationCategoryView() {
        final List<TaskTimeFilter> filters = taskCountFilterDTO.getOperationTimeTitleList();
        if (CollectionUtils.isNotEmpty(filters)) {
            operationCategoryView = new TaskFilterCategoryView<TaskTimeFilter>(
                    context,
                    layoutFilter,
                    filters,
                    taskCountFilterDTO.getSelectedOperationTimeFilterIndex(),
                    new TagAdapter<TaskTimeFilter>() {
                        @Override
                        public View getView(FlowLayout parent, int position, TaskTimeFilter taskTimeFilter) {
                            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.task_filter_text_view, parent, false);
                            textView.setBackgroundDrawable(getFilterTextBackground(context));
                            textView.setText(taskTimeFilter.getName());
                            return textView;
                        }
                    },
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (taskCountFilterDTO.getSelectedOperationTimeFilterIndex() == position) {
                                return true;
                            }
                            taskCountFilterDTO.setSelectedOperationTimeFilterIndex(position);
                            if (null != callback) {
                                callback.getCount(taskCountFilterDTO);
                            }
                            return true;
                        }
                    });
            operationCategoryView.setTitle("操作时间");
            layoutFilter.addView(operationCategoryView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Status section, same pattern; the reset button sets its index back to 0.
     */
    private void layoutStatusCategoryView() {
        if (CollectionUtils.isNotEmpty(taskCountFilterDTO.getTaskStatuses())) {
            statusCategoryView = new TaskFilterCategoryView<TaskStatus>(
                    context,
                    layoutFilter,
                    taskCountFilterDTO.getTaskStatuses(),
                    taskCountFilterDTO.getSelectedTaskStatusIndex(),
                    new TagAdapter<TaskStatus>() {
                        @Override
                        public View getView(FlowLayout parent, int position, TaskStatus taskStatus) {
                            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.task_filter_text_view, parent, false);
                            textView.setBackgroundDrawable(getFilterTextBackground(context));
                            textView.setText(taskStatus.getName());
                            return textView;
                        }
                    },
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (taskCountFilterDTO.getSelectedTaskStatusIndex() == position) {
                                return true;
                            }
                            taskCountFilterDTO.setSelectedTaskStatusIndex(position);
                            if (null != callback) {
                                callback.getCount(taskCountFilterDTO);
                            }
                            return true;
                        }
                    });
            statusCategoryView.setTitle("状态");
            layoutFilter.addView(statusCategoryView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rebuilds every section from the draft in display order, with removeAllViews first so
     * sections are not duplicated. The app section runs before findServices because it may select
     * the first app, and findServices must run before the service type section it feeds.
     */
    private void updateFilterView() {
        layoutFilter.removeAllViews();
        layoutAppCategoryView();
        findServices();
        layoutServiceTypeCategoryView();
        layoutDeadlineCategoryView();
        layoutOperationCategoryView();

        if (hasCreateTimeFilter) {
            layoutFilter.addView(layoutCreateTimeFilter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting these texts fires both watchers, which may adjust the stored creation range.
            tvCreateTimeFilterStart.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeStart(), CREATE_TIME_PATTERN));
            tvCreateTimeFilterEnd.setText(DateUtils.changeStringTime(taskCountFilterDTO.getCreateTimeEnd(), CREATE_TIME_PATTERN));
        }

        layoutStatusCategoryView();
    }

    public View getDrawerLayoutContent() {
        return drawerLayoutContent;
    }

    public TagFlowLayout getOrderFilterTagFlow() {
        return tagFlowOrderFilter;
    }

    /**
     * Sets both buttons to state 1, while reqRunning changes only the confirm button, to state 2.
     */
    public void reqDone() {
        btnConfirm.updateState(1);
        btnRest.updateState(1);
    }

    public void reqRunning() {
        btnConfirm.updateState(2);
    }

    /**
     * Replaces the applied filter with the given object, overwrites the draft from it and
     * rebuilds. Until this or a reset runs, the panel shows no sections.
     */
    public void setTaskFilterDTO(TaskFilterDTO taskFilterDTO) {
        this.taskFilterDTO = taskFilterDTO;
        TaskFilterDTO.copy(this.taskFilterDTO, taskCountFilterDTO);
        updateFilterView();
    }

    public void updateTaskCount(long taskCount) {
        // For example, 42 gives a ten-character label whose first two characters are bold; from
        // index 2 to the end the text is normal weight and carries a VerticalCenterSpan built from
        // 12sp in pixels. The long is cast to int, so counts above Integer.MAX_VALUE wrap around.
        String content = String.format("确定 (%d个任务)", (int) taskCount);
        SpannableString spanText = new SpannableString(content);
        VerticalCenterSpan span = new VerticalCenterSpan(DensityUtils.sp2px(context, 12));
        spanText.setSpan(span, 2, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.NORMAL), 2, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnConfirm.setIdleText(spanText);
    }

}
