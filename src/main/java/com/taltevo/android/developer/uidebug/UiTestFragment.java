/*
 * Debug screen that shows a UiProgress overlay in one fixed end state chosen by fragment
 * arguments. onCreate reads the status and theme ints from the arguments. onCreateView inflates
 * the layout, builds the UiProgress with that theme, attaches it and shows loading. init then
 * posts a runnable on the root container that switches to the state the status selects after
 * mDelayMillis. The fragment is also the UiProgress callback, and each of its hooks repeats the
 * loading-then-success sequence with the same delay. mRootContainer and mProgress are set in
 * onCreateView and read by every posted runnable.
 */
package com.taltevo.android.developer.uidebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;

public class UiTestFragment extends BaseFragment implements UiProgress.Callback {

    /**
     * Argument keys read in onCreate; whoever creates the fragment puts the theme and status ints
     * under these names.
     */
    public static final String UI_THEME = "ui_theme";
    public static final String UI_STATUS = "ui_status";
    public FrameLayout mRootContainer;
    public UiProgress mProgress;
    /**
     * Selects the branch in init; 0, the value used when the key is absent, matches no case and
     * leaves the overlay loading.
     */
    public int mStatus;
    /**
     * Passed unchanged to the UiProgress constructor; 0 when the key is absent.
     */
    public int mTheme;
    /**
     * Shared delay in milliseconds for every simulated load in this class, so each demo state
     * appears 3 s after loading starts.
     */
    public static final long mDelayMillis = 3000L;

    /**
     * Each case from 2 to 16 shows loading again and posts one runnable that moves the overlay to
     * a single end state 3000 ms later; the runnable runs on the main thread through the root
     * view's message queue. Any other status falls to default and posts nothing, so only the
     * loading state set in onCreateView remains. Both mRootContainer and mProgress must already be
     * assigned.
     */
    private void init() {
        switch (mStatus) {
            // Cases 2 and 3 use the single-string empty overload, one with a long message and one
            // with a short one, to show how text length lays out.
            case 2:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty("暂时还没有内容,这是一段很长的内容，暂时还没有内容,这是一段很长的内容");
                    }
                }, mDelayMillis);
                break;
            case 3:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty("暂时还没有内容");
                    }
                }, mDelayMillis);
                break;
            // Cases 4 and 5 use the four-argument form with an empty last string, while 8 and 9
            // pass the retry label there with the same title and body pairs. Each pair is
            // therefore shown both with and without a button string; 4 and 9 use the multi-line
            // body.
            case 4:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty(-1, "这是一个标题", "1.这是内容随便\n2.这是内容随便什么文字\n3.这是内容么文字吧\n1.便什么文字吧", "");
                    }
                }, mDelayMillis);
                break;
            case 5:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty(-1, "这是一个标题", "这是内容随便什么文字吧", "");
                    }
                }, mDelayMillis);
                break;
            case 6:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This overload takes no title: it takes an image, a body and a button
                        // label. The retry label comes from resources through the root view's
                        // context, which stays usable after the fragment is detached.
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty(-1, "这是内容随便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                break;
            // Same three-argument form as case 6, but with a four-line body split by newline
            // characters.
            case 7:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty(-1, "1.这是内容随便\n2.这是内容随便什么文字\n3.这是内容么文字吧\n1.便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                break;
            case 8:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty(-1, "这是一个标题", "这是内容随便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                break;
            case 9:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccessButEmpty(-1, "这是一个标题", "1.这是内容随便\n2.这是内容随便什么文字\n3.这是内容么文字吧\n1.便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                break;
            // Cases 10 to 16 each end in one parameterless UiProgress state: success, error,
            // network blocked, no network, to be continued, update version and API error.
            case 10:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.loadingSuccess();
                    }
                }, mDelayMillis);
                break;
            case 11:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.error();
                    }
                }, mDelayMillis);
                break;
            case 12:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.networkblocked();
                    }
                }, mDelayMillis);
                break;
            case 13:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.networkNo();
                    }
                }, mDelayMillis);
                break;
            case 14:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.toBeContinued();
                    }
                }, mDelayMillis);
                break;
            case 15:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.updateVersion();
                    }
                }, mDelayMillis);
                break;
            case 16:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiTestFragment.this.mProgress.apiError();
                    }
                }, mDelayMillis);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // getInt falls back to 0 for a missing key, which init treats as no case.
        mStatus = bundle.getInt(UI_STATUS, 0);
        mTheme = bundle.getInt(UI_THEME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ui_test, container, false);

        mRootContainer = (FrameLayout) view.findViewById(R.id.root_container);
        FrameLayout contentContainer = (FrameLayout) view.findViewById(R.id.content_container);

        mProgress = new UiProgress(getContext(), mTheme, this);
        mProgress.attach(mRootContainer, contentContainer, 8);
        // Loading is shown at once, so every status, including unmatched ones, starts from the
        // loading state.
        mProgress.loading();

        // Runs only after mProgress exists, because every branch uses it.
        init();

        return view;
    }

    /**
     * Each of the three hooks below resets to loading and reports success after mDelayMillis, so
     * whichever state triggered the hook, the screen ends in the content state.
     */
    @Override
    public void todoAfterEmpty() {
        mProgress.loading();
        mRootContainer.postDelayed(new Runnable() {

            @Override
            public void run() {
                UiTestFragment.this.mProgress.loadingSuccess();
            }
        }, mDelayMillis);
    }

    @Override
    public void todoAfterError() {
        mProgress.loading();
        mRootContainer.postDelayed(new Runnable() {

            @Override
            public void run() {
                UiTestFragment.this.mProgress.loadingSuccess();
            }
        }, mDelayMillis);
    }

    /**
     * Same sequence again, for the network-blocked state.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        mProgress.loading();
        mRootContainer.postDelayed(new Runnable() {

            @Override
            public void run() {
                UiTestFragment.this.mProgress.loadingSuccess();
            }
        }, mDelayMillis);
    }
}
