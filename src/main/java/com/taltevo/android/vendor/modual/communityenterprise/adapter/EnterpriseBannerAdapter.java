/*
 * Pages banner images in a ViewPager. Each page inflates a layout, loads the attachment's content
 * URL into a NetworkImageView when the URL is not empty, and is removed from the container when
 * the pager destroys it.
 */
package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDescriptor;

import java.util.List;

public class EnterpriseBannerAdapter extends PagerAdapter {

    private List<AttachmentDescriptor> bannerList;

    public EnterpriseBannerAdapter(List<AttachmentDescriptor> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return null == bannerList ? 0 : bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, which is what lets destroyItem
        // cast the object back to View.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
        NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.banner_page);
        imageView.setImageMaxHeight(0);
        imageView.setImageMaxWidth(0);
        String contentUrl = getBanner(position).getContentUrl();
        if (!Utils.isNullString(contentUrl)) {
            RequestManager.applyPortrait(imageView, contentUrl);
        }
        // The URL, even when empty, stays on the page as its tag, so code holding the page view
        // can read it.
        view.setTag(contentUrl);
        container.addView(view);
        return view;
    }


    private AttachmentDescriptor getBanner(int position) {
        // Returns null past the end of the list or when there is no list.
        return (null == bannerList || position >= bannerList.size()) ? null : bannerList.get(position);
    }
}
