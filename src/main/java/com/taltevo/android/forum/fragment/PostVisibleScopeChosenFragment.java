/*
 * Lets the user pick one or more visible scopes for a post and returns them to the calling
 * activity. The candidates are the children of the park-group node in a flat scope tree. On view
 * creation it reads the previously selected region ids from the arguments and builds the list and
 * the check-all box. It then shows cached scope data and requests fresh data; a non-empty response
 * replaces both the cache and the list. parkGroup holds the candidates and selectParkGroup the
 * chosen items; both are handed to the adapter once and afterwards only changed in place. Row
 * checks and the check-all box both write selectParkGroup, and every adapter change re-syncs the
 * box.
 */
package com.taltevo.android.forum.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.adapter.PostScopeVisibleAdapter;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.rest.ui.forum.TopicScopeDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PostVisibleScopeChosenFragment extends BaseFragment implements UiSceneView.OnUiSceneRetryListener, RestCallback{
    /**
     * Used both as the incoming argument and as the result extra; the value is a JSON array of
     * Long region ids.
     */
    public static final String KEY_SELECT_REGION_ID_LIST = "key_select_region_id_list";
    public static final String KEY_FORUM_ID = "key_forum_id";
    public static final String KEY_DISPLAY = "key_display";
    public static final String KEY_VISIBLE_REGION_TYPE = "key_visible_region_type";
    /**
     * Request id that onRestComplete switches on to recognise the scope response.
     */
    private static final int REST_GET_POST_SCOPE = 1;
    private FrameLayout root;
    /**
     * Flat list of scope tree nodes from the cache or the network, replaced as a whole rather than
     * edited.
     */
    private List<TopicScopeDTO> mTopicScopeDTOs = new ArrayList<>();
    private View contentView;
    private ListView listView;
    private CheckBox checkAll;
    private PostScopeVisibleAdapter adapter;
    private UiSceneView uiSceneView;
    private static final String TAG = PostVisibleScopeChosenFragment.class.getSimpleName();
    /**
     * Ids used to preselect items whenever parkGroup is rebuilt; only setResult rewrites it.
     */
    private List<Long> selectRegionIds = new ArrayList<>();
    /**
     * Items currently chosen, drawn from parkGroup.
     */
    private List<TopicScopeDTO> selectParkGroup = new ArrayList<>();
    /**
     * Children of the park-group node, which are the only selectable rows.
     */
    private List<TopicScopeDTO> parkGroup = new ArrayList<>();
    //全选框被取消时用于恢复的选中状态
    private List<TopicScopeDTO> copyParkGroup = new ArrayList<>();

    /**
     * The ids travel as a JSON string under the same key that parseArguments decodes.
     */
    public static Intent buildIntent(Context context, List<Long> selectIds) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostVisibleScopeChosenFragment.class.getName());
        intent.putExtra(KEY_SELECT_REGION_ID_LIST, GsonHelper.toJson(selectIds));
        return intent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visible_scope_chosen, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the ids must be parsed before any refresh matches them, and the adapter
        // and uiSceneView must exist before refreshDatas uses them.
        parseArguments();
        initViews();
        loadFromCache();
        getTopicSendScopes();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_confirm:
                // With nothing selected the user gets a toast and the page stays open, so no
                // result is set.
                if (CollectionUtils.isEmpty(selectParkGroup)) {
                    ToastManager.show(getContext(),"请最少选择一项");
                    return super.onOptionsItemMildSelected(item);
                }
                setResult();
                break;
            default:break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments() {
        String idsJson = getArguments().getString(KEY_SELECT_REGION_ID_LIST);
        List<Long> ids = GsonHelper.fromJson(idsJson, new TypeToken<List<Long>>(){}.getType());//类型转换操作，这个是从GSON__JSON-->__Java对象
        if(ids != null){//从intent里面拿出来的key的id数组，不为空，把它存在这个类中的记录已选中id的变量selectRegionIds里面
            selectRegionIds.addAll(ids);
        }
    }

    private void initViews() {
        setTitle("可见范围");
        root = (FrameLayout) findViewById(R.id.root);
        contentView = findViewById(R.id.content);

        listView = (ListView) findViewById(R.id.list_view);
        adapter = new PostScopeVisibleAdapter(getContext(),parkGroup,selectParkGroup);
        listView.setAdapter(adapter);

        checkAll = (CheckBox) findViewById(R.id.check_all);

        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every candidate. Unchecking restores the partial selection
                // saved in copyParkGroup. Example: with rows A, B, C and only A picked, tapping
                // the box gives A, B, C, and tapping again gives back A.
                selectParkGroup.clear();
                if (isChecked) {
                    selectParkGroup.addAll(parkGroup);
                }else{
                    selectParkGroup.addAll(copyParkGroup);
                }

                // This reruns adapterDateChanged through the observer; the box already matches,
                // and setChecked does not notify when the state is unchanged, so the two listeners
                // do not loop.
                adapter.notifyDataSetChanged();

            }
        });

        adapter.setOnCheckedChangeListener(new PostScopeVisibleAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked,TopicScopeDTO item) {
                // The contains checks stop an item being added twice or removed when absent.
                if (isChecked) {
                    if(!selectParkGroup.contains(item)){
                        selectParkGroup.add(item);
                    }
                }else{
                    if(selectParkGroup.contains(item)){
                        selectParkGroup.remove(item);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        // Any notifyDataSetChanged, including the one in refreshDatas, brings the check-all box
        // back in line with the selection.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                adapterDateChanged();
            }
        });

        // Both lists are still empty here, so containsAll is true and the box is checked; if that
        // fires the listener, it adds nothing.
        adapterDateChanged();


        // The scene view wraps the content, starts in LOADING, and its retry action calls
        // onUiSceneRetry.
        uiSceneView = new UiSceneView(getContext(), contentView);
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        uiSceneView.setOnRetryListener(this);
        uiSceneView.attachTo(root);

    }
    /**
     * Snapshots the current partial selection into copyParkGroup before updating the check-all
     * box; setChecked can fire the box listener synchronously, which reads that snapshot, and the
     * snapshot is kept for the user unchecking the box later. With an empty parkGroup, containsAll
     * is true, so the box shows checked.
     */
    private void adapterDateChanged() {
        boolean isContainsAll =  selectParkGroup.containsAll(parkGroup);
        if (!isContainsAll) {
            copyParkGroup.clear();
            copyParkGroup.addAll(selectParkGroup);
        }
        checkAll.setChecked(isContainsAll);

    }

    /**
     * Builds the result from selectParkGroup in selection order. Names are joined with a
     * full-width comma. forumId and type come from the last item. Example: picking A then B gives
     * display "A，B" and ids [idA, idB].
     */
    private void setResult(){
        String display = "";
        Long forumId = 0L;
        Byte type = null;
        // Cleared so the result carries only the current selection, not the ids passed in.
        selectRegionIds.clear();
        for(TopicScopeDTO scopeDTO:selectParkGroup){
            if (!TextUtils.isEmpty(display)) {
                display +="，";
            }
            forumId = scopeDTO.getForumId();
            display += scopeDTO.getName();
            type = scopeDTO.getVisibleRegionType();


            selectRegionIds.add(scopeDTO.getVisibleRegionId());

        }
        Intent intent = new Intent();
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_DISPLAY, display);
        intent.putExtra(KEY_SELECT_REGION_ID_LIST, GsonHelper.toJson(selectRegionIds));
        intent.putExtra(KEY_VISIBLE_REGION_TYPE, type);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void loadFromCache() {
        // The cached tree fills the list before the network answers.
        mTopicScopeDTOs = TopicSendScopeCache.get(getActivity());
        ELog.d(TAG, "loadFromCache, 获取到 mTopicScopeDTOs = " + mTopicScopeDTOs);
        //对数据进行分类处理，并添加到适配器中
        refreshDatas();
    }

    private void refreshDatas() {//数据分类与View显示同步
        ELog.d(TAG,"--refreshDatas()-- mTopicScopeDTOs = " + mTopicScopeDTOs);
        parkGroup.clear();
        // Clears the saved partial selection, which refers to the old items.
        copyParkGroup.clear();
        refreshParkGroup();
        // No park-group children means the scene view shows its empty state.
        if (CollectionUtils.isEmpty(parkGroup)) {
            uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 把parkgroup里面的元素用mTopicScopeDTOs里面的字段进行填充
     */
    private void refreshParkGroup() {
        //在mTopicScopeDTOs数组中（里面是分类结构树）遍历搜索名字为park_group并且leafFlag为0的那条记录，找到后停止搜索
        for (int i = 0,n = mTopicScopeDTOs.size(); i < n; i++) {
            // Children are only searched after the group node's index, so the tree list must put
            // them after their parent. Example: [group id 5, A parent 5, B parent 5, C parent 7]
            // gives parkGroup [A, B]. The group is matched by the park_group string resource.
            TopicScopeDTO topicScopeDTO = mTopicScopeDTOs.get(i);
            if (topicScopeDTO.getLeafFlag() != null && topicScopeDTO.getLeafFlag() == 0 ) {//只处理中间节点（leafFlag为0）
                String parkName = getContext().getString(R.string.park_group);
                if(parkName.equals(topicScopeDTO.getName())){
                    //在符合的中间节点中，找它的子节点，遍历每一个mTopicScopeDTOs里面的元素，收集满足父节点ID是这个id的元素放入到ParkGroup里面
                    for (int m = i + 1; m < n ;m++) {
                        TopicScopeDTO childTopicScopeDTO = mTopicScopeDTOs.get(m);
                        if (childTopicScopeDTO.getParentId().longValue() == topicScopeDTO.getId().longValue()) {
                            parkGroup.add(childTopicScopeDTO);
                        }
                    }
                    break;//停止遍历mTopicScopeDTOs了
                }
            }
        }

        selectParkGroup.clear();//不管上次选的是什么，彻底清除



        // Selection is rebuilt from selectRegionIds, which changes only in setResult, so a reload
        // restores the ids passed in. An id matching several items selects all of them.
        for(Long id: selectRegionIds){
            for (TopicScopeDTO topicScopeDTO: parkGroup) {
                if (id != null && id.equals(topicScopeDTO.getVisibleRegionId())) {
                    selectParkGroup.add(topicScopeDTO);
                }
            }
        }



    }

    private void getTopicSendScopes() {
        GetTopicSentScopeCommand cmd = new GetTopicSentScopeCommand();
        // The request asks for scopes of type "discovery" within the current scene token.
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setScopeType("discovery");
        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(getActivity(), cmd);
        request.setId(REST_GET_POST_SCOPE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id){
            case REST_GET_POST_SCOPE://并且给mTopicScopeDTOs赋新值
                // Success is shown before the list is checked. A null or empty response keeps
                // whatever the cache showed.
                uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                ELog.d(TAG,"--onRestComplete--REST_GET_POST_SCOPE--");
                ForumGetTopicSentScopesRestResponse restResponse = (ForumGetTopicSentScopesRestResponse) response;
                List<TopicScopeDTO> topicScopeDTOs = restResponse.getResponse();//里面装着可见范围树中每个节点的信息
                if (topicScopeDTOs != null && topicScopeDTOs.size() > 0) {
                    TopicSendScopeCache.updateAll(getContext(), topicScopeDTOs);
                    mTopicScopeDTOs = topicScopeDTOs;
                    ELog.e(TAG,"--onRestComplete--loadFromNetwork, mTopicScopeDTOs = " + mTopicScopeDTOs);
                    refreshDatas();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // The failed state offers a retry, which leads to onUiSceneRetry.
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public void onUiSceneRetry() {
        // Retry only repeats the network request; the cached data already shown stays.
        getTopicSendScopes();
    }
}
