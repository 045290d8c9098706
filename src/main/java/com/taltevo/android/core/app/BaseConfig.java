/*
 * Holds the app's build and server configuration as a process-wide singleton built on
 * AssetsProperties with the base_config path. Fields annotated with @Property name their keys,
 * while build details and the version come from the chained setters. Most server and pay getters
 * fall back to the CommonConfig constants when their field is null or empty, so callers get a
 * usable value even when a key is absent.
 */
package com.taltevo.android.core.app;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.core.property.AssetsProperties;
import com.taltevo.android.core.property.Property;

public class BaseConfig extends AssetsProperties {

    /**
     * Created lazily by getInstance; it is public and not final, so direct assignment also
     * replaces it.
     */
    public static BaseConfig sConfigs;
    public static final String CONFIG_PATH = "base_config";

    public String   applicationId;
    public String   buildType;
    public String   gitRevision;

    public int versionCode;
    public String versionName;

    /**
     * Derived from versionName by setVersionName; no setter assigns them directly.
     */
    public int major;
    public int minor;
    public int revision;

    @Property("namespace")
    public int namespace;

    @Property("realm")
    public String realm;

    @Property("prefix")
    public String prefix;

    @Property("core_server")
    public String coreServer;

    @Property("test_server")
    public String testServer;

    @Property("beta_server")
    public String betaServer;

    @Property("zl_pay")
    public String zlPay;

    @Property("zl_pay_test")
    public String zlPayTest;

    @Property("zl_pay_beta")
    public String zlPayBeta;

    @Property("zl_pay_style")
    public String zlPayStyle;

    @Property("zl_pay_record")
    public String zlPayRecord;

    @Property("support_copyright")
    public boolean supportCopyright;

    @Property("support_beacon")
    public boolean supportBeacon;

    @Property("support_foreign_phone")
    public boolean supportForeignPhone;

    @Property("locale")
    public String locale;
    @Property("combos")
    public String combos;

    @Property("copyright_text")
    public String copyrightText;

    @Property("copyright_insert_year")
    public boolean copyrightInsertYear;

    //门禁灵灵
    @Property("aclink_lingling")
    public boolean aclinkLingling;

    //门禁旺隆
    @Property("aclink_wanglong")
    public boolean aclinkWanglong;

    /**
     * Set through setDebug; defaults to false.
     */
    public boolean isDebug = false;

    public BaseConfig(Context context) {
        super(context, CONFIG_PATH);
    }

    /**
     * Double-checked locking lets the first caller create the instance once. Later calls return
     * that instance and ignore their context argument.
     */
    public static BaseConfig getInstance(Context context) {
        if (sConfigs == null) {
            synchronized (BaseConfig.class) {
                if (sConfigs == null) {
                    sConfigs = new BaseConfig(context);
                }
            }
        }
        return sConfigs;
    }

    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Like the other server getters, a null or empty value falls back to the matching CommonConfig
     * constant, here betaServer.
     */
    public String getBetaServer() {
        if (TextUtils.isEmpty(betaServer)) {
            return CommonConfig.betaServer;
        }
        return betaServer;
    }

    public String getBuildType() {
        return buildType;
    }

    /**
     * Returns "" instead of null. Unlike the server getters, an empty string is returned as is
     * rather than replaced.
     */
    public String getCombos(){
        if (combos == null) {
            return "";
        }
        return combos;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public String getCoreServer() {
        if (TextUtils.isEmpty(coreServer)) {
            return CommonConfig.coreServer;
        }
        return coreServer;
    }

    public String getGitRevision() {
        return gitRevision;
    }

    /**
     * Defaults to zh_CN when no locale is set.
     */
    public String getLocale() {
        if (TextUtils.isEmpty(locale)) {
            return "zh_CN";
        }
        return locale;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getNamespace() {
        return namespace;
    }

    public String getPrefix() {
        if (TextUtils.isEmpty(prefix)) {
            return CommonConfig.prefix;
        }
        return prefix;
    }

    /**
     * Only null is replaced, with ""; there is no fallback to CommonConfig.
     */
    public String getRealm() {
        if (realm == null)
            return "";
        return realm;
    }

    public int getRevision() {
        return revision;
    }

    /**
     * Builds the URL scheme from the namespace number: namespace 7 gives "zl-7", and an unset
     * namespace gives "zl-0".
     */
    public String getScheme() {
        return "zl-" + namespace;
    }

    public String getTestServer() {
        if (TextUtils.isEmpty(testServer)) {
            return CommonConfig.testServer;
        }
        return testServer;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getZlPay() {
        if (TextUtils.isEmpty(zlPay)) {
            return CommonConfig.zlPay;
        }
        return zlPay;
    }

    public String getZlPayBeta() {
        if (TextUtils.isEmpty(zlPayBeta)) {
            return CommonConfig.zlPayBeta;
        }
        return zlPayBeta;
    }

    public String getZlPayRecord(){
        if (TextUtils.isEmpty(zlPayRecord)){
            return CommonConfig.zlPayRecord;
        }
        return zlPayRecord;

    }

    public String getZlPayStyle(){
        if (TextUtils.isEmpty(zlPayStyle)){
            return CommonConfig.zlPayStyle;
        }
        return zlPayStyle;

    }

    public String getZlPayTest() {
        if (TextUtils.isEmpty(zlPayTest)) {
            return CommonConfig.zlPayTest;
        }
        return zlPayTest;
    }

    public boolean isAclinkLingling() {
        return aclinkLingling;
    }

    public boolean isAclinkWanglong() {
        return aclinkWanglong;
    }

    public boolean isCopyrightInsertYear() {
        return copyrightInsertYear;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isSupportBeacon() {
        return supportBeacon;
    }

    public boolean isSupportCopyright() {
        return supportCopyright;
    }

    public boolean isSupportForeignPhone() {
        return supportForeignPhone;
    }

    /**
     * Each setter returns this, so build details can be chained in one expression.
     */
    public BaseConfig setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public BaseConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    public BaseConfig setDebug(boolean debug) {
        isDebug = debug;
        return this;
    }

    public BaseConfig setGitRevision(String gitRevision) {
        this.gitRevision = gitRevision;
        return this;
    }

    public BaseConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    /**
     * Stores the name and re-derives major, minor and revision, first resetting all three to 0.
     * Only names containing a dot are parsed. "2.5.1" gives 2, 5, 1. "3.x" gives 3 and leaves
     * minor at 0 after the parse error is printed. "1.2.3-beta" keeps revision at 0. "10" or null
     * leaves all three at zero, and parts past the third are ignored.
     */
    public BaseConfig setVersionName(String versionName) {
        this.versionName = versionName;
        major = 0;
        minor = 0;
        revision = 0;

        String[] strings;
        if (versionName != null && versionName.contains(".")) {
            // split takes a regex, so the dot is escaped to split on a literal period.
            strings = versionName.split("\\.");

            if (strings.length > 0) {
                try {
                    major = Integer.parseInt(strings[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (strings.length > 1) {
                try {
                    minor = Integer.parseInt(strings[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (strings.length > 2) {
                try {
                    revision = Integer.parseInt(strings[2]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }
}
