/*
 * Maps a card router string to a content view class and builds an instance of it. When the
 * singleton is constructed, it scans its own fields for ViewRouter annotations and stores each
 * annotated field and its annotation under the annotation's value. getViewByStyle turns a router
 * into a host-plus-path key and reads the view class from the matching field. It then fills a
 * Bundle from the router's query parameters, typed by the annotation, and calls the class's
 * (Context, Bundle) constructor. Unknown keys resolve to UnSupportContentView, and a failed
 * construction returns null.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAMeetingContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.ResourceReservationView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.ServiceAllianceContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.UnSupportContentView;
import com.taltevo.android.router.ExtraTypes;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CardExtensionViewMapping {

    private static CardExtensionViewMapping mInstance;
    /**
     * Router key to annotated field; the field's value is read at lookup time to get the view
     * class.
     */
    private Map<String, Field> mMap = new HashMap<>();
    /**
     * Router key to its annotation, used to learn which query parameters are parsed as which type.
     */
    private Map<String, ViewRouter> mViewRouterMap = new HashMap<>();

    /**
     * The annotation value is the router key. A view added here must declare a (Context, Bundle)
     * constructor, or getViewByStyle returns null.
     */
    @ViewRouter(value = "resource-reservation/index", stringParams = {"key", "name"})
    private Class<? extends BaseContentView> resourceReservation = ResourceReservationView.class;

    @ViewRouter(value = "service-alliance/index", stringParams = {"key", "name"})
    private Class<? extends BaseContentView> serviceAllianceView = ServiceAllianceContentView.class;

    @ViewRouter(value = "workflow/index", longParams = {"moduleId"}, stringParams = {"serviceType", "displayName"})
    private Class<? extends BaseContentView> taskTodoContentView = TaskTodoContentView.class;

    @ViewRouter(value = "meeting-reservation/index", longParams = {"organizationId"})
    private Class<? extends BaseContentView> oaMeetingContentView = OAMeetingContentView.class;

    private CardExtensionViewMapping(){
        init();
    }

    public static CardExtensionViewMapping getInstance(){
        // The class lock makes concurrent first calls build a single instance, whose constructor
        // fills both maps.
        synchronized (CardExtensionViewMapping.class) {
            if(mInstance == null){
                mInstance = new CardExtensionViewMapping();
            }
        }
        return mInstance;
    }

    public void init(){
        Class<? extends CardExtensionViewMapping> clazz = this.getClass();
        // Only fields declared on the runtime class are scanned. If two fields share a value, the
        // later one in the array replaces the earlier in both maps.
        Field[] fields = clazz.getDeclaredFields();
        for(Field field : fields){
            ViewRouter viewRouter = field.getAnnotation(ViewRouter.class);
            if(viewRouter != null){
                mMap.put(viewRouter.value(), field);
                mViewRouterMap.put(viewRouter.value(), viewRouter);
            }
        }
    }

    public Class<? extends BaseContentView> getViewClassByStyle(String key){
        if(mMap == null){
            return UnSupportContentView.class;
        }
        // An unknown key resolves to UnSupportContentView. This includes the empty key used when
        // no router is given.
        Field field = mMap.get(key);
        if(field == null){
            return UnSupportContentView.class;
        }
        try {
            return (Class<? extends BaseContentView>) field.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return UnSupportContentView.class;
        }
    }


    public BaseContentView getViewByStyle(Context context, String key){
        Uri uri = null;
        String path = "";
        Class<? extends BaseContentView> aClass = null;

        // The lookup key joins host and path. For a router with host workflow and path /index, the
        // key is workflow/index, which matches the TaskTodoContentView field. The scheme and the
        // query are not part of the key.
        if(!Utils.isNullString(key)){
            uri = Uri.parse(key);
            path = uri.getHost() + uri.getPath();
        }
        aClass = getViewClassByStyle(path);
        if(aClass != null){
            try {
                // If the target class has no (Context, Bundle) constructor, NoSuchMethodException
                // is caught below and null is returned.
                Constructor<? extends BaseContentView> declaredConstructor = aClass.getDeclaredConstructor(Context.class, Bundle.class);

                ViewRouter viewRouter = mViewRouterMap.get(path);
                ExtraTypes extraTypes = new ExtraTypes();

                // The annotation's typed name lists tell ExtraTypes which query parameters to
                // parse into which primitive. With no annotation, ExtraTypes is left as
                // constructed.
                if(viewRouter != null){
                    extraTypes.setIntExtra(viewRouter.intParams());
                    extraTypes.setLongExtra(viewRouter.longParams());
                    extraTypes.setBooleanExtra(viewRouter.booleanParams());
                    extraTypes.setShortExtra(viewRouter.shortParams());
                    extraTypes.setFloatExtra(viewRouter.floatParams());
                    extraTypes.setDoubleExtra(viewRouter.doubleParams());
                    extraTypes.setByteExtra(viewRouter.byteParams());
                    extraTypes.setCharExtra(viewRouter.charParams());
                }

                Bundle data = new Bundle();
                if(uri != null){
                    // Every query parameter is copied into the Bundle and converted by its
                    // declared type. With no router, the Bundle stays empty.
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    if(queryParameterNames != null){
                        for(String key1 : queryParameterNames){
                            String queryParameter = uri.getQueryParameter(key1);
                            put(extraTypes, data, key1, queryParameter);
                        }
                    }
                }

                BaseContentView view = declaredConstructor.newInstance(context, data);
                return view;

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**ExtraTypes配置信息构建Bundle*/
    private void put(ExtraTypes extraTypes, Bundle data, String key, String value){
        // The Bundle key is the transferred name. When the raw query name has no type (-1), the
        // type is looked up again under the transferred name.
        int type = extraTypes.getType(key);
        String transfer = extraTypes.transfer(key);
        if(type == -1){
            type = extraTypes.getType(transfer);
        }
        // type codes as returned by ExtraTypes.getType; anything else is stored as a string
        switch (type){
            // The numeric cases store nothing when parsing fails. For example, an int parameter
            // with value 12a is skipped, and so is a byte with value 200, which is past 127.
            case 1:
                int i = -1;
                try {
                    i = Integer.parseInt(value);
                    data.putInt(transfer, i);
                } catch (NumberFormatException e) {
                    break;
                }
                break;
            case 2:
                long l = -1;
                try {
                    l = Long.parseLong(value);
                    data.putLong(transfer, l);
                } catch (NumberFormatException e) {
                    break;
                }
                break;
            case 3:
                // parseBoolean gives true only for "true" in any letter case, so values such as 1
                // or yes store false.
                boolean b = Boolean.parseBoolean(value);
                data.putBoolean(transfer, b);
                break;
            case 4:
                short s = -1;
                try {
                    s = Short.parseShort(value);
                    data.putShort(transfer, s);
                } catch (NumberFormatException e) {
                    break;
                }
                break;
            case 5:
                float f = -1f;
                try {
                    f = Float.parseFloat(value);
                    data.putFloat(transfer, f);
                } catch (NumberFormatException e) {
                    break;
                }
                break;
            case 6:
                double d = -1d;
                try {
                    d = Double.parseDouble(value);
                    data.putDouble(transfer, d);
                } catch (NumberFormatException e) {
                    break;
                }
                break;
            case 7:
                byte b1 = -1;
                try {
                    b1 = Byte.parseByte(value);
                    data.putByte(transfer, b1);
                } catch (NumberFormatException e) {
                    break;
                }
                break;
            case 8:
                // Only the first character is kept, so abc stores a. An empty value stores
                // nothing.
                if(!TextUtils.isEmpty(value)) {
                    char c = value.charAt(0);
                    data.putChar(transfer, c);
                }
                break;
            default:
                data.putString(transfer, value);
                break;
        }
    }
}
