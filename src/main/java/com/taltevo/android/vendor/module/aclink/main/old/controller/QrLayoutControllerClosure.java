/*
 * Builds the elevator floor choices for one QR key and shows them in a ChoosenDialog. Each storey
 * info becomes an item tagged with the key, and the item is marked chosen when its storey equals
 * the key's auth storey. Picking an item records the key id, storey and label on the controller
 * and updates the floor TextView. It then refreshes the controller's gallery, syncs the choice and
 * updates the controller's cache, in that order.
 */
package com.taltevo.android.vendor.module.aclink.main.old.controller;

import android.view.View;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.view.dialog.ChoosenDialog;

import java.util.ArrayList;

/**
 * Click handler that opens a floor picker for one QR key and stores the chosen floor on the
 * controller.
 */
public class QrLayoutControllerClosure extends MildClickListener {

    /**
     * Shared owner of the chosen-floor fields, the gallery, the sync call and the cache that a
     * pick updates.
     */
    public final QrLayoutController controller;
    public final QrKey qrKey;
    /**
     * Label for the picked floor, written directly when the dialog returns a choice.
     */
    public final TextView showFloor;

    public QrLayoutControllerClosure(QrLayoutController controller, QrKey key, TextView showFloor) {
        this.controller = controller;
        this.qrKey = key;
        this.showFloor = showFloor;
    }

    @Override
    public void onMildClick(View v) {
        // With no storey infos the click does nothing and no dialog is shown.
        if (qrKey.getStoreyInfos() == null || qrKey.getStoreyInfos().size() == 0) {
        } else {
            // One item is built per entry, in the key's own order, so the dialog lists the floors
            // as the key stores them.
            ArrayList<ChoosenDialog.ChoosenItem> list = new ArrayList<>();
            for (DoorLinglingAuthStoreyInfo storeyInfo : qrKey.getStoreyInfos()) {
                ChoosenDialog.ChoosenItem item = new ChoosenDialog.ChoosenItem();
                // A null entry or null storey still yields a list item, unselected and without
                // storey info.
                if (storeyInfo == null || storeyInfo.getStorey() == null) {
                } else {
                    // Marks the floor matching the key's current auth storey as preselected.
                    if (storeyInfo.getStorey().longValue() == qrKey.getAuthStorey()) {
                        item.setChoosen(true);
                    } else {
                        item.setChoosen(false);
                    }
                    item.setStoreyInfo(storeyInfo);
                }
                // Every item carries the key, including an item with no storey info.
                item.setObj(qrKey);
                list.add(item);
            }
            ChoosenDialog choosenDialog = new ChoosenDialog(controller.mContext,
                    "请选择您的呼梯楼层",
                    list,
                    chosenItem -> {
                        if (chosenItem == null) {
                        } else {
                            // A null storey is stored as 0, and the floor label falls back to that
                            // number when there is no display name.
                            int storey = chosenItem.getStorey() == null ? 0 : chosenItem.getStorey().intValue();
                            // For example, storey 12 with no display name gives the label "12" and
                            // the text 呼梯楼层：12楼, while a display name, when present, replaces the
                            // number.
                            String floorName = chosenItem.getDisplayName() == null ? storey + "" : chosenItem.getDisplayName();
                            // Chosen id, storey and name are set before the gallery refresh, sync
                            // and cache update so those steps see the new choice.
                            controller.mHaveChoosenId = qrKey.getId();
                            controller.mHaveChoosenStorey = storey;
                            controller.mHavaeChoosenStoreyName = floorName;
                            showFloor.setText("呼梯楼层：" + floorName + "楼");
                            controller.mGallery.refresh();
                            // The sync gets the item's storey as given, possibly null, and not the
                            // 0 stored on the controller.
                            controller.syncChoosenFloor(chosenItem.getStorey(), qrKey.getId());
                            controller.updateCache();
                        }
                    });
            choosenDialog.show();
        }
    }
}
