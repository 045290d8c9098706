/*
 * Builds a vertical RecyclerView of large-image items and feeds it cursor rows through
 * LargeImageListAdapter. getView inflates the list, keeps the layout's own padding, and adds
 * transparent dividers as gaps between rows. changeCursor and setModuleId use the adapter made in
 * getView, so they must come after it.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.LargeImageListAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class LargeImageListView extends OPPushBaseView {

    /**
     * Created in getView; it is null until getView runs.
     */
    private LargeImageListAdapter mAdapter;

    public LargeImageListView(Activity context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // No cursor yet; rows arrive through changeCursor.
        mAdapter = new LargeImageListAdapter(mContext, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A transparent drawable makes each divider a blank gap between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, new ColorDrawable(Color.TRANSPARENT));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }


    @Override
    public void changeCursor(Cursor cursor) {
        // The adapter takes the new cursor; its item count follows that cursor.
        mAdapter.changeCursor(cursor);
    }

    @Override
    public void setModuleId(Long id) {
        // The base class stores the id first, so mModuleId is current when it is forwarded to the
        // adapter.
        super.setModuleId(id);
        mAdapter.setmModuleId(mModuleId);
    }
}
