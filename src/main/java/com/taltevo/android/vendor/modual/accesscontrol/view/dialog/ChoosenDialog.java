/*
 * Shows a single-choice dialog of storeys, labelled by display name, then by storey number, and as
 * empty text when the info is missing. A pick dismisses the dialog, marks only the picked item in
 * the caller's list and passes its storey info, which may be null, to the callback.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选楼层对话框，选中一项后回调该项的楼层信息
 */
public class ChoosenDialog {

    public interface ChoosenCallback {
        void choosenChange(DoorLinglingAuthStoreyInfo storeyInfo);
    }

    public static class ChoosenItem {
        private boolean choosen;
        private DoorLinglingAuthStoreyInfo storeyInfo;
        private Object obj;

        public boolean isChoosen() {
            return choosen;
        }

        public void setChoosen(boolean choosen) {
            this.choosen = choosen;
        }

        public DoorLinglingAuthStoreyInfo getStoreyInfo() {
            return storeyInfo;
        }

        public void setStoreyInfo(DoorLinglingAuthStoreyInfo storeyInfo) {
            this.storeyInfo = storeyInfo;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }

    private final AlertDialog mDialog;

    public ChoosenDialog(Context context, String title, final List<ChoosenItem> items, final ChoosenCallback callback) {
        String[] names = new String[items.size()];
        // -1 preselects nothing. If several items are marked, the last one wins.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            DoorLinglingAuthStoreyInfo info = items.get(i).getStoreyInfo();
            if (info == null) {
                names[i] = "";
            } else if (info.getDisplayName() != null) {
                names[i] = info.getDisplayName();
            } else {
                names[i] = String.valueOf(info.getStorey());
            }
            if (items.get(i).isChoosen()) {
                checked = i;
            }
        }
        // An empty items list gives a dialog with a title and no options.
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The caller's items are changed in place, so a later dialog built from
                        // the same list preselects this pick.
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setChoosen(i == which);
                        }
                        if (callback != null) {
                            callback.choosenChange(items.get(which).getStoreyInfo());
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
