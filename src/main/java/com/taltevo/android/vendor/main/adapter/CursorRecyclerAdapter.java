package com.taltevo.android.vendor.main.adapter;

import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over a Cursor. Each position moves the cursor to that row before
 * onBindViewHolderCursor is called; a position past the last row (a footer) is bound with the
 * cursor left after its end.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor mCursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        mCursor = cursor;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A closed or null cursor binds nothing and counts as empty.
        if (mCursor == null || mCursor.isClosed()) {
            return;
        }
        // The result of moveToPosition is not checked.
        mCursor.moveToPosition(position);
        onBindViewHolderCursor(holder, mCursor);
    }

    @Override
    public int getItemCount() {
        return mCursor != null && !mCursor.isClosed() ? mCursor.getCount() : 0;
    }

    /**
     * Replaces the cursor and closes the old one.
     */
    public void changeCursor(Cursor cursor) {
        // Passing null clears the adapter and closes the old cursor.
        Cursor old = swapCursor(cursor);
        if (old != null && old != cursor) {
            old.close();
        }
    }

    /**
     * Replaces the cursor and returns the old one without closing it.
     */
    public Cursor swapCursor(Cursor newCursor) {
        // Null here also means "nothing replaced", so a caller cannot tell it apart from an empty
        // old cursor.
        if (newCursor == mCursor) {
            return null;
        }
        Cursor old = mCursor;
        mCursor = newCursor;
        // Rebinds every row. No finer change events are sent.
        notifyDataSetChanged();
        return old;
    }
}
