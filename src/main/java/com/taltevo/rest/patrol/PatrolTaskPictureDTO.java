package com.taltevo.rest.patrol;

/**
 * 任务照片
 */
public class PatrolTaskPictureDTO {
}
