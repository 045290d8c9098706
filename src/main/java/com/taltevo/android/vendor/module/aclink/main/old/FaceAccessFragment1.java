/*
 * Picks which face-photo page to show in a content frame from the user's recognition photos. After
 * the activity is created, an AclinkHandler runs the photo-list request through this fragment and
 * returns results to onRequestComplete or onRequestError. The first photo's status selects a page;
 * after a failed check, the second photo and a stashed flag also count. switchContent hides the
 * current child page and adds or shows the chosen one, after which mCurrentFragment must be
 * updated. UiProgress covers the content until a page is chosen or an error is shown.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFacePhotoAuditingFragment;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFacePhotoUnqualifiedWithOldFragment;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFacePhotoUploadedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusFragment;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusUnqualifiedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceSyncStatus;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FaceAccessFragment1 extends BaseFragment implements UiProgress.Callback {

    public UiProgress mProgress;
    public FrameLayout mContent;

    public AclinkHandler mHandler;

    /**
     * Page currently visible; the next switchContent hides it. onActivityCreated sets it to an
     * unattached status page when null, because switchContent ignores a null source and would
     * otherwise never show the first page.
     */
    public Fragment mCurrentFragment;
    /**
     * Each page is created at most once, on first need, and the same instance is reused on later
     * switches.
     */
    public AclinkFaceStatusFragment statusFragment;
    public AclinkFacePhotoUploadedFragment uploadedFragment;
    public AclinkFacePhotoAuditingFragment auditingFragment;
    public AclinkFaceStatusUnqualifiedFragment unqualifiedFragment;
    public AclinkFacePhotoUnqualifiedWithOldFragment unqualifiedWithOldFragment;
    /**
     * Status code of the first photo in the last response, or the not-uploaded code when that
     * photo or its status is null.
     */
    public Byte mSyncStatus;
    /**
     * Photo list from the last response, newest relevant entry first as the code reads it; entry 1
     * is treated as the earlier photo.
     */
    public List<FaceRecognitionPhotoDTO> mListPhotos;

    public static FaceAccessFragment1 newInstance() {
        FaceAccessFragment1 fragment = new FaceAccessFragment1();
        return fragment;
    }

    public FaceAccessFragment1() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_accesscontrol_face1, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArgument();

        // This fragment is the overlay's callback; loading stays until a response picks a page or
        // an error is shown.
        mProgress = new UiProgress(getContext(), this);
        FrameLayout root = view.findViewById(R.id.root);
        mContent = view.findViewById(R.id.content);
        mProgress.attach(root, mContent);
        mProgress.loading();
    }

    /**
     * An optional title argument overrides the title; without arguments or a title the current one
     * is kept.
     */
    private void parseArgument() {
        Bundle args = getArguments();
        if (null != args) {
            String title = args.getString("title");
            if (null != title) {
                setTitle(title);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only set when no page has been chosen yet, so a recreated activity keeps the page
        // already tracked.
        if (mCurrentFragment == null) {
            mCurrentFragment = AclinkFaceStatusFragment.newInstance();
        }

        // Requests made by the handler run through this fragment's executeRequest, and completion
        // and errors come back here; cancel, progress, state and result hooks do nothing.
        mHandler = new AclinkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                FaceAccessFragment1.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                FaceAccessFragment1.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errno, String desc) {
                return FaceAccessFragment1.this.onRequestError(request, errno, desc);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };

        // Starts the photo-list request; its result arrives in onRequestComplete or onRequestError
        // through the handler above.
        mHandler.listFacialRecognitionPhotoByUser();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListFacialRecognitionPhotoByUserRestResponse beForeResponse = (ListFacialRecognitionPhotoByUserRestResponse)response;

        ListFacialRecognitionPhotoByUserResponse responseObj = beForeResponse.getResponse();
        if (responseObj != null) {
            // The upload intro is stored in Stash only when Utils.isNullString does not flag it,
            // so an earlier stored value is otherwise kept.
            if (!Utils.isNullString(responseObj.getUploadIntro())) {
                Stash.put("uploadIntro", responseObj.getUploadIntro());
            }

            mListPhotos = responseObj.getListPhoto();

            if (CollectionUtils.isNotEmpty(mListPhotos)) {
                FaceRecognitionPhotoDTO dto = mListPhotos.get(0);
                // A null first photo or status falls back to the not-uploaded code, which leads to
                // the status page.
                mSyncStatus = null != dto && null != dto.getStatus() ? dto.getStatus() : FaceSyncStatus.NOT_UPLOADED.getCode();
                if (null != mSyncStatus) {
                    // Every case returns early when the fragment is detached, because the child
                    // fragment manager and overlay need it attached. A status matching none of the
                    // four cases leaves the loading overlay in place.
                    switch (FaceSyncStatus.fromCode(mSyncStatus)) {
                        case NOT_UPLOADED: {
                            if (!isAdded()) {
                                return;
                            }
                            if (null == statusFragment) {
                                statusFragment = AclinkFaceStatusFragment.newInstance();
                            }
                            // Switch first, then record the new page, so the switch hides the page
                            // that was visible before.
                            switchContent(mCurrentFragment, statusFragment);
                            mCurrentFragment = statusFragment;
                            mProgress.loadingSuccess();

                        }
                        break;
                        case UPLOAD_SUCCEED: {
                            if (!isAdded()) {
                                return;
                            }
                            if (null == uploadedFragment) {
                                uploadedFragment = AclinkFacePhotoUploadedFragment.newInstance();
                            }
                            switchContent(mCurrentFragment, uploadedFragment);
                            mCurrentFragment = uploadedFragment;
                            mProgress.loadingSuccess();
                        }break;
                        case CHECKING: {
                            if (!isAdded()) {
                                return;
                            }

                            if (null == auditingFragment) {
                                auditingFragment = AclinkFacePhotoAuditingFragment.newInstance();
                            }
                            switchContent(mCurrentFragment, auditingFragment);
                            mCurrentFragment = auditingFragment;
                            mProgress.loadingSuccess();
                        }
                        break;
                        case CHECK_FAILURE: {
                            if (!isAdded()) {
                                return;
                            }

                            // Check failure with one photo means no earlier photo exists. With more
                            // photos, the second is the previous one.
                            if (mListPhotos.size() == 1) {
                                if (null == unqualifiedWithOldFragment) {
                                    unqualifiedWithOldFragment = AclinkFacePhotoUnqualifiedWithOldFragment.newInstance();
                                }
                                switchContent(mCurrentFragment, unqualifiedWithOldFragment);
                                mCurrentFragment = unqualifiedWithOldFragment;
                                mProgress.loadingSuccess();
                            } else {
                                // Example: photos [check failure, accepted] with is_i_know false
                                // show the unqualified page; with it true, the uploaded page; if
                                // photo two is not accepted, the with-old page.
                                FaceRecognitionPhotoDTO oldPhoto = mListPhotos.get(1);
                                if (null != oldPhoto && null != oldPhoto.getStatus() &&
                                        FaceSyncStatus.UPLOAD_SUCCEED.getCode() == oldPhoto.getStatus()) {
                                    // Reads a flag from Stash, false when never stored, choosing
                                    // between the uploaded page and the unqualified page.
                                    boolean isKnow = Stash.getBoolean("is_i_know", false);
                                    if (isKnow) {
                                        if (null == uploadedFragment) {
                                            uploadedFragment = AclinkFacePhotoUploadedFragment.newInstance();
                                        }
                                        switchContent(mCurrentFragment, uploadedFragment);
                                        mCurrentFragment = uploadedFragment;
                                    } else {
                                        if (null == unqualifiedFragment) {
                                            unqualifiedFragment = AclinkFaceStatusUnqualifiedFragment.newInstance();
                                        }
                                        switchContent(mCurrentFragment, unqualifiedFragment);
                                        mCurrentFragment = unqualifiedFragment;
                                    }
                                    mProgress.loadingSuccess();
                                } else {
                                    // When the older photo was not accepted, the failure is shown
                                    // as if no earlier photo exists.
                                    if (null == unqualifiedWithOldFragment) {
                                        unqualifiedWithOldFragment = AclinkFacePhotoUnqualifiedWithOldFragment.newInstance();
                                    }
                                    switchContent(mCurrentFragment, unqualifiedWithOldFragment);
                                    mCurrentFragment = unqualifiedWithOldFragment;
                                    mProgress.loadingSuccess();
                                }
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            } else {
                // An empty or null photo list is handled as not uploaded.
                if (!isAdded()) {
                    return;
                }
                if (null == statusFragment) {
                    statusFragment = AclinkFaceStatusFragment.newInstance();
                }
                switchContent(mCurrentFragment, statusFragment);
                mCurrentFragment = statusFragment;
                mProgress.loadingSuccess();
            }
        } else {
            // A response without a body is also shown as the status page.
            if (!isAdded()) {
                return;
            }
            if (null == statusFragment) {
                statusFragment = AclinkFaceStatusFragment.newInstance();
            }
            switchContent(mCurrentFragment, statusFragment);
            mCurrentFragment = statusFragment;
            mProgress.loadingSuccess();
        }
    }

    private boolean onRequestError(RestRequestBase request, int errno, String desc) {
        // When detached, no error is shown and the overlay keeps its current state; both paths
        // return false.
        if (!isAdded()) {
            return false;
        }
        mProgress.error(getString(R.string.load_data_error_2));
        return false;
    }

    /**
     * Switches by a numeric key: 0 status, 1 uploaded, 2 auditing, 3 unqualified, 4 unqualified
     * with old. Only key 4 clears the progress overlay, and there is no isAdded check here, unlike
     * onRequestComplete.
     */
    private void syncUI(int key) {
        switch (key) {
            case 0: {

                if (null == statusFragment) {
                    statusFragment = AclinkFaceStatusFragment.newInstance();
                }
                switchContent(mCurrentFragment, statusFragment);
                mCurrentFragment = statusFragment;

            }
            break;
            case 1: {

                if (null == uploadedFragment) {
                    uploadedFragment = AclinkFacePhotoUploadedFragment.newInstance();
                }
                switchContent(mCurrentFragment, uploadedFragment);
                mCurrentFragment = uploadedFragment;

            }
            break;
            case 2: {

                if (null == auditingFragment) {
                    auditingFragment = AclinkFacePhotoAuditingFragment.newInstance();
                }
                switchContent(mCurrentFragment, auditingFragment);
                mCurrentFragment = auditingFragment;

            }
            break;
            case 3: {
                // Reads the second photo, so mListPhotos must hold at least two entries for key 3;
                // if that photo was not accepted, the current page stays.
                FaceRecognitionPhotoDTO oldPhoto = mListPhotos.get(1);
                if (null != oldPhoto && null != oldPhoto.getStatus() &&
                        FaceSyncStatus.UPLOAD_SUCCEED.getCode() == oldPhoto.getStatus()) {
                    if (null == unqualifiedFragment) {
                        unqualifiedFragment = AclinkFaceStatusUnqualifiedFragment.newInstance();
                    }
                    switchContent(mCurrentFragment, unqualifiedFragment);
                    mCurrentFragment = unqualifiedFragment;

                }
            }
            break;
            case 4: {

                if (null == unqualifiedWithOldFragment) {
                    unqualifiedWithOldFragment = AclinkFacePhotoUnqualifiedWithOldFragment.newInstance();
                }
                switchContent(mCurrentFragment, unqualifiedWithOldFragment);
                mCurrentFragment = unqualifiedWithOldFragment;
                mProgress.loadingSuccess();
            }
            break;
        }
    }

    private void switchContent(Fragment from, Fragment to) {
        // A null source or target makes the call do nothing, which is why mCurrentFragment is
        // given a value before the first response.
        if (to == null || from == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A page not yet in the child manager is added to R.id.content; one already added is only
        // shown, so hidden pages keep their views and state. Committing with state loss allowed
        // lets a switch run after the host saved its state, but that change can be lost on
        // restore.
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.content, to).commitAllowingStateLoss();
        } else {

            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    /**
     * On QUIT an offline device shows network blocked, otherwise the overlay is cleared; other
     * states are ignored.
     */
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    mProgress.networkblocked();
                } else {
                    mProgress.loadingSuccess();
                }
                break;
            default:
                break;
        }
    }
}
