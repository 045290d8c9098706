/*
 * Shows a scannable QR code for either a group chat or a family address, chosen by the type extra,
 * and lets the user save it to the gallery from the toolbar menu. onCreate reads the JSON extra,
 * finds the views, binds them and attaches listeners, in that order, because binding needs both
 * the parsed fields and the found views. The family path builds its link on the device and encodes
 * it at once. The group path looks up a cached QRCodeDTO and, on a miss, asks the server for one
 * and finishes in onRestComplete. In every case showQrCode encodes the final string into
 * mQrCodeBitmap, which performSave later writes out.
 */
package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.qrcode.NewQRCodeRequest;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.user.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;
import com.taltevo.utils.Action2Router;

public class GroupChatQrCodeActivity extends BaseFragmentActivity implements Toolbar.OnMenuItemClickListener, RestCallback {

    /**
     * Id set on the QR request so onRestComplete can recognize its response; it is the only
     * request id this class uses.
     */
    private static final int REST_ID_NEW_QR_CODE = 1;
    /**
     * Values for the type extra; TYPE_CHAT is also the default when the extra is absent.
     */
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_JOIN_FAMILY = 1;

    private CircleImageView mIvGroupChatAvatar;
    private TextView mTvGroupChatName;
    private ImageView mIvQrCode;
    private TextView mHintTv;
    private TextView mTvMemberCount;
    private Toolbar mToolbar;

    /**
     * Last encoded QR image; it stays null until showQrCode encodes a non-null string, and saving
     * reads it.
     */
    private Bitmap mQrCodeBitmap;
    private String mTitle;

    /**
     * Cached QR data for the group; null after the lookup means the server request was sent
     * instead.
     */
    private QRCodeDTO mQrCodeDTO;
    private GroupDTO mGroupDTO;

    /**
     * Raw JSON from the launching intent, parsed as GroupDTO for TYPE_CHAT or as AddressModel for
     * TYPE_JOIN_FAMILY.
     */
    private String mDataJson;

    /**
     * Its JSON serves both as the cache lookup key and as the action data sent when a new code is
     * requested.
     */
    private GroupDetailActionData mGroupDetailActionData;

    private static final String KEY_TYPE = "type";
    private int mType;

    /**
     * Opens in chat mode, since parseArgument falls back to TYPE_CHAT when no type extra is
     * present.
     */
    public static void actionActivity(Context context, String groupJson) {
        Bundle b = new Bundle();
        b.putString("groupJson", groupJson);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatQrCodeActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * The type decides which model groupJson is parsed as, so a family type must come with address
     * JSON and a chat type with group JSON.
     */
    public static void actionActivity(Context context, String groupJson, int type) {
        Bundle b = new Bundle();
        b.putString("groupJson", groupJson);
        b.putInt(KEY_TYPE, type);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatQrCodeActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupchat_qrcode);
        parseArgument();
        initViews();
        initBindView();
        initListeners();
    }

    /**
     * Only the save item is handled; other items are reported as not consumed by returning false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.menu_qrcode_preview_save:
                performSave();
                break;

            default:
                handled = false;
                break;
        }

        return handled;
    }

    private void parseArgument() {
        mDataJson = getIntent().getStringExtra("groupJson");
        mType = getIntent().getIntExtra(KEY_TYPE, TYPE_CHAT);
    }

    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_qrcode_preview);
        // The shared menu also has a share item, which is hidden so that only saving is offered.
        mToolbar.getMenu().findItem(R.id.menu_qrcode_preview_share).setVisible(false);
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(mToolbar.getContext()));

        mIvGroupChatAvatar = (CircleImageView) findViewById(R.id.iv_groupchat_avatar);
        mIvGroupChatAvatar.setConfig(new NetworkImageView.Config(1));

        mTvGroupChatName = (TextView) findViewById(R.id.tv_groupchat_name);
        mTvMemberCount = (TextView) findViewById(R.id.tv_member_count);

        mIvQrCode = (ImageView) findViewById(R.id.iv_qrcode);

        mHintTv = (TextView) findViewById(R.id.txt_hint);
    }

    private void initBindView() {

        if (mType == TYPE_JOIN_FAMILY) {

            mToolbar.setTitle("公寓二维码");
            mIvGroupChatAvatar.setImageResource(R.drawable.address_list_apartment_icon);
            mHintTv.setText("扫一扫加入公寓");

            // With no JSON the title, icon and hint are still set, but the name, member count and
            // QR code stay empty.
            if (mDataJson != null) {

                AddressModel addressModel = GsonHelper.fromJson(mDataJson, AddressModel.class);

                mTvGroupChatName.setText(addressModel.getName());
                mTvMemberCount.setText(addressModel.getMemberCount() + "人");

                // The family code encodes an app route carrying the family id and the current
                // user's id as inviter, so this path makes no server call.
                Action2Router.Route route = new Action2Router.Route("zl://family/d");
                route.withParam("familyId", addressModel.getId());
                route.withParam("inviterId", LocalPreferences.getUid(this));

                showQrCode(route.build());
            }

        } else {

            mToolbar.setTitle(R.string.ng_qrcode);
            mIvGroupChatAvatar.setImageResource(R.drawable.message_group_avatar_icon);
            mHintTv.setText("扫一扫加入群");


            if (mDataJson != null) {
                mGroupDTO = GsonHelper.fromJson(mDataJson, GroupDTO.class);

                RequestManager.applyPortrait(mIvGroupChatAvatar, GroupChatUtils.getGroupChatDefaultAvatarResId(mGroupDTO), mGroupDTO.getAvatarUrl());

                // Missing or unknown flag codes fall back to NO_EMPTY, so the real name is shown
                // unless the server marks it as empty, in which case the alias is shown.
                GroupNameEmptyFlag groupNameEmptyFlag = GroupNameEmptyFlag.fromCode(mGroupDTO.getIsNameEmptyBefore());
                if (null == groupNameEmptyFlag) {
                    groupNameEmptyFlag = GroupNameEmptyFlag.NO_EMPTY;
                }
                switch (groupNameEmptyFlag) {
                    case EMPTY:
                        mTvGroupChatName.setText(mGroupDTO.getAlias());
                        break;
                    default:
                        mTvGroupChatName.setText(mGroupDTO.getName());
                        break;
                }
                // A null member count is displayed as "0人".
                mTvMemberCount.setText((mGroupDTO.getMemberCount() == null ? 0 : mGroupDTO.getMemberCount()) + "人");

                // 先从缓存取二维码数据,取不到才请求接口
                mGroupDetailActionData = new GroupDetailActionData();
                // Every field here goes into the cache key, so a change in group id, private flag,
                // current user or scan join URL misses the cache.
                mGroupDetailActionData.setGroupId(mGroupDTO.getId());
                mGroupDetailActionData.setPrivateFlag(mGroupDTO.getPrivateFlag());
                mGroupDetailActionData.setInviterId(LocalPreferences.getUid(TaltevoApp.getContext()));
                mGroupDetailActionData.setScanJoinUrl(mGroupDTO.getScanJoinUrl());

                mQrCodeDTO = QrCodeCache.getQrcodeDto(this, ActionType.ROUTER, GsonHelper.toJson(mGroupDetailActionData));
                if (null == mQrCodeDTO) {
                    // Clears any earlier image while the request is in flight.
                    mIvQrCode.setImageBitmap(null);
                    newQRCode(mGroupDTO.getAvatarUrl(), mGroupDTO.getName());
                } else {
                    // The scanned string is the download URL plus namespaceId and qrid parameters:
                    // a base "D" becomes "D?namespaceId=999918&qrid=Q", while "D?a=1" is joined
                    // with "&". When the group has no download URL, no code is shown.
                    if (mGroupDTO.getScanDownloadUrl() != null) {
                        String url = new StringBuilder(mGroupDTO.getScanDownloadUrl())
                                .append(mGroupDTO.getScanDownloadUrl().contains("?") ? "&" : "?")
                                .append("namespaceId=")
                                .append(999918)
                                .append("&qrid=")
                                .append(mQrCodeDTO.getQrid())
                                .toString();
                        showQrCode(url);
                    }
                }

            }
        }
    }

    private void initListeners() {

        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Skipping when finishing keeps a reply that arrives after finish() from encoding into a
     * closing screen; a null url leaves the current image unchanged.
     */
    private void showQrCode(String url) {
        if (isFinishing())
            return;

        if (url != null) {
            mQrCodeBitmap = Encoder.createQRCodeBitmap(this, url, false, false);
            mIvQrCode.setImageBitmap(mQrCodeBitmap);
        }
    }

    /**
     * Success is judged only by insertImage returning a non-null result.
     */
    private void performSave() {
        String insertImage = saveToGallery();
        if (null != insertImage) {
            ToastManager.showToastShort(this, "已保存");
        } else {
            ToastManager.showToastShort(this, R.string.qrcode_save_error);
        }
    }

    /**
     * Accepts names of 2 to 255 characters. The first and last characters may not be whitespace or
     * any of \ / : * ? " < > |, and the last may not be a dot either. Characters in between follow
     * the same rule but may also be plain spaces. "my code" passes; "a", "code." and " code" fail.
     */
    public static boolean isValidFileName(String fileName) {
        if (fileName == null || fileName.length() > 255)
            return false;
        else
            return fileName.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$");
    }

    /**
     * When mTitle is not a valid name, the current time in milliseconds is used, and ".jpg" is
     * appended either way; for example 12345 gives "12345.jpg".
     */
    private String saveToGallery() {
        String saveName = mTitle;
        if (!isValidFileName(saveName))
            saveName = "" + System.currentTimeMillis();
        saveName += ".jpg";

        String insertImage = ImageUtils.insertImage(getContentResolver(), mQrCodeBitmap, saveName, null);

        return insertImage;
    }

    /**
     * Asks the server for a group-details QR code. Logo and description are set only when they are
     * non-empty, and the action data is the JSON of mGroupDetailActionData, or "" when that is
     * null. The reply arrives in onRestComplete under REST_ID_NEW_QR_CODE.
     */
    private void newQRCode(String logoUri, String description) {
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        if (!TextUtils.isEmpty(logoUri)) {
            cmd.setLogoUri(logoUri);
        }
        if (!TextUtils.isEmpty(description)) {
            cmd.setDescription(description);
        }
        cmd.setActionType(ActionType.GROUP_DETAILS.getCode());
        cmd.setActionData(mGroupDetailActionData == null ? "" : GsonHelper.toJson(mGroupDetailActionData));

        NewQRCodeRequest request = new NewQRCodeRequest(this, cmd);
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Same request with a caller-chosen action type and data; empty action data is left unset
     * rather than sent as "".
     */
    private void newQRCode(String logoUri, String description, byte actionType, String actionData) {
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        if (!TextUtils.isEmpty(logoUri))
            cmd.setLogoUri(logoUri);
        if (!TextUtils.isEmpty(description))
            cmd.setDescription(description);
        cmd.setActionType(actionType);
        if (!TextUtils.isEmpty(actionData))
            cmd.setActionData(actionData);

        NewQRCodeRequest request = new NewQRCodeRequest(this, cmd);
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Both modes read only the returned QRCodeDTO. Family mode encodes its url directly, and chat
     * mode joins its qrid to the group's download URL the same way as the cached path. A null
     * response body shows nothing.
     */
    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {

        switch (restRequestBase.getId()) {
            case REST_ID_NEW_QR_CODE:
                NewQRCodeRestResponse res = (NewQRCodeRestResponse) restResponseBase;
                QRCodeDTO response = res.getResponse();
                if (null != response) {
                    if (mType == TYPE_JOIN_FAMILY) {
                        showQrCode(response.getUrl());
                    } else {
                        try {

                            String url = new StringBuilder(mGroupDTO.getScanDownloadUrl()).
                                    append(mGroupDTO.getScanDownloadUrl().contains("?") ? "&" : "?").
                                    append("namespaceId=").
                                    append(999918).
                                    append("&qrid=").
                                    append(response.getQrid()).toString();

                            showQrCode(url);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState) {
            default:
                break;
        }
    }
}
