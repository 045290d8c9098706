/*
 * Picks and builds the submit button bar for a form from its module id and type. Each candidate
 * layout class is held in a field tagged with @DataSource. A reflective scan of this class's
 * fields returns the first tagged field whose module id and type both match, or the default layout
 * otherwise. The chosen class is then instantiated through its five-argument public constructor,
 * and one shared instance is created lazily.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.DataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class PostFormButtonLayoutMapping {

    public static PostFormButtonLayoutMapping mapping;

    @DataSource(moduleId = 0, moduleType = "")
    public Class<? extends BasePostFormButtonLayout> defaultButtonLayout = DefaultPostFormButtonLayout.class;

    /**
     * For example, moduleId 52000 with ownerType "GENERAL_APPROVAL" resolves to the approval
     * layout, while moduleId 52000 with any other type falls back to the default.
     */
    @DataSource(moduleId = 52000L, moduleType = "GENERAL_APPROVAL")
    public Class<? extends BasePostFormButtonLayout> approvalButtonLayout = ApprovalPostFormButtonLayout.class;

    // Finds the layout class whose @DataSource matches the module, falling back to the default layout
    private Class<? extends BasePostFormButtonLayout> getClass(Long moduleId, String ownerType) {
        if (moduleId == null || ownerType == null) {
            return defaultButtonLayout;
        }
        Class clz = null;
        // Fields without @DataSource, such as the static mapping field, are skipped; the ownerType
        // argument is compared with the annotation's moduleType.
        for (Field f : PostFormButtonLayoutMapping.class.getDeclaredFields()) {
            DataSource dataSource = f.getAnnotation(DataSource.class);

            if (dataSource != null && moduleId.equals(dataSource.moduleId()) && ownerType.equals(dataSource.moduleType())) {
                try {
                    // A matching field that holds null does not end the loop, so the scan keeps
                    // looking and ends on the default if nothing else matches.
                    clz = (Class) f.get(this);
                    if (clz != null) {
                        break;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        if (clz == null) {
            clz = defaultButtonLayout;
        }
        return clz;
    }

    public static PostFormButtonLayoutMapping getMapping() {
        // The lock makes concurrent first calls create only one instance.
        synchronized (PostFormButtonLayoutMapping.class) {
            if (mapping == null) {
                mapping = new PostFormButtonLayoutMapping();
            }
        }
        return mapping;
    }

    public BasePostFormButtonLayout getPostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, Long moduleId, String ownerType, String businessData, BasePostFormButtonLayout.OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        BasePostFormButtonLayout basePostFormButtonLayout = null;
        try {
            // Every mapped class must declare a public constructor with exactly these parameter
            // types in this order, or getConstructor throws.
            Constructor c = getClass(moduleId, ownerType).getConstructor(Activity.class, FormLayoutController.class, String.class, BasePostFormButtonLayout.OnPostGeneralFormValuesCallback.class, ActivityCallback.class);
            // Any reflection failure, including an exception thrown inside the constructor, is
            // only printed and the method returns null, so callers must handle a null layout.
            basePostFormButtonLayout = (BasePostFormButtonLayout)c.newInstance(activity, formLayoutController, businessData, onPostGeneralFormValuesCallback, activityCallback);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return basePostFormButtonLayout;
    }
}
