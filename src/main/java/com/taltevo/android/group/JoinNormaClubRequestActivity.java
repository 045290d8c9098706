/*
 * Collects a reason and sends a request to join a club, then on success announces it with a
 * RefreshClubEvent and closes. Subclasses change the club type and the text sent by overriding
 * getClubType and getRequestText, which onCreate, submit and onRestComplete all call. One override
 * therefore changes the title, the company field, the request and the event type together.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请加入需要审核的俱乐部：填写申请理由后提交，等待管理员审核。
 */
public class JoinNormaClubRequestActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_GROUP_ID = "key_group_id";

    protected Long mGroupId;
    protected EditText mEtReason;

    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, JoinNormaClubRequestActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_club_request);
        mGroupId = (Long) getIntent().getSerializableExtra(KEY_GROUP_ID);
        setTitle("申请加入" + ClubHelper.getTitle(getClubType()));
        mEtReason = (EditText) findViewById(R.id.et_reason);
        // The company field is shown only for guild clubs; this class never reads it, only
        // JoinGuildClubRequestActivity does.
        findViewById(R.id.et_company).setVisibility(getClubType() == ClubType.GUILD ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.btn_submit)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    protected ClubType getClubType() {
        return ClubType.NORMAL;
    }

    protected String getRequestText() {
        return mEtReason.getText().toString().trim();
    }

    private void submit() {
        // An empty result from getRequestText stops the submit with a toast before any request is
        // made.
        String requestText = getRequestText();
        if (TextUtils.isEmpty(requestText)) {
            ToastManager.show(this, "请填写申请理由");
            return;
        }
        hideSoftInputFromWindow();
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(mGroupId);
        cmd.setRequestText(requestText);
        // No request id is set, as this screen sends only one kind of request.
        RequestToJoinRequest request = new RequestToJoinRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any successful response counts as a submitted request: the user is told to wait for
        // audit, screens of the same club type are told to refresh, and the screen closes.
        ToastManager.show(this, "申请已提交，请等待审核");
        EventBus.getDefault().post(new RefreshClubEvent(getClubType()));
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false for every error without handling it here, and the screen stays open.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT and DONE both hide progress, so a cancelled request also ends it.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }
}
