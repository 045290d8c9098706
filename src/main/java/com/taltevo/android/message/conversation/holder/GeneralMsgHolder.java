/*
 * Base renderer for sender-attributed message rows. It builds a left or right frame with avatar,
 * name, progress spinner, resend icon and content area, binds per-message state into it, and
 * leaves the body to subclass hooks. render inflates a frame only when no convertView is given,
 * then stores the current GeneralMsg in the tagged ViewHolder. The listeners, created once in
 * initConvertView, read that field, so a tap always acts on the message last bound to the row.
 * Subclasses implement the four abstract hooks and can build context menus with
 * showOperationDialog and OperationItem.
 */
package com.taltevo.android.message.conversation.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.List;

public abstract class GeneralMsgHolder extends MessagePackageHolder {
    /**
     * Read once from the conversation config; avatar taps use it to decide whether the
     * organization contact page may be opened.
     */
    private MessageSessionType mMessageSessionType;
    private class ViewHolder {
        ViewGroup contentLayout;
        ImageView progress;
        ImageView resend;
        CircleImageView portrait;
        TextView userName;
        GeneralMsg generalMsg;
    }
    /**
     * Private and not reassigned in this class, so it stays true; if false, names would be blanked
     * and the name-tap listener left unattached.
     */
    private  boolean displayUserName = true;
    public GeneralMsgHolder(Conversation conversation) {
        super(conversation);
        mMessageSessionType = conversation.getConfig().messageSession.getSessionType();
    }

    protected String getString(int id){
        return  getContext().getResources().getString(id);
    }

    @Override
    public View render(Object object, View convertView, final ViewGroup parent) {
        final GeneralMsg generalMsg = (GeneralMsg) object;
        // A given convertView is reused as is, so the left or right frame was fixed by whichever
        // message first created it.
        if (convertView == null) {
            convertView = initConvertView(generalMsg, parent);
        }
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Listeners built once in initConvertView read this field, so it must be updated on every
        // bind before any tap can reach them.
        viewHolder.generalMsg = generalMsg;
        // Any running spinner is stopped first, so a reused row that was sending does not keep
        // animating; it is restarted below only for state 1. The cast assumes the progress
        // drawable is an AnimationDrawable.
        if (viewHolder.progress.getDrawable() != null) {
            ((AnimationDrawable) viewHolder.progress.getDrawable()).stop();
        }
        // Messages from the server hide both indicators whatever their state field holds.
        if (generalMsg.isRemote) {
            setVisibility(viewHolder.progress, false);
            setVisibility(viewHolder.resend, false);
        }else {
            // state 1: sending, 2: failed, 3: sent
            switch (generalMsg.state) {
                case 1:
                    setVisibility(viewHolder.progress, true);
                    setVisibility(viewHolder.resend, false);
                    if (viewHolder.progress.getDrawable() != null) {
                        ((AnimationDrawable) viewHolder.progress.getDrawable()).start();
                    }
                    break;
                case 2:
                    setVisibility(viewHolder.progress, false);
                    setVisibility(viewHolder.resend, true);
                    break;
                case 3:
                    setVisibility(viewHolder.progress, false);
                    setVisibility(viewHolder.resend, false);
                    break;
                default:
                    setVisibility(viewHolder.progress, false);
                    setVisibility(viewHolder.resend, false);
                    break;
            }
        }

        Long userId = generalMsg.messageDTO.getSenderUid();
        String userAvatar = conversation.getUserAvatar(userId);
        // 默认头像
        if (2 == userId && Utils.isNullString(userAvatar)) {
            viewHolder.portrait.setImageResource(R.mipmap.ic_launcher);
        }else {
            RequestManager.applyPortrait(viewHolder.portrait, R.color.bg_transparent, R.drawable.user_avatar_icon, userAvatar);
        }

        if (displayUserName) {
            viewHolder.userName.setText(conversation.getUserName(generalMsg.messageDTO.getSenderUid()));
        }else {
            viewHolder.userName.setText("");
        }
        // The subclass fills the content area last, after the frame state for this message is
        // bound.
        renderContent(generalMsg, viewHolder.contentLayout);
        return  convertView;
    }


    /**
     * Null views are ignored, since the resend icon is null-checked where it is looked up and may
     * be absent from a layout.
     */
    private  void setVisibility(View view, boolean flag){
        if(view != null){
            view.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the frame and attaches every listener once per row; render supplies the message they
     * act on through viewHolder.generalMsg.
     */
    private View initConvertView(final GeneralMsg generalMsg, ViewGroup parent) {
        final ViewHolder viewHolder = new ViewHolder();
        View convertView;
        if (generalMsg.myself) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_right, parent, false);
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_left, parent, false);
        }

        // The tag is set before the lookups, and render reads this same ViewHolder back from it.
        convertView.setTag(viewHolder);
        viewHolder.contentLayout = (ViewGroup) convertView.findViewById(R.id.message_item_content_parent);
        viewHolder.portrait = (CircleImageView) convertView.findViewById(R.id.message_item_in_portrait);
        viewHolder.progress = (ImageView) convertView.findViewById(R.id.message_item_content_progress);
        viewHolder.resend = (ImageView) convertView.findViewById(R.id.message_item_user_sendstatus);
        if (viewHolder.resend != null) {
            viewHolder.resend.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    onRetryClicked(viewHolder.generalMsg);
                }
            });
        }

        viewHolder.contentLayout.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onContentClick(viewHolder.generalMsg, viewHolder.contentLayout);
            }
        });

        viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The subclass's return value decides whether the long press is consumed.
                return onContentLongClick(viewHolder.generalMsg, viewHolder.contentLayout);
            }
        });


        viewHolder.portrait.setConfig(new NetworkImageView.Config(1));
        viewHolder.portrait.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Long userId = viewHolder.generalMsg.messageDTO.getSenderUid();
                if (userId != null) {
                    // The Long is unboxed and compared with the stored uid; tapping one's own
                    // avatar opens the profile editor instead of a user page.
                    if (userId == LocalPreferences.getUid(getContext())) {
                        MyProfileEditorActivity.actionActivity(getContext());
                    }else {
                        // 对于企事业单位内部员工，我们进入另一个页面展示
                        if (mMessageSessionType != null && mMessageSessionType == MessageSessionType.GROUP_SESSION) {
                            List<MessageChannel> messageChannels = conversation.getConfig().messageSession.getParticipants();
                            // Long.valueOf throws NumberFormatException on a non-numeric token,
                            // and an empty participant list throws on get(0).
                            long groupId = Long.valueOf(messageChannels.get(0).getChannelToken());
                            GroupDTO groupDTO = GroupCacheSupport.getByGroupId(getContext(), groupId);
                            if (groupDTO != null) {
                                GroupDiscriminator discriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
                                if (discriminator != null && discriminator == GroupDiscriminator.ENTERPRISE) {
                                    // 默认传当前群组的水印
                                    String watermarKey = TaltevoApp.getUserMessageApp().getAssistInfoProvider()
                                            .getInfoValue(conversation.getConfig().messageSession.getSessionIdentifier(),
                                                    "group/organization/userinfo/" + LocalPreferences.getUid(TaltevoApp.getContext()));
                                    // Stays empty when no organization user info is stored for the
                                    // current user in this session.
                                    String watermarkText = "";
                                    if (!Utils.isNullString(watermarKey)){
                                        SceneContactV2DTO contactDTO = GsonHelper.fromJson(watermarKey, SceneContactV2DTO.class);
                                        watermarkText = ContactHelper.parseWaterMarkText(contactDTO);
                                    }
                                    ContactInfoFragment.newInstanceByOrganizationUser(getContext(), userId, groupDTO.getOrgId(), watermarkText);
                                    // Returning here skips the generic user page below.
                                    return;
                                }
                            }
                        }
                        // Reached for non-group sessions, uncached groups and non-enterprise
                        // groups.
                        UserInfoActivity.actionActivity(getContext(), userId);
                    }
                }
            }
        });

        viewHolder.userName = (TextView) convertView.findViewById(R.id.message_item_user_name);
        if (displayUserName) {
            viewHolder.userName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long senderUid = viewHolder.generalMsg.messageDTO.getSenderUid();
                    // The listener is optional; without one a name tap does nothing.
                    if(conversation.getOnOperationListener() != null){
                        conversation.getOnOperationListener().onApplyUser(senderUid,conversation.getUserName(senderUid));
                    }
                }
            });
        }
        return convertView;
    }



    /**
     * The adapter shows each item's toString, which is its text, and the tapped index maps back
     * into the same list, so list order is the display order. The dialog title is the conversation
     * title.
     */
    protected void showOperationDialog(List<OperationItem> operationItems, final OnOperationSelectedListener listener) {
        ArrayAdapter<OperationItem> adapter;
        adapter = new ArrayAdapter<OperationItem>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1);
        adapter.addAll(operationItems);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle(conversation.getTitle()).setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.OnOperationSelected(operationItems.get(which));
            }
        }).create();
        alertDialog.show();
    }

    /**
     * Called at the end of each render with the content area; subclasses keep their own inflated
     * views in that area's tag.
     */
    protected abstract void renderContent(GeneralMsg generalMsg, ViewGroup contentView);

    /**
     * Called when the resend icon is tapped, with the message last bound to the row.
     */
    protected abstract void onRetryClicked(GeneralMsg generalMsg);

    /**
     * Called on a tap of the content area with the message last bound to the row.
     */
    protected abstract void onContentClick(GeneralMsg generalMsg, ViewGroup contentView);

    /**
     * Return true to consume the long press.
     */
    protected abstract boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup contentView);

    interface OnOperationSelectedListener {
        void OnOperationSelected(OperationItem operationItem);
    }

    /**
     * Menu entry whose id is interpreted only by the subclass's listener; toString supplies the
     * label the ArrayAdapter shows.
     */
    class OperationItem {
        public OperationItem(String text, int operationId) {
            this.text = text;
            this.operationId = operationId;
        }

        String text;
        int operationId;

        @Override
        public String toString() {
            return text;
        }
    }
}
