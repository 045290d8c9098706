/*
 * Picks a class by the card's type code and builds it reflectively, returning the handler or
 * segment bytes that instance produces. Both static methods follow the same path, where null
 * input, an unmapped code, a null class or any reflective or construction failure all yield null.
 */
package com.taltevo.android.vendor.modual.card.module;

import com.taltevo.android.vendor.modual.card.module.handler.BaseBusinessHandler;
import com.taltevo.android.vendor.modual.card.module.handler.BusinessHandlerModule;
import com.taltevo.android.vendor.modual.card.module.segment.BaseBusinessSegment;
import com.taltevo.android.vendor.modual.card.module.segment.BusinessSegmentModule;
import com.taltevo.rest.user.SmartCardHandler;

import java.lang.reflect.Constructor;

public class SmartCardModuleController {


    public static SmartCardHandler getBusinessHandler(SmartCardHandler smartCardHandler, boolean isSmartCard){
        if (smartCardHandler == null){
            return null;
        }
        BusinessHandlerModule module = BusinessHandlerModule.fromCode(smartCardHandler.getSmartCardType());
        if(module != null){
            Class<? extends BaseBusinessHandler> clazz = module.getClazz();
            if (clazz != null) {
                try {
                    // The class must have a public constructor taking exactly (SmartCardHandler,
                    // boolean), since getConstructor searches only public ones; otherwise
                    // NoSuchMethodException reaches the catch and the method returns null.
                    Constructor<? extends BaseBusinessHandler> handlerConstructor = clazz.getConstructor(new Class[]{SmartCardHandler.class,boolean.class});
                    // A fresh instance is built on every call, and nothing is cached between
                    // calls.
                    BaseBusinessHandler handler =  handlerConstructor.newInstance(smartCardHandler,isSmartCard);
                    SmartCardHandler businessHandler = handler.getBusinessHandler();
                    return businessHandler;
                }catch (Exception e){
                    // Errors thrown by the constructor or by getBusinessHandler also land here, so
                    // callers cannot tell a failure from an unmapped type.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public static byte[] getBusinessSegment(SmartCardHandler smartCardHandler, boolean isSmartCard){
        if (smartCardHandler == null){
            return null;
        }
        // Uses the segment table, looked up by the same type code as the handler table.
        BusinessSegmentModule module = BusinessSegmentModule.fromCode(smartCardHandler.getSmartCardType());
        if(module != null){
            Class<? extends BaseBusinessSegment> clazz = module.getClazz();
            if (clazz != null) {
                try {
                    Constructor<? extends BaseBusinessSegment> segmentConstructor = clazz.getConstructor(new Class[]{SmartCardHandler.class,boolean.class});
                    BaseBusinessSegment segment =  segmentConstructor.newInstance(smartCardHandler,isSmartCard);
                    byte[] segmentByte = segment.getSegment();
                    return segmentByte;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
