/*
 * Section header that inflates its title layout into itself in every constructor and keeps the
 * title text and top divider found there. Because the lookups happen during construction, the
 * setters, the visibility toggles and the getter all work as soon as the view exists.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class GroupTitleView extends FrameLayout {

    private TextView tvTitle;
    private View topLine;

    public GroupTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GroupTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_title_layout, this, true);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        topLine = view.findViewById(R.id.top_line);
    }

    public void setTitle(CharSequence charSequence){
        tvTitle.setText(charSequence);
    }

    public void showTopLine(boolean isShow){
        // GONE rather than INVISIBLE, so the hidden divider takes no space in the header.
        topLine.setVisibility(isShow? VISIBLE: GONE);
    }

    public TextView getTvTitle(){
        return tvTitle;
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }


}
