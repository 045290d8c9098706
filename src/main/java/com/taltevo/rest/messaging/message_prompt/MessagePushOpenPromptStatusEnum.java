/*
 * Maps a byte status code to one of three prompt states; fromCode walks values() in declaration
 * order and returns the first constant whose code matches.
 */
package com.taltevo.rest.messaging.message_prompt;

public enum MessagePushOpenPromptStatusEnum {

    DEFAULT((byte)  0,"默认状态为0"),
    IN_ACTIVE((byte) 1,"无效状态为1"),
    ACTIVE((byte) 2,"生效状态为2");

    public Byte code;
    public String text;

    MessagePushOpenPromptStatusEnum(Byte code, String text){
        this.code = code;
        this.text = text;
    }


    /**
     * Returns null both for a null argument and for any code outside 0 to 2; for example,
     * fromCode((byte) 2) gives ACTIVE, while fromCode((byte) 3) gives null.
     */
    public static MessagePushOpenPromptStatusEnum fromCode(Byte code){
        if(code != null){
            for(MessagePushOpenPromptStatusEnum mpopse :MessagePushOpenPromptStatusEnum.values()){
                // Compares primitive bytes, because == on two Byte objects would compare
                // references rather than values.
                if(mpopse.getCode().byteValue() == code.byteValue()){
                    return mpopse;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
