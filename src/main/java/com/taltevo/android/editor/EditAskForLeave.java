/*
 * Builds and drives one leave-request form row: a category picker, start and end time pickers, day
 * and hour duration inputs, a balance hint and a rule link. The constructor reads the owner from
 * the launching intent and then fires two REST requests. Their callbacks fill the category list,
 * the name-to-id map and two URLs, and they may arrive before or after getView, so both paths
 * re-apply the data once the views exist. Picking a category sets approvalCategoryDTO and
 * isHourUnit, which choose the time pickers, the visible inputs and the hour-to-day conversion.
 * checkValid and getString read the widgets into a ComponentAskForLeaveValue JSON at 8 hours per
 * day, and setText does the reverse, while a shared status field tells a layout listener when to
 * scroll the parent view.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.rest.GetAdjustRuleUrlRequest;
import com.taltevo.android.editor.rest.ListApprovalCategoriesRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.oa.base.picker.AskForLeaveDayPickerView;
import com.taltevo.android.oa.base.picker.AskForLeaveHourPickerView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.approval.ApprovalCategoryReminderFlag;
import com.taltevo.rest.approval.ApprovalCategoryTimeUnit;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.ComponentAskForLeaveValue;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.techpark.punch.GetAdjustRuleUrlResponse;
import com.taltevo.rest.techpark.punch.ListApprovalCategoriesCommand;
import com.taltevo.rest.techpark.punch.PunchGetAdjustRuleUrlRestResponse;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the getView, checkValid, isEmpty, getString, draft and title-size hooks declared by
 * EditView, and is built with the key passed to super.
 */
public class EditAskForLeave extends EditView {

    private static final String TAG = "EditAskForLeave";

    private static int DECIMAL_DIGITS = 1;
    private static int NUM_DIGITS = 4;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvStartTimeTitle;
    private TextView mTvStartTimeContent;
    private TextView mTvEndTimeTitle;
    private TextView mTvEndTimeContent;
    private TextView mTvIntervalTimeTitle;
    private TextView mTvLeaveBalanceDes;
    private TextView mTvTimeUnit;
    private PickerView mPickerView;
    private LinearLayout mllPicker;
    private LinearLayout mLlStartTime;
    private LinearLayout mLlEndTime;
    private LinearLayout mllLeaveBalanceDes;
    //不可编辑布局的填充内容
    private TextView mTvNotEditContent;
    //请假规则链接
    private TextView mTvRuleDetail;

    private LinearLayout mllIntervalDayContent;
    private android.widget.EditText mEtIntervalDayContent;

    private LinearLayout mllIntervalHourContent;
    private android.widget.EditText mEtIntervalHourContent;

    private View mView;

    /**
     * Picker labels are built in the same order as categoryList, so one picker position indexes
     * both lists.
     */
    private List<String> mAskForLeaveTypeList;

    private Activity activity;
    private ViewGroup windowView;
    private AskForLeaveHourPickerView askForLeaveHourPickerView;
    private AskForLeaveDayPickerView askForLeaveDayPickerView;
    /**
     * Pixel offset from the last autoScrollView scroll. While it is non-zero, a second scroll is
     * blocked until the visible frame grows back.
     */
    private int scrollToPosition = 0;

    /**
     * True when the applied category's time unit is HOUR. It picks the hour picker, shows the hour
     * input and adds hours to the duration at 8 per day.
     */
    private boolean isHourUnit;
    private String tag;
    /**
     * Category last applied by updateUI; checkValid reads its remainder flag and remaining count.
     */
    private ApprovalCategoryDTO approvalCategoryDTO;

    private long mOwnerId;
    private String mOwnerType;

    private ComponentAskForLeaveValue askForLeaveValue;
    private List<ApprovalCategoryDTO> categoryList;

    /**
     * Maps a bare category name, without the remainder suffix, to its id. getString looks the id
     * up by the name shown, and a repeated name keeps the later id.
     */
    private HashMap<String, Long> mRestMap = new HashMap<>();
    /**
     * Chosen start and end as epoch millis. 0 means not chosen, which the picker callbacks and
     * clearSelectedData rely on.
     */
    private long start;
    private long end;
    /**
     * Balance page URL from the category response. When it is non-empty, the balance hint gets a
     * clickable link.
     */
    private String mLeavelBalanceUrl;
    private String mSourceType;
    //请假规则url
    private String mLeaveRuleDetailUrl;

    private static final String SUM_TIME_TIP_FIRST = "1\u5929=8\u5c0f\u65f6\uff0c\u6bcf4\u5c0f\u65f6\u81ea\u52a8\u6298\u7b97\u4e3a0.5\u5929\uff0c\u6298\u7b97\u540e\u4e3a\uff1a";

    public static final int UNDONE = 0;
    public static final int FOCAUSE = 1;
    public static final int UNFOCAUSE = 2;
    public static final int UNSCROLL = 3;

    /**
     * The layout listener in autoScrollView reads these states. UNDONE skips, FOCAUSE scrolls,
     * UNFOCAUSE scrolls once more and drops to UNDONE, and UNSCROLL skips one pass and restores
     * lastStatus.
     */
    @IntDef({UNDONE, FOCAUSE, UNFOCAUSE, UNSCROLL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    @Status
    private int status = UNDONE;
    /**
     * Holds the state from before the latest layout pass, so a pass marked UNSCROLL can put back a
     * FOCAUSE state.
     */
    @Status
    private int lastStatus = UNDONE;

    /**
     * initData must run before the category request because the command reads mOwnerId and
     * mOwnerType. Both requests finish asynchronously, possibly before any widget is bound.
     */
    public EditAskForLeave(Activity activity, String id, String key) {
        super(key);

        this.activity = activity;
        this.tag = id;
        initData();
        listApprovalCategories();
        getAdjustRuleUrlRequest();
    }

    private void getAdjustRuleUrlRequest() {
        GetAdjustRuleUrlRequest request = new GetAdjustRuleUrlRequest(activity);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // Only this response type carries the rule URL. The link is shown once the URL is
                // non-empty and the view exists.
                if (restResponseBase instanceof PunchGetAdjustRuleUrlRestResponse) {
                    GetAdjustRuleUrlResponse response = ((PunchGetAdjustRuleUrlRestResponse) restResponseBase).getResponse();
                    mLeaveRuleDetailUrl = response.getUrl();
                    updateRuleDetailUI();
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                return true;
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    private void updateRuleDetailUI() {
        // Guards against the callback arriving before getView has bound the link; getView calls
        // this again itself.
        if (activity != null && (mTvRuleDetail != null)) {
            mTvRuleDetail.setVisibility(Utils.isNullString(mLeaveRuleDetailUrl) ? View.GONE : View.VISIBLE);
        }
    }


    private void initData() {
        Bundle bundle = activity.getIntent().getExtras();
        // Extras are read only when the intent has no approvalId extra. Missing values then fall
        // back to the general-approval source, the current organization id and the organizations
        // entity type.
        if (bundle != null && bundle.get("approvalId") == null) {
            mSourceType = bundle.getString("sourceType");
            mOwnerId = bundle.getLong("ownerId", 0);
            mOwnerType = bundle.getString("ownerType");
        }


        mSourceType = TextUtils.isEmpty(mSourceType) ? GeneralFormSourceType.GENERAL_APPROVE.getCode() : mSourceType;
        // An ownerId of 0 or below counts as missing.
        mOwnerId = mOwnerId > 0 ? mOwnerId : WorkbenchHelper.getOrgId();
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode() : mOwnerType;


    }

    private void listApprovalCategories() {
        ListApprovalCategoriesCommand command = new ListApprovalCategoriesCommand();
        command.setNamespaceId(999918);
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);

        ListApprovalCategoriesRequest request = new ListApprovalCategoriesRequest(activity, command);

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                ListApprovalCategoriesResponse response = ((PunchListApprovalCategoriesRestResponse) restResponseBase).getResponse();
                if (response != null && response.getCategoryList() != null) {
                    // Each response replaces categoryList and rebuilds the labels, so label
                    // positions keep matching list indexes.
                    categoryList = response.getCategoryList();
                    mAskForLeaveTypeList = new ArrayList<>();
                    //请假类型(剩余数量)
                    for (ApprovalCategoryDTO item : categoryList) {
                        mRestMap.put(item.getCategoryName(), item.getId());

                        Byte remainderFlag = item.getRemainderFlag();
                        String remainCountDisplay = item.getRemainCountDisplay();
                        // The label gets a suffix built around remainCountDisplay only when the
                        // remainder flag equals ACTIVE. Otherwise the bare name is shown.
                        boolean isShowRemainDisplay = (remainderFlag != null && remainderFlag.byteValue() == ApprovalCategoryReminderFlag.ACTIVE.getCode());
                        String remainDisplay = isShowRemainDisplay ? "\uff08\u5269\u4f59 " + remainCountDisplay + "\uff09" : "";

                        String typeName = item.getCategoryName() + remainDisplay;
                        mAskForLeaveTypeList.add(typeName);
                    }

                    //假期余额 url
                    mLeavelBalanceUrl = response.getUrl();

                    // If getView already ran, the new labels go into the picker and the shown
                    // category is re-applied, or the hint is reset. If getView has not run, it
                    // picks up mAskForLeaveTypeList itself.
                    if (mPickerView != null) {
                        mPickerView.setDataList(mAskForLeaveTypeList);

                        //设置假期余额显示
                        String curName = mTvContent.getText().toString().trim();
                        if (!Utils.isNullString(curName)) {
                            if (categoryList != null && !categoryList.isEmpty()) {
                                //假期余额
                                for (ApprovalCategoryDTO category : categoryList) {
                                    // Matching is by bare name, since mTvContent holds the name
                                    // without the remainder suffix.
                                    if (category.getCategoryName().equals(curName)) {
                                        updateUI(category);
                                    }
                                }
                            }
                        }
                        else {
                            updateLeaveBalanceUI("");
                        }
                    }
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                return true;
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {

        // Views are built once and cached. Later calls return the same view whatever inflater or
        // parent they pass.
        if (mView == null) {

            mView = inflater.inflate(R.layout.topic_editer_ask_for_leave, parent, false);

            mllPicker = ((LinearLayout) mView.findViewById(R.id.ll_topic_editer_picker_input));

            mTvTitle = ((TextView) mView.findViewById(R.id.tv_title));
            mTvContent = ((TextView) mView.findViewById(R.id.tv_edit_text_content));
            TextView tvIsImportant = (TextView) mView.findViewById(R.id.tv_is_important);
            tvIsImportant.setText("*");
            mTvTitle.setText("\u8bf7\u5047\u7c7b\u578b");


            mLlStartTime = ((LinearLayout) mView.findViewById(R.id.linear_start_time));
            mTvStartTimeTitle = ((TextView) mView.findViewById(R.id.tv_start_time_title));
            mTvStartTimeContent = ((TextView) mView.findViewById(R.id.tv_start_time_content));

            mLlEndTime = ((LinearLayout) mView.findViewById(R.id.linear_end_time));
            mTvEndTimeTitle = ((TextView) mView.findViewById(R.id.tv_end_time_title));
            mTvEndTimeContent = ((TextView) mView.findViewById(R.id.tv_end_time_content));

            mTvIntervalTimeTitle = ((TextView) mView.findViewById(R.id.tv_interval_time_title));

            mllIntervalDayContent = (LinearLayout) mView.findViewById(R.id.ll_interval_day_content);
            mEtIntervalDayContent = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_interval_day_content);

            mllIntervalHourContent = (LinearLayout) mView.findViewById(R.id.ll_interval_hour_content);
            mEtIntervalHourContent = (android.widget.EditText) mView.findViewById(R.id.et_interval_hour_content);

            mTvNotEditContent = (TextView) mView.findViewById(R.id.tv_not_edit_content);
            mTvRuleDetail = (TextView) mView.findViewById(R.id.tv_leave_rule_detail);

            mTvIntervalTimeTitle.setText("\u8bf7\u5047\u65f6\u957f");

            // The watchers call updateEditUI, which uses mTvTimeUnit bound further down. Nothing
            // in getView changes the inputs' text before that binding.
            initInputEditText();

            mllLeaveBalanceDes = ((LinearLayout) mView.findViewById(R.id.ll_leave_balance_des));
            mTvLeaveBalanceDes = (TextView) mView.findViewById(R.id.tv_leave_balance_des);
            mTvTimeUnit = (TextView) mView.findViewById(R.id.tv_time_unit);


            // The category picker is added to the activity's content view, not to this row's
            // parent.
            mPickerView = new PickerView(activity);
            this.windowView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            windowView.addView(mPickerView.getView());

            mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
                @Override
                public void onClick(int position) {

                    // The position indexes categoryList because the labels were built in the same
                    // order. The size check covers a picker list that no longer matches.
                    if (categoryList != null && categoryList.size() > position) {
                        ApprovalCategoryDTO dto = categoryList.get(position);

                        String curName = dto.getCategoryName();
                        String existName = mTvContent.getText().toString().trim();

                        // Switching to a different category, or picking from none, clears the
                        // times and durations because they follow the category's unit. Re-picking
                        // the same name keeps them.
                        if (Utils.isNullString(curName) || Utils.isNullString(existName) || !existName.equals(curName)) {
                            clearSelectedData();
                        }

                        mTvContent.setText(curName == null ? "" : curName);

                        updateUI(dto);

                    }

                }
            });

            // Covers the case where the category response arrived before the view was built.
            if (mAskForLeaveTypeList != null) {
                mPickerView.setDataList(mAskForLeaveTypeList);
            }

            initListener();

            updateRuleDetailUI();
            updateLeaveBalanceUI("");

            // Scrolling acts on the parent's own parent, not on the parent passed in.
            View parentView = (ViewGroup) parent.getParent();
            autoScrollView(parentView, mllLeaveBalanceDes);
        }
        return mView;
    }

    private void initListener() {
        mllPicker.setOnClickListener(mildClickListener);
        mLlStartTime.setOnClickListener(mildClickListener);
        mLlEndTime.setOnClickListener(mildClickListener);
        mTvRuleDetail.setOnClickListener(mildClickListener);
        mEtIntervalDayContent.setOnFocusChangeListener(onFocusChangeListener);
        mEtIntervalHourContent.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * On each global layout, the listener steps the status machine. After 200 ms it compares the
     * root height with the visible frame bottom. A gap over 150 px scrolls by the balance row
     * height plus 13 dp, once. A smaller gap resets scrollToPosition so the next large gap scrolls
     * again.
     */
    private void autoScrollView(View parentView, View scrollView) {

        // 增加滑动控制
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (status == UNDONE) {
                    lastStatus = status;
                    return;
                }
                // UNFOCAUSE goes on to scroll one more time and leaves the state at UNDONE.
                if (status == UNFOCAUSE) {
                    status = UNDONE;
                } else if (status == UNSCROLL) {
                    status = lastStatus;
                    return;
                }

                lastStatus = status;

                parentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Rect r = new Rect();
                        parentView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = parentView.getRootView().getHeight();
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 150) {
                            // Already scrolled for this gap, so repeated layouts do not stack
                            // offsets.
                            if (scrollToPosition > 0) {
                                return;
                            }
                            scrollToPosition = scrollView.getHeight() + WidgetUtils.dp2px(activity, 13);
                        } else {
                            // scrollBy(0, 0) below is then a no-op. The reset only re-arms the
                            // next scroll.
                            scrollToPosition = 0;
                        }
                        parentView.scrollBy(0, scrollToPosition);

                    }
                }, 200);

            }
        });

    }

    /**
     * Stores the category and derives isHourUnit from its time unit, where a null or empty unit
     * means day mode. It then refreshes the balance hint and the duration area. A null category
     * changes nothing.
     */
    private void updateUI(ApprovalCategoryDTO category) {
        if (category == null) {
            return;
        }

        approvalCategoryDTO = category;

        String timeUnit = category.getTimeUnit();

        //假期余额提示信息
        String timeUnitTipInfo = category.getTimeUnitTipInfo();

        timeUnitTipInfo = Utils.isNullString(timeUnitTipInfo) ? "" : timeUnitTipInfo;

        timeUnit = Utils.isNullString(timeUnit) ? "" : timeUnit;

        isHourUnit = timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());

        updateLeaveBalanceUI(timeUnitTipInfo);

        updateEditUI();
    }

    /**
     * With no balance URL, the hint shows the tip text or hides when the tip is empty. With a URL,
     * the hint always shows and ends in a clickable link. That link is built in a posted runnable
     * so getWidth returns the laid-out width.
     */
    private void updateLeaveBalanceUI(@NonNull String timeUnitTipInfo) {
        if (Utils.isNullString(mLeavelBalanceUrl)) {
            if (Utils.isNullString(timeUnitTipInfo)) {
                mTvLeaveBalanceDes.setVisibility(View.GONE);
            }
            else {
                mTvLeaveBalanceDes.setText(timeUnitTipInfo);
                mTvLeaveBalanceDes.setVisibility(View.VISIBLE);
            }
        }
        else {
            mTvLeaveBalanceDes.setVisibility(View.VISIBLE);

            mTvLeaveBalanceDes.post(new Runnable() {
                @Override
                public void run() {

                    TextPaint paint = mTvLeaveBalanceDes.getPaint();
                    paint.setTextSize(mTvLeaveBalanceDes.getTextSize());
                    int viewWidth = mTvLeaveBalanceDes.getWidth();

                    String leaveTimeTip = timeUnitTipInfo;
                    float leaveTimeTipWidth = paint.measureText(leaveTimeTip);
                    // The tip width modulo the view width estimates how far the tip's last line
                    // runs. E.g. a 300 px view and a 450 px tip leave 150 px. A 160 px link then
                    // makes 310 > 300, so a line break goes before the link.
                    float reLineWidth = leaveTimeTipWidth % viewWidth;

                    String leaveBalanceTop = "\u67e5\u770b\u5047\u671f\u4f59\u989d";
                    float leaveBalanceTopWidth = paint.measureText(leaveBalanceTop);
                    float reLeaveWidth = reLineWidth + leaveBalanceTopWidth;

                    boolean needLine = reLeaveWidth > viewWidth;

                    final int hotColor = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_099);
                    final int clickColor = ContextCompat.getColor(activity, android.R.color.transparent);
                    final ClickableSpan clickSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            openWebViewActivity(mLeavelBalanceUrl, "\u5047\u671f\u4f59\u989d");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(hotColor);
                            ds.setUnderlineText(false);
                        }
                    };

                    // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
                    // highlight hides the pressed color.
                    mTvLeaveBalanceDes.setClickable(true);
                    mTvLeaveBalanceDes.setMovementMethod(LinkMovementMethod.getInstance());
                    mTvLeaveBalanceDes.setHighlightColor(clickColor);

                    SpanUtils spanUtils = new SpanUtils()
                            .append(timeUnitTipInfo);

                    if (needLine) {
                        spanUtils.appendLine();
                    }

                    spanUtils.append("\u67e5\u770b\u5047\u671f\u4f59\u989d")
                            .setClickSpan(clickSpan);

                    mTvLeaveBalanceDes.setText(spanUtils.create());

                }
            });
        }
    }

    /**
     * A null or empty url opens nothing.
     */
    private void openWebViewActivity(String url, String title) {
        if (!Utils.isNullString(url)) {
            Router.open(new Route.Builder(activity)
                    .path("zl://browser/i")
                    .withParam("displayName", title)
                    .withParam("url", url)
                    .build());
        }
    }

    /**
     * Marks the next layout pass as UNSCROLL so showing or hiding the hour row does not scroll. It
     * then rebuilds the hour-to-day explanation from the current field text, or hides it in day
     * mode.
     */
    private void updateEditUI() {
        status = UNSCROLL;

        mllIntervalDayContent.setVisibility(View.VISIBLE);

        //编辑区域
        mllIntervalHourContent.setVisibility(isHourUnit ? View.VISIBLE : View.GONE);


        String hourContent = mEtIntervalHourContent.getText().toString().trim();
        String dayContent = mEtIntervalDayContent.getText().toString().trim();

        double dayValue = 0;
        double hourValue = 0;

        // Empty fields count as 0, and getFormatNumStr lets input like .5 parse.
        dayValue = Utils.isNullString(dayContent) ? 0 : Double.valueOf(getFormatNumStr(dayContent));
        hourValue = Utils.isNullString(hourContent) ? 0 : Double.valueOf(getFormatNumStr(hourContent));

        if (isHourUnit) {
            //说明文案
            int hourPerHalfDay = 4;

            /**
             * 折算方式：每4小时折半天
             */
            int preferHalfDay = (int) (hourValue + hourPerHalfDay) / hourPerHalfDay - 1;
            // The int cast applies before the division, so preferHalfDay counts whole 4-hour
            // blocks and allDay becomes preferHalfDay/2 + dayValue. E.g. 1 day and 9 hours gives
            // 13/4 - 1 = 2, reHalfDay 2.0, reHour 9 % 4 = 1 and reDay 3.0. allDay is 2.0, shown as
            // 2 days and 1 hour.
            double reHalfDay = (preferHalfDay + 2.0) / 2.0;
            double reHour = hourValue % hourPerHalfDay;
            double reDay = reHalfDay + dayValue;

            double allDay = reDay - 1;
            String reDayFormat = FormatUtils.getFormatNum1(allDay);
            String reHourFormat = FormatUtils.getFormatNum1(reHour);

            SpanUtils spanUtils = new SpanUtils()
                    .append(SUM_TIME_TIP_FIRST)
                    .append(reDayFormat + "\u5929" + reHourFormat + "\u5c0f\u65f6").setForegroundColor(ContextCompat.getColor(activity, R.color.sdk_color_020))
                    .append("\u3002");
            mTvTimeUnit.setText(spanUtils.create());

            mTvTimeUnit.setVisibility(View.VISIBLE);
        } else {
            mTvTimeUnit.setVisibility(View.GONE);
        }
    }


    /**
     * Every focus change sets status for autoScrollView. On losing focus, non-empty duration text
     * is rewritten through FormatUtils.getFormatNum1, which fires the TextWatcher again.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            status = hasFocus ? FOCAUSE : UNFOCAUSE;


            switch (v.getId()) {
                case R.id.et_edit_text_interval_day_content: {

                    //保留一位小数
                    if (!hasFocus) {
                        String dayContent = mEtIntervalDayContent.getText().toString().trim();
                        if (!Utils.isNullString(dayContent)) {
                            double dDayContent = Double.valueOf(getFormatNumStr(dayContent));
                            mEtIntervalDayContent.setText(FormatUtils.getFormatNum1(dDayContent));
                        }
                    }
                }

                case R.id.et_interval_hour_content: {
                    //保留一位小数
                    if (!hasFocus) {
                        String hourContent = mEtIntervalHourContent.getText().toString().trim();
                        if (!Utils.isNullString(hourContent)) {
                            double dHourValue = Double.valueOf(getFormatNumStr(hourContent));
                            mEtIntervalHourContent.setText(FormatUtils.getFormatNum1(dHourValue));
                        }
                    }

                    break;
                }
            }

        }
    };

    /**
     * Each row moves focus to its own content view and hides the keyboard before opening its
     * picker.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.ll_topic_editer_picker_input: {
                    mTvContent.requestFocus();
                    closeKeyboard(mllPicker);
                    mPickerView.show();
                    break;
                }
                case R.id.tv_leave_rule_detail: {
                    //规则详情
                    openWebViewActivity(mLeaveRuleDetailUrl, "\u81ea\u52a8\u6821\u51c6\u89c4\u5219");
                    break;
                }
                case R.id.linear_start_time: {
                    mTvStartTimeContent.requestFocus();
                    closeKeyboard(mLlStartTime);

                    // The time picker follows the current unit. The hour picker yields hour and
                    // half-hour times, and the day picker yields half-day slots.
                    if (isHourUnit) {
                        showDatePickerByHourUnit(true);
                    } else {
                        showDatePickerByDayUnit(true);
                    }


                    break;
                }
                case R.id.linear_end_time: {
                    mTvEndTimeContent.requestFocus();
                    closeKeyboard(mLlEndTime);

                    if (isHourUnit) {
                        showDatePickerByHourUnit(false);
                    } else {
                        showDatePickerByDayUnit(false);
                    }

                    break;
                }
            }
        }
    };

    /**
     * Both watchers clamp and snap a non-empty value, then refresh the explanation. A setText
     * inside afterTextChanged re-enters the watcher with the corrected text, which then passes
     * through unchanged.
     */
    private void initInputEditText() {

        mEtIntervalDayContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String dayContent = mEtIntervalDayContent.getText().toString().trim();
                if (!Utils.isNullString(dayContent)) {
                    //不大于9999.5天
                    double dDayContent = Double.valueOf(getFormatNumStr(dayContent));

                    boolean hasBeenChanged = false;
                    // Values above 9999.9 are replaced by 9999.5 before the step check runs.
                    if (dDayContent > 9999.9) {
                        dDayContent = 9999.5;
                        mEtIntervalDayContent.setText(FormatUtils.getFormatNum1(dDayContent));
                        hasBeenChanged = true;
                    }


                    //步长为0.5
                    double reDayContent = 0;
                    // Snaps down to a multiple of 0.5 by removing the tenths remainder modulo 5.
                    // E.g. 2.7 gives 27 % 5 = 2, and 2.7 - 0.2 = 2.5.
                    double v = (dDayContent * 10) % 5;
                    if (v != 0) {
                        reDayContent = dDayContent;
                        double aDouble = v / 10;
                        reDayContent = reDayContent - aDouble;
                        mEtIntervalDayContent.setText(FormatUtils.getFormatNum1(reDayContent));
                        hasBeenChanged = true;
                    }

                    // The caret moves to the end only when the text was rewritten while the field
                    // has focus.
                    if (hasBeenChanged && mEtIntervalDayContent.hasFocus()) {
                        mEtIntervalDayContent.setSelection(mEtIntervalDayContent.getText().toString().trim().length());
                    }
                }

                // Runs on every change, including cleared text, so the explanation tracks both
                // fields.
                updateEditUI();

            }
        });


        mEtIntervalHourContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                String hourContent = mEtIntervalHourContent.getText().toString().trim();
                if (!Utils.isNullString(hourContent)) {
                    //不大于9999.5小时
                    double dHourContent = Double.valueOf(getFormatNumStr(hourContent));

                    boolean hasBeenChanged = false;
                    if (dHourContent > 9999.9) {
                        dHourContent = 9999.5;
                        mEtIntervalHourContent.setText(FormatUtils.getFormatNum1(dHourContent));
                        hasBeenChanged = true;
                    }


                    //步长为0.5
                    double reHourContent = 0;
                    // Same 0.5 step as the day field. E.g. 6.8 hours gives 68 % 5 = 3 and becomes
                    // 6.5.
                    double v = (dHourContent * 10) % 5;
                    if (v != 0) {
                        reHourContent = dHourContent;
                        double aDouble = v / 10;
                        reHourContent = reHourContent - aDouble;
                        mEtIntervalHourContent.setText(FormatUtils.getFormatNum1(reHourContent));
                        hasBeenChanged = true;
                    }

                    if (hasBeenChanged && mEtIntervalHourContent.hasFocus()) {
                        mEtIntervalHourContent.setSelection(mEtIntervalHourContent.getText().toString().trim().length());
                    }
                }

                updateEditUI();

            }
        });
    }

    /**
     * Prefixes 0 to text that starts with a dot, e.g. .2 becomes 0.2. substring(0, 1) throws on an
     * empty string, and every caller checks Utils.isNullString first.
     */
    private String getFormatNumStr(@NonNull String str) {
        //以“.”开头时补0，如 .2 -> 0.2
        String subSrt = str.substring(0, 1);
        if (subSrt.equals(".")) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Sets start and end back to 0 so the picker callbacks treat them as unset. Clearing the
     * inputs fires the watchers and updateEditUI.
     */
    private void clearSelectedData() {
        start = 0;
        end = 0;
        mTvStartTimeContent.setText("");
        mTvEndTimeContent.setText("");
        mEtIntervalHourContent.getText().clear();
        mEtIntervalDayContent.getText().clear();
    }

    /**
     * Does nothing when the input method service is unavailable or not active.
     */
    private void closeKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        //隐藏软键盘
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The picker is created and attached once, but its listener is replaced on every call so
     * isStartTime matches the row tapped.
     */
    private void showDatePickerByDayUnit(final boolean isStartTime) {

        if (askForLeaveDayPickerView == null) {
            askForLeaveDayPickerView = new AskForLeaveDayPickerView(activity);
            windowView.addView(askForLeaveDayPickerView.getView());
        }


        askForLeaveDayPickerView.setOnPositiveClickListener(new AskForLeaveDayPickerView.OnPositiveClickListener() {

            @Override
            public void onClick(long timestamp, int halfDayCode) {

                String str = DateUtils.getYearMonthDay(timestamp) + " " + DateUtils.getHalfDay(halfDayCode);
                // The timestamp is the day start plus halfDayCode times 12 hours. E.g. code 1 adds
                // 43,200,000 ms.
                long realTimestamp = DateUtils.getDayMinTimes(timestamp) + halfDayCode * 12 * 60 * 60 * 1000L;


                if (isStartTime) {
                    mTvStartTimeContent.setText(str);
                    start = realTimestamp;

                    // Keeps start <= end: a start after the chosen end moves the end, text
                    // included, to the same slot.
                    if (end > 0 && end < start) {
                        mTvEndTimeContent.setText(str);
                        end = start;
                    }

                } else {
                    mTvEndTimeContent.setText(str);
                    end = realTimestamp;

                    // An end picked with no start, or before the start, also sets the start to
                    // that slot.
                    if ((start == 0 && TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) || start > end) {
                        mTvStartTimeContent.setText(str);
                        start = end;
                    }

                }
            }
        });

        askForLeaveDayPickerView.show();

    }

    private void showDatePickerByHourUnit(final boolean isStartTime) {

        if (askForLeaveHourPickerView == null) {
            askForLeaveHourPickerView = new AskForLeaveHourPickerView(activity);
            windowView.addView(askForLeaveHourPickerView.getView());
        }

        askForLeaveHourPickerView.setOnPositiveClickListener(new AskForLeaveHourPickerView.OnPositiveClickListener() {

            @Override
            public void onClick(long timestamp, int hour, int minute) {

                String strHour = hour < 10 ? "0" + hour : String.valueOf(hour);
                String str = DateUtils.getYearMonthDay(timestamp) + " " + strHour + ":" + DateUtils.getHalfHour(minute);
                // minute is a half-hour index. E.g. hour 9 and minute 1 give the day start plus 9
                // h plus 30 min.
                long realTimestamp = DateUtils.getDayMinTimes(timestamp) + hour * 60 * 60 * 1000L + minute * 30 * 60 * 1000L;

                if (isStartTime) {
                    mTvStartTimeContent.setText(str);
                    start = realTimestamp;

                    if (end > 0 && end < start) {
                        mTvEndTimeContent.setText(str);
                        end = start;
                    }

                } else {
                    mTvEndTimeContent.setText(str);
                    end = realTimestamp;

                    if ((start == 0 && TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) || start > end) {
                        mTvStartTimeContent.setText(str);
                        start = end;
                    }
                }

            }
        });

        askForLeaveHourPickerView.show();

    }

    /**
     * Checks the category, start, end, duration and then balance, in that order. The first failure
     * shows a toast and returns false.
     */
    @Override
    public boolean checkValid() {

        if (TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "\u5fc5\u586b");
            return false;
        }

        if (TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvStartTimeTitle.getText() + "\u5fc5\u586b");
            return false;
        }

        if (TextUtils.isEmpty(mTvEndTimeContent.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvEndTimeTitle.getText() + "\u5fc5\u586b");
            return false;
        }

        String dayContent = mEtIntervalDayContent.getText().toString().trim();
        String hourContent = mEtIntervalHourContent.getText().toString().trim();

        double dayValue = 0;
        double hourValue = 0;

        dayValue = Utils.isNullString(dayContent) ? 0 : Double.valueOf(getFormatNumStr(dayContent));
        hourValue = Utils.isNullString(hourContent) ? 0 : Double.valueOf(getFormatNumStr(hourContent));


        // In hour mode either field may carry the duration. In day mode only the day field counts.
        if (isHourUnit) {

            //1、请假时间 必填
            //2、请假时间不能为0
            if (Utils.isNullString(hourContent) && Utils.isNullString(dayContent)) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvIntervalTimeTitle.getText() + "\u5fc5\u586b");
                return false;
            }

            //请假时长为0时，提示“请假时长不能为0”
            if (hourValue > 0 || dayValue > 0) {
            } else {
                ToastManager.showToastShort(TaltevoApp.getContext(), "\u8bf7\u5047\u65f6\u957f\u4e0d\u80fd\u4e3a0");
                return false;
            }
        } else {

            //1、请假时间 必填
            //2、请假时间不能为0
            if (Utils.isNullString(dayContent)) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvIntervalTimeTitle.getText() + "\u5fc5\u586b");
                return false;
            }

            //请假时长为0时，提示“请假时长不能为0”
            if (dayValue > 0) {
            } else {
                ToastManager.showToastShort(TaltevoApp.getContext(), "\u8bf7\u5047\u65f6\u957f\u4e0d\u80fd\u4e3a0");
                return false;
            }
        }


        //余额足够
        if (approvalCategoryDTO != null) {
            Byte remainderFlag = approvalCategoryDTO.getRemainderFlag();
            Double remainCount = approvalCategoryDTO.getRemainCount();
            boolean isShowRemainDisplay = (remainderFlag != null && remainderFlag.byteValue() == ApprovalCategoryReminderFlag.ACTIVE.getCode());
            remainCount = remainCount != null ? remainCount : 0;

            //小时按8小时／每天算
            double needDay = dayValue + (hourValue + 8) / 8 - 1;

            // needDay is dayValue + hourValue/8, written as (h + 8)/8 - 1. E.g. 1 day and 4 hours
            // gives 1.5 days. It is checked against remainCount only when the flag is ACTIVE, and
            // a null count counts as 0.
            if (isShowRemainDisplay && needDay > remainCount) {
                ToastManager.showToastShort(TaltevoApp.getContext(), "\u4f59\u989d\u4e0d\u8db3");
                return false;
            }

        }


        return true;
    }


    @Override
    public boolean isEmpty() {
        boolean isNullCategory = Utils.isNullString(mTvContent.getText().toString());
        boolean isNullStartTime = Utils.isNullString(mTvStartTimeContent.getText().toString());
        boolean isNullEndTime = Utils.isNullString(mTvEndTimeContent.getText().toString());
        boolean isNullDayInterval = mllIntervalDayContent.getVisibility() == View.VISIBLE && !Utils.isNullString(mEtIntervalDayContent.getText().toString()) ? false : true;
        boolean isNullHourInterval = mllIntervalHourContent.getVisibility() == View.VISIBLE && !Utils.isNullString(mEtIntervalHourContent.getText().toString()) ? false : true;


        return mView.getVisibility() != View.VISIBLE || (isNullCategory && isNullStartTime && isNullEndTime && isNullDayInterval && isNullHourInterval);
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {

    }

    /**
     * One ComponentAskForLeaveValue is reused, so any field this method does not set keeps the
     * value setText loaded.
     */
    @Override
    public String getString() {
        if (askForLeaveValue == null) {
            askForLeaveValue = new ComponentAskForLeaveValue();
        }

        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();

        String dayIntervalStr = mEtIntervalDayContent.getText().toString().trim();
        String hourIntervalStr = mEtIntervalHourContent.getText().toString().trim();

        //填写小时，按8小时／天计算请假时间
        double dayInterval = Utils.isNullString(dayIntervalStr) ? 0 : Double.valueOf(getFormatNumStr(dayIntervalStr));
        double hourInterval = Utils.isNullString(hourIntervalStr) ? 0 : Double.valueOf(getFormatNumStr(hourIntervalStr));

        // The duration is always sent in days. In hour mode, hours are added at 8 per day, e.g. 2
        // days and 12 hours gives 2 + 20/8 - 1 = 3.5.
        double intervalTime = isHourUnit ? (dayInterval + (hourInterval + 8) / 8 - 1) : dayInterval;

        String restName = mTvContent.getText().toString();
        // The id is null when the shown name was never mapped.
        Long restId = mRestMap.get(restName);

        String timeUnit = isHourUnit ? ApprovalCategoryTimeUnit.HOUR.getCode() : ApprovalCategoryTimeUnit.DAY.getCode();

        askForLeaveValue.setStartTime(startTime);
        askForLeaveValue.setEndTime(endTime);
        askForLeaveValue.setDuration(intervalTime);
        askForLeaveValue.setTimeUnit(timeUnit);
        askForLeaveValue.setRestId(restId);
        askForLeaveValue.setRestName(restName);

        return GsonHelper.toJson(askForLeaveValue);
    }

    public String getTag() {
        return tag;
    }


    /**
     * Parses JSON in the shape getString writes and restores the times and the duration split into
     * days and hours. It then re-applies the matching category if the list has loaded. It writes
     * the widgets, so getView must have run first.
     */
    public void setText(String s) {

        askForLeaveValue = GsonHelper.fromJson(s, ComponentAskForLeaveValue.class);

        String startTime = askForLeaveValue.getStartTime();
        String endTime = askForLeaveValue.getEndTime();
        Double duration = askForLeaveValue.getDuration();
        String restName = askForLeaveValue.getRestName();
        String timeUnit = askForLeaveValue.getTimeUnit();
        Long restId = askForLeaveValue.getRestId();

        // A missing or empty time unit means day mode.
        isHourUnit = !Utils.isNullString(timeUnit) && timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());

        startTime = Utils.isNullString(startTime) ? "" : startTime;
        endTime = Utils.isNullString(endTime) ? "" : endTime;
        restName = Utils.isNullString(restName) ? "" : restName;
        restId = restId == null ? 0 : restId;


        // Records the id of a category missing from the loaded list so getString can return it. An
        // existing mapping is kept.
        if (restId > 0 && !Utils.isNullString(restName) && mRestMap.get(restName) == null) {
            mRestMap.put(restName, restId);
        }

        mTvStartTimeContent.setText(startTime);
        mTvEndTimeContent.setText(endTime);


        if (duration != null && duration > 0) {

            if (isHourUnit) {
                double dayPerInterval = 8;
                int hourPerHalfInterval = 4;

                // Splits the days back into whole half days plus hours. E.g. 1.8 days gives
                // (int)3.6 = 3, then 1.5 days. The remaining 0.3 days times 8 is about 2.4 hours
                // before formatting.
                double day = (int) (duration * dayPerInterval / hourPerHalfInterval) / 2.0;

                double hour = duration - day;
                double hourValue = hour * dayPerInterval;

                String dayFormat = FormatUtils.getFormatNum1(day);
                String hourFormat = FormatUtils.getFormatNum1(hourValue);

                mEtIntervalDayContent.setText(dayFormat);
                mEtIntervalHourContent.setText(hourFormat);

                // The read-only text drops the day part when it is 0 but always shows hours.
                String dayStr = day > 0 ? dayFormat + "\u5929" : "";
                String hourStr = hourFormat + "\u5c0f\u65f6";

                String content = dayStr + hourStr;

                mTvNotEditContent.setText(content);
            } else {

                String dayFormat = FormatUtils.getFormatNum1(duration);
                mEtIntervalDayContent.setText(dayFormat);

                mTvNotEditContent.setText(dayFormat + "\u5929");
            }
        }

        // Runs even when no duration was set, so the hour row follows the unit read from the JSON.
        updateEditUI();

        mTvContent.setText(restName);


        // If the categories have loaded, updateUI derives isHourUnit again from the matching
        // category, overriding the unit from the JSON.
        if (categoryList != null && !categoryList.isEmpty()) {

            for (ApprovalCategoryDTO category : categoryList) {
                if (category.getCategoryName().equals(restName)) {
                    updateUI(category);
                }
            }
        }
    }

    /**
     * Returns the character length of the longest of the four titles.
     */
    @Override
    public int getTitleSize() {
        int titleMaxEms = mTvTitle.getText().toString().trim().length();
        int startTimeMaxEms = mTvStartTimeTitle.getText().toString().trim().length();
        int endTimeMaxEms = mTvEndTimeTitle.getText().toString().trim().length();
        int categoryMaxEms = mTvIntervalTimeTitle.getText().toString().trim().length();

        titleMaxEms = titleMaxEms > 0 ? titleMaxEms : 0;
        startTimeMaxEms = startTimeMaxEms > titleMaxEms ? startTimeMaxEms : titleMaxEms;
        endTimeMaxEms = endTimeMaxEms > startTimeMaxEms ? endTimeMaxEms : startTimeMaxEms;
        categoryMaxEms = categoryMaxEms > endTimeMaxEms ? categoryMaxEms : endTimeMaxEms;

        return categoryMaxEms;
    }

    /**
     * Caps all four titles at maxEms, cutting long ones with a trailing ellipsis.
     */
    @Override
    public void setTitleSize(int maxEms) {
        mTvTitle.setMaxEms(maxEms);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvStartTimeTitle.setMaxEms(maxEms);
        mTvStartTimeTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvEndTimeTitle.setMaxEms(maxEms);
        mTvEndTimeTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvIntervalTimeTitle.setMaxEms(maxEms);
        mTvIntervalTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * False disables the three picker rows, strips their drawables and swaps the duration inputs
     * for the read-only text. True only makes the rows clickable again.
     */
    public void setEditable(boolean editable) {
        mllPicker.setClickable(editable);
        mLlStartTime.setClickable(editable);
        mLlEndTime.setClickable(editable);


        if (!editable) {
            mTvContent.setCompoundDrawables(null, null, null, null);
            mTvContent.setCompoundDrawablePadding(WidgetUtils.dp2px(activity, 0));
            mTvStartTimeContent.setCompoundDrawables(null, null, null, null);
            mTvStartTimeContent.setCompoundDrawablePadding(0);
            mTvEndTimeContent.setCompoundDrawables(null, null, null, null);
            mTvEndTimeContent.setCompoundDrawablePadding(0);

            mTvNotEditContent.setVisibility(View.VISIBLE);
            mllIntervalDayContent.setVisibility(View.GONE);
            mllIntervalHourContent.setVisibility(View.GONE);
        }

    }


    /**
     * Pickers not created yet count as hidden.
     */
    public boolean isShow() {
        return (mPickerView != null && mPickerView.isShow()) || (askForLeaveHourPickerView != null && askForLeaveHourPickerView.isShow()) || (askForLeaveDayPickerView != null && askForLeaveDayPickerView.isShow());
    }

    /**
     * Hides each picker that exists and skips any that was never created.
     */
    public void hide() {
        if (mPickerView != null) {
            mPickerView.hide();
        }

        if (askForLeaveHourPickerView != null) {
            askForLeaveHourPickerView.hide();
        }

        if (askForLeaveDayPickerView != null) {
            askForLeaveDayPickerView.hide();
        }
    }

}
