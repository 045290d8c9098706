/*
 * Lists UI debug entries and opens a demo activity or fragment for each. After inflation every
 * entry gets this fragment as its click listener, and onClick chooses a target by view id. Most
 * targets open by an explicit Intent, by FragmentLaunch or by a static actionActivity helper. The
 * camera entry first checks the camera permission and, if it is missing, requests it. The answer
 * comes back in onRequestPermissionsResult, which either opens the camera or shows a permission
 * dialog.
 */
package com.taltevo.android.developer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.navigationbar.ActionBarActivity;
import com.taltevo.android.base.navigationbar.NavigationBarActivity;
import com.taltevo.android.base.navigationbar.ToolBarActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.uidebug.IconDebugFragment;
import com.taltevo.android.developer.uidebug.ImagePickerCameraDemoFragment;
import com.taltevo.android.developer.uidebug.ImagePickerDemoFragment;
import com.taltevo.android.developer.uidebug.TabDebugFragment;
import com.taltevo.android.developer.uidebug.ToptipDebugFragment;
import com.taltevo.android.developer.uidebug.UiTestActivity;
import com.taltevo.android.developer.uidebug.smartrefresh.SmartRefreshLayoutDemoFragment;
import com.taltevo.android.developer.uidebug.zlimageview.ZlImageViewDemoFragment;
import com.taltevo.android.sdk.widget.MaterialButtonActivity;
import com.taltevo.android.sdk.widget.MaterialButtonTestActivity;
import com.taltevo.android.sdk.widget.panel.demo.PanelDemoFragment;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.utils.PermissionUtils;

/**
 * ui调试入口。
 */
public class UiDebugFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Must run on the inflated view before onCreateView returns it; ids not wired here never reach
     * onClick.
     */
    private void initView(View view) {
        view.findViewById(R.id.tv_ui_debug_state).setOnClickListener(this);
        view.findViewById(R.id.tv_ui_options_button).setOnClickListener(this);
        view.findViewById(R.id.tv_ui_options_button2).setOnClickListener(this);
        view.findViewById(R.id.tv_ui_tint).setOnClickListener(this);
        view.findViewById(R.id.tv_toptip).setOnClickListener(this);
        view.findViewById(R.id.tv_image_view_picker).setOnClickListener(this);
        view.findViewById(R.id.tv_image_view_picker_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_panel).setOnClickListener(this);
        view.findViewById(R.id.tv_tool_bar).setOnClickListener(this);
        view.findViewById(R.id.tv_navigation_bar).setOnClickListener(this);
        view.findViewById(R.id.tv_actionbar).setOnClickListener(this);
        view.findViewById(R.id.tv_icon_debug).setOnClickListener(this);
        view.findViewById(R.id.tv_tab).setOnClickListener(this);
        view.findViewById(R.id.tv_zlimageview).setOnClickListener(this);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_smart_refresh).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked id with one entry; an id matching none of them does
        // nothing.
        if (R.id.tv_ui_debug_state == v.getId()) {// 状态切换测试
            startActivity(new Intent(getActivity(), UiTestActivity.class));
        } else if (R.id.tv_ui_options_button == v.getId()) {// MaterialButton
            startActivity(new Intent(getActivity(), MaterialButtonActivity.class));
        } else if (R.id.tv_ui_options_button2 == v.getId()) {// MaterialButton
            startActivity(new Intent(getActivity(), MaterialButtonTestActivity.class));
        } else if (R.id.tv_ui_tint == v.getId()) {// tint
            FragmentLaunch.launch(getActivity(), TintFragment.class.getName());
        } else if (R.id.tv_toptip == v.getId()) {// toptip
            FragmentLaunch.launch(getContext(), ToptipDebugFragment.class.getName());
        } else if (R.id.tv_image_view_picker == v.getId()) {// image picker
            FragmentLaunch.launch(getContext(), ImagePickerDemoFragment.class.getName());
        } else if (R.id.tv_image_view_picker_camera == v.getId()) {// image picker camera
            FragmentLaunch.launch(getContext(), ImagePickerCameraDemoFragment.class.getName());
        } else if (R.id.tv_panel == v.getId()) {// panel
            FragmentLaunch.launch(getContext(), PanelDemoFragment.class.getName());
        } else if (R.id.tv_tool_bar == v.getId()) {// NavigationBar
            NavigationBarActivity.actionActivity(getContext());
        } else if (R.id.tv_navigation_bar == v.getId()) {// ActionBar
            ActionBarActivity.actionActivity(getContext());
        } else if (R.id.tv_actionbar == v.getId()) {// ToolBar
            ToolBarActivity.actionActivity(getContext());
        } else if (R.id.tv_icon_debug == v.getId()) {//ICON
            FragmentLaunch.launch(getContext(), IconDebugFragment.class.getName());
        } else if (R.id.tv_tab == v.getId()) {//TAB
            FragmentLaunch.launch(getContext(), TabDebugFragment.class.getName());
        } else if (R.id.tv_zlimageview == v.getId()) {//ZlImageView
            FragmentLaunch.launch(getContext(), ZlImageViewDemoFragment.class.getName());
        } else if (R.id.tv_camera == v.getId()) {
            if (PermissionUtils.hasPermissionForCamera(getContext())) {
                Intent intent = new Intent();
                // The application context only supplies the package name for the component;
                // startActivity is still called on this fragment.
                intent.setClass(ModuleApplication.getContext(), ZlCameraActivity.class);
                startActivity(intent);
            } else {
                // Using the fragment's own requestPermissions sends the result to this fragment's
                // onRequestPermissionsResult, not only to the activity.
                requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            }
        }else if (v.getId() == R.id.tv_smart_refresh) {
            FragmentLaunch.launch(getContext(), SmartRefreshLayoutDemoFragment.class.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("UI调试");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ui_debug, container, false);
        initView(view);
        return view;
    }


    /**
     * Handles only the camera code specially. A grant opens ZlCameraActivity, while a denial or an
     * empty result shows the permission dialog. Any other request code also shows the dialog,
     * passing that code on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before index 0 is read; only the first entry is inspected.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setClass(ModuleApplication.getContext(), ZlCameraActivity.class);
                startActivity(intent);
            } else {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
            }
            // Returning here keeps the camera case from falling through to the dialog call below,
            // which would otherwise show a dialog even after a grant.
            return;
        }
        // Reached only for request codes other than the camera one.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);

    }
}
