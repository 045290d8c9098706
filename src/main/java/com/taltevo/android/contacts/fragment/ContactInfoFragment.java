/*
 * Shows one organization contact's profile and lets the viewer dial or copy the phone numbers,
 * copy the email, add the phone number to the device address book, open a chat, or edit the record
 * if they are an administrator. onCreateView reads the launch arguments and binds the views. Every
 * onStart then sends two requests that run in parallel: a contact lookup (by detail id, or by user
 * id and organization) and an administrator check. The lookup answer reaches
 * parseRelevantContactInfo through onRestComplete, which fills the fields and rows. The admin
 * answer sets mIsAdmin. Both answers call updatePrivateInfo, which reads mIsAdmin, mVisibleFlag
 * and mUserId, so the privacy mask is applied whichever answer arrives last.
 */
package com.taltevo.android.contacts.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.rest.GetContactInfoByUserIdRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.widget.view.DepartmentView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.BaseFragment;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.显示联系人信息
 * 2.跳转到编辑联系人信息界面
 * 3.将电话号码添加到联系人
 * 4.跳转到聊天界面
 */
public class ContactInfoFragment extends BaseFragment implements Progress.Callback, RestCallback {
    private static final String TAG = ContactInfoFragment.class.getSimpleName();
    /**
     * Request codes for startActivityForResult, handled in onActivityResult. The REST ids further
     * down use the same numbers, but they are matched only against request.getId(), so the two
     * sets never mix.
     */
    private static final int REQUEST_CODE_ADD_TO_NEW_CONTACT = 1;
    private static final int REQUEST_CODE_ADD_TO_EXIST_CONTACT = 2;
    private static final int REQUEST_CODE_EDIT_CONTACT_PHONE = 3;
    private static final int REQUEST_CODE_EDIT_CONTACT_INFO = 4;

    private View mView;

    private CircleImageView mCivHeader;
    private TextView mTvName;
    private TextView mTvEnglishName;
    private TextView mTvPrivateProtected;
    private TextView mTvIsSign;
    private TextView mTvIsAdmin;
    private TextView mTvJobPosition;
    private TextView mTvCompany;
    private TextView mTvShortPhone;
    private TextView mTvPhone;
    private TextView mTvEmail;
    private TextView mTvSendMessage;
    private LinearLayout mLlShortPhone;
    private LinearLayout mLlPhone;
    private LinearLayout mLlEmail;
    private LinearLayout mLlDepartment;
    private LinearLayout mLlDepartmentContainer;
    private LinearLayout mLlMoreInfo;
    private LinearLayout mLlCompany;
    private RelativeLayout mRlContactInfo;
    private View mDivider0, mDivider1, mDivider2;
    private List<OrganizationDTO> mDepartments;
    private FrameLayout mContainer;
    private ScrollView mSvContainer;
    private CardView mCvContactInfo;

    private String mName;
    private String mJobPosition;
    private String mCompany;
    /**
     * Stays null until checkContactAdmin answers. Null or 0 keeps the edit menu item hidden, and a
     * null value also stops updatePrivateInfo from masking the phone.
     */
    private Byte mIsAdmin;
    private String mShortPhoneNumber;
    /**
     * Starts as "" and is normalised back to "" after each load, so the dial, copy and
     * contact-insert actions never receive null.
     */
    private String mPhoneNumber = "";
    /**
     * Masked form of mPhoneNumber made by hidePhoneNumber. It is what the phone row and the
     * "already a contact" dialog display.
     */
    private String mPhoneHideNumber;
    private String mRegionCode;
    private String mEmail;
    private String mEnglishName;
    private Byte mGender;
    /**
     * Privacy flag from the server. A value above 0 lets updatePrivateInfo hide the phone from
     * viewers who are neither administrators nor the contact.
     */
    private Byte mVisibleFlag;
    /**
     * Taken from the arguments and then replaced by the user id in each response. A null or
     * non-positive value marks the contact as unregistered for the send-message button.
     */
    private Long mUserId;

    /**
     * Watermark text passed in by the caller. When it is null or empty, the watermark is fetched
     * with getCurrentContactRealInfo after layout.
     */
    private String mWaterMaskString;

    /**
     * A null value makes getRelevantContactInfo look the contact up by user id. Once a response
     * sets it, later reloads and the edit action use the detail id.
     */
    private Long mDetailId;

    private Progress mProgress;

    /**
     * Kept so the asynchronous admin callback can show or hide the edit item after the menu has
     * been created.
     */
    private Menu menu;

    private static final int REST_GET_RELEVANT_CONTACT_INFO = 1;
    private static final int REST_GET_GROUP_USER_INFO = 2;
    /**
     * Only a default; parseArgument always overwrites it when arguments exist.
     */
    private Long mOrganizationId = WorkbenchHelper.getOrgId();

    private BottomDialog mEditContactBottomDialog;

    /**
     * Set as a side effect of parseContactInfoByPhoneNumber and read only by the "edit current
     * contact" dialog built right after that lookup.
     */
    private int contactId = 0;
    private String displayName = "";

    /**
     * Built lazily on first use and then reused. Their listeners read the current field values at
     * click time, so data from a reload still applies.
     */
    private BottomDialog mHandlePhoneBottomDialog;
    private BottomDialog mHandleShortPhoneBottomDialog;
    private BottomDialog mHandleContactBottomDialog;

    private SceneContactV2DTO mSceneContactV2DTO;


    /**
     * Bundle keys shared by the newInstance launchers and parseArgument. The organization id uses
     * the literal key "organizationId" in both places.
     */
    private static String KEY_USER_ID = "user_id";
    private static String KEY_DETAIL_ID = "detail_id";
    private static String KEY_WATER_MASK = "water_mask";
    private static String KEY_DEPARTMENT_CLICKABLE = "key_department_clickable";
    private boolean mDepartmentClickable = true;

    /**
     * Launches for a result without an organization id. The 0 passed on makes parseArgument fall
     * back to WorkbenchHelper.getOrgId(). userId and detailId are unboxed by putLong, so neither
     * may be null.
     */
    public static void newInstance(Fragment fragment, Long userId, Long detailId, String waterMask, int requestCode) {
        newInstance(fragment, userId, detailId, waterMask, requestCode, 0L);
    }

    /**
     * Always stores a detail id and marks departments as clickable, then launches through
     * FragmentLaunch so the caller's onActivityResult receives requestCode.
     */
    public static void newInstance(Fragment fragment, Long userId, Long detailId, String waterMask, int requestCode, long organizationId) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId);
        args.putLong(KEY_DETAIL_ID, detailId);
        args.putString(KEY_WATER_MASK, waterMask);
        args.putBoolean(KEY_DEPARTMENT_CLICKABLE, true);
        args.putLong("organizationId", organizationId);
        FragmentLaunch.launchForResult(fragment, ContactInfoFragment.class.getName(), args, requestCode);
    }

    @Deprecated
    public static void newInstance(Context context, Long userId, Long detailId, String waterMask, boolean departmentClickable) {
        newInstance(context, userId, detailId, waterMask, departmentClickable, 0L);
    }

    /**
     * The detail id is optional here. Leaving it out keeps KEY_DETAIL_ID out of the bundle, so
     * parseArgument leaves mDetailId null and the contact is looked up by user id.
     */
    public static void newInstance(Context context, Long userId, Long detailId, String waterMask, boolean departmentClickable, long organizationId) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId);
        if (detailId != null)
            args.putLong(KEY_DETAIL_ID, detailId);

        args.putString(KEY_WATER_MASK, waterMask);
        args.putBoolean(KEY_DEPARTMENT_CLICKABLE, departmentClickable);
        args.putLong("organizationId", organizationId);
        FragmentLaunch.launch(context, ContactInfoFragment.class.getName(), args);
    }

    /**
     * Never stores a detail id, so the lookup always goes by user id and organization.
     * departmentClickable falls back to its default of true.
     */
    public static void newInstanceByOrganizationUser(Context context, Long userId, Long organizationId, String waterMask) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId);
        args.putLong("organizationId", organizationId);
        args.putString(KEY_WATER_MASK, waterMask);
        FragmentLaunch.launch(context, ContactInfoFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initialize runs before the view is returned, so every view field is bound before onStart
        // sends any request.
        mView = inflater.inflate(R.layout.fragment_contact_info, null);
        initialize();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initRequest();
    }

    /**
     * parseArgument must run first, because initData reads mUserId and the listeners read fields
     * it fills.
     */
    private void initialize() {
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // containsKey is needed because getLong returns 0 for a missing key. Without it
            // mDetailId would become 0 instead of null, and the user-id lookup path could never be
            // chosen.
            if (bundle.containsKey(KEY_DETAIL_ID)) {
                mDetailId = bundle.getLong(KEY_DETAIL_ID);
            }

            mWaterMaskString = bundle.getString(KEY_WATER_MASK, null);

            mUserId = bundle.getLong(KEY_USER_ID);
            mOrganizationId = bundle.getLong("organizationId", 0L);
            // A missing or zero organization id falls back to the current workbench organization.
            // For example, 0 becomes WorkbenchHelper.getOrgId(), while 15 stays 15.
            mOrganizationId = mOrganizationId > 0 ? mOrganizationId : WorkbenchHelper.getOrgId();
            mDepartmentClickable = bundle.getBoolean(KEY_DEPARTMENT_CLICKABLE, true);
        }
    }

    private void initViews() {
        mContainer = (FrameLayout) mView.findViewById(R.id.container);
        mSvContainer = (ScrollView) mView.findViewById(R.id.sv_container);
        mCvContactInfo = (CardView) mView.findViewById(R.id.cv_contact_info);
        mRlContactInfo = (RelativeLayout) mView.findViewById(R.id.relative_contact_info);
        mLlCompany = (LinearLayout) mView.findViewById(R.id.linear_company);
        mTvCompany = (TextView) mView.findViewById(R.id.tv_company);
        mCivHeader = (CircleImageView) mView.findViewById(R.id.civ_header);
        mCivHeader.setConfig(new NetworkImageView.Config(1));
        mTvName = (TextView) mView.findViewById(R.id.tv_name);
        mTvEnglishName = (TextView) mView.findViewById(R.id.tv_english_name);

        mTvPrivateProtected = (TextView) mView.findViewById(R.id.tv_private_protected);
        mTvIsSign = (TextView) mView.findViewById(R.id.tv_issign);
        mTvIsAdmin = (TextView) mView.findViewById(R.id.tv_is_admin);
        mTvJobPosition = (TextView) mView.findViewById(R.id.tv_job_position);
        mLlMoreInfo = (LinearLayout) mView.findViewById(R.id.linear_more_info);
        mLlShortPhone = (LinearLayout) mView.findViewById(R.id.linear_short_phone);
        mTvShortPhone = (TextView) mView.findViewById(R.id.tv_short_phone);
        mDivider0 = mView.findViewById(R.id.divider_0);
        mLlPhone = (LinearLayout) mView.findViewById(R.id.linear_phone);
        mTvPhone = (TextView) mView.findViewById(R.id.tv_phone);
        mDivider1 = mView.findViewById(R.id.divider_1);
        mLlEmail = (LinearLayout) mView.findViewById(R.id.linear_email);
        mTvEmail = (TextView) mView.findViewById(R.id.tv_email);
        mDivider2 = mView.findViewById(R.id.divider_2);
        mLlDepartment = (LinearLayout) mView.findViewById(R.id.linear_department);
        mLlDepartmentContainer = (LinearLayout) mView.findViewById(R.id.linear_department_container);
        mTvSendMessage = (TextView) mView.findViewById(R.id.tv_send_message);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mContainer, mSvContainer);
    }

    private void initData() {
        getSupportActionBar().setTitle("个人信息");

        // Before any data arrives, a positive user id hides the sign label and a missing or
        // non-positive one shows it.
        if (mUserId != null && mUserId > 0) {
            mTvIsSign.setVisibility(View.GONE);
        } else {
            mTvIsSign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two requests are independent and may finish in either order, so each completion path
     * calls updatePrivateInfo.
     */
    private void initRequest() {
        getRelevantContactInfo();
        checkContactAdmin();
    }

    private void initListener() {

        mLlShortPhone.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The short-number dialog is created once with two actions, dial and copy, and
                // both read mShortPhoneNumber when clicked.
                if (mHandleShortPhoneBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(0, "拨号"));
                    items.add(new BottomDialogItem(1, "复制"));
                    mHandleShortPhoneBottomDialog = new BottomDialog(getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem bottomDialogItem) {
                            switch (bottomDialogItem.getId()) {
                                case 0:
                                    DeviceUtils.call(getContext(), mShortPhoneNumber);
                                    break;
                                case 1:
                                    // The clipboard is taken from the application context here,
                                    // while the phone and email handlers use the activity.
                                    ClipboardManager cm = (ClipboardManager) TaltevoApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(mShortPhoneNumber);
                                    ToastManager.show(getContext(), "已复制");
                                    break;
                            }
                        }
                    });
                }
                mHandleShortPhoneBottomDialog.show();
            }
        });

        mLlPhone.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mHandlePhoneBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(0, "拨号"));
                    items.add(new BottomDialogItem(1, "复制"));
                    items.add(new BottomDialogItem(2, "添加到手机通讯录"));
                    mHandlePhoneBottomDialog = new BottomDialog(getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem bottomDialogItem) {
                            switch (bottomDialogItem.getId()) {
                                case 0:
                                    DeviceUtils.call(getContext(), mPhoneNumber);
                                    break;
                                case 1:
                                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(mPhoneNumber);
                                    ToastManager.show(getContext(), "已复制");
                                    break;
                                case 2:
                                    // The action menu is hidden first so the permission prompt or
                                    // the next dialog is not stacked on top of it.
                                    mHandlePhoneBottomDialog.hide();
                                    if (PermissionUtils.hasPermissionForContacts(getContext())) {
                                        showHandlePhoneBottomDialog();
                                    } else {
                                        // The answer arrives in onRequestPermissionsResult, which
                                        // opens the same dialog once access is granted.
                                        requestPermissions(PermissionUtils.PERMISSION_CONTACTS, PermissionUtils.PERMISSION_REQUEST_CODE_CONTACTS);
                                    }
                                    break;
                            }
                        }
                    });
                }
                mHandlePhoneBottomDialog.show();
            }
        });

        mLlEmail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Copies mEmail directly. The row is shown only when the email is non-empty.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mEmail);
                ToastManager.show(getContext(), "已复制");
            }
        });

        mTvSendMessage.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A registered contact with a positive user id opens a chat. Otherwise a hint
                // dialog explains that the contact has not signed up.
                if (mUserId != null && mUserId > 0) {
                    ConversationActivity.actionConversation(getActivity(), 5, mUserId.longValue());
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null).create().show();
                }
            }
        });
    }

    /**
     * Looks up the device address book on every call rather than caching the result, so contacts
     * added or removed meanwhile are noticed. A match builds a fresh dialog with the stored name
     * and masked number in which only item 1 acts, editing that contact. No match shows the lazily
     * built create-or-add dialog.
     */
    private void showHandlePhoneBottomDialog() {
        if (parseContactInfoByPhoneNumber(mPhoneNumber)) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0, displayName + "（" + mPhoneHideNumber + "）已是你的联系人", 2));
            items.add(new BottomDialogItem(1, "编辑当前联系人"));
            mEditContactBottomDialog = new BottomDialog(getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem bottomDialogItem) {
                    switch (bottomDialogItem.getId()) {
                        case 1:
                            // contactId was just filled by parseContactInfoByPhoneNumber and
                            // identifies the matched device contact.
                            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                            Intent intent = new Intent(Intent.ACTION_EDIT);
                            intent.setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                            startActivityForResult(intent, REQUEST_CODE_EDIT_CONTACT_PHONE);
                            break;
                    }
                }
            });
            mEditContactBottomDialog.show();
        } else {
            if (mHandleContactBottomDialog == null) {
                ArrayList<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(0, "创建新联系人"));
                items.add(new BottomDialogItem(1, "添加到现有联系人"));
                mHandleContactBottomDialog = new BottomDialog(getContext(), items, new BottomDialog.OnBottomDialogClickListener() {
                    @Override
                    public void onClick(BottomDialogItem bottomDialogItem) {
                        switch (bottomDialogItem.getId()) {
                            case 0:
                                // Opens the system insert screen pre-filled with name, company,
                                // email, job title and the phone as a mobile number. The result
                                // toast is shown in onActivityResult.
                                Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                intent.setType("vnd.android.cursor.dir/person");
                                intent.setType("vnd.android.cursor.dir/contact");
                                intent.setType("vnd.android.cursor.dir/raw_contact");
                                intent.putExtra(ContactsContract.Intents.Insert.NAME, mName);
                                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, mCompany);
                                intent.putExtra(ContactsContract.Intents.Insert.EMAIL, mEmail);
                                intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, mJobPosition);
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, mPhoneNumber);
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                                startActivityForResult(intent, REQUEST_CODE_ADD_TO_NEW_CONTACT);
                                break;
                            case 1:
                                // ACTION_INSERT_OR_EDIT lets the user pick an existing contact.
                                // Only the phone number and its mobile type are passed along.
                                intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, mPhoneNumber);
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                                startActivityForResult(intent, REQUEST_CODE_ADD_TO_EXIST_CONTACT);
                                break;
                        }
                    }
                });
            }
            mHandleContactBottomDialog.show();
        }
    }

    /**
     * 根据电话号码获得联系人信息
     */
    private boolean parseContactInfoByPhoneNumber(String phoneNumber) {
        Cursor phoneSearchCursor = null;
        try {
            // appendPath encodes the number as a single path segment of the filter URI.
            Uri phoneSearchUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon().appendPath(phoneNumber).build();
            phoneSearchCursor = getActivity().getContentResolver().query(phoneSearchUri, null, null, null, null);
            if (phoneSearchCursor != null) {
                if (phoneSearchCursor.moveToFirst()) {
                    contactId = phoneSearchCursor.getInt(phoneSearchCursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                    displayName = phoneSearchCursor.getString(phoneSearchCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (phoneSearchCursor != null) {
                phoneSearchCursor.close();
            }
        }
        return false;
    }

    /**
     * Masks positions 3 to 6 of numbers with 8 or more characters. For example, "12345678901"
     * becomes "123" + "****" + "8901" = "123****8901". Shorter values, including "", are returned
     * unchanged.
     */
    private String hidePhoneNumber(String phoneNumber) {
        if (phoneNumber.length() >= 8) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
        }
        return phoneNumber;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first three codes only show a toast. The edit-info code also reports RESULT_OK to
        // the host activity so its launcher can refresh.
        switch (requestCode) {
            case REQUEST_CODE_ADD_TO_NEW_CONTACT:
                ToastManager.show(getContext(), "添加成功");
                break;
            case REQUEST_CODE_ADD_TO_EXIST_CONTACT:
                ToastManager.show(getContext(), "添加成功");
                break;
            case REQUEST_CODE_EDIT_CONTACT_PHONE:
                ToastManager.show(getContext(), "编辑成功");
                break;
            case REQUEST_CODE_EDIT_CONTACT_INFO:
                getActivity().setResult(Activity.RESULT_OK);
                // The edit screen sets "is_delete" when the contact was removed, and then this
                // screen closes. Otherwise the contact is reloaded. A null result intent does
                // neither.
                if (data != null) {
                    boolean isDelete = data.getBooleanExtra("is_delete", false);
                    if (isDelete) {
                        getActivity().finish();
                    } else {
                        getRelevantContactInfo();
                    }
                }
                break;
        }
    }

    /**
     * Chooses the lookup. If there is no detail id yet but an organization is known, it looks up
     * by user id. Otherwise it looks up by detail id. After the first response mDetailId is
     * usually set, so reloads take the detail path.
     */
    private void getRelevantContactInfo() {
        if (mDetailId == null && mOrganizationId != null) {
            getContactInfoByGroupUser();
        } else {
            getRelevantContactInfo(mDetailId);
        }
    }

    /**
     * Asks the server whether the current viewer administers mOrganizationId. Only the
     * organization id is sent. The answer goes to its own anonymous callback rather than to this
     * fragment's onRestComplete.
     */
    private void checkContactAdmin() {
        CheckContactAdminCommand cmd = new CheckContactAdminCommand();
        cmd.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest request = new CheckContactAdminRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase resp) {
                UserCheckContactAdminRestResponse response = (UserCheckContactAdminRestResponse) resp;
                CheckContactAdminResponse checkContactAdminResponse = response.getResponse();
                if (checkContactAdminResponse != null) {
                    mIsAdmin = checkContactAdminResponse.getIsAdmin();
                    // A missing flag is treated as 0, not an administrator. That makes mIsAdmin
                    // non-null, which lets updatePrivateInfo apply the mask.
                    if (mIsAdmin == null)
                        mIsAdmin = 0;
                    // The menu may not exist yet. In that case onCreateOptionsMenu reads mIsAdmin
                    // when it runs.
                    if (menu != null) {
                        if (mIsAdmin != null && mIsAdmin != 0) {
                            menu.findItem(R.id.menu_action_edit).setVisible(true);
                        } else {
                            menu.findItem(R.id.menu_action_edit).setVisible(false);
                        }
                    }

                    updatePrivateInfo();
                }

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());
    }


    /**
     * Used only to obtain a watermark when none was passed in. It sends a contact-info request
     * carrying just the organization id, with no detail id. The result goes to its own callback,
     * so it never changes the progress state or the displayed fields.
     */
    protected void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest relevantContactInfoRequest = new GetRelevantContactInfoRequest(TaltevoApp.getContext(), cmd);
        relevantContactInfoRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase resp) {
                UserGetRelevantContactInfoRestResponse response = (UserGetRelevantContactInfoRestResponse) resp;
                mSceneContactV2DTO = response.getResponse();
                if (mSceneContactV2DTO != null) {
                    // ContactHelper derives the watermark text from the returned contact and
                    // applies it to the header block and the details block.
                    String waterMask = ContactHelper.parseWaterMarkText(mSceneContactV2DTO);
                    ContactHelper.setWaterMarkText(waterMask, mRlContactInfo);
                    ContactHelper.setWaterMarkText(waterMask, mLlMoreInfo);
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String message) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(relevantContactInfoRequest.call());
    }

    /**
     * 获取联系人信息
     */
    private void getRelevantContactInfo(Long detailId) {
        mProgress.loading();
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setDetailId(detailId);
        cmd.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_RELEVANT_CONTACT_INFO);
        executeRequest(request.call());
    }

    /**
     * Looks up by user id within mOrganizationId and tags the request with
     * REST_GET_GROUP_USER_INFO. Both lookups end in parseRelevantContactInfo.
     */
    private void getContactInfoByGroupUser() {
        GetContactInfoByUserIdCommand cmd = new GetContactInfoByUserIdCommand();
        cmd.setUserId(mUserId);
        cmd.setOrganizationId(mOrganizationId);
        GetContactInfoByUserIdRequest request = new GetContactInfoByUserIdRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_GROUP_USER_INFO);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase resp) {
        boolean handled = true;
        switch (request.getId()) {
            case REST_GET_RELEVANT_CONTACT_INFO:
                UserGetRelevantContactInfoRestResponse response = (UserGetRelevantContactInfoRestResponse) resp;
                parseRelevantContactInfo(response.getResponse());
                break;
            case REST_GET_GROUP_USER_INFO:
                UserGetContactInfoByUserIdRestResponse userResponse = (UserGetContactInfoByUserIdRestResponse) resp;
                parseRelevantContactInfo(userResponse.getResponse());
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A QUIT state shows the network-blocked view.
                mProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    /**
     * Fills every field and row from one contact. It returns early if the fragment is detached,
     * because getActivity is used below. A null contact shows the empty state. Rows with empty
     * values are hidden together with their dividers. The watermark is applied only after the next
     * layout pass.
     */
    private void parseRelevantContactInfo(final SceneContactV2DTO sceneContact) {
        if (getActivity() == null) {
            return;
        }


        if (sceneContact == null) {
            mProgress.loadingSuccessButEmpty();
            return;
        }
        mProgress.loadingSuccess();

        // Overwriting mDetailId means reloads and the edit action afterwards use the detail id.
        // For example, a screen opened by user id whose response has detail id 42 reloads by 42
        // next time.
        mDetailId = sceneContact.getDetailId();
        mName = sceneContact.getContactName();
        mGender = sceneContact.getGender();
        mEnglishName = sceneContact.getContactEnglishName();
        List<OrganizationDTO> jobPosition = sceneContact.getJobPosition();
        // Joins the job positions' names with commas, skipping null entries. For example, names
        // "Lead" and "Dev" give "Lead,Dev". With no positions, mJobPosition keeps its earlier
        // value.
        if (jobPosition != null && jobPosition.size() > 0) {
            int size = jobPosition.size();
            StringBuffer jobPositions = new StringBuffer();
            for (int i = 0; i < size; i++) {
                OrganizationDTO organizationDTO = jobPosition.get(i);
                if (organizationDTO != null && organizationDTO.getName() != null) {
                    jobPositions.append(organizationDTO.getName());
                    if (i != size - 1)
                        jobPositions.append(",");
                }
            }
            mJobPosition = jobPositions.toString();
        }
        mCompany = sceneContact.getEnterpriseName();
        mShortPhoneNumber = sceneContact.getContactShortToken();
        mPhoneNumber = sceneContact.getContactToken();
        mPhoneNumber = Utils.isNullString(mPhoneNumber) ? "" : mPhoneNumber;
        mRegionCode = sceneContact.getRegionCode();
        mPhoneHideNumber = hidePhoneNumber(mPhoneNumber);
        mEmail = sceneContact.getWorkEmail();
        mDepartments = sceneContact.getDepartments();
        mVisibleFlag = sceneContact.getVisibleFlag();
        // This is the viewed contact's own administrator badge. It is separate from mIsAdmin,
        // which comes from checkContactAdmin and controls editing and privacy.
        boolean isAdmin = sceneContact.getAdminFlag() != null && sceneContact.getAdminFlag() == (byte) 1;
        mUserId = sceneContact.getUserId();

        // Clears the details block's background and restores its wrap-content height before the
        // content and watermark are set again.
        mLlMoreInfo.setBackgroundDrawable(null);

        ViewGroup.LayoutParams params = mLlMoreInfo.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlMoreInfo.setLayoutParams(params);

        mTvName.setText(mName);

        // 1 shows the male icon and 2 the female icon to the right of the name. setBounds is
        // required because setCompoundDrawables does not size the drawable. Other positive values
        // leave the current icon in place.
        if (mGender != null && mGender > 0) {
            if (mGender == 1) {
                Drawable drawable = TaltevoApp.getContext().getResources().getDrawable(R.drawable.ic_gender_male);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvName.setCompoundDrawables(null, null, drawable, null);
            } else if (mGender == 2) {
                Drawable drawable = TaltevoApp.getContext().getResources().getDrawable(R.drawable.ic_gender_female);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvName.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            mTvName.setCompoundDrawables(null, null, null, null);
        }

        if (TextUtils.isEmpty(mEnglishName)) {
            mTvEnglishName.setVisibility(View.GONE);
        } else {
            mTvEnglishName.setText(mEnglishName);
            mTvEnglishName.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mJobPosition)) {
            mTvJobPosition.setVisibility(View.GONE);
        } else {
            mTvJobPosition.setText(mJobPosition);
            mTvJobPosition.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mCompany)) {
            mTvCompany.setVisibility(View.GONE);
        } else {
            mTvCompany.setText(mCompany);
            mTvCompany.setVisibility(View.VISIBLE);
        }

        if (mVisibleFlag != null && mVisibleFlag > 0) {
            mTvPrivateProtected.setVisibility(View.GONE);
        } else {
            mTvPrivateProtected.setVisibility(View.GONE);
        }

        mTvIsAdmin.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(mShortPhoneNumber)) {
            mLlShortPhone.setVisibility(View.GONE);
            mDivider0.setVisibility(View.GONE);
        } else {
            mTvShortPhone.setText(mShortPhoneNumber);
            mLlShortPhone.setVisibility(View.VISIBLE);
            mDivider0.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mPhoneNumber)) {
            mLlPhone.setVisibility(View.GONE);
            mDivider1.setVisibility(View.GONE);
        } else {
            // A region code is prefixed with "+" unless it already contains one, then a space is
            // added. For example, "1" gives "+1 123****8901", while "+1" is kept as is. A null or
            // empty code shows only the masked number.
            mTvPhone.setText((Utils.isNullString(mRegionCode) ? "" : ((mRegionCode.indexOf("+") == -1 ? "+" + mRegionCode : mRegionCode) + " ")) + mPhoneHideNumber);
            mLlPhone.setVisibility(View.VISIBLE);
            mDivider1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mEmail)) {
            mLlEmail.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
        } else {
            mTvEmail.setText(mEmail);
            mLlEmail.setVisibility(View.VISIBLE);
            mDivider2.setVisibility(View.VISIBLE);
        }

        if (mDepartments != null && mDepartments.size() > 0) {
            mLlDepartment.setVisibility(View.VISIBLE);
            // Old department views are removed so reloads do not duplicate them. The last one
            // hides its divider. For example, with size 3, entries 0 and 1 show a divider and
            // entry 2 hides it.
            mLlDepartmentContainer.removeAllViews();
            int size = mDepartments.size();
            for (int i = 0; i < size; i++) {
                OrganizationDTO organizationDTO = mDepartments.get(i);
                if (organizationDTO != null) {
                    // mOrganizationId is unboxed here, so it must be non-null whenever departments
                    // are present.
                    DepartmentView departmentView = new DepartmentView(getActivity(), organizationDTO, mDepartmentClickable, mOrganizationId.longValue());
                    mLlDepartmentContainer.addView(departmentView.getView());
                    if (i >= size - 1) {
                        departmentView.hideDivider();
                    } else {
                        departmentView.showDivider();
                    }
                }
            }
        } else {
            mLlDepartment.setVisibility(View.GONE);
        }

        // Compares with the logged-in user's id from LocalPreferences, so the send-message button
        // is hidden on the user's own profile.
        if (mUserId != null && mUserId.longValue() == LocalPreferences.getUid(getContext())) {
            // 不能给自己发消息
            mTvSendMessage.setVisibility(View.GONE);
        } else {
            mTvSendMessage.setVisibility(View.VISIBLE);
        }

        // Shows the placeholder when there is no avatar. The preview click is attached only when
        // an avatar URL exists.
        RequestManager.applyPortrait(mCivHeader, R.drawable.user_avatar_icon, sceneContact.getContactAvatar());
        if (!Utils.isNullString(sceneContact.getContactAvatar())) {
            mCivHeader.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    AlbumPreviewActivity.activeActivity(getContext(), sceneContact.getContactAvatar());
                }
            });
        }
        // Runs after the phone row text is set, so the privacy text can replace it.
        updatePrivateInfo();
        mLlMoreInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlDepartment.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The watermark is applied after layout. It uses the caller-supplied text, or else
                // sends getCurrentContactRealInfo to fetch it.
                if (!Utils.isNullString(mWaterMaskString)) {
                    ContactHelper.setWaterMarkText(mWaterMaskString, mRlContactInfo);
                    ContactHelper.setWaterMarkText(mWaterMaskString, mLlMoreInfo);
                } else {
                    getCurrentContactRealInfo();
                }

            }
        });
    }

    @Override
    public void todoWhileNetworkBlocked() {

    }

    /**
     * Reloads only if the progress state is not 2, which Progress defines. It reloads by user id
     * while no detail id is known, and by detail id otherwise.
     */
    @Override
    public void todoWhileReconnect() {
        if (mProgress.getProgress() != 2) {
            getRelevantContactInfo();
        }
    }

    @Override
    public void todoWhileSceneChanged() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        getRelevantContactInfo();
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the add-to-contacts dialog only for the contacts request code with the first
        // result granted (0 is PackageManager.PERMISSION_GRANTED). Any other outcome, including
        // other request codes, shows the permission dialog.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CONTACTS && grantResults.length > 0 && grantResults[0] == 0) {
            showHandlePhoneBottomDialog();
        } else {
            PermissionUtils.showPermissionDialog(this.getActivity(), requestCode);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.menu_contact_info, menu);
        if (mIsAdmin != null && mIsAdmin != 0) {
            menu.findItem(R.id.menu_action_edit).setVisible(true);
        } else {
            menu.findItem(R.id.menu_action_edit).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_action_edit:
                // Opens the editor for the current detail id and organization. Its result comes
                // back as REQUEST_CODE_EDIT_CONTACT_INFO, which reloads the contact or closes this
                // screen.
                ContactEditActivity.actionActivityForResult(ContactInfoFragment.this, mDetailId, null, mOrganizationId, REQUEST_CODE_EDIT_CONTACT_INFO);
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    /**
     * 隐私保护中
     */
    private void updatePrivateInfo() {
        boolean self = mUserId != null && UserCacheSupport.get(getActivity()).getId() != null && mUserId.longValue() == UserCacheSupport.get(getActivity()).getId().longValue();
        if (mIsAdmin != null && mIsAdmin <= 0) {
            if (mVisibleFlag != null && mVisibleFlag > 0 && !self) {
                int tipBgColor = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_106);
                mTvPhone.setText("隐私保护中");
                mTvPhone.setTextColor(tipBgColor);
                mLlPhone.setClickable(false);
            }
        }
    }
}
