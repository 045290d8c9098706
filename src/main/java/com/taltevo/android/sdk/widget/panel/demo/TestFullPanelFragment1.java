package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;

import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;

/**
 * The full-screen demo panel of TestFullPanelFragment0, opened as a panel of its own class.
 */
public class TestFullPanelFragment1 extends TestFullPanelFragment0 {

    /**
     * The class name given here is the one the panel creates, so this opens the subclass and not
     * TestFullPanelFragment0.
     */
    public static BasePanelFullFragment.Builder newBuilder(Bundle arguments) {
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(TestFullPanelFragment1.class.getName());
    }
}
