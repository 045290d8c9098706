/*
 * Uploads the result of one patrol point within a task: execution start and end, a description,
 * and the position as latitude and longitude. It also carries a picture, given as a URI or as
 * inline data, the check item results, and one GPS log entry. Every field is a public nullable
 * reference with plain accessors, and toString renders the whole command through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 巡更主界面 巡更点上报
 */
public class ReportPatrolPointsCommand {
//        pointId    N    Long    巡更点id
    public Long pointId;
//        taskId    N    Long    巡更任务id
    public Long taskId;
//        startTime    N    Long    开始执行时间
    public Long startTime;
//        endTime    N    Long    结束执行时间
    public Long endTime;
//        description    N    String    描述
    public String description;
//		  命名空间
	public Integer namespaceId;
//        latitude	N    Double    纬度
	public Double latitude;
    /**
	 * longitude:经度
	 */
	public Double longitude;
//        pictureUri    N    String    图片uri
	public String pictureUri;
//		pictureData:照片数据
	public String pictureData;
//        items    N    List<PatrolItemLogDTO>    巡检项列表
    public List<PatrolItemLogDTO> items;
	/**
	 * Holds a single GPS log entry per point report, whereas ReportPatrolTaskDTO and
	 * ReportPatrolTasksCommand carry lists of such entries.
	 */
	public PatrolGPSLogDTO gpsLog;

	public PatrolGPSLogDTO getGpsLog() {
		return gpsLog;
	}

	public void setGpsLog(PatrolGPSLogDTO gpsLog) {
		this.gpsLog = gpsLog;
	}

	/**
	 * pictureData sits beside pictureUri. Nothing here requires one or the other, so both may be
	 * null, or both may be set.
	 */
	public String getPictureData() {
		return pictureData;
	}

	public void setPictureData(String pictureData) {
		this.pictureData = pictureData;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	/**
	 * Latitude and longitude are separate Double fields with no range checks. Either one can be
	 * null while the other is set.
	 */
	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Long getPointId() {
        return pointId;
    }

    public Long getTaskId() {
        return taskId;
    }

    /**
     * Start and end are Long values, not Date, and are not compared with each other here.
     */
    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    public Double getLatitude() {
        return latitude;
    }

	public String getPictureUri() {
		return pictureUri;
	}

	/**
	 * Returns the stored list of PatrolItemLogDTO entries directly, so callers see the same list
	 * and can change it.
	 */
	public List<PatrolItemLogDTO> getItems() {
        return items;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

	public void setPictureUri(String pictureUri) {
		this.pictureUri = pictureUri;
	}

	public void setItems(List<PatrolItemLogDTO> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
