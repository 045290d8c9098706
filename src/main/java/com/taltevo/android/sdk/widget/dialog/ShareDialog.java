package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of share targets: WeChat friend, moments, contacts (when shown) and other apps.
 * The chosen target opens ShareActivity with the content; its answer is broadcast under the id.
 */
public class ShareDialog extends BottomDialog {

    /**
     * Contacts are shown unless the caller asks otherwise.
     */
    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb) {
        this(context, id, channel, title, subContent, contentUrl, imgUrl, isWeb, true);
    }

    public ShareDialog(final Context context, final int id, final String channel, final String title, final String subContent,
                       final String contentUrl, final String imgUrl, final boolean isWeb, boolean showContacts) {
        super(context, items(showContacts));
        setOnBottomDialogClickListener(new OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                // The cancel entry starts no share.
                if (item.getId() == INDEX_CANCEL) {
                    return;
                }
                // The chosen entry's id goes on as the action type; id, isWeb and the content pass
                // through unchanged.
                ShareActivity.action(context, isWeb, id, item.getId(), channel, title, subContent, contentUrl, imgUrl);
            }
        });
    }

    private static List<BottomDialogItem> items(boolean showContacts) {
        List<BottomDialogItem> items = new ArrayList<>();
        // The ids are ShareActivity's action types.
        items.add(new BottomDialogItem(2, R.string.dialog_share_to_wechat));
        items.add(new BottomDialogItem(1, R.string.dialog_share_to_moments));
        // Without contacts the sheet has three entries: WeChat friend, moments and other apps.
        if (showContacts) {
            items.add(new BottomDialogItem(5, R.string.dialog_share_to_contacts));
        }
        // -1 is the other-apps entry.
        items.add(new BottomDialogItem(-1, R.string.dialog_share_to_other));
        return items;
    }
}
