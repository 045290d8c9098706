/*
 * Plays one video, given as a path or URI string through newInstance, in a VideoView. onCreateView
 * sets a prepared listener that seeks to mCurrentPosition, the value onPause stores. The first
 * preparation starts playback; any later preparation seeks to the stored position and stays
 * paused. onDestroyView stops playback when the view goes away.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

public class FileManagerVideoFragment extends BaseFragment {
    private VideoView mVvFileManagerVideo;
    private String mVideoPath;
    private int mCurrentPosition;
    private View mView;
    /**
     * Cleared after the first preparation, so every later preparation pauses instead of starting.
     */
    private boolean isFirstPlay = true;

    public FileManagerVideoFragment() {
    }
    public static FileManagerVideoFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path",path);
        FileManagerVideoFragment fragment = new FileManagerVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_filemanager_video, null);
        Bundle argument = getArguments();
        mVideoPath = argument.getString("path");
        Uri uri=Uri.parse(mVideoPath);

        mVvFileManagerVideo = (VideoView) mView.findViewById(R.id.vv_filemanager_video);
        // Places the VideoView's surface above the rest of its window.
        mVvFileManagerVideo.setZOrderOnTop(true);
        mVvFileManagerVideo.setVideoURI(uri);
        mVvFileManagerVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // On the first preparation mCurrentPosition is still 0, so playback starts at the
                // beginning; after that it holds the position onPause saved.
                mVvFileManagerVideo.seekTo(mCurrentPosition);
                if(isFirstPlay){
                    mVvFileManagerVideo.start();
                    // The root view's background turns black 100 ms after playback starts.
                    mVvFileManagerVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.setBackgroundColor(Color.BLACK);
                        }
                    }, 100);
                    isFirstPlay = false;
                }else{
                    mVvFileManagerVideo.pause();
                }
            }
        });
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only while the video is playing; if it was already paused,
        // mCurrentPosition keeps its older value.
        if(mVvFileManagerVideo.isPlaying()){
            mVvFileManagerVideo.pause();
            mCurrentPosition = mVvFileManagerVideo.getCurrentPosition();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player along with the view; a later onCreateView inflates a new VideoView
        // and prepares it again.
        mVvFileManagerVideo.stopPlayback();
    }
}
