/*
 * Builds a vertical RecyclerView of title, tag and time items and feeds it cursor rows through
 * TextImageWithTagListAdapter. getView inflates the list, adds a one-unit-high divider drawn from
 * a layer-list drawable, and then removes all padding. changeCursor and setModuleId use the
 * adapter created in getView, so getView must be called first.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.TextImageWithTagListAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class TextImageWithTagListView extends OPPushBaseView {

    /**
     * Created in getView; it is null until getView runs.
     */
    private TextImageWithTagListAdapter mAdapter;

    public TextImageWithTagListView(Activity context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // No cursor yet; rows arrive through changeCursor.
        mAdapter = new TextImageWithTagListAdapter(mContext, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Draws the layer-list drawable between rows instead of a transparent gap.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.layer_list_divider_with_leftright_margin_xl), false);
        // Sets the divider height explicitly rather than leaving it to the decoration's default.
        dividerItemDecoration.setHeight(1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mAdapter);
        // Sets all four paddings to zero, replacing any padding the inflated layout set.
        recyclerView.setPadding(0, 0, 0, 0);
        return recyclerView;
    }


    @Override
    public void changeCursor(Cursor cursor) {
        // Hands the cursor to the adapter; each row becomes an OPPushCard when it is bound.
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
