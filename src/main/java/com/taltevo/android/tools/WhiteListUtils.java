/*
 * Accepts a URL if it is a file page, or an http(s) page whose host is the server's domain or a
 * subdomain of it, the domain being the last two labels of the host in Preferences' server base.
 */
package com.taltevo.android.tools;

import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.tools.Preferences;

/**
 * 网页地址的白名单：应用自己服务器所在域名下的页面与本地离线页，才注入 JS 桥、免去免责声明。
 */
public class WhiteListUtils {

    /** 本地（file）页，或与服务器同一主域名的 http(s) 页。 */
    public static boolean isValid(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return true;
        }
        return isOfficial(url);
    }

    /** http(s) 页，其主机与服务器同一主域名。 */
    public static boolean isOfficial(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // && binds before ||, so this rejects a scheme other than http or https, and also any URL
        // without a host.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || uri.getHost() == null) {
            return false;
        }
        String server = Preferences.getServerBase();
        String serverHost = server == null ? null : Uri.parse(server).getHost();
        if (serverHost == null) {
            return false;
        }
        String domain = rootDomain(serverHost);
        String host = uri.getHost().toLowerCase();
        // With server host api.example.com the domain is example.com: m.example.com and
        // example.com pass, while otherexample.com fails for lack of the leading dot.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /** "a.b.example.com" 为 "example.com"；IP 与单段主机原样。 */
    private static String rootDomain(String host) {
        host = host.toLowerCase();
        // An all-digit dotted host, such as an IPv4 address, is kept whole and so matches only
        // itself.
        if (host.matches("[0-9.]+")) {
            return host;
        }
        String[] parts = host.split("\\.");
        return parts.length <= 2 ? host : parts[parts.length - 2] + "." + parts[parts.length - 1];
    }
}
