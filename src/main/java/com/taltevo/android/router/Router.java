package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.taltevo.android.developer.ELog;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's routes ("zl://host/path?query"): the route tables map "host/path" to a screen
 * (an activity, or a fragment hosted by the fragment launcher) or to a MethodInvoker, and their
 * ExtraTypes say which query parameters become typed extras. The tables are loaded once, on the
 * first lookup; where a path is mapped twice, the first mapping wins.
 */
public class Router {

    private static final String TAG = Router.class.getSimpleName();
    /**
     * Used by normalize for routes written without a scheme, and to look up the fragment launcher.
     */
    private static final String DEFAULT_SCHEME = "zl";
    /** The route of the activity that hosts fragment routes. */
    private static final String FRAGMENT_LAUNCH = "internal/activity/fragmentlaunch";
    /**
     * The extra that carries the fragment's class name to the launcher activity.
     */
    private static final String KEY_FRAGMENT_NAME = "fragmentName";
    /** The route tables: RouterInit's, then the modules' BaseRouterMapping subclasses. */
    private static final String[] MAPPINGS = {
            "com.taltevo.android.router.RouterMapping_base",
            "com.taltevo.android.router.RouterMapping",
            "com.taltevo.android.router.RouterMapping_plugin_wifi"
    };

    /**
     * Order is load order, and find returns the first match, so earlier tables win for duplicate
     * paths.
     */
    private static final List<Mapping> sMappings = new ArrayList<>();
    private static boolean sInitialized;

    private static class Mapping {
        final String path;
        final Class<?> target;
        final MethodInvoker invoker;
        final ExtraTypes extraTypes;

        Mapping(String path, Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
            this.path = path;
            this.target = target;
            this.invoker = invoker;
            // Never null afterwards, so extras can use it without a check.
            this.extraTypes = extraTypes == null ? new ExtraTypes() : extraTypes;
        }
    }

    /**
     * Appends without checking for duplicates; a path mapped again is shadowed by its first
     * mapping.
     */
    public static void map(String path, Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
        sMappings.add(new Mapping(path, target, invoker, extraTypes));
    }

    private static synchronized void initIfNeeded() {
        if (sInitialized) {
            return;
        }
        // The flag is set before loading, so a table that throws is not loaded again on later
        // lookups.
        sInitialized = true;
        try {
            // RouterInit loads first, so its paths win over those of the module tables. A failure
            // is logged and the rest still load.
            Class.forName("com.taltevo.android.router.RouterInit").getMethod("init").invoke(null);
        } catch (Exception e) {
            ELog.w(TAG, "RouterInit: " + e);
        }
        // The order of MAPPINGS is also precedence. Each table is created by name and needs a
        // public no-argument constructor, or it is skipped with a warning.
        for (String name : MAPPINGS) {
            try {
                ((BaseRouterMapping) Class.forName(name).newInstance()).map();
            } catch (Exception e) {
                ELog.w(TAG, name + ": " + e);
            }
        }
    }

    /** "zl://host/path?q" and "host/path?q" alike give "host/path". */
    private static Uri normalize(String route) {
        if (route == null) {
            return null;
        }
        route = route.trim();
        if (!route.contains("://")) {
            route = DEFAULT_SCHEME + "://" + (route.startsWith("/") ? route.substring(1) : route);
        }
        return Uri.parse(route);
    }

    private static String pathOf(Uri uri) {
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return host + path;
    }

    private static Mapping find(Uri uri) {
        return find(uri, false);
    }

    /** The path's first mapping; with fragmentOnly, its first mapping to a fragment. */
    private static Mapping find(Uri uri, boolean fragmentOnly) {
        initIfNeeded();
        if (uri == null) {
            return null;
        }
        String path = pathOf(uri);
        for (Mapping mapping : sMappings) {
            // Paths match ignoring case. With fragmentOnly, mappings to activities or invokers on
            // the same path are passed over.
            if (mapping.path.equalsIgnoreCase(path) && (!fragmentOnly
                    || mapping.target != null && Fragment.class.isAssignableFrom(mapping.target))) {
                return mapping;
            }
        }
        return null;
    }

    /** The query parameters as extras, typed and renamed by the mapping's ExtraTypes. */
    private static Bundle extras(Mapping mapping, Uri uri) {
        Bundle bundle = new Bundle();
        // An opaque uri such as "mailto:x" has no parsed query; Android's getQueryParameterNames
        // throws on it, so it gets no extras.
        if (uri.isOpaque()) {
            return bundle;
        }
        ExtraTypes types = mapping.extraTypes;
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            String name = types.transfer(key);
            // The type is looked up by the query name first, then by the renamed extra name.
            int type = types.getType(key);
            if (type == ExtraTypes.STRING) {
                type = types.getType(name);
            }
            try {
                // A bad number is caught below and the parameter is left out.
                switch (type) {
                    case ExtraTypes.INT:
                        bundle.putInt(name, Integer.parseInt(value));
                        break;
                    case ExtraTypes.LONG:
                        bundle.putLong(name, Long.parseLong(value));
                        break;
                    // Never fails: anything but "true" (any case) gives false.
                    case ExtraTypes.BOOL:
                        bundle.putBoolean(name, Boolean.parseBoolean(value));
                        break;
                    case ExtraTypes.SHORT:
                        bundle.putShort(name, Short.parseShort(value));
                        break;
                    case ExtraTypes.FLOAT:
                        bundle.putFloat(name, Float.parseFloat(value));
                        break;
                    case ExtraTypes.DOUBLE:
                        bundle.putDouble(name, Double.parseDouble(value));
                        break;
                    case ExtraTypes.BYTE:
                        bundle.putByte(name, Byte.parseByte(value));
                        break;
                    case ExtraTypes.CHAR:
                        // An empty value gives no extra. A longer text keeps only its first char,
                        // e.g. "ab" gives 'a'.
                        if (!TextUtils.isEmpty(value)) {
                            bundle.putChar(name, value.charAt(0));
                        }
                        break;
                    default:
                        bundle.putString(name, value);
                        break;
                }
            } catch (NumberFormatException e) {
                // A typed parameter that is no number is left out.
                ELog.w(TAG, "bad value of " + key + ": " + value);
            }
        }
        return bundle;
    }

    /** The intent that opens the mapping's screen; null when it is a MethodInvoker. */
    private static Intent intentOf(Context context, Mapping mapping, Bundle extras) {
        if (mapping.target == null) {
            return null;
        }
        Intent intent;
        if (Fragment.class.isAssignableFrom(mapping.target)) {
            // A fragment opens inside the activity mapped at FRAGMENT_LAUNCH. Without that
            // mapping, or if it is an invoker, there is no intent and open reports notFound.
            Mapping launcher = find(Uri.parse(DEFAULT_SCHEME + "://" + FRAGMENT_LAUNCH));
            if (launcher == null || launcher.target == null) {
                return null;
            }
            intent = new Intent(context, launcher.target);
            intent.putExtra(KEY_FRAGMENT_NAME, mapping.target.getName());
        } else {
            intent = new Intent(context, mapping.target);
        }
        intent.putExtras(extras);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity, such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static boolean open(Context context, Uri uri, int requestCode, RouterCallback callback) {
        // A null uri, from a null route, also ends here; notFound then gets a null uri.
        Mapping mapping = find(uri);
        if (mapping == null) {
            ELog.w(TAG, "no route for " + uri);
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        if (callback != null) {
            // This is called once a mapping is found, before the extras are built, so it runs even
            // when opening then fails.
            callback.beforeOpen(context, uri);
        }
        try {
            Bundle extras = extras(mapping, uri);
            // When a mapping has an invoker, it is used and the target is ignored.
            if (mapping.invoker != null) {
                mapping.invoker.invoke(context, extras);
            } else {
                Intent intent = intentOf(context, mapping, extras);
                if (intent == null) {
                    if (callback != null) {
                        callback.notFound(context, uri);
                    }
                    return false;
                }
                // A negative requestCode, or a context that is not an activity, starts the
                // activity without a result.
                if (requestCode >= 0 && context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any exception, from building extras, from the invoker or from starting the activity,
            // ends here. afterOpen is then not called.
            ELog.e(TAG, "open " + uri, e);
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
        if (callback != null) {
            callback.afterOpen(context, uri);
        }
        return true;
    }

    public static boolean open(Context context, String route) {
        // -1 means no result is expected.
        return open(context, normalize(route), -1, null);
    }

    public static boolean open(Context context, String route, RouterCallback callback) {
        return open(context, normalize(route), -1, callback);
    }

    public static boolean open(Route route) {
        // The route's uri is used as built, without normalize.
        return open(route.getContext(), route.getUri(), -1, null);
    }

    public static boolean openForResult(Route route, int requestCode) {
        return open(route.getContext(), route.getUri(), requestCode, null);
    }

    /**
     * The fragment of a fragment route, its arguments being the route's extras; else null. A path
     * mapped both to an invoker and to a fragment ("post/index") gives its fragment.
     */
    public static Fragment resolveFragment(Uri uri) {
        // Fragments only, so a path mapped to an invoker as well as to a fragment still gives the
        // fragment.
        Mapping mapping = find(uri, true);
        if (mapping == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; otherwise the error is logged and null
            // returned.
            Fragment fragment = (Fragment) mapping.target.newInstance();
            fragment.setArguments(extras(mapping, uri));
            return fragment;
        } catch (Exception e) {
            ELog.e(TAG, "resolveFragment " + uri, e);
            return null;
        }
    }
}
