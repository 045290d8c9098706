/*
 * Menu screen whose three text entries open the ZlImageView test, load and download demo fragments
 * through FragmentLaunch. The fragment is the click listener for all three entries, and onClick
 * picks the target by view id. Only the test demo is gated by an access check.
 */
package com.taltevo.android.developer.uidebug.zlimageview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

public class ZlImageViewDemoFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zl_image_view_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("左邻图片加载控件demo");

        initView(view);
    }

    private void initView(View rootView) {

        // Registers this fragment as the single click handler, so every id set here needs a
        // matching branch in onClick.
        rootView.findViewById(R.id.tv_zlimageview_test).setOnClickListener(this);
        rootView.findViewById(R.id.tv_zlimageview_load).setOnClickListener(this);
        rootView.findViewById(R.id.tv_zlimageview_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_zlimageview_test) {
            // If verify returns false, this branch launches nothing.
            if (AccessController.verify(getContext(), Access.AUTH)) {
                FragmentLaunch.launch(getContext(), ZlImageViewTestDemoFragment.class.getName());
            }
        } else if (id == R.id.tv_zlimageview_load) {
            FragmentLaunch.launch(getContext(), ZlImageViewLoadDemoFragment.class.getName());
        } else if (id == R.id.tv_zlimageview_download) {
            FragmentLaunch.launch(getContext(), ZlImageViewDownloadDemoFragment.class.getName());
        }
    }
}
