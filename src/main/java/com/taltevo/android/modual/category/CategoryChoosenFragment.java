/*
 * Shows a list of categories to pick from and returns the chosen one to the calling activity.
 * buildIntent stores the mode, the parent id, the preselected id and whether to show an
 * all-categories entry; onViewCreated reads these and sets up the list with a loading footer.
 * onActivityCreated then sends one of two requests: the top-level interest groups, or the children
 * of the parent id. Both replies come back to this fragment as its RestCallback, are told apart by
 * request id, and are appended to the adapter's list, while the request state moves the footer
 * between loading, idle and error. A tap returns the chosen id and name with RESULT_OK and
 * finishes the activity.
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
import com.taltevo.android.modual.category.adapter.CategoryAdapter;
import com.taltevo.android.rest.category.ListChildrenRequest;
import com.taltevo.android.rest.category.ListInterestCategoriesRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.category.ListCategoryCommand;
import com.taltevo.rest.category.ListCategoryV2Command;
import com.taltevo.rest.category.ListChildrenRestResponse;
import com.taltevo.rest.category.ListInterestCategoriesRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryChoosenFragment extends BaseFragment implements RestCallback {
    /**
     * Each request is given one of these ids so that onRestComplete can tell which reply it
     * received.
     */
    private static final int REST_ID_LIST_GROUPS = 1;
    private static final int REST_ID_LIST_CHILDREN = 2;

    /**
     * Chooses which request onActivityCreated sends; a value other than the two ACTION_TYPE
     * constants sends none.
     */
    private int mActionType;
    private ListView mListView;
    private LoadingFooter mLoadingFooter;
    private CategoryAdapter mAdapter;

    /**
     * Used only in ACTION_TYPE_CHILDREN mode, as the parent whose children are listed.
     */
    private long mParentId = 0;
    private long checkedCategoryId = ALL_CATEGORY_ID;

    /**
     * Backing list shared with the adapter. The all entry, when shown, goes first, and replies are
     * appended after it.
     */
    private ArrayList<CategoryDTO> categories = new ArrayList<>();
    private boolean showAllOption;
    public static Long ALL_CATEGORY_ID = -1L;
    /**
     * A single static entry shared by all instances and named from a string resource when the
     * class loads. Its id, ALL_CATEGORY_ID (-1), is what the caller gets back when this entry is
     * picked.
     */
    private static CategoryDTO allCategory = new CategoryDTO();
    static {
        allCategory.setId(ALL_CATEGORY_ID);
        allCategory.setName(TaltevoApp.getContext().getString(R.string.topic_send_target_all));
    }

    public static final int ACTION_TYPE_GROUPS = 1;
    public static final int ACTION_TYPE_CHILDREN = 2;

    public static final String KEY_ACTION_TYPE = "key_action_type";
    public static final String KEY_PARENT_ID = "key_parent_id";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    public static final String KEY_CHECKED_CATEGORY_ID = "key_checked_category_id";
    public static final String KEY_SHOW_ALL_CATEGORY_OPTION = "key_show_all_category_option";

    /**
     * onViewCreated reads back the extras written here; fragmentName carries this class's name.
     */
    public static Intent buildIntent(Context context, int actionType, long parentId, Long checkedCategoryId, boolean showAllOption) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", CategoryChoosenFragment.class.getName());
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_PARENT_ID, parentId);
        intent.putExtra(KEY_CHECKED_CATEGORY_ID, checkedCategoryId);
        intent.putExtra(KEY_SHOW_ALL_CATEGORY_OPTION, showAllOption);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_choosen, container, false);
        mListView = (ListView) view.findViewById(R.id.list_categories);
        // Default title, which onViewCreated replaces with the filter title when the all option is
        // shown.
        setTitle(R.string.category_choose_group);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Intent intent = getActivity().getIntent();

        // Missing extras fall back to defaults: ACTION_TYPE_GROUPS mode and parent id 0.
        mActionType = intent.getIntExtra(KEY_ACTION_TYPE, ACTION_TYPE_GROUPS);
        mParentId = intent.getLongExtra(KEY_PARENT_ID, 0);
        showAllOption = getActivity().getIntent().getBooleanExtra(KEY_SHOW_ALL_CATEGORY_OPTION, false);
        // A missing checked id reads as 0, not ALL_CATEGORY_ID.
        checkedCategoryId = getActivity().getIntent().getLongExtra(KEY_CHECKED_CATEGORY_ID, 0);

        // Added before any request is sent, so the all entry stays at the top when replies are
        // appended.
        if (showAllOption) {
            setTitle(R.string.category_filter);
            categories.add(allCategory);
        }

        // The footer is added before setAdapter, and it shows the request state set in
        // onRestStateChanged and onRestError.
        mLoadingFooter = new LoadingFooter(getActivity());
        mListView.addFooterView(mLoadingFooter.getView());

        mAdapter = new CategoryAdapter(getActivity(), categories);
        mAdapter.setCheckId(checkedCategoryId);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the adapter position directly, with no header views. A tap on the footer
                // position falls past the end of the data list and is ignored.
                if (position >= categories.size()) return;
                CategoryDTO dto = mAdapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // dto is the adapter's item at the tapped position, so its id is -1 when the all
                // entry is tapped.
                bundle.putLong(CategoryChoosenFragment.KEY_CATEGORY_ID, dto.getId());
                bundle.putString(CategoryChoosenFragment.KEY_CATEGORY_NAME, dto.getName());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests are sent here, after onViewCreated has read the mode and built the adapter that
        // the replies are added to.
        switch (mActionType) {
            case ACTION_TYPE_GROUPS:
                listInterestCategories();
                break;
            case ACTION_TYPE_CHILDREN:
                listChildrenCategories(mParentId);
                break;
        }
    }

    /**
     * Asks for the top-level groups under the fixed namespace; the REST_ID_LIST_GROUPS branch
     * handles the reply.
     */
    private void listInterestCategories() {
        ListCategoryV2Command cmd = new ListCategoryV2Command();
        cmd.setNamespaceId(999918);

        ListInterestCategoriesRequest req = new ListInterestCategoriesRequest(getActivity(), cmd);
        req.setId(REST_ID_LIST_GROUPS);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    /**
     * Asks for the children of parentId; the reply is sorted before it is appended.
     */
    private void listChildrenCategories(long parentId) {
        ListCategoryCommand cmd = new ListCategoryCommand();
        cmd.setNamespaceId(999918);
        cmd.setParentId(parentId);

        ListChildrenRequest req = new ListChildrenRequest(getActivity(), cmd);
        req.setId(REST_ID_LIST_CHILDREN);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    /**
     * Sorts the given list in place. A null defaultOrder counts as 0, so orders 5, null and -2
     * come out as 5, null, -2. Entries with equal order keep their relative order, because
     * Collections.sort is stable.
     */
    private void sortCategoriesList(List<CategoryDTO> categories) {
        // 根据defaultOrder 降序排列
        Collections.sort(categories, new Comparator<CategoryDTO>() {
            @Override
            public int compare(CategoryDTO lhs, CategoryDTO rhs) {
                int a = lhs.getDefaultOrder() == null ? 0 : lhs.getDefaultOrder().intValue();
                int b = rhs.getDefaultOrder() == null ? 0 : rhs.getDefaultOrder().intValue();
                // Returns b minus a, so a larger order on rhs puts rhs first: a=3 and b=7 give 4,
                // placing rhs ahead of lhs.
                return b - a;
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Switches on the id set in listInterestCategories or listChildrenCategories; any other id
        // matches no case and changes nothing.
        switch (request.getId()) {
            case REST_ID_LIST_GROUPS:
                // Appends only when both objects have the expected types and the reply list is not
                // null. These replies are kept in server order and are not sorted.
                if (request != null && request instanceof ListInterestCategoriesRequest
                        && response != null && response instanceof ListInterestCategoriesRestResponse) {

                    ListInterestCategoriesRestResponse resp = (ListInterestCategoriesRestResponse) response;
                    if (resp != null && resp.getResponse() != null) {
                        List<CategoryDTO> categories = resp.getResponse();
                        // this.categories is the adapter's list, while the local variable of the
                        // same name holds the reply.
                        this.categories.addAll(categories);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case REST_ID_LIST_CHILDREN:
                // Unlike the groups branch, this branch sorts the list before adding it. A null
                // response or a null list adds nothing.
                ListChildrenRestResponse res = (ListChildrenRestResponse) response;
                if (res == null || res.getResponse() == null) break;
                List<CategoryDTO> categories = res.getResponse();
                sortCategoriesList(categories);
                this.categories.addAll(categories);
                mAdapter.notifyDataSetChanged();
                break;
        }
        // Returns true for every reply, whatever its id.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Any request failure puts the footer into its error state, and the list keeps what it
        // already holds.
        mLoadingFooter.setState(LoadingFooter.State.Error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        // RUNNING shows the loading state, DONE and QUIT both reset the footer to idle, and any
        // other state leaves it unchanged.
        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                break;
        }
    }
}
