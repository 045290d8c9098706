/*
 * Shows one alliance event, looked up by an id from the intent. It requests the event once, fills
 * text views, and shows optional sections only when they have data. A Progress overlay follows the
 * handler's request states: loading while running, network-blocked on quit, success when done,
 * error on failure. A network-blocked retry sends the request again. Each attachment becomes a
 * clickable row that opens an attachment viewer, and the download button passes all of them,
 * read-only, to a PC download flow.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.PcDownloadStepActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.attachment.AttachmentInfoActivity;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.yellowPage.AttachmentDTO;
import com.taltevo.rest.yellowPage.ExtraAllianceEventDTO;
import com.taltevo.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventResponse;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventRestResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Routing supplies eventId as a long parameter, which parseArgument reads.
 */
@Router(value = "yellow-page/eventDetail", longParams = "eventId")
public class ServiceAllianceEventDetailActivity extends BaseFragmentActivity implements Progress.Callback {
    private FrameLayout mRootContainer;
    private View mContentContainer;
    private TextView mTitleTv;
    private TextView mAddressTv;
    private TextView mTimeTv;
    private TextView mProviderTv;
    private TextView mProviderTipTv;
    private TextView mParticipantTv;
    private TextView mParticipantTipTv;
    private TextView mContentTv;
    private TextView mFoundTimeTv;
    private TextView mFoundersTv;
    private TextView mAccessoryTipTv;
    private LinearLayout mAccessoryListLayout;
    private TextView mAccessoryDownloadTv;

    /**
     * The overlay sits over the content container inside the root; the handler's state changes and
     * the callbacks below drive it.
     */
    private Progress mProgress;
    private long mEventId;
    /**
     * Kept from the response so the download button can build its list later. It stays null until
     * an event with uploads arrives.
     */
    private List<ExtraEventAttachmentDTO> mFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_event_detail);

        // parseArgument must run before initData, which sends mEventId. initView must create
        // mProgress before any handler callback uses it.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // Defaults to 0 if the extra is missing, and the request is still sent with 0.
        mEventId = getIntent().getLongExtra("eventId", 0);
    }

    private void initView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = findViewById(R.id.content_container);
        mTitleTv = (TextView) findViewById(R.id.event_detail_title_tv);
        mAddressTv = (TextView) findViewById(R.id.event_detail_address_tv);
        mTimeTv = (TextView) findViewById(R.id.event_detail_time_tv);
        mProviderTv = (TextView) findViewById(R.id.event_detail_provider_name_tv);
        mProviderTipTv = (TextView) findViewById(R.id.event_detail_provider_name_tip_tv);
        mParticipantTv = (TextView) findViewById(R.id.event_detail_participant_tv);
        mParticipantTipTv = (TextView) findViewById(R.id.event_detail_participant_tip_tv);
        mContentTv = (TextView) findViewById(R.id.event_detail_content_tv);
        mFoundTimeTv = (TextView) findViewById(R.id.event_detail_found_time_tv);
        mFoundersTv = (TextView) findViewById(R.id.event_detail_founders_tv);
        mAccessoryTipTv = (TextView) findViewById(R.id.event_detail_accessory_tv);
        mAccessoryListLayout = (LinearLayout) findViewById(R.id.event_detail_accessory_list_layout);
        mAccessoryDownloadTv = (TextView) findViewById(R.id.event_detail_download_tv);
        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();
    }

    private void initListener() {
        mAccessoryDownloadTv.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                gotoPCFilesDownload();
            }
        });
    }

    private void initData() {
        mHandler.getExtraAllianceEvent(mEventId);
    }

    /**
     * Nothing is done for the empty state.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        mProgress.error();
    }

    /**
     * A retry from the network-blocked state sends the same request again.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    private ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch(state) {
                case RUNNING:
                    mProgress.loading();
                    break;
                case QUIT:
                    mProgress.networkblocked();
                    break;
                case DONE:
                    mProgress.loadingSuccess();
                    break;
            }
        }

        @Override
        public void call(Request request) {
            ServiceAllianceEventDetailActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ServiceAllianceEventDetailActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.error();
            return false;
        }


        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };


    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Only request id 1004 is handled, and its response is cast to the event type; any other
        // id is ignored.
        switch(request.getId()) {
            case 1004:
                GetExtraAllianceEventResponse rsp = ((GetExtraAllianceEventRestResponse) response).getResponse();
                if (rsp != null) {
                    ExtraAllianceEventDTO event = rsp.getEvent();
                    // Address, provider and content views are made visible only when their text is
                    // not null; otherwise they keep the visibility set in the layout.
                    if (event != null) {
                        mTitleTv.setText(event.getTopic());

                        if (!Utils.isNullString(event.getAddress())) {
                            mAddressTv.setText(event.getAddress());
                            mAddressTv.setVisibility(View.VISIBLE);
                        }

                        // The event timestamp is read as epoch milliseconds for Date.
                        mTimeTv.setText(DateUtils.changeDate2String3(new Date(event.getTimeStamp())));

                        if (!Utils.isNullString(event.getProviderName())) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(event.getProviderName());
                            // A fixed marker is appended to the provider name only when the
                            // email-notify flag maps to TRUE.
                            if (TrueOrFalseFlag.fromCode(event.getEnableNotifyByEmail()) == TrueOrFalseFlag.TRUE) {
                                builder.append("（已推送邮件）");
                            }

                            mProviderTv.setText(builder.toString());
                            mProviderTv.setVisibility(View.VISIBLE);

                            mProviderTipTv.setVisibility(View.VISIBLE);
                        }

                        // The participant text is set without a check, unlike the optional fields
                        // above.
                        mParticipantTv.setText(event.getMembers());

                        if (!Utils.isNullString(event.getContent())) {
                            mContentTv.setText(event.getContent());
                            mContentTv.setVisibility(View.VISIBLE);
                        }

                        mFiles = event.getUploads();
                        // The attachment tip, list and download button appear only when there is
                        // at least one file.
                        if (mFiles != null && mFiles.size() > 0) {
                            mAccessoryTipTv.setVisibility(View.VISIBLE);
                            mAccessoryListLayout.setVisibility(View.VISIBLE);
                            mAccessoryDownloadTv.setVisibility(View.VISIBLE);

                            for (int i = 0; i < mFiles.size(); i++) {
                                // Every row but the last gets a divider. For example, with 3 files
                                // rows 0 and 1 show one and row 2 does not.
                                boolean isLast = (i == mFiles.size() - 1);
                                addAccessoryItemView(mFiles.get(i), mAccessoryListLayout, !isLast);
                            }
                        }

                        String createUserToken = event.getCreateUserToken();
                        String createUserName = event.getCreateUserName();

                        // With a creator name "A" and token "B" this gives "A（B）". An empty or
                        // null token leaves just the name.
                        String founders = !Utils.isNullString(createUserToken) ? createUserName + "（" + createUserToken + "）" : createUserName;
                        mFoundersTv.setText(founders);

                        // The create time is optional; when it is null the view keeps its layout
                        // text.
                        if (event.getCreateTimeStamp() != null) {
                            mFoundTimeTv.setText(DateUtils.changeDate2String3(new Date(event.getCreateTimeStamp())));
                        }
                    }
                }
                break;

        }
    }

    /**
     * Adds nothing when the item or the parent is null. isDivider controls the row's bottom
     * divider.
     */
    private void addAccessoryItemView(final ExtraEventAttachmentDTO item, ViewGroup parent, boolean isDivider) {
        if (item != null && parent != null) {
            // The row is inflated without a parent, so its full-width layout params are set by
            // hand before it is added.
            View view = getLayoutInflater().inflate(R.layout.layout_event_detail_accessory_list_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView ivAccessory = (ImageView) view.findViewById(R.id.accessory_list_item_iv);
            TextView tvAccessory = (TextView) view.findViewById(R.id.accessory_list_item_tv);
            View bottomDivider = view.findViewById(R.id.accessory_list_divider);

            // The icon resource comes from the file name and is captured as imageId so the click
            // handler passes the same icon.
            int resId = FileUtils.getFileImageResourceId(item.getFileName());

            ivAccessory.setImageResource(resId);
            tvAccessory.setText(item.getFileName());

            bottomDivider.setVisibility(isDivider ? View.VISIBLE : View.GONE);

            final int imageId = resId;

            // A click copies the attachment's type, name, URI, URL and size into an AttachmentDTO
            // for the viewer. The size is narrowed to int.
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    AttachmentDTO dto = new AttachmentDTO();
                    dto.setContentType(item.getFileType());
                    dto.setName(item.getFileName());

                    dto.setContentUri(item.getFileUri());
                    dto.setContentUrl(item.getFileUrl());
                    dto.setFileSize(item.getFileSize().intValue());

                    AttachmentInfoActivity.actionActivity(ServiceAllianceEventDetailActivity.this, dto, imageId);
                }
            });

            parent.addView(view);
        }
    }

    private void gotoPCFilesDownload() {
        // Does nothing without files, even though the button is only shown when files exist.
        if (mFiles != null && mFiles.size() > 0) {
            BusinessUploadInfo pcDownloadInfo = new BusinessUploadInfo();
            pcDownloadInfo.setTitle("文件下载");
            // The info is flagged read-only with 1, and every attachment is mapped to an
            // UploadFileInfo before the whole object goes to the download screen as JSON.
            pcDownloadInfo.setReadOnly((byte) 1);
            ArrayList<UploadFileInfo> infoList = new ArrayList<>();
            for (ExtraEventAttachmentDTO file : mFiles) {
                UploadFileInfo dto = new UploadFileInfo();
                dto.setFileName(file.getFileName());
                dto.setSize(file.getFileSize());
                dto.setUri(file.getFileUri());
                dto.setUrl(file.getFileUrl());
                infoList.add(dto);
            }
            pcDownloadInfo.setInfos(infoList);
            PcDownloadStepActivity.actionActivity(this, GsonHelper.toJson(pcDownloadInfo));
        }
    }
}
