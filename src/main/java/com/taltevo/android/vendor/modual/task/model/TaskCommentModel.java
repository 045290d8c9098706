/*
 * Mutable holder for a task comment being composed: its text and its image values. Both are null
 * until set, and the setters store the given references without copying them.
 */
package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.List;

/**
 * 暂存的任务评论：文字和图片
 */
public class TaskCommentModel {
    private String content;
    private List<GeneralTaskImageValue> imageValues;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GeneralTaskImageValue> getImageValues() {
        return imageValues;
    }

    public void setImageValues(List<GeneralTaskImageValue> imageValues) {
        this.imageValues = imageValues;
    }
}
