/*
 * Shows a user's profile for the id passed to actionActivity. Every onResume sends two REST
 * requests, one for the user snapshot and one for the show-private-setting flag, and both answers
 * arrive in onRestComplete, where they are told apart by request id. The snapshot is kept in
 * userInfo, which the click handlers read for the avatar URL and nickname. updateUI renders the
 * snapshot and blurs the avatar into the page background on a worker thread. The flag, together
 * with whether the viewed user is the signed-in one, decides whether the more button that opens
 * privacy settings is visible.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserSnapshotInfoRequest;
import com.taltevo.android.sdk.widget.FastBlur;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.account.rest.GetShowPrivateFlagRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.ShowPrivateFlagRestResponse;
import com.taltevo.rest.personal_center.ShowPrivateSettingCommand;
import com.taltevo.rest.personal_center.ShowPrivateSettingResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.user.rest.user.GetUserSnapshotInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class UserInfoActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Ids that onRestComplete and onRestStateChanged use to tell the two requests apart.
     */
    private static final int REQ_ID_GET_USER_INFO = 1;
    private static final int REQ_ID_GET_SHOW_FLAG = 2;
    /**
     * Id of the bottom dialog item that BottomDialogListener matches.
     */
    private static final int INDEX_PRIVATE_SETTINGS = 1;
    private static final String KEY_USER_ID = "key_user_id";

    private CircleImageView avatar;
    private TextView name, birthday, address, profession, signature;
    private ImageView gender;//性别
    private ImageView back;//返回键
    private ImageView more;//更多
    private RelativeLayout layoutName;//姓名模块
    private View root;

    private BottomDialog bottomDialog;

    /**
     * Set to 0 when the extra is missing, in which case getUserSnapShotInfo sends nothing.
     */
    private long userId;
    /**
     * Stays null until the snapshot request completes, and the click handlers fall back to
     * defaults while it is null.
     */
    private UserInfo userInfo;

    public static void actionActivity(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * The view must be set up before initData, and both run before the first onResume issues
     * requests with userId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user_info);
        initView();
        initData();
    }

    /**
     * Both requests are sent again on every resume, not only at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserSnapShotInfo();
        getShowPrivateFlagReq();
    }

    private void initView() {
        root = findViewById(R.id.root);
        View titleLayout = findViewById(R.id.layout_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // Moves the title bar down by the status bar height so that it starts below the status
        // bar.
        layoutParams.topMargin = DensityUtils.getStatusBarHeight(this);
        titleLayout.setLayoutParams(layoutParams);
        avatar = (CircleImageView)findViewById(R.id.user_info_iv_avatar);
        avatar.setInset(WidgetUtils.dp2px(this, 2));

        name = (TextView)findViewById(R.id.user_info_tv_name);
        address = (TextView)findViewById(R.id.user_info_tv_address);
        profession = (TextView)findViewById(R.id.user_info_tv_profession);
        birthday = (TextView)findViewById(R.id.user_info_tv_birthday);
        signature = (TextView)findViewById(R.id.user_info_tv_signature);
        gender = (ImageView) findViewById(R.id.user_info_iv_gender);
        more = (ImageView) findViewById(R.id.more);
        back = (ImageView) findViewById(R.id.back);
        layoutName = (RelativeLayout) findViewById(R.id.layout_name);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.uikit_navigator_back_btn_normal);
        // Both icons are tinted white, and their bounds are set from the drawable's minimum size
        // before assignment.
        drawable = TintUtils.tintDrawable(drawable, getResources().getColor(R.color.bg_white));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setImageDrawable(drawable);

        drawable = ContextCompat.getDrawable(this, R.drawable.uikit_menu_more_icon);
        drawable = TintUtils.tintDrawable(drawable, getResources().getColor(R.color.bg_white));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        more.setImageDrawable(drawable);

        back.setOnClickListener(mMildClickListener);
        more.setOnClickListener(mMildClickListener);
        findViewById(R.id.user_info_iv_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_msg_private).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        userId = getIntent().getLongExtra(KEY_USER_ID, 0);
    }

    private void getUserSnapShotInfo() {
        // Ids of 0 or below skip the request, so the screen stays unfilled.
        if (userId > 0) {
            GetUserSnapshotInfoCommand command = new GetUserSnapshotInfoCommand();
            command.setUid(userId);
            GetUserSnapshotInfoRequest request = new GetUserSnapshotInfoRequest(this, command);
            request.setId(REQ_ID_GET_USER_INFO);
            request.setRestCallback(this);
            GsonRequest gsonRequest = request.call();
            gsonRequest.setIgnoreHistory(true);
            executeRequest(gsonRequest);
        }
    }

    /**
     * This request is not guarded by userId, and its result only controls the more button.
     */
    private void getShowPrivateFlagReq() {
        ShowPrivateSettingCommand command = new ShowPrivateSettingCommand();
        command.setNamespaceId(999918);
        GetShowPrivateFlagRequest request = new GetShowPrivateFlagRequest(this, command);
        request.setId(REQ_ID_GET_SHOW_FLAG);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()){
                case R.id.user_info_iv_avatar:
                    // Before the snapshot arrives, the preview opens with an empty URL.
                    AlbumPreviewActivity.activeActivity(UserInfoActivity.this, userInfo == null ? "" : userInfo.getAvatarUrl());
                    break;
                case R.id.btn_msg_private:
                    // Without a nickname, the conversation is opened by user id alone.
                    if (userInfo == null || Utils.isNullString(userInfo.getNickName())) {
                        ConversationActivity.actionConversation(UserInfoActivity.this, 5, userId);
                    } else {
                        ConversationActivity.actionConversation(UserInfoActivity.this, 5, userId, userInfo.getNickName());
                    }
                    break;
                case R.id.back:
                    finish();
                    break;
                case R.id.more:
                    // The dialog is built on the first tap and then reused on later taps.
                    if (null == bottomDialog) {
                        ArrayList<BottomDialogItem> items = new ArrayList<>();
                        items.add(new BottomDialogItem(INDEX_PRIVATE_SETTINGS, "隐私设置"));
                        bottomDialog = new BottomDialog(UserInfoActivity.this, items, new BottomDialogListener());
                    }
                    bottomDialog.show();
                    break;
            }
        }
    };

    /**
     * Caps dirView's width so that it and otherView fit on one row of relativeLayout. It runs once
     * just before the next draw, when the container has its real width. For example, a 1000px
     * container with 20px padding on each side, a 40px otherView and zero margins gives a max of
     * 920, so a name measuring 1100px gets width 920 while a shorter one keeps its params.
     */
    private void requestLayout(final RelativeLayout relativeLayout, final TextView dirView, final View otherView) {
        relativeLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so it fires only once, since otherwise
                        // the setLayoutParams call would schedule another pass and it would run on
                        // every frame.
                        relativeLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                        int relativeLayoutWidth = relativeLayout.getWidth();
                        int otherWidth = 0;
                        // measure(0, 0) uses UNSPECIFIED specs, which gives otherView its natural
                        // width even before layout.
                        otherView.measure(0, 0);
                        otherWidth = otherView.getMeasuredWidth();
                        // A GONE view takes no room, so its width does not count.
                        otherWidth = otherView.getVisibility() == View.GONE ? 0 : otherWidth;

                        RelativeLayout.LayoutParams dirParams = (RelativeLayout.LayoutParams) dirView.getLayoutParams();
                        RelativeLayout.LayoutParams otherParams = (RelativeLayout.LayoutParams) otherView.getLayoutParams();

                        int maxWidth = relativeLayoutWidth - otherWidth - relativeLayout.getPaddingLeft() - relativeLayout.getPaddingRight()
                                - dirParams.leftMargin - dirParams.rightMargin
                                - otherParams.leftMargin - otherParams.rightMargin;
                        int targetWidth = (int) (dirView.getPaint().measureText(dirView.getText().toString()));
                        if (targetWidth > maxWidth) {
                            dirParams.width = maxWidth;
                        }
                        dirView.setLayoutParams(dirParams);

                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                }
        );
    }

    /**
     * Does nothing for a null snapshot. Empty text fields leave what the views already show. The
     * width cap via requestLayout runs last because the gender icon's visibility, set just before,
     * changes the room left for the name.
     */
    private void updateUI(UserInfo userInfo) {
        // The circular avatar is loaded through RequestManager with a default image, and the same
        // URL is loaded again through Glide as a plain bitmap for the background.
        if (userInfo != null) {

            //设置头像
            RequestManager.applyPortrait(avatar, R.color.bg_white, R.drawable.default_avatar_person, userInfo.getAvatarUrl());
            //设置背景虚化
            Glide.with(this).asBitmap().load(userInfo.getAvatarUrl()).fitCenter().downsample(DownsampleStrategy.AT_MOST).dontAnimate().dontTransform().into(new SimpleTarget<Bitmap>() {

                // The blur runs on a worker thread, and onPostExecute applies the result as the
                // root background.
                @Override
                public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                    ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Bitmap, Object>(UserInfoActivity.this) {
                        @Override
                        protected Bitmap doInBackground(Object ref, Object... objects) {
                            // The bitmap is drawn at 1/15 scale before blurring, so a 600x450
                            // avatar becomes 40x30. This keeps FastBlur cheap, and a radius of 2
                            // on the small bitmap spreads widely once it is stretched over the
                            // root.
                            int blurFactor = 15;
                            float blurRadius = 2f;
                            Bitmap overlay = Bitmap.createBitmap(bitmap.getWidth() / blurFactor, bitmap.getHeight() / blurFactor, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(overlay);
                            canvas.scale(1 / (float) blurFactor, 1 / (float) blurFactor);
                            Paint paint = new Paint();
                            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                            canvas.drawBitmap(bitmap, 0, 0, paint);
                            overlay = FastBlur.doBlur(overlay, (int) blurRadius, true);
                            return overlay;
                        }

                        @Override
                        protected void onPostExecute(Object ref, Bitmap bitmap) {
                            // A null result leaves the current background in place.
                            super.onPostExecute(ref, bitmap);
                            if (bitmap != null) {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                root.setBackgroundDrawable(drawable);
                            }
                        }
                    });
                }
            });

            // The nickname is preferred, then the account name, and when both are empty the name
            // view keeps its previous text.
            if (!Utils.isNullString(userInfo.getNickName())) {
                name.setText(userInfo.getNickName().trim());
            } else {
                if(!Utils.isNullString(userInfo.getAccountName())) {
                    name.setText(userInfo.getAccountName().trim());
                }
            }

            String organization = userInfo.getCompany();
            // The company is shown unless the show-company flag decodes to FALSE, so an
            // unrecognised flag code still shows it.
            if (!Utils.isNullString(organization)
                    && !(TrueOrFalseFlag.FALSE == TrueOrFalseFlag.fromCode(userInfo.getShowCompanyFlag()))) {
                address.setText(organization);
                address.setVisibility(View.VISIBLE);
            } else {
                address.setVisibility(View.GONE);
            }

            //处理职业
            if (!Utils.isNullString(userInfo.getOccupation())) {
                // Occupation, status line and birthday are each set only when present.
                profession.setText(userInfo.getOccupation());
            }
            //个性签名
            if (!Utils.isNullString(userInfo.getStatusLine())) {
                signature.setText(userInfo.getStatusLine());
            }
            if (!Utils.isNullString(userInfo.getBirthday())) {
                birthday.setText(userInfo.getBirthday());
            }
            // An unknown gender code, or a value other than FEMALE or MALE, hides the icon.
            Gender sex = Gender.fromCode(userInfo.getGender());
            if (sex==null) {
                this.gender.setVisibility(View.GONE);
            } else {
                switch (sex) {
                    case FEMALE:
                        this.gender.setImageResource(R.drawable.user_personal_gender_female_icon);
                        this.gender.setVisibility(View.VISIBLE);
                        break;
                    case MALE:
                        this.gender.setImageResource(R.drawable.user_personal_gender_male_icon);
                        this.gender.setVisibility(View.VISIBLE);
                        break;
                    default:
                        this.gender.setVisibility(View.GONE);
                        break;
                }
            }

            //调整姓名长度
            requestLayout(layoutName, name, gender);
        }
    }

    /**
     * Response types are cast by request id, so each id must stay paired with its request class.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQ_ID_GET_USER_INFO:
                // The stored snapshot is reused later by the click handlers.
                userInfo = ((GetUserSnapshotInfoRestResponse) response).getResponse();
                updateUI(userInfo);
                break;
            case REQ_ID_GET_SHOW_FLAG:
                ShowPrivateSettingResponse privateResponse = ((ShowPrivateFlagRestResponse) response).getResponse();
                // The more button is shown only when the server allows the private setting to be
                // shown and the stored uid equals userId, that is, when the viewed profile is the
                // signed-in user's own.
                if (privateResponse != null
                        && TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(privateResponse.getShowPrivateSetting())
                        && LocalPreferences.getUid(this) == userId) {
                    more.setVisibility(View.VISIBLE);
                } else {
                    more.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    /**
     * Errors are absorbed, and the screen keeps whatever it last showed.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return true;
    }

    /**
     * Progress is shown only while the snapshot request runs, but the DONE or QUIT state of either
     * request hides it.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                if (request.getId() == REQ_ID_GET_USER_INFO) {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Handles taps in the more dialog, where the privacy item opens UserSecretSettingsFragment's
     * screen and any other id does nothing.
     */
    private class BottomDialogListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem bottomDialogItem) {
            if (bottomDialogItem.id == 65536) {
                return;
            }

            switch (bottomDialogItem.getId()) {
                case INDEX_PRIVATE_SETTINGS:
                    UserSecretSettingsFragment.actionActivity(UserInfoActivity.this);
                    break;
                default:
                    break;
            }

        }
    }
}
