/*
 * Builds a developer screen of buttons that open feature test pages. After the layout is inflated,
 * every button gets this fragment as its click listener, and onClick picks a target by view id.
 * Three of the buttons open router URIs for the access-control pages. The other two launch debug
 * fragments through FragmentLaunch.
 */
package com.taltevo.android.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.ui.FormDebugFragment;
import com.taltevo.android.router.Router;

public class FunctionDebugFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Must run on the freshly inflated view before onCreateView returns it; a button left out here
     * never reaches onClick.
     */
    private void initView(View view) {
        view.findViewById(R.id.btn_accesscontrol_management).setOnClickListener(this);
        view.findViewById(R.id.btn_accesscontrol_old).setOnClickListener(this);
        view.findViewById(R.id.btn_accesscontrol_new).setOnClickListener(this);
        view.findViewById(R.id.btn_oa_demo).setOnClickListener(this);
        view.findViewById(R.id.btn_form2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared one by one; a click from any view not listed falls through and does
        // nothing.
        if (R.id.btn_accesscontrol_management == v.getId()) {
            Router.open(getActivity(), "zl://access-control/test");
        } else if (R.id.btn_accesscontrol_old == v.getId()) {
            // The old entry differs from the new one below in its "/main/old" path and in lacking
            // the isSupportCode and isSupportCard flags; each flag is passed as 1.
            Router.open(getActivity(), "zl://access-control/main/old?isSupportSmart=1&isSupportQR=1&isSupportKeyShowing=1&isHighlight=1&isSupportFace=1&isSupportLongRange=1&displayName=门禁");
        } else if (R.id.btn_accesscontrol_new == v.getId()) {
            Router.open(getActivity(), "zl://access-control/main?isSupportSmart=1&isSupportQR=1&isSupportKeyShowing=1&isHighlight=1&isSupportFace=1&isSupportLongRange=1&isSupportCode=1&isSupportCard=1&displayName=门禁");
        } else if (R.id.btn_oa_demo == v.getId()) {
            FragmentLaunch.launch(getActivity(), OADemoFragment.class.getName());
        } else if (R.id.btn_form2 == v.getId()) {
            FragmentLaunch.launch(getContext(), FormDebugFragment.class.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title is set in onCreate, before the view exists.
        setTitle("功能调试");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_function_debug, container, false);
        initView(view);
        return view;
    }
}
