/*
 * Finds a handler by reflection: walks from the target's class up through its superclasses,
 * stopping before Object, and invokes the first NamedHandler method whose resolved name equals the
 * frame name ignoring case.
 */
package com.taltevo.util;

import java.lang.reflect.Method;

/**
 * 把一帧消息交给 target 里名字相符（不分大小写）的 {@link NamedHandler} 方法。
 */
public class NamedHandlerDispatcher {

    /** 调用了处理方法为 true；没有名字相符的方法为 false。 */
    public static boolean invokeHandler(Object target, String name, Object... args) {
        if (target == null || name == null) {
            return false;
        }
        // Subclass methods are checked before inherited ones; within one class getDeclaredMethods
        // has no fixed order, so two handlers of the same name make the pick unpredictable.
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                NamedHandler handler = method.getAnnotation(NamedHandler.class);
                if (handler != null && name.equalsIgnoreCase(handlerName(handler))) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, args);
                        return true;
                    } catch (Exception e) {
                        // Any failure, including an exception thrown by the handler or args that
                        // do not fit its parameters, surfaces as IllegalStateException.
                        throw new IllegalStateException("handler " + method + " of " + name, e);
                    }
                }
            }
        }
        return false;
    }

    private static String handlerName(NamedHandler handler) {
        if (handler.value().length() > 0) {
            return handler.value();
        }
        Name name = handler.byClass().getAnnotation(Name.class);
        // With neither value nor byClass set, byClass stays Object.class, which has no Name, so
        // the name resolves to "Object".
        return name != null ? name.value() : handler.byClass().getSimpleName();
    }
}
