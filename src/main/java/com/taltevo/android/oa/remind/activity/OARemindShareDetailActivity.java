/*
 * Shows one reminder that another user has shared and lets the current user add it to their own
 * reminders or remove it. The route passes the ids in the intent extras. onCreate reads them,
 * binds the views and puts the page in a loading state, then after 300 ms wires the click listener
 * and asks for the detail. All three requests report back to this activity, which tells them apart
 * by request id. The detail response fills the views and sets the subscribe status that both the
 * toggle's action and its labels read. Every request is tagged with this.toString() so onDestroy
 * can cancel whatever is still pending.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.remind.rest.GetRemindDetailRequest;
import com.taltevo.android.oa.remind.rest.SubscribeShareRemindRequest;
import com.taltevo.android.oa.remind.rest.UnSubscribeShareRemindRequest;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindStatus;
import com.taltevo.rest.remind.SubscribeShareRemindCommand;
import com.taltevo.rest.remind.SubscribeStatus;
import com.taltevo.rest.remind.UnSubscribeShareRemindCommand;

public class OARemindShareDetailActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Each id is stored on its request with setId so the shared callbacks can tell which call
     * finished.
     */
    private static final int REQUEST_SUBSCRIBE_REMIND = 1;
    private static final int REQUEST_GET_REMIND_DETAIL = 2;
    private static final int REQUEST_UNSUBSCIBE_SHARE_REMIND = 3;

    private static final String KEY_REMIND_DTO = "remind_dto";

    /**
     * Stays null unless parseArgument finds a positive extra, and a null id is sent as is in the
     * commands.
     */
    private Long mRemindId;
    private Long mRemindUserId;
    /**
     * Starts as the workbench organization id and is replaced only when the extras carry a
     * positive organizationId.
     */
    private long mOwnerId = WorkbenchHelper.getOrgId();

    private Handler mHandler;
    private Progress mOARemindProgress;
    private FrameLayout mOARemindContainer;
    private LinearLayout mOARemindContentContainer;

    private RelativeLayout mRlOARemindDone;
    private TextView mTvOARemindTitle;
    private TextView mTvOARemindDate;
    private TextView mTvOARemindAuthor;

    private TextView mTvOARemindHint;
    private RelativeLayout mRlOARemindAdd;
    private TextView mTvOARemindAdd;
    private TextView mTvOARemindRemove;
    /**
     * Null until the detail arrives, and null is treated as not subscribed. It is then overwritten
     * locally after each successful add or remove.
     */
    private Byte mRemindSubscribeStatus;

    /**
     * Forwards the caller's extras unchanged; parseArgument reads them as longs under remindId,
     * remindUserId and organizationId.
     */
    @Router(value = "remind/share-detail", longParams = {"remindId", "remindUserId", "organizationId"})
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, OARemindShareDetailActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_share_detail);

        initialize();
    }

    @Override
    protected void onDestroy() {
        // Cancels all requests queued under this activity's tag so no late response touches the
        // views of a destroyed screen.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
    }

    private void initialize() {
        mHandler = new Handler();

        parseArgument();
        initViews();

        // Until this runs, taps on the add row do nothing and the page stays in its loading state.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initListener();
                initData();
            }
        }, 300);
    }

    private void parseArgument() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A default of 0 stands for an absent extra, so only positive ids are kept.
            long remindId = extras.getLong("remindId", 0);
            if (remindId > 0) {
                mRemindId = remindId;
            }
            long remindUserId = extras.getLong("remindUserId", 0);
            if (remindUserId > 0) {
                mRemindUserId = remindUserId;
            }
            long organizationId = extras.getLong("organizationId", 0);
            mOwnerId = organizationId > 0 ? organizationId : mOwnerId;
        }
    }

    private void initViews() {
        mOARemindContainer = findViewById(R.id.container);
        mOARemindContentContainer = findViewById(R.id.content_container);

        mRlOARemindDone = findViewById(R.id.relative_oa_remind_done);
        mTvOARemindTitle = findViewById(R.id.tv_oa_remind_title);
        mTvOARemindDate = findViewById(R.id.tv_oa_remind_date);
        mTvOARemindAuthor = findViewById(R.id.tv_oa_remind_author);

        mTvOARemindHint = findViewById(R.id.tv_oa_remind_hint);
        mRlOARemindAdd = findViewById(R.id.relative_oa_remind_add);
        mTvOARemindAdd = findViewById(R.id.tv_oa_remind_add);
        mTvOARemindRemove = findViewById(R.id.tv_oa_remind_remove);

        // Wraps the content container inside the outer container and starts in loading. Later,
        // loadingSuccess or error swaps what is shown.
        mOARemindProgress = new Progress(this, this);
        mOARemindProgress.attach(mOARemindContainer, mOARemindContentContainer);
        mOARemindProgress.loading();
    }

    private void initListener() {
        mRlOARemindAdd.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View view) {

                // Any code above UN_SUBSCRIBE counts as subscribed, so a tap removes the reminder.
                // A null status or UN_SUBSCRIBE adds it instead.
                if (mRemindSubscribeStatus != null && mRemindSubscribeStatus > SubscribeStatus.UN_SUBSCRIBE.getCode()) {
                    unSubscribeShareRemind();
                } else {
                    subscribeShareRemind();
                }
            }
        });
    }

    private void initData() {
        getRemindDetail();
    }

    /**
     * 获取共享的日程详情
     */
    private void getRemindDetail() {

        // Built from the ids parsed out of the extras; mRemindId and mRemindUserId may still be
        // null here.
        GetRemindCommand cmd = new GetRemindCommand();
        cmd.setId(mRemindId);
        cmd.setOwnerId(mOwnerId);
        cmd.setUserId(mRemindUserId);

        GetRemindDetailRequest request = new GetRemindDetailRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_GET_REMIND_DETAIL);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    /**
     * 添加共享的日程到自己的日程
     **/
    private void subscribeShareRemind() {

        SubscribeShareRemindCommand cmd = new SubscribeShareRemindCommand();
        cmd.setRemindId(mRemindId);
        cmd.setRemindUserId(mRemindUserId);
        cmd.setOwnerId(mOwnerId);

        SubscribeShareRemindRequest request = new SubscribeShareRemindRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_SUBSCRIBE_REMIND);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    private void unSubscribeShareRemind() {

        // Unlike subscribing, removal sends only the reminder id and the owner id, with no
        // reminder user id.
        UnSubscribeShareRemindCommand cmd = new UnSubscribeShareRemindCommand();
        cmd.setRemindId(mRemindId);
        cmd.setOwnerId(mOwnerId);

        UnSubscribeShareRemindRequest request = new UnSubscribeShareRemindRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_UNSUBSCIBE_SHARE_REMIND);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches this activity first so the finished request holds no further reference to it.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_GET_REMIND_DETAIL:
                // The cast holds because only getRemindDetail uses this id.
                RemindDTO remindDTO = ((GetRemindDetailRestResponse) response).getResponse();
                // An empty body is shown with the same icon and text as the 10001 error.
                if (remindDTO == null) {
                    mOARemindProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "此日程已被删除", null);
                } else {
                    parseRemind(remindDTO);
                    mOARemindProgress.loadingSuccess();
                }
                break;

            case REQUEST_SUBSCRIBE_REMIND:
                ToastManager.show(this, "添加成功");
                // The new status is set from the call's success alone, with no refetch of the
                // detail, and the labels are then redrawn.
                mRemindSubscribeStatus = SubscribeStatus.SUBSCRIBE.getCode();
                updateSubscribeStatus();
                break;

            case REQUEST_UNSUBSCIBE_SHARE_REMIND:
                ToastManager.show(this, "移除成功");
                mRemindSubscribeStatus = SubscribeStatus.UN_SUBSCRIBE.getCode();
                updateSubscribeStatus();
                break;
        }
        return false;
    }

    private void updateSubscribeStatus() {
        // Uses the same test as the click listener, so the visible label always matches what a tap
        // will do.
        if (mRemindSubscribeStatus != null && mRemindSubscribeStatus > SubscribeStatus.UN_SUBSCRIBE.getCode()) {
            mTvOARemindHint.setVisibility(View.GONE);
            mTvOARemindAdd.setVisibility(View.GONE);
            mTvOARemindRemove.setVisibility(View.VISIBLE);
        } else {
            mTvOARemindHint.setVisibility(View.VISIBLE);
            mTvOARemindAdd.setVisibility(View.VISIBLE);
            mTvOARemindRemove.setVisibility(View.GONE);
        }
    }

    /**
     * 处理日程详情需要展示的信息
     **/
    private void parseRemind(RemindDTO remind) {

        mTvOARemindTitle.setText(remind.getPlanDescription());

        // Null values become 0, so planDate is never null after this and a date of 0 hides the
        // date row.
        Long planDate = remind.getPlanDate() == null ? 0 : remind.getPlanDate();
        Long remindTime = remind.getPlanTime() == null ? 0 : remind.getPlanTime();

        if (planDate != null && planDate > 0) {
            mTvOARemindDate.setVisibility(View.VISIBLE);
            mTvOARemindDate.setText(OARemindDateUtil.formatShareDate(planDate, remindTime));

            // The due moment is the sum of planDate and planTime. For example, 1000000 plus 500
            // gives 1000500. If the current time is at or past that sum and the status is null or
            // not DONE, the date turns red; otherwise it stays dark gray.
            if (planDate + remindTime <= System.currentTimeMillis()
                    && (remind.getStatus() == null || remind.getStatus() != RemindStatus.DONE.getCode())) {
                mTvOARemindDate.setTextColor(TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_red));
            } else {
                mTvOARemindDate.setTextColor(TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
            }
        } else {
            mTvOARemindDate.setVisibility(View.GONE);
        }

        String author = remind.getContactName();
        mTvOARemindAuthor.setText(author);

        Byte status = remind.getStatus();
        // Any non-null status other than UNDO shows the done row. Because the date colour tests
        // DONE instead, a status that is neither UNDO nor DONE can show the done row beside a red
        // date.
        if (status != null && status != RemindStatus.UNDO.getCode()) {
            mRlOARemindDone.setVisibility(View.VISIBLE);
        } else {
            mRlOARemindDone.setVisibility(View.GONE);
        }

        // The server's track status seeds the toggle state read by the click listener.
        mRemindSubscribeStatus = remind.getTrackStatus();
        updateSubscribeStatus();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_GET_REMIND_DETAIL:
                // Codes 10000 and 10003 and any unlisted code show the generic error page. Code
                // 10001 shows the deleted page and 10002 the share-cancelled page. The four listed
                // codes return true, while an unlisted code breaks out and returns false.
                switch (errorCode) {
                    case 10000:
                    case 10003:
                        mOARemindProgress.error();
                        return true;

                    case 10001://日程已删除
                        mOARemindProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "此日程已被删除", null);
                        return true;

                    case 10002://该日程的共享已被取消
                        mOARemindProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "此日程已取消共享", null);
                        return true;

                    default:
                        mOARemindProgress.error();
                        break;
                }
                break;

            case REQUEST_SUBSCRIBE_REMIND:
                // A failed add or remove only shows a toast; the subscribe status and the labels
                // are left as they were.
                ToastManager.show(this, "添加失败");
                break;

            case REQUEST_UNSUBSCIBE_SHARE_REMIND:
                ToastManager.show(this, "移除失败");
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled. For the detail request it only detaches the callback, leaving the
        // page in its loading state.
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_SUBSCRIBE_REMIND:
                        ToastManager.show(this, "添加失败");
                        break;

                    case REQUEST_UNSUBSCIBE_SHARE_REMIND:
                        ToastManager.show(this, "移除失败");
                        break;
                }

                break;
        }
    }

    /**
     * These three Progress callbacks are empty, so nothing follows the empty, blocked or error
     * states.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {

    }
}
