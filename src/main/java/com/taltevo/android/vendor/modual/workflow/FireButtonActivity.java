/*
 * Collects what a workflow button needs before it is fired (a handler or handler selection, remark
 * text, image attachments and an optional branch node) and sends it as a FlowFireButtonCommand.
 * Callers start it through actionActivityForResult. onCreate parses the extras, builds the views
 * and shows only the sections the flags ask for. When nothing is needed and no branch must be
 * chosen, it submits at once. On submit the input is validated, attachments are uploaded one
 * request each, and the command is sent after the last upload succeeds, or straight away when
 * there are none. The server's answer sets RESULT_OK and closes the screen, or shows a dialog or
 * toast.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.model.ChoosenStaff;
import com.taltevo.android.vendor.modual.workflow.model.ChoosenStaffData;
import com.taltevo.android.vendor.modual.workflow.model.EventSelectionData;
import com.taltevo.android.vendor.modual.workflow.model.FlowUserSelectionCheck;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowEntitySel;
import com.taltevo.rest.flow.FlowEntityType;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.flow.FlowUserSelectionType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the REST callback for the fire-button request and the upload callback for attachments.
 * It is also the OnRequest host through which EditAttachments starts pickers, and it passes
 * permission grants on to EditAttachments.
 */
public class FireButtonActivity extends BaseFragmentActivity implements OnRequest, PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {

    private static final String TAG = FireButtonActivity.class.getSimpleName();

    /**
     * Intent extra keys written by actionActivityForResult and read back by parseArgument, so both
     * sides must use these same constants.
     */
    private static final String TITLE = "title";
    private static final String STEP_COUNT = "stepCount";
    private static final String TYPE = "type";
    private static final String FLOW_CASE_ID = "flowCaseId";
    private static final String ORGANIZATION_ID = "organizationId";
    private static final String BUTTON_ID = "buttonId";
    private static final String NEED_PROCESSOR = "needProcessor";
    private static final String NEED_SUBJECT = "needSubject";
    private static final String FLOW_USER_TYPE = "flowUserType";
    private static final String EXTRA_NEED_SELECT_BRANCH = "need_select_branch";
    private static final String EXTRA_CONDITION_NODE_ID = "condition_node_id";
    private static final String EXTRA_CONTENT_SHOULD = "content_should";


    /**
     * Request code for ChooseNodeActivity. It is kept apart from 1 (contact picker result) and 2
     * (image viewer result), which onActivityResult also handles.
     */
    private final int REQUEST_CODE_CHOOSE_NODE = 4;
    /**
     * Keys onActivityResult reads from the node chooser's result under REQUEST_CODE_CHOOSE_NODE.
     */
    public static final String EXTRA_CHOOSE_NODE_ID = "choose_node_id";
    public static final String EXTRA_CHOOSE_NODE_NAME = "choose_node_name";
    public static final String EXTRA_CHOOSE_PERSON = "choose_person";

    /**
     * JSON of the last accepted EventSelectionData. It is null until onEvent first runs and is
     * passed to NextSectionHandllerActivity on each approve handler click.
     */
    private String mJsonData;

    private EditText mEtEditText;
    private TextView mTvInputLimit,mHandlerTitle,mHandlerName,mHandlerSkipTitle,mHandlerSkipName;
    private GridImageContainer mGridImageContainer;
    private LinearLayout mHandlerContainer,mEditContainer;
    private LinearLayout mHandlerSkipContainer;

    private String mTitle;
    private long mStepCount;
    private FlowStepType mType;
    private long mFlowCaseId;
    private long mOrganizationId;
    private long mButtonId;
    /**
     * Both flags default to -1 when the extra is absent; every check tests for greater than 0, so
     * -1 and 0 both mean not needed.
     */
    private byte mNeedProcessor;
    private byte mNeedSubject;
    private String mFlowUserType;
    /**
     * Nonzero shows the branch row; zero hides it and lets initData submit immediately when
     * nothing else is needed.
     */
    private byte mNeedSelectBranch;
    /**
     * Only the value 1 makes content mandatory in submit; any other value relaxes the check for
     * every step type except COMMENT_STEP.
     */
    private byte mSubjectRequiredFlag;
    private long mConditionNodeId;
    private Activity mActivity;
    /**
     * Single user picked in the contact picker; its user id becomes the command's entity id in
     * fireButton.
     */
    private Contact mContact;
    /**
     * Entity selections rebuilt by onEvent; fireButton attaches them only for APPROVE_STEP.
     */
    private ArrayList<FlowEntitySel> mChoosenSel;
    /**
     * Set by onRequest and called once for the next OK result, then cleared.
     */
    private OnRequestListener onRequestListener;
    /**
     * Zero until a node is picked; always sent as the command's next node id.
     */
    private long mChoosenNodeId;
    private String mChoosenNodeName;
    private LinkedHashMap<Integer, AttachmentDTO> mRealImageMap;
    private EditAttachments mEditAttachments;

    /**
     * The request code is type.ordinal(), so the caller receives this screen's result under the
     * ordinal of the step type, and type must not be null. A null stepCount, needProcessor or
     * needSubject is stored as a null extra and read back as the default -1.
     */
    public static void actionActivityForResult(Activity context, String title, Long stepCount, long flowCaseId, long organizationId, long buttonId, FlowStepType type, Byte needProcessor, Byte needSubject, String flowUserType,  byte needSelectBranch,long conditionNodeId, byte contentShould) {
        Intent intent = new Intent(context, FireButtonActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(STEP_COUNT, stepCount);
        intent.putExtra(TYPE, type);
        intent.putExtra(FLOW_CASE_ID, flowCaseId);
        intent.putExtra(ORGANIZATION_ID, organizationId);
        intent.putExtra(BUTTON_ID, buttonId);
        intent.putExtra(NEED_PROCESSOR, needProcessor);
        intent.putExtra(NEED_SUBJECT, needSubject);
        intent.putExtra(FLOW_USER_TYPE, flowUserType);
        intent.putExtra(EXTRA_NEED_SELECT_BRANCH, needSelectBranch);
        intent.putExtra(EXTRA_CONDITION_NODE_ID, conditionNodeId);
        intent.putExtra(EXTRA_CONTENT_SHOULD,contentShould);
        context.startActivityForResult(intent, type.ordinal());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_managment_firebutton);

        // Kept so anonymous listeners and REST callbacks can use this activity as their Context.
        mActivity = this;
        init();
    }

    private void init() {
        // Order matters: initData reads the flags and mType set by parseArgument, listeners attach
        // to views found in initView, and initData may call fireButton, which reads the edit text.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(TITLE);
        // Missing long extras become -1; fireButton later turns a non-positive step count into 0.
        mStepCount = intent.getLongExtra(STEP_COUNT, -1);
        mType = (FlowStepType) intent.getSerializableExtra(TYPE);
        mFlowCaseId = intent.getLongExtra(FLOW_CASE_ID, -1);
        mOrganizationId = intent.getLongExtra(ORGANIZATION_ID, -1);
        mButtonId = intent.getLongExtra(BUTTON_ID, -1);
        mNeedProcessor = intent.getByteExtra(NEED_PROCESSOR,(byte) -1);
        mNeedSubject = intent.getByteExtra(NEED_SUBJECT,(byte) -1);
        mFlowUserType = intent.getStringExtra(FLOW_USER_TYPE);
        // Missing branch, condition node and content-required extras default to 0, which means no
        // branch choice and optional content.
        mNeedSelectBranch = intent.getByteExtra(EXTRA_NEED_SELECT_BRANCH,(byte)0);
        mConditionNodeId = intent.getLongExtra(EXTRA_CONDITION_NODE_ID,0);
        mSubjectRequiredFlag = intent.getByteExtra(EXTRA_CONTENT_SHOULD,(byte)0);
    }

    private void initView() {
        mHandlerContainer = (LinearLayout) findViewById(R.id.handler_container);
        mHandlerTitle = (TextView) findViewById(R.id.handler_title);
        mHandlerName = (TextView) findViewById(R.id.handler_name);

        mHandlerSkipContainer = (LinearLayout) findViewById(R.id.handler_skip_container);
        mHandlerSkipTitle = (TextView) findViewById(R.id.handler_skip_title);
        mHandlerSkipName = (TextView) findViewById(R.id.handler_skip_name);

        mEditContainer = (LinearLayout) findViewById(R.id.edit_container);
        mEtEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);

        // EditAttachments inflates the attachment editor into layout_attachment with audio turned
        // off. Registering this activity as its request host routes its picker results back
        // through onRequest and onActivityResult.
        mLayoutAttachment = (FrameLayout) findViewById(R.id.layout_attachment);
        LayoutInflater inflater = LayoutInflater.from(this);
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View view = mEditAttachments.getView(inflater, mLayoutAttachment);
        // 6dp is converted to pixels for the current screen density before it is used as padding.
        int padding = WidgetUtils.dp2px(this, 6);
        view.setPadding(padding, padding, padding, padding);
        mLayoutAttachment.addView(view);

        // These children are looked up inside the inflated attachment view, not the activity
        // layout, so they exist only after addView above.
        mGridImageContainer = (GridImageContainer) view.findViewById(R.id.image_showcase);
        mLayoutMediaShowcase = (LinearLayout) view.findViewById(R.id.layout_media_showcase);
        mMediaTypeChooser = (ImageView) view.findViewById(R.id.media_type_chooser);
        mAudioShowcase = (LinearLayout) view.findViewById(R.id.audio_showcase);
    }

    private void initListener() {
        mEtEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count after each edit next to a fixed limit of 100,
                // formatted by a string resource; typing "hi" passes "2" and "100".
                mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), "100"));
            }
        });
        mHandlerContainer.setOnClickListener(mMildClickListener);
        mHandlerSkipContainer.setOnClickListener(mMildClickListener);
    }

    /**
     * Handles clicks on the handler row, which opens a chooser that depends on mType, and on the
     * branch row, which opens the node chooser.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.handler_container: {
                    switch (mType) {
                        case APPROVE_STEP: {
                            // A missing contact or a contact with a null user id gives 0, and
                            // intValue passes it as an int.
                            Long userId = mContact == null ? 0 : mContact.getUserId();
                            userId = userId == null ? 0 : userId;
                            // The approve selection is applied later in onEvent from an
                            // EventSelectionData; mJsonData hands the previous selection back to
                            // the chooser.
                            NextSectionHandllerActivity.actionActivityForResult(mActivity, mButtonId, mFlowCaseId, mFlowUserType, userId.intValue(), mJsonData);
                        }
                        break;
                        case TRANSFER_STEP: {
                            // The current contact is passed as the only preselected entry, or null
                            // when none has been chosen yet.
                            ArrayList<Contact> chooseList = new ArrayList<>();
                            if (mContact != null) {
                                chooseList.add(mContact);
                            }
                            // Single-choice contact picker scoped to mOrganizationId;
                            // onActivityResult case 1 parses the contact list JSON it returns.
                            ContactsMultiChooseActivity.actionActivityForResult(mActivity,
                                    1,
                                    null,
                                    0,
                                    ContactsMultiChooseActivity.ChooseMode.SINGLE.getCode(),
                                    false,
                                    (byte) 1,
                                    chooseList.isEmpty() ? null : chooseList,
                                    false ,
                                    mOrganizationId);
                        }
                        break;
                    }
                }
                    break;
                case R.id.handler_skip_container:
                    // Passes the condition node and the node already chosen; the answer returns
                    // under REQUEST_CODE_CHOOSE_NODE.
                    ChooseNodeActivity.actionActivityForResult(FireButtonActivity.this, mFlowCaseId,mConditionNodeId,mChoosenNodeId,REQUEST_CODE_CHOOSE_NODE);
                    break;
            }
        }
    };

    private void initData() {
        // A flag counts only when it is greater than 0. For example, needProcessor 1 with
        // needSubject -1 shows the handler row and hides the editor.
        if(mNeedProcessor > 0 && mNeedSubject >0){//两者都需要
            mHandlerContainer.setVisibility(View.VISIBLE);
            mEditContainer.setVisibility(View.VISIBLE);
        }else if(mNeedProcessor > 0 && mNeedSubject <= 0){//需要处理人
            mHandlerContainer.setVisibility(View.VISIBLE);
            mEditContainer.setVisibility(View.GONE);
        }else if(mNeedSubject > 0 && mNeedProcessor <=0 ){//需要内容
            mHandlerContainer.setVisibility(View.GONE);
            mEditContainer.setVisibility(View.VISIBLE);
        }else{
            // With neither section shown and no branch required, fireButton runs during onCreate
            // with empty content, no images and no entity.
            mHandlerContainer.setVisibility(View.GONE);
            mEditContainer.setVisibility(View.GONE);
            //没有填写项，而且不需要选择分支的时候，直接提交
            if(mNeedSelectBranch == 0) {
                // The screen stays open until the server answers, so the result callbacks show
                // their dialog or toast on it and finish it from there.
                fireButton();
            }
        }
        //需要选择分支
        if(mNeedSelectBranch != 0){
            // The branch row is shown or hidden independently of the handler and editor sections.
            mHandlerSkipContainer.setVisibility(View.VISIBLE);
        }else{
            mHandlerSkipContainer.setVisibility(View.GONE);
        }


        // Sets the handler title and input hint per step type; types not listed keep the layout's
        // defaults.
        switch (mType) {
            case APPROVE_STEP:
                mHandlerTitle.setText(R.string.my_task_selected_handler);
                mEtEditText.setHint(R.string.my_task_remarks);
                break;
            case REJECT_STEP:
                mEtEditText.setHint(R.string.my_task_reason);
                break;
            case TRANSFER_STEP:
                mHandlerTitle.setText(R.string.my_task_transfer);
                mEtEditText.setHint(R.string.my_task_remarks);
                break;
            case COMMENT_STEP:
                mEtEditText.setHint(R.string.my_task_reason);
                break;
            case ABSORT_STEP:
                mEtEditText.setHint(R.string.my_task_reason);
                break;
            case REMINDER_STEP:
            case SUPERVISE:
                mEtEditText.setHint(R.string.my_task_reason);
                break;
        }

        setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                // The keyboard is hidden before validation, so any toast from submit appears with
                // the keyboard closed.
                hideSoftInputFromWindow();
                submit();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void submit() {
        // When a processor is needed, either a picked contact (transfer) or a non-empty approve
        // selection must exist.
        if (mNeedProcessor > 0 && mContact == null && (mChoosenSel == null || mChoosenSel.size() == 0)) {
            ToastManager.toast(mActivity, "未选中处理人!");
            return;
        }
        String log = mEtEditText.getText().toString();
        // Content rules when a subject is needed: with flag 1, COMMENT_STEP needs text or at least
        // one attachment and other types need text; with any other flag, only COMMENT_STEP needs
        // text. Without a subject, nothing is checked.
        if (mNeedSubject > 0 ) {//需要内容的时候
            if(mSubjectRequiredFlag == 1){

                if(mType == FlowStepType.COMMENT_STEP){
                    if (TextUtils.isEmpty(log)  && (mEditAttachments.getAttachments() == null || mEditAttachments.getAttachments().size() == 0 )) {
                        ToastManager.toast(mActivity, "内容或附件不能为空!");
                        return;
                    }
                }else {
                    if (TextUtils.isEmpty(log)) {
                        ToastManager.toast(mActivity, "内容不能为空!");
                        return;
                    }
                }
            }else{//不为1时不需要必填

                if(mType == FlowStepType.COMMENT_STEP){
                    if (TextUtils.isEmpty(log)  ) {
                        ToastManager.toast(mActivity, "内容不能为空!");
                        return;
                    }
                }


            }
        }
        // A true result means uploads were started, and fireButton then runs from onUploadComplete
        // once the last one succeeds.
        if(!attachTransaction()){
            fireButton();
        }
    }
    /**
     * URIs returned by finished uploads, in completion order; fireButton sends this list as the
     * command's images.
     */
    private List<String> attachments = new ArrayList<>();
    /**
     * Maps each upload's request id to its attachment, so onUploadComplete counts only callbacks
     * from the current batch.
     */
    private HashMap<Integer , AttachmentDTO> attachMap = new HashMap<>();
    /**
     * Number of uploads in the current batch still waiting for success.
     */
    private volatile int  attacmentCount = 0;
    /**
     * Despite the local's name, it returns true only when at least one upload was started, and
     * false for a null or empty attachment list.
     */
    private boolean attachTransaction(){
        boolean attachmentIsNull = true;
        ArrayList<AttachmentDTO> list = mEditAttachments.getAttachments();
        if(list == null  || list.size() == 0){
            attachmentIsNull = false;
        }else{
            // The batch state is reset before new uploads start, so a second submit does not mix
            // URIs from an earlier batch.
            showProgress(getString(R.string.uploading));
            attachments.clear();
            attacmentCount =  list.size();
            attachMap.clear();
            for(AttachmentDTO attachmentDTO : list ) {
                // A random int id per upload is stored in attachMap and matched against
                // request.getId() when the upload completes.
                int requestId = UUID.randomUUID().hashCode();
                attachMap.put(requestId, attachmentDTO);

                String contentUri = attachmentDTO.getContentUri();

                UploadRequest uploadRequest = null;
                // The local content URI is preferred; an attachment without one is uploaded from
                // its content URL.
                if (!TextUtils.isEmpty(contentUri)) {
                    uploadRequest = new UploadRequest(mActivity, contentUri, this);
                } else {
                    uploadRequest = new UploadRequest(mActivity, attachmentDTO.getContentUrl(), this);
                }

                uploadRequest.setId(requestId);
                uploadRequest.call();

            }
        }
        return attachmentIsNull;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and a cancelled result is not forwarded to
        // onRequestListener either.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {

                    // The picker returns a JSON list of contacts; only the first is kept, and its
                    // display name is shown only when it is not empty.
                    String jsonData = data.getStringExtra("key_contact_choose_list");
                    if (!TextUtils.isEmpty(jsonData)) {
                        Type type = new TypeToken<ArrayList<Contact>>() {
                        }.getType();
                        List<Contact> chooseList = GsonHelper.newGson().fromJson(jsonData, type);
                        if (chooseList == null || chooseList.size() == 0) {
                            return;
                        }
                        mContact = chooseList.get(0);
                        if (mContact != null) {
                            String contactsName = mContact.getDisplayName();
                            if (!TextUtils.isEmpty(contactsName)) {
                                mHandlerName.setText(contactsName);
                            }
                        }
                    }
                }
                break;

                // The image viewer returns the images still present; the grid's map is rebuilt
                // keyed by index, with both URI and URL set to the same path. An empty list shows
                // the media chooser again and hides the showcase.
                case 2: {

                    if(data != null){
                        ArrayList<Image> images = data.getParcelableArrayListExtra("images");

                        LinkedHashMap<Integer, AttachmentDTO> imageMap = mGridImageContainer
                                .getRealImageMap();
                        int count = images.size();
                        imageMap.clear();
                        if(count > 0) {
                            for (int i = 0; i < count; i++) {
                                if (images.get(i) != null) {
                                    String url = images.get(i).urlPath;
                                    AttachmentDTO attachmentDTO = new AttachmentDTO();
                                    attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
                                    attachmentDTO.setContentUri(url);
                                    attachmentDTO.setContentUrl(url);
                                    imageMap.put(i, attachmentDTO);
                                }
                            }
                        }else{
                            mMediaTypeChooser.setVisibility(View.VISIBLE);
                            mLayoutMediaShowcase.setVisibility(View.GONE);
                        }
                        mGridImageContainer.notifyImageChanged();
                    }
                }
                break;

                // Stores the picked node for fireButton and shows its name when one is returned.
                case REQUEST_CODE_CHOOSE_NODE: {
                    mChoosenNodeId = data.getExtras().getLong(EXTRA_CHOOSE_NODE_ID);
                    mChoosenNodeName = data.getExtras().getString(EXTRA_CHOOSE_NODE_NAME);
                    if(!TextUtils.isEmpty(mChoosenNodeName)) {
                        mHandlerSkipName.setText(mChoosenNodeName);
                    }
                }
                break;
            }

            // Runs after the local cases for any request code, then is cleared, so a listener
            // registered through onRequest sees exactly one result.
            if (onRequestListener != null) {
                onRequestListener.onActivityResult(requestCode, resultCode, data);
                onRequestListener = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview listeners are rebound on every resume, so grid items added while away get them
        // too.
        setGridImageContainerItemClick();
    }

    /**
     * Binds the preview touch of grid child i to attachment i, which expects at least as many grid
     * children as attachments. The delete button on each of these items is hidden.
     */
    private void setGridImageContainerItemClick() {
        // 设置预览事件
        ArrayList<AttachmentDTO> attachments = mEditAttachments.getAttachments();
        if(attachments != null && attachments.size() > 0) {
            int count = attachments.size();
            for (int i = 0; i < count; i++) {
                View view = mGridImageContainer.getChildAt(i);
                final int realPosition = i;
                view.findViewById(R.id.preview).setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // The list is read again at touch time, so the viewer gets the
                                // current attachments opened at realPosition; each image uses the
                                // content URI, or the URL when the URI is empty.
                                ArrayList<AttachmentDTO> attachmentDTOs = mEditAttachments.getAttachments();
                                int attachmentCount = attachmentDTOs.size();
                                ArrayList<Image> images = new ArrayList<>();
                                for(int i = 0; i < attachmentCount; i++) {
                                    String url = attachmentDTOs.get(i).getContentUri();
                                    if(!TextUtils.isEmpty(url)) {
                                        images.add(new Image(url));
                                    } else {
                                        url = attachmentDTOs.get(i).getContentUrl();
                                        images.add(new Image(url));
                                    }
                                }
                                ImageViewerActivity.activeActivityForResult(mActivity, images, realPosition, 2,2);
                                break;
                        }
                        // Every touch is consumed, and only ACTION_DOWN opens the viewer.
                        return true;
                    }
                });
                view.findViewById(R.id.del).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the command from the current screen state. A step count of -1 is sent as 0, the
     * entity id comes only from mContact, and the entity type is set only for APPROVE_STEP
     * (selection) and TRANSFER_STEP (user).
     */
    private void fireButton() {
        FlowFireButtonCommand command = new FlowFireButtonCommand();
        command.setFlowCaseId(mFlowCaseId);
        command.setButtonId(mButtonId);
        command.setContent(mEtEditText.getText().toString());
        command.setImages(attachments);
        command.setStepCount(mStepCount > 0 ? mStepCount : 0);
        command.setEntityId(mContact == null ? null : mContact.getUserId());
        command.setNextNodeId(mChoosenNodeId);
        switch (mType) {
            case APPROVE_STEP:
                command.setFlowEntityType(FlowEntityType.FLOW_SELECTION.getCode());
                if(mChoosenSel != null){
                    command.setEntitySel(mChoosenSel);
                }
                break;
            case TRANSFER_STEP:
                command.setFlowEntityType(FlowEntityType.FLOW_USER.getCode());
                break;
        }

        FireButtonRequest request = new FireButtonRequest(mActivity, command);

        // The step type is stored on the request so onRestError can recognise a failed
        // REJECT_STEP.
        request.setFlowStepType(mType);

        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // RESULT_OK is set before any branch, so the caller gets it even when the screen closes
        // later from a dialog button.
        setResult(Activity.RESULT_OK);
        // The branch is chosen from the step type in the server response, not from mType.
        FlowStepType resStepType = FlowStepType.fromCode(((FireButtonRestResponse) response).getResponse().getFlowStepType());
        switch (resStepType ){
            case SUPERVISE:
                // The SUPERVISE dialog's button only dismisses it, and the screen stays open.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity)
                        .setTitle("督办成功").setMessage("督办信息已收到，我们会尽快处理").setPositiveButton(R.string.my_task_confirm,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.show();
                break;
            case REMINDER_STEP:
                // For REMINDER_STEP, the screen closes only when the dialog is confirmed.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.my_task_reminder_success).setMessage(R.string.my_task_reminder_message).setPositiveButton(R.string.my_task_confirm,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                builder2.show();
                break;
            case REJECT_STEP://特殊处理reject step的情况


                // REJECT_STEP closes without a toast; every other type not matched above shows a
                // success toast and closes.
                finish();
                break;

            default :


                ToastManager.toast(mActivity, R.string.my_task_submit_success);
                finish();
        }


        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Progress is hidden first on every path, and each path returns true.
        hideProgress();
        // Code 10010 gets a closing dialog only when the error scope is "flow"; otherwise it falls
        // through to the toast at the end.
        if (errorCode == 10010) {
            RestResponseBase baseResponse = request.getRestResponse();
            if (baseResponse != null && baseResponse.getErrorScope() != null &&
                    baseResponse.getErrorScope().equals("flow")) {
                android.app.AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.my_task_reminder_limit).setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                builder.show();
                return true;
            }
        } else if(errorCode == 10008) {//该节点任务已经执行过了，不允许执行

            // This dialog sets RESULT_OK before closing, so the caller is told to refresh even
            // though the call failed.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity)
                    .setTitle(R.string.dialog_title_hint).setMessage("该节点任务已被处理").setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
            builder.show();
            return true;

        } else if (errorCode == 100015 && ((FireButtonRequest)request).getFlowStepType() == FlowStepType.REJECT_STEP) {
            // Code 100015 gets this dialog only for REJECT_STEP requests; it has no listener, so
            // the screen stays open for another try.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.work_flow_reject_failed)
                    .setMessage(R.string.work_flow_reject_node_not_enter_error)
                    .setPositiveButton(R.string.known, null)
                    ;
            builder.create().show();
            return true;
        }
        // Falls back to a generic error string when the server message is empty.
        ToastManager.toast(mActivity, Utils.isNullString(message) ? getString(R.string.my_task_submit_error) : message);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress, and DONE or QUIT hide it; QUIT also shows a toast.
        switch (state) {
            case QUIT:
                hideProgress();
                ToastManager.toast(mActivity, R.string.my_task_submit_quit);
                break;
            case RUNNING:
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
        }
    }

    //permission request start
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results not consumed by PermissionUtils go to the superclass.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // A granted permission is passed to the attachment editor.
        mEditAttachments.onPermissionGranted(requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // A denied permission shows PermissionUtils' dialog for the same request code.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }
    //permission request end



    private ImageView mMediaTypeChooser;
    /**
     * Views from the inflated attachment editor, assigned in initView.
     */
    private LinearLayout mLayoutMediaShowcase;
    private LinearLayout mAudioShowcase;
    private FrameLayout mLayoutAttachment;



    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        // Keeps the caller's listener for the result, which onActivityResult delivers once and
        // then clears.
        onRequestListener = listener;
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response){
        // A null response hides progress and leaves the batch unfinished, so fireButton does not
        // run.
        if(response == null){
            hideProgress();
        }else if( attachMap != null && attachMap.containsKey(request.getId())) {
            synchronized (this) {
                // The decrement is guarded on this activity's lock. For example, 3 attachments
                // start the count at 3, and the third success brings it to 0 and sends the command
                // with all 3 URIs.
                attacmentCount--;
            }
            attachments.add(response.getResponse().getUri());
            if (attacmentCount == 0) {
                fireButton();
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String msg) {
        // Clearing attachMap makes later callbacks from the same batch be ignored, and the user
        // can submit again to start a new batch.
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.toast(this, R.string.upload_failed);
    }

    @Subscribe
    public void onEvent(EventSelectionData eventSelectionData){
        // Empty or missing selection checks leave the previous selection untouched.
        if(eventSelectionData == null || eventSelectionData.getSelectionChecks() == null || eventSelectionData.getSelectionChecks().size() == 0 ){
            return;
        }
        mJsonData = GsonHelper.toJson(eventSelectionData);
        ChoosenStaffData data = new ChoosenStaffData();
        ArrayList<ChoosenStaff> choosenStaffs = new ArrayList<>();
        data.setChoosenList(choosenStaffs);
        // Only checked entries count. MANAGER or POSITION entries add the individually chosen
        // staff from their extra data, or one entry for the whole selection when everything was
        // chosen or no extra data exists. Any other type adds one selection entry.
        for(int i = 0 ; i < eventSelectionData.getSelectionChecks().size(); i++){
            FlowUserSelectionCheck check = eventSelectionData.getSelectionChecks().get(i);
            if(check.isCkeck()){
                if(FlowUserSelectionType.MANAGER.getCode().equals(check.getDto().getSelectType()) || FlowUserSelectionType.POSITION.getCode().equals(check.getDto().getSelectType())) {
                    ChoosenStaffData eachData = check.getExtra();
                    if(eachData != null) {
                        if(eachData.isChoosenAll()){
                            ChoosenStaff siglePE = new ChoosenStaff();
                            siglePE.setType(FlowEntityType.FLOW_SELECTION.getCode());
                            siglePE.setName(check.getDto().getSelectionName());
                            siglePE.setId(check.getDto().getId());
                            choosenStaffs.add(siglePE);
                        }else {
                            choosenStaffs.addAll(eachData.getChoosenList());
                        }
                    }else{
                        ChoosenStaff siglePE = new ChoosenStaff();
                        siglePE.setId(check.getDto().getId());
                        siglePE.setName(check.getDto().getSelectionName());
                        siglePE.setType(FlowEntityType.FLOW_SELECTION.getCode());
                        choosenStaffs.add(siglePE);
                    }
                }else{

                    ChoosenStaff choosenStaff = new ChoosenStaff();
                    choosenStaff.setId(check.getDto().getId());
                    choosenStaff.setName(check.getDto().getSelectionName());
                    choosenStaff.setType(FlowEntityType.FLOW_SELECTION.getCode());
                    choosenStaffs.add(choosenStaff);
                }
            }
        }
        // The previous selection is replaced in full, not merged.
        if(mChoosenSel == null){
            mChoosenSel = new ArrayList<>();
        }else{
            mChoosenSel.clear();
        }
        String combinedName = "";
        // Builds one FlowEntitySel per chosen staff and joins the names with commas; names A and B
        // give "A,B".
        for(int i = 0 ;i< data.getChoosenList().size();i++){
            FlowEntitySel sel = new FlowEntitySel();
            sel.setEntityId(data.getChoosenList().get(i).getId());
            sel.setFlowEntityType(data.getChoosenList().get(i).getType());

            mChoosenSel.add(sel);
            //concat the name
            if(i != data.getChoosenList().size() -1){
                combinedName = combinedName + data.getChoosenList().get(i).getName() + ",";
            }else{
                combinedName = combinedName + data.getChoosenList().get(i).getName();
            }
        }
        // An empty result leaves the previously shown handler name in place.
        if(!TextUtils.isEmpty(combinedName)){
            mHandlerName.setText(combinedName);
        }
    }



}
