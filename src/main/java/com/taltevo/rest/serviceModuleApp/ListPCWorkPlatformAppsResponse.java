/*
 * Groups the apps shown on the PC work platform. It has three single slots, for reminders, tasks
 * and enterprise notices, plus a list of daily-work apps, all typed PCWorkPlatformAppDTO. Each
 * slot is set and read on its own, and nothing ties them together. A reader must therefore expect
 * any slot, or the list, to be null when that section was left empty. toString passes the whole
 * object to StringHelper.toJsonString.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.portal.PCWorkPlatformAppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * @Catalog 关于产品规划
 * @Description 工作平台apps - pc
 * <ul>
 * <li>remindPlatformDTO: 提醒</li>
 * <li>taskPlatformDTO: 任务</li>
 * <li>pcWorkPlatformAppDTOS: 日常工作</li>
 * </ul>
 */
public class ListPCWorkPlatformAppsResponse {

    public PCWorkPlatformAppDTO remindPlatformDTO;

    @ItemType(PCWorkPlatformAppDTO.class)
    public PCWorkPlatformAppDTO taskPlatformDTO;

    /**
     * Java erases the list's element type at run time, so the annotation states
     * PCWorkPlatformAppDTO explicitly.
     */
    @ItemType(PCWorkPlatformAppDTO.class)
    public List<PCWorkPlatformAppDTO> pcWorkPlatformAppDTOS;

    /**
     * Enterprise notice slot, filled and read independently of the reminder and task slots.
     */
    public PCWorkPlatformAppDTO enterpriseNoticePlatformDTO;

    public ListPCWorkPlatformAppsResponse() {
    }

    public PCWorkPlatformAppDTO getEnterpriseNoticePlatformDTO() {
        return enterpriseNoticePlatformDTO;
    }

    public List<PCWorkPlatformAppDTO> getPcWorkPlatformAppDTOS() {
        return pcWorkPlatformAppDTOS;
    }

    public PCWorkPlatformAppDTO getRemindPlatformDTO() {
        return remindPlatformDTO;
    }

    public PCWorkPlatformAppDTO getTaskPlatformDTO() {
        return taskPlatformDTO;
    }

    public void setEnterpriseNoticePlatformDTO(PCWorkPlatformAppDTO enterpriseNoticePlatformDTO) {
        this.enterpriseNoticePlatformDTO = enterpriseNoticePlatformDTO;
    }

    public void setPcWorkPlatformAppDTOS(List<PCWorkPlatformAppDTO> pcWorkPlatformAppDTOS) {
        this.pcWorkPlatformAppDTOS = pcWorkPlatformAppDTOS;
    }

    public void setRemindPlatformDTO(PCWorkPlatformAppDTO remindPlatformDTO) {
        this.remindPlatformDTO = remindPlatformDTO;
    }

    public void setTaskPlatformDTO(PCWorkPlatformAppDTO taskPlatformDTO) {
        this.taskPlatformDTO = taskPlatformDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
