/*
 * Base for the choose adapters that adds getIndexName, so callers can get a section label for any
 * position.
 */
package com.taltevo.android.modual.address.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;

public abstract class BaseAuthChooseAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

  public abstract String getIndexName(int position);
}
