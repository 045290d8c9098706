/*
 * Lets the user write a text comment on one task and attach up to nine pictures, then sends it to
 * the server. An unsent draft is cached per task id when the screen stops and restored on the next
 * open. Sending first uploads each picture that has no server uri yet. Each upload callback stores
 * the returned uri, and when the pending count reaches zero the comment request is built from the
 * text and the uris. On success the draft cache is cleared, a TaskCommentSucEvent carrying the
 * returned operation record is posted, and the screen closes.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.TaskCommentEditPicAdapter;
import com.taltevo.android.vendor.modual.task.event.TaskCommentSucEvent;
import com.taltevo.android.vendor.modual.task.model.TaskCommentModel;
import com.taltevo.android.vendor.modual.task.rest.CreateGeneralTaskCommentRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generaltask.CreateGeneralTaskCommentCommand;
import com.taltevo.rest.generaltask.CreateGeneralTaskCommentRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 任务处理
 * <p>事务提交备注/图片</p>
 */
public class TaskCommentEditActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback, PermissionUtils.PermissionListener {

    /**
     * Intent extra holding the task id; when absent, parseData falls back to 0.
     */
    public static final String KEY_TASK_ID = "taskId";

    /**
     * Ids of the picture-source bottom dialog items, matched in
     * AttachMediaChoosenListener.onClick.
     */
    public static final int ATTACH_CAMERA = 0; //打开相机
    public static final int ATTACH_ALBUM = 1; //打开相册

    /**
     * Request codes checked in onActivityResult; the camera-permission path and the dialog only
     * ever start REQUEST_CODE_ZLCAMERA and REQUEST_CODE_ALBUM.
     */
    public static final int REQUEST_CODE_CAMERA = 0;   //相机
    public static final int REQUEST_CODE_ZLCAMERA = 1;       //自己的相机
    public static final int REQUEST_CODE_ALBUM = 2;            //相册

    /**
     * Upper bound on attached pictures; the album picker is asked for MAX_PIC_COUNT minus the
     * current count, e.g. 9 - 3 = 6.
     */
    public static final int MAX_PIC_COUNT = 9;
    public static final int MAX_CONTENT_COUNT = 200;

    public View root;
    public View layoutContent;
    public TextView btnCancel;
    public TextView btnSend;
    public EditText editContent;
    public View layoutPics;
    public RecyclerView recyclerViewPics;
    public TaskCommentEditPicAdapter picAdapter;
    public ImageView ivSelect;
    public TextView tvLeftContentCount;

    public long taskId;//事务id
    /**
     * Shared by the adapter, the draft cache, the upload loop and the final command; an entry
     * whose uri is still empty is a local file not yet uploaded.
     */
    public List<GeneralTaskImageValue> imageValueList = new ArrayList<GeneralTaskImageValue>();//图片list
    public TaskCommentModel commentModel;//暂存的事务评论
    /**
     * Maps a picture's absolute local path to the compress flag the gallery reported; filled only
     * in addImages, so pictures restored from a draft have no entry and upload with false.
     */
    public HashMap<String,Boolean> needCompressList=new HashMap<String,Boolean>();
    public BottomDialog mPicBottomDialog;
    public AttachMediaChoosenListener attachMediaChoosenListener = new AttachMediaChoosenListener();
    public String currentPicturePath; //拍照保存路径
    /**
     * Per-picture byte limit, 5 * 1024 * 1024 = 5,242,880, used for camera results and passed to
     * the album picker.
     */
    public int mLimitPerSize = 5*1024*1024;

    /**
     * Number of uploads still outstanding; reset and counted up in uploadFile, counted down in
     * onUploadComplete.
     */
    public int uploadCount;//需要上传的图片数量
    /**
     * Set only after the server returns an operation record; onStop checks it so a sent comment is
     * not cached again as a draft.
     */
    public boolean isCommentSuc;//事务评论是否成功

    /**
     * A null taskId adds no extra, so the screen then works with task id 0.
     */
    public static void actionActivity(Context context, Long taskId) {
        Intent intent = new Intent(context, TaskCommentEditActivity.class);
        if (taskId != null) {
            intent.putExtra(KEY_TASK_ID, taskId);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_comment_edit_layout);
        // Order matters: parseData must fill imageValueList and commentModel before initViews
        // hands them to the adapter and the edit box, and setListener needs the views that
        // initViews found.
        parseData();
        initViews();
        setListener();
    }

    private void parseData() {
        taskId = getIntent().getLongExtra(KEY_TASK_ID, 0L);
        // Restores a cached draft for this task, if any; its pictures are copied into
        // imageValueList so the adapter shows them.
        commentModel = TaskConstants.getTaskCommentCache(taskId);
        if (commentModel != null && CollectionUtils.isNotEmpty(commentModel.getImageValues())) {
            imageValueList.addAll(commentModel.getImageValues());
        }
    }

    private void initViews() {
        root = findViewById(R.id.root);
        layoutContent = findViewById(R.id.layout_content);
        // Kept hidden until the pre-draw listener has set its top margin, then revealed with the
        // slide-in animation.
        layoutContent.setVisibility(View.GONE);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnSend = (TextView) findViewById(R.id.btn_send);
        editContent = (EditText) findViewById(R.id.edit_content);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, editContent, MAX_CONTENT_COUNT, null);
        layoutPics = findViewById(R.id.layout_pics);
        recyclerViewPics = (RecyclerView) findViewById(R.id.recycler_view_pics);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewPics.setLayoutManager(layoutManager);
        // Gives each picture 8dp vertical spacing and 8dp spacing before it; the first item gets a
        // 16dp left inset and the last a 16dp right inset. A single picture is position 0, so it
        // takes the first branch and gets no right inset.
        recyclerViewPics.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int itemPosition = parent.getChildAdapterPosition(view);
                        if(itemPosition == 0) {
                            outRect.set(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(8));
                        } else if(itemPosition == (picAdapter.getItemCount()-1)) {
                            outRect.set(StaticUtils.dpToPixel(8), StaticUtils.dpToPixel(8), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(8));
                        } else {
                            outRect.set(StaticUtils.dpToPixel(8), StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(8));
                        }
                    }
                }
        );
        picAdapter = new TaskCommentEditPicAdapter(this);
        recyclerViewPics.setAdapter(picAdapter);
        picAdapter.setImageValues(imageValueList);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        tvLeftContentCount = (TextView) findViewById(R.id.tv_left_content_count);

        if (commentModel != null) {
            editContent.setText(commentModel.getContent());
        }
        layoutPics.setVisibility(CollectionUtils.isEmpty(imageValueList) ? View.GONE : View.VISIBLE);
        // Send starts enabled only if the restored draft already has text or pictures.
        btnSend.setEnabled(hasInput());
        // Shows remaining characters as MAX_CONTENT_COUNT minus the current length, e.g. 200 - 37
        // = 163 for a 37-character restored draft.
        tvLeftContentCount.setText(getString(R.string.task_comment_left_content_count, MAX_CONTENT_COUNT
                - (TextUtils.isEmpty(editContent.getText()) ? 0 : editContent.getText().length())));
    }

    private void setListener() {
        //添加监听，界面绘制前调用，设置编辑区位置
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself at once so the margin setup and entrance animation run only on
                // the first draw.
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                //初始化编辑区上边距
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                // Places the edit panel about one eighth down the screen, minus the status bar;
                // e.g. a 1920px display and a 72px status bar give 240 - 72 = 168px.
                lp.topMargin = StaticUtils.getDisplayHeight() / 8 - DensityUtils.getStatusBarHeight(TaskCommentEditActivity.this);
                layoutContent.setLayoutParams(lp);

                // The keyboard is shown 200ms later, after the panel has been laid out and made
                // visible, and the cursor goes to the end of any restored text.
                layoutContent.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                //弹出键盘
                                SmileyUtils.showKeyBoard(TaskCommentEditActivity.this, editContent);
                                editContent.setSelection(TextUtils.isEmpty(editContent.getText()) ? 0 : editContent.getText().length());
                            }
                        }, 200
                );
                layoutContent.setVisibility(View.VISIBLE);
                layoutContent.startAnimation(AnimationUtils.loadAnimation(TaskCommentEditActivity.this, R.anim.dialog_bottom_in));
                return true;
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit so Send tracks whether trimmed text or pictures
                // exist.
                btnSend.setEnabled(hasInput());
                tvLeftContentCount.setText(getString(R.string.task_comment_left_content_count, MAX_CONTENT_COUNT
                        - (TextUtils.isEmpty(s) ? 0 : s.length())));
            }
        });

        // Lets picture changes from the adapter toggle Send and the picture strip; unregistered in
        // onDestroy.
        picAdapter.registerAdapterDataObserver(adapterDataObserver);

        // Tapping the root, the cancel button or the picture icon goes through the same
        // MildClickListener, dispatched by view id.
        root.setOnClickListener(mildClickListener);
        btnCancel.setOnClickListener(mildClickListener);
        btnSend.setOnClickListener(mildClickListener);
        ivSelect.setOnClickListener(mildClickListener);
    }

    /**
     * True when the text has a non-blank character after trimming, or when at least one picture is
     * attached; whitespace-only text with no pictures counts as empty.
     */
    private boolean hasInput() {
        return (editContent.getText() != null && !TextUtils.isEmpty(editContent.getText().toString().trim()))
                || CollectionUtils.isNotEmpty(imageValueList);
    }

    /**
     * Only the whole-data onChanged callback is overridden; range-specific notifications from the
     * adapter would not reach it.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            btnSend.setEnabled(hasInput());
            layoutPics.setVisibility(CollectionUtils.isEmpty(imageValueList) ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(picAdapter!=null) {
            picAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves a draft only if nothing has been sent successfully and there is something to keep;
        // the untrimmed text and the current picture list go into the per-task cache.
        if(!isCommentSuc && hasInput()) {
            if (commentModel == null) {
                commentModel = new TaskCommentModel();
            }
            commentModel.setContent(editContent.getText().toString());
            commentModel.setImageValues(imageValueList);
            //暂存
            TaskConstants.addTaskCommentCache(taskId, commentModel);
        }
    }

    @Override
    public void finish() {
        // The isFinishing check makes repeated calls harmless, e.g. a root tap arriving after Send
        // has already closed the screen.
        if(!isFinishing()) {
            if (SmileyUtils.isKeyBoardShow(this)) {
                SmileyUtils.hideSoftInput(this, editContent);
            }
            super.finish();
            // Turns off the default exit transition.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * A back press while the keyboard is open only hides the keyboard; a second press closes the
     * screen.
     */
    private void onBack() {
        // 先关闭键盘，再退出
        if (SmileyUtils.isKeyBoardShow(this)) {
            SmileyUtils.hideSoftInput(TaskCommentEditActivity.this, editContent);
        } else {
            this.finish();
        }
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId()==R.id.root) {
                finish();
            } else if(v.getId()==R.id.btn_cancel) {
                finish();
            } else if(v.getId()==R.id.btn_send) {
                sendComment();
            } else if(v.getId()==R.id.iv_select) {
                // Hides the keyboard so the bottom dialog is not covered; the dialog is built once
                // and reused on later taps.
                if(SmileyUtils.isKeyBoardShow(TaskCommentEditActivity.this)) {
                    SmileyUtils.hideSoftInput(TaskCommentEditActivity.this, editContent);
                }
                if (mPicBottomDialog == null) {
                    ArrayList<BottomDialogItem> list = new ArrayList<>();
                    list.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    list.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    mPicBottomDialog = new BottomDialog(v.getContext(), list, attachMediaChoosenListener);
                }
                mPicBottomDialog.show();
            }
        }
    };

    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener{

        private AttachMediaChoosenListener() {}

        @Override
        public void onClick(BottomDialogItem item) {
            // 取消按钮
            if (item.id == 65536) {
                return;
            }
            // Counts current pictures so neither source can be opened once MAX_PIC_COUNT is
            // reached.
            int pictureCount = CollectionUtils.isEmpty(imageValueList) ? 0 : imageValueList.size();
            switch (item.id) {
                case ATTACH_CAMERA:
                    // Without camera permission this only starts a request; onPermissionGranted
                    // repeats the launch once permission is granted.
                    if(!PermissionUtils.hasPermissionForCamera(TaskCommentEditActivity.this)) { //相机权限
                        PermissionUtils.requestPermissions(TaskCommentEditActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        return;
                    }
                    //打开相机
                    if(pictureCount < MAX_PIC_COUNT) {
                        // The output path is made up front and passed to the camera screen as
                        // "output_path"; onActivityResult reads the final path back from the
                        // result.
                        currentPicturePath = FileManager.createImagePath(TaskCommentEditActivity.this);
                        Intent intent = new Intent();
                        intent.setClass(TaskCommentEditActivity.this, ZlCameraActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("output_path", currentPicturePath);
                        intent.putExtras(bundle);
                        TaskCommentEditActivity.this.startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                    } else {
                        ToastManager.showToastShort(TaskCommentEditActivity.this, getString(R.string.task_comment_attach_picture_num, MAX_PIC_COUNT));
                    }
                    break;

                case ATTACH_ALBUM:
                    // Without storage permission this only starts a request; onPermissionGranted
                    // repeats the launch once permission is granted.
                    if(!PermissionUtils.hasPermissionForStorage(TaskCommentEditActivity.this)) { //存储权限
                        PermissionUtils.requestPermissions(TaskCommentEditActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        return;
                    }
                    //打开相册
                    if(pictureCount < MAX_PIC_COUNT) {
                        Intent i = new Intent(TaskCommentEditActivity.this, ImageChooserActivity.class);
                        // The picker is limited to the free slots and to the per-picture size
                        // limit, so album results need no size check here.
                        i.putExtra("img_request_num", MAX_PIC_COUNT-pictureCount);
                        i.putExtra("img_size_limit", mLimitPerSize);
                        TaskCommentEditActivity.this.startActivityForResult(i, REQUEST_CODE_ALBUM);
                    } else {
                        ToastManager.showToastShort(TaskCommentEditActivity.this, getString(R.string.task_comment_attach_picture_num, MAX_PIC_COUNT));
                    }
                    break;

                default:break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return before the switch, so super.onActivityResult is not
        // reached for them.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {//相机
                // Uses the path stored when the camera was launched; a picture over the limit is
                // dropped with a toast and nothing is added.
                if (new File(currentPicturePath).length() > mLimitPerSize) {
                    ToastManager.showToastShort(TaskCommentEditActivity.this, R.string.toast_image_size_exceed_the_limit);
                    return;
                }
                ArrayList<Image> imageArrayList = new ArrayList<>();
                Image image = new Image(currentPicturePath);
                imageArrayList.add(image);
                addImages(imageArrayList);
                break;
            }

            case REQUEST_CODE_ZLCAMERA: {//自己的相机
                if (data != null) {
                    // The camera screen's own "output_path" result replaces the stored path before
                    // the size check; e.g. a 6,000,000-byte photo is over 5,242,880 and is
                    // rejected.
                    currentPicturePath = data.getStringExtra("output_path");
                    if (new File(currentPicturePath).length() > mLimitPerSize) {
                        ToastManager.showToastShort(TaskCommentEditActivity.this, R.string.toast_image_size_exceed_the_limit);
                        return;
                    }
                    ArrayList<Image> imageArrayList = new ArrayList<>();
                    Image image = new Image(currentPicturePath);
                    imageArrayList.add(image);
                    addImages(imageArrayList);
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }

            case REQUEST_CODE_ALBUM: {//相册
                if (data != null) {
                    // The gallery returns its picks as a parcelable Image list under "files"; an
                    // empty or missing list makes addImages return at once.
                    ArrayList<Image> imageArrayList = data.getParcelableArrayListExtra("files");
                    addImages(imageArrayList);
                }
                break;
            }

            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    /**
     * Turns picked files into GeneralTaskImageValue entries with the file name and absolute path,
     * skipping null entries and paths that are not existing regular files. The compress flag is
     * stored under the same absolute path that uploadFile later looks up. The adapter is refreshed
     * and the keyboard is shown again.
     */
    private void addImages(ArrayList<Image> imageArrayList) {
        if (CollectionUtils.isEmpty(imageArrayList)) {
            return;
        }
        for (Image image : imageArrayList) {
            if (image != null && image.urlPath != null) {
                File file = new File(image.urlPath);
                if (file.isFile()) {
                    GeneralTaskImageValue imageValue = new GeneralTaskImageValue();
                    imageValue.setImageName(file.getName());
                    imageValue.setUrl(file.getAbsolutePath());
                    imageValueList.add(imageValue);
                    needCompressList.put(file.getAbsolutePath(), image.needCompress);
                }
            }
        }
        picAdapter.setImageValues(imageValueList);
        SmileyUtils.showKeyBoard(this, editContent);
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING: {
                // Keeps a progress indicator up while the comment request runs and hides it when
                // the request is done or quits.
                showProgress("发送中");
                break;
            }
            case DONE:
            case QUIT: {
                hideProgress();
                break;
            }
            default: break;
        }
    }

    private void sendComment() {
        if(SmileyUtils.isKeyBoardShow(this)) {
            SmileyUtils.hideSoftInput(this, editContent);
        }
        // Pictures without a server uri must be uploaded first; the comment request is then sent
        // from onUploadComplete once all uploads have returned.
        if (hasUploadFile()) {
            uploadFile();
        } else {
            createCommentReq();
        }
    }

    /**
     * Returns true when any non-null entry still has no uri as judged by Utils.isNullString;
     * entries uploaded in an earlier attempt keep their uri and are not sent again.
     */
    private boolean hasUploadFile() {
        if (CollectionUtils.isEmpty(imageValueList)) {
            return false;
        }
        for (GeneralTaskImageValue imageValue : imageValueList) {
            if (imageValue != null && Utils.isNullString(imageValue.getUri())) {
                return true;
            }
        }
        return false;
    }

    private void uploadFile() {
        // Counts and starts uploads in one pass; e.g. with three local pictures and one already
        // uploaded, three requests are started and uploadCount ends at 3.
        uploadCount = 0;
        for (GeneralTaskImageValue imageValue : imageValueList) {
            if (imageValue != null && Utils.isNullString(imageValue.getUri())) {
                uploadCount++;
                showProgress("发送中");
                UploadRequest uploadRequest = new UploadRequest(this, imageValue.getUrl(), this);
                // Looks up the compress flag by the stored absolute path; pictures with no entry,
                // such as those restored from a draft, upload with false.
                Boolean needCompress=needCompressList.get(imageValue.getUrl());
                uploadRequest.setNeedCompress(needCompress==null? false:needCompress);
                uploadRequest.call();
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response or body counts as failure: progress is hidden and a toast shown,
        // uploadCount is not decremented, and no comment is sent.
        if (response == null || response.getResponse() == null) { // 上传失败
            hideProgress();
            ToastManager.showToastShort(this, getString(R.string.send_failed));
            return;
        }
        synchronized (this) {
            uploadCount --;
        }
        // Matches the finished upload to its entries by local path and stores the server uri,
        // which createCommentReq sends and hasUploadFile checks.
        for (GeneralTaskImageValue imageValue : imageValueList) {
            if (imageValue != null && imageValue.getUrl() != null && imageValue.getUrl().equals(request.getFilePath())) {
                imageValue.setUri(response.getResponse().getUri());
            }
        }
        // The comment is sent only when the last outstanding upload has returned, e.g. after three
        // successes the count goes 3, 2, 1, 0.
        if (uploadCount == 0) {
            hideProgress();
            createCommentReq();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        isCommentSuc = false;
        ToastManager.showToastShort(TaskCommentEditActivity.this, getString(R.string.send_failed));
    }

    /**
     * Builds the command from the task id, the untrimmed text and a new list of picture values
     * that carry only the server uri and the image name, not the local path.
     */
    private void createCommentReq() {
        CreateGeneralTaskCommentCommand command = new CreateGeneralTaskCommentCommand();
        command.setTaskId(taskId);
        command.setContent(editContent.getText().toString());
        if (CollectionUtils.isNotEmpty(imageValueList)) {
            List<GeneralTaskImageValue> imageValues = new ArrayList<GeneralTaskImageValue>();
            for (GeneralTaskImageValue imageValue : imageValueList) {
                if (imageValue != null) {
                    GeneralTaskImageValue value = new GeneralTaskImageValue();
                    value.setUri(imageValue.getUri());
                    value.setImageName(imageValue.getImageName());
                    imageValues.add(value);
                }
            }
            command.setImages(imageValues);
        }
        CreateGeneralTaskCommentRequest request = new CreateGeneralTaskCommentRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Leaves the flag false so onStop still caches the draft after a failed send.
        isCommentSuc = false;
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        CreateGeneralTaskCommentRestResponse resp = (CreateGeneralTaskCommentRestResponse)response;
        GeneralTaskOperationRecordDTO operation = resp.getResponse();
        if (operation != null) {
            // The flag is set before finish so the onStop that follows does not cache the sent
            // comment again.
            isCommentSuc = true;
            ToastManager.showToastShort(this, "操作成功");
            // Clears the draft and tells listeners the task has a new operation record before the
            // screen closes.
            TaskConstants.removeTaskCommentCache(taskId);//移除暂存
            EventBus.getDefault().post(new TaskCommentSucEvent(taskId, operation));
            this.finish();
        } else {
            // An empty operation record counts as a failed send and keeps the screen open with the
            // draft intact.
            isCommentSuc = false;
            ToastManager.showToastShort(this, getString(R.string.send_failed));
        }
        return true;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Runs after a permission request from the picture dialog is granted, redoing the camera
        // or album launch with the same picture-count limit.
        int pictureCount = CollectionUtils.isEmpty(imageValueList) ? 0 : imageValueList.size();
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                if(pictureCount < MAX_PIC_COUNT) {
                    currentPicturePath = FileManager.createImagePath(TaskCommentEditActivity.this);
                    Intent intent = new Intent();
                    intent.setClass(TaskCommentEditActivity.this, ZlCameraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("output_path", currentPicturePath);
                    intent.putExtras(bundle);
                    TaskCommentEditActivity.this.startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                } else {
                    ToastManager.showToastShort(TaskCommentEditActivity.this, getString(R.string.task_comment_attach_picture_num, MAX_PIC_COUNT));
                }
                break;

            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                if(pictureCount < MAX_PIC_COUNT) {
                    Intent i = new Intent(TaskCommentEditActivity.this, ImageChooserActivity.class);
                    i.putExtra("img_request_num", MAX_PIC_COUNT-pictureCount);
                    i.putExtra("img_size_limit", mLimitPerSize);
                    TaskCommentEditActivity.this.startActivityForResult(i, REQUEST_CODE_ALBUM);
                } else {
                    ToastManager.showToastShort(TaskCommentEditActivity.this, getString(R.string.task_comment_attach_picture_num, MAX_PIC_COUNT));
                }
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Shows a dialog explaining the denied permission, using the app name and the request
        // code.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result and calls back onPermissionGranted or
        // onPermissionDenied; only results it does not handle reach super.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
