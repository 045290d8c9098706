/*
 * Maps each combo code string to a fragment class name, the fragment's toolbar, action bar and tab
 * icon settings, a preload flag, an argument string and an index type code. Callers resolve a code
 * with fromCode, which falls back to UNSUPPORT, and then read the getters. Some constants build
 * their argument string at class initialization by calling parseArguments, which cuts a JSON-like
 * fragment out of a fixed '%'-separated combo string. Every value's fields can be changed later
 * through setToolbarTransparent, and that change is seen by every caller in the process.
 */
package com.taltevo.android.vendor.main;

import com.taltevo.android.R;
import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.ForumIndexFragment;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.statistics.EventIdentifier;
import com.taltevo.android.vendor.main.fragment.AccountFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.AssetManagementFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.NewsFlashListFragment;
import com.taltevo.android.vendor.custom.wanzhihui.LaunchPadForWanZhiHuiFragment;
import com.taltevo.android.vendor.main.fragment.container.LaunchpadForRuiAnFragment2;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledBaseFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.rest.launchpadbase.IndexType;

/**
 * <br/>UNSUPPORT 					  不支持
 * <br/>LAUNCHPAD 					  启动板
 * <br/>STATION   					  工作台
 * <br/>INFOMATION_FLOW 			  信息流
 * <br/>ACCOUNT 					  个人
 * <br/>ACTIVITIES     				  活动广场
 * <br/>ACCESS_CONTROL      		  门禁
 * <br/>CONTACTS      				  通讯录
 * <br/>SERVICE_ALLIANCE              服务市场
 * <br/>CLUB      				      圈
 * <br/>ASSOCIATION                   商会
 * <br/>ASSET_MANAGEMENT              资产管理
 */
public enum ComboType{
    /**
     * Returned by fromCode for a null code or any code that matches no constant, so it acts as the
     * default tab.
     */
    @EventIdentifier("")
	UNSUPPORT(0,"todo", TodoFragment.class.getName(), false, true, R.drawable.selector_combo_infoflow,
            R.string.combo_todo, false, "", IndexType.APPLICATION.getCode()),
    /**
     * LAUNCHPAD and ACCOUNT are the only constants created with a transparent toolbar, so they
     * start with toolbarAlphas 0 while all others start at 255.
     */
    @EventIdentifier("ServiceMarketMain")
    LAUNCHPAD(1,"launchpad", LucencyNavigatorLaunchpadFragment.class.getName(), true, true, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, false, "", IndexType.CONTAINER.getCode()),
    /**
     * The argument string uses single quotes instead of strict JSON quoting, so whatever reads it
     * must accept that form.
     */
    @EventIdentifier("Biz")
    STATION(2,"station", WebViewFragment.class.getName(), false, true, R.drawable.selector_combo_station,
            R.string.combo_station, true, "{'key_cache_key':'key_biz_entry_cache', 'key_is_nested':false, 'key_is_top_padding':true}", IndexType.APPLICATION.getCode()),
    @EventIdentifier("Forum")
    INFOMATION_FLOW(3,"infomation_flow", InfoFlowFragment.class.getName(), false, true, R.drawable.selector_combo_infoflow,
            R.string.combo_infomation_flow, false, "", IndexType.APPLICATION.getCode()),
    @EventIdentifier("Me")
    ACCOUNT(4,"account", AccountFragment.class.getName(), true, false, R.drawable.selector_combo_account,
            R.string.combo_account, false, "", IndexType.ME.getCode()),
    /**
     * parseArguments runs while the enum is being initialized; for "activities" it returns the
     * actionData object from the fixed combo string.
     */
    @EventIdentifier("Activity")
    ACTIVITIES(5,"activities", ActivitiesScrollableTabFragment.class.getName(), false, true, R.drawable.selector_combo_activities,
            R.string.combo_activities, false, parseArguments("activities"), IndexType.APPLICATION.getCode()),
    /**
     * Shares the fragment class with ACTIVITIES, but parseArguments finds no braced entry named
     * "official_activities", so its param is "".
     */
    @EventIdentifier("OfficialActivity")
    OFFICIAL_ACTIVITIES(6,"official_activities", ActivitiesScrollableTabFragment.class.getName(), false, true, R.drawable.selector_combo_official_activities,
            R.string.combo_official_activities, false, parseArguments("official_activities"), IndexType.APPLICATION.getCode()),
    @EventIdentifier("DoorAccess")
    ACCESS_CONTROL(7,"access_control", QrAccessFragment.class.getName(), false, true, R.drawable.selector_combo_access_control,
            R.string.combo_access_control,false, "{'view_type':'\"QR_DISPLAY_ZUOLIN\"', 'light_type':0}", IndexType.APPLICATION.getCode()),
    @EventIdentifier("Contacts")
    CONTACTS(8,"contacts", NewContactsFragment.class.getName(), false, true, R.drawable.selector_combo_contacts,
            R.string.combo_contacts, false, "", IndexType.APPLICATION.getCode()),
    @EventIdentifier("ServiceAlliance")
    SERVICE_ALLIANCE(9,"service_alliance", NewServiceAllianceFragment.class.getName(), false, true, R.drawable.selector_combo_service_alliance,
            R.string.combo_service_alliance,false, parseArguments("service_alliance"), IndexType.APPLICATION.getCode()),
    @EventIdentifier("Club")
    CLUB(10,"club", ClubTabFragment.class.getName(), false, true, R.drawable.selector_combo_club,
            R.string.combo_club,false,"", IndexType.APPLICATION.getCode()),
    @EventIdentifier("Association")
    ASSOCIATION(11,"association", AssociationIndexFragment.class.getName(), false, false, R.drawable.selector_combo_association,
            R.string.combo_association,false,parseArguments("association"), IndexType.CONTAINER.getCode()),
    @EventIdentifier("ServiceMarket")
    ASSET_MANAGEMENT(12,"asset_management", AssetManagementFragment.class.getName(), false, false, R.drawable.selector_combo_asset_management,
            R.string.combo_asset_management,false,"", IndexType.CONTAINER.getCode()),
    /**
     * Reuses the launchpad fragment and event name, but without a transparent toolbar, and its
     * parseArguments lookup yields "".
     */
    @EventIdentifier("ServiceMarketMain")
    ICON_CLASSIFY(13,"icon_classify", LucencyNavigatorLaunchpadFragment.class.getName(), false, true, R.drawable.selector_combo_icon_classify,
            R.string.combo_icon_classify,false,parseArguments("icon_classify"), IndexType.CONTAINER.getCode()),
    @EventIdentifier("CommunityNews")
    NEWSFLASH(14,"newsflash", NewsFlashListFragment.class.getName(), false, true, R.drawable.selector_combo_newsflash,
            R.string.combo_newsflash,false,parseArguments("newsflash"), IndexType.APPLICATION.getCode()),
    @EventIdentifier("EnterpriseSettled")
    ENTERPRISE_SETTLED(15,"enterprise_settled", EnterpriseSettledBaseFragment.class.getName(), false, true, R.drawable.selector_combo_enterprise_settled,
            R.string.combo_enterprise_settled,false,parseArguments("enterprise_settled"), IndexType.APPLICATION.getCode()),

    /**
     * Uses the same selector and display string as INFOMATION_FLOW but a different fragment, and
     * hides the action bar.
     */
    @EventIdentifier("Forum")
    FORUM(16,"forum", ForumIndexFragment.class.getName(), false, false, R.drawable.selector_combo_infoflow,
			R.string.combo_infomation_flow,false, "", IndexType.APPLICATION.getCode()),
    /**
     * This constant and the two below are the launchpad variants flagged for preload, along with
     * STATION.
     */
    @EventIdentifier("ServiceMarketMain")
    OPAQUE_NAV_LAUNCHPAD(17,"opaque_nav_launchpad", OpaqueNavigatorLaunchpadFragment.class.getName(), false, false, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, true, "", IndexType.CONTAINER.getCode()),
    @EventIdentifier("ServiceMarketMain")
    LAUNCHPAD_FOR_RUIAN(18,"launchpad_for_ruian", LaunchpadForRuiAnFragment2.class.getName(), false, false, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, true, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("ServiceMarketMain")
    LAUNCHPAD_FOR_WANZHIHUI(19,"launchpad_for_wanzhihui", LaunchPadForWanZhiHuiFragment.class.getName(), false, false, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, true, "", IndexType.CONTAINER.getCode()),;



    private static final String TAG = "ComboType";
	/**
	 * Matched case-insensitively by fromCode, so codes should stay unique regardless of case.
	 */
	String code;
	String clazz;
	boolean isToolbarTransparent = false;
	boolean isShowActionBar = true;
	/**
	 * Derived from isToolbarTransparent: 0 when transparent, 255 otherwise; the constructor
	 * overwrites the default through setToolbarTransparent.
	 */
	int toolbarAlphas = 255;
	int selectorResId = R.drawable.selector_combo_account;
	int displayResId = R.string.combo_account;
    boolean preload = false;
    String param;
    /**
     * Holds the integer code taken from an IndexType constant, not the IndexType itself.
     */
    int indexType  ;

	/**
	 * The id argument is not stored in any field.
	 */
	ComboType(int id,String code, String clazz, boolean isToolbarTransparent, boolean isShowActionBar, int selectorResId, int displayResId, boolean preload, String param, int indexType){
		this.code = code;
		this.clazz = clazz;
		this.isShowActionBar = isShowActionBar;
		setToolbarTransparent(isToolbarTransparent);
		this.selectorResId = selectorResId;
		this.displayResId = displayResId;
		this.preload = preload;
		this.param = param;
        this.indexType = indexType;
	}

    public int getIndexType() {
        return indexType;
    }

    public String getCode() {
		return code;
	}

	public String getClazz(){
		return clazz;
	}
	
	public int getSelectorResId() {
		return selectorResId;
	}
	
	public int getDisplayResId() {
		return displayResId;
	}

    public boolean isPreload() {
        return preload;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument ignoring case. For example, "Account" yields ACCOUNT, and null or "xyz" yield
     * UNSUPPORT. The method synchronizes on the ComboType class.
     */
    public synchronized static ComboType fromCode(String code) {
		if(null != code) {
			for(ComboType e : values()) {
                if(e.getCode().equalsIgnoreCase(code)){
                    return e;
                }
			}
			return ComboType.UNSUPPORT;
		}
        return ComboType.UNSUPPORT;
	}
	
	public int getToolbarAlphas() {
		return toolbarAlphas;
	}
	
	/**
	 * Sets the alpha together with the flag so the two stay consistent. Because enum constants are
	 * shared singletons, calling this at runtime changes the value for all users.
	 */
	public void setToolbarTransparent(boolean isToolbarTransparent){
		this.isToolbarTransparent = isToolbarTransparent;
		if(isToolbarTransparent){
			toolbarAlphas = 0;
		}else{
			toolbarAlphas = 255;
		}
	}
	
	public boolean isShowActionBar(){
		return isShowActionBar;
	}

    public String getParam() {
        return param;
    }

    /**
     * Takes the text after the first ':' up to, but not including, the last '}'. A string without
     * '{' gives "". For example, "x{'a':1}" yields "1". combo must not be null, and a first ':'
     * placed after the last '}' makes substring throw.
     */
    public static String getParam(String combo) {
        ELog.i(TAG,"combo = "+combo);
        String params = "";
        if(combo.contains("{")){
            params = combo.substring(combo.indexOf(":")+1,combo.lastIndexOf("}"));
            ELog.i(TAG,"params = "+params);
        }
        return params;
    }

    /**
     * Returns the argument text for the braced entry whose name, the part before '{', equals
     * comboName ignoring case. It returns "" when there is no match, and unbraced entries never
     * match.
     */
    public static String parseArguments(String comboName){
        // Entries are separated by '%'. Only "activities" carries a braced argument block here.
        String combo = "launchpad%activities{'actionData': {'categoryId':1,'publishPrivilege':1,'livePrivilege':0,'listStyle':1,'scope':3,'style':4,'displayName': '活动'}}%infomation_flow%account";
        // The split gives four entries: "launchpad", the braced activities entry,
        // "infomation_flow" and "account".
        String[] combos = combo.split("%");
        String params = "";
        if (combos == null || combos.length == 0) {
            return params;
        }
        for(int i = 0;i<combos.length;i++){
            String c = combos[i];
            if(c.contains("{")){
                ELog.d(TAG,""+combos[i].substring(0,combos[i].indexOf("{")).equalsIgnoreCase(comboName));
                // Compares only the prefix before the first '{', so an argument block containing a
                // name does not cause a false match.
                if(combos[i].substring(0,combos[i].indexOf("{")).equalsIgnoreCase(comboName)){
                    ELog.i(TAG,"combo = "+c);
                    // The first ':' sits after 'actionData', so for "activities" the result is "
                    // {'categoryId':1, ... '活动'}". It keeps the leading space and the inner
                    // closing brace, and only the outer brace is dropped.
                    params = c.substring(c.indexOf(":")+1,c.lastIndexOf("}"));
                    ELog.i(TAG,"params = "+params);
                    return params;
                }
            }
        }
        // Reached when no braced entry matches, returning the empty string that constants without
        // arguments also use.
        return params;
    }
}
