/*
 * Defines the fifth demo half-screen panel. newBuilder gives the panel host a builder that carries
 * height bounds, arguments and this class's name. The host then asks the fragment for its title
 * view, content layout and views. Its button opens the sixth panel through the inherited
 * actionNextPanel, and keyboard callbacks write into a text view found in initViews.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.StaticUtils;

public class TestPanelFragment5 extends BasePanelHalfFragment {

    public TextView tvKeyboard;

    /**
     * The class name is stored as a string so the host can create this fragment itself. args is
     * passed on unchanged, and callers in this code pass null.
     */
    public static Builder newBuilder(Bundle args) {
        Builder builder = new Builder()
                .setMaxHeight(StaticUtils.dpToPixel(600))
                .setMinHeight(StaticUtils.dpToPixel(300))
                .setPanelArguments(args)
                .setPanelClassName(TestPanelFragment5.class.getName());
        return builder;
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        PanelTitleView titleView = new PanelTitleView.Builder(getActivity())
                .setTitle("五级半屏面板")
                .createTitleView();
        return titleView;
    }

    @Override
    public int getContentLayoutResId() {
        // The layout named fragment_test_panel4 must contain btn_next and tv_keyboard, or the
        // findViewById calls in initViews find nothing to wire.
        return R.layout.fragment_test_panel4;
    }

    @Override
    public void initViews() {
        Button btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The next panel goes through the base class's actionNextPanel, unlike
                // TestPanelFragment6, which opens separate dialogs from its buttons.
                actionNextPanel(TestPanelFragment6.newBuilder(null));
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
        // The base handler runs first. tvKeyboard must already be set by initViews, and the height
        // is shown only when open is true.
        super.onKeyboardHeightChanged(open, keyboardHeight);
        if(open) {
            tvKeyboard.setText("键盘打开啦！！！ 高度为" + keyboardHeight);
        } else {
            tvKeyboard.setText("键盘关闭啦！！！");
        }
    }
}
