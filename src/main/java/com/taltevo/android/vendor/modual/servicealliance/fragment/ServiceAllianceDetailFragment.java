/*
 * Shows the detail screen for one service-alliance entry, which arrives as a JSON string and a
 * long type in the fragment arguments and is parsed once in onCreate. onCreateView binds the
 * views, attaches one shared click listener and then calls loadData. loadData embeds the entry's
 * detail page in a child web fragment and lays out a bottom bar of up to three controls: comment,
 * consult and apply. onStart reloads that page whenever the fragment starts. Clicks are routed by
 * view id to comments, a phone call, an online conversation, a choice dialog or the apply screen,
 * each reading the parsed DTO at click time.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.JumpType;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;

/**
 * 服务联盟详情界面
 */

public class ServiceAllianceDetailFragment extends BaseFragment{

    /**
     * Hosts the child WebViewFragment; loadData sets its bottom margin to the bar height whenever
     * the bottom bar is shown, so the page ends above the bar.
     */
    private FrameLayout mWebContainer;

    private static final String TAG = ServiceAllianceDetailFragment.class.getSimpleName();
    /**
     * Parsed from the KEY_DATA argument in onCreate; loadData does nothing at all when this is
     * null.
     */
    private ServiceAllianceDTO mServiceAllianceDTO;


    /**
     * Row holding the comment, consult and apply controls; loadData hides it only in its final
     * else branch, when none of the four controls applies.
     */
    private LinearLayout mBottomContainer;
    private LinearLayout mCommentContainer;
    private LinearLayout mConsultContainer;
    private ImageView mImgComment;
    private TextView mTvComment;
    private ImageView mImgConsult;
    private TextView mTvConsult;
    private TextView mTvApply;
    /**
     * Divider shown between comment and consult in the branches where both are visible;
     * mSecondView is set to GONE in every branch that touches it.
     */
    private View mFirstLine;
    private View mSecondView;
    /**
     * Argument keys written by actionActivity and read back in onCreate, so both sides must use
     * these same constants.
     */
    public static final String KEY_DATA = "json";
    public static final String KEY_TYPE = "type";
    /**
     * Read from the KEY_TYPE argument (0 when absent) and passed unchanged to
     * ServiceAllianceApplyActivity on apply.
     */
    private long mType = 0;
    private WebViewFragment mWebViewFragment;
    /**
     * Built lazily on the first consult click that needs it and then reused; its listener reads
     * the DTO at click time, not at creation time.
     */
    private BottomDialog chooseDialog;
    /**
     * Item ids given to the choice dialog's entries and matched again in its click listener, so
     * they must stay distinct.
     */
    private static final int INDEX_ONLINE = 0;
    private static final int INDEX_PHONE = 1;

    /**
     * One listener serves all three bottom-bar controls and dispatches on the clicked view's id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.comment_container:
                    // Comments open only after the auth check passes; if verify returns false
                    // nothing else happens here.
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        CommentActivity.actionActivity(getContext(), mServiceAllianceDTO.getCommentToken());
                    }
                    break;
                case R.id.consult_container:
                    // The consult choice depends on which contact channels exist: a non-empty
                    // mobile plus a non-zero online uid opens the choice dialog, a mobile alone
                    // dials directly, and a uid alone opens a conversation.
                    boolean mHasPhone = !Utils.isNullString(mServiceAllianceDTO.getContactMobile());
                    // A null online-service uid is treated as 0, which means no online
                    // consultation is offered.
                    long mUid = mServiceAllianceDTO.getOnlineServiceUid() == null ? 0 : mServiceAllianceDTO.getOnlineServiceUid();
                    String mUserName = mServiceAllianceDTO.getOnlineServiceUname();
                    boolean showOnLineContact = 0 != mUid ;
                    boolean showPhoneContact = mHasPhone ;
                    if ( showOnLineContact && showPhoneContact ) {
                        showBottomDialog();
                    } else if ( showPhoneContact ) {
                        if (!Utils.isNullString(mServiceAllianceDTO.getContactMobile())) {
                            DeviceUtils.call(getContext(), mServiceAllianceDTO.getContactMobile());
                        }
                    } else if ( showOnLineContact ) {
                        if (AccessController.verify(getActivity(), Access.AUTH)) {
                            ConversationActivity.actionConversation(getActivity(), 5, mUid);
                        }
                    } else {
                        // Reached only when neither channel exists; in that case loadData keeps
                        // the consult control hidden, so this path only logs.
                        Log.i(TAG,"No such situation");
                    }
                    break;
                case R.id.tv_apply:
                    // A missing support type defaults to 2, which takes the same path as 0 below.
                    Byte type = (byte) 2;
                    if (mServiceAllianceDTO.getSupportType() != null) {
                        type = mServiceAllianceDTO.getSupportType();
                    }
                    // The boxed Byte is unboxed for the switch; values other than 0, 1 or 2 fall
                    // through with no action.
                    switch (type) {
                        case 0:
                        case 2:
                            Long jumpType = mServiceAllianceDTO.getJumpType();
                            // A null jump type is mapped to NONE; only TEMPLATE opens the apply
                            // screen, and every other jump type makes the click do nothing.
                            JumpType jump = jumpType == null ? JumpType.NONE : JumpType.fromCode(jumpType);
                            switch (jump) {
                                case TEMPLATE:
                                    // The whole DTO is serialised back to JSON and handed to the
                                    // apply screen together with mType.
                                    String json = GsonHelper.toJson(mServiceAllianceDTO);
                                    ServiceAllianceApplyActivity.actionActivity(getContext(), json, mType);
                                    break;
                            }
                            break;
                        // Support type 1 shows a message that applying is not possible; the OK
                        // button has no listener, so it only dismisses the dialog.
                        case 1:
                            AlertDialog dialog = new AlertDialog.Builder(getContext())
                                    .setTitle("")
                                    .setMessage(R.string.service_alliance_can_not_apply)
                                    .setNegativeButton(R.string.service_alliance_ok, null)
                                    .create();
                            dialog.show();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Packs the JSON and type under KEY_DATA and KEY_TYPE and asks FragmentLaunch to host this
     * fragment by class name; onCreate reads those same keys.
     */
    public static void actionActivity(Context context, String json, long type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, json);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceDetailFragment.class.getName(), bundle);
    }

    /**
     * Attaches the given bundle as arguments; onCreate expects it to contain the KEY_DATA string.
     */
    public static ServiceAllianceDetailFragment newInstance(Bundle bundle) {
        ServiceAllianceDetailFragment fragment = new ServiceAllianceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate requires the fragment to have been created with arguments, as actionActivity
        // and newInstance do.
        Bundle bundle = getArguments();
        String json = bundle.getString(KEY_DATA);
        mServiceAllianceDTO = GsonHelper.fromJson(json, ServiceAllianceDTO.class);
        // The second argument, 0, is the default when no type was passed.
        mType = bundle.getLong(KEY_TYPE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initListener and loadData, because both read the view fields it
        // assigns.
        View view = inflater.inflate(R.layout.fragment_organization, container, false);
        initView(view);
        initListener();
        loadData();
        return view;
    }

    private void initView(View view){
        // Hides the host's action bar while this screen is shown.
        getSupportActionBar().hide();
        mWebContainer = (FrameLayout) view.findViewById(R.id.web_container);

        mBottomContainer = (LinearLayout)view.findViewById(R.id.apply_container);
        mCommentContainer = (LinearLayout)view.findViewById(R.id.comment_container);
        mConsultContainer = (LinearLayout)view.findViewById(R.id.consult_container);
        mImgComment = (ImageView)view.findViewById(R.id.img_comment);
        mTvComment = (TextView)view.findViewById(R.id.tv_comment);
        mImgConsult = (ImageView)view.findViewById(R.id.img_consult);
        mTvConsult = (TextView)view.findViewById(R.id.tv_consult);
        mTvApply =(TextView)view.findViewById(R.id.tv_apply);

        mFirstLine = (View)view.findViewById(R.id.first_line);
        mSecondView = (View)view.findViewById(R.id.second_line);
    }
    /**
     * All three clickable controls share mMildClickListener, which tells them apart by view id.
     */
    private void initListener(){
        mCommentContainer.setOnClickListener(mMildClickListener);
        mConsultContainer.setOnClickListener(mMildClickListener);
        mTvApply.setOnClickListener(mMildClickListener);
    }
    /**
     * Derives four flags (comment, phone, online, apply button) and runs exactly one branch for
     * each of their sixteen combinations. Each branch sets visibility, labels, weights and the web
     * container margin. For example, comment count 3, a mobile number, no online uid and no button
     * title or jump type gives "评论(3)" beside "电话咨询" with equal widths.
     */
    private void loadData(){
        if (mServiceAllianceDTO != null) {
            // The page is embedded only for a non-empty detail URL; otherwise mWebViewFragment
            // stays null and onStart skips the reload.
            if (!TextUtils.isEmpty(mServiceAllianceDTO.getDetailUrl())) {
                mWebViewFragment = WebViewFragment.newInstance(mServiceAllianceDTO.getDetailUrl(), null, false);
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace rather than add, so the container never holds more than one web
                // fragment.
                transaction.replace(R.id.web_container, mWebViewFragment).commit();
            }
            // 评论数量
            Integer commentCount =  mServiceAllianceDTO.getCommentCount() == null ? 0: mServiceAllianceDTO.getCommentCount();
            // The comment control depends only on the count being present, so a count of 0 still
            // shows "评论(0)"; the 0 default above is used only for the label text.
            boolean showComment = mServiceAllianceDTO.getCommentCount() != null ;

            //是否显示电话咨询
            boolean phoneConsult  = !Utils.isNullString(mServiceAllianceDTO.getContactMobile()) ;
            //是否显示立即申请
            boolean buttonPanel = !Utils.isNullString(mServiceAllianceDTO.getButtonTitle()) || (mServiceAllianceDTO.getJumpType() != null && mServiceAllianceDTO.getJumpType() != JumpType.NONE.getCode());
            //是否显示在线咨询
            long mUid = mServiceAllianceDTO.getOnlineServiceUid() == null ? 0 : mServiceAllianceDTO.getOnlineServiceUid();
            boolean showConversation =  0 != mUid ;

            // Full-size frame params for the web container; every branch with a visible bar sets
            // bottomMargin to the bar height, and the else branch sets it to 0.
            FrameLayout.LayoutParams commentParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

            // Width 0 with a weight makes LinearLayout split the bar width by the weight ratios
            // set in the branches below.
            LinearLayout.LayoutParams commentLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams consultLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams applyLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            // Comment only: the comment control fills the bar, without its icon and with larger
            // text.
            if (showComment && !phoneConsult && !showConversation && !buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.GONE);
                mTvApply.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);

                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论（" + commentCount + ")");
                mTvComment.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Theme_Large);
            }else if (!showComment && phoneConsult && !showConversation && !buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);

                mImgConsult.setVisibility(View.GONE);
                mTvConsult.setText("电话咨询");
                mTvConsult.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Theme_Large);

            }else if (!showComment && !phoneConsult && showConversation && !buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);

                mImgConsult.setVisibility(View.GONE);
                mTvConsult.setText("在线咨询");
                mTvConsult.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Theme_Large);

            }else if (!showComment && phoneConsult && showConversation && !buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);

                mImgConsult.setVisibility(View.GONE);
                mTvConsult.setText("客服");
                mTvConsult.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Theme_Large);

            }else if (!showComment && !phoneConsult && !showConversation && buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.GONE);
                mTvApply.setVisibility(View.VISIBLE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);

                mTvApply.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());
                mTvApply.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
            }else if(showComment && phoneConsult && !showConversation && !buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);

                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论（" + commentCount + ")");
                mTvComment.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);

                mImgConsult.setVisibility(View.GONE);
                mTvConsult.setText("电话咨询");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);

                commentLP.weight = 1;
                mCommentContainer.setLayoutParams(commentLP);
                consultLP.weight = 1;
                mConsultContainer.setLayoutParams(consultLP);

                mWebContainer.setLayoutParams(commentParam);
            }else if(showComment && !phoneConsult && showConversation && !buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);

                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mImgConsult.setVisibility(View.GONE);

                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论(" + commentCount + ")");
                mTvComment.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
                mTvConsult.setText("在线咨询");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);

                commentLP.weight = 1;
                mCommentContainer.setLayoutParams(commentLP);
                consultLP.weight = 1;
                mConsultContainer.setLayoutParams(consultLP);

                mWebContainer.setLayoutParams(commentParam);
            }else if(showComment && phoneConsult && showConversation && !buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);

                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mImgConsult.setVisibility(View.GONE);
                mImgComment.setVisibility(View.GONE);
                mTvComment.setText("评论(" + commentCount + ")");
                mTvComment.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);
                mTvConsult.setText("客服");
                mTvConsult.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Theme_Large);

                commentLP.weight = 1;
                mCommentContainer.setLayoutParams(commentLP);
                consultLP.weight = 1;
                mConsultContainer.setLayoutParams(consultLP);
                mWebContainer.setLayoutParams(commentParam);
            } else if(showComment && !phoneConsult && !showConversation && buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.GONE);
                mTvApply.setVisibility(View.VISIBLE);
                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);

                mTvComment.setText("评论(" + commentCount + ")");
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                commentLP.weight =1;
                mCommentContainer.setLayoutParams(commentLP);
                applyLP.weight = 4;
                mTvApply.setLayoutParams(applyLP);

                mWebContainer.setLayoutParams(commentParam);
            } else if(!showComment && phoneConsult && !showConversation && buttonPanel) {
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);

                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);

                mTvConsult.setText("电话咨询");
                mImgConsult.setImageResource(R.drawable.seivice_union_consult);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());
                consultLP.weight =1;
                mConsultContainer.setLayoutParams(consultLP);
                applyLP.weight = 4;
                mTvApply.setLayoutParams(applyLP);
            }else if(!showComment && !phoneConsult && showConversation && buttonPanel){
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);

                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);
                mTvConsult.setText("在线咨询");
                mImgConsult.setImageResource(R.drawable.seivice_union_onlineconsultant);

                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                consultLP.weight =1;
                mConsultContainer.setLayoutParams(consultLP);
                applyLP.weight = 4;
                mTvApply.setLayoutParams(applyLP);
            } else if(!showComment && phoneConsult && showConversation && buttonPanel){
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.GONE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);

                mFirstLine.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);
                mTvConsult.setText("客服");
                mImgConsult.setImageResource(R.drawable.seivice_union_customerservice);

                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());
                consultLP.weight =1;
                mConsultContainer.setLayoutParams(consultLP);
                applyLP.weight = 4;
                mTvApply.setLayoutParams(applyLP);
            }else if(showComment && phoneConsult && !showConversation && buttonPanel){
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);

                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);
                mTvComment.setText("评论(" + commentCount + ")");
                mTvConsult.setText("电话咨询");
                mImgConsult.setImageResource(R.drawable.seivice_union_consult);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                commentLP.weight = 1;
                mCommentContainer.setLayoutParams(commentLP);
                consultLP.weight = 1;
                mConsultContainer.setLayoutParams(consultLP);
                applyLP.weight = 3;
                mTvApply.setLayoutParams(applyLP);
            }else if(showComment && !phoneConsult && showConversation && buttonPanel){
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);

                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);
                mTvComment.setText("评论(" + commentCount + ")");
                mTvConsult.setText("在线咨询");
                mImgConsult.setImageResource(R.drawable.seivice_union_onlineconsultant);
                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());

                commentLP.weight = 1;
                mCommentContainer.setLayoutParams(commentLP);
                consultLP.weight = 1;
                mConsultContainer.setLayoutParams(consultLP);
                applyLP.weight = 3;
                mTvApply.setLayoutParams(applyLP);
            }else if(showComment && phoneConsult && showConversation && buttonPanel){
                mBottomContainer.setVisibility(View.VISIBLE);

                mCommentContainer.setVisibility(View.VISIBLE);
                mConsultContainer.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.VISIBLE);
                mFirstLine.setVisibility(View.VISIBLE);
                mSecondView.setVisibility(View.GONE);

                commentParam.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.btn_status_height);
                mWebContainer.setLayoutParams(commentParam);

                mTvComment.setText("评论(" + commentCount + ")");
                mTvConsult.setText("客服");
                mImgConsult.setImageResource(R.drawable.seivice_union_customerservice);

                mTvApply.setText(mServiceAllianceDTO.getButtonTitle());
                commentLP.weight =1;
                mCommentContainer.setLayoutParams(commentLP);
                consultLP.weight = 1;
                mConsultContainer.setLayoutParams(consultLP);
                applyLP.weight = 3;
                mTvApply.setLayoutParams(applyLP);
            }else{
                mBottomContainer.setVisibility(View.GONE);
                commentParam.bottomMargin = 0;
                mWebContainer.setLayoutParams(commentParam);
            }
            // 数据没给按钮文字时显示“立即申请”
            if (Utils.isNullString(mServiceAllianceDTO.getButtonTitle())) {
                mTvApply.setText(R.string.service_alliance_apply_now);
            }
        }
    }
    /**
     * 显示底部弹出选择框
     */
    private void showBottomDialog() {
        // The dialog and its items are built once and kept in chooseDialog for later clicks.
        if (chooseDialog == null) {
            ArrayList<BottomDialogItem> chooses = new ArrayList<>();
            chooses.add(new BottomDialogItem(INDEX_ONLINE, "在线咨询"));
            chooses.add(new BottomDialogItem(INDEX_PHONE, "电话咨询"));

            chooseDialog = new BottomDialog(getActivity(), chooses, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    switch (item.id) {
                        case 65536:
                            break;
                        case INDEX_ONLINE:
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                // The uid is read again at click time, and a 0 uid opens nothing
                                // even after the auth check passes.
                                long mUid = mServiceAllianceDTO.getOnlineServiceUid() == null ? 0 : mServiceAllianceDTO.getOnlineServiceUid();
                                if (0 != mUid) {
                                    ConversationActivity.actionConversation(getActivity(), 5, mUid);
                                }
                            }
                            break;
                        case INDEX_PHONE:
                            // The mobile number is checked again before dialling, so an empty
                            // number places no call.
                            if (!Utils.isNullString(mServiceAllianceDTO.getContactMobile())) {
                                DeviceUtils.call(getContext(), mServiceAllianceDTO.getContactMobile());
                            }
                            break;
                    }
                }
            });
        }
        // Shows the dialog on every consult click that reaches this method, whether it was just
        // built or reused.
        chooseDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView runs before onStart, so this also reloads right after the page is first
        // embedded, and again on every later start.
        if (mWebViewFragment != null) {
            mWebViewFragment.reloadCurrentPage();
        }
    }

}
