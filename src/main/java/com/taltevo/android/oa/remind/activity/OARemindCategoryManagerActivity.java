/*
 * Manages an organization's reminder categories: it lists them, lets the user reorder them by
 * dragging, and opens a dialog to create, edit or delete one with a name, a colour and share
 * members. onCreate starts the category list request and the colour palette request together. All
 * responses arrive in the same callbacks and are told apart by request id. A create, update or
 * delete that succeeds posts an OARemindCategoryChangedEvent and reloads the list. A changed order
 * is handed to OARemindSortService when the activity pauses, and the result comes back as an
 * OARemindSortEvent. The dialog's colour, colour row and contacts live in fields that
 * showEditDialog resets and onActivityResult adds to.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.remind.adapter.OARemindCategoryListAdapter;
import com.taltevo.android.oa.remind.adapter.OARemindContactChooseListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.helper.OnOARemindItemCallbackHelper;
import com.taltevo.android.oa.remind.rest.CreateOrUpdateRemindCategoryRequest;
import com.taltevo.android.oa.remind.rest.DeleteRemindCategoryRequest;
import com.taltevo.android.oa.remind.rest.GetRemindCategoryColorsRequest;
import com.taltevo.android.oa.remind.rest.ListRemindCategoriesRequest;
import com.taltevo.android.oa.remind.service.OARemindSortService;
import com.taltevo.android.oa.remind.widget.OARemindColorView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCategoryCommand;
import com.taltevo.rest.remind.DeleteRemindCategoryCommand;
import com.taltevo.rest.remind.GetRemindCategoryColorsRestResponse;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;
import com.taltevo.rest.remind.ShareMemberDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理：拖动排序，新建、删除分类，编辑分类的名称、颜色与共享给的同事
 */
public class OARemindCategoryManagerActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Request ids that the shared REST callbacks use to tell responses apart.
     */
    private static final int REQUEST_LIST = 1;
    private static final int REQUEST_CREATE = 2;
    private static final int REQUEST_UPDATE = 3;
    private static final int REQUEST_DELETE = 4;
    private static final int REQUEST_COLORS = 5;
    /**
     * Request code for the contacts multi-choose screen opened from the dialog.
     */
    private static final int REQUEST_CODE_CONTACTS = 10002;
    /**
     * Source type given to every share member in a save command.
     */
    private static final String MEMBER_DETAIL = "MEMBER_DETAIL";

    private Progress mProgress;
    private OARemindCategoryListAdapter mAdapter;
    /**
     * Defaults to the workbench organization; a positive organizationId extra replaces it in
     * onCreate.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Filled once by the colour response and empty until it arrives.
     */
    private final List<String> mColours = new ArrayList<>();
    /**
     * Share members of the dialog that is open now, emptied each time a dialog opens.
     */
    private final List<Contact> mShareContacts = new ArrayList<>();
    private OARemindContactChooseListAdapter mContactAdapter;
    private LinearLayout mColorRow;
    /**
     * Hex colour chosen in the current dialog; null means none chosen yet.
     */
    private String mColour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_category_manager);
        setTitle("分类管理");
        Bundle bundle = getIntent().getExtras();
        // Only a positive id overrides the default; a missing extra or 0 keeps it.
        if (bundle != null && bundle.getLong("organizationId", 0) > 0) {
            mOrganizationId = bundle.getLong("organizationId", 0);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_oa_remind_category_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OARemindCategoryListAdapter();
        recyclerView.setAdapter(mAdapter);
        // Drag and swipe gestures on the list are routed to the adapter through this helper.
        new ItemTouchHelper(new OnOARemindItemCallbackHelper(mAdapter)).attachToRecyclerView(recyclerView);
        mAdapter.setOnOARemindCategoryClickListener(new OARemindCategoryListAdapter.OnOARemindCategoryClickListener() {
            @Override
            public void onOARemindCategoryClick(OARemindCategoryBean categoryBean) {
                showEditDialog(categoryBean);
            }
        });
        findViewById(R.id.tv_oa_remind_category_add).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showEditDialog(null);
            }
        });
        mProgress = new Progress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_container), recyclerView);
        // Registers only once, even if onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list and colour requests run at the same time, and updateColors copes with either
        // one finishing first.
        listCategories();
        GetRemindCategoryColorsRequest colorsRequest = new GetRemindCategoryColorsRequest(this);
        colorsRequest.setId(REQUEST_COLORS);
        colorsRequest.setRestCallback(this);
        executeRequest(colorsRequest.call());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends only when the adapter marks the order as changed. The flag is cleared first, so a
        // later pause without a new drag sends nothing.
        if (mAdapter.getNeedSort() && mAdapter.getCategoryList() != null) {
            List<Long> ids = new ArrayList<>();
            for (OARemindCategoryBean bean : mAdapter.getCategoryList()) {
                ids.add(bean.getId());
            }
            mAdapter.setNeedSort(false);
            Intent intent = new Intent(this, OARemindSortService.class);
            intent.putExtra(OARemindSortService.SORT_TYPE, OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST);
            // The service receives the category ids as a JSON array, in the order now shown.
            intent.putExtra(OARemindSortService.SORT_CONTENT, GsonHelper.toJson(ids));
            startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void listCategories() {
        // Each load, including retries, puts the page back into its loading state before the
        // request.
        mProgress.loading();
        ListRemindCategoriesCommand command = new ListRemindCategoriesCommand();
        command.setOwnerId(mOrganizationId);
        ListRemindCategoriesRequest request = new ListRemindCategoriesRequest(this, command);
        request.setId(REQUEST_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 输入分类名、选颜色、选共享给的同事；category为空时新建(默认第一个颜色)，否则可修改或删除
     */
    private void showEditDialog(final OARemindCategoryBean category) {
        View form = getLayoutInflater().inflate(R.layout.dialog_oa_remind_category_edit, null);
        final EditText editText = (EditText) form.findViewById(R.id.et_oa_remind_category_name);
        mColorRow = (LinearLayout) form.findViewById(R.id.ll_oa_remind_category_colors);
        // Clears the previous dialog's members and colour, so nothing carries over between
        // dialogs.
        mShareContacts.clear();
        mColour = null;
        if (category != null) {
            editText.setText(category.getName());
            mColour = category.getColour();
            if (category.getShareToMembers() != null) {
                for (ShareMemberDTO member : category.getShareToMembers()) {
                    Contact contact = new Contact();
                    // Id and detail id both get the source id, and saveCategory reads getId back
                    // as the source id, so existing members keep their ids when saved.
                    contact.setId(member.getSourceId());
                    contact.setDetailId(member.getSourceId());
                    contact.setDisplayName(member.getSourceName());
                    contact.setAvatar(member.getContactAvatar());
                    mShareContacts.add(contact);
                }
            }
        }
        // If the palette has not arrived yet, the row stays empty until the colour response calls
        // updateColors again.
        updateColors();
        mContactAdapter = new OARemindContactChooseListAdapter();
        mContactAdapter.setContactList(mShareContacts);
        mContactAdapter.setOnAddContactsClickListener(new OARemindContactChooseListAdapter.OnAddContactsClickListener() {
            @Override
            public void onAddContactsClick() {
                // The ids of the current members go to the picker, together with the organization
                // id.
                ArrayList<String> ids = new ArrayList<>();
                for (Contact contact : mShareContacts) {
                    ids.add(String.valueOf(contact.getId()));
                }
                ContactsMultiChooseActivity.actionActivityForResult(OARemindCategoryManagerActivity.this, null, REQUEST_CODE_CONTACTS,
                        ContactsMultiChooseActivity.ChooseMode.MULTI.getCode(), true, ids, mOrganizationId);
            }
        });
        ((GridView) form.findViewById(R.id.gv_oa_remind_category_share)).setAdapter(mContactAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(category == null ? "新建分类" : "编辑分类")
                .setView(form)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.oa_remind_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = editText.getText().toString().trim();
                        // A blank or whitespace-only name closes the dialog without sending
                        // anything.
                        if (!TextUtils.isEmpty(name)) {
                            saveCategory(category, name);
                        }
                    }
                });
        // Only an existing category gets the delete button.
        if (category != null) {
            builder.setNeutralButton(R.string.oa_remind_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteCategory(category);
                }
            });
        }
        builder.show();
    }

    /**
     * 服务器给的各颜色排成一行，点一个即选中它
     */
    private void updateColors() {
        // No dialog has been opened yet, which happens when the colour response arrives first.
        if (mColorRow == null) {
            return;
        }
        // A new category, or one without a colour, defaults to the first palette colour.
        if (mColour == null && !mColours.isEmpty()) {
            mColour = mColours.get(0);
        }
        // The row is rebuilt from scratch on each call, so one click redraws every swatch with the
        // new selection.
        mColorRow.removeAllViews();
        for (final String colour : mColours) {
            OARemindColorView colorView = new OARemindColorView(this);
            colorView.setColor(colour);
            // Compared case-insensitively, so #FF0000 and #ff0000 count as the same colour.
            colorView.setSelected(colour.equalsIgnoreCase(mColour));
            colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mColour = colour;
                    updateColors();
                }
            });
            // Each swatch is a 50 dp square with an 8 dp gap to its right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(StaticUtils.dpToPixel(50), StaticUtils.dpToPixel(50));
            params.rightMargin = StaticUtils.dpToPixel(8);
            mColorRow.addView(colorView, params);
        }
    }

    private void saveCategory(OARemindCategoryBean category, String name) {
        CreateOrUpdateRemindCategoryCommand command = new CreateOrUpdateRemindCategoryCommand();
        command.setOwnerId(mOrganizationId);
        command.setName(name);
        // Stays null when the palette never loaded.
        command.setColour(mColour);
        List<ShareMemberDTO> members = new ArrayList<>();
        for (Contact contact : mShareContacts) {
            ShareMemberDTO member = new ShareMemberDTO();
            member.setSourceId(contact.getId());
            member.setSourceName(contact.getDisplayName());
            member.setContactAvatar(contact.getAvatar());
            member.setSourceType(MEMBER_DETAIL);
            members.add(member);
        }
        command.setShareToMembers(members);
        // An id is set only when editing; without one the command creates a new category.
        if (category != null) {
            command.setId(category.getId());
        }
        CreateOrUpdateRemindCategoryRequest request = new CreateOrUpdateRemindCategoryRequest(this, command);
        // The request id decides later which change type the event reports.
        request.setId(category == null ? REQUEST_CREATE : REQUEST_UPDATE);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    private void deleteCategory(OARemindCategoryBean category) {
        DeleteRemindCategoryCommand command = new DeleteRemindCategoryCommand();
        command.setId(category.getId());
        command.setOwnerId(mOrganizationId);
        DeleteRemindCategoryRequest request = new DeleteRemindCategoryRequest(this, command);
        request.setId(REQUEST_DELETE);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored if no dialog has been opened yet, since mContactAdapter is still
        // null.
        if (requestCode == REQUEST_CODE_CONTACTS && resultCode == RESULT_OK && data != null && mContactAdapter != null) {
            String json = data.getStringExtra("key_contact_choose_list");
            if (!TextUtils.isEmpty(json)) {
                List<Contact> list = GsonHelper.newGson().fromJson(json, new TypeToken<ArrayList<Contact>>() {
                }.getType());
                // The chosen contacts are appended to mShareContacts, the list handed to the
                // adapter in showEditDialog, and the grid is then refreshed.
                mShareContacts.addAll(list);
                mContactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_COLORS) {
            GetRemindCategoryColorsRestResponse colorsResponse = (GetRemindCategoryColorsRestResponse) response;
            // A missing response or colour list leaves the palette as it was, but the row is still
            // redrawn.
            if (colorsResponse.getResponse() != null && colorsResponse.getResponse().getColours() != null) {
                mColours.addAll(colorsResponse.getResponse().getColours());
            }
            updateColors();
            return true;
        }
        if (request.getId() == REQUEST_LIST) {
            ListRemindCategoriesRestResponse restResponse = (ListRemindCategoriesRestResponse) response;
            List<OARemindCategoryBean> list = restResponse.getResponse() == null ? null
                    : OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(restResponse.getResponse().getCategories());
            // A missing response becomes an empty list, so the adapter never holds null here.
            mAdapter.setCategoryList(list == null ? new ArrayList<OARemindCategoryBean>() : list);
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty();
            } else {
                mProgress.loadingSuccess();
            }
            return true;
        }
        hideProgress();
        // Only create, update and delete reach this point. For example, REQUEST_UPDATE maps to
        // MODIFY, and REQUEST_DELETE falls through to DELETE.
        byte type = request.getId() == REQUEST_CREATE ? OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_ADD
                : request.getId() == REQUEST_UPDATE ? OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_MODIFY
                : OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_DELETE;
        EventBus.getDefault().post(new OARemindCategoryChangedEvent(type));
        // The list is reloaded so it shows what the server now holds.
        listCategories();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REQUEST_COLORS) {
            // A failed colour load is swallowed; dialogs then show no swatches and save a null
            // colour.
            return true;
        }
        if (request.getId() == REQUEST_LIST) {
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorDescription, getString(R.string.retry));
            return true;
        }
        hideProgress();
        // Save and delete errors only clear the progress and return false.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            if (request.getId() == REQUEST_LIST) {
                mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry));
            } else {
                hideProgress();
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
        showEditDialog(null);
    }

    @Override
    public void todoAfterError() {
        listCategories();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listCategories();
    }

    /**
     * 分类排序成功后通知列表按新顺序刷新，失败时重新读取服务器的顺序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOARemindSortEvent(OARemindSortEvent event) {
        // Ignores sort results for other kinds of list.
        if (event.getSortType() != OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST) {
            return;
        }
        if (event.isSuccess()) {
            // The local order already matches, so success only posts a MODIFY change. A failure
            // reloads the server's order unless the activity is closing.
            EventBus.getDefault().post(new OARemindCategoryChangedEvent(OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_MODIFY));
        } else if (!isFinishing()) {
            listCategories();
        }
    }
}
