/*
 * Lists the addresses and communities the user can switch to, and makes the tapped one current.
 * The list is built in one field that the adapter also holds, so rebuilds clear and refill it in
 * place rather than replacing it. The user's own address and community pairs come first, sorted.
 * They are followed by cached communities not already listed, with the selected one moved ahead. A
 * ChangeNotifier on the address and community cache URIs triggers a rebuild and adapter refresh,
 * and is unregistered in onDestroy. Tapping an entry updates the current address, workbench and
 * community, then finishes with a slide-down animation.
 */
package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.adapter.AddressImageModeAdapter;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.CommunityType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 图片模式的项目选择
 */

public class AddressSwitchImageModeActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {

    private Toolbar toolbar;
    private ListView listView;
    /**
     * Shared with the adapter, so it must be mutated in place, never reassigned.
     */
    private List<AddressCategory> addressCategories = new ArrayList<>();
    private AddressImageModeAdapter adapter;
    private ChangeNotifier observer;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AddressSwitchImageModeActivity.class);
        context.startActivity(intent);
        // The opening animation is applied only when the caller is an Activity; other contexts
        // start the screen without it.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_switch_image_mode);
        // Must run before the adapter is built so the first draw already has entries.
        initAddressList();
        initToolbar();
        listView = findViewById(R.id.list_view);
        adapter = new AddressImageModeAdapter(this, addressCategories);
        listView.setAdapter(adapter);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including after a tap, so the close animation always plays.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    private void setListener(){
        observer = new ChangeNotifier(this, new Uri[]{
                CacheProvider.CacheUri.ADDRESS,
                CacheProvider.CacheUri.COMMUNITY
        }, this).register();
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressCategory addressCategory = addressCategories.get(position);
                if (addressCategory != null) {
                    if(addressCategory.isCommunity()){
                        // A community-only entry has no address, so the current workbench and
                        // address are cleared before the community is set.
                        WorkbenchHelper.setCurrent((AddressModel) null);
                        AddressHelper.setCurrent((AddressModel) null);
                        CommunityHelper.setCurrentAndUpdateAddress(AddressSwitchImageModeActivity.this, addressCategory.getCommunityModel());
                    }else{
                        WorkbenchHelper.setCurrent(addressCategory.getAddressModel());
                        boolean isDiffDoor = AddressHelper.setCurrent(addressCategory.getAddressModel());
                        // The community becomes the entry's own, and the negated result of
                        // AddressHelper.setCurrent is passed as the second argument.
                        CommunityHelper.setCurrent(addressCategory.getCommunityId(), !isDiffDoor);
                    }
                    finish();
                }
            }
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(R.drawable.uikit_navigator_close_btn_selector);
    }

    /**
     * Entries of the same community type sort by community id, then by address id, both ascending.
     * Between types, a commercial first argument sorts first and a residential one sorts last. Any
     * other first-argument type compares as 0.
     */
    private Comparator<AddressCategory> myAddressComparator = new Comparator<AddressCategory>(){
        @Override
        public int compare(AddressCategory address1, AddressCategory address2) {
            if (address1.getCommunityType() == address2.getCommunityType()) {
                if (address1.getCommunityId() != address2.getCommunityId()) {
                    return address1.getCommunityId() >= address2.getCommunityId() ? 1 : -1;
                } else {
                    if (address1.getAddressModel().getId() > address2.getAddressModel().getId()) {
                        return 1;
                    } else if (address1.getAddressModel().getId() < address2.getAddressModel().getId()) {
                        return -1;
                    }
                }
                return 0;
            } else {
                if (address1.getCommunityType() == CommunityType.RESIDENTIAL.getCode()) {
                    return 1;
                } else if (address1.getCommunityType() == CommunityType.COMMERCIAL.getCode()) {
                    return -1;
                }
            }
            return 0;
        }
    };

    /**
     * Puts selected entries first, then nearest ones, and keeps the rest in order. Example: if
     * only the second is selected, it returns 1. If neither is selected and only the first is
     * nearest, it falls through to -1. Neither flag set on either side gives 0. Because
     * Collections.sort is stable, ties keep the cache order.
     */
    private Comparator<AddressCategory> communityCategoryComparator = new Comparator<AddressCategory>() {
        @Override
        public int compare(AddressCategory addressCategory1, AddressCategory addressCategory2) {
            if(addressCategory1.isSelected()){

            }else if(addressCategory2.isSelected()){
                return 1;
            }else if (addressCategory1.isMostNear()){

            }else if(addressCategory2.isMostNear()){
                return 1;
            }else{
                return 0;
            }
            return -1;
        }
    };

    private void initAddressList(){
        List<AddressCategory> myAddress = new ArrayList<>();
        List<AddressCategory> otherList = new ArrayList<>();
        List<Long> communityIdList = new ArrayList<>();
        // Cleared first so a rebuild from onContentDirty does not duplicate entries.
        addressCategories.clear();
        List<AddressModel> addressModels = AddressCache.getAll(AddressSwitchImageModeActivity.this);
        Long communityId = CommunityHelper.getCommunityId();
        Long addressId = AddressHelper.getAddressId();
        if(CollectionUtils.isNotEmpty(addressModels)){
            for (AddressModel addressModel : addressModels){
                // Each address holds its communities as JSON; an address whose JSON parses to null
                // adds no rows.
                List<CommunityInfoDTO> communityInfoDTOs = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                if (communityInfoDTOs == null)
                    continue;
                // One row per address and community pair, so an address linked to two communities
                // appears twice. Each community id is recorded so it is not listed again below.
                for(CommunityInfoDTO communityInfo : communityInfoDTOs){
                    AddressCategory addressCategory = new AddressCategory();
                    addressCategory.setCommunity(false);
                    addressCategory.setAddressModel(addressModel);
                    addressCategory.setCommunityId(communityInfo.getId());
                    // The alias is shown when present, otherwise the name.
                    addressCategory.setTitleName(TextUtils.isEmpty(communityInfo.getAliasName()) ? communityInfo.getName() : communityInfo.getAliasName());
                    addressCategory.setCommunityType(communityInfo.getCommunityType());
                    myAddress.add(addressCategory);
                    communityIdList.add(communityInfo.getId());
                }
            }
            Collections.sort(myAddress, myAddressComparator);
            long communityIdToTemp = 0;
            boolean isSelected = false;
            for(AddressCategory temp : myAddress){
                // A title shows only where the community id changes from the previous row.
                // Example: ids 0, 7, 7, 9 give no title for the first row (it matches the starting
                // 0), a title for the first 7, none for the second 7, and one for 9.
                boolean isShowTitle = temp.getCommunityId() != communityIdToTemp;
                temp.setShowTitle(isShowTitle);
                communityIdToTemp = temp.getCommunityId();
                // Selected only when both the community id and the address id match the current
                // ones.
                isSelected = communityId != null && communityId.equals(temp.getCommunityId()) && addressId.equals(temp.getAddressModel().getId());
                temp.setSelected(isSelected);
            }
        }else{
            // Without saved addresses, the current community becomes the single selected entry,
            // with id 0 when no community id is set.
            AddressCategory defaultCategory = new AddressCategory();
            defaultCategory.setCommunity(true);
            defaultCategory.setCommunityModel(CommunityHelper.getCurrent());
            defaultCategory.setCommunityId(CommunityHelper.getCommunityId() == null ? 0 : CommunityHelper.getCommunityId().longValue());
            defaultCategory.setSelected(true);
            myAddress.add(defaultCategory);
            communityIdList.add(communityId);
        }
        addressCategories.addAll(myAddress);
        List<CommunityModel> communityModelList = CommunityCache.getAllOrderByPinyin(AddressSwitchImageModeActivity.this);
        if(communityModelList == null || communityModelList.size() == 0){
            return;
        }
        for(CommunityModel communityModelTo : communityModelList){
            // Communities already present from addresses are skipped; those with a null id are
            // always added, with id 0.
            if(communityModelTo != null && (communityModelTo.getId() == null || !communityIdList.contains(communityModelTo.getId()))){
                AddressCategory addressCategory = new AddressCategory();
                addressCategory.setCommunity(true);
                addressCategory.setCommunityId(communityModelTo.getId() == null ? 0 : communityModelTo.getId());
                addressCategory.setCommunityModel(communityModelTo);
                addressCategory.setSelected(communityId != null && communityId.equals(communityModelTo.getId()));
                otherList.add(addressCategory);
            }
        }
        Collections.sort(otherList, communityCategoryComparator);
        addressCategories.addAll(otherList);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Rebuilds the list and notifies the adapter.
        if (uri.equals(CacheProvider.CacheUri.ADDRESS) || uri.equals(CacheProvider.CacheUri.COMMUNITY)) {
            // Rebuilding refills the shared list, so the existing adapter only needs notifying.
            initAddressList();
            adapter.notifyDataSetChanged();
        }
    }
}
