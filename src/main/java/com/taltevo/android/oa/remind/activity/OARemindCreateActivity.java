/*
 * Creates a reminder or, when the extras carry a positive remind id, edits or deletes an existing
 * one. onCreate reads the extras and wires the category strip, the shared-contact grid, the time
 * picker and the setting link. It then registers on the EventBus and requests the category list,
 * plus the reminder detail in edit mode. Every REST reply comes back through onRestComplete, which
 * switches on the id set before each call; the detail reply fills the shared fields through
 * updateUI. The picker, the setting screen and the contact chooser write into those same fields,
 * and saveRemind reads them all to build one create-or-update command. A successful save or delete
 * posts an event and closes the screen.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.adapter.OARemindChooseCategoryListAdapter;
import com.taltevo.android.oa.remind.adapter.OARemindContactChooseListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.event.CreateOrUpdateRemindEvent;
import com.taltevo.android.oa.remind.event.DeleteRemindEvent;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.rest.CreateOrUpdateRemindRequest;
import com.taltevo.android.oa.remind.rest.DeleteRemindRequest;
import com.taltevo.android.oa.remind.rest.GetRemindDetailRequest;
import com.taltevo.android.oa.remind.rest.ListRemindCategoriesRequest;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.oa.remind.widget.OARemindPickerView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCommand;
import com.taltevo.rest.remind.DeleteRemindCommand;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindSettingDTO;
import com.taltevo.rest.remind.ShareMemberDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新建或编辑日程提醒：内容、时间、提醒设置、分类与共享给的同事；编辑时可删除
 */
public class OARemindCreateActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * These ids tag each REST call so onRestComplete can tell the replies apart; they only need to
     * differ from each other.
     */
    private static final int REQUEST_GET_REMIND = 1;
    private static final int REQUEST_LIST_CATEGORIES = 2;
    private static final int REQUEST_SAVE = 3;
    private static final int REQUEST_DELETE = 4;
    /**
     * Request codes for started screens are matched in onActivityResult, a different callback from
     * the REST ids above.
     */
    private static final int REQUEST_CODE_SETTING = 10001;
    private static final int REQUEST_CODE_CONTACTS = 10002;
    /**
     * Source type attached to every shared member that saveRemind builds.
     */
    private static final String MEMBER_DETAIL = "MEMBER_DETAIL";

    private EditText mEtDescription;
    private TextView mTvDate;
    private TextView mTvSetting;
    private OARemindPickerView mPickerView;
    private OARemindChooseCategoryListAdapter mCategoryAdapter;
    private OARemindContactChooseListAdapter mContactAdapter;
    /**
     * This instance is handed to the contact adapter in onCreate and is only cleared and refilled,
     * never replaced, so the reference given there stays the list edited here.
     */
    private final List<Contact> mContactList = new ArrayList<>();

    /**
     * Defaults to the workbench organization; onCreate replaces it only with a positive
     * organizationId from the extras.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Zero means create mode. A positive value changes the title, shows the delete button, loads
     * the detail and is sent as the id on save.
     */
    private long mRemindId;
    /**
     * Null means no category is chosen. It is filled from the extras, a category tap, the loaded
     * detail, or the first listed category while it is still null.
     */
    private Long mCategoryId;
    /**
     * Holds midnight of the chosen day, and mPlanTime holds the offset within that day in
     * milliseconds; both are null when no time is set (see setPlanTime).
     */
    private Long mPlanDate;
    private Long mPlanTime;
    /**
     * The remind setting id and its label are set from the loaded detail or from the setting
     * screen; only the label is displayed, in mTvSetting.
     */
    private Integer mRemindTypeId;
    private String mRemindDisplayName;
    /**
     * Holds the detail loaded in edit mode, and only its repeat type is sent back on save; in
     * create mode it stays null and no repeat type is set on the command.
     */
    private RemindDTO mRemindDTO;

    /**
     * The extras read in onCreate are organizationId, remindId and remind_category_id, and each is
     * treated as unset unless it is positive.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OARemindCreateActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_create);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong defaults to 0, so a missing key and an explicit zero behave the same; for
            // example, organizationId 0 keeps the workbench id.
            long organizationId = bundle.getLong("organizationId", 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
            mRemindId = bundle.getLong("remindId", 0);
            long categoryId = bundle.getLong("remind_category_id", 0);
            mCategoryId = categoryId > 0 ? categoryId : null;
        }
        setTitle(mRemindId > 0 ? "编辑日程" : "新建日程");

        mEtDescription = (EditText) findViewById(R.id.et_oa_remind_description);
        mTvDate = (TextView) findViewById(R.id.tv_oa_remind_date);
        mTvSetting = (TextView) findViewById(R.id.tv_oa_remind_setting);
        RecyclerView rvCategory = (RecyclerView) findViewById(R.id.rv_oa_remind_category_list);
        GridView gvContacts = (GridView) findViewById(R.id.gv_oa_remind_share_contacts);
        TextView tvDelete = (TextView) findViewById(R.id.tv_oa_remind_delete);

        mCategoryAdapter = new OARemindChooseCategoryListAdapter();
        rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setAdapter(mCategoryAdapter);
        // A category tap only records the id and redraws the highlight; nothing is sent until the
        // user saves.
        mCategoryAdapter.setOnOARemindChooseCategoryClickListener(new OARemindChooseCategoryListAdapter.OnOARemindChooseCategoryClickListener() {
            @Override
            public void onOARemindChooseCategoryClick(OARemindCategoryBean categoryBean) {
                mCategoryId = categoryBean.getId();
                mCategoryAdapter.setSelectedCategoryId(mCategoryId);
                mCategoryAdapter.notifyDataSetChanged();
            }
        });

        mContactAdapter = new OARemindContactChooseListAdapter();
        mContactAdapter.setContactList(mContactList);
        gvContacts.setAdapter(mContactAdapter);
        // Hands the chooser the ids already in mContactList, as strings, together with the
        // organization; the chosen contacts come back in onActivityResult under
        // REQUEST_CODE_CONTACTS.
        mContactAdapter.setOnAddContactsClickListener(new OARemindContactChooseListAdapter.OnAddContactsClickListener() {
            @Override
            public void onAddContactsClick() {
                ArrayList<String> ids = new ArrayList<>();
                for (Contact contact : mContactList) {
                    ids.add(String.valueOf(contact.getId()));
                }
                ContactsMultiChooseActivity.actionActivityForResult(OARemindCreateActivity.this, null, REQUEST_CODE_CONTACTS,
                        ContactsMultiChooseActivity.ChooseMode.MULTI.getCode(), true, ids, mOrganizationId);
            }
        });

        mPickerView = new OARemindPickerView(this);
        // The picker delivers a full timestamp in milliseconds, which setPlanTime splits. Removing
        // the selection clears both parts, so save then sends nulls for date and time.
        mPickerView.setOnOARemindPickerSelectedListener(new OARemindPickerView.OnOARemindPickerListener() {
            @Override
            public void onOARemindPickerSelected(int positionDate, long min) {
                setPlanTime(min);
            }

            @Override
            public void onOARemindPickerRemoveSelected() {
                mPlanDate = null;
                mPlanTime = null;
                updateDate();
            }
        });
        mTvDate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mPickerView.show(v);
            }
        });
        mTvSetting.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the setting screen with the current type id; its result arrives under
                // REQUEST_CODE_SETTING.
                OARemindSettingActivity.actionActivityForResult(OARemindCreateActivity.this, null, mRemindTypeId, REQUEST_CODE_SETTING);
            }
        });
        // The delete button is hidden in create mode, so deleteRemind is only reachable for an
        // existing reminder.
        tvDelete.setVisibility(mRemindId > 0 ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                deleteRemind();
            }
        });

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Categories are fetched in both modes. In edit mode this reply may arrive before or after
        // the detail, and either order ends with the detail's category selected if it has one.
        listRemindCategories();
        if (mRemindId > 0) {
            GetRemindCommand command = new GetRemindCommand();
            command.setId(mRemindId);
            command.setOwnerId(mOrganizationId);
            GetRemindDetailRequest request = new GetRemindDetailRequest(this, command);
            request.setId(REQUEST_GET_REMIND);
            request.setRestCallback(this);
            // Progress is shown only for the detail load; the category request above runs without
            // it.
            showProgress();
            executeRequest(request.call());
        }
        // Draws the placeholder texts right away; updateUI redraws them once the detail arrives.
        updateDate();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so category events no longer reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    /**
     * The submit item triggers saveRemind; any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            saveRemind();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * 把选中的时刻拆成当天零点(planDate)与当天内的毫秒数(planTime)
     */
    private void setPlanTime(long timeMillis) {
        // For example, a pick at 14:30 gives mPlanDate equal to that day's 00:00 and mPlanTime
        // equal to 14.5 × 3,600,000 = 52,200,000 ms. Calendar.getInstance() makes the split use
        // the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mPlanDate = calendar.getTimeInMillis();
        mPlanTime = timeMillis - mPlanDate;
        updateDate();
    }

    /**
     * A null time of day is formatted as offset 0, and an empty label falls back to the no-setting
     * string.
     */
    private void updateDate() {
        mTvDate.setText(mPlanDate == null ? getString(R.string.oa_remind_no_date)
                : OARemindDateUtil.formatRemindTime(mPlanDate, mPlanTime == null ? 0 : mPlanTime));
        mTvSetting.setText(TextUtils.isEmpty(mRemindDisplayName) ? getString(R.string.oa_remind_no_setting) : mRemindDisplayName);
    }

    /**
     * No progress is shown for this request, so its reply hides none. It runs again whenever a
     * category change event arrives.
     */
    private void listRemindCategories() {
        ListRemindCategoriesCommand command = new ListRemindCategoriesCommand();
        command.setOwnerId(mOrganizationId);
        ListRemindCategoriesRequest request = new ListRemindCategoriesRequest(this, command);
        request.setId(REQUEST_LIST_CATEGORIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Only the description is required: empty or whitespace-only text shows a toast and sends
     * nothing. Every other field is sent as it stands, nulls included.
     */
    private void saveRemind() {
        String description = mEtDescription.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastManager.show(this, getString(R.string.oa_remind_description_empty));
            return;
        }
        CreateOrUpdateRemindCommand command = new CreateOrUpdateRemindCommand();
        // The id is set only in edit mode, and that is the only difference between the create and
        // update commands built here.
        if (mRemindId > 0) {
            command.setId(mRemindId);
        }
        command.setOwnerId(mOrganizationId);
        command.setPlanDescription(description);
        command.setPlanDate(mPlanDate);
        command.setPlanTime(mPlanTime);
        command.setRemindTypeId(mRemindTypeId);
        command.setRemindCategoryId(mCategoryId);
        if (mRemindDTO != null) {
            command.setRepeatType(mRemindDTO.getRepeatType());
        }
        // Each contact becomes a share member tagged MEMBER_DETAIL. An empty list is still sent
        // when nobody is chosen.
        List<ShareMemberDTO> members = new ArrayList<>();
        for (Contact contact : mContactList) {
            ShareMemberDTO member = new ShareMemberDTO();
            member.setSourceId(contact.getId());
            member.setSourceName(contact.getDisplayName());
            member.setContactAvatar(contact.getAvatar());
            member.setSourceType(MEMBER_DETAIL);
            members.add(member);
        }
        command.setShareToMembers(members);
        CreateOrUpdateRemindRequest request = new CreateOrUpdateRemindRequest(this, command);
        request.setId(REQUEST_SAVE);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    /**
     * Deletes on tap with no confirmation step; on success, onRestComplete posts DeleteRemindEvent
     * and closes the screen.
     */
    private void deleteRemind() {
        DeleteRemindCommand command = new DeleteRemindCommand();
        command.setRemindId(mRemindId);
        command.setOwnerId(mOrganizationId);
        DeleteRemindRequest request = new DeleteRemindRequest(this, command);
        request.setId(REQUEST_DELETE);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    /**
     * Copies a loaded reminder into the fields and views, then redraws the summary texts.
     */
    private void updateUI(RemindDTO dto) {
        mRemindDTO = dto;
        mEtDescription.setText(dto.getPlanDescription());
        mPlanDate = dto.getPlanDate();
        mPlanTime = dto.getPlanTime();
        mRemindTypeId = dto.getRemindTypeId();
        mRemindDisplayName = dto.getRemindDisplayName();
        // A null category in the detail keeps the current id, so a default already taken from the
        // category list stays selected.
        if (dto.getRemindCategoryId() != null) {
            mCategoryId = dto.getRemindCategoryId();
            mCategoryAdapter.setSelectedCategoryId(mCategoryId);
            mCategoryAdapter.notifyDataSetChanged();
        }
        // The list is cleared before refilling so the shared members replace whatever was there.
        // Each member's source id serves as both the contact id and the detail id.
        mContactList.clear();
        if (dto.getShareToMembers() != null) {
            for (ShareMemberDTO member : dto.getShareToMembers()) {
                Contact contact = new Contact();
                contact.setId(member.getSourceId());
                contact.setDetailId(member.getSourceId());
                contact.setDisplayName(member.getSourceName());
                contact.setAvatar(member.getContactAvatar());
                mContactList.add(contact);
            }
        }
        mContactAdapter.notifyDataSetChanged();
        updateDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled screen, leaves the fields
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The setting arrives as JSON. A missing or empty string clears both the type id and the
        // label, and the no-setting text then shows.
        if (requestCode == REQUEST_CODE_SETTING) {
            String json = data == null ? null : data.getStringExtra("remind_setting_dto");
            RemindSettingDTO dto = TextUtils.isEmpty(json) ? null : GsonHelper.newGson().fromJson(json, RemindSettingDTO.class);
            mRemindTypeId = dto == null ? null : dto.getRemindTypeId();
            mRemindDisplayName = dto == null ? null : dto.getRemindDisplayName();
            updateDate();
        } else if (requestCode == REQUEST_CODE_CONTACTS && data != null) {
            String json = data.getStringExtra("key_contact_choose_list");
            if (!TextUtils.isEmpty(json)) {
                List<Contact> list = GsonHelper.newGson().fromJson(json, new TypeToken<ArrayList<Contact>>() {
                }.getType());
                mContactList.addAll(list);
                mContactAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dispatches on the id set before each call and always returns true. The detail, save and
     * delete replies hide the progress shown for them; the category reply had none to hide.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_GET_REMIND:
                hideProgress();
                RemindDTO dto = ((GetRemindDetailRestResponse) response).getResponse();
                if (dto != null) {
                    updateUI(dto);
                }
                break;
            case REQUEST_LIST_CATEGORIES:
                ListRemindCategoriesRestResponse categoriesResponse = (ListRemindCategoriesRestResponse) response;
                // A null body yields a null list, which is still handed to the adapter.
                List<OARemindCategoryBean> categories = categoriesResponse.getResponse() == null ? null
                        : OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(categoriesResponse.getResponse().getCategories());
                // The first category becomes the default only while no id is chosen; for example,
                // categories [5, 8] with mCategoryId null select 5.
                if (mCategoryId == null && categories != null && !categories.isEmpty()) {
                    mCategoryId = categories.get(0).getId();
                }
                mCategoryAdapter.setDataList(categories);
                mCategoryAdapter.setSelectedCategoryId(mCategoryId);
                mCategoryAdapter.notifyDataSetChanged();
                break;
            // Subscribers learn of the change through the event before this screen finishes.
            case REQUEST_SAVE:
                hideProgress();
                EventBus.getDefault().post(new CreateOrUpdateRemindEvent());
                finish();
                break;
            case REQUEST_DELETE:
                hideProgress();
                EventBus.getDefault().post(new DeleteRemindEvent());
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Any failed request only hides the progress; the screen stays open with its input intact.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A QUIT state also ends the progress, so the dialog does not stay up when a request is
        // abandoned.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }

    /**
     * Any category deletion clears the selection, so the reload selects the first category again.
     * Other changes keep the current id and re-highlight it once the list returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOARemindCategoryChangedEvent(OARemindCategoryChangedEvent event) {
        if (event.getChangedType() == OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_DELETE) {
            mCategoryId = null;
        }
        listRemindCategories();
    }
}
