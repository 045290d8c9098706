/*
 * Holds the string identifiers for bottom navigation tabs and top navigation buttons, grouped in
 * two nested interfaces.
 */
package com.taltevo.android.statistics;

public interface Identifier {

    /**
     * Values can differ from the constant names, for example OFFICAL_ACTIVITY holds
     * "OfficialActivity", so search by value when tracing recorded data.
     */
    interface BottomNavigation {
        String CONTACT = "Contacts";
        String COMMUNITY_NEWS = "CommunityNews";
        String CLUB = "Club";
        String SERVICE_ALLIANCE = "ServiceAlliance";
        String ME = "Me";
        String FORUM = "Forum";
        String ACTIVITY = "Activity";
        String BIZ = "Biz";
        String OFFICAL_ACTIVITY = "OfficialActivity";
        String ASSOCIATION = "Association";
        String SERVICE_MARKET = "ServiceMarket";
        String SERVICE_MARKET_MAIN = "ServiceMarketMain";
        String SESSION = "Session";
        String ENTERPRISE_APPLY = "EnterpriseApplyEntry";
        String ENTERPRISE_SETTLED="EnterpriseSettled";
        String DOORACCESS = "DoorAccess";
    }

    /**
     * Identifiers for the top bar buttons.
     */
    interface Navigation {
        String SEARCH = "Search";
        String SCAN = "Scan";
        String MESSAGE_BOX = "MessageBox";
        String ADDRESS = "Address";
        String SETTING = "Settings";
    }
    
}
