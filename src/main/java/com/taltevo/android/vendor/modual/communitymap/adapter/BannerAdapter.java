/*
 * Supplies the pages of a ViewPager banner, one page per attachment in the list given to the
 * constructor. instantiateItem inflates a page, points its network image at the attachment's
 * content URL and adds it to the container. It returns the page view itself as the key object, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class BannerAdapter extends PagerAdapter {

    /**
     * The constructor replaces this default with the caller's list, held by reference, so changes
     * the caller makes to that list show up in getCount.
     */
    private List<AttachmentDescriptor> bannerList = new ArrayList<>();

    public BannerAdapter(List<AttachmentDescriptor> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages.
        return CollectionUtils.isEmpty(bannerList) ? 0 : bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
        NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.banner_page);
        imageView.setImageMaxHeight(0);
        imageView.setImageMaxWidth(0);
        String contentUrl = getBanner(position).getContentUrl();
        // The image request is made only for a non-empty URL; otherwise the page keeps what its
        // layout shows.
        if (!Utils.isNullString(contentUrl)) {
            RequestManager.applyPortrait(imageView, R.drawable.default_bg, contentUrl);
        }
        // The URL is stored as the page's tag even when it is empty, so code holding the page view
        // can read it back.
        view.setTag(contentUrl);
        container.addView(view);
        return view;
    }

    private AttachmentDescriptor getBanner(int position) {
        AttachmentDescriptor attachmentDescriptor = null;
        // Returns null for an empty list or a position past the end; otherwise returns the
        // attachment at that index.
        if (CollectionUtils.isEmpty(bannerList) || position >= bannerList.size()) {
            return attachmentDescriptor;
        }
        attachmentDescriptor = bannerList.get(position);
        return attachmentDescriptor;
    }
}
