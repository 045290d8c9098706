/*
 * Shows one cached address entry, picked by the id in the launching Intent, and fills in its name,
 * site name, address and verification status from the JSON kept in the address cache, while asking
 * the server for its member list. onCreate builds the views, reads the id, registers for
 * address-cache changes, loads from the cache and then sends the member-list request. Each later
 * cache change repeats that load and request until the user has left. The leave and member-list
 * requests share one onRestComplete and are told apart by their request ids. isSuc decides whether
 * the options menu appears, and isLeaveSuc shuts off navigation, reloads and repeat leaving once a
 * leave call succeeds, after which a snackbar shows and its dismissal closes the screen.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.group.GroupChatQrCodeActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.family.LeaveFamilyRequest;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.LeaveFamilyCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FamilyAddressDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, RestCallback {

    private static final String TAG = FamilyAddressDetailActivity.class.getSimpleName();
    /**
     * The shared RestCallback methods switch on these ids to tell the leave response from the
     * member-list response, so the two values must differ.
     */
    private static final int REST_ID_LEAVE = 1;
    private static final int REST_ID_MEMBER_LIST = 2;
    private static final String KEY_ID = "key_id";

    private FrameLayout container;
    private LinearLayout content;
    private TextView tvName;
    private TextView tvFamilyName;
    private TextView tvAddress;
    private LinearLayout layoutFamilyMember;
    /**
     * avatars and avatarIds are parallel arrays: initView fills avatars[i] from avatarIds[i], so
     * both must keep the same length, which is also the number of member previews shown.
     */
    private CircleImageView[] avatars = new CircleImageView[3];
    private int[] avatarIds = new int[]{R.id.avatar_member_0, R.id.avatar_member_1, R.id.avatar_member_2};
    private TextView tvMemberCount;
    private ImageView icStatus;
    private View layoutQrCode;

    private ChangeNotifier changeNotifier;

    private UiSceneView uiSceneView;
    private long id;
    private AddressModel addressModel;
    private AddressUserDTO addressUserDTO;
    /**
     * Starts as an empty list so updateUI can test it without a null check when the DTO carries no
     * site list.
     */
    private List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();
    /**
     * Set when the leave request completes and never cleared, so from then on member navigation,
     * cache reloads and a second leave are all skipped.
     */
    private boolean isLeaveSuc;
    /**
     * True only after both the cache lookup and the JSON parse succeeded; onCreateOptionsMenu
     * reads it to decide whether to inflate the menu.
     */
    private boolean isSuc;

    /**
     * The id is stored under KEY_ID, which parseData reads back.
     */
    public static void actionActivity(Context context, long id) {
        Intent intent = new Intent(context, FamilyAddressDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_address_detail);
        // Order matters: views must exist before loadCache and setListener touch them, and
        // parseData must set id before loadCache and listMembers use it.
        initView();
        parseData();
        setListener();
        loadCache();
        listMembers();
    }

    private void initView() {
        container = (FrameLayout) findViewById(R.id.container);
        content = (LinearLayout) findViewById(R.id.content);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFamilyName = (TextView) findViewById(R.id.tv_family_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        layoutFamilyMember = (LinearLayout) findViewById(R.id.layout_family_member);
        for (int i = 0; i < avatarIds.length; i++) {
            avatars[i] = (CircleImageView) findViewById(avatarIds[i]);
            avatars[i].setInset(StaticUtils.dpToPixel(2));
        }
        tvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        icStatus = (ImageView) findViewById(R.id.ic_status);
        layoutQrCode = findViewById(R.id.layout_qrcode);

        // The scene view wraps content inside container and stays in LOADING until loadCache
        // switches it to success or failure.
        uiSceneView = new UiSceneView(this, content);
        uiSceneView.attachTo(container);
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
    }

    private void parseData() {
        // A missing extra yields 0, which is passed unchanged to the cache lookup and the
        // member-list request.
        id = getIntent().getLongExtra(KEY_ID, 0);
    }

    private void loadCache() {
        addressModel = AddressCache.getAddressById(this, id);
        if (addressModel == null) {
            isSuc = false;
            ELog.e(TAG, "AddressModel is null");
            uiSceneView.setFailedMsg("AddressModel is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        if (addressUserDTO == null) {
            isSuc = false;
            ELog.e(TAG, "AddressUserDto is null");
            uiSceneView.setFailedMsg("AddressUserDto is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        if(addressUserDTO.getAddressSiteDtos() != null) {
            addressSiteDTOs = addressUserDTO.getAddressSiteDtos();
        }
        isSuc = true;
        // Makes the framework call onCreateOptionsMenu again, so the menu now appears because
        // isSuc has just become true.
        invalidateOptionsMenu();
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        // Only reached once addressUserDTO is known to be non-null, which updateUI relies on.
        updateUI();
    }

    private void updateUI() {
        // With no user name the name row is hidden and the site name takes the larger bold style;
        // otherwise both rows show and the site name uses the plain large style.
        if(TextUtils.isEmpty(addressUserDTO.getName())) {
            tvName.setVisibility(View.GONE);
            tvFamilyName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_XL_Bold);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(addressUserDTO.getName());
            tvFamilyName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_Large);
        }
        icStatus.setVisibility(View.VISIBLE);
        layoutQrCode.setVisibility(View.GONE);
        // layoutQrCode is hidden above for every status, and the ACTIVE branch shows it again.
        // Statuses other than ACTIVE and WAITING_FOR_APPROVAL hide the status
        // icon.
        switch (GroupMemberStatus.fromCode(addressUserDTO.getStatus())) {
            case ACTIVE:
                icStatus.setImageResource(R.drawable.address_identification_detail_verified_icon);
                layoutQrCode.setVisibility(View.VISIBLE);
                break;
            case WAITING_FOR_APPROVAL:
                icStatus.setImageResource(R.drawable.address_identification_detail_verifying_icon);
                break;
            default:
                icStatus.setVisibility(View.GONE);
                break;
        }
        // Only the first site is shown; with an empty list the site name and address keep their
        // earlier text.
        if(CollectionUtils.isNotEmpty(addressSiteDTOs)) {
            tvFamilyName.setText(addressSiteDTOs.get(0).getName());
            tvAddress.setText(addressSiteDTOs.get(0).getWholeAddressName());
        }
    }

    private void setListener() {
        // register returns the notifier itself, which is kept so onDestroy can unregister it.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();

        layoutFamilyMember.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Once leaving has succeeded, the member list can no longer be opened.
                if(!isLeaveSuc) {
                    FamilyMemberFragment.actionActivity(FamilyAddressDetailActivity.this, id);
                }
            }
        });

        layoutQrCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The row is made visible only for ACTIVE status in updateUI, which runs after
                // addressModel is set, so the whole cached model is serialized here.
                GroupChatQrCodeActivity.actionActivity(FamilyAddressDetailActivity.this, GsonHelper.toJson(addressModel), 1);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first because this runs again after each invalidateOptionsMenu; the menu stays
        // empty until the cache has loaded.
        menu.clear();

        if(isSuc) {
            getMenuInflater().inflate(R.menu.menu_address_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_exit:
                // Ignored once the leave request has already succeeded.
                if (!isLeaveSuc)
                    leave();

                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (changeNotifier != null) {
            changeNotifier.unregister();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Compares by reference against the same constant that setListener registered.
        if (uri == CacheProvider.CacheUri.ADDRESS) {
            // Reloads both the cached data and the member list, unless the user has already left.
            if (!isLeaveSuc) {
                loadCache();
                listMembers();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LEAVE: {
                // Marked as left before the message shows; ACTIVE status gets the exit-success
                // text and every other status gets the other string.
                isLeaveSuc = true;
                String tips = GroupMemberStatus.fromCode(addressUserDTO.getStatus()) == GroupMemberStatus.ACTIVE
                        ? getString(R.string.address_exit_success) : getString(R.string.meeting_main_tips0);
                Snackbar snackbar = Snackbar.make(container, tips, Snackbar.LENGTH_SHORT)
                        .setCallback(snackbarCallback);
                snackbar.show();
            }
            break;
            case REST_ID_MEMBER_LIST: {
                List<FamilyMemberDTO> members = ((ListOwningFamilyMembersRestResponse) response).getResponse();
                if(CollectionUtils.isNotEmpty(members)) {
                    layoutFamilyMember.setVisibility(View.VISIBLE);
                    tvMemberCount.setText(members.size()+"人");
                    int i = 0;
                    // With 2 members the first loop fills slots 0 and 1 and the second hides slot
                    // 2; with 5 members the first loop stops at 3, the count reads "5人" and the
                    // second loop does nothing.
                    for(; i<members.size() && i< avatars.length; i++) {
                        avatars[i].setVisibility(View.VISIBLE);
                        RequestManager.applyPortrait(avatars[i], R.color.bg_white, R.drawable.user_avatar_icon, members.get(i).getMemberAvatarUrl());
                    }
                    for(; i< avatars.length; i++) {
                        avatars[i].setVisibility(View.GONE);
                    }

                    // Only the in-memory model gets the count; addressModel is null when the cache
                    // lookup failed.
                    if(addressModel != null) {
                        addressModel.setMemberCount(members.size());
                    }
                } else {
                    layoutFamilyMember.setVisibility(View.GONE);
                }
            }
            break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while any request runs and hides on QUIT or DONE, for both request kinds.
        switch (state) {
            case RUNNING: {
                showProgress();
            }
            break;
            case QUIT:
            case DONE: {
                hideProgress();
            }
            break;
        }
    }

    private Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            finish();
        }
    };

    private void leave() {
        // ACTIVE members get the exit prompt and any other status gets the unauthorise prompt;
        // only the confirm button goes on to handleLeave.
        String message = null;
        switch (GroupMemberStatus.fromCode(addressUserDTO.getStatus())) {
            case ACTIVE: {
                message = getString(R.string.address_ensure_exit_tip);
            }
            break;
            default: {
                message = getString(R.string.address_ensure_unauthorise_tip);
            }
            break;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(message)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleLeave();
                    }
                })
                .create()
                .show();
    }

    private void handleLeave() {
        LeaveFamilyCommand cmd = new LeaveFamilyCommand();
        // The leave command takes the DTO's own id, while listMembers uses the id from the Intent.
        cmd.setId(addressUserDTO.getId());
        LeaveFamilyRequest exitRequest = new LeaveFamilyRequest(this, cmd);
        exitRequest.setId(REST_ID_LEAVE);
        exitRequest.setRestCallback(this);
        executeRequest(exitRequest.call());
    }

    private void listMembers() {
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        // Members are requested by the Intent id, the same key used for the cache lookup.
        cmd.setId(id);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(this, cmd);
        request.setId(REST_ID_MEMBER_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}
