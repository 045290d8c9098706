/*
 * Holds an action's name, type code and data string, all set once in the constructor. Each
 * subclass turns them into a Fragment through newInstance(boolean), and the no-argument overload
 * always asks for a non-delayed one.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import androidx.fragment.app.Fragment;

public abstract class FragmentActionBase {
    /**
     * Raw type code; the club and web-view subclasses decode it with ActionType.fromCode.
     */
    protected byte actionType;
    protected String actionData;
    protected String actionName;
    public FragmentActionBase(String actionName, byte actionType, String actionData){
        this.actionType = actionType;
        this.actionData = actionData;
        this.actionName = actionName;
    }

    /**
     * 构建fragment 实例，并可通过参数决定是否需要延迟
     * @param needDelay 是否需要延迟
     * @return 返回创建好的fragment
     */
    public abstract Fragment newInstance(boolean needDelay);

    /**
     * 便捷方法
     * fragment 创建默认为不延迟执行
     */
    public Fragment newInstance() {
        return newInstance(false);
    }

}
