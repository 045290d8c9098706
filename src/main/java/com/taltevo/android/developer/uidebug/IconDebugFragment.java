/*
 * Shows the home-tab icons that the server's user system info lists, and mails the developer log
 * file on request. onViewCreated wires the send-log button and starts a system-info request. The
 * success callback stores the response in LocalPreferences, then initViews reads it back and
 * builds the icon rows and the text summary. Views are looked up and filled only in initViews, so
 * nothing but the log button is set up until a request succeeds.
 */
package com.taltevo.android.developer.uidebug;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.MainIndexIconPreloadUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoResponse;
import com.taltevo.rest.user.SystemInfoRestResponse;

import java.io.File;
import java.util.List;

/**
 * The layout fields are assigned only in initViews, so they stay null until the first successful
 * system-info response.
 */
public class IconDebugFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Rows for each entry of the main index list: one holds default icons, the other selected
     * icons, in list order.
     */
    public LinearLayout mLayoutDefaultIcon;
    public LinearLayout mLayoutHighLightIcon;

    /**
     * Rows for the custom index list, loaded with the same preload helper as the main rows.
     */
    public LinearLayout mLayoutCustomDefaultIcon;
    public LinearLayout mLayoutCustomHighLightIcon;

    /**
     * Rows for the custom index list only, loaded a second time through NetworkImageView and
     * RequestManager so the two loading paths can be compared.
     */
    public LinearLayout mLayoutNetworkDefaultIcon;
    public LinearLayout mLayoutNetworkHighLightIcon;
    public TextView mTvUserSystemInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon_debug, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the log button is wired here; the other views wait for the system-info response.
        findViewById(R.id.btn_send_log).setOnClickListener(this);
        // Fired on every view creation; the screen's content depends on this request succeeding.
        getUserSystemInfo();
    }

    /**
     * Builds a system-info command from the app's namespace, the stored device ID and the push
     * identifier, and sends it. A successful reply is written to LocalPreferences before initViews
     * runs.
     */
    private void getUserSystemInfo() {
        SystemInfoCommand request = new SystemInfoCommand();
        request.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        request.setDeviceIdentifier(LocalPreferences.getDeviceID(getContext()));
        request.setPusherIdentify(PushPreferences.getPushIdentify());

        GetUserSystemInfoRequest getUserSystemInfoRequest = new GetUserSystemInfoRequest(getContext(), request);
        getUserSystemInfoRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The cast assumes GetUserSystemInfoRequest always completes with a
                // SystemInfoRestResponse.
                SystemInfoRestResponse restResponse = (SystemInfoRestResponse) response;
                SystemInfoResponse systemInfoResponse = restResponse.getResponse();
                // initViews reads the info back from preferences rather than from this object, so
                // the save must come first.
                LocalPreferences.saveUserSystemInfo(getContext(), systemInfoResponse);
                initViews();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // On error nothing is saved and initViews does not run, so the icon rows and
                // summary stay empty.
                return false;
            }
        });
        // The request object builds the call through call(), and the fragment's executeRequest
        // runs it.
        executeRequest(getUserSystemInfoRequest.call());
    }

    /**
     * Looks up the row views, then adds one pair of icons per non-null index entry (four icons per
     * custom entry) and builds a text summary of the URLs. If no info is stored, the summary is an
     * empty string.
     */
    private void initViews() {
        setTitle("首页签Icon调试");
        // Every icon is a square of 48 dp, converted to pixels once and reused for all layout
        // params.
        int size = DensityUtils.dp2px(getContext(), 48);
        mLayoutDefaultIcon = (LinearLayout) findViewById(R.id.layout_default_icon);
        mLayoutHighLightIcon = (LinearLayout) findViewById(R.id.layout_highlight_icon);

        mLayoutCustomDefaultIcon = (LinearLayout) findViewById(R.id.layout_custom_default_icon);
        mLayoutCustomHighLightIcon = (LinearLayout) findViewById(R.id.layout_custom_highlight_icon);

        mLayoutNetworkDefaultIcon = (LinearLayout) findViewById(R.id.layout_network_default_icon);
        mLayoutNetworkHighLightIcon = (LinearLayout) findViewById(R.id.layout_network_highlight_icon);
        mTvUserSystemInfo = (TextView) findViewById(R.id.tv_user_system_info);
        SystemInfoResponse userSystemInfo = LocalPreferences.getUserSystemInfo(getContext());
        String info = "";
        if (userSystemInfo != null) {

            List<IndexDTO> indexDtos = userSystemInfo.getIndexDtos();
            List<IndexDTO> customIndexDtos = userSystemInfo.getCustomIndexDtos();
            // A null list is skipped; an empty list adds no icons and no text.
            if (indexDtos != null) {
                int pos = 0;
                // Null entries add no icons but still advance pos and add a newline. For example,
                // [A, null, B] yields labels icon[0] and icon[2], with a blank line between them.
                for (IndexDTO index: indexDtos) {
                    if (index != null) {
                        ImageView ivDefault = new ImageView(getContext());
                        ivDefault.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                        mLayoutDefaultIcon.addView(ivDefault);
                        MainIndexIconPreloadUtils.loadUrl(getContext(), ivDefault, index.getIconUrl(), null);

                        ImageView ivHighLight = new ImageView(getContext());
                        ivHighLight.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                        mLayoutHighLightIcon.addView(ivHighLight);
                        MainIndexIconPreloadUtils.loadUrl(getContext(), ivHighLight, index.getSelectIconUrl(), null);

                        // Each entry adds two lines, one per URL, tagged with its position in the
                        // source list.
                        info += "\nicon[" + pos + "] default -> " + index.getIconUrl() + " \n" +
                                "icon[" + pos + "] selected -> " + index.getSelectIconUrl();
                    }
                    // pos is advanced outside the null check, so labels keep the list index even
                    // when entries are skipped.
                    pos ++;
                    info += "\n";
                }
            }

            // Same walk as above, but with its own pos counter starting at 0 and a newline
            // followed by a space after each entry.
            if (customIndexDtos != null) {
                int pos = 0;
                for (IndexDTO index: customIndexDtos) {
                    if (index != null) {
                        ImageView ivDefault = new ImageView(getContext());
                        ivDefault.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                        mLayoutCustomDefaultIcon.addView(ivDefault);
                        MainIndexIconPreloadUtils.loadUrl(getContext(), ivDefault, index.getIconUrl(), null);

                        ImageView ivHighLight = new ImageView(getContext());
                        ivHighLight.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                        mLayoutCustomHighLightIcon.addView(ivHighLight);
                        MainIndexIconPreloadUtils.loadUrl(getContext(), ivHighLight, index.getSelectIconUrl(), null);

                        // These views are filled from the custom list's URLs only; the main list
                        // has no network-view rows.
                        NetworkImageView networkImageView = new NetworkImageView(getContext());
                        networkImageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                        mLayoutNetworkDefaultIcon.addView(networkImageView);
                        RequestManager.applyPortrait(networkImageView, index.getIconUrl());

                        NetworkImageView networkIconSelected = new NetworkImageView(getContext());
                        networkIconSelected.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                        mLayoutNetworkHighLightIcon.addView(networkIconSelected);
                        RequestManager.applyPortrait(networkIconSelected, index.getSelectIconUrl());

                        info += "\ncustom icon[" + pos + "] default -> " + index.getIconUrl() + " \n" +
                                "custom icon[" + pos + "] selected -> " + index.getSelectIconUrl();
                    }
                    pos++;
                    info += "\n ";
                }
            }
        }
        // The summary passes through StringUtils.transferred with the link color before display.
        mTvUserSystemInfo.setText(StringUtils.transferred(getActivity(), info, R.color.sdk_color_link));
    }

    /**
     * Handles only the send-log button; clicks on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_log) {

            Intent email = new Intent(Intent.ACTION_SEND);
            // The log is the file baselog.txt in the developer directory that FileManager returns.
            File file = new File(FileManager.getDeveloperFileDir(getContext()), "baselog.txt");
            email.setType("application/octet-stream");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"apps@mail.example",});
            email.putExtra(Intent.EXTRA_SUBJECT, "首页签icon加载日志");
            email.putExtra(Intent.EXTRA_TEXT, "首页签icon加载日志");
            // The file is passed as a content URI from FileProviderUtil, so the receiving mail app
            // can read it.
            email.putExtra(Intent.EXTRA_STREAM,FileProviderUtil.fromFile(getContext(), file));
            // A chooser lets the user pick any app that handles ACTION_SEND with a binary
            // attachment.
            startActivity(Intent.createChooser(email, "请选择邮件发送软件"));
        }
    }
}
