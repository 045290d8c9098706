/*
 * Combines RecyclerView.Adapter with the OnOARemindItemCallbackListener callbacks, so subclasses
 * must implement both.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.OnOARemindItemCallbackListener;

public abstract class OARemindItemTouchAdapter extends RecyclerView.Adapter implements OnOARemindItemCallbackListener {

}
