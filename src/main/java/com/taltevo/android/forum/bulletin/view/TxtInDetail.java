/*
 * Detail view for a text-only announcement: it inflates the text layout and shows the
 * announcement's content.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;

/**
 * <p>文字</p>
 */
public class TxtInDetail extends BulletinBaseView {

    private TextView tvContentText;

    public TxtInDetail(Activity activity, ViewGroup root, byte type) {
        super(activity, root, type);
    }

    @Override
    protected View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_detail_bulletin_text, root, false);
        tvContentText = (TextView) view.findViewById(R.id.tv_content_text);
        return view;
    }

    @Override
    protected void bindView() {
        tvContentText.setText(data.getAnnouncementDTO().getContent());
    }

}
