/*
 * Builds a horizontally scrolling RecyclerView for square items and feeds it cursor rows through
 * HorizontalScrollSquareAdapter. getView inflates the list, creates the adapter with no cursor,
 * and adds medium side padding and transparent dividers. changeCursor and setModuleId reach the
 * adapter created in getView, so getView must be called before either.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSquareAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

/*
 横向滑动的正方形
*/
public class HorizontalScrollSquareView extends OPPushBaseView {

    /**
     * Created in getView; it is null until getView runs.
     */
    private HorizontalScrollSquareAdapter mAdapter;

    public HorizontalScrollSquareView(Activity context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // Sets medium padding on the left and right only; top and bottom padding are set to zero.
        recyclerView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0);
        // No cursor yet; rows arrive through changeCursor.
        mAdapter = new HorizontalScrollSquareAdapter(mContext, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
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
