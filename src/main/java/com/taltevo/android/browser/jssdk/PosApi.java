/*
 * Runs a page-supplied sequence of actions against a per-vendor POS object, matching each action
 * to one annotated method. pos builds paired action and parameter arrays, starts a single
 * background HandlerThread on first use, and fetches or creates the BasePos for vendorId. invoke
 * then runs on that thread and calls the method whose PosInterface value equals each action, by
 * reflection. The page gets one answer: success after every action passes, or fail at the first
 * one that doesn't. onRecycle recycles each cached POS and quits the thread.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosController;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.pos.ScanDialog;
import com.taltevo.android.pos.base.BasePos;
import com.taltevo.android.pos.base.UnSupport;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PosApi extends ApiWrapper{

    /**
     * POS objects cached by vendor id, created on first use and recycled in onRecycle.
     */
    private SparseArray<BasePos> posList = new SparseArray<BasePos>();
    /**
     * The thread and its handler are created together on the first pos call and reused for every
     * later invoke. The thread is quit in onRecycle.
     */
    private HandlerThread thread;
    private Handler handler;

    public PosApi(FeatureProxy proxy){
        super(proxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void pos(final JsContext jsContext){
        JSONObject params = jsContext.getArg();
        // vendorId defaults to 0 when absent.
        final int vendorId = params.getInt("vendorId", 0);

        JSONArray actionsParams = params.getJSONArraySecurity("actions");
        // Both arrays are copied by index, so actions[i] is later paired with params[i]. A
        // zero-length array is rejected by invoke.
        final String[] actions = new String[actionsParams.length()];
        for(int i=0,size=actions.length;i<size;i++){
            actions[i] = actionsParams.optString(i);
        }

        JSONArray paramsParams = params.getJSONArraySecurity("params");
        final JSONObject[] jsonParams = new JSONObject[paramsParams.length()];
        for(int i=0,size=jsonParams.length;i<size;i++){
            jsonParams[i] = paramsParams.optJSONObject(i);
        }


        if(thread==null){
            thread = new HandlerThread("pos thread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        BasePos pos = posList.get(vendorId);
        if(pos==null){
            pos = PosController.getPos(getContext(),vendorId);
            posList.put(vendorId, pos);
        }

        // Two failures are reported before any work is queued: no POS for the vendor, or a POS
        // that is an UnSupport. Both use code -1.
        if(pos == null){
            jsContext.fail(returnResult(-1,"pos 为空"));
        }else if(pos instanceof UnSupport){
            jsContext.fail(returnResult(-1,"暂不支持"));
        }else {
            postRunnable(pos, jsContext, actions, jsonParams);
        }

    }


    private void postRunnable(final BasePos pos, final JsContext jsContext, final String[] actions, final JSONObject[] params){
        handler.post(new Runnable() {
            @Override
            public void run() {
                invoke(pos, jsContext, actions, params);
            }
        });
    }


    private void invoke(BasePos pos, JsContext jsContext, String[] actions, JSONObject[] jsonParams){
        // The checks run in order: actions are present, params are present, and both have the same
        // length. The first failing check answers fail with code -1 and stops.
        if(actions == null||actions.length==0){
            jsContext.fail(returnResult(-1,"actions参数错误"));
            return;
        }

        if(jsonParams == null||jsonParams.length==0){
            jsContext.fail(returnResult(-1,"params参数错误"));
            return;
        }

        if(actions.length!=jsonParams.length){
            jsContext.fail(returnResult(-1,"actions与params参数元素个数不相等"));
            return;
        }

        // getMethods lists public methods, including inherited ones, so an annotated method must
        // be public to be found.
        Method[] methods = pos.getClass().getMethods();

        for(int i=0,actionSize=actions.length;i<actionSize;i++){
            String action = actions[i];
            JSONObject param = jsonParams[i];
            try {
                boolean isHave = false;

                for (Method method : methods) {
                    if (!method.isAnnotationPresent(PosInterface.class)) {
                        continue;
                    }

                    PosInterface posInterface = method.getAnnotation(PosInterface.class);

                    // Names match after trimming and lowercasing both sides, so the action " Print
                    // " finds a method annotated "print".
                    if(!posInterface.value().toLowerCase().trim().equals(action.toLowerCase().trim())){
                        continue;
                    }

                    String[] paramsName = posInterface.params();

                    PosCallResult result;

                    // A params list holding a single empty name marks a method called with no
                    // arguments. Otherwise each declared name is looked up in this action's param
                    // object, in declared order. For example, names {"a","b"} with param {"b":2}
                    // give the arguments [param.opt("a"), 2]. A null param object gives null for
                    // every argument.
                    if(paramsName.length == 1 && Utils.isNullString(paramsName[0])){
                        result = (PosCallResult)method.invoke(pos);
                    }else {
                        Object[] paramsValue = new Object[paramsName.length];
                        for (int j=0,paramsValueSize=paramsValue.length;j<paramsValueSize;j++) {
                            String name = paramsName[j];
                            Object value = param == null ? null : param.opt(name);
                            paramsValue[j] = value;
                        }
                        result = (PosCallResult)method.invoke(pos,paramsValue);
                    }

                    // The first failing result stops the whole sequence. Actions after it are not
                    // run, but actions before it have already been carried out.
                    if(!result.isSuc()){
                        jsContext.fail(returnResult(-1,result.getDesc()));
                        return;
                    }

                    isHave = true;
                    break;
                }

                if(!isHave){
                    jsContext.fail(returnResult(-1,"没有此方法: "+ action));
                    return;
                }

            } catch (IllegalAccessException e) {
                jsContext.fail(returnResult(-1, "方法调用失败: "+ action));
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e) {
                jsContext.fail(returnResult(-1,"方法调用失败: "+ action));
                e.printStackTrace();
                return;
            } catch (IllegalArgumentException e) {
                jsContext.fail(returnResult(-1,"方法调用失败: "+ action));
                e.printStackTrace();
                return;
            }
        }

        // Reached only when every action found a method and returned success; for example, two
        // actions that both succeed end here with code 0.
        jsContext.success(returnResult(0,"调用成功"));

    }

    @Override
    protected void onRecycle() {
        super.onRecycle();

        // Each non-null cached POS gets its own onRecycle call.
        for(int i=0,size=posList.size();i<size;i++){
            BasePos pos = posList.valueAt(i);
            if(pos!=null) {
                pos.onRecycle();
            }
        }

        if(thread!=null){
            thread.quit();
        }
    }

    private JSONObject returnResult(int code, String desc){
        JSONObject object = new JSONObject();
        object.put("code",code);
        object.put("desc",desc);
        return object;
    }


    @JsInterface(RunOnType.UI_THREAD)
    public void scanWatcherDialog(JsContext jsContext){
        ScanDialog dialog = new ScanDialog(getContext());
        // The dialog is handed the JsContext; this method itself sends no answer.
        dialog.setJsContext(jsContext);
        dialog.show();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void hideKeyboard(){
        // Hides the soft keyboard using the window token of the activity window's decor view. This
        // method takes no JsContext and sends no answer.
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null)
            imm.hideSoftInputFromWindow(getContext().getWindow().getDecorView().getWindowToken(), 0);
    }

}
