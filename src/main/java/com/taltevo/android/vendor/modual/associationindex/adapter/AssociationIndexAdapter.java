/*
 * Supplies the pages of a view pager, one fragment per LaunchPadApp, each titled by the app's
 * name. Each app's router link picks its fragment. The link's clientHandlerType query value can
 * choose a handler, and otherwise the router resolves the link with its index and toolbar flags
 * turned off. All fragments are built up front into an array keyed by position. update removes
 * them from the FragmentManager, rebuilds the array and tells the pager to reload every page.
 */
package com.taltevo.android.vendor.modual.associationindex.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.util.SparseArray;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.associationindex.handler.BaseAssociationHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.InsideUrlHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OfflinePackageHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OutsideUrlHandler;
import com.taltevo.rest.portal.ClientHandlerType;

import java.util.ArrayList;
import java.util.List;

public class AssociationIndexAdapter extends FragmentPagerAdapter {
    private Context mContext;
    /**
     * Keeps the empty list when the constructor gets null, so the pager then shows no pages
     * instead of failing on a null list.
     */
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();

    /**
     * Maps each position to its fragment. Its size is the page count, and both builders fill keys
     * 0 to size-1 with no gaps, which getItem and update's removal loop depend on.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();

    public AssociationIndexAdapter(Context context, FragmentManager fm, List<LaunchPadApp> launchPadApps) {
        super(fm);
        this.mContext = context;
        if (launchPadApps != null) {
            this.mLaunchPadApps = launchPadApps;
        }

        int i = 0;
        for (LaunchPadApp app : this.mLaunchPadApps) {
            // Only position 0 gets the resolved fragment itself. Later positions get a
            // FragmentDelayer built from that fragment's class name and arguments, so the resolved
            // instance serves only as a template.
            if(i == 0){
                mFragments.put(i, getFragmentByRouter(app));
            }else {
                Fragment fragment = getFragmentByRouter(app);
                Fragment fragmentDelayer = FragmentDelayer.newInstance(fragment.getClass().getName(), fragment.getArguments());
                mFragments.put(i, fragmentDelayer);
            }
            i++;
        }
    }

    public void update(FragmentManager fragmentManager, List<LaunchPadApp> launchPadApps){
        // Removes the old fragments in one transaction. commitAllowingStateLoss lets this commit
        // even after the host's state has been saved.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            ft.remove(mFragments.get(i));
        }
        ft.commitAllowingStateLoss();

        mFragments.clear();

        // A null list keeps the previous apps, so the pages are rebuilt from those same apps.
        if (launchPadApps != null) {
            this.mLaunchPadApps = launchPadApps;
        }

        int i = 0;
        for (LaunchPadApp app : this.mLaunchPadApps) {
            if(i == 0){
                mFragments.put(i, getFragmentByRouter(app));
            }else {
                Fragment fragment = getFragmentByRouter(app);
                Fragment fragmentDelayer = FragmentDelayer.newInstance(fragment.getClass().getName(), fragment.getArguments());
                mFragments.put(i, fragmentDelayer);
            }
            i++;
        }
        // Combined with getItemPosition returning POSITION_NONE, this makes the pager drop every
        // page and ask for the new fragments.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds the tag it uses to find an already added fragment from this
        // id. Tying the id to the instance lets the fresh instances created by update get tags
        // that differ from the removed ones.
        return mFragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mLaunchPadApps.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged re-fetches all items rather than
        // reusing old fragments.
        return POSITION_NONE;
    }

    private Fragment getFragmentByRouter(LaunchPadApp app){
        // A null app, or an app with no router link, resolves this 404 link instead.
        String routerLink = "zl://404";
        if(app != null && !Utils.isNullString(app.getRouter())){
            routerLink = app.getRouter();
        }

        Uri uri = Uri.parse(routerLink);
        String clientHandleType = uri.getQueryParameter("clientHandlerType");
        Byte type = null;
        // A missing or non-numeric clientHandlerType makes Byte.valueOf throw. type then stays
        // null and is passed to fromCode as it is.
        try {
            type = Byte.valueOf(clientHandleType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ClientHandlerType clientHandlerType = ClientHandlerType.fromCode(type);

        BaseAssociationHandler handler = null;
        Fragment fragment = null;
        if(clientHandlerType != null) {
            switch (clientHandlerType){
                case OUTSIDE_URL:
                    handler = new OutsideUrlHandler(mContext, uri, ModuleDispatchingController.getExtraQuery());
                    break;
                case INSIDE_URL:
                    handler = new InsideUrlHandler(mContext, uri, ModuleDispatchingController.getExtraQuery());
                    break;
                case OFFLINE_PACKAGE:
                    handler = new OfflinePackageHandler(mContext, uri, ModuleDispatchingController.getExtraQuery());
                    break;
            }

            // When no handler was chosen, or the handler returns null, control falls through to
            // the plain router path below.
            if(handler != null) {
                fragment = handler.getFragment();
                if(fragment != null){
                    return fragment;
                }
            }
        }

        if(routerLink.contains("?")){
            routerLink = routerLink + "&" + "key_index" + "=" + false + "&" + "toolbarEnable" + "=" + false;
        }else {
            routerLink = routerLink + "?" + "key_index" + "=" + false + "&" + "toolbarEnable" + "=" + false;
        }
        fragment = Router.resolveFragment(Uri.parse(routerLink));
        return fragment;
    }
}
