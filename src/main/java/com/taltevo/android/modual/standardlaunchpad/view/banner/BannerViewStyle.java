/*
 * A runtime field annotation whose value is an item group style string; ViewStyleMapping reads it
 * by reflection to pick a banner view class.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 根据item的style找到对应的显示类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BannerViewStyle {
    String value();
}
