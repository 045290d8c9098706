/*
 * Recording contract; subclasses write to mAudioPath, which setAudioPath must set before
 * startRecord.
 */
package com.taltevo.android.support.audio;

public abstract class Recorder {

    protected String mAudioPath;

    //======== Public Methods =====//

    public abstract boolean  startRecord();
    public abstract void     stopRecord();
    public abstract int      getVolumn();

    public void      setAudioPath(String audioPath) {
        this.mAudioPath = audioPath;
    }

}
