/*
 * Builds a vertical RecyclerView of news feed items and feeds it cursor rows through
 * NewsFeedListAdapter. getView inflates the list and separates rows with a visible divider drawn
 * from a layer-list drawable resource. changeCursor and setModuleId use the adapter created in
 * getView, so getView must be called first.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.NewsFeedListAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class NewsFeedListView extends OPPushBaseView {

    /**
     * Created in getView; it is null until getView runs.
     */
    private NewsFeedListAdapter mAdapter;

    public NewsFeedListView(Activity context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // No cursor yet; rows arrive through changeCursor.
        mAdapter = new NewsFeedListAdapter(mContext, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Unlike the transparent gaps of the other lists, this divider draws the layer-list
        // drawable; the trailing false goes to a constructor overload not seen here.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.layer_list_divider_with_leftright_margin_xl), false);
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
