/*
 * Lists the states a task can be in, each tied to a byte code from 0 to 4, and fromCode maps a
 * code back to its state.
 */
package com.taltevo.rest.finance;

public enum TaskStatusEnum {
    INACTIVE((byte) 0),//待处理
    PROCESSING((byte) 1),//处理中
    SUCCESS((byte) 2),//成功
    CANCEL((byte) 3),//取消
    FAIL((byte) 4);//失败
    public byte code;

    private TaskStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns the state whose code matches; for example, 2 gives SUCCESS. A null argument, or a
     * code no state has such as 5, returns null.
     */
    public static TaskStatusEnum fromCode(Byte code) {
        if (null != code) {
            for (TaskStatusEnum tse : TaskStatusEnum.values()) {
                if (code.byteValue() == tse.getCode()) {
                    return tse;
                }
            }
        }

        return null;
    }
}
