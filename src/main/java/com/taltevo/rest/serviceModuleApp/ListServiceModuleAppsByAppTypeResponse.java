/*
 * Answer to ListServiceModuleAppsByAppTypeCommand. It holds one page of matching
 * ServiceModuleAppDTO entries, an anchor for the next page and a total count. totalNum is stored
 * separately from the list, so it need not equal serviceModuleApps.size().
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.portal.ServiceModuleAppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * @Description 应用搜索，根据AppType查询Apps
 * <ul>
 * <li>nextPageAnchor: pageAnchor</li>
 * <li>serviceModuleApps：符合条件的应用列表</li>
 * <li>totalNum: 应用数目</li>
 * </ul>
 */
public class ListServiceModuleAppsByAppTypeResponse {

    /**
     * The annotation names ServiceModuleAppDTO because the list's type argument is erased at run
     * time.
     */
    @ItemType(ServiceModuleAppDTO.class)
    public List<ServiceModuleAppDTO> serviceModuleApps;

    /**
     * Long, matching the type of the command's pageAnchor field.
     */
    public Long nextPageAnchor;

    public Integer totalNum;

    public ListServiceModuleAppsByAppTypeResponse(){

    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ServiceModuleAppDTO> getServiceModuleApps() {
        return serviceModuleApps;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setServiceModuleApps(List<ServiceModuleAppDTO> serviceModuleApps) {
        this.serviceModuleApps = serviceModuleApps;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
