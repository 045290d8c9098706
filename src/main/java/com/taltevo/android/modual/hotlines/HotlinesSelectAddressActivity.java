/*
 * Lets the user pick an address for a service hotline before the conversation opens. onCreate
 * reads the community id, service id and address count from the intent, and loads the user's
 * address list from a JSON string kept in LocalPreferences. It sets up the list and toolbar, then
 * reads the community type, then builds an adapter. The order matters because initData sets the
 * toolbar title and needs the type. For residential communities the address lists are flattened
 * into one list, and a click saves the chosen address under the community id in the shared
 * HotlinesAddressInstance map. It then opens a new conversation and closes the old one and this
 * screen.
 */
package com.taltevo.android.modual.hotlines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.hotlines.adapter.SelectAddressAdapter;
import com.taltevo.android.modual.hotlines.adapter.SelectAddressTwoAdapter;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressInstance;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressModels;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.user.UserAddressDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotlinesSelectAddressActivity extends BaseFragmentActivity implements SelectAddressTwoAdapter.OnItemClickListener{
    public RecyclerView mRecyclerView;
    /**
     * Starts as an empty list, so the loop in initData does nothing when no cached JSON exists.
     */
    public List<UserAddressDTO> mUserAddressDTO = new ArrayList<>();
    public Long mCommunityId;
    public Long mServiceId;
    public int mAddressSum;
    public Byte mAddressUserType;

    public static void actionActivity(Context context, Long serviceId, int addressSum, Long communityId){
        Intent intent = new Intent(context, HotlinesSelectAddressActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("addressSum", addressSum);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_select_address);
        // Missing extras fall back to 0. A 0 community id then simply finds no stored model in
        // initData.
        mCommunityId = getIntent().getLongExtra("communityId",0);
        mServiceId = getIntent().getLongExtra("serviceId", 0);
        mAddressSum = getIntent().getIntExtra("addressSum", 0);
        String userAddressDTO = LocalPreferences.getString(this, "userAddressDTO", "");
        if(!Utils.isNullString(userAddressDTO)){
            // Replaces the empty default with the list parsed from the cached JSON. The cast is
            // unchecked, and the element type comes from the TypeToken.
            mUserAddressDTO = (List<UserAddressDTO>) GsonHelper.fromJson(userAddressDTO, new TypeToken<List<UserAddressDTO>>(){}.getType());
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_select_address);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        initToolbar();

        // Must run before initData, which returns early when the type is null.
        getAddressUserType();

        initData();

        // Show the title once the list has scrolled past its first item
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Child 0 is the topmost row currently laid out, not adapter item 0. If the
                    // list has no children the view is null, the exception is caught, and the
                    // title stays as it was.
                    View view = mRecyclerView.getChildAt(0);
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
                    // Example: if the top visible row is adapter item 2, position is 2 and the
                    // title appears. Scrolling back until item 0 is on top blanks the title again.
                    int position = lp.getViewAdapterPosition();
                    if(position>0){
                        mBaseToolbar.setTitle("请选择办公地点");
                    }else{
                        mBaseToolbar.setTitle("");
                    }
                }catch (Exception e) {
                }
            }
        });
    }

    private void getAddressUserType(){
        mAddressUserType = CommunityHelper.getCommunityType();
    }

    private void initData(){
        // With no community type, no adapter is set and the list stays empty.
        if(mAddressUserType==null){
            return;
        }
        HotlinesAddressInstance addressInstance = HotlinesAddressInstance.getInstance(this);
        Map<Long, HotlinesAddressModels> modelsMap = addressInstance.getModelsMap();
        // model is null when nothing has been stored yet for this community id. The adapter then
        // receives null.
        HotlinesAddressModels model = modelsMap.get(mCommunityId);
        if(mAddressUserType==CommunityType.RESIDENTIAL.getCode()){
            List<AddressDTO> addressDTOS = new ArrayList<>();
            // Each user address contributes all of its AddressDTO entries, so the residential list
            // is a single flat list across every cached user address.
            for(UserAddressDTO userAddressDTO:mUserAddressDTO){
                addressDTOS.addAll(userAddressDTO.getAddressDTOS());
            }
            SelectAddressTwoAdapter selectAddressTwoAdapter = new SelectAddressTwoAdapter(this, addressDTOS, model, mAddressUserType);
            // Only this adapter gets the click listener, so onItemClick is reached only from the
            // residential path.
            selectAddressTwoAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(selectAddressTwoAdapter);
            mBaseToolbar.setTitle("请选择房屋地点");
        }else {
            // The non-residential adapter receives the grouped user address list as loaded, and no
            // item click listener is attached here.
            SelectAddressAdapter adapter = new SelectAddressAdapter(this, mUserAddressDTO, model);
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void initToolbar(){
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_container);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layout);
        mBaseToolbar.setShowDivide(false);
    }

    @Override
    public void onItemClick(AddressDTO addressDTO) {
        HotlinesAddressInstance addressInstance = HotlinesAddressInstance.getInstance(this);
        Map<Long, HotlinesAddressModels> modelsMap = addressInstance.getModelsMap();
        // Overwrites any earlier model for this community, so later lookups in the shared map by
        // this id return the address just picked.
        modelsMap.put(mCommunityId, HotlinesAddressModels.changeModel(addressDTO));
        // The new conversation is started before the existing one is finished, so a conversation
        // screen is requested before the old one closes. The old instance is read from the static
        // field, and finishing is skipped when it is null.
        HotlinesConversationActivity.actionConversation(this, mServiceId, mAddressSum);
        if(HotlinesConversationActivity.instance!=null){
            HotlinesConversationActivity.instance.finish();
        }
        finish();
    }
}
