/*
 * Acts as a screen with no UI that opens the multi-contact chooser in share mode and waits for its
 * result. The link fields it was started with are read back from its own intent and sent to each
 * chosen user or group as a link message through a new Conversation. It returns RESULT_OK once
 * sending has been started, or RESULT_CANCELED if the chooser came back without a result.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.sdk.message.core.client.MessageSession;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分享给联系人: the contacts chooser opens in share mode; the shared link goes as a link message to
 * each chosen user (type 5) or group (type 2), then the screen closes with RESULT_OK.
 */
public class ShareToContactsActivity extends BaseFragmentActivity {

    /**
     * These extra keys carry the link between actionActivityForResult and onActivityResult through
     * this activity's intent.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_SUBCONTENT = "key_subcontent";
    private static final String KEY_CONTENT_URL = "key_content_url";
    private static final String KEY_IMG_URL = "key_img_url";
    /**
     * This is the request code for the chooser; results under any other code are ignored.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;

    public static final int TYPE_GROUP = 2;
    public static final int TYPE_USER = 5;

    /**
     * One share target, as the contacts and group choosers hand it back under this class's name.
     */
    public static class ShareContact implements Serializable {
        /**
         * A null id means the entry is skipped.
         */
        public Long id;
        public int type;
    }

    /**
     * Copies the item's four fields into extras and starts this screen; its result comes back to
     * the caller under requestCode.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, ShareActivity.Item item) {
        Intent intent = new Intent(activity, ShareToContactsActivity.class);
        intent.putExtra(KEY_TITLE, item.title);
        intent.putExtra(KEY_SUBCONTENT, item.subContent);
        intent.putExtra(KEY_CONTENT_URL, item.contentUrl);
        intent.putExtra(KEY_IMG_URL, item.imgUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chooser opens only on first creation; after a recreation its result still comes back
        // to this activity, so opening it again would show it twice.
        if (savedInstanceState == null) {
            ContactsMultiChooseActivity.actionActivityForResult(this, REQUEST_CODE_CHOOSE, null,
                    ContactsMultiChooseActivity.Type.SHARE.getCode());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CHOOSE) {
            return;
        }
        // A cancelled chooser or a missing result data closes this screen as cancelled and sends
        // nothing.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The chooser returns its list under this class's name as the key.
        ArrayList<ShareContact> contacts = (ArrayList<ShareContact>) data.getSerializableExtra(ShareToContactsActivity.class.getName());
        // A missing list still ends with RESULT_OK, even though nothing was sent.
        if (contacts != null) {
            Intent intent = getIntent();
            MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
            for (ShareContact contact : contacts) {
                if (contact == null || contact.id == null) {
                    continue;
                }
                MessageSession session;
                // Only the two known types get a session; any other type is skipped.
                if (contact.type == TYPE_GROUP) {
                    session = manager.getGroupSession(contact.id);
                } else if (contact.type == TYPE_USER) {
                    session = manager.getUserToUserSession(contact.id);
                } else {
                    continue;
                }
                ConversationConfig config = new ConversationConfig();
                config.messageSession = session;
                // Each target gets its own Conversation; the arguments go in the order title,
                // image URL, sub-content, URL.
                new Conversation(this, config).sendLink(intent.getStringExtra(KEY_TITLE), intent.getStringExtra(KEY_IMG_URL),
                        intent.getStringExtra(KEY_SUBCONTENT), intent.getStringExtra(KEY_CONTENT_URL));
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
