/*
 * Static helpers around the signed-in user: logging out, reading the ID-card identifier from a
 * UserInfo, and deciding by namespace whether real-name verification applies. isRealName calls
 * isRealNameNamespace first and only looks at the user's identifiers when that returns true; the
 * other helpers stand alone.
 */
package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.user.user.IdentifierType;
import com.taltevo.rest.user.UserIdentifierDetailInfo;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

/**
 * 用户信息工具类
 */
public class UserInfoUtils {

    /**
     * 退出登录（包含清除会话游离态的操作）
     */
    public static void exitOffline(Context context){
        // Clears state from the outside in: the shown notification, the stored login preferences,
        // the in-memory session id, then the live client connection.
        NotificationUtils.cancelNotification(context, 1);

        LocalPreferences.offLine(context);
        StaticUtils.setSessionId("");
        TaltevoApp.getClientController().disconnect(true);
    }



    /**
     * 从身份证标识的附加信息中解析定制项目的用户认证信息
     */
    public static DingzhiRongjiangUserAuthDTO getRongjiangUserAuthDTO(UserInfo userInfo){
        if (userInfo != null){
            List<UserIdentifierDetailInfo> detailInfos = userInfo.getIdentifiers();
            if ( detailInfos!= null&& detailInfos.size()>0){
                // Returns on the first identifier that is non-null, of ID_CARD type and has both a
                // non-empty token and non-empty extra info; that extra info is parsed as JSON into
                // the DTO. A null user, an empty list or no match gives null.
                for (UserIdentifierDetailInfo i:detailInfos){
                    if (i != null &&
                            !Utils.isNullString(i.getIdentifierToken()) && IdentifierType.ID_CARD.getCode() == i.getIdentifierType()&&
                            !Utils.isNullString(i.getExtraInfo())){
                        return GsonHelper.fromJson(i.getExtraInfo(), DingzhiRongjiangUserAuthDTO.class);
                    }
                }
            }
        }
        return null;
    }


    /***
     * 返回 true 不需要实名认证，返回 false 需要实名认证
     * **/
    public static boolean isRealName(UserInfo userInfo){

        // Outside the real-name namespaces no verification is needed, so true is returned without
        // reading userInfo.
        if (!isRealNameNamespace()){
            return true;
        }

       List<UserIdentifierDetailInfo> detailInfos = userInfo.getIdentifiers();

       Boolean isReal=false;
        if ( detailInfos!= null&& detailInfos.size()>0){
            for (UserIdentifierDetailInfo i:detailInfos){
                // Any ID_CARD identifier with a non-empty token makes the result true; the loop
                // keeps going but never resets it. A null or empty identifier list gives false.
                if (i.getIdentifierType()== IdentifierType.ID_CARD.getCode()&&
                        !Utils.isNullString(i.getIdentifierToken())){
                    isReal = true;
                }
            }
        }

        return isReal;


    }


    /**
     *
     * 判断当前namespace是否属于 实名认证项目
     * **/
    public static boolean isRealNameNamespace(){

        if (NamespaceHelper.isZhenZhiHui() ||  NamespaceHelper.isZhiHuiRongJiang()){


            return  true;
        }

        return  false;
    }



}
