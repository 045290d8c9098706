/*
 * Menu screen that opens the base panel, action panel and time picker demos by passing each target
 * fragment's class name and the current context to FragmentLaunch.launch.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

public class PanelDemoFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("面板demo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panel_demo, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        // Each row uses this fragment as listener, and onClick maps the view id to one demo; an id
        // registered here without a matching branch in onClick does nothing when tapped.
        view.findViewById(R.id.tv_panel_base).setOnClickListener(this);
        view.findViewById(R.id.tv_panel_action).setOnClickListener(this);

        view.findViewById(R.id.tv_panel_picker_time).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_panel_base) {
            // Targets are named by Class.getName() rather than a literal, so a renamed or moved
            // demo class still yields its current fully qualified name.
            FragmentLaunch.launch(getContext(), PanelBaseDemoFragment.class.getName());
        } else if (id == R.id.tv_panel_action) {
            FragmentLaunch.launch(getContext(), PanelActionDemoFragment.class.getName());
        } else if (id == R.id.tv_panel_picker_time) {
            FragmentLaunch.launch(getContext(), DatePickerDemoFragment.class.getName());
        }

    }
}
