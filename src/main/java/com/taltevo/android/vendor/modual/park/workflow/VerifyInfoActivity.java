/*
 * Shows the attachments of a parking card request, passed as JSON in the launch intent, in image
 * slots for business license, ID card, vehicle license and driver license, and opens a full
 * preview of a tapped image. loadData parses the JSON into a ParkingCardRequestDTO, walks its
 * attachments and fills slots by type, storing each image URL as its view's tag. One shared click
 * listener reads that tag to open AlbumPreviewActivity, and the complete button closes the page.
 * After the walk, sections with no attachment are hidden, while the business section is made
 * visible only when it has one.
 */
package com.taltevo.android.vendor.modual.park.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingAttachmentDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingRequestContentType;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 车位认证信息页
 */
public class VerifyInfoActivity extends BaseFragmentActivity {
    /**
     * Key of the extra that holds the request as a JSON string.
     */
    private static final String INTENT_DATA = "data";
    private RoundedNetworkImageView mFirstBizImg;
    private RoundedNetworkImageView mFirstIdImg;
    private RoundedNetworkImageView mSecondIdImg;
    private RoundedNetworkImageView mFirstVlImg;
    private RoundedNetworkImageView mSecondVlImg;
    private RoundedNetworkImageView mFirstDlImg;
    private RoundedNetworkImageView mSecondDlImg;

    /**
     * data must be the JSON of a ParkingCardRequestDTO; the page is started without expecting a
     * result.
     */
    public static void actionActivity(Context context, String data) {
        Intent intent = new Intent(context, VerifyInfoActivity.class);
        intent.putExtra(INTENT_DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_verify_info);

        // initView must run first, because initListener and loadData both use the views it finds.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mFirstBizImg = (RoundedNetworkImageView) findViewById(R.id.img_biz_first);

        mFirstIdImg = (RoundedNetworkImageView) findViewById(R.id.img_id_first);
        mSecondIdImg = (RoundedNetworkImageView) findViewById(R.id.img_id_second);

        mFirstVlImg = (RoundedNetworkImageView) findViewById(R.id.img_vl_first);
        mSecondVlImg = (RoundedNetworkImageView) findViewById(R.id.img_vl_second);

        mFirstDlImg = (RoundedNetworkImageView) findViewById(R.id.img_dl_first);
        mSecondDlImg = (RoundedNetworkImageView) findViewById(R.id.img_dl_second);
    }

    private void initListener() {
        mFirstBizImg.setOnClickListener(mMildClickListener);

        mFirstIdImg.setOnClickListener(mMildClickListener);
        mSecondIdImg.setOnClickListener(mMildClickListener);

        mFirstVlImg.setOnClickListener(mMildClickListener);
        mSecondVlImg.setOnClickListener(mMildClickListener);

        mFirstDlImg.setOnClickListener(mMildClickListener);
        mSecondDlImg.setOnClickListener(mMildClickListener);

        findViewById(R.id.btn_complete).setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras, an empty string, a failed parse or an empty attachment list all leave
        // the layout as it is, with no slot filled and no section shown or hidden.
        if (bundle != null) {
            String data = bundle.getString(INTENT_DATA);
            if (!Utils.isNullString(data)) {
                ParkingCardRequestDTO detailDTO = GsonHelper.fromJson(data, ParkingCardRequestDTO.class);
                if (detailDTO != null) {
                    if (CollectionUtils.isNotEmpty(detailDTO.getAttachments())) {
                        int cntPermit = 0;
                        int cntRegister = 0;
                        int cntId = 0;
                        int cntBiz = 0;
                        for (ParkingAttachmentDTO attachmentDTO : detailDTO.getAttachments()) {
                            // Attachments without an information type are skipped, and types other
                            // than the four below match no case, so neither is counted or shown.
                            if (attachmentDTO.getInformationType() != null) {
                                Byte informationType = attachmentDTO.getInformationType();
                                String contentUrl = attachmentDTO.getContentUrl();
                                ParkingRequestContentType type = ParkingRequestContentType.fromCode(informationType);
                                switch (type) {
                                    case BUSINESS_LICENSE:
                                        // The business license has a single slot: only the first
                                        // one is shown, and later ones are only counted.
                                        if (cntBiz == 0) {
                                            RequestManager.applyPortrait(mFirstBizImg, R.color.sdk_color_003, contentUrl);
                                            mFirstBizImg.setTag(contentUrl);
                                        }
                                        cntBiz++;
                                        break;
                                    case ID_CARD:
                                        // The first ID goes to the first slot and every later one
                                        // overwrites the second, so with three ID attachments the
                                        // third replaces the second; the vehicle and driver
                                        // license cases work the same way.
                                        if (cntId == 0) {
                                            RequestManager.applyPortrait(mFirstIdImg, R.color.sdk_color_003, contentUrl);
                                            mFirstIdImg.setTag(contentUrl);
                                        } else {
                                            RequestManager.applyPortrait(mSecondIdImg, R.color.sdk_color_003, contentUrl);
                                            mSecondIdImg.setTag(contentUrl);
                                        }
                                        cntId++;
                                        break;
                                    case TRAVEL_LICENSE:
                                        if (cntRegister == 0) {
                                            RequestManager.applyPortrait(mFirstVlImg, R.color.sdk_color_003, contentUrl);
                                            mFirstVlImg.setTag(contentUrl);
                                        } else {
                                            RequestManager.applyPortrait(mSecondVlImg, R.color.sdk_color_003, contentUrl);
                                            mSecondVlImg.setTag(contentUrl);
                                        }
                                        cntRegister++;
                                        break;
                                    case DRIVING_LICENSE:
                                        if (cntPermit == 0) {
                                            RequestManager.applyPortrait(mFirstDlImg, R.color.sdk_color_003, contentUrl);
                                            mFirstDlImg.setTag(contentUrl);
                                        } else {
                                            RequestManager.applyPortrait(mSecondDlImg, R.color.sdk_color_003, contentUrl);
                                            mSecondDlImg.setTag(contentUrl);
                                        }
                                        cntPermit++;
                                        break;
                                }
                            }
                        }
                        // Unlike the other sections, this one is switched to visible when it has
                        // content, while the others are switched to gone when they have none.
                        if (cntBiz != 0) {
                            findViewById(R.id.tv_biz_license).setVisibility(View.VISIBLE);
                            findViewById(R.id.biz_container).setVisibility(View.VISIBLE);
                        }
                        if (cntId == 0) {
                            findViewById(R.id.tv_id_license).setVisibility(View.GONE);
                            findViewById(R.id.id_container).setVisibility(View.GONE);
                        }
                        if (cntRegister == 0) {
                            findViewById(R.id.tv_vehicle_license).setVisibility(View.GONE);
                            findViewById(R.id.vehicle_container).setVisibility(View.GONE);
                        }
                        if (cntPermit == 0) {
                            findViewById(R.id.tv_driver_license).setVisibility(View.GONE);
                            findViewById(R.id.driver_container).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * One listener serves every image and the complete button; the tag is the URL set in loadData,
     * so tapping an image slot left empty opens nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            String tag = (String) view.getTag();

            switch (view.getId()) {
                case R.id.btn_complete:
                    // Completing only closes the page; nothing is sent back to the caller.
                    finish();
                    break;
                case R.id.img_biz_first:
                case R.id.img_id_first:
                case R.id.img_id_second:
                case R.id.img_vl_first:
                case R.id.img_vl_second:
                case R.id.img_dl_first:
                case R.id.img_dl_second:
                    if (!Utils.isNullString(tag)) {
                        AlbumPreviewActivity.activeActivity(VerifyInfoActivity.this, tag);
                    }
                    break;
            }
        }
    };
}
