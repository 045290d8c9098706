/*
 * Menu screen that opens the four SmartRefresh demos. initView makes the fragment itself the click
 * listener for four text views. onClick compares the clicked view's id with each of them and
 * launches the matching demo fragment by class name through FragmentLaunch. initView runs from
 * onViewCreated, after the layout is inflated.
 */
package com.taltevo.android.developer.uidebug.smartrefresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

public class SmartRefreshLayoutDemoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * All four views share this one listener, so onClick must tell them apart by id.
     */
    private void initView(View view) {
        view.findViewById(R.id.tv_light_demo).setOnClickListener(this);
        view.findViewById(R.id.tv_light_chat).setOnClickListener(this);
        view.findViewById(R.id.tv_deep_demo).setOnClickListener(this);
        view.findViewById(R.id.tv_deep_chat).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids are compared in an if chain; a click from any other view matches nothing and does
        // nothing.
        int i = view.getId();
        if (i == R.id.tv_light_demo) {
            FragmentLaunch.launch(getContext(), SmartRefreshLightDemoFragment.class.getName());
        } else if (i == R.id.tv_light_chat) {
            FragmentLaunch.launch(getContext(), SmartRefreshLightChatDemoFragment.class.getName());
        } else if (i == R.id.tv_deep_demo) {
            FragmentLaunch.launch(getContext(), SmartRefreshDeepDemoFragment.class.getName());
        } else if (i == R.id.tv_deep_chat) {
            FragmentLaunch.launch(getContext(), SmartRefreshDeepChatDemoFragment.class.getName());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_refresh_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set before the clicks are wired, once the view exists.
        setTitle("下拉上滑demo");
        initView(view);
    }
}
