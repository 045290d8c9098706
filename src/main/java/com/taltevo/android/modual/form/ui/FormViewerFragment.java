/*
 * Shows one submitted form value read-only. onViewCreated reads the value id and layout mode from
 * the launch arguments, builds the views and a UiProgress over the content, creates the
 * FormLayoutController and then requests the value. The shared mRestCallback moves UiProgress
 * through its states and, on success, has FormLayoutController inflate the returned fields into
 * the form container. After an error or a blocked network, the UiProgress retry hooks send the
 * same request again.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.rest.GetGeneralFormValueByIdRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;

public class FormViewerFragment extends BaseFragment implements UiProgress.Callback {

    public FrameLayout mLayoutRoot;
    public ScrollView mLayoutContent;
    public LinearLayout mLayoutFormContainer;
    public UiProgress mUiProgress;

    public FormLayoutController mFormLayoutController;

    /**
     * Read from the "formValueId" argument. It stays null only when the fragment has no arguments,
     * and a value of 0 means there is nothing to load.
     */
    public Long mFormValueId;
    /**
     * Passed to FormLayoutController as isVerticalViewer, and false when the argument is absent.
     */
    public boolean mVerticalMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArguments();
        initViews();
        initListeners();

        // Created before the request is sent, because mRestCallback uses it to inflate the fields
        // when the response arrives.
        mFormLayoutController = new FormLayoutController(getActivity());

        // Must run after initViews, since every path of the request reports through mUiProgress.
        getGeneralFormValue();
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Bundle.getLong gives 0 when the key is missing, which getGeneralFormValue treats as
        // nothing to load.
        mFormValueId = arguments.getLong("formValueId");
        mVerticalMode = arguments.getBoolean("verticalMode");
    }

    private void initViews() {
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle("表单详情");
        } else {
            setTitle(mActionBarTitle);
        }

        mLayoutRoot = findViewById(R.id.layout_root);
        mLayoutContent = findViewById(R.id.layout_content);
        mLayoutFormContainer = findViewById(R.id.layout_form_container);

        mUiProgress = new UiProgress(getContext(), this);
        // Attached to the root and the content view, then kept in the loading state until the
        // request or the id check reports back.
        mUiProgress.attach(mLayoutRoot, mLayoutContent);
        mUiProgress.loading();
    }

    private void initListeners() {

    }

    /**
     * Used by every request from getGeneralFormValue, including retries.
     */
    public RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase base, RestResponseBase baseResponse) {
            mUiProgress.loadingSuccess();
            // The cast holds because this callback is only set on a
            // GetGeneralFormValueByIdRequest.
            GetGeneralFormValueByIdRestResponse response = (GetGeneralFormValueByIdRestResponse) baseResponse;
            GeneralFormValueDTO formValueDTO = response.getResponse();

            if (formValueDTO != null) {

                // Read-only setup: editing is off and the orientation comes from the launch
                // argument.
                FormLayoutController.Config config = new FormLayoutController.Config();
                config.isEditMode = false;
                config.isVerticalViewer = mVerticalMode;
                View formView = mFormLayoutController.inflateLayout(formValueDTO.getFormFields(), config);
                // When the DTO is null the container stays empty, although the progress view
                // already shows success.
                mLayoutFormContainer.addView(formView);
            }


            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase base, int errorCode, String errorDescription) {
            mUiProgress.error();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState restState) {
            // QUIT maps to the network-blocked view, RUNNING to loading and IDEL to success. Any
            // other state leaves the view as it is.
            switch (restState) {
                case QUIT:
                    mUiProgress.networkblocked();
                    break;
                case RUNNING:
                    mUiProgress.loading();
                    break;
                case IDEL:
                    mUiProgress.loadingSuccess();
                    break;
            }
        }
    };

    private void getGeneralFormValue() {
        // Shows nothing when no form value was passed in
        if (mFormValueId == null || mFormValueId == 0L) {
            mUiProgress.loadingSuccess();
            return;
        }

        GetGeneralFormValueByIdCommand command = new GetGeneralFormValueByIdCommand();
        command.setFormValueId(mFormValueId);
        RestRequestBase request = new GetGeneralFormValueByIdRequest(getContext(), command);

        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retry hooks from UiProgress: after an error or a blocked network the same request is sent
     * again, while the empty state offers no retry.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        getGeneralFormValue();
    }

    @Override
    public void todoAfterError() {
        getGeneralFormValue();
    }

    /**
     * Overload that passes an empty title.
     */
    public static void actionActivity(Context context, Long formValueId, boolean verticalMode) {
        actionActivity(context, "", formValueId, verticalMode);
    }

    public static void actionActivity(Context context, String title, Long formValueId, boolean verticalMode) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", title);
        // A null id is stored as 0. For example, actionActivity(ctx, null, true) opens a viewer
        // that sends no request and shows an empty form area.
        bundle.putLong("formValueId", formValueId != null ? formValueId : 0);
        bundle.putBoolean("verticalMode", verticalMode);
        FragmentLaunch.launch(context, FormViewerFragment.class.getName(), bundle);
    }
}
