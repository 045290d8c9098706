/*
 * Maps the message tab to the session list fragment, given by class name.
 */
package com.taltevo.android.vendor.main.combo;

import com.taltevo.android.message.session.SessionFragment;

/**
 * 消息Tab：会话列表。
 */
public class MessageCombo extends BaseCombo {

    @Override
    public String getFragmentClassName() {
        return SessionFragment.class.getName();
    }
}
