/*
 * Shows a dialog for switching the current address or community, with one list of the user's
 * address entries grouped by community and one list of up to three other cached communities. The
 * constructors build the views, fill both lists from AddressCache and CommunityCache, register a
 * ChangeNotifier on the address and community cache URIs, and start a location request. A location
 * result triggers a nearby-community REST query, and its answer sets mMostNearCommunityId and
 * rebuilds both lists so the nearest community gets a "[最近]" tag. initMyAddress must run before
 * initOtherCommunity, because it fills mMyCommunityIds, which the second uses to leave out
 * communities already shown. dismiss unregisters the observer and stops location, and two static
 * helpers derive a title and a status for the current address.
 */
package com.taltevo.android.vendor.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.community.FindNearbyMixCommunityRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.SystemInfoResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements ContentListener so cache changes rebuild both lists, and LocateResultListener so a
 * location fix can mark the nearest community.
 */
public class AddressSwitchDialog extends Dialog implements ChangeNotifier.ContentListener, LocateResultListener {
    private Context mContext;
    /**
     * Only the Activity constructor sets mActivity and only the Fragment constructor sets
     * mFragment, so one is null; click handlers check mFragment first to pick the host for
     * navigation and context.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private View mRoot;
    private ListView mMyListView;
    private ListView mOtherListView;
    private AddressSwitchAdapter mMyAdapter;
    /**
     * mMyAdapter and mCurCommunityAdapter take turns on mMyListView: initMyAddress attaches the
     * community adapter when there are no addresses and the address adapter otherwise;
     * mCurCommunityAdapter is created lazily.
     */
    private CommunitySwitchSimpleAdapter mOtherAdapter;
    private CommunitySwitchSimpleAdapter mCurCommunityAdapter;

    /**
     * Each adapter keeps a reference to its list, so these lists are cleared and refilled in place
     * and never reassigned, or the adapters would keep rendering stale data.
     */
    private List<AddressCategory> mMyList = new ArrayList<>(); // 我的门牌
    private List<AddressCategory> mCurCommunityList = new ArrayList<>();
    private List<AddressCategory> mAllOtherList = new ArrayList<>(); // 数据
    /**
     * Holds the first rows of mAllOtherList (at most three), which is what mOtherAdapter displays.
     */
    private List<AddressCategory> mOtherList = new ArrayList<>();

    /**
     * Ids of communities already shown in the upper section; initOtherCommunity skips these so no
     * community appears twice.
     */
    private List<Long> mMyCommunityIds = new ArrayList<>();

    // 最近
    private Long mMostNearCommunityId;
    /**
     * Set to null in dismiss so a second dismiss call does not unregister twice.
     */
    private ChangeNotifier mObserver;
    private View mLayoutMoreAction;
    /**
     * Read from the stored system info in initData; any value other than 1 hides the
     * other-community section and the "more" action.
     */
    private int dialogStyle = 1; // 为1时显示其他小区
    private LinearLayout mLayoutOther;
    private MapHelper mMapHelper;

    /**
     * initView must run before initData because the data methods touch the list views and
     * adapters; locate starts last, so the first display has no nearest tag until the REST answer
     * arrives.
     */
    public AddressSwitchDialog(Activity context) {
        super(context);
        mContext = context;
        mActivity = context;

        initView();
        initData();
        mObserver = new ChangeNotifier(mContext, new Uri[] {CacheProvider.CacheUri.ADDRESS, CacheProvider.CacheUri.COMMUNITY}, this).register();
        mMapHelper = new MapHelper(mContext);
        mMapHelper.locate(this);
    }

    /**
     * Same setup sequence as the Activity constructor, with the context taken from the fragment;
     * mActivity stays null here.
     */
    public AddressSwitchDialog(Fragment fragment) {
        super(fragment.getContext());
        mContext = fragment.getContext();
        mFragment = fragment;

        initView();
        initData();
        mObserver = new ChangeNotifier(mContext, new Uri[] {CacheProvider.CacheUri.ADDRESS, CacheProvider.CacheUri.COMMUNITY}, this).register();
        mMapHelper = new MapHelper(mContext);
        mMapHelper.locate(this);
    }

    /**
     * Configures the window without a title and with a transparent background, sizes it, then
     * inflates the layout and binds the two list views to their adapters.
     */
    private void initView() {
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        final Window dialogWindow = this.getWindow();

        // Window.requestFeature has to be called before content is added, so this precedes
        // setContentView below.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        // 透明背景
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true); // 外部点击取消

        // Four fifths of the display width in integer math; for example, a 1080 px wide display
        // gives 864.
        lp.width = StaticUtils.getDisplayWidth() * 4 / 5;

        mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_switch, null);
        // The root is inflated without a parent, so its size comes from these params: full width
        // of the window and only as tall as its content.
        this.setContentView(mRoot, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mMyListView = (ListView) findViewById(R.id.list_my);
        mMyAdapter = new AddressSwitchAdapter(mContext, mMyList);
        mMyListView.setAdapter(mMyAdapter);

        mLayoutOther = (LinearLayout) findViewById(R.id.layout_other);
        mOtherListView = (ListView) findViewById(R.id.list_other);
        mOtherAdapter = new CommunitySwitchSimpleAdapter(mContext, mOtherList);
        mOtherListView.setAdapter(mOtherAdapter);

        // 更多
        mLayoutMoreAction = findViewById(R.id.layout_more_action);
        // Opens CommunitySwitchActivity with request code 0, through the fragment when there is
        // one so the result returns to it, otherwise through the activity, then dismisses, which
        // also unregisters the observer.
        findViewById(R.id.tv_more).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mFragment != null){
                    CommunitySwitchActivity.actionActivityForResult(mFragment, 0);
                }else if(mActivity != null){
                    CommunitySwitchActivity.actionActivityForResult(mActivity, 0);
                }
                dismiss();
            }
        });
    }

    /**
     * Shows the "more" action only when some other communities were left out and style is 1; for
     * example, 5 other communities with 3 shown make it visible, while 2 other communities with
     * both shown hide it.
     */
    private void updateUI() {
        if (0 == mOtherList.size()) {
            mLayoutMoreAction.setVisibility(View.GONE);
        } else {
            if (mOtherList.size() < mAllOtherList.size() && dialogStyle == 1) {
                mLayoutMoreAction.setVisibility(View.VISIBLE);
            } else {
                mLayoutMoreAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The style is read before the lists are built, because initOtherCommunity checks dialogStyle
     * to decide whether its section is visible.
     */
    private void initData() {
        // 样式，默认为1
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(mContext);
        if (response != null && response.getAddressDialogStyle() != null) {
            dialogStyle = response.getAddressDialogStyle();
        }

        initMyAddress();
        initOtherCommunity();
    }

    /**
     * Rebuilds the upper section and mMyCommunityIds; it has two branches depending on whether the
     * address cache has any entries.
     */
    private void initMyAddress() {
        mMyList.clear();
        mMyCommunityIds.clear();
        mCurCommunityList.clear();
        List<AddressModel> addressModels = AddressCache.getAll(mContext);

        Long communityId = CommunityHelper.getCommunityId();
        Long addressId;
        addressId = AddressHelper.getAddressId();

        // With no cached addresses, the upper list shows one row for the current community, always
        // marked selected, through the simple community adapter.
        if (!CollectionUtils.isNotEmpty(addressModels)) {
            if (mCurCommunityAdapter == null) {
                mCurCommunityAdapter = new CommunitySwitchSimpleAdapter(mContext, mCurCommunityList);
            }
            AddressCategory curCommunityCategory = new AddressCategory();
            curCommunityCategory.setCommunity(true);
            curCommunityCategory.setCommunityModel(CommunityHelper.getCurrent());
            // A missing current community id is stored as 0 on the row.
            curCommunityCategory.setCommunityId(CommunityHelper.getCommunityId() != null ? CommunityHelper.getCommunityId() : 0);
            curCommunityCategory.setSelected(true);
            if (mMostNearCommunityId != null && curCommunityCategory.getCommunityModel() != null &&
                    mMostNearCommunityId.equals(curCommunityCategory.getCommunityModel().getId())) {
                curCommunityCategory.setMostNear(true);
            } else {
                curCommunityCategory.setMostNear(false);
            }
            mCurCommunityList.add(curCommunityCategory);
            // The current community id goes into mMyCommunityIds so the lower list leaves that
            // community out.
            mMyCommunityIds.add(communityId);

            // The adapter is swapped only when it differs, so repeated rebuilds in the same branch
            // just notify the existing adapter.
            if (mMyListView.getAdapter() != mCurCommunityAdapter) {
                mMyListView.setAdapter(mCurCommunityAdapter);
            }
            mCurCommunityAdapter.notifyDataSetChanged();

        } else {
            if (mMyListView.getAdapter() != mMyAdapter) {
                mMyListView.setAdapter(mMyAdapter);
            }

            // Each address carries a JSON list of communities, and one row is made per address and
            // community pair; an address linked to two communities gives two rows, and an address
            // whose JSON yields null gives none.
            for (AddressModel addressModel : addressModels) {
                List<CommunityInfoDTO> communityInfoDTOS = (List<CommunityInfoDTO>) GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                if (communityInfoDTOS == null)
                    continue;
                for (CommunityInfoDTO communityInfoDTO : communityInfoDTOS) {
                    AddressCategory category = new AddressCategory();
                    category.setCommunity(false);
                    category.setAddressModel(addressModel);
                    category.setCommunityId(communityInfoDTO.getId());
                    // The title prefers the community alias and falls back to its name when the
                    // alias is empty.
                    category.setTitleName(TextUtils.isEmpty(communityInfoDTO.getAliasName()) ? communityInfoDTO.getName() : communityInfoDTO.getAliasName());
                    category.setCommunityType(communityInfoDTO.getCommunityType());
                    mMyList.add(category);
                    mMyCommunityIds.add(communityInfoDTO.getId());
                }
            }

            // 排序
            Collections.sort(mMyList,  myAddressComparator);

            // 处理数据
            long oldCommunityId = 0;
            // Only the first row in each run of equal community ids shows the community header;
            // for ids 7, 7, 9 the flags are true, false, true. Since oldCommunityId starts at 0, a
            // first row whose id is 0 gets no header.
            for (AddressCategory category : mMyList) {
                if (category.getCommunityId() == oldCommunityId) {
                    category.setShowTitle(false);
                } else {
                    category.setShowTitle(true);
                }

                // mMostNearCommunityId is null until the nearby query returns, so before that no
                // row is flagged as nearest.
                if (mMostNearCommunityId != null &&
                        mMostNearCommunityId.longValue() == category.getCommunityId()) {
                    category.setMostNear(true);
                } else {
                    category.setMostNear(false);
                }

                // 选中状态
                if (communityId != null && communityId.equals(category.getCommunityId()) &&
                        addressId.equals(category.getAddressModel().getId())) {
                    category.setSelected(true);
                } else {
                    category.setSelected(false);
                }

                oldCommunityId = category.getCommunityId();
            }
            mMyAdapter.notifyDataSetChanged();
        }
        // Re-evaluates the "more" action, because the lower-section counts may have changed since
        // the last build.
        updateUI();
    }

    /**
     * Rebuilds the lower section from the community cache in pinyin order, skipping null models
     * and any id in mMyCommunityIds, so it depends on initMyAddress having run first.
     */
    private void initOtherCommunity() {
        mAllOtherList.clear(); // 清空所有数据
        mOtherList.clear(); // 清空显示数据

        List<CommunityModel> list = CommunityCache.getAllOrderByPinyin(mContext);
        // With an empty or missing cache, both lists stay cleared and the section is hidden;
        // updateUI then hides "more" because mOtherList is empty.
        if (list == null || list.size() == 0) {
            mLayoutOther.setVisibility(View.GONE);
            updateUI();
            return;
        }

        Long selectCommunityId = CommunityHelper.getCommunityId();

        for (CommunityModel model : list) {
            if (model == null) {
                continue;
            }

            if(model.getId() != null && mMyCommunityIds.contains(model.getId())){
                continue;
            }
            AddressCategory category = new AddressCategory();
            category.setCommunity(true);
            // A missing model id is stored as 0, while the selected and nearest checks compare
            // against the model's own id.
            category.setCommunityId(model.getId() != null ? model.getId() : 0);
            category.setCommunityModel(model) ;

            if (mMostNearCommunityId != null &&
                    mMostNearCommunityId.equals(category.getCommunityModel().getId())) {
                category.setMostNear(true);
            } else {
                category.setMostNear(false);
            }

            if (model.getId() != null && model.getId().equals(selectCommunityId)) {
                category.setSelected(true);
            } else {
                category.setSelected(false);
            }
            mAllOtherList.add(category);
        }
        // 排序
        Collections.sort(mAllOtherList, communityCategoryComparator);

        // Smaller of 3 and the list size: 7 candidates show 3, and 2 candidates show 2.
        int showCount = 3 > mAllOtherList.size() ? mAllOtherList.size() : 3;
        // addAll copies the rows out of the subList view, so mOtherList does not share structure
        // with mAllOtherList.
        mOtherList.addAll(mAllOtherList.subList(0, showCount));

        // Even with rows available, any style other than 1 keeps the section hidden.
        if (mOtherList.size() > 0 && dialogStyle == 1) {
            mLayoutOther.setVisibility(View.VISIBLE);
            mOtherAdapter.notifyDataSetChanged();
            updateUI();
        } else {
            mLayoutOther.setVisibility(View.GONE);
            updateUI();
        }
    }

    /**
     * Sends the coordinates to the nearby-community endpoint; a non-null result records its id as
     * the nearest and rebuilds both lists, while a null result leaves everything unchanged.
     */
    private void findNearbyMixCommunity(double longitude, double latitude) {
        FindNearbyMixCommunityCommand cmd = new FindNearbyMixCommunityCommand();
        cmd.setLongitude(longitude);
        cmd.setLatitude(latitude);
        FindNearbyMixCommunityRequest request = new FindNearbyMixCommunityRequest(mContext, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                FindNearbyMixCommunityRestResponse response = (FindNearbyMixCommunityRestResponse) restResponseBase;
                CommunityInfoDTO model = response.getResponse();

                if (model != null) {
                    mMostNearCommunityId = model.getId();
                    // Same order as initData: the upper list has to refill mMyCommunityIds before
                    // the lower list filters on them.
                    initMyAddress();
                    initOtherCommunity();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // Errors leave the lists as they were, without a nearest tag.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });

        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Releases the cache observer and the locator before the normal dismiss; the click handlers
     * and the "more" action all end here.
     */
    @Override
    public void dismiss() {
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        if (mMapHelper != null) {
            mMapHelper.onStop();
        }

        super.dismiss();
    }

    /**
     * Both watched cache URIs trigger a full rebuild in the required order; any other URI is
     * ignored.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (uri.equals(CacheProvider.CacheUri.ADDRESS) || uri.equals(CacheProvider.CacheUri.COMMUNITY)) {
            initMyAddress();
            initOtherCommunity();
        }
    }

    /**
     * Stops the locator as soon as a result comes in, then asks the server for the nearest
     * community at those coordinates.
     */
    @Override
    public void locateResult(LocationMsg locationMsg) {
        mMapHelper.onStop();
        double longitude = locationMsg.getLongitude();
        double latitude = locationMsg.getLatitude();
        findNearbyMixCommunity(longitude, latitude);
    }

    /**
     * Maps the scene show type code from system info to the title mode used by getAddressTitle.
     */
    enum AddressShowType {
        COMMUNITY(0),
        ADDRESS(1),;

        private Integer code;

        AddressShowType(Integer code) {
            this.code = code;
        }

        /**
         * Null or unmatched codes fall back to COMMUNITY: code 1 gives ADDRESS, while 7 or null
         * gives COMMUNITY.
         */
        public static AddressShowType fromCode(Integer code) {
            if (null != code) {
                for (AddressShowType type : values()) {
                    if (type.code.equals(code)) {
                        return type;
                    }
                }
            }
            return COMMUNITY;
        }
    }

    /**
     * Rows of the same community type sort by community id ascending, then address id ascending;
     * across types, RESIDENTIAL rows go after and COMMERCIAL rows before, and other type pairs
     * compare equal. Every row in mMyList has an address model set, so getAddressModel is not null
     * here.
     */
    private Comparator<AddressCategory> myAddressComparator = new Comparator<AddressCategory>() {

        @Override
        public int compare(AddressCategory lhs, AddressCategory rhs) {

            int result = 0;
            if (lhs.getCommunityType() == rhs.getCommunityType()) {
                if (lhs.getCommunityId() != rhs.getCommunityId()) {
                    if (lhs.getCommunityId() >= rhs.getCommunityId()) {
                        result = 1;
                    } else {
                        result = -1;
                    }
                } else if (lhs.getAddressModel().getId() > rhs.getAddressModel().getId()) {
                    result = 1;
                } else if (lhs.getAddressModel().getId() < rhs.getAddressModel().getId()) {
                    result = -1;
                }
            } else {
                if (lhs.getCommunityType() == CommunityType.RESIDENTIAL.getCode()) {
                    result = 1;
                } else if(lhs.getCommunityType() == CommunityType.COMMERCIAL.getCode()){
                    result = -1;
                }
            }

            return result;
        }
    };

    /**
     * Puts selected rows first, then nearest rows; rows with neither flag compare equal, which
     * keeps the stable sort's pinyin order.
     */
    private Comparator<AddressCategory> communityCategoryComparator = new Comparator<AddressCategory>() {

        @Override
        public int compare(AddressCategory lhs, AddressCategory rhs) {
            int result = 0;
            if (lhs.isSelected()) {
                result = -1;
            } else if (rhs.isSelected()) {
                result = 1;
            } else if (lhs.isMostNear()) {
                result = -1;
            } else if (rhs.isMostNear()) {
                result = 1;
            }
            return result;
        }
    };

    /**
     * Renders community rows, both for the lower list and for the single current-community row
     * used when there are no addresses.
     */
    class CommunitySwitchSimpleAdapter extends BaseAdapter {
        private List<AddressCategory> mData;
        private LayoutInflater mInflater;

        public CommunitySwitchSimpleAdapter(Context context, List<AddressCategory> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public AddressCategory getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            AddressCategory category = getItem(position);
            return category == null ? 0 : category.hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_community_switch_simple, parent, false);
            }
            AddressCategory category = getItem(position);
            Holder holder = getHolder(convertView);
            holder.bindView(category);
            return convertView;
        }

        /**
         * The holder is cached in the view's tag, so recycled convert views skip the findViewById
         * lookups.
         */
        public Holder getHolder(View v) {
            Holder holder = (Holder) v.getTag();
            if (holder == null) {
                holder = new Holder(v);
                v.setTag(holder);
            }
            return holder;
        }

        class Holder {
            public View viewContainer; // 容器
            public ImageView imgType; // 图标类型
            public ImageView imgCheck; // 是否选中
            public TextView tvAddr; // 名称[最近]

            public Holder(View viewContainer) {
                this.viewContainer = viewContainer;

                imgType = (ImageView) viewContainer.findViewById(R.id.img_type);
                imgCheck = (ImageView) viewContainer.findViewById(R.id.img_check);
                tvAddr = (TextView) viewContainer.findViewById(R.id.tv_addr);
            }

            public void bindView(final AddressCategory category) {
                // Rows without a community model, or flagged as address rows, only lose their
                // click listener and keep whatever the recycled view showed before.
                if(null == category || category.getCommunityModel() == null || !category.isCommunity()){
                    viewContainer.setOnClickListener(null);
                    return;
                }

                final CommunityModel communityModel = category.getCommunityModel();
                // Community type 0 gets the community icon and any other type gets the building
                // icon.
                if (communityModel.getType() == 0) {
                    imgType.setImageResource(R.drawable.logon_address_select_community_icon);
                } else {
                    imgType.setImageResource(R.drawable.logon_address_select_building_icon);
                }

                if (category.isSelected()) {
                    imgCheck.setVisibility(View.VISIBLE);
                } else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }

                String name;
                if (Utils.isNullString(communityModel.getAliasName())) {
                    name = communityModel.getName();
                } else {
                    name = communityModel.getAliasName();
                }

                // For the nearest community, " [最近]" is appended and only that tag is styled,
                // through keywordHighlight.
                if (category.isMostNear()) {
                    name = name +" [最近]";
                    SpannableStringBuilder style = keywordHighlight("[最近]", name);
                    tvAddr.setText(style, TextView.BufferType.SPANNABLE);
                } else {
                    tvAddr.setText(name);
                }

                // 点击事件
                viewContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        WorkbenchHelper.setCurrent((AddressModel)null);
                        AddressHelper.setCurrent((AddressModel) null);
                        if(mFragment != null){
                            CommunityHelper.setCurrentAndUpdateAddress(mFragment.getContext(), communityModel);
                        }else if(mActivity != null){
                            CommunityHelper.setCurrentAndUpdateAddress(mActivity, communityModel);
                        }

                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Renders address rows from mMyList, each with an optional community header, a status icon and
     * a check mark.
     */
    private class AddressSwitchAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<AddressCategory> mData;

        public AddressSwitchAdapter(Context context, List<AddressCategory> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public AddressCategory getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            AddressCategory category = getItem(position);
            return category == null ? 0 : category.hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_address, parent, false);
            }
            AddressCategory category = getItem(position);

            Holder holder = getHolder(convertView);
            holder.bindView(position, category);
            return convertView;
        }

        public Holder getHolder(View v) {
            Holder holder = (Holder) v.getTag();
            if (holder == null) {
                holder = new Holder(v);
                v.setTag(holder);
            }
            return holder;
        }

        class Holder {
            public View layoutType;
            public ImageView imgType;
            public ImageView imgTypeCheck;
            public ImageView imgCheck;
            public TextView tvAddr;
            public TextView tvType;
            private View layoutClick;

            public Holder(View viewContainer) {
                layoutType = viewContainer.findViewById(R.id.layout_type);
                imgType = (ImageView) viewContainer.findViewById(R.id.img_type);
                imgTypeCheck = (ImageView) viewContainer.findViewById(R.id.img_type_check);
                imgCheck = (ImageView) viewContainer.findViewById(R.id.img_check);
                tvAddr = (TextView) viewContainer.findViewById(R.id.tv_addr);
                tvType = (TextView) viewContainer.findViewById(R.id.tv_type);
                layoutClick = viewContainer.findViewById(R.id.layout_click);
            }

            /**
             * Skips community rows and rows without an address model; rows built by initMyAddress
             * always carry an address model.
             */
            public void bindView(final int pos, AddressCategory category) {
                if(null == category || category.getAddressModel() == null || category.isCommunity()){
                    return;
                }
                final AddressModel addressModel = category.getAddressModel();

                String name;
                if (Utils.isNullString(addressModel.getAliasName())) {
                    name = addressModel.getName();
                } else {
                    name = addressModel.getAliasName();
                }
                // Both waiting statuses share the pending icon, ACTIVE gets the joined icon,
                // status 5 gets its own icon, and any other status shows no icon.
                ImageSpan imageSpan = null;
                if (addressModel.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode() ||
                        addressModel.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                    imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_pending_icon, ImageSpan.ALIGN_BOTTOM);
                } else if (addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                    imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_joined_icon, ImageSpan.ALIGN_BOTTOM);
                } else if (addressModel.getStatus() == 5) {
                    imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_example_icon, ImageSpan.ALIGN_BOTTOM);
                }

                if (null != imageSpan) {
                    // Two spaces are appended and the image span covers the last one, leaving one
                    // space between the name and the icon; "Home" becomes length 6 with the span
                    // on index 5.
                    SpannableString spannableString = new SpannableString(name + "  ");
                    spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvAddr.setText(spannableString);
                } else {
                    tvAddr.setText(name);
                }

                // The header appears only on the first row of a community run and carries the
                // nearest tag when that community is the nearest.
                if (category.isShowTitle()) {
                    layoutType.setVisibility(View.VISIBLE);

                    if (category.isMostNear()) {
                        String type = category.getTitleName() + " [最近]";
                        SpannableStringBuilder style = keywordHighlight("[最近]", type);
                        tvType.setText(style, TextView.BufferType.SPANNABLE);
                    } else {
                        tvType.setText(category.getTitleName());
                    }
                } else {
                    layoutType.setVisibility(View.GONE);
                }

                // The icon uses the row's community type from the address JSON: 0 gets the
                // community icon, anything else the building icon.
                if (category.getCommunityType() == 0) {
                    imgType.setImageResource(R.drawable.logon_address_select_community_icon);
                } else {
                    imgType.setImageResource(R.drawable.logon_address_select_building_icon);
                }

                // 点击事件
                MildClickListener mildClickListener = new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // 点击切换门牌
                        AddressCategory addressCategory = mMyList.get(pos);
                        WorkbenchHelper.setCurrent(addressCategory.getAddressModel());

                        // 更新门牌
                        boolean isSuccess = AddressHelper.setCurrent(addressCategory.getAddressModel());
                        // 更新小区
                        CommunityHelper.setCurrent(addressCategory.getCommunityId(), !isSuccess);
                        dismiss();
                    }
                };

                // The header and the body share one listener, so tapping either one switches to
                // the same address.
                layoutType.setOnClickListener(mildClickListener);
                layoutClick.setOnClickListener(mildClickListener);

                // The type check image is hidden on every bind.
                imgTypeCheck.setVisibility(View.INVISIBLE);

                // 选中
                if (category.isSelected()) {
                    imgCheck.setVisibility(View.VISIBLE);
                } else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns null when either string is null or empty; otherwise it styles the first occurrence
     * of match. For "Park [最近]", the four-character tag starts at index 5 and ends at 9. Callers
     * always include match in the text, so indexOf finds it.
     */
    private SpannableStringBuilder keywordHighlight(String match, String normalStr) {
        SpannableStringBuilder spannableString = null;
        if (Utils.isNullString(match) || Utils.isNullString(normalStr)) {
            return spannableString ;
        }
        spannableString = new SpannableStringBuilder(normalStr);
        int start = normalStr.indexOf(match,0);
        int end = start+match.length();
        // A no-op ClickableSpan whose only effect is that updateDrawState turns off the underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, 0);
        int color = mContext.getResources().getColor(R.color.sdk_color_007);
        spannableString.setSpan(new ForegroundColorSpan(color),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TypefaceSpan("default"),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 14 a dip value, so the tag keeps the same physical size on any
        // screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(14,true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Picks the title mode from system info. COMMUNITY returns the current community's display
     * name, or "" when there is none.
     */
    public static String getAddressTitle(Context context) {
        AddressModel addressModel = AddressHelper.getCurrent();
        CommunityModel communityModel = CommunityHelper.getCurrent();
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(context);

        AddressShowType showType = AddressShowType.fromCode(response == null ? null : response.getSceneShowType());
        switch (showType) {
            case COMMUNITY:
                return communityModel == null ? "" : communityModel.getDisplayName();
            case ADDRESS:
                // In ADDRESS mode, FAMILY returns the name parsed from the address JSON and falls
                // back to the community name when the JSON does not parse. ORGANIZATION returns
                // the address display name, and other user types fall out of the switch to the
                // final "".
                if (addressModel != null) {
                    AddressUserType addressUserType = AddressUserType.fromCode(addressModel.getType());
                    if (null == addressUserType) {
                        return "";
                    }
                    switch (addressUserType) {
                        case FAMILY:
                            AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
                            if (addressUserDTO != null) {
                                return addressUserDTO.getName() == null ? "" :addressUserDTO.getName();
                            } else {
                                return communityModel == null ? "" :communityModel.getDisplayName();
                            }
                        case ORGANIZATION:
                            return addressModel.getDisplayName();
                    }
                }else {
                    // With no current address, ADDRESS mode falls back to the community display
                    // name, as COMMUNITY mode does.
                    return communityModel == null ? "" :communityModel.getDisplayName();
                }
        }
        return "";
    }

    /**
     * FAMILY returns the status parsed from the address JSON and ORGANIZATION returns the address
     * status cast to a byte. A missing address, an unknown type or unparsable JSON all return
     * INACTIVE's code.
     */
    public static Byte getAddressStatus() {
        AddressModel addressModel = AddressHelper.getCurrent();
        if (addressModel != null) {
            AddressUserType addressUserType = AddressUserType.fromCode(addressModel.getType());
            if (addressUserType != null) {
                switch (addressUserType) {
                    case FAMILY:
                        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
                        if (addressUserDTO != null) {
                            return addressUserDTO.getStatus();
                        }
                        break;
                    case ORGANIZATION:
                        return (byte) addressModel.getStatus();
                }
            }
        }

        return GroupMemberStatus.INACTIVE.getCode();
    }
}
