/*
 * Lets the user pick one entry from a list of Item objects passed in through the arguments, and
 * returns the choice to the caller. A tap puts the Item's id and string into a result Intent, sets
 * RESULT_OK on the host activity and finishes it; callers read KEY_RESULT_ID and
 * KEY_RESULT_STRING. An absent or empty list shows the UiSceneView empty state with the caller's
 * message.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.adapter.SimpleStringChooseAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class SimpleStringChooseFragment extends BaseFragment {

    private static final String KEY_STRINGS = "key_strings";
    private static final String KEY_EMPTY_MESSAGE = "key_empty_message";
    public static final String KEY_RESULT_ID = "key_result_id";
    public static final String KEY_RESULT_STRING = "key_result_string";

    private ListView mProvidersListView;

    private String mEmptyMessageStr;

    private ArrayList<Item> mStrings;

    private UiSceneView mUiSceneView;

    /**
     * There are two overloads, so the result can go back to either a calling fragment or an
     * activity under requestCode. newInstance stores only the list and leaves the empty message
     * null.
     */
    public static void actionActivity(Fragment fragment, String displayName, String emptyMessageStr, ArrayList<Item> strings, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putSerializable(KEY_STRINGS, strings);
        bundle.putString(KEY_EMPTY_MESSAGE, emptyMessageStr);
        FragmentLaunch.launchForResult(fragment, SimpleStringChooseFragment.class.getName(), bundle, requestCode);
    }

    public static void actionActivity(Activity activity, String displayName, String emptyMessageStr, ArrayList<Item> strings, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putSerializable(KEY_STRINGS, strings);
        bundle.putString(KEY_EMPTY_MESSAGE, emptyMessageStr);
        FragmentLaunch.launchForResult(activity, SimpleStringChooseFragment.class.getName(), bundle, requestCode);
    }

    public static SimpleStringChooseFragment newInstance(ArrayList<Item> strings){
        SimpleStringChooseFragment fragment = new SimpleStringChooseFragment();

        Bundle parameter = new Bundle();
        parameter.putSerializable(KEY_STRINGS, strings);

        fragment.setArguments(parameter);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_string_choose, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both fields stay null when there are no arguments, and the scene check in initView
            // treats a null list as empty.
            mStrings = (ArrayList<Item>)bundle.getSerializable(KEY_STRINGS);
            mEmptyMessageStr = bundle.getString(KEY_EMPTY_MESSAGE);
        }
    }

    private void initView(){
        mProvidersListView = (ListView) findViewById(R.id.choose_provider_list_view);
        mProvidersListView.setAdapter(new SimpleStringChooseAdapter(getContext(), mStrings));
        mProvidersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // position indexes mStrings directly, which holds only while the adapter shows
                // that same list in the same order. The result is set on the host activity, so it
                // reaches whoever launched that activity.
                intent.putExtra(KEY_RESULT_ID, mStrings.get(position).id);
                intent.putExtra(KEY_RESULT_STRING, mStrings.get(position).string);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        setTitle(mActionBarTitle);

        mUiSceneView = new UiSceneView(getActivity(), mProvidersListView);
        // This is the caller's text for the empty scene, which is chosen below when the list is
        // null or has no entries.
        mUiSceneView.setEmptyMsg(mEmptyMessageStr);
        mUiSceneView.attachTo((ViewGroup) findViewById(R.id.root_layout));
        if (mStrings != null && mStrings.size() > 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }

    }

    /**
     * Must be Serializable because the list travels in the argument Bundle through
     * putSerializable; on selection, id goes back as a long extra and string as a String extra.
     */
    public static class Item implements Serializable {
        public long id;
        public String string;
    }
}
