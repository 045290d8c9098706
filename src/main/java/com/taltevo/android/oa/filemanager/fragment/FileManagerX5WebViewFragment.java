package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.filemanager.widget.X5WebView;
import com.taltevo.android.utils.Utils;

import java.io.File;

public class FileManagerX5WebViewFragment extends BaseFragment {
    private static final String TAG = FileManagerX5WebViewFragment.class.getSimpleName();


    private X5WebView mWebView;
    private String mUrl;

    public FileManagerX5WebViewFragment() {
    }

    public static FileManagerX5WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url",url);
        FileManagerX5WebViewFragment fragment = new FileManagerX5WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_x5_webview, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();

        mWebView = (X5WebView) findViewById(R.id.filemanager_x5wb_webview);
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.setInitialScale(100);
        // A null or empty address loads nothing and leaves the title unchanged.
        if (!Utils.isNullString(mUrl)) {
            if(mUrl.startsWith("http://") || mUrl.startsWith("https://")){
                mWebView.loadUrl(mUrl);
            }else if(mUrl.startsWith("file://")){
                mWebView.loadUrl(mUrl);
            }else{
                mWebView.loadUrl("file://" + mUrl);
            }
            // Checks the raw argument, so a bare path like "/sdcard/doc.pdf" that exists as a file
            // gets the title "doc.pdf".
            File file = new File(mUrl);
            if(file.exists() && file.isFile()){
                setTitle(file.getName());
            }
        }
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        // Expects arguments to be present, as newInstance sets them.
        mUrl = arguments.getString("url");
    }
}
