/*
 * Header row for a section of the list. It is built with a fixed title, or hidden when the title
 * is null. setMargins lets the list adapter change the gap above the title, depending on whether a
 * section precedes it. The title is set only in the constructor, so each holder keeps its title
 * for its whole life.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class FileManagerSectionHolder extends RecyclerView.ViewHolder {

    private static final String TAG = FileManagerSectionHolder.class.getSimpleName();

    private final TextView mTvFileManagerSection = (TextView) itemView.findViewById(R.id.tv_filemanager_section);

    public FileManagerSectionHolder(Context context, String str) {
        super(inflateView(context));
        // A null title collapses the row with GONE, so it takes no space.
        if(str == null){
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            mTvFileManagerSection.setText(str);
        }
    }

    private static View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_filemanager_section, null);
    }

    public void setMargins(int left, int top, int right, int bottom){
        // Assumes the title's parent is a RelativeLayout. The margins are written into the view's
        // existing layout params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvFileManagerSection.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
    }
}
