/*
 * Builds a centered dialog listing the communities the user holds credentials for, each with its
 * cached family or company addresses, and lets the user switch the current community and address.
 * The constructor starts a location fix, sets up the window and list, then fills the list from
 * caches. When the fix arrives, a nearby-community request runs; if it returns a community, the
 * list is rebuilt with that community marked as nearest. mMyList is shared by reference with the
 * adapter, so each rebuild clears and refills it in place. A row click stores the chosen address,
 * community and credential, posts a refresh event and closes the dialog.
 */
package com.taltevo.android.vendor.custom.rongjiang;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.events.main.RefreshRongJiangComboEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.community.FindNearbyMixCommunityRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.SystemInfoResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class RongJiangAddressSwitchDialog extends Dialog implements LocateResultListener {

    /**
     * Rows shown by the adapter; the adapter holds this same list object, so it must be cleared
     * and refilled, never reassigned.
     */
    public List<AddressCategory> mMyList = new ArrayList<>();
    /**
     * Community ids that got at least one address row in the last rebuild; an id repeats once per
     * matching address.
     */
    public List<Long> mMyCommunityIds = new ArrayList<>();
    public ListView mMyListView;
    public AddressSwitchAdapter mMyAdapter;

    public Fragment mFragment;
    public Context mContext;
    public View mRoot;
    public MapHelper mMapHelper;
    /**
     * Id of the community returned by the nearby request; null until that request succeeds, and
     * rows are marked nearest only when it is set.
     */
    public Long mMostNearCommunityId;

    /**
     * Location starts before the view exists, but the list is filled only after initView, because
     * initMyAddress ends by notifying mMyAdapter.
     */
    public RongJiangAddressSwitchDialog(Fragment fragment) {
        super(fragment.getContext());
        this.mContext = fragment.getContext();
        this.mFragment = fragment;
        this.mMapHelper = new MapHelper(ModuleApplication.getContext());
        this.mMapHelper.locate(this);
        initView();
        initData();
    }

    /**
     * On success with a non-null community, stores its id and rebuilds the whole list so the
     * matching header gains the nearest marker. An error or a null response leaves the list as it
     * is.
     */
    private void findNearbyMixCommunity(double longitude, double latitude) {
        FindNearbyMixCommunityCommand command = new FindNearbyMixCommunityCommand();
        command.setLongitude(longitude);
        command.setLatitude(latitude);
        FindNearbyMixCommunityRequest request = new FindNearbyMixCommunityRequest(mContext, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                CommunityInfoDTO communityInfoDTO = ((FindNearbyMixCommunityRestResponse)response).getResponse();
                if(communityInfoDTO != null) {
                    mMostNearCommunityId = communityInfoDTO.getId();
                    initMyAddress();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });

        RestRequestManager.addRequest(request.call(), this);
    }


    /**
     * How the current scene is titled: by community or by address, read from the user's system
     * info.
     */
    public enum AddressShowType {
        /**
         * 类型
         * <li>{@link #COMMUNITY} 0</li>
         * <li>{@link #ADDRESS} 1</li>
         */

        COMMUNITY(0),
        ADDRESS(1);

        public Integer code;

        AddressShowType(Integer code) {
            this.code = code;
        }

        /**
         * Falls back to COMMUNITY for a null or unknown code, e.g. fromCode(1) gives ADDRESS and
         * fromCode(5) gives COMMUNITY.
         */
        public static AddressShowType fromCode(Integer code) {
            if (code != null) {
                for (AddressShowType c : AddressShowType.values()) {
                    if (c.code.equals(code)) {
                        return c;
                    }
                }
            }
            return COMMUNITY;
        }
    }

    /**
     * Returns "" rather than null when nothing fits. In ADDRESS mode a company address gives its
     * display name, and a family address gives the name parsed from its JSON. If that JSON does
     * not parse, it falls back to the current community name. Any other or unknown address type
     * gives "", and with no current address the community name is used.
     */
    public static String getAddressTitle(Context context) {
        String title = "";

        AddressModel address = AddressHelper.getCurrent();
        CommunityModel community = CommunityHelper.getCurrent();

        //根据设置展示
        SystemInfoResponse systemInfoResponse = LocalPreferences.getUserSystemInfo(context);
        AddressShowType addressShowType = AddressShowType.fromCode(null == systemInfoResponse ? null : systemInfoResponse.getSceneShowType());
        switch (addressShowType) {
            case ADDRESS:
                if(address != null) {
                    AddressUserType addressUserType = AddressUserType.fromCode(address.getType());
                    if(addressUserType == null)
                        return "";
                    else {
                        switch (addressUserType) {
                            case ORGANIZATION:
                                title = address.getDisplayName();
                                break;
                            case FAMILY:
                                AddressUserDTO addressUserDTO = GsonHelper.fromJson(address.getAddressJson(), AddressUserDTO.class);
                                if(addressUserDTO != null) {
                                    // A parsed family address with a null name yields "" and does
                                    // not fall back to the community.
                                    title = addressUserDTO.getName() != null ? addressUserDTO.getName() : "";
                                } else {
                                    title = community != null ? community.getDisplayName() : "";
                                }
                                break;
                            default:
                                return "";
                        }
                    }
                } else {
                    title = community != null ? community.getDisplayName() : "";
                }
                break;
            case COMMUNITY:
                title = community != null ?  community.getDisplayName() : "";
        }
        return title;
    }

    private void initData() {
        initMyAddress();
    }

    /**
     * Rebuild order matters: address rows first, sorted by community id, then community-only rows
     * in pinyin order. Headers and selection are worked out only after both passes.
     */
    private void initMyAddress() {
        mMyList.clear();
        mMyCommunityIds.clear();
        //凭证
        List<RongJiangUserInfoModel> rongJiangUserInfoModels = RongJiangUserInfoCache.getAll(mContext);
        List<Long> userHasCommunityIds = new ArrayList<>();
        Map<Long, RongJiangUserInfoModel> map = new HashMap<>();
        // A credential with a null project id is skipped. If two credentials share a project id,
        // the list keeps both copies, but the map keeps only the later model.
        for (RongJiangUserInfoModel model : rongJiangUserInfoModels) {
            if(model.getProjectId() != null) {
                userHasCommunityIds.add(model.getProjectId());
                map.put(model.getProjectId(), model);
            }
        }

        //家庭和企业
        List<AddressModel> addressModels = AddressCache.getAll(mContext);

        Long selectedCommunityId = CommunityHelper.getCommunityId();
        Long selectedAddressId = AddressHelper.getAddressId();
        List<CommunityModel> models = CommunityCache.getAllOrderByPinyin(mContext);
        if(CollectionUtils.isNotEmpty(addressModels)) {
            for (AddressModel item : addressModels) {
                List<CommunityInfoDTO> communityInfoDTOS = GsonHelper.fromJson(item.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                if (communityInfoDTOS == null)
                    continue;
                for (CommunityInfoDTO model : communityInfoDTOS) {
                    // Only communities the user has a credential for become rows; one address
                    // linked to several such communities yields one row per community.
                    if (model.getId() != null && userHasCommunityIds.contains(model.getId())) {
                        AddressCategory addressCategory = new AddressCategory();
                        addressCategory.setCommunity(false);
                        addressCategory.setAddressModel(item);
                        addressCategory.setCommunityId(model.getId());
                        String title = TextUtils.isEmpty(model.getAliasName()) ? model.getName() : model.getAliasName();
                        addressCategory.setTitleName(title);
                        // Throws if the parsed community has no community type, since byteValue is
                        // called on it directly.
                        addressCategory.setCommunityType(model.getCommunityType().byteValue());
                        addressCategory.setRongJiangUserInfoModel(map.get(model.getId()));
                        addressCategory.setMostNear(mMostNearCommunityId != null && mMostNearCommunityId.equals(addressCategory.getCommunityId()));
                        mMyList.add(addressCategory);
                        mMyCommunityIds.add(model.getId());
                    }
                }
            }
        }

        // Because mid is a Long, remove(Object) is chosen and drops one occurrence per call. Ids
        // left afterwards are credentials with no address, which get community-only rows below.
        // Example: credentials [7, 9] and two addresses in 7 leave [9].
        for (Long mid : mMyCommunityIds) {
            userHasCommunityIds.remove(mid);
        }
        //排序
        Collections.sort(mMyList, new Comparator<AddressCategory>() {
            @Override
            public int compare(AddressCategory lhs, AddressCategory rhs) {
                return Long.compare(lhs.getCommunityId(), rhs.getCommunityId());
            }
        });

        // Community-only rows come straight from the pinyin-ordered cache and are appended after
        // the sorted address rows without re-sorting.
        for (CommunityModel model : models) {

            if (model.getId() != null && userHasCommunityIds.contains(model.getId())) {
                AddressCategory addressCategory = new AddressCategory();

                addressCategory.setCommunity(true);
                addressCategory.setCommunityId(model.getId());
                String title = TextUtils.isEmpty(model.getAliasName()) ? model.getName() : model.getAliasName();
                addressCategory.setTitleName(title);
                addressCategory.setCommunityModel(model);
                addressCategory.setCommunityType(model.getType().byteValue());

                addressCategory.setMostNear(mMostNearCommunityId != null && mMostNearCommunityId.equals(model.getId()));
                //判断是否已选中
                if (model.getId().equals(selectedCommunityId)) {
                    addressCategory.setSelected(true);
                }

                addressCategory.setRongJiangUserInfoModel(map.get(model.getId()));
                mMyList.add(addressCategory);
            }
        }


        // Starting from 0, the first row always shows a title unless its community id is 0.
        // Example: ids [3, 3, 5] give titles true, false, true.
        long lastCommunityId = 0;
        boolean isSelected = false;
        for (AddressCategory addressCategory : mMyList) {
            addressCategory.setShowTitle(addressCategory.getCommunityId() != lastCommunityId);
            lastCommunityId = addressCategory.getCommunityId();
            // An exact match needs both the selected community and the selected address;
            // community-only rows have no address, so they never match here.
            if (selectedCommunityId != null && selectedCommunityId.equals(addressCategory.getCommunityId())) {
                if (selectedAddressId != null && addressCategory.getAddressModel() != null && selectedAddressId.equals(addressCategory.getAddressModel().getId())) {
                    addressCategory.setSelected(true);
                    isSelected = true;
                }
            }
        }

        // Without an exact address match, the first row of the selected community is checked
        // instead, whether it is an address row or a community row.
        if (!isSelected) {
            for (AddressCategory addressCategory : mMyList) {
                if (selectedCommunityId != null && selectedCommunityId.equals(addressCategory.getCommunityId())) {
                    addressCategory.setSelected(true);
                    isSelected = true;
                    break;
                }
            }
        }
        mMyAdapter.notifyDataSetChanged();
    }


    /**
     * requestFeature must come before setContentView, or the window rejects it once content is
     * added.
     */
    private void initView() {
        // create attributes
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;

        // set style
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        // set width by display width
        lp.width = StaticUtils.getDisplayWidth() * 4 / 5;
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_rongjiang_address_switch, null);
        setContentView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMyListView = (ListView) findViewById(R.id.list_my);
        // The adapter keeps this very list, so later changes to mMyList show up after
        // notifyDataSetChanged.
        mMyAdapter = new AddressSwitchAdapter(mContext, mMyList);
        mMyListView.setAdapter(mMyAdapter);
    }

    public class AddressSwitchAdapter extends BaseAdapter {

        public LayoutInflater mInflater;
        public List<AddressCategory> mData;
        public int mLayoutLeft;
        public int mLayoutLTop;

        public AddressSwitchAdapter(Context context, List<AddressCategory> mList) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = mList;
            mLayoutLeft = context.getResources().getDimensionPixelOffset(R.dimen.margin_xl);
            mLayoutLTop = context.getResources().getDimensionPixelOffset(R.dimen.padding_small);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public AddressCategory getItem(int position) {
            return mData.get(position);
        }


        /**
         * Caches the Holder in the row view's tag so recycled views skip the findViewById lookups.
         */
        public Holder getHolder(View convertView) {
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }

        /**
         * Ids come from the row object's hashCode, with 0 for a null row, so they are not
         * guaranteed unique.
         */
        @Override
        public long getItemId(int position) {
            AddressCategory category = getItem(position);
            return category == null ? 0 : category.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_rongjiang_address, parent, false);
            }
            AddressCategory category = getItem(position);

            Holder holder = getHolder(convertView);
            holder.bindView(position, category);
            return convertView;
        }

        public class Holder {
            public View layoutType;
            public ImageView imgType;
            public ImageView imgTypeCheck;
            public ImageView imgCheck;
            public TextView tvAddr;
            public TextView tvType;
            public View layoutClick;

            public Holder(View convertView) {
                layoutType = convertView.findViewById(R.id.layout_type);
                imgType = (ImageView) convertView.findViewById(R.id.img_type);
                imgTypeCheck = (ImageView) convertView.findViewById(R.id.img_type_check);
                imgCheck = (ImageView) convertView.findViewById(R.id.img_check);
                tvAddr = (TextView) convertView.findViewById(R.id.tv_addr);
                tvType = (TextView) convertView.findViewById(R.id.tv_type);
                layoutClick = convertView.findViewById(R.id.layout_click);

                // Both check icons are tinted with the theme color once per inflated row, not on
                // every bind.
                Drawable checkTypeDrawable = imgTypeCheck.getDrawable();
                if(checkTypeDrawable != null) {
                    checkTypeDrawable = TintUtils.tintDrawable(checkTypeDrawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
                    imgTypeCheck.setImageDrawable(checkTypeDrawable);
                }

                Drawable checkDrawable = imgCheck.getDrawable();
                if(checkDrawable != null) {
                    checkDrawable = TintUtils.tintDrawable(checkDrawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
                    imgCheck.setImageDrawable(checkDrawable);
                }
            }

            public void bindView(int position, AddressCategory category) {
                // The address line shows only for rows that carry an address and are not
                // community-only rows. It shows the alias when one is set, else the name.
                if (category != null && category.getAddressModel() != null && !category.isCommunity()) {
                    layoutClick.setVisibility(View.VISIBLE);
                    AddressModel addressModel = category.getAddressModel();
                    String tvStrType = Utils.isNullString(addressModel.getAliasName()) ? addressModel.getName() : addressModel.getAliasName();
                    tvAddr.setText(tvStrType);
                } else {
                    layoutClick.setVisibility(View.GONE);
                }

                if(category.getCommunityType() == 0){
                    imgType.setImageResource(R.drawable.logon_address_select_community_icon);
                }else{
                    imgType.setImageResource(R.drawable.logon_address_select_building_icon);
                }

                if (category.isShowTitle()) {
                    layoutType.setVisibility(View.VISIBLE);
                    tvType.setText(category.getTitleName());
                    // Example: title "B1" becomes "B1 [最近]", and only indices 3 to 7, the marker,
                    // are styled.
                    if (category.isMostNear()) {
                        String str = "[最近]";
                        String tvStrType = category.getTitleName() + " " + str;
                        SpannableStringBuilder spannableStringBuilder = keywordHighlight(str, tvStrType);
                        tvType.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    } else {
                        tvType.setText(category.getTitleName());
                    }
                } else {
                    layoutType.setVisibility(View.GONE);
                }

                imgType.setImageResource(R.drawable.logon_address_select_building_icon);

                // The listener reads mMyList at click time by position, not the category it was
                // bound with. The header and the address line share it, so clicking a group header
                // picks that group's first row.
                MildClickListener onClickListener = new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        AddressCategory tmpCategory = mMyList.get(position);
                        CommunityModel communityModel = tmpCategory.getCommunityModel();
                        if (tmpCategory.getAddressModel() != null) {
                            // The community is set with the inverse of whether the address was
                            // stored, as CommunityHelper.setCurrent takes a flag here.
                            boolean isSet = AddressHelper.setCurrent(tmpCategory.getAddressModel());
                            CommunityHelper.setCurrent(Long.valueOf(tmpCategory.getCommunityId()), !isSet);
                        } else {
                            // 园区展示类型,需要做null address的判断，防止切换到园区时，addressId是園區的
                            AddressHelper.setCurrent((AddressModel) null);
                            CommunityHelper.setCurrentAndUpdateAddress(mFragment.getContext(), communityModel);
                        }
                        // The credential for the chosen community is made current whichever branch
                        // ran; the event then tells listeners to refresh before the dialog closes.
                        RongJiangUserInfoHelper.setCurrent(tmpCategory.getRongJiangUserInfoModel());

                        EventBus.getDefault().post(new RefreshRongJiangComboEvent());
                        dismiss();
                    }
                };

                layoutType.setOnClickListener(onClickListener);
                layoutClick.setOnClickListener(onClickListener);
                // Address rows indent the header with vertical padding and show selection on the
                // address check. Community-only rows show it on the header check instead.
                if (category.getAddressModel() != null) {
                    layoutType.setPadding(mLayoutLeft, mLayoutLTop, 0, mLayoutLTop);
                    imgTypeCheck.setVisibility(View.INVISIBLE);
                    imgCheck.setVisibility(category.isSelected() ? View.VISIBLE : View.INVISIBLE);
                } else {
                    imgCheck.setVisibility(View.INVISIBLE);
                    imgTypeCheck.setVisibility(category.isSelected() ? View.VISIBLE : View.INVISIBLE);
                    layoutType.setPadding(mLayoutLeft, 0, 0, 0);
                }
            }
        }
    }

    /**
     * The first argument is the text to highlight and the second is the full text, despite the
     * names. Returns null if either is empty. Only the first occurrence is styled, so a title that
     * itself contains the marker gets the span on the title's copy.
     */
    private SpannableStringBuilder keywordHighlight(String tvstr, String keyword) {
        if (Utils.isNullString(keyword) || Utils.isNullString(tvstr)) {
            return null;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(keyword);
        int tvStartIndex = keyword.indexOf(tvstr, 0);
        int tvEndIndex = tvStartIndex + tvstr.length();
        // The no-op ClickableSpan only switches off underlining here; the row's own click listener
        // handles taps.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View view) {
            }
        }, tvStartIndex, tvEndIndex, 0);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                R.color.sdk_color_007)), tvStartIndex, tvEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new TypefaceSpan("default"),
                tvStartIndex, tvEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The true flag makes 14 a size in dip, so the marker scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), tvStartIndex, tvEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    @Override
    public void dismiss() {
        if(null != mMapHelper) {
            mMapHelper.onStop();
        }
        super.dismiss();
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        // Location stops after the first fix, so only one nearby request is made per dialog.
        mMapHelper.onStop();
        double latitude = locationMsg.getLatitude();
        double longitude = locationMsg.getLongitude();
        findNearbyMixCommunity(longitude, latitude);
    }
}
