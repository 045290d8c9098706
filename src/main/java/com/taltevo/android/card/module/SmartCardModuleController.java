/*
 * Turns a SmartCardHandler into either a business handler or a byte payload, chosen by its
 * smartCardType. Each method looks the type up in its enum, builds the mapped class reflectively
 * through its (SmartCardHandler, boolean) constructor, and delegates to it. The two methods are
 * independent and stateless, and any reflective or delegate failure is printed and yields null.
 */
package com.taltevo.android.card.module;

import com.taltevo.android.card.module.handler.BaseBusinessHandler;
import com.taltevo.android.card.module.handler.BusinessHandlerModule;
import com.taltevo.android.card.module.segment.BaseBusinessSegment;
import com.taltevo.android.card.module.segment.BusinessSegmentModule;
import com.taltevo.rest.user.SmartCardHandler;

/**
 * 智家卡的业务处理
 * 根据 smartCardType 通过反射创建对应的处理类
 * */
public class SmartCardModuleController {

    public static SmartCardHandler getBusinessHandler(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        if (smartCardHandler == null) {
            return null;
        }

        // fromCode falls back to DEFAULT for a null or unknown type, so type 7 ends in
        // DefaultHandler, which returns the input handler unchanged.
        BusinessHandlerModule module = BusinessHandlerModule.fromCode(smartCardHandler.getSmartCardType());
        if (module != null) {
            Class clazz = module.getClazz();
            if (clazz != null) {
                try {
                    // Each mapped class needs a public constructor taking exactly
                    // (SmartCardHandler, boolean); without it this throws and the method returns
                    // null.
                    BaseBusinessHandler handler = (BaseBusinessHandler) clazz
                            .getConstructor(SmartCardHandler.class, boolean.class)
                            .newInstance(smartCardHandler, isSmartCard);
                    return handler.getBusinessHandler();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 返回byte数组
     */
    public static byte[] getBusinessSegment(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        if (smartCardHandler == null) {
            return null;
        }

        // Unlike the handler path, an unknown type reaches DefaultSegment, whose payload is null.
        BusinessSegmentModule module = BusinessSegmentModule.fromCode(smartCardHandler.getSmartCardType());
        if (module != null) {
            Class clazz = module.getClazz();
            if (clazz != null) {
                try {
                    BaseBusinessSegment segment = (BaseBusinessSegment) clazz
                            .getConstructor(SmartCardHandler.class, boolean.class)
                            .newInstance(smartCardHandler, isSmartCard);
                    return segment.getSegment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }
}
