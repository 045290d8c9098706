/*
 * Shows a short list of community-map shops for one entry, rebuilt from JSON in the fragment
 * arguments. newInstance stores an id, a name and the serialized shop list; onCreate reads them
 * back, and onCreateView builds the list, capping it at five rows with a footer that opens the
 * full list. Tapping a row either opens the in-app shop detail screen or sends the shop's link
 * through the router to a browser page.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.activity.SettledEnterpriseActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.ShopDetailActivity;
import com.taltevo.android.vendor.modual.communitymap.adapter.ShopAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.CommunityMapShopFlag;
import com.taltevo.utils.Action2Router;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ShopFragment extends BaseFragment {

    private String name;
    private Long id;
    private ListView mListView;
    /**
     * Holds the parsed shops from onCreate; onCreateView may replace it with its first five
     * entries.
     */
    private List<CommunityMapShopDTO> mDTOs = new ArrayList<>();
    private ShopAdapter mAdapter;

    /**
     * The shops argument must be JSON for a list of CommunityMapShopDTO, because onCreate parses
     * it with that type.
     */
    public static ShopFragment newInstance(Long id,String name,String shops) {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        bundle.putString("name", name);
        bundle.putString("shops", shops);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The id is stored with putSerializable, so it comes back as a Long and may be null.
        id = (Long) bundle.getSerializable("id");
        name = bundle.getString("name");
        String jsonString = bundle.getString("shops");
        // The raw TypeToken type lets Gson build CommunityMapShopDTO elements rather than untyped
        // maps, so the cast holds.
        mDTOs = (List<CommunityMapShopDTO>) GsonHelper.fromJson(jsonString, new TypeToken<List<CommunityMapShopDTO>>(){}.getType());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_enterprise, container, false);
        mListView = (ListView) root.findViewById(R.id.list);
        if (CollectionUtils.isNotEmpty(mDTOs)) {
            // With exactly five shops the footer still appears, even though nothing is hidden.
            if (mDTOs.size() >= 5) {
                TextView textView = (TextView) inflater.inflate(R.layout.layout_footer_view_more, null, false);
                int height = getResources().getDimensionPixelSize(R.dimen.default_height);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
                textView.setLayoutParams(layoutParams);
                textView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        SettledEnterpriseActivity.actionActivity(getContext(),id,name, CommunityMapSearchContentType.SHOP.getCode());
                    }
                });
                // The footer is added before setAdapter below, as older ListView versions require.
                mListView.addFooterView(textView);
                // For example, 8 shops become a view of the first 5; subList is backed by the
                // parsed list, not a copy.
                mDTOs = mDTOs.subList(0, 5);
            }
        }
        // The adapter shares mDTOs, so it shows the trimmed list.
        mAdapter = new ShopAdapter(mDTOs,name);
        mListView.setAdapter(mAdapter);
        // Turning off focus on the list keeps it from taking focus away from other views.
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition takes the header and footer into account, so the position maps
                // to the right shop.
                CommunityMapShopDTO dto = (CommunityMapShopDTO) parent.getItemAtPosition(position);
                // 未在业务平台开通且有店铺编号时进入应用内的店铺详情页，否则打开店铺链接
                if (dto.getShopFlag() != null && dto.getShopFlag() == CommunityMapShopFlag.NOT_OPEN_IN_BIZ.getCode()
                        && !Utils.isNullString(dto.getShopNo())) {
                    // shopNo must hold a decimal number, or Long.parseLong throws
                    // NumberFormatException.
                    ShopDetailActivity.actionActivity(getContext(),Long.parseLong(dto.getShopNo()));
                } else {
                    // When there is no link either, the tap does nothing.
                    if (!Utils.isNullString(dto.getAppUserShopUrl())) {
                        // The shop link goes in as the url parameter of the in-app browser route.
                        String url = new Action2Router.Route("zl://browser/i").withParam("url",dto.getAppUserShopUrl()).build();
                        Router.open(getContext(),url);
                    }
                }
            }
        });
        return root;
    }
}
