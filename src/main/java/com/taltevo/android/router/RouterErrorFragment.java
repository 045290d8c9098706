/*
 * Shows a router failure screen whose image and message depend on two fragment arguments.
 * newInstance stores a situation and a description; onViewCreated reads them back, finds the views
 * and picks a display mode. A situation containing "404", or no situation at all, gets the 404
 * image. Any other situation gets the generic error image, and an empty description falls back to
 * a built-in message for that mode.
 */
package com.taltevo.android.router;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.taltevo.android.R;

public class RouterErrorFragment extends Fragment {

    private static final String KEY_DESC = "desc";
    private static final String KEY_SITUATION = "situation";

    private String desc;
    private String situation;

    private ImageView mImg;
    private TextView mTvDesc;

    /**
     * Both values may be null; a null situation later selects the 404 display.
     */
    public static Fragment newInstance(String situation, String desc){
        RouterErrorFragment fragment = new RouterErrorFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SITUATION, situation);
        args.putString(KEY_DESC, desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_error, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null){
            desc = getArguments().getString(KEY_DESC);
            situation = getArguments().getString(KEY_SITUATION);
        }

        mImg = (ImageView) view.findViewById(R.id.img);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);

        // Worked cases: situation "404" or "err404" gives x404, "500" gives error, and a missing
        // bundle or situation key also gives x404.
        if(getArguments() != null && getArguments().getString(KEY_SITUATION) != null){
            if(situation != null && situation.contains("404")){
                x404();
            }else{
                error();
            }
        }else{
            x404();
        }
    }

    /**
     * Must run after the views are looked up in onViewCreated, since it writes to mImg and
     * mTvDesc; error has the same precondition.
     */
    private void x404() {
        mImg.setImageResource(R.drawable.ic_router_404);
        mTvDesc.setText(TextUtils.isEmpty(desc) ? "应用版本过低，请升级至最新版本" : desc);
    }

    private void error() {
        mImg.setImageResource(R.drawable.ic_router_error);
        mTvDesc.setText(TextUtils.isEmpty(desc) ? "链接错误，找不到内容" : desc);
    }

}
