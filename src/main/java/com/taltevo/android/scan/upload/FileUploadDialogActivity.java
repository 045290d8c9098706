/*
 * Lets the user pick an upload source from a bottom dialog and hands the choice to the inherited
 * pcUpload or phoneUpload. The dialog's items depend on mSupportType. Dismissing the dialog
 * without picking finishes the activity. A failed upload shows the dialog again, and
 * updateUploadFiles ends the activity.
 */
package com.taltevo.android.scan.upload;

import android.content.DialogInterface;
import android.os.Bundle;

import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;

import java.util.ArrayList;

public class FileUploadDialogActivity extends FileUploadBaseActivity {
    public static final int INDEX_PC_UPLOAD = 1;
    public static final int INDEX_PHONE_UPLOAD = 2;

    public BottomDialog bottomDialog;

    @Override
    public void uploadFailed() {
        // When the dialog exists it is offered again with its finishing listener restored.
        // Otherwise the activity just ends.
        if(bottomDialog != null){
            bottomDialog.setOnDismissListener(onDismissListener);
            bottomDialog.show();
        }else{
            finish();
        }
    }

    @Override
    public void updateUploadFiles() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews(){
        ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<>();
        // PC_TYPE and PHONE_TYPE each get one item. Any other value gets both, phone first.
        if(mSupportType == UploadSupportType.PC_TYPE){
            bottomDialogItems.add(new BottomDialogItem(INDEX_PC_UPLOAD, "从电脑上传", 0));
        }else if(mSupportType == UploadSupportType.PHONE_TYPE){
            bottomDialogItems.add(new BottomDialogItem(INDEX_PHONE_UPLOAD, "从手机上传", 0));
        }else{
            bottomDialogItems.add(new BottomDialogItem(INDEX_PHONE_UPLOAD, "从手机上传", 0));
            bottomDialogItems.add(new BottomDialogItem(INDEX_PC_UPLOAD, "从电脑上传", 0));
        }

        bottomDialog = new BottomDialog(this, bottomDialogItems);
        bottomDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch (item.getId()){
                    case INDEX_PC_UPLOAD:
                        // The dismiss listener is cleared before the upload starts, so the dialog
                        // closing on this click does not finish the activity mid-upload.
                        bottomDialog.setOnDismissListener(null);
                        pcUpload();
                        break;
                    case INDEX_PHONE_UPLOAD:
                        bottomDialog.setOnDismissListener(null);
                        phoneUpload();
                        break;
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // The dialog is shown here once the window has focus, not in onCreate. It is skipped
            // while the progress dialog is up, and the listener cleared by an item click is put
            // back.
            if(bottomDialog != null && !bottomDialog.isShowing() && (mProgressDialog == null || !mProgressDialog.isShowing())){
                bottomDialog.setOnDismissListener(onDismissListener);
                bottomDialog.show();
            }
        }
    }

    /**
     * Shared by uploadFailed and onWindowFocusChanged.
     */
    public DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            finish();
        }
    };

}
