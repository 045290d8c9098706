/*
 * Contract for list fragments that load, reload and clear their items from parameters given in a
 * Bundle, and report item clicks and request results to listeners.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IFileManagerListFragment {
    void load();
    void reload();
    void clear();
    void setParameters(Bundle argument);
    void addOnItemClickListener(OnItemClickListener onItemClickListener);
    void addOnRequestCompeleteListener(OnRequestCompeleteListener onRequestCompeleteListener);
    interface OnItemClickListener<T> {
        void onItemClick(T t);
    }

    interface OnRequestCompeleteListener {
        /**
         * Status codes passed to onRequestCompelete. Status is retained in source only, so it
         * limits callers to these four values only through compile-time checks.
         */
        int ERROR = 0;
        int SUCCESS = 1;
        int SUCCESS_BUT_EMPTY = 2;
        int QUIT = -1;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({ERROR, SUCCESS, SUCCESS_BUT_EMPTY, QUIT})
        @interface Status{};

        void onRequestCompelete(@Status int status);
    }

}
