/*
 * Routed screen "container/index" that hosts one child fragment chosen by containerType: 1 embeds
 * AssociationIndexFragment, and any other value, including a missing one, embeds
 * LucencyNavigatorLaunchpadFragment. On view creation it reads the arguments, sets the title from
 * displayName, and replaces layout_content with the child, passing it the layout name with its
 * toolbar turned off.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;

@Router(
        value = {"container/index"},
        intParams = {"containerType"},
        stringParams = {"layoutName"})
public class ContainerFragment extends BaseFragment {

    private final int CONTAINER_TYPE_LAUNCHPAD = 0;
    private final int CONTAINER_TYPE_ASSOCIATION_TAB = 1;

    private int mContainerType;
    private String mLayoutName;
    private String mDisplayName;

    // This route also declares displayName, which becomes the screen title.
    @Router(
            value = {"container/index"},
            intParams = {"containerType"},
            stringParams = {"layoutName", "displayName"})
    public static void actionActivity(Context context, Bundle extras) {
        // Forwards the extras unchanged, so they become this fragment's arguments.
        FragmentLaunch.launch(context, ContainerFragment.class.getName(), extras);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_container, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        initViews();
    }

    private void parseArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            // A missing containerType falls back to the launchpad type.
            mContainerType = extras.getInt("containerType", CONTAINER_TYPE_LAUNCHPAD);
            mLayoutName = extras.getString("layoutName");
            mDisplayName = extras.getString("displayName");
        }
    }

    private void initViews() {
        setTitle(mDisplayName);
        Bundle params = new Bundle();
        // The same layout name is supplied under both keys.
        params.putString("key_layout_name", mLayoutName);
        params.putString("layoutName", mLayoutName);
        if(mContainerType == CONTAINER_TYPE_ASSOCIATION_TAB) {
            // key_index is passed only to the association tab.
            params.putBoolean("key_index", false);
            params.putBoolean("toolbarEnable", false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.layout_content, Fragment.instantiate(getActivity(), AssociationIndexFragment.class.getName(), params), AssociationIndexFragment.class.getName());
            // commitAllowingStateLoss commits even after state has been saved, and in that case
            // the change may not survive activity restoration.
            transaction.commitAllowingStateLoss();
        }else {
            params.putBoolean("toolbarEnable", false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.layout_content, Fragment.instantiate(getActivity(), LucencyNavigatorLaunchpadFragment.class.getName(), params), LucencyNavigatorLaunchpadFragment.class.getName());
            transaction.commitAllowingStateLoss();
        }
    }
}
