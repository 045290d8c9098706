/*
 * Demo screen with five buttons, each opening a panel dialog through a fluent Builder; the
 * builders differ only in their flags and in which panel fragment builder fills them. Three
 * buttons show PanelHalfDialog with TestPanelFragment1 while varying dragging and outside touches.
 * Two show PanelFullDialog with a full-screen test panel. Every dialog reports show and dismiss
 * back to this fragment, whose handlers do nothing.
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
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class PanelBaseDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基础面板demo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_panel_demo, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        // All five buttons share this fragment as click listener; onClick tells them apart by view
        // id.
        view.findViewById(R.id.tv_panel).setOnClickListener(this);
        view.findViewById(R.id.tv_panel_draggable).setOnClickListener(this);
        view.findViewById(R.id.tv_panel_outside).setOnClickListener(this);
        view.findViewById(R.id.tv_full_panel).setOnClickListener(this);
        view.findViewById(R.id.tv_full_panel_draggable).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Half panel with dragging off and outside touch on. A new dialog Builder and a new panel
        // builder are created on each tap, so no builder state carries over between taps.
        if (id == R.id.tv_panel) {
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(PanelBaseDemoFragment.this)
                    .show();
        } else if (id == R.id.tv_panel_draggable) {

            // Same as the first case but with dragging enabled.
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(PanelBaseDemoFragment.this)
                    .show();
        } else if (id == R.id.tv_panel_outside) {
            // Draggable half panel with outside touch turned off, the only case that passes false
            // there.
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(false)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(PanelBaseDemoFragment.this)
                    .show();
        } else if (id == R.id.tv_full_panel) {
            // Full panel with dragging off and setHideStatusBar(false), hosting
            // TestFullPanelFragment1.
            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setHideStatusBar(false)
                    .setPanelFragmentBuilder(TestFullPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(PanelBaseDemoFragment.this)
                    .show();
        } else if (id == R.id.tv_full_panel_draggable) {
            // Draggable full panel hosting TestFullPanelFragment0; setHideStatusBar is not called
            // here, so the Builder's default applies.
            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setPanelFragmentBuilder(TestFullPanelFragment0.newBuilder(null))
                    .setOnDialogStatusListener(PanelBaseDemoFragment.this)
                    .show();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }
}
