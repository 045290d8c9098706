/*
 * Builds a horizontally scrolling RecyclerView for small square items and feeds it cursor rows
 * through HorizontalScrollSmallSquareAdapter. getView inflates the list, creates the adapter with
 * no cursor, and sets extra-large side padding and transparent fixed-width gaps between items.
 * changeCursor and setModuleId both use the adapter created in getView, so getView must run first.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSmallSquareAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class HorizontalScrollSmallSquareView extends OPPushBaseView {
    /**
     * Created in getView; it is null until getView runs.
     */
    private HorizontalScrollSmallSquareAdapter mAdapter;

    public HorizontalScrollSmallSquareView(Activity context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // Sets left and right padding only; top and bottom padding are set to zero.
        recyclerView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl), 0);
        // Starts with no cursor, so the list is empty until changeCursor.
        mAdapter = new HorizontalScrollSmallSquareAdapter(mContext, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A transparent drawable makes each divider a blank gap between items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, new ColorDrawable(Color.TRANSPARENT));
        dividerItemDecoration.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
        // No gap is drawn after the last item, so the spacing is only between items.
        dividerItemDecoration.setLastDividerEnable(false);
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
