/*
 * Shows one activity's enrollment roster: a header with the creator, enrollment counts and a
 * check-in QR code, above a paged member list. onViewCreated reads the activity id, builds the
 * member handler, wires the adapter, header and footer, then calls findDetail; later pages load
 * with the anchor from each response when a user scroll reaches the list end. Every REST call
 * reports back to this fragment as its RestCallback, and the callbacks tell calls apart by request
 * id. onRestComplete updates the shared fields activityDTO, creatorFlag, pageAnchor and
 * memberDTOs, then redraws the header and list. Confirm and reject patch the local list and counts
 * instead of reloading, and confirm returns the new enrolled count as the activity result.
 */
package com.taltevo.android.modual.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.adapter.ActivityMemberAdapter;
import com.taltevo.android.rest.activity.ConfirmRequest;
import com.taltevo.android.rest.activity.FindActivityDetailsRequest;
import com.taltevo.android.rest.activity.NewQRCodeForActivityRequest;
import com.taltevo.android.rest.activity.RejectRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityConfirmCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListCommand;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.activity.ActivityMemberDTO;
import com.taltevo.rest.activity.ActivityRejectCommand;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;
import com.taltevo.rest.common.CheckInActivityActionData;
import com.taltevo.rest.forum.PostStatus;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.user.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名详情页
 */
public class ActivityEnrollDetailFragment extends BaseFragment implements RestCallback ,AbsListView.OnScrollListener {

    /**
     * Row actions the member adapter calls back into; the instance built in prepare sends them to
     * the reason dialog, to the REST calls or to the phone dialer.
     */
    public interface ActivityMemberHandler {

        void reject(ActivityMemberDTO dto);

        void confirm(ActivityMemberDTO dto);

        void callPhone(ActivityMemberDTO dto);
    }

    /**
     * Key of the int extra in the result intent set after a confirm; it holds the updated enrolled
     * user count.
     */
    public final static String KEY_RESULT_DATA = "RESULT_DATA";//key 获取给前页的数据
    private static final String KEY_ACTIVITY_ID = "activityId";

    /**
     * Request ids that onRestComplete, onRestError and onRestStateChanged switch on to tell the
     * calls apart, so each value must stay distinct.
     */
    private static final int REST_FIND_DETAIL = 1;
    private static final int REST_CONFIRM = 2;
    private static final int REST_REJECT = 3;
    private static final int REST_NEW_QR_CODE = 4;

    private FrameLayout root;
    private ListView mListView;
    private ActivityMemberHandler handler;
    private ActivityMemberAdapter mAdapter;

    /**
     * Paging cursor: null asks for the first page, each detail response replaces it with its next
     * anchor, and a null next anchor means there are no more pages.
     */
    private Long pageAnchor = null;
    /**
     * True only while the user drags the list; onScroll pages only when it is set, so scroll
     * events caused by layout alone do not send requests.
     */
    private boolean isUserOperation = false;
    private LoadingFooter mLoadingFooter;
    private ActivityDTO activityDTO ;
    private Long activityId;
    private View headerView;//头部
    private TextView tvCreateName;//name
    private CircleImageView imgAvatar;//head
    private TextView tvEnrollDetails;//enroll about
    /**
     * Taken from the detail response; the value 1 marks the viewer as the activity's creator,
     * which unlocks the counts, the QR code and the adapter's management access. Starts at 0 until
     * the first response.
     */
    private Integer creatorFlag = 0;
    /**
     * Backing list handed to the adapter at construction and changed in place (cleared, appended,
     * edited, trimmed), so a notifyDataSetChanged is enough for the adapter to show changes; the
     * creator's entry is kept out of it.
     */
    private List<ActivityMemberDTO> memberDTOs = new ArrayList<>();
    private TextView tvEnrollCount;//number
    /**
     * Roster entry whose creator flag is 1; it is removed from memberDTOs and shown in the header
     * instead of as a row.
     */
    private ActivityMemberDTO mCreateMemberDTO;
    private ImageView imgQrcode;// QR code
    private QRCodeDTO mQrCodeDTO;//qrCode DTO
    private Bitmap qrBitmap;//qrcode pic
    private View layoutQr;//二维码所在的view
    private UiSceneView uiSceneView;

    /**
     * Starts FragmentLaunch and names this fragment class; the activity id travels as an extra
     * under the same key parseArgument later reads from the arguments.
     */
    public static void actionActivity(Context context, Long activityId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", ActivityEnrollDetailFragment.class.getName());
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    /**
     * Router entry: the activityId long param arrives in the bundle, and getLong yields 0 when the
     * key is absent.
     */
    @Router(value = "activity/enroll-detail",longParams = KEY_ACTIVITY_ID)
    public static void actionActivity(Context context, Bundle bundle) {
        actionActivity(context, bundle.getLong(KEY_ACTIVITY_ID));
    }

    /**
     * Same launch, but for a result, so the caller can read the KEY_RESULT_DATA count that a
     * confirm sets.
     */
    public static void actionActivityForResult(Activity activity, Long activityId, int requestCode) {
        Intent intent = new Intent(activity, FragmentLaunch.class);
        intent.putExtra("fragmentName", ActivityEnrollDetailFragment.class.getName());
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_activity_detail, container, false);

        root = (FrameLayout) contentView.findViewById(R.id.root);
        mListView = (ListView) contentView.findViewById(R.id.list_enroll_members);
        // Inflated without a parent because onViewCreated adds it to the list as a header view
        // instead of attaching it here.
        headerView = inflater.inflate(R.layout.list_header_activity_detail,null,false);
        tvCreateName = (TextView) headerView.findViewById(R.id.tv_create_name);

        layoutQr = headerView.findViewById(R.id.layout_qr);
        imgAvatar = (CircleImageView) headerView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvEnrollDetails = (TextView) headerView.findViewById(R.id.tv_enroll_details);
        imgQrcode = (ImageView) headerView.findViewById(R.id.img_qr_code);
        tvEnrollCount = (TextView) headerView.findViewById(R.id.tv_enroll_count);
        //load status
        uiSceneView = new UiSceneView(getContext(), mListView);
        // The scene view overlays root and starts in LOADING; its retry reruns findDetail, which
        // sends only when the footer state allows it.
        uiSceneView.attachTo(root);
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        uiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                findDetail();
            }
        });
        setTitle("报名详情");
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: activityId must be set and the handler built before the adapter is made,
        // because the adapter receives the handler at construction.
        parseArgument();
        prepare();
        mAdapter = new ActivityMemberAdapter(getActivity(), memberDTOs,handler);
        mLoadingFooter = new LoadingFooter(getActivity());
        // Header and footer are added before setAdapter and as non-selectable; their counts are
        // later used in onScroll to tell an empty list from one with rows.
        mListView.addHeaderView(headerView,null,false);
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        // First page request; pageAnchor is still null here, so the response will clear and refill
        // memberDTOs.
        findDetail();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        // getLong returns 0 when the key is missing, and the value is boxed into activityId.
        activityId = bundle.getLong(KEY_ACTIVITY_ID);
    }

    /**
     * 相关交互的处理类
     */
    private void prepare() {
        handler = new ActivityMemberHandler() {

            @Override
            public void reject(final ActivityMemberDTO dto) {
                // Reject first asks for a reason; only the positive button sends the request, with
                // the dialog's typed text. The outer-class qualifier is needed because this
                // handler's own reject method would otherwise be called recursively.
                new ZlInputDialog(getActivity())
                        .setTitle(R.string.activity_refuse_title)
                        .setHint(R.string.activity_refuse_hint)
                        .setNegativeButton(R.string.button_cancel, null)
                        .setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(ZlInputDialog dialog, int whichButton) {
                                ActivityEnrollDetailFragment.this.reject(dto, dialog.getContent());
                            }
                        }).show();
            }

            @Override
            public void confirm(ActivityMemberDTO dto) {
                ActivityEnrollDetailFragment.this.confirm(dto);
            }

            @Override
            public void callPhone(ActivityMemberDTO dto) {
                // Only the first listed number is dialed; a null or empty list does nothing.
                List<String> phones = dto.getPhone();
                if (phones != null && phones.size() > 0) {
                    DeviceUtils.call(getContext(), phones.get(0));
                }
            }
        };
    }

    private void updateMemberList() {
        if (mAdapter != null && activityDTO !=null) {
            // Passes four flags to the adapter: viewer is creator, activity uses check-in,
            // activity needs confirmation, and activity is charged.
            mAdapter.setAccess(creatorFlag != null && creatorFlag == 1, activityDTO.getCheckinFlag() == 1, activityDTO.getConfirmFlag() == 1, ActivityUtils.isCharge(activityDTO));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateHeader() {
        if (activityDTO != null) {
            // Any count the server leaves null is shown as 0.
            int totalPerson = activityDTO.getEnrollUserCount()==null?0:activityDTO.getEnrollUserCount();
            int totalUnPay = activityDTO.getUnPayUserCount()==null?0:activityDTO.getUnPayUserCount();
            int totalUnCheckIn = activityDTO.getUnCheckinUserCount()==null?0:activityDTO.getUnCheckinUserCount();
            int totalCheckIn = activityDTO.getCheckinUserCount()==null?0:activityDTO.getCheckinUserCount();
            int totalPay = activityDTO.getPayUserCount()==null?0:activityDTO.getPayUserCount();

            String strUnPay = getString(R.string.activity_unpay_count, totalUnPay);
            String strUnCheckInt = getString(R.string.activity_uncheck_in_count, totalUnCheckIn);
            String strCheckIn = getString(R.string.activity_check_in_count, totalCheckIn);
            String strPay = getString(R.string.activity_pay_count, totalPay);

            // Only the creator sees the breakdown. Example: a charged check-in activity with 2
            // unpaid, 3 not checked in and 1 checked in shows the three formatted counts joined by
            // two spaces. In the charge-only and plain branches, QR visibility is left as it was;
            // showCacheQRCode sets it after the detail load.
            if (creatorFlag != null && creatorFlag == 1) {
                if (ActivityUtils.needCheckin(activityDTO) && ActivityUtils.isCharge(activityDTO)) {
                    layoutQr.setVisibility(View.VISIBLE);
                    tvEnrollDetails.setText(strUnPay + "  " + strUnCheckInt + "  " + strCheckIn);
                    tvEnrollDetails.setVisibility(View.VISIBLE);
                } else if (ActivityUtils.needCheckin(activityDTO)) {
                    tvEnrollDetails.setText(strUnCheckInt + "  " + strCheckIn);
                    tvEnrollDetails.setVisibility(View.VISIBLE);
                    layoutQr.setVisibility(View.VISIBLE);
                } else if (ActivityUtils.isCharge(activityDTO)) {
                    tvEnrollDetails.setText(strUnPay + "  " + strPay);
                    tvEnrollDetails.setVisibility(View.VISIBLE);
                } else {
                    tvEnrollDetails.setVisibility(View.GONE);
                }
            } else {
                layoutQr.setVisibility(View.GONE);
                tvEnrollDetails.setVisibility(View.GONE);
            }

            // The total enrolled count is shown to every viewer, creator or not.
            tvEnrollCount.setText(getString(R.string.activity_enroll_count, totalPerson));
            if (mCreateMemberDTO != null) {
                RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, mCreateMemberDTO.getUserAvatar());
                tvCreateName.setText(mCreateMemberDTO.getUserName());
            }
        }
    }

    /**
     * 根据活动DTO  加载二维码
     *
     * @param dto activityDTO
     */
    private void showCacheQRCode(ActivityDTO dto) {
        if (dto != null) {
            // Only the creator of a check-in activity gets a QR code. The cache is looked up by
            // action type and the action-data string; on a miss the old image is cleared and a new
            // code is requested, which arrives under REST_NEW_QR_CODE and goes to showQrCode.
            if (creatorFlag != null && creatorFlag == 1 && ActivityUtils.needCheckin(dto)) {
                layoutQr.setVisibility(View.VISIBLE);
                CheckInActivityActionData actionData = getCheckInActivityActionData();
                mQrCodeDTO = QrCodeCache.getQrcodeDto(getActivity(), ActionType.CHECKIN_ACTIVITY, actionData == null ? "" : actionData.toString());
                if (mQrCodeDTO == null) {
                    imgQrcode.setImageBitmap(null);
                    newQRCode();
                } else {
                    showQrCode(mQrCodeDTO);
                }
            } else {
                layoutQr.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 图片转化成qrcode 加以显示
     *
     * @param dto qrcodeDTO
     */
    private void showQrCode(QRCodeDTO dto) {
        if (dto != null) {
            // Encodes the DTO's url into a bitmap and keeps it in qrBitmap; a null result leaves
            // the current image unchanged.
            qrBitmap = Encoder.createQRCodeBitmap(dto.getUrl(), getActivity(), false);
            if (imgQrcode != null && qrBitmap != null) {
                imgQrcode.setImageBitmap(qrBitmap);
            }
        }
    }

    private void findDetail() {
        // Requests go out only when the footer is Idle, Error or not yet created, which keeps a scroll
        // from sending a second page request while one is RUNNING (footer Loading) or after the
        // last page (TheEnd).
        if (mLoadingFooter == null || (mLoadingFooter != null && (mLoadingFooter.getState() == LoadingFooter.State.Idle || mLoadingFooter.getState() == LoadingFooter.State.Error))) {
            // The command carries the activity id and the current anchor; onRestComplete reads the
            // anchor back from this command to tell a first page from a later one.
            ActivityListCommand cmd = new ActivityListCommand();
            cmd.setActivityId(activityId);
            cmd.setAnchor(pageAnchor);
            FindActivityDetailsRequest request = new FindActivityDetailsRequest(getActivity(), cmd);
            request.setId(REST_FIND_DETAIL);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * rest api : 确认报名人
     */
    private void confirm(ActivityMemberDTO dto) {
        // The roster id sent here is read back from the command in REST_CONFIRM to find which row
        // to mark as confirmed.
        ActivityConfirmCommand cmd = new ActivityConfirmCommand();
        cmd.setRosterId(dto.getId());
        cmd.setConfirmFamilyId(dto.getFamilyId());
        cmd.setTargetName(dto.getUserName());
        ConfirmRequest request = new ConfirmRequest(getActivity(), cmd);
        request.setId(REST_CONFIRM);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * rest api : 拒绝报名人
     */
    private void reject(ActivityMemberDTO dto, String reason) {
        // The roster id is read back from the command in REST_REJECT to drop the matching row
        // locally.
        ActivityRejectCommand cmd = new ActivityRejectCommand();
        cmd.setRosterId(dto.getId());
        cmd.setFamilyId(dto.getFamilyId());
        cmd.setReason(reason);
        RejectRequest request = new RejectRequest(getActivity(), cmd);
        request.setId(REST_REJECT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * api 请求 二维码
     */
    private void newQRCode() {
        // Does nothing before the activity is loaded. The action-data string is built the same way
        // as the cache key in showCacheQRCode, so the key and the requested code describe the same
        // check-in target.
        if (activityDTO != null) {
            CheckInActivityActionData actionData = getCheckInActivityActionData();
            NewQRCodeCommand cmd = new NewQRCodeCommand();
            cmd.setDescription(activityDTO.getSubject());
            cmd.setActionType(ActionType.CHECKIN_ACTIVITY.getCode());
            cmd.setActionData(actionData == null ? "" : actionData.toString());
            NewQRCodeForActivityRequest request = new NewQRCodeForActivityRequest(getActivity(),cmd);
            request.setId(REST_NEW_QR_CODE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Returns null when no activity is loaded; both callers turn null into an empty string.
     */
    private CheckInActivityActionData getCheckInActivityActionData() {
        CheckInActivityActionData data = null;

        if(activityDTO != null) {
            data = new CheckInActivityActionData();
            data.setForumId(activityDTO.getForumId());
            data.setTopicId(activityDTO.getPostId());
            data.setActivityId(activityDTO.getActivityId());
            //put Category id into actionData
            data.setCategoryId(activityDTO.getCategoryId());
            data.setWechatSignup(activityDTO.getWechatSignup());
        }

        return data;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only IDLE and TOUCH_SCROLL change the flag, so a fling keeps the true value set by the
        // drag that started it.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pages only during a user drag, and not while a load is running or after the last page.
        if (isUserOperation && mLoadingFooter.getState() != LoadingFooter.State.Loading && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            int visibleLastIndex = firstVisibleItem + visibleItemCount;
            // Example: one header, one footer and 20 rows give a total of 22; with the first
            // visible item at 15 and 7 items visible, 22 >= 22, so the next page loads. A total
            // equal to header plus footer, or an empty adapter, means there are no rows, so
            // nothing loads.
            if (visibleLastIndex >= totalItemCount && totalItemCount != 0 && totalItemCount != (mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) && mAdapter.getCount() > 0) {
                findDetail();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_FIND_DETAIL:
                // A null anchor marks a first-page load, from the first call or a retry, so old
                // rows are dropped before the new ones are added.
                ActivityListCommand cmd = (ActivityListCommand) request.getCommand();
                if (cmd.getAnchor() == null) {
                    //如果pageAnchor=null ,说明是访问report Rest api 初次访问
                    memberDTOs.clear();
                }
                if (response != null && response instanceof FindActivityDetailsRestResponse) {
                    ActivityListResponse tempResponse = ((FindActivityDetailsRestResponse) response).getResponse();
                    if (tempResponse != null) {
                        activityDTO = tempResponse.getActivity();
                        pageAnchor = tempResponse.getNextAnchor();
                        creatorFlag = tempResponse.getCreatorFlag();

                        // Scans the whole list after appending; removing during the for-each is
                        // followed at once by break, so iteration never continues over the changed
                        // list.
                        if (tempResponse.getRoster() != null && tempResponse.getRoster().size() > 0) {
                            memberDTOs.addAll(tempResponse.getRoster());
                            for (ActivityMemberDTO temp : memberDTOs) {
                                if (temp.getCreatorFlag() != null && temp.getCreatorFlag() == 1) {
                                    mCreateMemberDTO = temp;
                                    memberDTOs.remove(temp);
                                    break;
                                }
                            }

                            // The footer goes to TheEnd when there is no next anchor or the page
                            // is empty, and back to Idle otherwise, which lets onScroll and
                            // findDetail request more.
                            if (pageAnchor == null) {
                                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                            } else {
                                mLoadingFooter.setState(LoadingFooter.State.Idle);
                            }
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        }
                        // A missing activity, or one whose status maps to INACTIVE, shows the
                        // empty scene; otherwise the header, list and QR code are refreshed.
                        if (activityDTO == null || PostStatus.fromCode(activityDTO.getStatus()) == PostStatus.INACTIVE) {
                            uiSceneView.setEmptyMsg("来晚啦，活动已删除");
                            uiSceneView.setEmptyImage(R.drawable.uikit_blankpage_no_wifi_icon);
                            uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                        } else {
                            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                            updateHeader();
                            updateMemberList();
                            // load QR code
                            showCacheQRCode(activityDTO);
                        }
                    }
                }
                break;
            case REST_CONFIRM: {
                ActivityConfirmCommand cmdConfirm = (ActivityConfirmCommand) request.getCommand();
                // Finds the confirmed row by roster id, sets its confirm flag to 1 and reinserts
                // it at the same index, so the list order is kept.
                long id = cmdConfirm.getRosterId();
                for (int i = 0; i < memberDTOs.size(); i++) {
                    ActivityMemberDTO temp = memberDTOs.get(i);
                    if (temp.getId() == id) {
                        memberDTOs.remove(temp);
                        temp.setConfirmFlag(1);
                        memberDTOs.add(i, temp);
                        break;
                    }
                }
                // Counts are updated locally instead of reloading: a null count becomes 1, and 4
                // becomes 5. The not-checked-in and unpaid counts rise only for check-in or
                // charged activities.
                activityDTO.setEnrollUserCount((activityDTO.getEnrollUserCount() ==null)?1:activityDTO.getEnrollUserCount() + 1);
                if(ActivityUtils.needCheckin(activityDTO)) {
                    activityDTO.setUnCheckinUserCount((activityDTO.getUnCheckinUserCount() == null) ? 1 : activityDTO.getUnCheckinUserCount() + 1);
                }
                if(ActivityUtils.isCharge(activityDTO)) {
                    activityDTO.setUnPayUserCount((activityDTO.getUnPayUserCount() == null) ? 1 : activityDTO.getUnPayUserCount() + 1);
                }

                updateHeader();
                updateMemberList();
                //give the data to previous activity
                Intent intent = new Intent();
                // Each confirm overwrites the hosting activity's result, so the caller receives
                // the count after the last confirm.
                intent.putExtra(KEY_RESULT_DATA, activityDTO.getEnrollUserCount().intValue());
                getActivity().setResult(Activity.RESULT_OK, intent);
                break;
            }
            case REST_REJECT: {
                ActivityRejectCommand cmdReject = (ActivityRejectCommand) request.getCommand();
                long id = cmdReject.getRosterId();
                for (int i = 0; i < memberDTOs.size(); i++) {
                    ActivityMemberDTO temp = memberDTOs.get(i);
                    if (temp.getId() == id) {
                        // Reject only removes the row; the header counts are left unchanged.
                        memberDTOs.remove(temp);
                        break;
                    }
                }
                ToastManager.show(getActivity(), "已拒绝");
                updateMemberList();
                break;
            }
            case REST_NEW_QR_CODE:
                // A null or different response type fails the instanceof check and is ignored.
                if (response instanceof NewQRCodeRestResponse) {
                    showQrCode(((NewQRCodeRestResponse) response).getResponse());
                }
                break;
        }
        // Reports every completed request as handled.
        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only detail-load errors are handled here: the footer goes to Error so a later scroll or
        // retry can call findDetail again, and the scene shows the failure. Other ids return
        // false.
        boolean handleError = false;
        switch (request.getId()) {
            case REST_FIND_DETAIL:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                handleError = true;
                break;
        }
        return handleError;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Detail requests drive the footer: RUNNING sets Loading, which blocks further findDetail
        // calls. QUIT shows the failure scene when there are no rows yet, and otherwise sets the
        // footer to Error so paging can retry.
        if (request.getId() == REST_FIND_DETAIL) {
            switch (state) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    if (mAdapter.getCount() == 0) {
                        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    } else {
                        mLoadingFooter.setState(LoadingFooter.State.Error);
                    }
                    break;
            }
        } else if (request.getId() == REST_CONFIRM || request.getId() == REST_REJECT) {
            // Confirm and reject show progress while running and hide it when they finish or quit.
            switch (state) {
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
            }
        }
    }

    /**
     * getItemAtPosition counts the header, so the raw position maps straight to the row; the
     * header was added with null data, which the null check skips. Rows without a uid open
     * nothing.
     */
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            ActivityMemberDTO dto = (ActivityMemberDTO) mListView.getItemAtPosition(position);
            if (dto != null) {
                if (dto.getUid() != null) {
                    UserInfoActivity.actionActivity(getActivity(), dto.getUid());
                }
            }
        }
    };
}
