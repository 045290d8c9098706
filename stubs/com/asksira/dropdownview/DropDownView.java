package com.asksira.dropdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DropDownView library's widget, which no registry serves: shows the chosen
 * item (or the placeholder) and, on a tap, the list to choose from; a choice is reported to the
 * selection listener.
 */
public class DropDownView extends TextView {
    private List<String> mItems = new ArrayList<>();
    private String mPlaceholderText;
    private int mSelectingPosition = -1;
    private OnDropDownSelectionListener mListener;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    public List<String> getDropDownListItem() {
        return mItems;
    }

    public void setDropDownListItem(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        showSelection();
    }

    public String getPlaceholderText() {
        return mPlaceholderText;
    }

    public void setPlaceholderText(String text) {
        mPlaceholderText = text;
        showSelection();
    }

    public int getSelectingPosition() {
        return mSelectingPosition;
    }

    public void setSelectingPosition(int position) {
        mSelectingPosition = position;
        showSelection();
    }

    public void setOnSelectionListener(OnDropDownSelectionListener listener) {
        mListener = listener;
    }

    private void showSelection() {
        boolean chosen = mSelectingPosition >= 0 && mSelectingPosition < mItems.size();
        setText(chosen ? mItems.get(mSelectingPosition) : mPlaceholderText);
    }

    private void showList() {
        PopupMenu menu = new PopupMenu(getContext(), this);
        for (int i = 0; i < mItems.size(); i++) {
            menu.getMenu().add(0, i, i, mItems.get(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            setSelectingPosition(item.getItemId());
            if (mListener != null) {
                mListener.onItemSelected(this, item.getItemId());
            }
            return true;
        });
        menu.show();
    }
}
