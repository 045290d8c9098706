/*
 * Pairs each photo sync result with a byte code and a message string. Code 0 is success, -1
 * through -18 name specific photo and request errors, and 1 to 3 cover other cases, timeout and no
 * returned result. fromCode maps a Byte back to its constant.
 */
package com.taltevo.rest.aclink;

public enum AclinkPhotoSyncErrorCode {
    SUCCESS((byte)0, "照片合格")
    ,IMAGE_NOT_EXIST((byte)-1, "照片未找到或字节数据损坏")
    ,DETECT_FACE_ERROR((byte)-2, "未检测到人脸")
    ,POSITION_FACE_ERROR((byte)-3, "人脸朝向不正")
    ,BLUR_FACE_ERROR((byte)-4, "人脸模糊")
    ,GET_FRATURE_POINT_ERROR((byte)-5, "提取人脸特征点失败")
    ,BIN_PATH_ERROR((byte)-6, "特征值文件未找到")
    ,SHELTER_FACE_ERROR((byte)-7, "人脸有遮挡")
    ,ALG_INITIALISE_ERROR((byte)-8, "服务器初始化未完成")
    ,TINY_FACE_ERROR((byte)-9, "人脸过小")
    ,NODE_SYSTEM_ERROR((byte)-10, "同步协议不支持")
    ,LOW_LIGHT_ERROR((byte)-11, "人脸亮度过低")
    ,HIGH_LIGHT_ERROR((byte)-12, "人脸亮度过高")
    ,INHOMOGENEOUS_LIGHT_ERROR((byte)-13, "人脸亮度不均匀")
    ,PHOTO_FORMAT_ERROR((byte)-14, "图片格式不正确")
    ,PHOTO_COMPRESS_ERROR((byte)-15, "图片压缩失败")
    ,PHOTO_NAME_ERROR((byte)-16, "图片关联用户名称有错")
    ,NO_COLORFUL_PHOTO((byte)-17, "非彩色人脸图片")
    ,REQUEST_PRAM_ERROR((byte)-18, "上传照片请求参数错误")
    
    ,UNKONW_FACE_ERROR((byte)1, "其他情形")
    ,TIMEOUT((byte)2, "服务器同步超时")
    ,NOSYNCRESULT((byte)3, "无同步结果返回")
    ;
    
    public byte code;
    public String msg;
    private AclinkPhotoSyncErrorCode(byte code, String msg) {
        this.code = code;
        this.msg = msg;
    }
    
    /**
     * getCode boxes the primitive code, so equals compares two Byte values. For example,
     * fromCode((byte)-9) matches TINY_FACE_ERROR, and fromCode((byte)4) matches nothing and
     * returns null.
     */
    public static AclinkPhotoSyncErrorCode fromCode(Byte code) {
        if(code == null)
            return null;
        for(AclinkPhotoSyncErrorCode c : AclinkPhotoSyncErrorCode.values()) {
            if(c.getCode().equals(code))
                return c;
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
