/*
 * Lets the user choose a home address one level at a time (city, community, building, apartment),
 * then either submit it as an address claim or hand it back to the caller. The static launchers
 * claim, get and modify start the screen with an action type of 1, 2 or 3 and some levels already
 * filled in. parseArguments copies those extras into fields. initViews then wires the listeners
 * and calls update and autoRun. Each picker's result comes back through onActivityResult, which
 * sets that level, clears every lower level and refreshes the text views through update. On
 * submit, check runs first, then onEditDone either sends claimAddress through mHandler, whose
 * onComplete posts AddAddressSucEvent and finishes, or, for type 3, returns the address in the
 * result intent.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.tools.ViewUtils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/修改楼栋门牌 Controller
 */
public class AddressEditorActivity extends BaseFragmentActivity implements EnterpriseAuthConstant{
    private static final String TAG = AddressEditorActivity.class.getName();

    // 执行需要填充的楼栋门牌类型：1 声明，2 修改，3 返回地址
    private int mActionType = 1;

    // 城市、楼盘、楼栋、门牌
    private long mCityId = 0l;
    /**
     * parseArguments replaces these names with getStringExtra results, which are null for absent
     * keys. So a claim or get launch starts with null mBuildingName and mAptName, not "".
     */
    private String mCityName = "";
    private long mCommunityId = 0l;
    private String mCommunityName = "";
    private String mBuildingName = "";
    private String mAptName = "";

    // 用于地址修改的替换描述 ID
    private long mReplacedAddressId = 0l;

    // 默认初始住址
    private FamilyDTO originalFamilyDTO = new FamilyDTO();

    // 城市、楼盘、楼栋、门牌描述
    private LinearLayout mLayoutCity;
    private LinearLayout mLayoutCommunity;
    private LinearLayout mLayoutBuilding;
    private LinearLayout mLayoutApt;
    private TextView mTvCity;
    private TextView mTvCommunity;
    private TextView mTvBuilding;
    private TextView mTvApartment;

    // 提交
    private SubmitTextView mTvSubmit;
    /**
     * Each picker opens only when every level above it is set. Community needs a city; building
     * needs a city and a community; apartment needs all three. The first missing level shows its
     * toast and nothing opens. Picker results return through onActivityResult.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    onEditDone();
                    break;
                case R.id.layout_city:
                    needCity();
                    break;
                case R.id.layout_community:
                    if (Utils.isNullString(mCityName)) {
                        ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_city));
                        return;
                    }
                    ChooseCommunityActivity.actionActivity(AddressEditorActivity.this, mCityId);
                    break;
                case R.id.layout_building:
                    if (Utils.isNullString(mCityName)) {
                        ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_city));
                        return;
                    }
                    if (Utils.isNullString(mCommunityName)) {
                        ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_community));
                        return;
                    }
                    ChooseBuildingActivity.actionActivity(AddressEditorActivity.this, mCommunityId);
                    break;
                case R.id.layout_apt:
                    if (Utils.isNullString(mCityName)) {
                        ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_city));
                        return;
                    }
                    if (Utils.isNullString(mCommunityName)) {
                        ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_community));
                        return;
                    }
                    if (Utils.isNullString(mBuildingName)) {
                        ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_building));
                        return;
                    }
                    ChooseApartmentActivity.actionActivity(AddressEditorActivity.this, mCommunityId, mBuildingName);
                    break;
            }
        }
    };

    // Handler
    private AuthHandler mHandler = new AuthHandler(this) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        AddressEditorActivity.this.showWaitingDialog();
                        break;
                    case DONE:
                    case QUIT:
                        AddressEditorActivity.this.hideProgress();
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String errMsg) {
                return false;
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void call(Request request) {
                AddressEditorActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                AddressEditorActivity.this.onRequestComplete(request, response);
            }
        };

    // ------------------------
    //      Run
    // ------------------------
    /**
     * 声明住址
     * @param context 上下文
     */
    public static void claim(Context context) {
        // The cached user's region becomes the city and their community becomes the community.
        // Building and apartment are left out, so they start empty.
        UserInfo user = UserCacheSupport.get(context);

        Intent intent = new Intent(context, AddressEditorActivity.class);
        // Type 1 gets the "fill in" title and, on submit, a claimAddress call with no member id.
        intent.putExtra("key_action_type", 1);

        intent.putExtra("key_city_id", user.getRegionId());
        intent.putExtra("key_city_name", user.getRegionName());
        intent.putExtra("key_community_id", user.getCommunityId());
        intent.putExtra("key_community_name", user.getCommunityName());

        context.startActivity(intent);
    }

    /**
     * 寻求认证
     * @param context 上下文
     */
    public static void get(Context context) {
        // Uses the same prefill as claim but with type 3. On submit, returnAddress puts the chosen
        // address in the result and no request is sent.
        UserInfo user = UserCacheSupport.get(context);
        Intent intent = new Intent(context, AddressEditorActivity.class);
        intent.putExtra("key_action_type", 3);

        intent.putExtra("key_city_id", user.getRegionId());
        intent.putExtra("key_city_name", user.getRegionName());
        intent.putExtra("key_community_id", user.getCommunityId());
        intent.putExtra("key_community_name", user.getCommunityName());

        context.startActivity(intent);
    }

    /**
     * 修正住址
     * @param context 上下文
     * @param familyDTO 用于修改的标准地址
     */
    public static void modify(Context context, FamilyDTO familyDTO) {
        // Type 2 prefills all four levels plus the replaced address id, so the screen opens
        // showing the existing address.
        Intent intent = new Intent(context, AddressEditorActivity.class);
        intent.putExtra("key_action_type", 2);

        intent.putExtra("key_city_id", familyDTO.getCityId());
        intent.putExtra("key_city_name", familyDTO.getCityName());
        intent.putExtra("key_community_id", familyDTO.getCommunityId());
        intent.putExtra("key_community_name", familyDTO.getCommunityName());
        intent.putExtra("key_replaced_address_id", familyDTO.getAddressId());
        intent.putExtra("key_building_name", familyDTO.getBuildingName());
        intent.putExtra("key_apt_name", familyDTO.getApartmentName());

        // Serialized as JSON so parseArguments can rebuild it as originalFamilyDTO. isModified
        // compares against it, and onEditDone reads its id and membership status.
        intent.putExtra("key_original_family", GsonHelper.toJson(familyDTO));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_editor);

        // Must run before initViews, because update and autoRun inside initViews read the fields
        // set here.
        parseArguments();
        initViews();
    }

    private void parseArguments() {
        mActionType = getIntent().getIntExtra("key_action_type", 1);

        mCityId = getIntent().getLongExtra("key_city_id", 0l);
        mCityName = getIntent().getStringExtra("key_city_name");
        mCommunityId = getIntent().getLongExtra("key_community_id", 0l);
        mCommunityName = getIntent().getStringExtra("key_community_name");
        mBuildingName = getIntent().getStringExtra("key_building_name");
        mAptName = getIntent().getStringExtra("key_apt_name");

        mReplacedAddressId = getIntent().getLongExtra("key_replaced_address_id", 0l);

        originalFamilyDTO = GsonHelper.fromJson(getIntent().getStringExtra("key_original_family"), FamilyDTO.class);

        // Only types 1 and 2 set a title; type 3 keeps the default.
        if (mActionType == 1) {
            setTitle(R.string.addr_fill_in);
        } else if (mActionType == 2) {
            setTitle(R.string.addr_modified);
        }
    }

    private void initViews() {
        mLayoutCity = (LinearLayout) findViewById(R.id.layout_city);
        mLayoutCommunity = (LinearLayout) findViewById(R.id.layout_community);
        mLayoutBuilding = (LinearLayout) findViewById(R.id.layout_building);
        mLayoutApt = (LinearLayout) findViewById(R.id.layout_apt);

        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvCommunity = (TextView) findViewById(R.id.tv_community);
        mTvBuilding = (TextView) findViewById(R.id.tv_building);
        mTvApartment = (TextView) findViewById(R.id.tv_apt);

        mTvSubmit = (SubmitTextView) findViewById(R.id.tv_submit);

        // The text watchers are attached before update runs, so the setText calls in update
        // already decide whether submit starts enabled.
        initListener();
        update();
        autoRun();
    }

    private void initListener() {
        observeTextViewChange();

        mLayoutCity.setOnClickListener(mMildClickListener);
        mLayoutCommunity.setOnClickListener(mMildClickListener);
        mLayoutBuilding.setOnClickListener(mMildClickListener);
        mLayoutApt.setOnClickListener(mMildClickListener);
        mTvSubmit.setOnClickListener(mMildClickListener);
    }

    /**
     * Sets each level's text from its own field, and an empty field also clears the views below
     * it. A later non-empty field writes its text again. For example, city "X", community empty
     * and building "3": community, building and apartment are cleared, then building is set back
     * to "3". setError(null) removes any error marker from a filled view.
     */
    private void update() {
        if (!Utils.isNullString(mCityName)) {
            mTvCity.setText(mCityName);
            mTvCity.setError(null);
        } else {
            mTvCity.setText("");
            mTvCommunity.setText("");
            mTvBuilding.setText("");
            mTvApartment.setText("");
        }
        if (!Utils.isNullString(mCommunityName)) {
            mTvCommunity.setText(mCommunityName);
            mTvCommunity.setError(null);
        } else {
            mTvCommunity.setText("");
            mTvBuilding.setText("");
            mTvApartment.setText("");
        }
        if (!Utils.isNullString(mBuildingName)) {
            mTvBuilding.setText(mBuildingName);
            mTvBuilding.setError(null);
        } else {
            mTvBuilding.setText("");
            mTvApartment.setText("");
        }
        if (!Utils.isNullString(mAptName)) {
            mTvApartment.setText(mAptName);
            mTvApartment.setError(null);
        } else {
            mTvApartment.setText("");
        }
    }

    /**
     * On open, jumps straight to the first missing picker: the city picker when there is no city,
     * otherwise the community locator when there is no community. When both are present, the user
     * starts on the form.
     */
    private void autoRun() {
        if (Utils.isNullString(mCityName)) {
            needCity();
        } else if (TextUtils.isEmpty(mCommunityName)) {
            needCommunity();
        }
    }

    /**
     * 打开城市选择
     */
    private void needCity() {
        // Request code 3 lands in case 3 of onActivityResult. That case resets the lower levels
        // but does not go on to the community picker.
        RegionActivity.request(this, 3);
    }

    /**
     * 打开社区选择
     */
    private void needCommunity() {
        // Community adding is turned off, and the current city id and name are passed under the
        // keys case 2 later reads back.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_support_community_add", false);
        bundle.putLong("city-communityId", mCityId);
        bundle.putString("city-communityName", mCityName);
        LocateActivity.actionActivityForResult(this, bundle, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data changes state. A cancelled or empty result leaves
        // every level as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 城市选择，完成后打开社区选择
                case 1:
                    if (data != null) {
                        mCityId = data.getLongExtra("region_id", 0L);
                        mCityName = data.getStringExtra("region_name");

                        mCommunityId = 0l;
                        mCommunityName = "";
                        mBuildingName = "";
                        mAptName = "";
                        update();

                        needCommunity();
                    }
                    break;
                // 社区选择
                case 2:
                    if (data != null) {
                        mCityId = data.getLongExtra("city-communityId", 0L);
                        mCityName = data.getStringExtra("city-communityName");

                        mCommunityId = data.getLongExtra("key_community_id", 0L);
                        mCommunityName = data.getStringExtra("key_community_name");

                        mBuildingName = "";
                        mAptName = "";
                        update();
                    }
                    break;
                // 城市选择
                case 3:
                    if (data != null) {
                        mCityId = data.getLongExtra("region_id", 0L);
                        mCityName = data.getStringExtra("region_name");

                        mCommunityId = 0l;
                        mCommunityName = "";
                        mBuildingName = "";
                        mAptName = "";
                        update();
                    }
                    break;
                // 楼盘选择
                case 99:
                    if (data != null) {
                        mCommunityId = data.getLongExtra("key_community_id", 0L);
                        mCommunityName = data.getStringExtra("key_community_name");

                        mBuildingName = "";
                        mAptName = "";
                        update();
                    }
                    break;
                // 楼栋选择
                case 100:
                    // The apartment is cleared because it belonged to the previous building.
                    // update then writes the building text again and empties the apartment view.
                    if (data != null) {
                        mBuildingName = data.getStringExtra("buildingName");
                        mTvBuilding.setText(mBuildingName);

                        mAptName = "";
                        update();
                    }
                    break;
                // 门牌选择
                case 101:
                    // The apartment is the last level, so nothing below it needs clearing. Its
                    // text is set directly without calling update.
                    if (data != null) {
                        mAptName = data.getStringExtra("apartmentName");
                        mTvApartment.setText(mAptName);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        // Home runs the same guarded back logic as the hardware back key, then still delegates to
        // super.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only when a building or apartment is set and isModified reports a
        // change. The dialog's message shows getAddress. Confirm calls onEditDone, which keeps the
        // screen open when check fails. Cancel finishes with RESULT_CANCELED.
        if (!TextUtils.isEmpty(mBuildingName) || !TextUtils.isEmpty(mAptName)) {
            if (isModified()) {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.prompt_dialog_title)
                        .setMessage(getString(R.string.addr_give_up, getAddress()))
                        .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        })
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onEditDone();
                            }
                        })
                        .create();
                dialog.show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private boolean isModified() {
        // A null original always yields false, so back press goes straight to super. Comparison is
        // by city id, community id, and building and apartment name equality. The names are called
        // on the original's getters, so they must be non-null there.
        return originalFamilyDTO != null &&
                (originalFamilyDTO.getCityId() != mCityId
                        || originalFamilyDTO.getCommunityId() != mCommunityId
                        || !originalFamilyDTO.getBuildingName().equals(mBuildingName)
                        || !originalFamilyDTO.getApartmentName().equals(mAptName));
    }

    private String getAddress() {
        // Joins community, building and apartment with single spaces. For example, "Park", "3" and
        // "1201" give "Park 3 1201".
        StringBuilder sb = new StringBuilder();
        sb.append(mCommunityName);
        sb.append(" ");
        sb.append(mBuildingName);
        sb.append(" ");
        sb.append(mAptName);
        return sb.toString();
    }

    /**
     * 提交，逻辑控制
     */
    private void onEditDone() {
        // check shows its own toast on failure, so returning here needs no further message.
        if (!check()) {
            return;
        }

        switch (mActionType) {
            case 1:
                mHandler.claimAddress(mReplacedAddressId, mCommunityId, mBuildingName, mAptName, null);
                break;
            case 2:
                // A member id is sent only when the original address has a non-null id and its
                // membership status code maps to INACTIVE. Otherwise it stays null, as in type 1.
                Long memberId = null;
                if (originalFamilyDTO != null &&
                        originalFamilyDTO.getId() != null &&
                        GroupMemberStatus.INACTIVE == GroupMemberStatus.fromCode(originalFamilyDTO.getMembershipStatus()))
                    memberId = originalFamilyDTO.getId();
                mHandler.claimAddress(mReplacedAddressId, mCommunityId, mBuildingName, mAptName, memberId);
                break;
            case 3:
                returnAddress();
                break;
            default:
                mHandler.claimAddress(mReplacedAddressId, mCommunityId, mBuildingName, mAptName, null);
                break;
        }
    }

    /**
     * 提交前，逻辑控制
     */
    private boolean check() {
        // Tests city, community, building, then apartment, and stops at the first empty one. At
        // most one toast shows, naming the highest missing level.
        boolean bool = false;
        if (TextUtils.isEmpty(mCityName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_city);
        } else if (TextUtils.isEmpty(mCommunityName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_community);
        } else if (TextUtils.isEmpty(mBuildingName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_building);
        } else if (TextUtils.isEmpty(mAptName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_apt);
        } else {
            bool = true;
        }
        return bool;
    }

    /**
     * 返回地址信息给上级页面
     */
    private void returnAddress() {
        Intent intent = new Intent();
        // City and community go back as separate ids and names. Building and apartment appear only
        // inside key_address.
        intent.putExtra("key_city_id", mCityId);
        intent.putExtra("key_city_name", mCityName);
        intent.putExtra("key_community_id", mCommunityId);
        intent.putExtra("key_community_name", mCommunityName);
        // Joined with no separators, so "City", "Park", "3" and "1201" give "CityPark31201".
        intent.putExtra("key_address", mCityName + mCommunityName + mBuildingName + mAptName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        request.getId();
        // The response is not inspected. Any completed request posts AddAddressSucEvent for other
        // subscribers, sets RESULT_OK and closes the screen.
        EventBus.getDefault().post(new AddAddressSucEvent());
        setResult(RESULT_OK);
        finish();
    }

    private void observeTextViewChange() {
        // Adds one watcher to each TextView that ViewUtils returns for this activity. Every
        // watcher re-checks the whole list, so a change in any view updates the submit state.
        final List<TextView> textViews = ViewUtils.getAllChildTextViewFormActivity(this);
        for (TextView textView : textViews) {
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Submit is disabled while text is changing, and afterTextChanged decides the
                    // final state.
                    mTvSubmit.setEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTvSubmit.setEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Records for each view whether its trimmed text is empty. If any is, submit
                    // stays disabled. For example, with city, community and building filled but
                    // apartment blank, the list holds one true and submit is off.
                    List<Boolean> array = new ArrayList<>(4);
                    for (TextView textView : textViews) {
                        array.add(Utils.isNullString(textView.getText().toString().trim()));
                    }

                    if (array.contains(true)) {
                        mTvSubmit.setEnabled(false);
                    } else {
                        mTvSubmit.setEnabled(true);
                    }
                }
            });
        }
    }

}
