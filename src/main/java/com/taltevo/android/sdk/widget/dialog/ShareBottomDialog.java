/*
 * A bottom sheet that offers share targets for a post in a grid, hands the chosen target to
 * ShareUtils, and reports the outcome as a local broadcast. newInstance packs the share data into
 * fragment arguments. onCreate reads them back, cleans the description, extends the URL and builds
 * the items array, which the adapter and the click handler both index by grid position. A pick
 * sets channel and only hides the sheet. The receiver registered in onCreate later turns the
 * WeChat callback code into a status broadcast and finishes the host activity. The cancel button
 * reports a cancel status directly.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.manager.ToastManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * <p>帖子详情分享
 */

public class ShareBottomDialog extends BottomSheetDialogFragment {

    public static final String TAG = ShareBottomDialog.class.getSimpleName();

    /**
     * Extra keys read by listeners of the status broadcast; the channel travels under the literal
     * key_channel instead.
     */
    public static final String KEY_ID = "share_id_key";
    public static final String KEY_STATUS = "share_status_key";

    /**
     * Target keys stored in Item.key and passed to ShareUtils.action; ShareUtils sends to the
     * timeline only for POST_SHARE_TO_MOMENTS and to a chat for every other WeChat key.
     */
    public static final int POST_TRANSPOND = 0;// 转发帖子
    public static final int POST_SHARE_TO_MOMENTS = 1;// 朋友圈
    public static final int POST_SHARE_TO_WECHAT = 2;// 微信
    public static final int POST_SHARE_TO_CONTACTS = 5;// 分享给同事

    /**
     * No case in ShareUtils.action matches -1, so passing it would reach the default branch and
     * open the system text share.
     */
    public static final int POST_OTHER = -1;// 其它

    public GridView mGridView;

    public MyImageTextGridAdapter mAdapter;

    /**
     * id and channel are echoed in every status broadcast; channel starts from the arguments and
     * is overwritten when a WeChat item is picked.
     */
    public int id;
    public String channel;
    public String title;
    public String subContent;
    public String contentUrl;
    public String imgUrl;
    /**
     * Array order is grid order: position 0 is the WeChat chat entry and position 1 is the moments
     * entry.
     */
    public Item[] items;

    /** 分享结果状态码：成功 */
    public static final int STATUS_CODE_SUCCESS = 0;
    /** 分享结果状态码：失败 */
    public static final int STATUS_CODE_ERROR = -1;
    /** 分享结果状态码：取消 */
    public static final int STATUS_CODE_CANCEL = -3;

    /**
     * The values go into arguments rather than fields, so onCreate can read them again when the
     * framework recreates the fragment.
     */
    public static ShareBottomDialog newInstance(int id, String channel, String title, String subContent, String contentUrl, String imgUrl) {

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("channel", channel);
        bundle.putString("title", title);
        bundle.putString("subContent", subContent);
        bundle.putString("contentUrl", contentUrl);
        bundle.putString("imgUrl", imgUrl);

        ShareBottomDialog fragment = new ShareBottomDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Posts the share result on EH_LOCAL_ACTION_WX_SHARE through the app-local broadcast manager,
     * so only receivers inside this process see it.
     */
    private void shareNotifier(int id, String channel, int status) {
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WX_SHARE);
        intent.putExtra(KEY_ID, id);
        intent.putExtra("key_channel", channel);
        intent.putExtra(KEY_STATUS, status);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver listens for the WeChat callback from creation until onDestroy, so a result
        // that arrives while the sheet is hidden after a pick is still reported.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mWXShareReceiver,
                new IntentFilter(EHAction.EH_LOCAL_ACTION_WX_CALLBACK));

        // A non-null Bundle is expected here, which only newInstance guarantees.
        Bundle bundle = getArguments();

        id = bundle.getInt("id");
        channel = bundle.getString("channel");
        title = bundle.getString("title");
        subContent = bundle.getString("subContent");
        // The value is trimmed, tag-stripped and trimmed again. If that leaves nothing, the raw
        // value is kept, so the description is not replaced by an empty string.
        if (!TextUtils.isEmpty(subContent)) {
            String tmp = StringUtils.stripTags(subContent.trim()).trim();
            if (!TextUtils.isEmpty(tmp)) {
                subContent = tmp;
            }
        }
        // The suffix starts with '&', so the URL is expected to carry a query already: "path?id=7"
        // becomes "path?id=7&shareType=App".
        contentUrl = bundle.getString("contentUrl") + "&shareType=App";
        imgUrl = bundle.getString("imgUrl");

        items = new Item[] {
                new Item(R.drawable.selector_logo_wechat,// 微信好友
                        R.string.dialog_share_to_wechat,
                        POST_SHARE_TO_WECHAT),
                new Item(R.drawable.selector_logo_wechatmoments,// 微信朋友圈
                        R.string.dialog_share_to_moments,
                        POST_SHARE_TO_MOMENTS),
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_post_share, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate; the broadcast manager keeps a strong reference
        // to the receiver until this call.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mWXShareReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGridView = (GridView) view.findViewById(R.id.share_grid);
        mAdapter = new MyImageTextGridAdapter(getContext());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // Maps the picked key to the channel name echoed in broadcasts. POST_TRANSPOND,
                // and any key not listed, keeps the channel from the arguments.
                switch (items[position].key) {
                    case POST_SHARE_TO_WECHAT:
                        channel = "wechatMessage";
                        break;
                    case POST_SHARE_TO_MOMENTS:
                        channel = "wechatTimeline";
                        break;
                    case POST_TRANSPOND:
                        break;
                    case POST_SHARE_TO_CONTACTS:
                        channel = "contacts";
                        break;
                }

                // hasPermission is passed as false. For the two WeChat keys, ShareUtils sends the
                // request itself or, for a remote image, from a Glide callback.
                ShareUtils shareUtils = new ShareUtils();
                shareUtils.action(getContext(), false, id,
                        items[position].key,
                        channel,
                        title,
                        subContent,
                        contentUrl, imgUrl);
                // The sheet is hidden right away without waiting for WeChat; it stays attached so
                // the final outcome arrives later through mWXShareReceiver.
                getDialog().hide();
            }
        });

        Button cancelBtn = (Button)view.findViewById(R.id.btn_share_cancel);
        cancelBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reports cancel at once, because no WeChat callback will follow. Dismissing leads
                // on to onDestroy, which unregisters the receiver.
                shareNotifier(id, channel, STATUS_CODE_CANCEL);
                dismiss();
            }
        });
    }

    /**
     * One grid entry: icon and label resource ids plus the target key that drives channel
     * selection and ShareUtils.action.
     */
    public static class Item {
        public int iconId;
        public int textId;
        public int key;

        private Item(int iconId, int textId, int key) {
            this.iconId = iconId;
            this.textId = textId;
            this.key = key;
        }
    }

    public BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if(intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WX_CALLBACK)) {
                // A callback without the error-code extra counts as a user cancel.
                int errorCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
                // Codes other than these three send no status broadcast, but the host activity is
                // still finished below.
                switch (errorCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        shareNotifier(id, channel, STATUS_CODE_SUCCESS);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        shareNotifier(id, channel, STATUS_CODE_CANCEL);
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        shareNotifier(id, channel, STATUS_CODE_ERROR);
                        ToastManager.show(getContext(), "分享失败");
                        break;
                }

                // Every WX callback ends the host activity, whatever the code was, so the sheet
                // and its activity go together.
                getActivity().finish();
            }
        }
    };

    /**
     * An inner class so that it reads the fragment's items array directly; count, item and row
     * binding all follow that array.
     */
    public class MyImageTextGridAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public MyImageTextGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Inflates and caches child views only for a new row; a recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.image_text_grid_item, parent, false);
                holder.img = (ImageView) view.findViewById(R.id.icon);
                holder.text = (TextView) view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            Item item = items[position];
            holder.img.setImageResource(item.iconId);
            holder.text.setText(item.textId);

            return view;
        }
    }

    public class ViewHolder {
        public ImageView img;
        public TextView text;

        private ViewHolder() {
        }
    }
}
