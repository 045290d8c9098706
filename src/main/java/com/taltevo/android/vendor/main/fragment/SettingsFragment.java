/*
 * Builds the main settings screen, whose rows open account, notification and storage settings, run
 * an update check, open feedback and about pages, share the app, and log out. Update checks go
 * through VersionCheckerService and come back as AppVersionCheckerEvent on the EventBus, matched
 * against this fragment's own checker id. Sharing first fetches the app's download info with
 * GetAppInfoRequest, with the fragment as RestCallback; the response fills appUrlDTO, and only
 * then is the share grid built. Logging out asks for confirmation in a bottom dialog, sends a
 * logoff request and tears down the local session without waiting for a reply.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.version.VersionUpdateHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.activity.FeedbackActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.rest.user.GetAppInfoRequest;
import com.taltevo.android.rest.user.LogonOffRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;
import com.taltevo.android.services.VersionCheckerService;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.AboutUsActivity;
import com.taltevo.android.vendor.main.fragment.rest.UpdateShakeOpenDoorRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.appurl.AppUrlDTO;
import com.taltevo.rest.appurl.GetAppInfoCommand;
import com.taltevo.rest.appurl.GetAppInfoRestResponse;
import com.taltevo.rest.thirdpart_app.OSType;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment implements RestCallback {
    /**
     * Confirmation dialog for exit, built on first use in handleExit and reused on later taps.
     */
    private BottomDialog mBottomDialog;
    private TextView mVersion;
    /**
     * Latest shake-to-open request, kept so that a newer call to uploadShakeStatus can cancel it.
     */
    private UpdateShakeOpenDoorRequest request;
    /**
     * Local item id for the copy-link cell in the share grid; onClick switches on this value
     * alongside the share targets, so it must differ from the ids those targets use.
     */
    private static final int ID_COPY_LINK = 0x99;

    /**
     * Launch form without a display name; onActivityCreated then falls back to the settings string
     * resource for the title.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsFragment.class.getName());
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String displayName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsFragment.class.getName());
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    /**
     * Identifies update checks started by this fragment; updateApp ignores events whose checkerId
     * differs, so checks started elsewhere do not open a dialog here.
     */
    private VersionCheckerService.VersionCheckerIdentifier mVersionCheckerIdentifier = new VersionCheckerService.VersionCheckerIdentifier();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null or empty mActionBarTitle falls back to the settings string resource; otherwise
        // the given title is kept.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.left_setting);
        } else {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        initViews(view);
        // Guards against registering the same instance twice, which EventBus rejects; the matching
        // unregister is in onDestroyView, so each new view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because updateApp may show a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppVersionCheckerEvent(AppVersionCheckerEvent event) {
        updateApp(event);
    }


    private void initViews(View view) {
        MildClickListener mildClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_account_settings:
                        SettingsAccountFragment.actionActivity(getActivity());
                        break;
                    case R.id.layout_notice_settings:
                        SettingsNoticeFragment.actionActivity(getActivity());
                        break;
                    case R.id.layout_storage:
                        FragmentLaunch.launch(getActivity(), AppStorageFragment.class.getName());
                        break;
                    case R.id.layout_check_update:
                        requestVersionCode();
                        break;
                    case R.id.layout_feedback:
                        FeedbackActivity.actionActivity(getActivity(), ForumHelper.getFeedbackForumId());
                        break;
                    case R.id.layout_about_us:
                        AboutUsActivity.action(getActivity());
                        break;
                    case R.id.layout_app_share:
                        getAppUrlInfoReq();
                        break;
                    case R.id.tv_exit:
                        // The exit button is hidden when logged out, but login state is checked
                        // again on tap because it may have changed after the view was built.
                        if (LocalPreferences.isLoggedIn(getActivity())) {
                            handleExit();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.layout_account_settings).setOnClickListener(mildClickListener);
        view.findViewById(R.id.layout_notice_settings).setOnClickListener(mildClickListener);
        view.findViewById(R.id.layout_storage).setOnClickListener(mildClickListener);
        view.findViewById(R.id.layout_check_update).setOnClickListener(mildClickListener);
        view.findViewById(R.id.layout_feedback).setOnClickListener(mildClickListener);
        view.findViewById(R.id.layout_about_us).setOnClickListener(mildClickListener);
        view.findViewById(R.id.layout_app_share).setOnClickListener(mildClickListener);
        view.findViewById(R.id.tv_exit).setOnClickListener(mildClickListener);
        // Login state is read once here; the button's visibility does not change if the state
        // changes while this view lives.
        view.findViewById(R.id.tv_exit).setVisibility(LocalPreferences.isLoggedIn(getContext())?View.VISIBLE:View.GONE);

        mVersion = (TextView) view.findViewById(R.id.text_version);
        // Shows the installed version name through the app_version format string.
        mVersion.setText(getString(R.string.app_version, StaticUtils.getVersionName()));
    }

    private void handleExit() {
        if (mBottomDialog == null) {
            List<BottomDialogItem> dataList = new ArrayList<>();
            // A single item with id 0; the listener below acts only on that id.
            dataList.add(new BottomDialogItem(0, R.string.others_main_exit, 1));
            mBottomDialog = new BottomDialog(getActivity(), dataList, new BottomDialog.OnBottomDialogClickListener() {

                @Override
                public void onClick(BottomDialogItem item) {
                    if (item.id == 0) {
                        logonOffRequest();
                    }
                }
            });
            mBottomDialog.setMessage(R.string.others_activity_exit_msg);
        }
        mBottomDialog.show();
    }

    /**
     * The logoff request is queued and the local exit runs at once, so the outcome of the request
     * has no effect on the logout.
     */
    private void logonOffRequest() {
        executeRequest(new LogonOffRequest(getActivity()).call());
        doExit();
    }

    private void requestVersionCode() {
        // The result is not returned here; it arrives later as an AppVersionCheckerEvent handled
        // by onAppVersionCheckerEvent.
        VersionCheckerService.start(getActivity(), mVersionCheckerIdentifier, false);
    }

    private void doExit() {
        // Clears local state in this order: pending notifications, stored login, session id, the
        // message client connection; then it opens the logon screen and closes this activity.
        NotificationUtils.cancelNotification(getActivity(), 1);
        PushNotification.getInstance(getContext()).cancelNotification();
        LocalPreferences.offLine(getActivity());
        StaticUtils.setSessionId("");
        // Only a BaseFragmentActivity host has the disconnect-on-pause switch; it is turned off
        // before the explicit disconnect below.
        if (getActivity() != null && getActivity() instanceof BaseFragmentActivity) {
            BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
            activity.setDisconnectMessageClientOnPause(false);
        }
        TaltevoApp.getClientController().disconnect(true);
        LogonActivity.actionActivity(getActivity());
        getActivity().finish();
    }

    /**
     * True while a shake-to-open update is in flight; both the completion and error callbacks
     * reset it.
     */
    private boolean isRequesting = false;
    private void uploadShakeStatus(byte enable) {
        // A pending request is cancelled before a new one is sent, so only the latest enable value
        // stays in flight.
        if (isRequesting && request != null) {
            request.cancel();
        }
        isRequesting = true;
        UpdateShakeOpenDoorCommand cmd = new UpdateShakeOpenDoorCommand();
        cmd.setShakeOpenDoor(enable);
        request = new UpdateShakeOpenDoorRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                isRequesting = false;
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                isRequesting = false;
                return false;
            }
        });
        executeRequest(request.call());
    }

    private void updateApp(AppVersionCheckerEvent event) {
        // Drops null events, events that arrive while the activity is finishing, and events from
        // checks started under another identifier.
        if (event != null && !isFinishing() && event.checkerId == mVersionCheckerIdentifier.getId()) {
            VersionUpdateHelper.showUpdateDialog(getActivity(), event);
        }
    }


    private void getAppUrlInfoReq() {
        // Without AUTH access nothing is sent and no dialog appears.
        if (AccessController.verify(getActivity(), Access.AUTH)) {
            GetAppInfoCommand command = new GetAppInfoCommand();
            // Fixed namespace id for the app-info lookup, sent together with the Android OS type
            // code.
            command.setNamespaceId(999918);
            command.setOsType(OSType.Android.getCode());
            GetAppInfoRequest getAppInfoRequest = new GetAppInfoRequest(getContext(), command);
            getAppInfoRequest.setRestCallback(this);
            executeRequest(getAppInfoRequest.call());
        }
    }

    /**
     * Download info from the last GetAppInfo response; the share grid's click handler does nothing
     * while it is null.
     */
    private AppUrlDTO appUrlDTO;
    private void initAppSharedDialog() {
        final ShareHelper shareHelper = new ShareHelper();
        List<Column> columns = new ArrayList<>();
        Column column = new Column();
        List<Item> items = new ArrayList<>();
        // ShareHelper's own share targets come first, then the copy-link cell; the grid has one
        // column.
        items.addAll(shareHelper.shareItems(false, false));
        items.add(new Item(ID_COPY_LINK, R.drawable.selector_action_copy, R.string.dialog_copy_link));
        column.setItems(items);
        columns.add(column);
        BottomGridDialog dialog = new BottomGridDialog(getContext(), columns, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Access is checked again on each tap, because the dialog may still be open after
                // the login state changes.
                if (AccessController.verify(getActivity(), Access.AUTH) && appUrlDTO != null) {
                    // Falls back to the flavour app name when the server sends an empty or null
                    // name.
                    String appName = TextUtils.isEmpty(appUrlDTO.getName()) ? getString(R.string.flavor_app_name) : appUrlDTO.getName();
                    switch (pos) {
                        // For pos 256 the server description becomes the share title with no
                        // content; when the description is empty, a fixed download prompt followed
                        // by the app name is used instead.
                        case 256:
                            String title;
                            if (TextUtils.isEmpty(appUrlDTO.getDescription())) {
                                title = "立即下载" + appName;
                            } else {
                                title = appUrlDTO.getDescription();
                            }
                            shareHelper.share(getContext(), pos, 0, null, title,null, appUrlDTO.getLinkUrl(), appUrlDTO.getLogoUrl(), true);
                            break;
                        // For pos 512 the app name is the title and the description, with the same
                        // fallback, is the content.
                        case 512:
                            String content;
                            if (TextUtils.isEmpty(appUrlDTO.getDescription())) {
                                content = "立即下载" + appName;
                            } else {
                                content = appUrlDTO.getDescription();
                            }
                            shareHelper.share(getContext(), pos, 0, null, appName, content, appUrlDTO.getLinkUrl(), appUrlDTO.getLogoUrl(), true);
                            break;
                        case ID_COPY_LINK:
                            // Puts the download link on the clipboard as plain text and confirms
                            // with a short toast.
                            ClipboardManager cm = (ClipboardManager) getActivity()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("Label", appUrlDTO.getLinkUrl());
                            cm.setPrimaryClip(cd);
                            ToastManager.showToastShort(getContext(), "复制成功");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on GetAppInfoRequest being the only request that uses this fragment as
        // its callback; each success rebuilds and shows a new share dialog.
        GetAppInfoRestResponse restResponse = (GetAppInfoRestResponse) response;
        appUrlDTO = restResponse.getResponse();
        initAppSharedDialog();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Shows progress while a request runs and hides it on DONE or QUIT; other states leave the
        // indicator as it is.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors get no handling here beyond returning false to the request framework.
        return false;
    }
}
