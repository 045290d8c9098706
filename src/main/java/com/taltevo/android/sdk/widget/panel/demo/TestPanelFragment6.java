/*
 * Defines the sixth demo half-screen panel, built the same way as the fifth: newBuilder supplies
 * height bounds, arguments and the class name, and the host then takes its title view, layout and
 * views. Its two buttons each open a separate dialog rather than calling actionNextPanel. One is a
 * fixed, outside-touchable half dialog holding TestPanelFragment1. The other is a draggable full
 * dialog holding TestFullPanelFragment0. Keyboard callbacks write the open or closed state, with
 * the height, into a text view.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.tools.StaticUtils;

public class TestPanelFragment6 extends BasePanelHalfFragment {

    public TextView tvKeyboard;

    /**
     * Same height bounds as TestPanelFragment5: 600 and 300 are each passed through
     * StaticUtils.dpToPixel before being set as the max and min heights.
     */
    public static Builder newBuilder(Bundle args) {
        Builder builder = new Builder()
                .setMaxHeight(StaticUtils.dpToPixel(600))
                .setMinHeight(StaticUtils.dpToPixel(300))
                .setPanelArguments(args)
                .setPanelClassName(TestPanelFragment6.class.getName());
        return builder;
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        PanelTitleView titleView = new PanelTitleView.Builder(getActivity())
                .setTitle("六级半屏面板")
                .createTitleView();
        return titleView;
    }

    @Override
    public int getContentLayoutResId() {
        // The layout named fragment_test_panel5 must contain btn_next, btn_next_1 and tv_keyboard,
        // since initViews looks up all three.
        return R.layout.fragment_test_panel5;
    }

    @Override
    public void initViews() {
        Button btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Each click builds and shows a new half dialog with dragging off and outside
                // touches enabled. The status listener's callbacks are empty, so nothing reacts
                // when the dialog shows or dismisses.
                PanelHalfDialog.Builder builder = new PanelHalfDialog.Builder(getActivity())
                        .setDraggable(false)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                        .setOnDialogStatusListener(new OnDialogStatusListener() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {
                            }
                        });
                builder.show();
            }
        });
        Button btnNext1 = findViewById(R.id.btn_next_1);
        btnNext1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // In the full-screen variant dragging is on and no outside-touch setting is made,
                // so that behaviour is whatever PanelFullDialog.Builder uses by default.
                PanelFullDialog.Builder builder = new PanelFullDialog.Builder(getActivity())
                        .setDraggable(true)
                        .setPanelFragmentBuilder(TestFullPanelFragment0.newBuilder(null))
                        .setOnDialogStatusListener(new OnDialogStatusListener() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {
                            }
                        });
                builder.show();
            }
        });

        tvKeyboard = findViewById(R.id.tv_keyboard);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void onKeyboardHeightChanged(boolean open, int keyboardHeight) {
        // Same keyboard handling as TestPanelFragment5: the base handler runs first, then the
        // label shows the height only when open is true.
        super.onKeyboardHeightChanged(open, keyboardHeight);
        if(open) {
            tvKeyboard.setText("键盘打开啦！！！ 高度为" + keyboardHeight);
        } else {
            tvKeyboard.setText("键盘关闭啦！！！");
        }
    }
}
