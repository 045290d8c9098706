/*
 * Returns the outcome of a batch points grant as two lists of user info, one for the grants that
 * succeeded and one for those that failed.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入文件后解析到表格中
 */
public class HandleCreatePointLogDTO {

	/** 分配积分失败时，返回用户数据列表 */
	public List<HandleCreateUserInfo> failure;

	/** 分配积分成功列表 */
	public List<HandleCreateUserInfo> success;

	public List<HandleCreateUserInfo> getFailure() {
		return failure;
	}

	public List<HandleCreateUserInfo> getSuccess() {
		return success;
	}

	/**
	 * Both lists start null; calling this before adding entries creates empty lists and keeps any
	 * list that is already set.
	 */
	public void initParamList() {
		if (success == null) {
			success = new ArrayList<>();
		}
		if (failure == null) {
			failure = new ArrayList<>();
		}
	}

	public void setFailure(List<HandleCreateUserInfo> failure) {
		this.failure = failure;
	}

	public void setSuccess(List<HandleCreateUserInfo> success) {
		this.success = success;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
