/*
 * Runs the screen for processing a task: the user assigns a person and sets the task's status,
 * category and private flag, then sends them in one request. The arguments carry a task id and a
 * post serialized as JSON. onViewCreated must run parseArguments, initData and initViews in that
 * order, because filling the views reads both mPost and the option maps. Each current choice is
 * kept as the tag of its TextView. Picker screens return new choices through onActivityResult,
 * which replaces text and tag together. The done menu item reads the four tags into a
 * ProcessingTaskCommand, and the REST callbacks either finish the activity or show a server
 * message.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.forum.Post;
import com.taltevo.android.rest.org.ProcessingTaskRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskProcessValueChangeFragment;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements RestCallback so the request built in processingTask reports its state, success and
 * errors back through the three onRest methods below.
 */
public class TaskProcessFragment extends BaseFragment implements RestCallback {
    /**
     * Set on the request in processingTask; each REST callback switches on it, so only this
     * request's results are acted on.
     */
    public static final int REST_ID_PROCESSING_TASK = 1;

    /**
     * Passed to each picker and matched in onActivityResult; the four values must stay distinct
     * from one another, while sharing 1 with REST_ID_PROCESSING_TASK is harmless because the two
     * travel through different callbacks.
     */
    public static final int REQUEST_CODE_CHOOSE_PERSON = 1;
    public static final int REQUEST_CODE_STATUS_CHANGE = 2;
    public static final int REQUEST_CODE_TASK_CATEGORY = 3;
    public static final int REQUEST_CODE_PRIVATE_FLAG = 4;

    /**
     * Written by actionActivity and read back by parseArguments, so both sides must use these same
     * keys.
     */
    public static final String KEY_TASK_ID = "key_task_id";
    public static final String KEY_POST = "key_post";

    /**
     * Row ids used both by initListeners to attach the click handler and by the handler to choose
     * which picker to open.
     */
    public static final int layoutPersonnelSelectionId = R.id.layout_personnel_selection;
    public static final int layoutStatusChangeId = R.id.layout_status_change;
    public static final int layoutTaskCategoryId = R.id.layout_task_category;
    public static final int layoutPrivateFlagId = R.id.layout_private_flag;

    /**
     * Besides showing text, these views hold state in their tags: the name view holds the chosen
     * user id and the other three hold the selected Item, all read by complete().
     */
    public TextView mTvProcessPersonName;
    public TextView mTvProcessPersonPhone;
    public TextView mTvProcessStatus;
    public TextView mTvTaskCategory;
    public TextView mTvPrivateFlag;

    /**
     * Option lists handed to the pickers, copied from the map values in initData, so their order
     * is the map's key order.
     */
    public ArrayList<TaskProcessValueChangeFragment.Item> mValuesProcessStatus;
    public ArrayList<TaskProcessValueChangeFragment.Item> mValuesTaskCategory;
    public ArrayList<TaskProcessValueChangeFragment.Item> mValuesPrivateFlag;

    /**
     * Parsed from the post's embedded JSON in initViews; stays null when there is none and is
     * passed to the request as it is.
     */
    public OrganizationTaskDTO mOrganizationTaskDTO;

    /**
     * TreeMap sorts Byte keys numerically and String keys lexicographically, so the option lists
     * follow code order rather than insertion order; the maps also translate server codes into
     * display items in initViews.
     */
    public Map<Byte, TaskProcessValueChangeFragment.Item> mProcessStatusMap = new TreeMap<>();
    public Map<String, TaskProcessValueChangeFragment.Item> mTaskCategoryMap = new TreeMap<>();
    public Map<Byte, TaskProcessValueChangeFragment.Item> mPrivateFlagMap = new TreeMap<>();

    public Long mTaskId;
    public Post mPost;

    /**
     * Launches only when both values are non-null, otherwise a toast shows and nothing opens; the
     * post goes into the Bundle as a Gson JSON string that parseArguments turns back into a Post.
     */
    public static void actionActivity(Context context, Long taskId, Post post) {
        if (taskId != null && post != null) {
            Bundle args = new Bundle();
            args.putLong(KEY_TASK_ID, taskId);
            args.putString(KEY_POST, GsonHelper.toJson(post));
            FragmentLaunch.launch(context, TaskProcessFragment.class.getName(), args);
        } else {
            ToastManager.showToastShort(context, R.string.task_manage_invalid_task);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews uses mPost from parseArguments and the maps from initData.
        parseArguments();
        initData();
        initViews();
    }

    private void parseArguments() {
        // Bundle.getLong returns 0 when the key is absent, so mTaskId is never null here even
        // though the field is a boxed Long.
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        String postJson = getArguments().getString(KEY_POST);
        // An empty or null JSON string leaves mPost null, and initViews then keeps every default.
        if (!Utils.isNullString(postJson)) {
            mPost = GsonHelper.fromJson(postJson, Post.class);
        }
    }

    private void initData() {
        // Status items use the status code itself as their id, so complete() can cast the id back
        // to the byte the server expects.
        mProcessStatusMap.put(OrganizationTaskStatus.UNPROCESSED.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        OrganizationTaskStatus.UNPROCESSED.getCode(),
                        getString(R.string.task_manage_status_pending)
                )
        );
        mProcessStatusMap.put(OrganizationTaskStatus.PROCESSING.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        OrganizationTaskStatus.PROCESSING.getCode(),
                        getString(R.string.task_manage_status_processing)
                )
        );
        mProcessStatusMap.put(OrganizationTaskStatus.PROCESSED.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        OrganizationTaskStatus.PROCESSED.getCode(),
                        getString(R.string.task_manage_status_complete)
                )
        );
        mProcessStatusMap.put(OrganizationTaskStatus.OTHER.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        OrganizationTaskStatus.OTHER.getCode(),
                        getString(R.string.task_manage_status_closed)
                )
        );
        // A snapshot of the values at this point; later changes to the map would not reach the
        // list.
        mValuesProcessStatus = new ArrayList<>(mProcessStatusMap.values());


        // Category codes are strings, so these items take positional ids 0 and 1 and carry the
        // code as a third argument; complete() reads it back with getExtraJson() and sends that as
        // the category.
        mTaskCategoryMap.put(OrganizationTaskCategory.PUBLIC_AREA.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        0,
                        getString(R.string.task_manage_category_public),
                        OrganizationTaskCategory.PUBLIC_AREA.getCode()
                )
        );
        mTaskCategoryMap.put(OrganizationTaskCategory.PRIVATE_OWNER.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        1,
                        getString(R.string.task_manage_category_private),
                        OrganizationTaskCategory.PRIVATE_OWNER.getCode()
                )
        );
        mValuesTaskCategory = new ArrayList<>(mTaskCategoryMap.values());


        // Flag items, like status items, use the flag code as their id so complete() can cast it
        // back to a byte.
        mPrivateFlagMap.put(PrivateFlag.PUBLIC.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        PrivateFlag.PUBLIC.getCode(),
                        getString(R.string.task_manage_private_flag_public)
                )
        );
        mPrivateFlagMap.put(PrivateFlag.PRIVATE.getCode(),
                new TaskProcessValueChangeFragment.Item(
                        PrivateFlag.PRIVATE.getCode(),
                        getString(R.string.task_manage_private_flag_private)
                )
        );
        mValuesPrivateFlag = new ArrayList<>(mPrivateFlagMap.values());
    }

    private void initViews() {
        setTitle(R.string.task_manage_action_process);
        mTvProcessPersonName = (TextView) findViewById(R.id.tv_process_person_name);
        mTvProcessPersonPhone = (TextView) findViewById(R.id.tv_process_person_phone);
        mTvProcessStatus = (TextView) findViewById(R.id.tv_process_status);
        mTvTaskCategory = (TextView) findViewById(R.id.tv_task_category);
        mTvPrivateFlag = (TextView) findViewById(R.id.tv_private_flag);


        // Defaults before any prefill: public area category and private flag. Status gets no
        // default tag, so the click handler falls back to the first list item and complete() falls
        // back to UNPROCESSED.
        mTvTaskCategory.setTag(mTaskCategoryMap.get(OrganizationTaskCategory.PUBLIC_AREA.getCode()));
        mTvPrivateFlag.setTag(mPrivateFlagMap.get(PrivateFlag.PRIVATE.getCode()));

        // Prefill only replaces a default when the code from the post is non-null and found in the
        // matching map; unknown codes leave the default tag and text in place.
        if (mPost != null && mPost.getPostDTO() != null) {
            Byte privateFlag = mPost.getPostDTO().getPrivateFlag();
            if (privateFlag != null) {
                TaskProcessValueChangeFragment.Item item = mPrivateFlagMap.get(privateFlag);
                if (item != null) {
                    mTvPrivateFlag.setTag(item);
                    mTvPrivateFlag.setText(item.getName());
                }
            }


            if (!Utils.isNullString(mPost.getPostDTO().getEmbeddedJson())) {
                mOrganizationTaskDTO = GsonHelper.fromJson(mPost.getPostDTO().getEmbeddedJson(), OrganizationTaskDTO.class);
                // The name view's tag receives the target id, which may be null; complete() later
                // refuses to send unless it is non-null and non-zero.
                mTvProcessPersonName.setText(mOrganizationTaskDTO.getTargetName() == null ? "" : mOrganizationTaskDTO.getTargetName());
                mTvProcessPersonName.setTag(mOrganizationTaskDTO.getTargetId());
                mTvProcessPersonPhone.setText(mOrganizationTaskDTO.getTargetToken() != null ? mOrganizationTaskDTO.getTargetToken() : "");
                // The phone line is hidden when the shown text is empty and visible otherwise;
                // onActivityResult repeats this after a new contact is picked.
                mTvProcessPersonPhone.setVisibility(Utils.isNullString(mTvProcessPersonPhone.getText().toString()) ? View.GONE : View.VISIBLE);


                Byte taskStatus = mOrganizationTaskDTO.getTaskStatus();
                if (taskStatus != null) {
                    TaskProcessValueChangeFragment.Item item = mProcessStatusMap.get(taskStatus);
                    if (item != null) {
                        mTvProcessStatus.setTag(item);
                        mTvProcessStatus.setText(item.getName());
                    }
                }


                String taskCategory = mOrganizationTaskDTO.getTaskCategory();
                if (!Utils.isNullString(taskCategory)) {
                    TaskProcessValueChangeFragment.Item item = mTaskCategoryMap.get(taskCategory);
                    if (item != null) {
                        mTvTaskCategory.setTag(item);
                        mTvTaskCategory.setText(item.getName());
                    }
                }
            }
        }


        // Listeners are attached last, after every view has been looked up and filled.
        initListeners();
    }

    /**
     * Dispatches on the tapped row's id. Each value picker opens with the full list and the
     * current tag as the preselected item. For example, an untouched status row has a null tag, so
     * mValuesProcessStatus.get(0), the item with the lowest status code, is preselected.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == layoutPersonnelSelectionId) {
                // Opens the contact picker in single-choice mode; the picked contacts come back to
                // onActivityResult under REQUEST_CODE_CHOOSE_PERSON.
                ContactsMultiChooseActivity.actionActivityForResult(
                        TaskProcessFragment.this,
                        TaskProcessFragment.this.getResources().getString(R.string.task_manage_personnel_selection),
                        REQUEST_CODE_CHOOSE_PERSON,
                        ContactsMultiChooseActivity.ChooseMode.SINGLE.getCode(),
                        true
                );
            } else if (id == layoutStatusChangeId) {
                Object object = mTvProcessStatus.getTag();
                TaskProcessValueChangeFragment.actionActivityForResult(
                        TaskProcessFragment.this,
                        TaskProcessFragment.this.getResources().getString(R.string.task_manage_status_change),
                        REQUEST_CODE_STATUS_CHANGE,
                        mValuesProcessStatus,
                                (object == null ? mValuesProcessStatus.get(0) : (TaskProcessValueChangeFragment.Item) object)
                );
            } else if (id == layoutTaskCategoryId) {
                Object object = mTvTaskCategory.getTag();
                TaskProcessValueChangeFragment.actionActivityForResult(
                        TaskProcessFragment.this,
                        TaskProcessFragment.this.getResources().getString(R.string.task_manage_category),
                        REQUEST_CODE_TASK_CATEGORY,
                        mValuesTaskCategory,
                        (object == null ? mValuesTaskCategory.get(0) : (TaskProcessValueChangeFragment.Item) object)
                );
            } else if (id == layoutPrivateFlagId) {
                Object object = mTvPrivateFlag.getTag();
                TaskProcessValueChangeFragment.actionActivityForResult(
                        TaskProcessFragment.this,
                        TaskProcessFragment.this.getResources().getString(R.string.task_manage_private_flag),
                        REQUEST_CODE_PRIVATE_FLAG,
                        mValuesPrivateFlag,
                        (object == null ? mValuesPrivateFlag.get(0) : (TaskProcessValueChangeFragment.Item) object)
                );
            }
        }
    };

    private void initListeners() {
        setOnClickListener(layoutPersonnelSelectionId);
        setOnClickListener(layoutStatusChangeId);
        setOnClickListener(layoutTaskCategoryId);
        setOnClickListener(layoutPrivateFlagId);
    }

    /**
     * Each id passed here must exist in fragment_task_process, since the found view is used
     * without a check.
     */
    private void setOnClickListener(int layoutId) {
        findViewById(layoutId).setOnClickListener(mMildClickListener);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_action_done) {
            complete();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Builds the command from the four tags, each with a fallback when its tag is null. Example: a
     * contact was picked, status was never touched, and the category was left at its default. The
     * status falls back to UNPROCESSED, the category is the public area code set in initViews, and
     * the request is sent. Without a person, only a toast appears.
     */
    private void complete() {
        Long userId = null;
        Object userObject = mTvProcessPersonName.getTag();
        if (userObject != null) {
            // The tag comes either from the task's target id in initViews or from the picked
            // contact's user id in onActivityResult.
            userId = (Long) userObject;
        }
        byte taskStatus = OrganizationTaskStatus.UNPROCESSED.getCode();
        Object value = mTvProcessStatus.getTag();
        if (value != null) {
            // Narrowing cast of the item's int id; status ids were built from byte codes in
            // initData, so the value round-trips unchanged.
            taskStatus = (byte) ((TaskProcessValueChangeFragment.Item) value).getId();
        }

        String taskCategory = OrganizationTaskCategory.PUBLIC_AREA.getCode();
        Object taskCategoryObject = mTvTaskCategory.getTag();
        if (taskCategoryObject != null) {
            taskCategory = ((TaskProcessValueChangeFragment.Item) taskCategoryObject).getExtraJson();
        }

        byte privateFlag = PrivateFlag.PRIVATE.getCode();
        Object privateFlagObject = mTvPrivateFlag.getTag();
        if (privateFlagObject != null) {
            privateFlag = (byte) ((TaskProcessValueChangeFragment.Item) privateFlagObject).getId();
        }

        // A user id of zero counts as no selection, the same as null.
        if (userId != null && userId != 0) {
            ProcessingTaskCommand command = new ProcessingTaskCommand();
            command.setTaskId(mTaskId);
            command.setUserId(userId);//运营人员id
            command.setTaskStatus(taskStatus);
            command.setTaskCategory(taskCategory);
            command.setPrivateFlag(privateFlag);

            // The current scene token from SceneHelper goes along with the command.
            command.setSceneToken(SceneHelper.getToken());

            processingTask(command);
        } else {
            ToastManager.showToastShort(getActivity(), R.string.toast_no_personnel_selected);
        }
    }

    private void processingTask(ProcessingTaskCommand command) {
        // The parsed task DTO goes along with the command and may be null when the post had no
        // embedded JSON.
        ProcessingTaskRequest request = new ProcessingTaskRequest(getActivity(), command, mOrganizationTaskDTO);
        // The id and callback are set before call() so every callback can be matched to this
        // request.
        request.setId(REST_ID_PROCESSING_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PERSON:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The contact picker returns its choices as a JSON list under this key; only
                    // the first non-null element is used.
                    String chooseList = data.getStringExtra("key_contact_choose_list");


                    // TypeToken keeps the generic element type so Gson builds Contact objects
                    // rather than untyped maps.
                    Type listType = new TypeToken<ArrayList<Contact>>() {}.getType();
                    ArrayList<Contact> list = GsonHelper.newGson().fromJson(chooseList, listType);


                    if (list != null && list.size() > 0) {
                        if (list.get(0) != null) {
                            Contact contact = list.get(0);
                            mTvProcessPersonName.setText(contact.getDisplayName());
                            mTvProcessPersonName.setTag(contact.getUserId());
                            mTvProcessPersonPhone.setText(contact.getPhone());
                            mTvProcessPersonPhone.setVisibility(Utils.isNullString(mTvProcessPersonPhone.getText().toString()) ? View.GONE : View.VISIBLE);
                        }
                    }
                }
                break;
            case REQUEST_CODE_STATUS_CHANGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns the chosen Item as a Parcelable; setting text and tag
                    // together keeps what is shown and what complete() sends in step.
                    Parcelable parcelable = data.getParcelableExtra(TaskProcessValueChangeFragment.KEY_RETURN_VALUE);
                    TaskProcessValueChangeFragment.Item object = (TaskProcessValueChangeFragment.Item) parcelable;
                    mTvProcessStatus.setText(object.getName());
                    mTvProcessStatus.setTag(object);
                }
                break;
            case REQUEST_CODE_TASK_CATEGORY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Parcelable parcelable = data.getParcelableExtra(TaskProcessValueChangeFragment.KEY_RETURN_VALUE);
                    TaskProcessValueChangeFragment.Item object = (TaskProcessValueChangeFragment.Item) parcelable;
                    mTvTaskCategory.setText(object.getName());
                    mTvTaskCategory.setTag(object);
                }
                break;
            case REQUEST_CODE_PRIVATE_FLAG:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Parcelable parcelable = data.getParcelableExtra(TaskProcessValueChangeFragment.KEY_RETURN_VALUE);
                    TaskProcessValueChangeFragment.Item object = (TaskProcessValueChangeFragment.Item) parcelable;
                    mTvPrivateFlag.setText(object.getName());
                    mTvPrivateFlag.setTag(object);
                }
                break;
            // Request codes not handled here go to the superclass.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies the done item that onOptionsItemMildSelected turns into a call to complete().
        inflater.inflate(R.menu.menu_action_done, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_process, container, false);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // On success a toast shows and the host activity finishes; true marks the result handled,
        // and any other id returns false.
        switch (request.getId()) {
            case REST_ID_PROCESSING_TASK:
                ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
                getActivity().finish();
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator shows while the request runs and hides on DONE or QUIT; other
        // states change nothing.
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

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only for the listed codes with a non-empty message is the error handled here with true;
        // every other error returns false, leaving handling to the caller.
        switch (request.getId()) {
            case REST_ID_PROCESSING_TASK:
                // For these error codes the server message is shown in a dialog
                if ((errorCode == 100001 || errorCode == 100201 || errorCode == 100202 || errorCode == 100203) && !Utils.isNullString(message)) {
                    showConfirmDialog(message);
                    return true;
                }
        }

        return false;
    }

    private void showConfirmDialog(String message) {
        // The title is empty and the single confirm button has no listener, so pressing it just
        // dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(R.string.button_confirm, null)
                .create();
        alertDialog.show();
    }
}
