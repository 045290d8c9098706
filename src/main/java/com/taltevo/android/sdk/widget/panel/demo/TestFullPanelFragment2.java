/*
 * Full-screen demo panel that is built through its own Builder, which names this class. It reuses
 * the first full panel's layout and turns its next button into a close button that calls
 * closePanel.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.widget.Button;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Last full-screen demo panel: a back navigator and a button that closes the panel.
 */
public class TestFullPanelFragment2 extends BasePanelFullFragment {

    /**
     * The builder carries this class's name with the arguments, so the panel host opens this
     * fragment.
     */
    public static BasePanelFullFragment.Builder newBuilder(Bundle arguments) {
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(TestFullPanelFragment2.class.getName());
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle("第二页")
                .setNavigatorType(PanelTitleView.NAVIGATOR_ICON)
                .createTitleView();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_full_panel1;
    }

    @Override
    public void initViews() {
        // The layout's btn_next is relabelled and repurposed here, so no separate close button is
        // needed in the layout.
        Button btnClose = (Button) findViewById(R.id.btn_next);
        btnClose.setText("关闭");
        btnClose.setOnClickListener(v -> closePanel());
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}
