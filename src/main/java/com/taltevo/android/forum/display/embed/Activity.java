/*
 * Renders an activity embedded in a forum post and drives the action button under it. newView
 * inflates the layout and caches the child views. bindView parses the post's embedded JSON into
 * activityDTO, then updateUi fills in the text, counts and poster and calls optionsDispatch.
 * optionsDispatch picks the button state from the viewer's relation to the post and the activity's
 * statuses, and stores the option and extra fields that the click listener later reads. Cancelling
 * a sign-up sends a REST request whose completion replaces activityDTO and runs updateUi again,
 * while the handler's progress indicator follows the request state.
 */
package com.taltevo.android.forum.display.embed;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.activity.ActivityConstants;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.activity.ActivityConfirmSignUpActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.ActivityQrCheckinActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.CancelSignUpRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCancelSignupCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.activity.CancelSignupRestResponse;
import com.taltevo.rest.activity.SignupRestResponse;

public class Activity extends PostView implements ActivityConstants, RestCallback {
    private static final String TAG = Activity.class.getName();

    /**
     * Values for the extra field. They are set through extra() and read by the layout_checkin
     * click branch, which starts a check-in or shows a confirmation toast.
     */
    private static final int EXTRA_CHECK_IN = 0x1;
    private static final int EXTRA_TO_BE_CONFIRMED = 0x2;
    private static final int EXTRA_INVALID = 0x3;

    /**
     * Values for the option field. option() picks the button label from it, and the layout_options
     * click branch maps it to an action; OPTION_END and OPTION_INVALID reach that switch's default
     * branch, so a click does nothing.
     */
    private static final int OPTION_ENROLL = 0x1;
    private static final int OPTION_ENROLL_CANCEL = 0x2;
    private static final int OPTION_DETAIL = 0x3;
    private static final int OPTION_CHECK_IN = 0x4;
    private static final int OPTION_END = 0x5;
    private static final int OPTION_INVALID = 0x6;

    /**
     * Both start invalid and change only through option() and extra(); when optionsDispatch
     * returns early they keep whatever they held before.
     */
    private int option = OPTION_INVALID;
    private int extra = EXTRA_INVALID;

    public Activity(android.app.Activity context, PostHandler handler, byte entityTag) {
        super(context, handler, entityTag);
    }

    private TextView tvContent;
    private TextView tvOptionDisplay;
    private TextView tvExtraDisplay;
    private TextView tvEnrollCount;
    private TextView tvCheckinCount;
    private RelativeLayout layoutOptions;
    private RelativeLayout layoutCheckin;
    private AutoFitNetworkImageView imgCover;

    private ActivityDTO activityDTO;

    /**
     * Read from the application resources when the instance is created; newView uses it as both
     * the width and the height cap of the poster image.
     */
    private int maxSize = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_activity, null);

        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvOptionDisplay = (TextView) view.findViewById(R.id.tv_option_display);
        tvExtraDisplay = (TextView) view.findViewById(R.id.tv_extra_display);
        tvEnrollCount = (TextView) view.findViewById(R.id.tv_enroll_count);
        tvCheckinCount = (TextView) view.findViewById(R.id.tv_checkin_count);
        layoutOptions = (RelativeLayout) view.findViewById(R.id.layout_options);
        layoutCheckin = (RelativeLayout) view.findViewById(R.id.layout_checkin);
        imgCover = (AutoFitNetworkImageView) view.findViewById(R.id.img_cover);
        imgCover.setImageMaxSize(maxSize, maxSize);

        // One listener serves both layouts and tells them apart by view id.
        layoutOptions.setOnClickListener(mMildClickListener);
        layoutCheckin.setOnClickListener(mMildClickListener);

        // Both start hidden until optionsDispatch decides what to show; if it returns early on the
        // first bind, the options button stays hidden.
        layoutOptions.setVisibility(View.GONE);
        layoutCheckin.setVisibility(View.GONE);

        // inDetail comes from PostView: the detail screen gets large black text, and the list gets
        // smaller gray text.
        if (!inDetail) {
            tvContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }

        return view;
    }

    @Override
    public void bindView() {
        // The embedded JSON may hold either a bare ActivityDTO or a response that wraps one. A
        // parse that yields no activity id is retried as the wrapper form, and if that parse fails
        // too, the method returns without touching the views.
        activityDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), ActivityDTO.class);
        if (activityDTO == null
                || activityDTO.getActivityId() == null) {
            ActivityListResponse res = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), ActivityListResponse.class);
            if (res == null) {
                return;
            }

            // This can still be null when the wrapper holds no activity; updateUi checks for that
            // and returns.
            activityDTO = res.getActivity();
        }

        updateUi();
    }

    private void updateUi() {
        if (null == activityDTO) {
            return;
        }

        // When the content is empty the text view keeps its previous text; only the list view
        // limits the line count and ends with an ellipsis.
        if (!TextUtils.isEmpty(activityDTO.getContent())) {
            tvContent.setText(activityDTO.getContent());

            if (!inDetail) {
                tvContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
                tvContent.setEllipsize(TextUtils.TruncateAt.END);
            }
        }

        // A null count leaves that text view as it was.
        if (activityDTO.getEnrollUserCount() != null) {
            tvEnrollCount.setText(String.valueOf(activityDTO.getEnrollUserCount()));
        }
        if (activityDTO.getCheckinUserCount() != null) {
            tvCheckinCount.setText(String.valueOf(activityDTO.getCheckinUserCount()));
        }

        // The poster is hidden when Utils.isNullString reports no URL; otherwise it is loaded and
        // shown.
        if (Utils.isNullString(activityDTO.getPosterUrl())) {
            imgCover.setVisibility(View.GONE);
        } else {
            RequestManager.applyPortrait(imgCover, activityDTO.getPosterUrl());
            imgCover.setVisibility(View.VISIBLE);
        }

        optionsDispatch();
    }

    private void optionsDispatch() {
        // The post's creator gets a visible, enabled, selected Detail button and no extra,
        // whatever the activity statuses are.
        if (post.getPostDTO().getCreatorUid() == LocalPreferences.getUid(context)) {
            option(true, true, true, OPTION_DETAIL);
            extra(false);
            return;
        }

        // With no user status, option, extra and the button state are left as they were.
        if (null == activityDTO.getUserActivityStatus()) {
            return;
        }

        // The user status picks the branch. Statuses 1 and 2 depend further on the process status,
        // 3 always gives Detail, and 4 gives Check-in when needCheckin is true and Detail
        // otherwise. Example: user status 2, process status 1 and needConfirm true give a selected
        // Cancel sign-up button with extra set to EXTRA_TO_BE_CONFIRMED.
        switch (activityDTO.getUserActivityStatus()) {
            case 1:
                // 未报名.
                switch (activityDTO.getProcessStatus()) {
                    case 0:
                        // 未开始
                        option(true, true, false, OPTION_ENROLL);
                        extra(false);
                        break;
                    case 1:
                        // 进行中.
                        option(true, true, false, OPTION_ENROLL);
                        extra(false);
                        break;
                    case 2:
                        // 活动后.
                        option(true, true, false, OPTION_ENROLL);
                        extra(false);
                        break;
                    case 3:
                        // 活动已结束.
                        option(false, false, false, OPTION_END);
                        extra(false);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // 已报名.
                switch (activityDTO.getProcessStatus()) {
                    case 0:
                        // 已报名,活动未开始.
                        option(true, true, true, OPTION_ENROLL_CANCEL);
                        if (ActivityUtils.needConfirm(activityDTO)) {
                            extra(true, EXTRA_TO_BE_CONFIRMED);
                        } else if (ActivityUtils.needCheckin(activityDTO)) {
                            extra(true);
                        } else {
                            extra(false);
                        }
                        break;
                    case 1:
                        // 已报名,活动进行中.
                        option(true, true, true, OPTION_ENROLL_CANCEL);
                        if (ActivityUtils.needConfirm(activityDTO)) {
                            extra(true, EXTRA_TO_BE_CONFIRMED);
                        } else if (ActivityUtils.needCheckin(activityDTO)) {
                            extra(true);
                        } else {
                            extra(false);
                        }
                        break;
                    case 2:
                        // 已报名,活动后.
                        option(true, true, true, OPTION_ENROLL_CANCEL);
                        if (ActivityUtils.needConfirm(activityDTO)) {
                            extra(true, EXTRA_TO_BE_CONFIRMED);
                        } else if (ActivityUtils.needCheckin(activityDTO)) {
                            extra(true);
                        } else {
                            extra(false);
                        }
                        break;
                    case 3:
                        // 活动已结束.
                        option(false, false, false, OPTION_END);
                        extra(false);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                option(true, true, true, OPTION_DETAIL);
                extra(false);
                break;
            case 4:
                if (ActivityUtils.needCheckin(activityDTO)){
                    option(true, true, true, OPTION_CHECK_IN);
                    extra(false);
                } else {
                    option(true, true, true, OPTION_DETAIL);
                    extra(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * `visible` shows or hides the layout. The stored option
     * decides what a click on the button does.
     */
    private void option(boolean visible, boolean enable, boolean selected, int option) {
        // The layout gets the visibility, enabled and selected state, and the label gets the
        // selected state too so its look follows the layout.
        layoutOptions.setVisibility(visible ? View.VISIBLE : View.GONE);
        layoutOptions.setEnabled(enable);
        layoutOptions.setSelected(selected);
        tvOptionDisplay.setSelected(selected);
        // Stored before the label is set, so the click listener acts on this value even when the
        // switch below matches nothing.
        this.option = option;

        // An unknown value keeps the previous label.
        switch (option) {
            case OPTION_CHECK_IN:
                // 签到.
                tvOptionDisplay.setText(R.string.activity_check_in);
                break;
            case OPTION_DETAIL:
                // 详情.
                tvOptionDisplay.setText(R.string.activity_details);
                break;
            case OPTION_ENROLL:
                // 报名.
                tvOptionDisplay.setText(R.string.activity_enroll);
                break;
            case OPTION_ENROLL_CANCEL:
                // 取消报名.
                tvOptionDisplay.setText(R.string.activity_enroll_cancel);
                break;
            case OPTION_END:
                // 活动已结束.
                tvOptionDisplay.setText(R.string.activity_ended);
                break;
            case OPTION_INVALID:
                // 无效.
                tvOptionDisplay.setText(R.string.invalid);
                break;
            default:
                break;
        }
    }

    /**
     * Uses EXTRA_CHECK_IN as the type when none is given.
     */
    private void extra(boolean visible) {
        extra(visible, EXTRA_CHECK_IN);
    }

    private void extra(boolean visible, int extra) {
        if (visible) {
            // The visible branch also resets the alpha of the PostView's view to fully opaque.
            view.setAlpha(1f);
            layoutCheckin.setVisibility(View.GONE);
        } else {
            layoutCheckin.setVisibility(View.GONE);
        }

        // Stored whether or not the extra is visible, because the layout_checkin click branch
        // reads it.
        this.extra = extra;
        switch (extra) {
            case EXTRA_CHECK_IN:
                tvExtraDisplay.setText(R.string.activity_check_in);
                break;
            case EXTRA_TO_BE_CONFIRMED:
                tvExtraDisplay.setText(R.string.activity_to_be_confirmed);
                break;
            case EXTRA_INVALID:
                tvExtraDisplay.setText(R.string.invalid);
                break;
            default:
                break;
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_checkin:
                    // Each branch ignores clicks until a bind has produced an activity.
                    if (activityDTO == null) {
                        return;
                    }
                    switch (extra) {
                        case EXTRA_CHECK_IN:
                            checkin();
                            break;
                        case EXTRA_TO_BE_CONFIRMED:
                            ToastManager.showToastShort(context, context.getString(R.string.activity_need_confirm));
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.layout_options:
                    if (activityDTO == null) {
                        return;
                    }
                    switch (option) {
                        case OPTION_CHECK_IN:
                            checkin();
                            break;
                        case OPTION_DETAIL:
                            // Detail and enroll pass the activity to the next screen as JSON,
                            // while check-in passes the DTO object itself.
                            ActivityDetailActivity.actionActivity(context, GsonHelper.toJson(activityDTO));
                            break;
                        case OPTION_ENROLL:
                            enroll();
                            break;
                        case OPTION_ENROLL_CANCEL:
                            enrollCancel();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ids set on outgoing requests and matched in onRestComplete to choose the response type to
     * cast to.
     */
    private static final int REST_ENROLL = 1;
    private static final int REST_ENROLL_CANCEL = 2;

    /**
     * Enrolling opens a confirmation screen instead of sending a request from this view.
     */
    private void enroll() {
        ActivityConfirmSignUpActivity.actionActivity(context, GsonHelper.toJson(activityDTO));
    }

    /**
     * The command carries only the activity id, and the request also gets the activity and post
     * DTOs. Registering this view as the callback is what makes completion and state changes reach
     * onRestComplete and onRestStateChanged.
     */
    private void enrollCancel() {
        ActivityCancelSignupCommand command = new ActivityCancelSignupCommand();
        command.setActivityId(activityDTO.getActivityId());

        CancelSignUpRequest request = new CancelSignUpRequest(context, command, activityDTO, post.getPostDTO());
        request.setId(REST_ENROLL_CANCEL);
        request.setRestCallback(this);

        handler.call(request.call());
    }

    private void checkin() {
        ActivityQrCheckinActivity.actionActivity(context, activityDTO);
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        // The response is cast by request id, and the activity it returns replaces activityDTO
        // before the UI is rebuilt. For example, a returned user status of 1 with process status 0
        // turns the button into Enroll.
        switch (restRequestBase.getId()) {
            case REST_ENROLL:
                SignupRestResponse signupRestResponse = (SignupRestResponse)restResponseBase;
                activityDTO = signupRestResponse.getResponse();
                updateUi();
                break;
            case REST_ENROLL_CANCEL:
                CancelSignupRestResponse cancelSignupRestResponse = (CancelSignupRestResponse)restResponseBase;
                activityDTO = cancelSignupRestResponse.getResponse();
                updateUi();
                break;
            default:
                break;
        }

        // Returns true for every request id, including ones it does not handle.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String message) {
        // Returns false for every error and leaves activityDTO and the UI unchanged.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator, QUIT and DONE hide it, and other states are
        // ignored.
        switch (state) {
            case RUNNING:
                handler.progressShow();
                break;
            case QUIT:
            case DONE:
                handler.progressHide();
                break;
            default:
                break;
        }
    }
}
