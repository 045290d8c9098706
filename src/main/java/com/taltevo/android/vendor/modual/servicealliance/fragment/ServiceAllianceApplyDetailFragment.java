/*
 * Shows the details of one submitted service alliance request: it reads an id and template type
 * from its arguments, fetches the request info and renders each returned field as a row.
 * onCreateView runs parseArgument, initView, initListener and initData in that order, and initData
 * sends the request, so the views exist before any response arrives. onRestComplete sets the
 * header to the formatted creation time and rebuilds the container. For each field it picks a
 * workflow item view by content type: a file view, a label plus picture view, multi-line text or
 * an unsupported placeholder. Each callback hides the progress indicator that was shown when the
 * request started.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetCustomRequestInfoRequest;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.FlowCaseFileView;
import com.taltevo.android.vendor.modual.workflow.view.MultiLineView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.android.vendor.modual.workflow.view.TextContentView;
import com.taltevo.android.vendor.modual.workflow.view.UnsupportItemView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.user.GetCustomRequestInfoRestResponse;
import com.taltevo.rest.user.GetRequestInfoCommand;
import com.taltevo.rest.user.RequestFieldDTO;
import com.taltevo.rest.yellowPage.GetRequestInfoResponse;

import java.util.List;

public class ServiceAllianceApplyDetailFragment extends BaseFragment implements RestCallback {

    private static final String TAG = ServiceAllianceApplyDetailFragment.class.getSimpleName();

    private View mView;
    private TextView mTvTitle;
    private LinearLayout mContainer;

    public static final String ID = "id";
    public static final String TEMPLATE_TYPE = "templateType";

    private Activity mActivity;

    private long mId;
    private String mTemplateType;

    /**
     * A null id is stored as -1, which getCustomRequestInfo later turns into no id on the command.
     */
    public static Fragment newInstance(Long id, String templateType, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong(ID, id == null ? -1 : id.longValue());
        bundle.putString(TEMPLATE_TYPE, templateType);
        return newInstance(bundle);
    }

    public static Fragment newInstance(Bundle bundle){
        Fragment fragment = new ServiceAllianceApplyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_service_alliance_apply_detail, null);
        mActivity = getActivity();
        init();
        return mView;
    }

    private void init() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        // Falls back to -1 when no id was passed, matching the null case in newInstance.
        mId = bundle.getLong(ID, -1);
        mTemplateType = bundle.getString(TEMPLATE_TYPE);
    }

    private void initView() {
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mContainer = (LinearLayout) mView.findViewById(R.id.container);
    }

    private void initListener() {
    }

    private void initData() {
        setTitle(R.string.service_alliance_apply_detail);
        getCustomRequestInfo();
    }

    private void getCustomRequestInfo() {
        showProgress();
        GetRequestInfoCommand cmd = new GetRequestInfoCommand();
        // Any id of zero or below is sent as null, so the command carries only the template type.
        cmd.setId(mId > 0 ? mId : null);
        cmd.setTemplateType(mTemplateType);

        GetCustomRequestInfoRequest request = new GetCustomRequestInfoRequest(mActivity, cmd);
        request.setId(0);
        request.setRestCallback(this);
        // Completion, errors and state changes come back to this fragment through the RestCallback
        // methods below.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        hideProgress();
        GetRequestInfoResponse response = ((GetCustomRequestInfoRestResponse) restResponse).getResponse();
        String title = DateUtils.changeDate2String3(response.getCreateTime());
        mTvTitle.setText(title);
        List<RequestFieldDTO> dtos = response.getDtos();
        if (dtos != null) {
            // Clears earlier rows before rebuilding, so a repeated response does not duplicate
            // fields.
            mContainer.removeAllViews();
            for (RequestFieldDTO dto : dtos) {
                BaseItemView.KeyValue item = new BaseItemView.KeyValue();
                String fieldName = dto.getFieldName();
                item.setKey(fieldName);
                item.setValue(dto.getFieldValue());
                // Each field becomes a key/value item whose type tells the bound view how to
                // render it.
                switch (FieldContentType.fromCode(dto.getFieldContentType())) {
                    case FILE:
                        FlowCaseFileView fileView = new FlowCaseFileView(mActivity);
                        mContainer.addView(fileView.getView());
                        item.setType(BaseItemView.KeyValueType.FILE);
                        fileView.bindData(item);
                        break;
                    case IMAGE:
                        TextContentView nameView = new TextContentView(mActivity);
                        item.setType(BaseItemView.KeyValueType.TEXT);
                        // For images, the first row is a text label whose value is replaced by the
                        // field name plus a colon. The URLs go to the picture view added below it.
                        item.setValue(fieldName + "： ");
                        mContainer.addView(nameView.getView());
                        nameView.bindData(item);
                        PictureView pictureView = new PictureView(mActivity);
                        mContainer.addView(pictureView.getView());
                        String value = dto.getFieldValue();
                        if (value != null) {
                            // The value is treated as a comma-separated URL list. Each piece is
                            // bound as its own IMAGE item into the same PictureView, so a value
                            // with two comma-separated URLs binds two images.
                            String[] urls = value.split(",");
                            if (urls != null) {
                                for (String url : urls) {
                                    BaseItemView.KeyValue item2 = new BaseItemView.KeyValue();
                                    item2.setKey(fieldName);
                                    item2.setValue(url);
                                    item2.setType(BaseItemView.KeyValueType.IMAGE);
                                    pictureView.bindData(item2);
                                }
                            }
                        }
                        break;
                    // Text, video and audio all show their raw value as multi-line text.
                    case TEXT:
                    case VIDEO:
                    case AUDIO:
                    MultiLineView multiLineView = new MultiLineView(mActivity);
                    mContainer.addView(multiLineView.getView());
                    item.setType(BaseItemView.KeyValueType.MULTI_LINE);
                    multiLineView.bindData(item);
                    break;
                default:
                    // Any other content type gets a placeholder row that still carries the field's
                    // key and value.
                    UnsupportItemView view1 = new UnsupportItemView(mActivity);
                    mContainer.addView(view1.getView());
                    item.setType(BaseItemView.KeyValueType.UNSUPPORT);
                    view1.bindData(item);
                    break;
                }
            }

        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // A state change also hides the progress indicator, so the spinner never outlives the
        // request.
        hideProgress();
    }
}
