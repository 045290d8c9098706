/*
 * Lets the user pick an activity category from a list loaded from the server and returns the
 * choice to the calling activity. buildIntent packs the preselected id, the action type and the
 * title into an Intent that opens FragmentLaunch, and onCreateView reads them back. onViewCreated
 * builds the adapter, puts the shared all-categories entry first when asked to, then requests the
 * categories for the current community and appends them when the reply arrives. A tap puts the
 * chosen id and name into a result Intent, sets RESULT_OK and finishes the activity.
 */
package com.taltevo.android.modual.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.category.adapter.CategoryAdapter;
import com.taltevo.android.rest.activity.ListActivityCategoriesRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ListActivityCategoriesCommand;
import com.taltevo.rest.activity.ListActivityCategoriesRestResponse;
import com.taltevo.rest.category.CategoryDTO;

import java.util.ArrayList;
import java.util.List;

public class ActivityTagChoosenFragment extends BaseFragment{
    /**
     * onCreateView replaces this default with the Intent extra. ACTION_TYPE_ALL puts the
     * all-categories entry at the top of the list.
     */
    private int actionType = ACTION_TYPE_COMMON;
    /**
     * Resolved from the application context each time an instance is created, then overwritten in
     * onCreateView by the TITLE_NAME extra.
     */
    private String titleName = TaltevoApp.getContext().getString(R.string.activity_tag);

    /**
     * Backing list for the adapter. The optional all entry goes in first, and server results are
     * appended after it.
     */
    private ArrayList<CategoryDTO> categories = new ArrayList<>();
    private CategoryAdapter mAdapter;

    private ListView mListView;
    private long checkedId = ALL_CATEGORY_ID;

    /**
     * Id of the all-categories entry, so picking that entry returns -1 under
     * KEY_ACTIVITY_CATEGORY_ID.
     */
    public static Long ALL_CATEGORY_ID = -1L;
    /**
     * One static instance shared by every fragment of this class. It is built once when the class
     * loads, with its name taken from a string resource.
     */
    private static CategoryDTO allCategory = new CategoryDTO();
    static {
        allCategory.setId(ALL_CATEGORY_ID);
        allCategory.setName(TaltevoApp.getContext().getString(R.string.topic_send_target_all));
    }
    public static final int ACTION_TYPE_COMMON = 2;
    public static final int ACTION_TYPE_ALL = 1;

    private static final String KEY_ACTOIN_TYPE = "key_action_type";
    private static final String KEY_CHECKED_CATEGORY_ID = "key_checked_category_id";
    public static final String KEY_ACTIVITY_CATEGORY_ID = "key_activity_category_id";
    public static final String KEY_ACTIVITY_CATEGORY_NAME = "key_activity_category_name";
    public static final String TITLE_NAME = "title_name";

    /**
     * onCreateView reads back only the extras written here; the fragmentName extra carries this
     * class's name.
     */
    public static Intent buildIntent(Context context, long checkedCategoryId, int actionType, String titleName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(KEY_CHECKED_CATEGORY_ID, checkedCategoryId);
        intent.putExtra("fragmentName", ActivityTagChoosenFragment.class.getName());
        intent.putExtra(KEY_ACTOIN_TYPE, actionType);
        intent.putExtra(TITLE_NAME, titleName);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shots, container, false);
        mListView = (ListView) view.findViewById(R.id.list_shots);
        // When the extra is missing, the checked id falls back to 0, not ALL_CATEGORY_ID.
        checkedId = getActivity().getIntent().getLongExtra(KEY_CHECKED_CATEGORY_ID, 0);
        actionType = getActivity().getIntent().getIntExtra(KEY_ACTOIN_TYPE, ACTION_TYPE_COMMON);
        // A missing TITLE_NAME extra leaves titleName null, replacing the default set on the
        // field.
        titleName = getActivity().getIntent().getStringExtra(TITLE_NAME);

        setTitle(titleName);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Added before the request is sent, so the all entry stays first and the server results
        // follow it.
        if (actionType == ACTION_TYPE_ALL) {
            categories.add(allCategory);
        }

        mAdapter = new CategoryAdapter(getActivity(), categories);
        mAdapter.setCheckId(checkedId);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);

        ListActivityCategoriesCommand cmd = new ListActivityCategoriesCommand();
        // A fixed namespace id, the same value that CategoryChoosenFragment sends with its
        // category requests.
        cmd.setNamespaceId(999918);
        cmd.setCommunityFlagId(CommunityHelper.getCommunityId());

        ListActivityCategoriesRequest request = new ListActivityCategoriesRequest(getActivity(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ListActivityCategoriesRestResponse restResponse = (ListActivityCategoriesRestResponse) response;
                List<CategoryDTO> activityCategories = restResponse.getResponse().getActivityCategories();
                // A null or empty list leaves the view unchanged; otherwise the results are
                // appended and the adapter is told to redraw.
                if (activityCategories != null && activityCategories.size() > 0) {
                    categories.addAll(activityCategories);
                    mAdapter.notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
                // An error changes nothing on screen, and the list keeps only what it already
                // held.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Reads the row through the ListView, which maps the tapped position to the adapter's
            // item.
            CategoryDTO categoryDTO = (CategoryDTO) mListView.getItemAtPosition(position);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putLong(KEY_ACTIVITY_CATEGORY_ID, categoryDTO.getId());
            bundle.putString(KEY_ACTIVITY_CATEGORY_NAME, categoryDTO.getName());
            intent.putExtras(bundle);
            // The id and name go back to the caller under the two public keys, and finishing the
            // activity closes this picker.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };
}
