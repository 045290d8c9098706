/*
 * Shows one attachment passed in as JSON and lets the user download it into the app's files
 * directory, then preview it if it is an image or hand it to another app otherwise. onCreate reads
 * the extras, binds the views and works out the local file. updateButton turns the flags
 * mIsDownloading and mIsDownloadFinish into either a view/download button or a progress row. A
 * DownLoadThread moves those flags through its listener callbacks, and it is given the Handler
 * created in initData. Going back during an unfinished download asks for confirmation, then
 * interrupts the thread and deletes the partial file on a worker thread before finishing on the
 * main thread.
 */
package com.taltevo.android.vendor.modual.attachment;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.attachment.utils.DownLoadThread;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AttachmentInfoActivity extends BaseFragmentActivity{

    private static final String KEY_ATTACHMENT = "attachment";
    private static final String KEY_ATTACHMENT_IMAGE_RES_ID = "attachmentImageResId";

    private static final String TAG = AttachmentInfoActivity.class.getSimpleName();

    private ImageView mIvAttachmentType;
    private TextView mTvAttachmentName;
    private Button mBtnView;
    private LinearLayout mProgressContainer;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    private int mResId;
    private AttachmentDTO mAttachmentDTO;
    private File mAttachment;

    private DownLoadThread mDownLoadThread;
    private Handler mHandler;
    private boolean mIsDownloading;
    private boolean mIsCanceled;
    private boolean mIsDownloadFinish;

    /**
     * Clicks are ignored while a download runs. Otherwise an existing local file is opened, and a
     * missing one is downloaded when both a local path and a content URL exist. Anything else,
     * including a name rejected by resolveAttachmentFile, shows the invalid-URL toast.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_view:
                    if (!mIsDownloading) {
                        if (mAttachment != null && mAttachment.exists()) {
                            viewAttachment();
                        } else if (mAttachment != null && mAttachmentDTO != null && !Utils.isNullString(mAttachmentDTO.getContentUrl())) {
                            downloadFile();
                        } else {
                            ToastManager.show(AttachmentInfoActivity.this, R.string.invalid_url);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The DTO travels as a JSON string that parseArguments turns back into an AttachmentDTO; resId
     * is the icon shown for the attachment type.
     */
    public static void actionActivity(Context context, AttachmentDTO dto, int resId) {
        Intent intent = new Intent();
        intent.setClass(context, AttachmentInfoActivity.class);
        intent.putExtra(KEY_ATTACHMENT, GsonHelper.toJson(dto));
        intent.putExtra(KEY_ATTACHMENT_IMAGE_RES_ID, resId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachments_info);

        parseArguments();
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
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
        if (mDownLoadThread != null) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        super.onDestroy();
    }

    private void parseArguments() {
        String attachment = getIntent().getStringExtra(KEY_ATTACHMENT);
        // Falls back to the generic file icon when the caller passed no resource id.
        mResId = getIntent().getIntExtra(KEY_ATTACHMENT_IMAGE_RES_ID, R.drawable.ic_file_other);

        // With a null or empty extra, mAttachmentDTO stays null and initViews leaves the name
        // label unset.
        if (!Utils.isNullString(attachment)) {
            mAttachmentDTO = GsonHelper.fromJson(attachment, AttachmentDTO.class);
        }
    }

    private void initData() {
        mProgressBar.setMax(mAttachmentDTO.getFileSize());
        // Created on the main thread during onCreate, so runnables posted to it run on the UI
        // thread; both the download thread and the cancel path use it.
        mHandler = new Handler();

        if (mAttachmentDTO != null && !Utils.isNullString(mAttachmentDTO.getName())) {
            mAttachment = resolveAttachmentFile(FileManager.getFilesDir(this), mAttachmentDTO.getName());
        }
        // A file already present at the resolved path counts as finished, so the button offers
        // viewing instead of downloading.
        if (mAttachment != null && mAttachment.exists()) {
            mIsDownloadFinish = true;
        }
        updateButton();
    }

    /**
     * Returns the file for name inside dir, or null when its canonical path leaves dir; a null dir
     * is resolved against the current directory. For dir /data/files and name "../x", the
     * canonical path /data/x does not start with "/data/files/", so null is returned. The trailing
     * separator is added so that a sibling path such as /data/files2/x fails the prefix test. An
     * IOException from canonicalisation also gives null.
     */
    private static File resolveAttachmentFile(File dir, String name) {
        File file = new File(dir, name);
        try {
            String dirPath = (dir != null ? dir : new File("")).getCanonicalPath();
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            if (file.getCanonicalPath().startsWith(dirPath)) {
                return file;
            }
        } catch (IOException e) {
            // fall through
        }
        return null;
    }

    private void initViews() {
        mIvAttachmentType = (ImageView) findViewById(R.id.iv_attachment_type);
        mTvAttachmentName = (TextView) findViewById(R.id.tv_attachment_name);
        mBtnView = (Button) findViewById(R.id.btn_view);

        mProgressContainer = (LinearLayout) findViewById(R.id.linear_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);

        if (mAttachmentDTO != null) {
            mTvAttachmentName.setText(mAttachmentDTO.getName());
        }
        mIvAttachmentType.setBackgroundResource(mResId);
    }

    private void initListeners() {
        mBtnView.setOnClickListener(mMildClickListener);
    }

    /**
     * Both the action-bar home item and the hardware back key come here, so either one asks for
     * confirmation before abandoning a running download.
     */
    private void onBack() {
        if (mIsDownloading && !mIsDownloadFinish) {
            deleteTempFileAndFinish();
        } else {
            finish();
        }
    }

    /**
     * When finished, only the view button shows, labelled by whether the name is an image. While
     * downloading, only the progress row shows. Otherwise the button offers a download with the
     * size.
     */
    private void updateButton() {
        if (mIsDownloadFinish) {
            mProgressContainer.setVisibility(View.GONE);
            mBtnView.setVisibility(View.VISIBLE);
            if (AttachmentUtils.isAttachmentImage(mAttachment.getName())) {
                mBtnView.setText(R.string.view);
            } else {
                mBtnView.setText(R.string.open_with_other_apps);
            }
        } else if (mIsDownloading) {
            mBtnView.setVisibility(View.GONE);
            mProgressContainer.setVisibility(View.VISIBLE);
        } else {
            mProgressContainer.setVisibility(View.GONE);
            mBtnView.setVisibility(View.VISIBLE);
            // The byte count is divided as an integer before it becomes a float, so sizes under
            // 1024 bytes give 0 and a plain download label. 2,621,440 bytes gives 2560, which is
            // over 1024, so the label shows 2560 / 1024 = "2.5M"; 512,000 bytes gives 500 and
            // "500K".
            float fileSize = mAttachmentDTO.getFileSize() / 1024;
            if (fileSize == 0) {
                mBtnView.setText(R.string.download);
            } else if (fileSize > 1024) {
                mBtnView.setText(getString(R.string.download_with_file_size,
                        new DecimalFormat("#.##").format(fileSize / 1024) + "M"));
            } else {
                mBtnView.setText(getString(R.string.download_with_file_size,
                        new DecimalFormat("#.##").format(fileSize) + "K"));
            }
        }
    }

    private void downloadFile() {
        // Any earlier thread is interrupted first, so only one download targets the attachment
        // path at a time.
        if (mDownLoadThread != null) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        mDownLoadThread = new DownLoadThread(mHandler, mAttachmentDTO.getContentUrl(), mAttachment.getAbsolutePath(),
            new DownLoadThread.FileDownloadListener() {
            @Override
            public void onDownloadStart() {
                mIsDownloading = true;
                mIsDownloadFinish = false;
                updateButton();
            }

            @Override
            public void onDownloadFinish() {
                mIsDownloadFinish = true;
                mIsDownloading = false;
                updateButton();
                // An image opens in the preview and this screen closes; other types stay here with
                // the open-with-other-apps button.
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
                // mIsCanceled is set by the confirm-exit path, so an error that arrives after the
                // user cancelled shows no failure toast.
                if (!mIsCanceled) {
                    ToastManager.show(AttachmentInfoActivity.this, R.string.download_failed);
                }
            }

            @Override
            public void onDownloadSize(int progress, int max) {
                // The bar's max starts at the DTO's file size and is replaced by the size the
                // download reports whenever the two differ.
                if (mProgressBar.getMax() != max) {
                    mProgressBar.setMax(max);
                }
                mProgressBar.setProgress(progress);

                // Progress is clamped to max before dividing, so the text never passes 100%.
                // Progress 512 of max 1024 gives 0.5, shown as "50%" with no fraction digits.
                double fraction = (max < progress ? max : progress) / (1.0 * max);
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                percentInstance.setMaximumFractionDigits(0);
                mTvProgress.setText(percentInstance.format(fraction));
            }
        });

        mDownLoadThread.start();
    }

    private void deleteTempFileAndFinish() {
        new AlertDialog.Builder(this).setMessage(R.string.activity_confirm_to_exit_while_downloading)
            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgress();
                    // The interrupt and delete run off the UI thread, and hideProgress and finish
                    // are posted back through mHandler so the view calls happen on the main
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Set before interrupting, so that onDownloadError skips its toast if
                            // it fires.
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
            }).setNegativeButton(R.string.cancel, null).create().show();
    }

    private void interruptDownloadAndDeleteFile() {
        if (mDownLoadThread != null) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        // Only an unfinished download is deleted; a completed file is kept, and initData finds it
        // on the next visit.
        if (!mIsDownloadFinish && mAttachment != null) {
            mAttachment.delete();
        }
    }

    /**
     * An image name goes to the album preview with the file's name and path; anything else goes to
     * FileUtils.openFile.
     */
    private void viewAttachment() {
        if (AttachmentUtils.isAttachmentImage(mAttachment.getName())) {
            AlbumPreviewActivity.activeActivity(this, new Image(
                mAttachment.getName(), mAttachment.getPath()));
        } else {
            FileUtils.openFile(AttachmentInfoActivity.this, mAttachment);
        }
    }
}
