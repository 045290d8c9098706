/*
 * Holds build settings (server addresses and several payment-related strings) as public annotated
 * fields, handed to the AssetsProperties superclass with the "build_configs" path, and shared
 * through one lazily created instance.
 */
package com.taltevo.android.build;

import android.content.Context;

import com.taltevo.android.core.property.AssetsProperties;
import com.taltevo.android.core.property.Property;

public class BuildConfigs extends AssetsProperties{

    private static BuildConfigs sConfigs;

    private static final String CONFIG_PATH = "build_configs";

    @Property
    public String prefix;
    @Property
    public String server;
    
    /**
     * Where the annotation carries a value, it gives a snake_case name that differs from the
     * camelCase field, e.g. "beta_server" for betaServer.
     */
    @Property("beta_server")
    public String betaServer;
    
    @Property("test_server")
    public String testServer;
    
    @Property("zl_pay")
    public String zlPay;
    
    @Property("zl_pay_beta")
    public String zlPayBeta;
    
    @Property("zl_pay_style")
    public String zlPayStyle;
    
    @Property("zl_pay_test")
    public String zlPayTest;
    
    @Property("zl_pay_record")
    public String zlPayRecord;


    /**
     * Only the first caller's context is used; every later call returns the cached instance
     * whatever context it passes, and the second null check inside the lock stops two racing first
     * calls from both constructing.
     */
    public static BuildConfigs getInstance(Context context) {
        if (sConfigs == null) {
            synchronized (BuildConfigs.class) {
                if (sConfigs == null) {
                    sConfigs = new BuildConfigs(context);
                }
            }
        }
        return sConfigs;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BuildConfigs(Context context) {
        super(context, CONFIG_PATH);
    }

}
