/*
 * Uploads a batch of cached patrol data in one request, scoped by namespace, community and
 * organization ids. It carries points, check items, lines, tasks and GPS logs, each in its own
 * list. The lists are independent fields, so each may be null or empty regardless of the others.
 * toString renders the batch through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 数据包上传
 */
public class ReportPatrolTasksCommand {
	/**
	 * 命名空间id
	 */
	public Integer namespaceId;
	/**
	 * 社区id
	 */
    public Long communityId;
	/**
	 * 管理组织Id
	 */
	public Long organizationId;
	/**
	 * 巡更点列表
	 */
	public List<ListCachePatrolPointDTO> points;
	/**
	 * 巡检项列表
	 */
	public List<ListCachePatrolCheckItemDTO> items;
	/**
	 * 巡更线路列表
	 */
	public List<CachePatrolLineDTO> lines;
	/**
	 * 巡更任务列表
	 */
	public List<CachePatrolTaskDTO> tasks;
	/**
	 * gps log列表
	 */
	public List<PatrolGPSLogDTO> gpsLogs;

	public List<PatrolGPSLogDTO> getGpsLogs() {
		return gpsLogs;
	}

	public void setGpsLogs(List<PatrolGPSLogDTO> gpsLogs) {
		this.gpsLogs = gpsLogs;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Long getCommunityId() {
        return communityId;
    }

    /**
     * Each getter returns its stored list, not a copy.
     */
    public List<ListCachePatrolPointDTO> getPoints() {
        return points;
    }

    public List<ListCachePatrolCheckItemDTO> getItems() {
        return items;
    }

    public List<CachePatrolLineDTO> getLines() {
        return lines;
    }

    /**
     * Tasks here are CachePatrolTaskDTO rather than ReportPatrolTaskDTO, so a batch upload and a
     * single task report carry task data in different types.
     */
    public List<CachePatrolTaskDTO> getTasks() {
        return tasks;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setPoints(List<ListCachePatrolPointDTO> points) {
        this.points = points;
    }

    public void setItems(List<ListCachePatrolCheckItemDTO> items) {
        this.items = items;
    }

    public void setLines(List<CachePatrolLineDTO> lines) {
        this.lines = lines;
    }

    public void setTasks(List<CachePatrolTaskDTO> tasks) {
        this.tasks = tasks;
    }

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
