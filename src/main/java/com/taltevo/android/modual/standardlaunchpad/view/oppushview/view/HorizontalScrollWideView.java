/*
 * Builds a horizontally scrolling RecyclerView for wide strip items and feeds it cursor rows
 * through HorizontalScrollWideAdapter. getView inflates the list, creates the adapter with no
 * cursor and with the RecyclerView itself, and sets medium side padding and transparent dividers.
 * changeCursor and setModuleId use the adapter created in getView, so getView must run first.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollWideAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

/*
 横向滑动的长条
*/
public class HorizontalScrollWideView extends OPPushBaseView {

    /**
     * Created in getView; it is null until getView runs.
     */
    private HorizontalScrollWideAdapter mAdapter;

    public HorizontalScrollWideView(Activity context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // Sets medium padding on the left and right only; top and bottom padding are set to zero.
        recyclerView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0);
        // Unlike the adapters of the other views, this adapter is also given the RecyclerView, so
        // it is created only after inflation.
        mAdapter = new HorizontalScrollWideAdapter(mContext, null, recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Transparent dividers give blank gaps of the decoration's default size between items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, new ColorDrawable(Color.TRANSPARENT));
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
        // The base class stores the id first, so mModuleId holds it when it is forwarded to the
        // adapter.
        super.setModuleId(id);
        mAdapter.setmModuleId(mModuleId);
    }
}
