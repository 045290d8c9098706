package com.taltevo.android.nirvana.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.NetHelper;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment implements NetHelper.NetStateListener {
    private ProgressDialog mProgressDialog;
    /**
     * Holds the time of the last accepted selection for each menu item id; onOptionsItemSelected
     * uses it to drop repeated taps.
     */
    private Map<Integer, Long> mClickTimeMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // getSupportActionBar casts the host to AppCompatActivity, so this fragment needs such a
        // host activity.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The helper's state is refreshed on every resume, before this fragment starts listening.
        TaltevoApp.getNetHelper().updateState();
        TaltevoApp.getNetHelper().addWeakListener(this);
    }

    @Override
    public void onPause() {

        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancels every request queued through executeRequest, since that method tags each request
        // with this fragment.
        RestRequestManager.cancelAll(this);
        super.onDestroyView();
    }

    public void Waiting(){
        this.Waiting(true, "");
    }

    public void Waiting(boolean cancelable, String message){
        // Does nothing while the fragment is detached, because there is no activity to own the
        // dialog; a single dialog is created lazily and reused by later calls.
        if(isAdded()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity());
            }
            mProgressDialog.setCanceledOnTouchOutside(cancelable);
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    public void CancelWaiting(){
        if(mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }

    public abstract void todoWhileSceneChanged();
    public abstract void todoWhileNetworkBlocked();
    public abstract void todoWhileReconnect();

    /**
     * 返回值如果是True，表明Back按键事件在当前Fragment不继续传播；如果是False,表明Back按键事件在当前Fragment继续传播。
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStateChange(boolean state) {
        // Hooks are skipped while the activity is finishing; getActivity() must be non-null when
        // this runs.
        if(!getActivity().isFinishing()){
            if(state){
                todoWhileReconnect();
            }else {
                todoWhileNetworkBlocked();
            }
        }
    }
    
    public void updateNetworkState(){
        TaltevoApp.getNetHelper().updateState();
    }
    
    public ActionBar getSupportActionBar(){
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    protected final View findViewById(int id) {
        // Returns null for a negative id, or when the fragment has no view yet or no longer has
        // one.
        return id >= 0 && getView() != null ? getView().findViewById(id) : null;
    }

    protected boolean isFinishing(){
        return getActivity().isFinishing();
    }
    
    protected void executeRequest(Request request){
        RestRequestManager.addRequest(request, BaseFragment.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        long currentTimestamp = System.currentTimeMillis();
        // An item that was never accepted counts as time 0, so its first tap always passes.
        long prevSelectTimestamp = (mClickTimeMap.containsKey(item.getItemId()) && mClickTimeMap.get(item.getItemId()) != null) ? mClickTimeMap.get(item.getItemId()) : 0;
        boolean ret = false;
        // Example with a 500 ms gap: taps at 1000 and 1300 accept only the first; a tap at 1600
        // passes because rejected taps leave the stored 1000 unchanged. Rejected taps return
        // false.
        if (currentTimestamp - prevSelectTimestamp > MildClickListener.RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getItemId(), currentTimestamp);
            ret = onOptionsItemMildSelected(item);
        }
        return ret;
    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes the back key, so a dialog using this listener is not closed by it; all
            // other keys pass through.
            if(keyCode == KeyEvent.KEYCODE_BACK){
                return true;
            }
            return false;
        }
    };
}
