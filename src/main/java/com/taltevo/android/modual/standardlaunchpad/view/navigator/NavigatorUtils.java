package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import com.taltevo.android.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NavigatorUtils {
    public static double getItemHeightWidthScale(String fileSizeStr){
        // 默认是正方形
        double itemHeightWidthScale = 1;
        if (Utils.isNullString(fileSizeStr)){
            return itemHeightWidthScale;
        }
        Pattern pattern = Pattern.compile("&pxw=(\\d*)&pxh=(\\d*)");
        Matcher matcher = pattern.matcher(fileSizeStr);
        if (matcher.find()){
            try {
                double pxw = Double.parseDouble(matcher.group(1));
                double pxh = Double.parseDouble(matcher.group(2));
                if (pxw == 0){
                    pxw = 1;
                }
                if (pxh == 0){
                    pxh = 1;
                }
                itemHeightWidthScale = pxh/pxw;

            } catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        return itemHeightWidthScale;
    }
}
