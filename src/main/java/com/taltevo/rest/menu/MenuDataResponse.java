package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MenuDataResponse {
    @ItemType(MenuDataDTO.class)
    public List<MenuDataDTO> menuList;
    public MenuDataResponse(){}
    public List<MenuDataDTO> getMenuList() {
        return menuList;
    }
    public void setMenuList(List<MenuDataDTO> menuList) {
        this.menuList = menuList;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
