/*
 * Shows one activity attachment, passed in as JSON, and lets the user download it into the app's
 * files directory and then open it. initData resolves the local file from the attachment name and
 * keeps it only if its canonical path stays inside that directory; a file already on disk counts
 * as downloaded. A click either opens the local file or starts a DownLoadThread, given mHandler,
 * whose callbacks set mIsDownloading and mIsDownloadFinish and refresh the button label through
 * updateButton. Leaving mid-download asks for confirmation, then interrupts the thread and deletes
 * the partial file. mIsCanceled keeps the error that follows a deliberate stop from showing a
 * failure toast.
 */
package com.taltevo.android.modual.activity.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.activity.DownLoadThread;
import com.taltevo.android.rest.activity.DownloadActivityAttachmentRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.activity.ActivityAttachmentDTO;
import com.taltevo.rest.activity.DownloadActivityAttachmentCommand;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class ActivityAttachmentInfoActivity extends BaseFragmentActivity {

    /**
     * Extra key holding the attachment DTO serialized with GsonHelper, read back in
     * parseArguments.
     */
    private final static String KEY_ACTIVITYATTACHMENT = "activity_attachment";

    private ImageView mIvAttachmentType;
    private TextView mTvAttachmentName;
    private Button mBtnView;
    private ActivityAttachmentDTO mActivityAttachmentDTO;

    private Handler mHandler;
    private DownLoadThread mDownLoadThread;
    /**
     * Local target file; stays null when the DTO or its name is missing or the name resolves
     * outside the files directory, which blocks both downloading and viewing.
     */
    private File mAttachment;
    /**
     * True from onDownloadStart until the finish or error callback; while it is set, button clicks
     * are ignored.
     */
    private boolean mIsDownloading;
    private boolean mIsDownloadFinish;
    /**
     * Set before a deliberate interrupt so the error callback it may trigger stays silent.
     */
    private boolean mIsCanceled;

    public static void actionActivity(Context context, ActivityAttachmentDTO dto) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityAttachmentInfoActivity.class);
        intent.putExtra(KEY_ACTIVITYATTACHMENT, GsonHelper.toJson(dto));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_attachments_info);

        parseArguments();
        initData();
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow and the hardware back key both go through onBack, so a running
        // download always gets the confirm dialog.
        if (item.getItemId() == android.R.id.home) {
            onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the download when the screen goes away and deletes a partial file, so it is not
        // taken for a finished download later.
        if (mDownLoadThread != null) {
            mIsCanceled = true;
            interruptDownloadAndDeleteFile();
        }
        super.onDestroy();
    }


    private void parseArguments() {
        String json = getIntent().getStringExtra(KEY_ACTIVITYATTACHMENT);
        // A missing extra leaves mActivityAttachmentDTO null; initData, initViews and the click
        // handler all check for that.
        if (!Utils.isNullString(json)) {
            mActivityAttachmentDTO = GsonHelper.fromJson(json, ActivityAttachmentDTO.class);
        }
    }

    private void initData() {
        // Created in onCreate, so it runs posted work on the main thread; it is handed to the
        // download thread and used to finish after the background delete.
        mHandler = new Handler();
        if (mActivityAttachmentDTO != null && !Utils.isNullString(mActivityAttachmentDTO.getName())) {
            File dir = new File(FileManager.getFilesDir(ActivityAttachmentInfoActivity.this), "");
            File file = new File(dir, mActivityAttachmentDTO.getName());
            // A name such as "../x" canonicalizes to a path outside dir; it is rejected, so
            // mAttachment stays null and the click shows the invalid URL toast.
            if (isInsideDir(dir, file)) {
                mAttachment = file;
            }
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            // Without the trailing separator, dir "/data/files" would also prefix
            // "/data/files2/a"; with it, only paths under "/data/files/" pass.
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as outside the directory.
            e.printStackTrace();
            return false;
        }
    }

    private void initViews() {
        mIvAttachmentType = (ImageView) findViewById(R.id.iv_attachment_type);
        mTvAttachmentName = (TextView) findViewById(R.id.tv_attachment_name);
        mBtnView = (Button) findViewById(R.id.btn_view);

        if (mActivityAttachmentDTO != null && !Utils.isNullString(mActivityAttachmentDTO.getName())) {
            mTvAttachmentName.setText(mActivityAttachmentDTO.getName());
            mIvAttachmentType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(mActivityAttachmentDTO.getName()));
        }
        // A file left from an earlier visit is taken as already downloaded, so the button offers
        // viewing at once.
        if (mAttachment != null && mAttachment.exists()) {
            mIsDownloadFinish = true;
        }
        updateButton();
    }

    private void initListeners() {
        mBtnView.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_view:
                    // Clicks during a download are ignored while the label shows the downloading
                    // text.
                    if (!mIsDownloading) {
                        if (mAttachment != null && mAttachment.exists()) {
                            viewAttachment();
                        } else {
                            // A download needs both an accepted local path and a non-empty content
                            // URL; otherwise only a toast is shown.
                            if (mAttachment != null && mActivityAttachmentDTO != null && !Utils.isNullString(mActivityAttachmentDTO.getContentUrl())) {
                                downloadFile();
                            } else {
                                ToastManager.show(ActivityAttachmentInfoActivity.this, R.string.invalid_url);
                            }
                        }
                    }
                    break;
            }
        }
    };

    private void onBack() {
        // Only a download still in progress needs the confirm dialog and cleanup; otherwise the
        // screen just closes.
        if (mIsDownloading && !mIsDownloadFinish) {
            deleteTempFileAndFinish();
        } else {
            finish();
        }
    }

    private void updateButton() {
        if (mIsDownloadFinish) {
            // mAttachment is non-null here because mIsDownloadFinish is set only for an existing
            // file or after a download, and both require it.
            if (AttachmentUtils.isAttachmentImage(mAttachment.getName()))
                mBtnView.setText(R.string.view);
            else
                mBtnView.setText(R.string.open_with_other_apps);
        } else {
            if (mIsDownloading) {
                mBtnView.setText(R.string.downloading);
            } else {
                //文件大小（K），未知时为0
                float fileSize = (mActivityAttachmentDTO != null && mActivityAttachmentDTO.getFileSize() != null) ? mActivityAttachmentDTO.getFileSize().intValue() / 1024 : 0;
                // The byte count is integer-divided by 1024 before it becomes a float. For
                // example, 3,500,000 bytes gives 3417 K, which is over 1024 and becomes 3.3369,
                // shown as "3.34M". 500,000 bytes gives "488K", and under 1024 bytes gives 0, so
                // the plain download label is shown.
                if (fileSize == 0) {
                    mBtnView.setText(R.string.download);
                } else if (fileSize > 1024) {
                    fileSize = fileSize / 1024;
                    String forMat = new DecimalFormat("#.##").format(fileSize) + "M";
                    mBtnView.setText(getString(R.string.download_with_file_size, forMat));
                } else {
                    String forMat = new DecimalFormat("#.##").format(fileSize) + "K";
                    mBtnView.setText(getString(R.string.download_with_file_size, forMat));
                }
            }
        }
    }

    private void downloadFile() {
        // Interrupts and drops any earlier thread before a new one is created for the same target
        // path.
        if (mDownLoadThread != null) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        mDownLoadThread = new DownLoadThread(mHandler, mActivityAttachmentDTO.getContentUrl(), mAttachment.getAbsolutePath(),
                new DownLoadThread.FileDownloadListener() {
                    @Override
                    public void onDownloadStart() {
                        // Each started download is reported to the server before the state flags
                        // flip to downloading.
                        addAttachmentDownloadNumToServer();
                        mIsDownloading = true;
                        mIsDownloadFinish = false;
                        updateButton();
                    }

                    @Override
                    public void onDownloadFinish() {
                        mIsDownloadFinish = true;
                        mIsDownloading = false;
                        updateButton();
                        // Images open in the preview and this screen closes; other types stay
                        // here, with the button now offering other apps.
                        if (AttachmentUtils.isAttachmentImage(mAttachment.getName())) {
                            viewAttachment();
                            finish();
                        }
                    }

                    @Override
                    public void onDownloadError() {
                        mIsDownloadFinish = false;
                        mIsDownloading = false;
                        updateButton();
                        // A failure that follows the user's own cancel is not announced.
                        if (!mIsCanceled)
                            ToastManager.show(ActivityAttachmentInfoActivity.this, R.string.download_failed);
                    }
                });
        mDownLoadThread.start();
    }

    private void deleteTempFileAndFinish() {
        // Cancel dismisses the dialog and lets the download continue.
        new AlertDialog.Builder(ActivityAttachmentInfoActivity.this)
                .setMessage(R.string.activity_confirm_to_exit_while_downloading)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        // Interrupting and deleting run on a background thread behind a progress
                        // indicator; the final step is posted to mHandler so hideProgress and
                        // finish run on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mIsCanceled = true;
                                interruptDownloadAndDeleteFile();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgress();
                                        finish();
                                    }
                                });
                            }
                        }).start();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    private void interruptDownloadAndDeleteFile() {
        if (mDownLoadThread != null) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        // Only an unfinished file is deleted; a completed download is kept for later visits.
        if (!mIsDownloadFinish && mAttachment != null) {
            mAttachment.delete();
        }
    }

    /**
     * Reports the download to the server by activity id and attachment id; the response is not
     * used on this screen.
     */
    private void addAttachmentDownloadNumToServer() {
        if (mActivityAttachmentDTO != null) {
            DownloadActivityAttachmentCommand command = new DownloadActivityAttachmentCommand();
            command.setActivityId(mActivityAttachmentDTO.getActivityId());
            command.setAttachmentId(mActivityAttachmentDTO.getId());
            DownloadActivityAttachmentRequest request = new DownloadActivityAttachmentRequest(ActivityAttachmentInfoActivity.this, command);
            executeRequest(request.call());
        }
    }

    private void viewAttachment() {
        // Images go to the in-app album preview; every other type is handed to FileUtils.openFile.
        if (AttachmentUtils.isAttachmentImage(mAttachment.getName())) {
            Image image = new Image(mAttachment.getName(), mAttachment.getPath());
            AlbumPreviewActivity.activeActivity(ActivityAttachmentInfoActivity.this, image);
        } else {
            FileUtils.openFile(ActivityAttachmentInfoActivity.this, mAttachment);
        }
    }
}
