/*
 * Describes one route: its id, name, router and path strings, host, remark, a selector with its
 * parameter, two byte-coded type fields and a table of named parameters. Each field is public and
 * also has a getter and setter, so both ways of access see the same value. toString renders the
 * whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.router;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RouterDetailDTO {

    public Long id;

    /**
     * A boxed byte that may be null. RouterType.fromCode maps 1, 2 and 3 to ALL_SUPPORT,
     * WEB_SUPPORT and NATIVE_SUPPORT, and returns null for null or any other value.
     */
    public Byte routerType;

    public String name;

    public String router;

    public String path;

    public String host;

    public String remark;

    public String selector;

    public String selectorPara;

    /**
     * Also a boxed Byte, so it stays null unless it is set explicitly.
     */
    public Byte clientHandlerType;

    /**
     * ItemType names RouterParameter as the element class and must match the generic type; the
     * list is null until setParaTable or a direct assignment fills it.
     */
    @ItemType(RouterParameter.class)
    public List<RouterParameter> paraTable;

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public String getHost() {
        return host;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RouterParameter> getParaTable() {
        return paraTable;
    }

    public String getPath() {
        return path;
    }

    public String getRemark() {
        return remark;
    }

    public String getRouter() {
        return router;
    }

    public Byte getRouterType() {
        return routerType;
    }

    public String getSelector() {
        return selector;
    }

    public String getSelectorPara() {
        return selectorPara;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParaTable(List<RouterParameter> paraTable) {
        this.paraTable = paraTable;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setRouterType(Byte routerType) {
        this.routerType = routerType;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public void setSelectorPara(String selectorPara) {
        this.selectorPara = selectorPara;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
