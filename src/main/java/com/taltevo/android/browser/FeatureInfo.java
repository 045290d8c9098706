/*
 * Describes one registered feature: its class, its constructor taking a FeatureProxy, its
 * JsInterface methods split into direct and indirect tables, and the JavaScript stub that exposes
 * them. inject fills all of these by reflection and must run after featureName and className are
 * set and before any of them are read.
 */
package com.taltevo.android.browser;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Hashtable;

public class FeatureInfo {
    String featureName;
    String jsCore;
    Class<? extends Feature> className;
    Constructor<? extends Feature> constructor;
    Hashtable<String, Method> direct;
    Hashtable<String, Method> indirect;

    public void inject(String name) {

        try {
            // If the class has no FeatureProxy constructor, the stack trace is printed and
            // constructor stays null; the methods are still scanned.
            constructor = className.getDeclaredConstructor(FeatureProxy.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        direct = new Hashtable<String, Method>();
        indirect = new Hashtable<String, Method>();

        // Declared methods only, so JsInterface methods inherited from a superclass are not
        // exposed.
        Method[] methods = className.getDeclaredMethods();

        // 生成Feature对象以及暴露给JS调用的接口
        StringBuffer sb = new StringBuffer("taltevo$module['" + featureName + "']={");
        for (Method method : methods) {
            JsInterface jsInterface = method.getAnnotation(JsInterface.class);
            if (null != jsInterface) {
                boolean runOnUi = jsInterface.value() == RunOnType.UI_THREAD;
                String methodName = method.getName();
                sb.append(methodName + ":function(){return " + name);

                Type[] parameterTypes = method.getGenericParameterTypes();
                // A method taking exactly one JsContext is indirect: its stub calls indirect with
                // taltevo$proxy(arguments) instead of returning a typed value.
                if (1 == parameterTypes.length && parameterTypes[0] == JsContext.class) {
                    indirect.put(methodName, method);
                    sb.append(".indirect(" + runOnUi + ",'" + featureName + "','" + methodName
                            + "',taltevo$proxy(arguments));},");

                } else {
                    // Any other signature is direct, and the return type picks the getter; for
                    // example, int foo(String s) in feature f becomes foo:function(){return
                    // name.getLongDirect(false,'f','foo',1,JSON.stringify(arguments));}, with true
                    // instead when the method is marked UI_THREAD.
                    direct.put(methodName, method);
                    Class<?> returnType = method.getReturnType();
                    // 生成可直接返回结果的API调用
                    if (returnType == void.class) {
                        sb.append(".getVoidDirect(");

                    } else if (returnType == int.class || returnType == long.class) {
                        sb.append(".getLongDirect(");

                    } else if (returnType == float.class || returnType == double.class) {
                        sb.append(".getDoubleDirect(");

                    } else if (returnType == boolean.class) {
                        sb.append(".getBooleanDirect(");

                    } else {
                        sb.append(".getStringDirect(");
                    }
                    sb.append(runOnUi + ",'" + featureName + "','" + methodName + "',"
                            + parameterTypes.length + ",JSON.stringify(arguments));},");
                }
            }
        }
        // Drops the comma after the last method; a feature with no exposed methods yields
        // taltevo$module['name']={};.
        if (sb.lastIndexOf(",") == sb.length() - 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("};");
        jsCore = sb.toString();
    }
}
