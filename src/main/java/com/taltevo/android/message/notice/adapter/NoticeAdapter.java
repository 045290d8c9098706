/*
 * Renders message packages as notice rows, newest first, followed by a loading footer. When a
 * message with the saved history id is found below the newest one, a divider row is inserted above
 * it. setMessagePackageList reverses the incoming array and remembers its first package for the
 * activity to save as the next history id. It then scans for the saved id to place the divider.
 * getItemViewType makes the last position the footer, packages typed DIVIDER divider rows, and all
 * others notice rows. Notice rows read the Console set by setConsole, so it must be set before
 * rows are created.
 */
package com.taltevo.android.message.notice.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.holder.DividerMsg;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.message.notice.NoticeMessagePerferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.messaging.MetaObjectType;
import com.taltevo.rest.messaging.RouterMetaObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The view type is chosen by position and package type in getItemViewType, not stored on the
     * packages.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_DIVIDER = 2;
    private Console mConsole;
    /**
     * When true, the footer's loading view is hidden.
     */
    private boolean isStopLoadingMore;
    private float mMinHeightWidthScale = 0;
    private float mMaxHeightWidthScale = 0;
    /**
     * Reversed copy of the loaded packages plus an optional inserted divider; the footer row is
     * not stored here.
     */
    private ArrayList<MessagePackage> messagePackageList = new ArrayList<>();
    private Activity mActivity;
    //反转后列表的第一条消息
    private MessagePackage latestMessagePackage;


    public NoticeAdapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public void setConsole(Console console) {
        mConsole = console;
    }

    /**
     * A null or empty array empties the list, but latestMessagePackage keeps its earlier value.
     */
    public void setMessagePackageList(MessagePackage[] messagePackages) {
        messagePackageList.clear();
        if (messagePackages != null) {
            messagePackageList.addAll(Arrays.asList(messagePackages));
            //add reverse
            Collections.reverse(messagePackageList);
        }
        if (messagePackageList.size() > 0) {
            latestMessagePackage = messagePackageList.get(0);
        }

        //查询历史id的第一条，重新组装一下列表
        int index = 0;
        // index ends at the position of the first package whose message id equals the saved
        // history id, or at the list size if none does; null packages still count. Any DividerMsg
        // passed before a match is retyped SELF_TEXT, so it renders as a notice row. For example,
        // saved id 105 and reversed ids 108, 107, 105, 101 give index 2.
        for (MessagePackage messagePackage : messagePackageList) {
            if (messagePackage != null) {
                //判断是否是历史，解析成 GeneralMsg
                if (messagePackage.getData() != null && messagePackage.getData() instanceof GeneralMsg) {
                    GeneralMsg generalMsg = (GeneralMsg) messagePackage.getData();
                    if (generalMsg.conversationMessageId == NoticeMessagePerferences.getInt(mActivity, NoticeMessagePerferences.KEY_HISTORY_ID, 0)) {
                        break;
                    }
                } else if (messagePackage.getData() != null && messagePackage.getData() instanceof DividerMsg) {
                    DividerMsg dividerMsg = (DividerMsg) messagePackage.getData();
                    messagePackage.setType(MessageHolderType.SELF_TEXT);
                    if (dividerMsg.getConversationMessageId() == NoticeMessagePerferences.getInt(mActivity, NoticeMessagePerferences.KEY_HISTORY_ID, 0)) {
                        break;
                    }
                }
            }
            index++;
        }

        // No divider when the newest message is the saved one (index 0) or when no match was found
        // (index equals size). In the example above, the divider goes between 107 and 105.
        if (index > 0 && index < messagePackageList.size()) {
            MessagePackage dividerPackage = new MessagePackage();
            dividerPackage.setType(MessageHolderType.DIVIDER);
            // Marked DIVIDER so getItemViewType renders it with the divider layout and a fixed
            // label.
            dividerPackage.setData(new DividerMsg("以下为历史消息"));
            messagePackageList.add(index, dividerPackage);
        }
        notifyDataSetChanged();
    }

    public MessagePackage getLatestMessagePackage() {
        return latestMessagePackage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType) {
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_message_notice, parent, false);
                holder = new NoticeViewHolder(v);
                break;
            case TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(v);
                break;
            case TYPE_DIVIDER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_notice_divider, parent, false);
                holder = new DividerViewHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions with no package, including the footer's, come back null from getItem; bindData
        // handles a null item.
        if (holder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) holder).bindData(position, getItem(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        } else if (holder instanceof DividerViewHolder) {
            ((DividerViewHolder) holder).bindData(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        // The footer is always the last position, even for an empty list: with no packages the
        // count is 1 and position 0 is the footer.
        if (position + 1 == getItemCount()) {
            type = TYPE_FOOTER;
        } else {
            MessagePackage messagePackage = getItem(position);
            if (messagePackage != null && messagePackage.getType() == MessageHolderType.DIVIDER) {
                type = TYPE_DIVIDER;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer; the list is assigned at declaration and never reassigned
        // here.
        return messagePackageList != null ? messagePackageList.size() + 1 : 0;
    }

    private class DividerViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDividerMsg;

        public DividerViewHolder(View itemView) {
            super(itemView);
            mTvDividerMsg = (TextView) itemView.findViewById(R.id.tv_divider_msg);
        }

        /**
         * Assumes the package holds a DividerMsg, as the inserted divider package does.
         */
        public void bindData(MessagePackage item) {
            DividerMsg msg = (DividerMsg) item.getData();
            mTvDividerMsg.setText(msg.getText());
        }
    }

    /**
     * Holders are recycled, so bindData resets every field and view before filling them in.
     */
    private class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        private TextView mTvTitle;
        private TextView mTvTime;
        private NetworkImageView mImageView;
        private TextView mTvContent;
        private LinearLayout mLayoutGotoDetail;
        private String mDialogTitle;
        //外部URL,内部路由 二选一
        private String mUrl;
        private String mRoterUrl;
        //关联消息数据
        private GeneralMsg mGeneralMsg;
        /**
         * Adapter position at bind time; a delete removes the entry at this index from
         * messagePackageList.
         */
        private int mPosition;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mImageView = (NetworkImageView) itemView.findViewById(R.id.iv_image);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mLayoutGotoDetail = (LinearLayout) itemView.findViewById(R.id.layout_goto_detail);

            itemView.setOnClickListener(mildClickListener);
            itemView.setOnLongClickListener(this);

            // Taken once per holder: the config title, or the conversation title when that is null
            // or empty. This requires mConsole to be set before the holder is created.
            mDialogTitle = mConsole.getConfig().title;

            //会话title
            if (Utils.isNullString(mDialogTitle)) {
                mDialogTitle = mConsole.getConversation().getTitle();
            }
        }

        /**
         * The image view is always hidden. The time and detail link only show when the data
         * provides them, and the link targets are cleared so a recycled row cannot open an earlier
         * message's link.
         */
        public void bindData(int position, MessagePackage item) {
            mPosition = position;
            mGeneralMsg = null;
            mUrl = "";
            mRoterUrl = "";
            mTvTitle.setText("");
            mTvTime.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
            mTvContent.setText("");
            mLayoutGotoDetail.setVisibility(View.GONE);

            if (item != null && item.getData() != null) {
                if (item.getData() instanceof GeneralMsg) {
                    mGeneralMsg = (GeneralMsg) item.getData();
                    MessageDTO msg = mGeneralMsg.messageDTO;

                    //time
                    if (msg.getCreateTime() != null) {
                        mTvTime.setVisibility(View.VISIBLE);
                        mTvTime.setText(MessageUtils.getTime(mActivity, msg.getCreateTime(), true));
                    }

                    //内容
                    mTvContent.setText(msg.getBody());

                    // 设置标题
                    Map<String, String> map = msg.getMeta();
                    // Subject and detail link are only read when meta exists; a missing or empty
                    // subject gets a fixed default label.
                    if (map != null) {
                        String title = map.get("message-subject");
                        if (Utils.isNullString(title)) {
                            title = "系统消息";
                        }
                        mTvTitle.setText(title);

                        //解析MetaObject
                        String metaObjectType = map.get("meta-object-type");
                        String metaObject = map.get("meta-object");

                        // Only the MESSAGE_ROUTER meta type is parsed; its JSON holds a URL and a
                        // router path, and the link shows if either is non-empty.
                        if (metaObjectType != null && metaObjectType.equals(MetaObjectType.MESSAGE_ROUTER.getCode())) {
                            if (metaObject != null) {
                                RouterMetaObject object = GsonHelper.fromJson(metaObject, RouterMetaObject.class);
                                mUrl = object.getUrl();
                                mRoterUrl = object.getRouter();
                                mLayoutGotoDetail.setVisibility((Utils.isNullString(mRoterUrl) && Utils.isNullString(mUrl)) ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                } else if (item.getData() instanceof DividerMsg) {
                    DividerMsg msg = (DividerMsg) item.getData();

                    //time
                    if (msg.getCreateTime() != null) {
                        mTvTime.setVisibility(View.VISIBLE);
                        mTvTime.setText(MessageUtils.getTime(mActivity, msg.getCreateTime(), true));
                    }

                    //内容
                    mTvContent.setText(msg.getText() == null ? " " : msg.getText());
                    //设置标题
                    mTvTitle.setText("系统消息");
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            CharSequence[] items = new CharSequence[]{mActivity.getString(R.string.button_delete)};

            new AlertDialog.Builder(mActivity)
                    .setTitle(mDialogTitle)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mConsole != null && mGeneralMsg != null) {
                                mConsole.getConversation().deleteMessage(mGeneralMsg.conversationMessageId);
                                messagePackageList.remove(mPosition);
                                notifyDataSetChanged();
                            }
                        }
                    }).create().show();

            return true;
        }

        //点击事件
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!Utils.isNullString(mRoterUrl)) {
                    ModuleDispatchingController.forward(mActivity, null, mRoterUrl);
                } else if (!Utils.isNullString(mUrl)) {
                    Router.open(mActivity, mUrl);
                }
            }
        };

    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        private View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    /**
     * Returns null for any position outside the stored list, including the footer's.
     */
    private MessagePackage getItem(int position) {
        MessagePackage item = null;
        if (messagePackageList != null && position >= 0 && position < messagePackageList.size()) {
            item = messagePackageList.get(position);
        }
        return item;
    }

    /**
     * Refreshes every row so the footer picks up the new visibility.
     */
    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }
}
