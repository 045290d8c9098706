/*
 * Plays one audio file from the "path" argument and shows an optional cover image taken from
 * "file_icon_url". The player is created and prepared asynchronously in onViewCreated, and it
 * starts by itself in onPrepared once ready. It is paused in onStop and is stopped and released in
 * onDestroyView.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.IOException;

public class FileManagerMusicPlayerFragment extends BaseFragment implements MediaPlayer.OnPreparedListener {
    private static final String TAG = FileManagerMusicPlayerFragment.class.getSimpleName();

    private NetworkImageView mIvFileManagerIcon;
    private MediaPlayer mMediaPlayer;
    private String mMusicPath;
    private String mIconUrl;

    /**
     * Only the path is stored here; a caller wanting a cover image must also put "file_icon_url"
     * into the arguments.
     */
    public static FileManagerMusicPlayerFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        FileManagerMusicPlayerFragment fragment = new FileManagerMusicPlayerFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_filemanager_music_player, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvFileManagerIcon = (NetworkImageView) findViewById(R.id.iv_filemanager_icon);
        Bundle arguments = getArguments();
        mMusicPath = arguments.getString("path");
        mIconUrl = arguments.getString("file_icon_url");
        // The icon is loaded only when the URL is not empty by Utils.isNullString; otherwise the
        // layout's own image stays.
        if (!Utils.isNullString(mIconUrl)) {
            RequestManager.applyPortrait(mIvFileManagerIcon, R.drawable.filemanagement_preview_default, mIconUrl);
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mMusicPath);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setOnPreparedListener(this);
            // Returns at once without blocking the UI thread; playback begins in onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure the trace is printed and the player is left unprepared, so nothing plays.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopped before release, then set to null so the released player is not reused.
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only paused, and only when playing; nothing in this class resumes playback afterwards.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
