/*
 * Maps each content-area code that Post.wrap produces to the PostView classes that draw it, one
 * class for lists and one for the detail screen. NONE has no class, so getClazz returns null for
 * it in both modes. VIDEO and TXT_VIDEO both draw with Unsupport, and TXT_IMG is the only constant
 * whose detail class differs. Codes run 0x00 to 0x0A in declaration order, so getSize returns 11.
 */
package com.taltevo.android.forum;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.content.Audio;
import com.taltevo.android.forum.display.content.Img;
import com.taltevo.android.forum.display.content.Imgs;
import com.taltevo.android.forum.display.content.Txt;
import com.taltevo.android.forum.display.content.TxtAudio;
import com.taltevo.android.forum.display.content.TxtImg;
import com.taltevo.android.forum.display.content.TxtImgInDetail;
import com.taltevo.android.forum.display.content.TxtImgs;
import com.taltevo.android.forum.display.unsupport.Unsupport;

/**
 * 0x00	NONE	不显示内容区域
 * 0x01	TXT	显示内容区域，只展示文本
 * 0x02	IMG	显示内容区域，只展示图片
 * 0x03	IMGS	显示内容区域，只展示多张图片
 * 0x04	AUDIO	显示内容区域，只展示音频
 * 0x05	VIDEO	显示内容区域，只展示视频
 * 0x06	TXT_IMG	显示内容区域，展示文字、图片
 * 0x07	TXT_IMGS	显示内容区域，展示文字、多张图片
 * 0x08	TXT_AUDIO	显示内容区域，展示文字、音频
 * 0x09	TXT_VIDEO	显示内容区域，展示文字、视频
 * 0x0A	UNSUPPORT	内容类型不支持
 * */
public enum PostContentViewType {
    NONE((byte) 0x00, null, null),

    TXT((byte) 0x01, Txt.class, Txt.class),

    IMG((byte) 0x02, Img.class, Img.class),

    IMGS((byte) 0x03, Imgs.class, Imgs.class),

    AUDIO((byte) 0x04, Audio.class, Audio.class),

    VIDEO((byte) 0x05, Unsupport.class, Unsupport.class),

    TXT_IMG((byte) 0x06, TxtImg.class, TxtImgInDetail.class),

    TXT_IMGS((byte) 0x07, TxtImgs.class, TxtImgs.class),

    TXT_AUDIO((byte) 0x08, TxtAudio.class, TxtAudio.class),

    TXT_VIDEO((byte) 0x09, Unsupport.class, Unsupport.class),

    UNSUPPORT((byte) 0x0A, Unsupport.class, Unsupport.class);

    private byte code;
    private Class<? extends PostView> clazz;
    private Class<? extends PostView> clazzInDetail;

    PostContentViewType(byte code, Class<? extends PostView> clazz, Class<? extends PostView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    /**
     * A null code gives null, and any unmatched code gives UNSUPPORT. For example, 0x06 gives
     * TXT_IMG and 0x20 gives UNSUPPORT.
     */
    public static PostContentViewType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (PostContentViewType e : PostContentViewType.values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return UNSUPPORT;
    }

    public byte getCode() {
        return code;
    }

    /**
     * inDetail true selects the detail-screen class, false the list class.
     */
    public Class<? extends PostView> getClazz(boolean inDetail) {
        return inDetail ? clazzInDetail : clazz;
    }

    public static int getSize() {
        return PostContentViewType.values().length;
    }
}
