/*
 * Shows the detail screen of a private conversation with one user. It lets the user clear the
 * session's local records and switch "no disturb" on or off. On creation it fetches the mute
 * setting from the server and sets the switch to match. A tap on the switch sends the new state,
 * and a failed or quit update resets the switch to the last confirmed value. Every confirmed state
 * is cached through saveAssistInfo, and after an update it is also copied into the session's
 * message snapshot.
 */
package com.taltevo.android.message.conversation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.rest.user.GetUserNotificationSettingRequest;
import com.taltevo.android.rest.user.UpdateUserNotificationSettingRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.user.GetUserNotificationSettingCommand;
import com.taltevo.rest.user.GetUserNotificationSettingRestResponse;
import com.taltevo.rest.user.UpdateUserNotificationSettingCommand;
import com.taltevo.rest.user.UpdateUserNotificationSettingRestResponse;
import com.taltevo.rest.user.UserMuteNotificationFlag;
import com.taltevo.rest.user.UserNotificationSettingDTO;

import java.util.ArrayList;
import java.util.List;

public class PrivateConversationDetailActivity extends BaseFragmentActivity implements RestCallback {
    private SwitchCompat mSwitchNoDisturb;

    private BottomDialog mBottomDialog;

    /**
     * Both requests report to the same callbacks below, so these ids tell a fetch apart from an
     * update.
     */
    private final int REST_GET_NOTIFICATION_SETTING = 1;
    private final int REST_UPDATE_NOTIFICATION_SETTING = 2;

    private String mSessionIdentifier;
    private Long mTargetId;
    /**
     * The last mute state confirmed by the server, used to roll the switch back when an update
     * does not succeed.
     */
    private boolean mIsNotificationMute = false;

    /**
     * targetId identifies the user whose notification setting this screen reads and changes.
     * sessionIdentifier identifies the local conversation to clear and to mark as muted.
     */
    public static void actionActivity(Activity activity, String sessionIdentifier, Long targetId) {
        Intent intent = new Intent();
        intent.setClass(activity, PrivateConversationDetailActivity.class);
        intent.putExtra("sessionIdentifier", sessionIdentifier);
        intent.putExtra("targetId", targetId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_conversation_detail);
        // Arguments are parsed before the fetch because getNotificationSetting sends mTargetId.
        parseArgument();
        initViews();
        initListeners();
        getNotificationSetting();
    }

    private void parseArgument() {
        mSessionIdentifier = getIntent().getStringExtra("sessionIdentifier");
        // A missing targetId reads as 0.
        mTargetId = getIntent().getLongExtra("targetId", 0L);
    }

    private void initViews() {
        mSwitchNoDisturb = (SwitchCompat) findViewById(R.id.switch_no_disturb);
    }

    private void initListeners() {
        findViewById(R.id.layout_clear_conversation).setOnClickListener(mMildClickListener);
        // The switch toggles itself before its click listener runs, so updateNotificationSetting
        // sends the new checked state.
        findViewById(R.id.switch_no_disturb).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_clear_conversation:
                    handleClearConversation();
                    break;
                case R.id.switch_no_disturb:
                    updateNotificationSetting();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The dialog is built on the first tap and reused afterwards, so the listener inside it always
     * sees the current mSessionIdentifier.
     */
    private void handleClearConversation() {
        if (null == mBottomDialog) {
            List<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
            items.add(new BottomDialogItem(0, R.string.conversation_clear_records, 1));
            mBottomDialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // Only the item with id 0 exists; picking it clears the session's records
                    // through the user message app.
                    if(0 == item.id){
                        TaltevoApp.getUserMessageApp().clearConversation(mSessionIdentifier);
                    }
                }
            });
        }
        mBottomDialog.show();
    }

    private void getNotificationSetting() {
        GetUserNotificationSettingCommand command = new GetUserNotificationSettingCommand();
        command.setTargetId(mTargetId);
        // Every request on this screen uses the USER target type, so the setting applies to the
        // other user in this private conversation.
        command.setTargetType(EntityType.USER.getCode());

        GetUserNotificationSettingRequest request = new GetUserNotificationSettingRequest(this, command);
        request.setRestCallback(this);
        request.setId(REST_GET_NOTIFICATION_SETTING);
        this.executeRequest(request.call());
    }

    private void updateNotificationSetting() {
        UpdateUserNotificationSettingCommand command = new UpdateUserNotificationSettingCommand();
        // A checked switch maps to MUTE and an unchecked one to NONE.
        command.setMuteFlag(mSwitchNoDisturb.isChecked() ? UserMuteNotificationFlag.MUTE.getCode() : UserMuteNotificationFlag.NONE.getCode());
        command.setTargetId(mTargetId);
        command.setTargetType(EntityType.USER.getCode());

        UpdateUserNotificationSettingRequest request = new UpdateUserNotificationSettingRequest(this, command);
        request.setRestCallback(this);
        request.setId(REST_UPDATE_NOTIFICATION_SETTING);
        this.executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        switch (request.getId()) {
            case REST_GET_NOTIFICATION_SETTING : {
                // Only the fetch sets the switch. A response without a DTO or mute flag leaves the
                // switch, the field and the cache unchanged.
                UserNotificationSettingDTO configDto = ((GetUserNotificationSettingRestResponse)response).getResponse();
                if (null != configDto && null != configDto.getMuteFlag()) {
                    mIsNotificationMute = (configDto.getMuteFlag().byteValue() == UserMuteNotificationFlag.MUTE.getCode() ? true : false);
                    mSwitchNoDisturb.setChecked(mIsNotificationMute);
                    saveAssistInfo();
                }
            }
            break;
            case REST_UPDATE_NOTIFICATION_SETTING: {
                // After an update the switch already shows the requested state, so only the field,
                // the cache and the snapshot are refreshed from the server's answer.
                UserNotificationSettingDTO configDto = ((UpdateUserNotificationSettingRestResponse)response).getResponse();
                if (null != configDto && null != configDto.getMuteFlag()) {
                    mIsNotificationMute = (configDto.getMuteFlag().byteValue() == UserMuteNotificationFlag.MUTE.getCode() ? true : false);
                    saveAssistInfo();

                    //处理消息列表的 免打扰状态
                    MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(this, mSessionIdentifier);
                    // The snapshot is written back only if one exists for this session, so the
                    // conversation list shows the new mute state.
                    if (snapshot != null) {
                        snapshot.isMute = mIsNotificationMute;
                        ConversationUtils.updateSnapshots(PrivateConversationDetailActivity.this, snapshot);
                    }
                }
            }
            break;
            default:
                break;
        }
        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgress();
        switch (request.getId()) {
        case REST_UPDATE_NOTIFICATION_SETTING:
            mSwitchNoDisturb.setChecked(mIsNotificationMute);
            break;
        default:
            break;
    }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    switch (state) {
        case RUNNING:
            switch (request.getId()) {
                case REST_UPDATE_NOTIFICATION_SETTING:
                    showProgress();
                    break;
                default:
                    break;
            }
            break;
        case QUIT:
            hideProgress();
            switch (request.getId()) {
                case REST_UPDATE_NOTIFICATION_SETTING:
                    mSwitchNoDisturb.setChecked(mIsNotificationMute);
                    break;
                default:
                    break;
            }
            break;
        default:
            break;
    }
    }


    /**
     * Caches the mute state under a key built from the target, for example targetId 42 gives
     * "user/message/mute/42". The value is "1" when muted and "0" otherwise, stored with the
     * session identifier.
     */
    private void saveAssistInfo(){
        //缓存免打扰
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = mSessionIdentifier;
        assistInfo.tagKey = "user/message/mute/" + mTargetId;
        assistInfo.tagValue = mIsNotificationMute ? "1" : "0";
        TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(assistInfo);
    }
}
