/*
 * Static table, filled when the class loads, that maps event identifiers from EventConstant to
 * readable descriptions.
 */
package com.taltevo.android.modual.standardlaunchpad;

import java.util.HashMap;

public class EventMap {

    public static HashMap<String,String> eventMap = new HashMap<>();


    static {

        eventMap.put(EventConstant.ID_APP_CLICK, "点击应用入口icon");
    }
}
