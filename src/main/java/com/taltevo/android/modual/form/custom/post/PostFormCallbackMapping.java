/*
 * Picks and builds the result handler for a form module. The lookup scans this class's own fields
 * and takes the first one whose @DataSource moduleId and moduleType both match the request.
 * Anything unmatched, or any request with a null id or type, gets the default handler. The chosen
 * class is then created by reflection with the activity and callback, and callers reach the one
 * shared instance through getMapping.
 */
package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;

import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.DataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * 表单提交回调映射
 */
public class PostFormCallbackMapping {

    /**
     * Created on first use by getMapping; read it through that method rather than directly.
     */
    public static PostFormCallbackMapping mapping;

    /**
     * getClass also returns this field when nothing matches, so it is the fallback as well as the
     * entry for id 0 with an empty type.
     */
    @DataSource(moduleId = 0, moduleType = "")
    public Class<? extends BasePostFormHandler> defaultCallback = DefaultPostFormHandler.class;

    /**
     * A new module handler is added by declaring another annotated field like this one; the
     * reflective scan finds it with no other registration.
     */
    @DataSource(moduleId = 35000, moduleType = "userauth")
    public Class<? extends BasePostFormHandler> authCallback = AuthPostFormHandler.class;

    /**
     * Example: moduleId 35000 with type "userauth" matches the authCallback annotation and yields
     * AuthPostFormHandler, while 35000 with any other type falls through to the default.
     */
    private Class<? extends BasePostFormHandler> getClass(Long moduleId, String moduleType) {

        if (moduleId == null || moduleType == null) {
            return defaultCallback;
        }

        for (Field field : PostFormCallbackMapping.class.getDeclaredFields()) {
            DataSource dataSource = field.getAnnotation(DataSource.class);
            if (dataSource != null) {
                if (moduleId.equals(dataSource.moduleId()) && moduleType.equals(dataSource.moduleType())) {
                    try {
                        // A field whose value is null does not stop the scan; later fields are
                        // still checked, and then the default is used.
                        Class<? extends BasePostFormHandler> clazz = (Class<BasePostFormHandler>) field.get(this);
                        if (clazz != null) {
                            return clazz;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return defaultCallback;
    }

    /**
     * Creation happens inside a lock on the class, so concurrent first calls still produce a
     * single instance.
     */
    public static PostFormCallbackMapping getMapping() {
        synchronized (PostFormCallbackMapping.class) {
            if (mapping == null) {
                mapping = new PostFormCallbackMapping();
            }
        }
        return mapping;
    }

    /**
     * Returns null when the class has no matching public constructor, cannot be instantiated, or
     * its constructor throws, so callers must check for null.
     */
    public BasePostFormHandler getPostFormHandler(Activity activity, Long moduleId, String moduleType, ActivityCallback activityCallback) {
        try {
            Class<? extends BasePostFormHandler> clazz = getClass(moduleId, moduleType);
            Constructor constructor = clazz.getConstructor(Activity.class, ActivityCallback.class);
            BasePostFormHandler instance = (BasePostFormHandler) constructor.newInstance(activity, activityCallback);
            return instance;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

}
