/*
 * Plays one of two bundled notification sounds when a web page asks for one by name through the JS
 * bridge. The public entry maps the requested name to a raw resource. The private overload owns a
 * single SoundPool kept in a field and releases the previous pool before creating the next, so
 * only the latest request's pool stays alive.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.taltevo.android.R;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

public class MediaApi extends ApiWrapper {

    /**
     * Pool from the latest play request, kept so the next request can release it.
     */
    private SoundPool mSoundPool;

    public MediaApi(FeatureProxy featureProxy) {
        super(featureProxy);
    }


    @JsInterface(RunOnType.UI_THREAD)
    public void playRingTone(JsContext context) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        try {
            JSONObject arg = context.getArg();
            String name = arg.getString("name");
            if (name == null) {
                return;
            }
            // Names other than these two are ignored, and the page gets no reply.
            if (name.equals("zl_notification")){
                playRingTone(R.raw.zl_notification);
            }else if (name.equals("zl_opendoor")){
                playRingTone(R.raw.zl_opendoor);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void playRingTone(int resId) {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        mSoundPool = soundPool;
        int soundID = soundPool.load(getContext(), resId, 1);

        // Loading is asynchronous, so playback waits for the load-complete callback; the sound
        // plays once, at half volume on both channels and at normal rate.
        soundPool.setOnLoadCompleteListener((SoundPool.OnLoadCompleteListener) (soundPool1, i, i1) -> {
            soundPool1.play(soundID, 0.5f, 0.5f, 0, 0, 1);
        });
    }
}
