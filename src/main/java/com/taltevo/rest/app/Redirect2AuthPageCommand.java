/*
 * Collects the query parameters of an authorization-code redirect: client id, redirect URI,
 * response type, state, scope and a separate real app key. Field and accessor names keep the
 * snake_case parameter names, so a binder that matches by name fills them directly. The class only
 * stores strings; it does not itself check that response_type is "code" or compare redirect_uri
 * with any registered address.
 */
package com.taltevo.rest.app;

/**
 * 
 * <ul>
 * <li>client_id: appKey</li>
 * <li>redirect_uri: 发版的地址和第三方授权成功后得到的地址进行比较，若一致，则授权成功</li>
 * <li>response_type: 响应类型参数，由于该流程是授权码授权流程，故该值固定为"code"</li>
 * <li>state: 状态参数。在授权请求时，如果指定state参数，服务器在成功授权后，回调callbackUrl时会在URL中添加同名的state参数，提供给第三方判断。可用于区分用户是否改变等</li>
 * <li>scope: 使用api接口的权限范围，目前暂时是 “all” 全部</li>
 * <li>realAppKey: 真实的appKey</li>
 * </ul>
 */
public class Redirect2AuthPageCommand {

    public String client_id;
    
    public String redirect_uri;
    
    public String response_type;
    
    public String state;
    
    public String scope;
    
    /**
     * Kept apart from client_id, so the request can carry two different key values.
     */
    public String realAppKey;
    
    public String getClient_id() {
        return client_id;
    }

    public String getRealAppKey() {
        return realAppKey;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public String getResponse_type() {
        return response_type;
    }

    public String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setRealAppKey(String realAppKey) {
        this.realAppKey = realAppKey;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public void setResponse_type(String response_type) {
        this.response_type = response_type;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setState(String state) {
        this.state = state;
    }
}
