/*
 * Drives a form for adding or editing one member contact of an organization, then saving it,
 * deleting it or discarding changes. Static launchers pack ids, a prefilled name and phone, and a
 * region code into extras. onCreate runs parseArgument, initViews, initListener and initData in
 * that order, and initData picks the mode held in mType. In edit mode the contact comes from a
 * cache, or from a server lookup whose answer reaches onRestComplete by request id and fills the
 * form through initUserInfo. Saving runs checkValidity, an optional phone check, then
 * addArchivesContact, and isRunning blocks repeat taps until the outcome arrives. Back navigation
 * compares the form with the loaded contact, or with blank defaults, and asks before discarding
 * changes.
 */
package com.taltevo.android.contacts.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.cache.SceneContactV2Cache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.rest.AddArchivesContactRequest;
import com.taltevo.android.contacts.rest.DeleteArchivesContactsRequest;
import com.taltevo.android.contacts.rest.GetContactInfoByUserIdRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.rest.VerifyPersonnelByPhoneRequest;
import com.taltevo.android.contacts.widget.view.DepartmentView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.user.account.ChoiceCountryAndRegionActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.AddArchivesContactCommand;
import com.taltevo.rest.archives.DeleteArchivesContactsCommand;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationMemberDTO;
import com.taltevo.rest.organization.VerifyPersonnelByPhoneCommand;
import com.taltevo.rest.organization.admin.OrgVerifyPersonnelByPhoneRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity itself is the RestCallback for the two contact lookups and the phone check, and it
 * tells them apart by request id. The add and delete requests carry their own anonymous callbacks
 * instead.
 */
public class ContactEditActivity extends BaseFragmentActivity implements RestCallback {

    private static final String TAG = ContactEditActivity.class.getSimpleName();

    // 上次界面直接传的前面获取到的数据
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_PHONE = "user_phone";
    /**
     * An int region code; initData shows a nonzero value as "+" followed by the code, for example
     * 852 becomes "+852".
     */
    public static final String KEY_REGION_CODE = "region_code";

    //上次界面是从详情而来
    public static final String KEY_USER_ID = "user_id";
    /**
     * initData checks the detail id before the user id, so when both are positive the contact is
     * loaded by detail id.
     */
    public static final String KEY_DETAIL_ID = "detail_id";

    /**
     * The region picker and the department picker return their results under these codes, and
     * onActivityResult branches on them.
     */
    private final static int REQUEST_CODE_REGION = 101;
    private final static int REQUEST_ORGANIZATION_ID = 102;

    /**
     * These ids are set on the requests so that onRestComplete, onRestError and onRestStateChanged
     * can cast the response and react per request.
     */
    private final static int REST_GET_RELEVANT_CONTACT_INFO = 1;
    private final static int REST_GET_GROUP_USER_INFO = 2;
    private final static int REST_VERIFY_PERSONNEL_BY_PHONE = 3;

    private CleanableEditText mEtName;
    private CleanableEditText mEtEnglishName;
    private TextView mTvGender;
    private TextView mTvShortPhoneTitle;
    private EditText mEtShortPhone;
    private TextView mTvPhoneTitle;
    private LinearLayout mLlRegionCode;
    private TextView mTvAreaCode;
    private ImageView mIvAreaCodeIcon;
    private CleanableEditText mEtPhone;
    private TextView mTvIsActived;
    private CleanableEditText mEtEmail;
    private TextView mTvMotifyMobileHint;
    private LinearLayout mLinearDepartmentArea;
    private LinearLayout mLinearDepartmentContainer;
    private TextView mTvSettingDepartment;
    private SwitchCompat mSwitchPrivateProtected;
    private TextView mTvPrivateProtectedHint;
    private TextView mTvDeleteContact;
    private PickerView mPickerView;

    /**
     * onCreateOptionsMenu, onBack and the save handlers all read this value, so initData must have
     * set it before the menu is built.
     */
    private byte mType = 0;  //  0 : 添加, 1 : 保存, 2: 添加个人,通过上次界面传递的数据拉去成员信息设置.
    /**
     * Holds the contact being edited, taken from the cache or from a server response. It stays
     * null in both add modes, and onBack uses null versus non-null to choose its comparison.
     */
    private SceneContactV2DTO mSceneContactV2DTO;
    private long mDetailId;
    private long mUserId;
    /**
     * Starts as the workbench organization id; parseArgument replaces it only when a positive id
     * was passed in.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Holds the last entry processed by parseDepartment. checkValidity requires it to be non-null,
     * the department chooser receives it as the current choice, and onBack compares its id.
     */
    private OrganizationDTO mOrganizationDTO;
    /**
     * The department ids sent by addArchivesContact are taken from this list, not from
     * mOrganizationDTO.
     */
    private List<OrganizationDTO> mOrganizationDTOs;

    private String mUserName;
    private String mUserPhone;
    private int mRegionCode;

    /**
     * Set to true when a save starts and cleared when the phone check or the save completes, fails
     * or quits. While true, taps on the menu items are ignored.
     */
    private boolean isRunning = false;
    private FragmentActivity mActivity;


    /**
     * With no ids and no prefilled name, initData falls into mode 0, a blank add form.
     */
    public static void actionActivity(Context context) {
        actionActivity(context, null, null, null);
    }

    /**
     * Opens edit mode keyed by detail id, with the organization taken from the workbench default.
     */
    public static void actionActivity(Context context, Long detailId) {
        actionActivity(context, detailId, null, null);

    }

    /**
     * initData edits by user id only when the organization id is also positive; a null
     * organization falls back to the workbench default.
     */
    public static void actionActivity(Context context, Long userId, Long organizationId) {
        actionActivity(context, null, userId, organizationId);

    }

    /**
     * Each null argument becomes 0, which parseArgument and initData treat as absent. The
     * "organizationId" key must match the literal that parseArgument reads.
     */
    private static void actionActivity(Context context, Long detailId, Long userId, Long organizationId) {
        Intent intent = new Intent(context, ContactEditActivity.class);
        Bundle bundle = new Bundle();

        bundle.putLong(KEY_DETAIL_ID, detailId == null ? 0 : detailId);
        bundle.putLong(KEY_USER_ID, userId == null ? 0 : userId);
        bundle.putLong("organizationId", organizationId == null ? 0 : organizationId);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Puts no detail id or user id, so those read as 0. Mode 2 applies only when both the name and
     * the phone are non-empty.
     */
    public static void actionActivityForResult(Fragment fragment, String userName, String userPhone ,Long organizationId, int regionCode, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString(KEY_USER_NAME, userName);
        bundle.putString(KEY_USER_PHONE, userPhone);
        bundle.putInt(KEY_REGION_CODE, regionCode);
        bundle.putLong("organizationId", organizationId == null ? 0 : organizationId);

        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void actionActivityForResult(Fragment fragment, Long detailId, Long userId, Long organizationId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        Bundle bundle = new Bundle();

        bundle.putLong(KEY_DETAIL_ID, detailId == null ? 0 : detailId);
        bundle.putLong(KEY_USER_ID, userId == null ? 0 : userId);
        bundle.putLong("organizationId", organizationId == null ? 0 : organizationId);

        intent.putExtras(bundle);
        // With these flags, if an instance of this activity is already in the task, the activities
        // above it are cleared and that instance is reused instead of a second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * Opens the editor with the values of a {@link ContactEditParameter}; the fragment gets the
     * result under the parameter's request code.
     */
    public static void actionActivityForResult(Fragment fragment, ContactEditParameter parameter) {
        // All six values are written. initData then chooses by precedence: a prefilled name and
        // phone first, then the detail id, then the user id together with the organization id.
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_NAME, parameter.getUserName());
        bundle.putString(KEY_USER_PHONE, parameter.getUserPhone());
        bundle.putInt(KEY_REGION_CODE, parameter.getRegionCode());
        bundle.putLong(KEY_USER_ID, parameter.getUserId());
        bundle.putLong(KEY_DETAIL_ID, parameter.getDetailId());
        bundle.putLong("organizationId", parameter.getOrganizationId());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, parameter.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact_edit);

        mActivity = this;

        // The order matters. parseArgument fills the fields that initData reads, initViews binds
        // the views that initListener attaches to, and initData comes last because it writes into
        // those views and may start a request.
        parseArgument();
        initViews();
        initListener();
        initData();

    }

    private void parseArgument() {
        // getLong and getInt return 0 for a missing key, so every id not supplied by the launcher
        // reads as 0. For example, organizationId 0 keeps the workbench organization.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mUserId = bundle.getLong(KEY_USER_ID);
            mDetailId =  bundle.getLong(KEY_DETAIL_ID);
            long organizationId = bundle.getLong("organizationId");
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;

            mUserName = bundle.getString(KEY_USER_NAME);
            mUserPhone = bundle.getString(KEY_USER_PHONE);
            mRegionCode = bundle.getInt(KEY_REGION_CODE);
        }

    }

    private void initViews() {
        // Every other method uses these fields directly, so the layout must contain each of these
        // ids.
        mEtName = (CleanableEditText)findViewById(R.id.et_name);
        mEtEnglishName = (CleanableEditText)findViewById(R.id.et_english_name);
        mTvGender = (TextView)findViewById(R.id.tv_gender);
        mTvShortPhoneTitle = (TextView)findViewById(R.id.tv_short_phone_title);
        mEtShortPhone = (EditText)findViewById(R.id.et_short_phone);
        mTvPhoneTitle = (TextView)findViewById(R.id.tv_phone_title);
        mLlRegionCode = (LinearLayout)findViewById(R.id.linear_region_code);
        mTvAreaCode = (TextView)findViewById(R.id.tv_area_code);
        mIvAreaCodeIcon = (ImageView)findViewById(R.id.iv_area_code_icon);
        mEtPhone = (CleanableEditText)findViewById(R.id.et_phone);
        mTvIsActived = (TextView)findViewById(R.id.tv_is_actived);
        mEtEmail = (CleanableEditText)findViewById(R.id.et_email);
        mTvMotifyMobileHint = (TextView)findViewById(R.id.tv_motify_mobile_hint);
        mLinearDepartmentArea = (LinearLayout)findViewById(R.id.linear_department_area);
        mLinearDepartmentContainer = (LinearLayout)findViewById(R.id.linear_department_container);
        mTvSettingDepartment = (TextView)findViewById(R.id.tv_setting_department);
        mSwitchPrivateProtected = (SwitchCompat)findViewById(R.id.switch_private_protected);
        mTvPrivateProtectedHint = (TextView)findViewById(R.id.tv_private_protected_hint);
        mTvDeleteContact = (TextView)findViewById(R.id.tv_delete_contact);
    }

    private void initListener() {
        // The picker's view is added to the activity's content frame so that it overlays the form.
        // onBack hides it before checking for changes.
        mPickerView = new PickerView(mActivity);
        View view = mPickerView.getView();
        ViewGroup parent = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        parent.addView(view);

        // Position 0 holds the first label and position 1 the second. The positive-click handler
        // reads the text back by position and shows an empty string when the item is null.
        final ArrayList<String> list = new ArrayList<>();

        list.add("男");
        list.add("女");

        mPickerView.setCancelButtonVisibility(false);
        mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        mPickerView.setDataList(list);
        mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {

            @Override
            public void onClick(int position) {
                String str = mPickerView.getItem(position);
                mTvGender.setText((str == null ? "" : str));
            }
        });

        mTvGender.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                hideSoftInputFromWindow();
                // The picker is posted to appear 300 ms after the keyboard has been asked to hide.
                mTvGender.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPickerView.show();
                    }
                },300);
            }
        });

        mLlRegionCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(mActivity, REQUEST_CODE_REGION);
            }
        });

        mTvSettingDepartment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Passes the path and id of the current department, or an empty string and 0 when
                // none is chosen, together with the organization. The chosen id comes back under
                // REQUEST_ORGANIZATION_ID.
                DepartmentChooseActivity.actionActivityForResult(mActivity,
                        mOrganizationDTO == null ? "" : mOrganizationDTO.getPath(),
                        mOrganizationDTO == null ? 0 : mOrganizationDTO.getId(),
                        REQUEST_ORGANIZATION_ID, mOrganizationId);
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting 25 characters keeps the first 20 and moves the cursor to the
                // end. The resulting setText calls this watcher again, but at length 20 the check
                // does not fire a second time.
                if (s.length() > 20) {
                    s = s.subSequence(0,20);
                    mEtName.setText(s);
                    mEtName.setSelection(s.length());
                    ToastManager.show(mActivity, "最多20个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtEnglishName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works like the name cap, with a limit of 32 characters.
                if (s.length() > 32) {
                    s = s.subSequence(0,32);
                    mEtEnglishName.setText(s);
                    mEtEnglishName.setSelection(s.length());
                    ToastManager.show(mActivity, "最多32个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtShortPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works like the name cap, with a limit of 10 characters.
                if (s.length() > 10) {
                    s = s.subSequence(0,10);
                    mEtShortPhone.setText(s);
                    mEtShortPhone.setSelection(s.length());
                    ToastManager.show(mActivity, "最多10个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvDeleteContact.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                ArrayList<BottomDialogItem> items = new ArrayList<>();
                // Two items are shown, but the click handler acts only on id 1. Tapping the
                // explanatory item with id 0 does nothing.
                items.add(new BottomDialogItem(0, "删除后，成员将退出企业，并移除所有企业相关权限", 2));
                items.add(new BottomDialogItem(1, "删除", 1));

                BottomDialog dialog = new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
                    @Override
                    public void onClick(BottomDialogItem item) {
                        switch (item.getId())
                        {
                            case 1:
                                checkDeletePermission();
                                break;
                        }

                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Nothing happens when no contact has been loaded. An admin flag of exactly 1 blocks the
     * delete on the client; any other value, including null, sends the request. The server can
     * still refuse, and that error code leads to the same dialog.
     */
    private void checkDeletePermission() {
        if (mSceneContactV2DTO != null) {
            Byte adminFlag = mSceneContactV2DTO.getAdminFlag();
            if (adminFlag != null && adminFlag == 1) {
                showNotPermissionDialog();
            } else {
                deleteArchivesContactsRequest();
            }
        }
    }

    private void showNotPermissionDialog() {
        // The only button closes the dialog and leaves the contact and the form unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("无法删除管理员");
        builder.setMessage("请先解除其管理员权限再重试");
        builder.setCancelable(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Empty text returns false. Otherwise ValidatorUtil decides. checkValidity calls this only
     * when the area code is a China region.
     */
    public static boolean checkPhone(EditText phone) {
        boolean check = false;
        String input = phone.getText().toString();
        if(input!=null && !"".equals(input) )
        {
            if(ValidatorUtil.isPhoneNumber(input)) {
                check = true;
            } else {
                //Phone number is incorrect format !
                check = false;
            }
        }
        return check;
    }

    public static boolean checkEmail(String input) {
        boolean flag = false;
        try
        {
            String check = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(input);
            flag = matcher.matches();
        }
        catch(Exception e)
        {
            flag = false;
        }
        return flag;
    }

    private void initData() {
        // In every mode the region row is disabled, its arrow hidden and its text grayed. A region
        // code is shown only when it is nonzero; otherwise the text set in the layout stays.
        mLlRegionCode.setEnabled(false);
        mIvAreaCodeIcon.setVisibility(View.GONE);
        mTvAreaCode.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);
        if (mRegionCode != 0) {
            mTvAreaCode.setText("+" + mRegionCode);
        }

        // An empty name or phone sends the flow on to the detail-id branch, even when the other
        // value is present.
        if (!TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mUserPhone)) {
            mEtName.setText(mUserName);
            mEtPhone.setText(mUserPhone);
            mTvMotifyMobileHint.setText("*自行注册的成员，需自行修改手机号");
            mType = 2;

            setTitle("添加成员");

        } else if (mDetailId > 0) {

            // A cache hit fills the form at once. On a miss, getRelevantContactInfo is called and
            // initUserInfo runs later from onRestComplete. mType is set either way, so the edit
            // views show before the data arrives.
            mSceneContactV2DTO= SceneContactV2Cache.queryByDetailId(mActivity, mDetailId);
            if (mSceneContactV2DTO == null) {
                getRelevantContactInfo();
            } else {
                initUserInfo();
            }
            mType = 1;

            setTitle("编辑个人信息");

        } else if (mUserId > 0 && mOrganizationId > 0) {

            // Works like the detail-id branch, but keyed by user id. The organization id here may
            // be the workbench default.
            mSceneContactV2DTO = SceneContactV2Cache.queryByUserId(mActivity, mUserId);
            if (mSceneContactV2DTO == null) {
                getContactInfoByGroupUser();
            } else {
                initUserInfo();
            }
            mType = 1;

            setTitle("编辑个人信息");
        } else {
            mType = 0;

            setTitle("添加成员");
        }


        // Mode 0 hides the delete, hint and activation views and focuses the name field. Mode 1
        // shows all three. Mode 2 shows only the hint and locks the prefilled phone.
        switch (mType) {
            case 0:
                mTvDeleteContact.setVisibility(View.GONE);
                mTvMotifyMobileHint.setVisibility(View.GONE);
                mTvIsActived.setVisibility(View.GONE);
                mEtName.requestFocus();
                break;
            case 1:
                mTvDeleteContact.setVisibility(View.VISIBLE);
                mTvMotifyMobileHint.setVisibility(View.VISIBLE);
                mTvIsActived.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvDeleteContact.setVisibility(View.GONE);
                mTvMotifyMobileHint.setVisibility(View.VISIBLE);
                mTvIsActived.setVisibility(View.GONE);
                mEtPhone.setEnabled(false);
                break;
        }
    }

    private void initUserInfo() {
        // Does nothing when the contact is null, which happens when a lookup returns no data. The
        // phone field is grayed and made non-focusable, so the phone cannot be edited in edit
        // mode.
        if (mSceneContactV2DTO != null) {

            mLlRegionCode.setEnabled(false);
            mTvPhoneTitle.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);
            mTvAreaCode.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);
            mEtPhone.setTextAppearance(mActivity, R.style.Sdk_TextAppearance_Gray_Light_Large);

            mEtPhone.setFocusableInTouchMode(false);
            mEtPhone.setFocusable(false);
            mEtName.setText(mSceneContactV2DTO.getContactName());
            mEtEnglishName.setText(mSceneContactV2DTO.getContactEnglishName());
            Byte gender = mSceneContactV2DTO.getGender();
            // Gender 1 and 2 map to the two labels. Null, 0 or any other value leaves the field
            // empty, which onBack matches by comparing against "".
            if (gender != null && gender == 1) {
                mTvGender.setText("男");
            } else if (gender != null && gender == 2) {
                mTvGender.setText("女");
            } else {
                mTvGender.setText("");
            }

            mEtEmail.setText(mSceneContactV2DTO.getWorkEmail());
            mEtShortPhone.setText(mSceneContactV2DTO.getContactShortToken());
            mEtPhone.setText(mSceneContactV2DTO.getContactToken());
            String regionCode = mSceneContactV2DTO.getRegionCode();
            // The region code is normalized for display. When Utils.isNullString reports it empty
            // it becomes "+86", "852" becomes "+852", and "+1" is kept unchanged. onActivityResult
            // applies the same rule.
            if(Utils.isNullString(regionCode)) {
                regionCode = "+86";
            } else if(regionCode.indexOf("+") == -1) {
                regionCode = "+"+regionCode;
            }
            mTvAreaCode.setText(regionCode);
            parseDepartment(mSceneContactV2DTO.getDepartments());

            Byte visibleFlag = mSceneContactV2DTO.getVisibleFlag();
            // A flag above 0 checks the switch. Null, 0 or a negative value leaves it unchecked.
            if (visibleFlag != null && visibleFlag > 0) {
                mSwitchPrivateProtected.setChecked(true);
            } else {
                mSwitchPrivateProtected.setChecked(false);
            }
        }
    }

    private void parseDepartment(List<OrganizationDTO> organizationDTOs) {
        // A null or empty list only clears and hides the department area. mOrganizationDTO and
        // mOrganizationDTOs keep their previous values.
        if (organizationDTOs != null && organizationDTOs.size() > 0) {
            mOrganizationDTOs = organizationDTOs;
            mLinearDepartmentContainer.removeAllViews();
            int size = organizationDTOs.size();
            for (int i = 0; i < size; i++) {
                // The field is overwritten on each pass, so after the loop it holds the last
                // non-null department. Validity and the change check rely on that one entry.
                mOrganizationDTO = organizationDTOs.get(i);
                // A null entry gets no view but is still stored in the field. So when the final
                // entry is null, mOrganizationDTO ends up null, and checkValidity then asks for a
                // department.
                if (mOrganizationDTO != null) {
                    DepartmentView departmentView = new DepartmentView(mActivity, mOrganizationDTO, false, mOrganizationId);
                    mLinearDepartmentContainer.addView(departmentView.getView());
                    // Only the view at the last index hides its divider. For example, with three
                    // departments the first two views show a divider and the third does not.
                    if (i >= size - 1) {
                        departmentView.hideDivider();
                    } else {
                        departmentView.showDivider();
                    }
                }
            }
            mLinearDepartmentArea.setVisibility(View.VISIBLE);
        } else {
            mLinearDepartmentContainer.removeAllViews();
            mLinearDepartmentArea.setVisibility(View.GONE);
        }
    }

    private void deleteArchivesContactsRequest() {
        // Sends a one-element list holding the loaded contact's detail id, or 0 when no contact is
        // loaded.
        DeleteArchivesContactsCommand cmd = new DeleteArchivesContactsCommand();
        cmd.setOrganizationId(mOrganizationId);
        List<Long> longs = new ArrayList<Long>();
        long detailId = (mSceneContactV2DTO != null ? mSceneContactV2DTO.getDetailId() : 0);
        longs.add(detailId);
        cmd.setDetailIds(longs);

        DeleteArchivesContactsRequest request = new DeleteArchivesContactsRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            // Each callback detaches itself from the request before acting. Success hands
            // "is_delete" true back to the caller and closes the screen. An admin error code shows
            // the admin dialog, any other error shows a failure toast, and RUNNING shows a
            // progress dialog.
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                hideProgress();

                ToastManager.show(mActivity, "删除成功");
                Intent intent = new Intent();
                intent.putExtra("is_delete", true);
                setResult(RESULT_OK, intent);
                ContactEditActivity.this.finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                request.setRestCallback(null);

                hideProgress();

                if (errorCode == ContactConstants.IS_ADMIN_CAN_NOT_DELETE) {
                    showNotPermissionDialog();
                } else {
                    ToastManager.show(mActivity, "删除失败");
                }

                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:

                        request.setRestCallback(null);
                        hideProgress();
                        ToastManager.show(mActivity, "删除失败");
                        break;
                    case RUNNING:
                        showProgress("删除中");
                        break;
                }
            }
        });
        // The request is registered with the manager under the activity's toString value.
        RestRequestManager.addRequest(request.call(), this.toString());

    }

    /**
     * Handles both adding and updating a contact. It becomes an update when the loaded contact has
     * a detail id, which is then sent as the update id.
     */
    private void addArchivesContact() {
        AddArchivesContactCommand cmd = new AddArchivesContactCommand();
        cmd.setContactName(mEtName.getText().toString());
        cmd.setContactEnName(Utils.isNullString(mEtEnglishName.getText().toString()) ? null : mEtEnglishName.getText().toString());
        // Only the exact female label sends 2. An empty field or the male label both send 1.
        cmd.setGender("女".equals(mTvGender.getText().toString()) ? (byte) 2 : (byte) 1);// 枚举类中，0未定义，1表示男性，2表示女性

        cmd.setContactToken(mEtPhone.getText().toString());

        String areaCode = mTvAreaCode.getText().toString();
        // The first character is dropped on the assumption that it is "+", so "+86" is sent as
        // "86". Every shown path that sets this text adds the plus sign.
        cmd.setRegionCode(areaCode.substring(1, areaCode.length()));
        // An empty English name is sent as null, while an empty email is sent as an empty string.
        cmd.setWorkEmail(Utils.isNullString(mEtEmail.getText().toString()) ? "" : mEtEmail.getText().toString());

        List<Long> departmentIds = new ArrayList<Long>();
        // Every department kept by parseDepartment is sent.
        if (mOrganizationDTOs != null) {
            for (OrganizationDTO departmentDTO : mOrganizationDTOs) {
                if (departmentDTO != null) {
                    departmentIds.add(departmentDTO.getId());
                }
            }
        }
        cmd.setDepartmentIds(departmentIds);

        // The switch becomes the visible flag: 1 when checked and 0 otherwise. initUserInfo reads
        // the flag back the same way.
        cmd.setVisibleFlag(mSwitchPrivateProtected.isChecked() ? (byte)1 : (byte)0);

        cmd.setOrganizationId(mOrganizationId);

        cmd.setContactShortToken(mEtShortPhone.getText().toString());

        if (mSceneContactV2DTO != null && mSceneContactV2DTO.getDetailId() != null) {
            cmd.setUpdateDetailId(mSceneContactV2DTO.getDetailId());
        }

        // The job position ids of the loaded contact are sent back unchanged, since the form has
        // no field for them.
        if (mSceneContactV2DTO != null) {
            List<OrganizationDTO> jobPositions = mSceneContactV2DTO.getJobPosition();
            if (jobPositions != null && jobPositions.size() > 0) {
                List<Long> jobPositionIds = new ArrayList<Long>();
                for (OrganizationDTO jobPositionDTO: jobPositions) {
                    jobPositionIds.add(jobPositionDTO.getId());
                }

                cmd.setJobPositionIds(jobPositionIds);
            }
        }

        AddArchivesContactRequest request = new AddArchivesContactRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                if (mDetailId > 0 || (mUserId > 0 && mOrganizationId > 0)) {
                    ToastManager.show(mActivity, "保存成功");
                } else {
                    ToastManager.show(mActivity, "添加成功");
                }
                Intent intent = new Intent();
                intent.putExtra("is_delete", false);
                // The caller receives RESULT_OK with "is_delete" false, which tells a save apart
                // from a delete.
                setResult(RESULT_OK, intent);

                hideProgress();

                ContactEditActivity.this.finish();
                isRunning = false;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                request.setRestCallback(null);
                // The duplicate-email error code gets its own toast. Every other code shows the
                // generic failure text.
                if (errorCode == ContactConstants.THE_EMIAL_IS_REGISTER) {
                    ToastManager.show(mActivity, "邮箱已存在");
                } else {
                    if (mDetailId > 0 || (mUserId > 0 && mOrganizationId > 0)) {
                        ToastManager.show(mActivity, "保存失败");
                    } else {
                        ToastManager.show(mActivity, "添加失败");
                    }
                }

                hideProgress();

                isRunning = false;
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:

                        request.setRestCallback(null);
                        if (mDetailId > 0 || (mUserId > 0 && mOrganizationId > 0)) {
                            ToastManager.show(mActivity, "保存失败");
                        } else {
                            ToastManager.show(mActivity, "添加失败");
                        }

                        hideProgress();

                        // Like the success and error paths, QUIT clears isRunning so that the user
                        // can retry.
                        isRunning = false;
                        break;
                    case RUNNING:
                        if (mDetailId > 0 || (mUserId > 0 && mOrganizationId > 0)) {
                            showProgress("保存中");
                        } else {
                            showProgress("添加中");
                        }
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this.toString());

    }



    private void getRelevantContactInfo() {

        GetRelevantContactInfoCommand command = new GetRelevantContactInfoCommand();
        command.setDetailId(mDetailId);
        command.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_GET_RELEVANT_CONTACT_INFO);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    private void getContactInfoByGroupUser() {
        // Fetches the contact by user id within the organization. The answer is handled under
        // REST_GET_GROUP_USER_INFO in onRestComplete.
        GetContactInfoByUserIdCommand command = new GetContactInfoByUserIdCommand();
        command.setUserId(mUserId);
        command.setOrganizationId(mOrganizationId);
        GetContactInfoByUserIdRequest request = new GetContactInfoByUserIdRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_GET_GROUP_USER_INFO);
        RestRequestManager.addRequest(request.call(), this.toString());

    }

    private void verifyPersonnelByPhone() {
        // Asks whether the typed phone already belongs to a member of the organization, sending a
        // fixed namespace id. Only mode 0 runs this step before addArchivesContact.
        VerifyPersonnelByPhoneCommand command = new VerifyPersonnelByPhoneCommand();
        command.setEnterpriseId(mOrganizationId);
        command.setNamespaceId(999918);
        command.setPhone(mEtPhone.getText().toString());
        VerifyPersonnelByPhoneRequest request = new VerifyPersonnelByPhoneRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_VERIFY_PERSONNEL_BY_PHONE);
        RestRequestManager.addRequest(request.call(), this.toString());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);

        switch (request.getId()) {
            case REST_GET_RELEVANT_CONTACT_INFO:
                UserGetRelevantContactInfoRestResponse userGetRelevantContactInfoRestResponse = (UserGetRelevantContactInfoRestResponse) response;
                mSceneContactV2DTO = userGetRelevantContactInfoRestResponse.getResponse();
                initUserInfo();
                break;
            case REST_GET_GROUP_USER_INFO:
                UserGetContactInfoByUserIdRestResponse userGetContactInfoByUserIdRestResponse = (UserGetContactInfoByUserIdRestResponse) response;
                mSceneContactV2DTO = userGetContactInfoByUserIdRestResponse.getResponse();
                initUserInfo();
                break;
            case REST_VERIFY_PERSONNEL_BY_PHONE:
                OrgVerifyPersonnelByPhoneRestResponse orgVerifyPersonnelByPhoneRestResponse = (OrgVerifyPersonnelByPhoneRestResponse) response;
                OrganizationMemberDTO memberDTO = orgVerifyPersonnelByPhoneRestResponse.getResponse();
                if (null != memberDTO && null != memberDTO.getId()) {
                    ToastManager.show(this, "手机号已存在");
                    isRunning = false;
                } else {
                    addArchivesContact();
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case REST_VERIFY_PERSONNEL_BY_PHONE:
                isRunning = false;
                switch (errorCode) {
                    case 100010:
                        ToastManager.show(this, "手机号已存在");
                        return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_VERIFY_PERSONNEL_BY_PHONE:
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        isRunning = false;
                        break;
                }
                break;
            default:
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns the region as JSON under "region_json". Its code is normalized to a
        // leading plus, in the same way as in initUserInfo.
        if (requestCode == REQUEST_CODE_REGION) {
            if (data != null && resultCode == RESULT_OK) {
                String regionJson = data.getStringExtra("region_json");
                RegionCodeDTO community = GsonHelper.fromJson(regionJson, RegionCodeDTO.class);
                String regionCode = community.getRegionCode();
                if(Utils.isNullString(regionCode)) {
                    regionCode = "+86";
                } else if(regionCode.indexOf("+") == -1) {
                    regionCode = "+"+regionCode;
                }
                mTvAreaCode.setText(regionCode);

            }


        } else if (requestCode == REQUEST_ORGANIZATION_ID) {
            // The chosen department is looked up in OrganizationCache. Its parent name is set from
            // the parent entry, or from its own name when no parent is cached. The resulting
            // single-entry list replaces the departments, so a save afterwards sends only this
            // department.
            if (data != null && resultCode == RESULT_OK) {
                long organizationId = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0);
                if (organizationId != 0) {
                    OrganizationDTO organizationDTO = OrganizationCache.query(mActivity, organizationId);
                    List<OrganizationDTO> organizationDTOs = new ArrayList<>();
                    if (organizationDTO != null) {
                        OrganizationDTO parentOrganizationDTO = OrganizationCache.query(mActivity, organizationDTO.getParentId());
                        if (parentOrganizationDTO != null) {
                            organizationDTO.setParentName(parentOrganizationDTO.getName());
                        } else {
                            //说明是顶级部门
                            organizationDTO.setParentName(organizationDTO.getName());
                        }
                        organizationDTOs.add(organizationDTO);
                    }
                    // When the id is not cached the list is empty, which hides the area but keeps
                    // the previous department fields.
                    parseDepartment(organizationDTOs);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_edit, menu);

        // Modes 0 and 2 show the add item and mode 1 shows the edit item.
        // onOptionsItemMildSelected handles both.
        if (mType == 0 || mType == 2) {
            menu.findItem(R.id.menu_action_edit).setVisible(false);
            menu.findItem(R.id.menu_action_add).setVisible(true);
        } else if (mType == 1) {
            menu.findItem(R.id.menu_action_edit).setVisible(true);
            menu.findItem(R.id.menu_action_add).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.menu_action_edit:
                if (!isRunning) {
                    synchronized (this) {
                        if (!isRunning) {
                            isRunning = true;

                            hideSoftInputFromWindow();

                            if (checkValidity()) {
                                addArchivesContact();
                            } else {
                                isRunning = false;
                            }

                        }
                    }
                }
                break;
            case R.id.menu_action_add:

                if (!isRunning) {
                    synchronized (this) {
                        if (!isRunning) {
                            isRunning = true;

                            hideSoftInputFromWindow();

                            if (checkValidity()) {
                                if (mType == 2) {
                                    addArchivesContact();
                                } else {
                                    verifyPersonnelByPhone();
                                }

                            } else {
                                isRunning = false;
                            }
                        }
                    }
                }
                break;
            default:
                handle = super.onOptionsItemMildSelected(item);
                break;
        }
        return handle;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()) {
            // When onBack shows the confirm dialog the tap is consumed. Otherwise there is no
            // break, and control falls through to the default branch, where the superclass handles
            // the item.
            case android.R.id.home:
                if (onBack()) {
                    handle = true;
                    break;
                }
            default:
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }

    private boolean checkValidity() {
        // The checks run in order, and the first one that fails shows its toast and returns false.
        // Name and phone are required. The phone format is checked only for a China area code, the
        // email only when one is entered, and a department must be set.
        if (Utils.isNullString(mEtName.getText().toString())) {
            ToastManager.show(mActivity, "请输入姓名");
            return false;
        }

        if (Utils.isNullString(mEtPhone.getText().toString())) {
            ToastManager.show(mActivity, "请输入手机号");
            return false;
        }

        if (LoginUtils.isChinaRegion(mTvAreaCode.getText().toString()) && !checkPhone(mEtPhone)) {
            ToastManager.show(mActivity, "手机号格式错误");
            return false;
        }

        if (!Utils.isNullString(mEtEmail.getText().toString()) && !checkEmail(mEtEmail.getText().toString())) {
            ToastManager.show(mActivity, "邮箱格式错误");
            return false;
        }

        if (mOrganizationDTO == null) {
            ToastManager.show(mActivity, "请设置部门");
            return false;
        }

        return true;
    }


    @Override
    public void onBackPressed() {
        // When onBack returns true a confirm dialog is up, so the default back handling is
        // skipped.
        if(!onBack()) {
            super.onBackPressed();
        }
    }

    private boolean onBack() {

        // The picker and the keyboard are hidden first, so that neither stays over the dialog.
        mPickerView.hide();
        hideSoftInputFromWindow();

        boolean dataChanged = false;
        if(mSceneContactV2DTO == null) {
            // With no contact loaded, the form counts as unchanged only when every field equals
            // its blank default: male gender, "+86", no department and the switch off. Mode 2
            // prefills the name and the phone, so going back there always asks. In mode 0, typing
            // only a name also triggers the dialog.
            dataChanged = Utils.isNullString(mEtName.getText().toString())
                    && Utils.isNullString(mEtEnglishName.getText().toString())
                    && "男".equals(mTvGender.getText().toString())
                    && Utils.isNullString(mEtShortPhone.getText().toString())
                    && "+86".equals(mTvAreaCode.getText().toString())
                    && Utils.isNullString(mEtPhone.getText().toString())
                    && Utils.isNullString(mEtEmail.getText().toString())
                    && mOrganizationDTO == null
                    && !mSwitchPrivateProtected.isChecked();

            dataChanged = !dataChanged;

        } else {
            // The last department of the contact is compared with the currently chosen one
            List<OrganizationDTO> departments = mSceneContactV2DTO.getDepartments();
            // Compares the id of the contact's last department with the current choice. This
            // matches the way parseDepartment leaves the last entry in mOrganizationDTO.
            boolean departmentSame;
            if (departments != null && departments.size() > 0) {
                departmentSame = departments.get(departments.size() - 1).getId().longValue() == mOrganizationDTO.getId().longValue();
            } else {
                departmentSame = mOrganizationDTO == null;
            }

            // Each loaded value is mapped the way initUserInfo displays it. Null strings become
            // "", null gender or 0 becomes "", and the area code is compared without its leading
            // "+", with a null region standing for "86".
            dataChanged = mEtName.getText().toString().equals(mSceneContactV2DTO.getContactName() == null ? "" : mSceneContactV2DTO.getContactName())
                    && mEtEnglishName.getText().toString().equals(mSceneContactV2DTO.getContactEnglishName() == null ? "" : mSceneContactV2DTO.getContactEnglishName())
                    && mTvGender.getText().toString().equals(mSceneContactV2DTO.getGender() == null || mSceneContactV2DTO.getGender() == 0 ? "" : (mSceneContactV2DTO.getGender() == 1 ? "男" : "女"))
                    && mEtShortPhone.getText().toString().equals(mSceneContactV2DTO.getContactShortToken() == null ? "" : mSceneContactV2DTO.getContactShortToken())
                    && mTvAreaCode.getText().toString().substring(1, mTvAreaCode.getText().length()).equals(mSceneContactV2DTO.getRegionCode() == null ? "86" : mSceneContactV2DTO.getRegionCode())
                    && mEtPhone.getText().toString().equals(mSceneContactV2DTO.getContactToken() == null ? "" : mSceneContactV2DTO.getContactToken())
                    && mEtEmail.getText().toString().equals(mSceneContactV2DTO.getWorkEmail() == null ? "" : mSceneContactV2DTO.getWorkEmail())
                    && departmentSame
                    && mSwitchPrivateProtected.isChecked() == (mSceneContactV2DTO.getVisibleFlag() == null ? false : (mSceneContactV2DTO.getVisibleFlag() == 0 ? false : true));

            dataChanged = !dataChanged;
        }

        if(dataChanged) {
            String title = null;
            // The dialog title depends on the mode. An unknown mode returns false, so back
            // proceeds without asking.
            if (mType == 0 || mType == 2) {
                title = "放弃添加成员";
            } else if (mType == 1) {
                title = "放弃编辑成员";
            } else {
                return false;
            }
            // Cancel only closes the dialog. Confirm closes the screen without saving and sets no
            // result.
            new AlertDialog.Builder(mActivity).setMessage(title).setNegativeButton("取消", null).setPositiveButton(
                    "确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ContactEditActivity.this.finish();
                        }
                    }).create().show();
            return true;
        }

        return false;

    }
}
