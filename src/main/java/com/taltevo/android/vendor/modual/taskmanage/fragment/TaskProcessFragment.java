/*
 * Lets the user assign a task to one person and set its status, category and public/private flag,
 * then sends a processing request to the server. actionActivity packs the task id and the Post (as
 * JSON) into the fragment arguments. onViewCreated then parses them, builds the lookup maps of
 * selectable items, and fills the rows from the task JSON embedded in the Post. Each row's current
 * choice lives in its TextView's tag. Clicking a row opens a picker for result, onActivityResult
 * writes the choice back into text and tag, and complete reads the tags to build the command.
 * initData must run before initViews, because initViews looks up its defaults in the maps.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.forum.Post;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.org.ProcessingTaskRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskProcessValueChangeFragment.Item;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationTaskCategory;
import com.taltevo.rest.organization.OrganizationTaskDTO;
import com.taltevo.rest.organization.OrganizationTaskStatus;
import com.taltevo.rest.organization.PrivateFlag;
import com.taltevo.rest.ui.organization.ProcessingTaskCommand;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class TaskProcessFragment extends BaseFragment implements RestCallback {

    private TextView mTvProcessPersonName;
    private TextView mTvProcessPersonPhone;
    private TextView mTvProcessStatus;
    private TextView mTvTaskCategory;
    private TextView mTvPrivateFlag;

    private Long mTaskId;
    private Post mPost;

    /**
     * Keyed by task status code. Being a TreeMap, its values() come out in ascending key order,
     * and that order becomes the order of mValuesProcessStatus and so of the picker list.
     */
    private Map<Byte, TaskProcessValueChangeFragment.Item> mProcessStatusMap = new TreeMap<>();
    /**
     * Snapshot of the map values in key order; element 0 is the preselected choice when the status
     * row has no tag yet.
     */
    private ArrayList<TaskProcessValueChangeFragment.Item> mValuesProcessStatus;

    /**
     * Keyed by the category code string, so the list built from it is ordered by string comparison
     * of those codes, not by the Item ids.
     */
    private Map<String, TaskProcessValueChangeFragment.Item> mTaskCategoryMap = new TreeMap<>();
    private ArrayList<TaskProcessValueChangeFragment.Item> mValuesTaskCategory;

    /**
     * Keyed by private flag code; mValuesPrivateFlag is its ordered value list, with element 0 as
     * the fallback preselection.
     */
    private Map<Byte, TaskProcessValueChangeFragment.Item> mPrivateFlagMap = new TreeMap<>();
    private ArrayList<TaskProcessValueChangeFragment.Item> mValuesPrivateFlag;

    private static final String KEY_TASK_ID = "key_task_id";
    private static final String KEY_POST = "key_post";

    /**
     * 人员选择
     */
    private static final int layoutPersonnelSelectionId = R.id.layout_personnel_selection;
    /**
     * The four request codes differ so onActivityResult can tell which picker returned. The
     * matching layout ids serve as case labels in onMildClick.
     */
    private static final int REQUEST_CODE_CHOOSE_PERSON = 1;

    /**
     * 事项状态变更
     */
    private static final int layoutStatusChangeId = R.id.layout_status_change;
    private static final int REQUEST_CODE_STATUS_CHANGE = 2;

    /**
     * 事项类别变更
     */
    private static final int layoutTaskCategoryId = R.id.layout_task_category;
    private static final int REQUEST_CODE_TASK_CATEGORY = 3;

    /**
     * 事项公开状态变更
     */
    private static final int layoutPrivateFlagId = R.id.layout_private_flag;
    private static final int REQUEST_CODE_PRIVATE_FLAG = 4;

    private OrganizationTaskDTO mOrganizationTaskDTO;

    private static final int REST_ID_PROCESSING_TASK = 1;

    /**
     * Refuses to launch, with a toast, when either argument is null. The Post travels as a JSON
     * string in the Bundle, and parseArguments turns it back into an object.
     */
    public static void actionActivity(Context context, Long taskId, Post post) {
        if (taskId == null || post == null) {
            ToastManager.showToastShort(context, R.string.task_manage_invalid_task);
            return;
        }

        Bundle args = new Bundle();
        args.putLong(KEY_TASK_ID, taskId);
        args.putString(KEY_POST, GsonHelper.toJson(post));
        FragmentLaunch.launch(context, TaskProcessFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_process, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments first, then the maps, then the views, since each step reads what the previous
        // one set.
        parseArguments();
        initData();
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_action_done, menu);
    }

    /**
     * The done action is the only item handled here; it submits the form through complete.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_done:
                complete();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch stores the returned choice as the row's tag, which complete later reads, and
        // sets the row text. A cancelled result or missing data leaves the row unchanged.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PERSON:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The contact chooser returns a JSON array. Only its first non-null entry is
                    // used, matching the single-choice mode it was opened in.
                    String chooseList = data.getStringExtra("key_contact_choose_list");
                    ArrayList<Contact> list = GsonHelper.newGson().fromJson(chooseList, new TypeToken<ArrayList<Contact>>() {}.getType());
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        Contact contact = list.get(0);
                        mTvProcessPersonName.setText(contact.getDisplayName());
                        // The user id goes into the tag because complete takes the assignee from
                        // this tag, not from the displayed name.
                        mTvProcessPersonName.setTag(contact.getUserId());

                        mTvProcessPersonPhone.setText(contact.getPhone());
                        // The phone line is hidden when the contact has no phone, so an empty gap
                        // is not shown.
                        mTvProcessPersonPhone.setVisibility(Utils.isNullString(mTvProcessPersonPhone.getText().toString()) ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            case REQUEST_CODE_STATUS_CHANGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns the chosen Item as a Parcelable; its name becomes the
                    // text, and the Item itself becomes the tag.
                    Item item = data.getParcelableExtra(TaskProcessValueChangeFragment.KEY_RETURN_VALUE);
                    mTvProcessStatus.setText(item.getName());
                    mTvProcessStatus.setTag(item);
                }
                break;
            case REQUEST_CODE_TASK_CATEGORY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Item item = data.getParcelableExtra(TaskProcessValueChangeFragment.KEY_RETURN_VALUE);
                    mTvTaskCategory.setText(item.getName());
                    mTvTaskCategory.setTag(item);
                }
                break;
            case REQUEST_CODE_PRIVATE_FLAG:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Item item = data.getParcelableExtra(TaskProcessValueChangeFragment.KEY_RETURN_VALUE);
                    mTvPrivateFlag.setText(item.getName());
                    mTvPrivateFlag.setTag(item);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void parseArguments() {
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        String post = getArguments().getString(KEY_POST);
        if (!Utils.isNullString(post)) {
            // Without a Post string, mPost stays null and initViews leaves every row at its
            // defaults.
            mPost = GsonHelper.fromJson(post, Post.class);
        }
    }

    private void initViews() {
        setTitle(R.string.task_manage_action_process);

        mTvProcessPersonName = (TextView) findViewById(R.id.tv_process_person_name);
        mTvProcessPersonPhone = (TextView) findViewById(R.id.tv_process_person_phone);
        mTvProcessStatus = (TextView) findViewById(R.id.tv_process_status);
        mTvTaskCategory = (TextView) findViewById(R.id.tv_task_category);
        mTvPrivateFlag = (TextView) findViewById(R.id.tv_private_flag);

        // Defaults are set as tags only, with the row text left unchanged: category public area
        // and flag PRIVATE. These match the fallbacks in complete, and they stay in place when the
        // Post carries a code not present in the maps.
        mTvTaskCategory.setTag(mTaskCategoryMap.get(OrganizationTaskCategory.PUBLIC_AREA.getCode()));
        mTvPrivateFlag.setTag(mPrivateFlagMap.get(PrivateFlag.PRIVATE.getCode()));

        if (mPost != null && mPost.getPostDTO() != null) {
            if (mPost.getPostDTO().getPrivateFlag() != null) {
                // The flag code from the Post is looked up in the map; an unknown code leaves the
                // default tag.
                Item item = mPrivateFlagMap.get(mPost.getPostDTO().getPrivateFlag());
                if (item != null) {
                    mTvPrivateFlag.setTag(item);
                    mTvPrivateFlag.setText(item.getName());
                }
            }

            if (!Utils.isNullString(mPost.getPostDTO().getEmbeddedJson())) {
                // The parsed task is kept in a field because processingTask passes it to the
                // request. If the Post has no embedded JSON, the field stays null.
                mOrganizationTaskDTO = GsonHelper.fromJson(mPost.getPostDTO().getEmbeddedJson(), OrganizationTaskDTO.class);
                mTvProcessPersonName.setText(mOrganizationTaskDTO.getTargetName() == null ? "" : mOrganizationTaskDTO.getTargetName());
                mTvProcessPersonName.setTag(mOrganizationTaskDTO.getTargetId());
                // The target token is shown on the phone line, which is hidden when the token is
                // empty.
                mTvProcessPersonPhone.setText(mOrganizationTaskDTO.getTargetToken() == null ? "" : mOrganizationTaskDTO.getTargetToken());
                mTvProcessPersonPhone.setVisibility(Utils.isNullString(mTvProcessPersonPhone.getText().toString()) ? View.GONE : View.VISIBLE);
                if (mOrganizationTaskDTO.getTaskStatus() != null) {
                    // An unknown or absent status leaves the row untagged. complete then sends
                    // UNPROCESSED, and the picker preselects the first list entry.
                    Item item = mProcessStatusMap.get(mOrganizationTaskDTO.getTaskStatus());
                    if (item != null) {
                        mTvProcessStatus.setTag(item);
                        mTvProcessStatus.setText(item.getName());
                    }
                }
                if (!Utils.isNullString(mOrganizationTaskDTO.getTaskCategory())) {
                    // The category string is matched against the map keys. A missing match keeps
                    // the public area default set above.
                    Item item = mTaskCategoryMap.get(mOrganizationTaskDTO.getTaskCategory());
                    if (item != null) {
                        mTvTaskCategory.setTag(item);
                        mTvTaskCategory.setText(item.getName());
                    }
                }
            }
        }

        initListeners();
    }

    private void initListeners() {
        setOnClickListener(layoutPersonnelSelectionId);
        setOnClickListener(layoutStatusChangeId);
        setOnClickListener(layoutTaskCategoryId);
        setOnClickListener(layoutPrivateFlagId);
    }

    private void setOnClickListener(@IdRes int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    /**
     * Each click opens a picker preselected with the row's current tag, or with the first list
     * entry when the row has no tag. The person row instead opens the contact chooser in
     * single-choice mode.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case layoutPersonnelSelectionId:
                    ContactsMultiChooseActivity.actionActivityForResult(TaskProcessFragment.this, getResources().getString(R.string.task_manage_personnel_selection), REQUEST_CODE_CHOOSE_PERSON, ContactsMultiChooseActivity.ChooseMode.SINGLE.getCode(), true);
                    break;
                case layoutStatusChangeId: {
                    Object tag = mTvProcessStatus.getTag();
                    Item item = tag == null ? mValuesProcessStatus.get(0) : (Item)tag;
                    TaskProcessValueChangeFragment.actionActivityForResult(TaskProcessFragment.this, getResources().getString(R.string.task_manage_status_change), REQUEST_CODE_STATUS_CHANGE, mValuesProcessStatus, item);
                    break;
                } case layoutTaskCategoryId: {
                    Object tag = mTvTaskCategory.getTag();
                    Item item = tag == null ? mValuesTaskCategory.get(0) : (Item)tag;
                    TaskProcessValueChangeFragment.actionActivityForResult(TaskProcessFragment.this, getResources().getString(R.string.task_manage_category), REQUEST_CODE_TASK_CATEGORY, mValuesTaskCategory, item);
                    break;
                } case layoutPrivateFlagId: {
                    Object tag = mTvPrivateFlag.getTag();
                    Item item = tag == null ? mValuesPrivateFlag.get(0) : (Item)tag;
                    TaskProcessValueChangeFragment.actionActivityForResult(TaskProcessFragment.this, getResources().getString(R.string.task_manage_private_flag), REQUEST_CODE_PRIVATE_FLAG, mValuesPrivateFlag, item);
                    break;
                }
            }
        }
    };

    /**
     * Status and flag Items use the code itself as their id. Category Items get positional ids 0
     * and 1 and carry their string code in the extra field. That is why complete reads
     * getExtraJson for the category but getId for the other two.
     */
    private void initData() {
        mProcessStatusMap.put(OrganizationTaskStatus.UNPROCESSED.getCode(), new Item(OrganizationTaskStatus.UNPROCESSED.getCode(), getString(R.string.task_manage_status_pending)));
        mProcessStatusMap.put(OrganizationTaskStatus.PROCESSING.getCode(), new Item(OrganizationTaskStatus.PROCESSING.getCode(), getString(R.string.task_manage_status_processing)));
        mProcessStatusMap.put(OrganizationTaskStatus.PROCESSED.getCode(), new Item(OrganizationTaskStatus.PROCESSED.getCode(), getString(R.string.task_manage_status_complete)));
        mProcessStatusMap.put(OrganizationTaskStatus.OTHER.getCode(), new Item(OrganizationTaskStatus.OTHER.getCode(), getString(R.string.task_manage_status_closed)));
        mValuesProcessStatus = new ArrayList<>(mProcessStatusMap.values());

        mTaskCategoryMap.put(OrganizationTaskCategory.PUBLIC_AREA.getCode(), new Item(0, getString(R.string.task_manage_category_public), OrganizationTaskCategory.PUBLIC_AREA.getCode()));
        mTaskCategoryMap.put(OrganizationTaskCategory.PRIVATE_OWNER.getCode(), new Item(1, getString(R.string.task_manage_category_private), OrganizationTaskCategory.PRIVATE_OWNER.getCode()));
        mValuesTaskCategory = new ArrayList<>(mTaskCategoryMap.values());

        mPrivateFlagMap.put(PrivateFlag.PUBLIC.getCode(), new Item(PrivateFlag.PUBLIC.getCode(), getString(R.string.task_manage_private_flag_public)));
        mPrivateFlagMap.put(PrivateFlag.PRIVATE.getCode(), new Item(PrivateFlag.PRIVATE.getCode(), getString(R.string.task_manage_private_flag_private)));
        mValuesPrivateFlag = new ArrayList<>(mPrivateFlagMap.values());
    }

    /**
     * Each value starts from a default and is replaced by the row's tag when one exists. For
     * example, a status tag built from PROCESSED yields taskStatus equal to that code, because its
     * id is the code, narrowed back to a byte.
     */
    private void complete() {
        Long userId = null;
        Object tag = mTvProcessPersonName.getTag();
        if (tag != null) {
            userId = (Long) tag;
        }

        byte taskStatus = OrganizationTaskStatus.UNPROCESSED.getCode();
        Object tag1 = mTvProcessStatus.getTag();
        if (tag1 != null) {
            taskStatus = (byte) ((Item) tag1).getId();
        }

        String taskCategory = OrganizationTaskCategory.PUBLIC_AREA.getCode();
        Object tag2 = mTvTaskCategory.getTag();
        if (tag2 != null) {
            taskCategory = ((Item) tag2).getExtraJson();
        }

        byte privateFlag = PrivateFlag.PRIVATE.getCode();
        Object tag3 = mTvPrivateFlag.getTag();
        if (tag3 != null) {
            privateFlag = (byte) ((Item) tag3).getId();
        }

        // An assignee is required: a missing tag or an id of 0 shows a toast and stops before any
        // request is built.
        if (userId == null || userId == 0) {//没有选择
            ToastManager.showToastShort(getActivity(), R.string.toast_no_personnel_selected);
            return;
        }

        ProcessingTaskCommand cmd = new ProcessingTaskCommand();
        cmd.setTaskId(mTaskId);
        cmd.setUserId(userId);
        cmd.setTaskStatus(taskStatus);
        cmd.setTaskCategory(taskCategory);
        cmd.setPrivateFlag(privateFlag);
        // The current scene token is attached so the server receives it with the command.
        cmd.setSceneToken(SceneHelper.getToken());
        processingTask(cmd);
    }

    private void processingTask(ProcessingTaskCommand cmd) {
        // The request carries both the command and the parsed task, which may be null. The id lets
        // the shared callbacks below recognise this request.
        ProcessingTaskRequest request = new ProcessingTaskRequest(getActivity(), cmd, mOrganizationTaskDTO);
        request.setId(REST_ID_PROCESSING_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // On success it shows a toast and closes the hosting activity. It returns true only for
        // this request's id, and false for any other.
        switch (request.getId()) {
            case REST_ID_PROCESSING_TASK:
                ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
                getActivity().finish();
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_ID_PROCESSING_TASK:
                // For these listed codes, a non-empty server message is shown in a dialog and the
                // error is reported as handled. Any other code, or an empty message, returns
                // false.
                if (errorCode == 100001 || errorCode == 100201 || errorCode == 100202 || errorCode == 100203) {
                    if (!Utils.isNullString(errorDescription)) {
                        showConfirmDialog(errorDescription);
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator shows while the request runs and hides once it finishes or quits.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    private void showConfirmDialog(String tip) {
        // The confirm button has no listener, so it only dismisses the dialog and the user stays
        // on the form to correct it.
        new AlertDialog.Builder(getContext()).setTitle("").setMessage(tip).setPositiveButton(R.string.button_confirm, null).create().show();
    }

}
