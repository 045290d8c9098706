/*
 * Shows the details of one key: its door name, the unlock methods it grants, its owner and the
 * doors it covers. onCreate decodes the key from a JSON string in the "data" extra, seeds the door
 * list with one entry named after the key's own door, builds the method label and asks mHandler to
 * list door access for the key's door id. mHandler sends built requests to executeRequest and
 * routes completion back to onRequestComplete, which fills in the owner name and appends the
 * returned doors to the same list the adapter shows.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.ShowDeviceListAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MyKeyDetailActivity extends BaseFragmentActivity {
    public NoScrollListView mListView;
    public TextView mTvDoorName;
    public TextView mTvCompanyName;
    public TextView mTvAuthType;
    public ShowDeviceListAdapter mAdapter;
    /**
     * Shared with mAdapter by reference: the key's own door comes first and response entries are
     * appended after it, so the adapter sees both without being rebuilt.
     */
    public List<DoorAccessDTO> mDoorAccessDTOs = new ArrayList<>();
    /**
     * Starts this screen with a key serialized as JSON; MyKeysActivity passes GsonHelper.toJson of
     * the tapped AesUserKeyDTO.
     */
    public static void actionActivity(Context context, String data) {
        Intent intent = new Intent(context, MyKeyDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_my_old_key_detail);

        // Clears the title and paints the action bar white, only when the activity has an action
        // bar.
        if (getSupportActionBar() != null) {
            setTitle("");
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        mTvDoorName = (TextView) findViewById(R.id.tv_door_name);
        mTvCompanyName=(TextView) findViewById(R.id.tv_company_name);
        mTvAuthType=(TextView) findViewById(R.id.tv_auth_type);
        mListView=(NoScrollListView) findViewById(R.id.list);
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // Every field shown below is read from this decoded key, so the extra must hold a JSON
        // AesUserKeyDTO.
        AesUserKeyDTO aesUserKeyDTO = GsonHelper.fromJson(data, AesUserKeyDTO.class);
        String doorName = aesUserKeyDTO.getDoorName();
        // When Utils.isNullString reports the name as missing, the layout's own text stays in
        // place.
        if (!Utils.isNullString(doorName)) {
            mTvDoorName.setText(doorName);
        }
        // The seed entry carries only a display name, so the list shows the key's own door before
        // the request returns.
        DoorAccessDTO mDoorAccessDTO=new DoorAccessDTO();
        mDoorAccessDTO.setDisplayName(aesUserKeyDTO.getDoorName());
        mDoorAccessDTOs.add(mDoorAccessDTO);
        mAdapter=new ShowDeviceListAdapter(this, mDoorAccessDTOs);
        mListView.setAdapter(mAdapter);

        StringBuilder builder = new StringBuilder();
        // The first method label is always present; each right equal to 1 appends one
        // slash-separated label, so a key with both rights shows three segments and a key with
        // neither shows only the first.
        builder.append("扫码/蓝牙");
        if (aesUserKeyDTO.getRightRemote() != null && aesUserKeyDTO.getRightRemote().byteValue() == (byte) 1) {
            builder.append("/远程");
        }
        if (aesUserKeyDTO.getRightFaceOpen() != null && aesUserKeyDTO.getRightFaceOpen().byteValue() == (byte) 1) {
            builder.append("/人脸开门");
        }
        mTvAuthType.setText(builder);

        // The reply arrives later through mHandler.onComplete, which hands it to
        // onRequestComplete.
        mHandler.listDoorAccessByGroupId(aesUserKeyDTO.getDoorId());
    }
    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    /**
     * Only a completed request whose id is 1005 is handled; any other completion passing through
     * mHandler is ignored.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int event = request.getId();
        if (event == 1005) {
            ListDoorAccessByGroupIdRestResponse restResponse = (ListDoorAccessByGroupIdRestResponse) response;
            ListDoorAccessByGroupIdResponse listDoorAccessByGroupIdResponse = restResponse.getResponse();
            // A null payload changes nothing: the company line and the seeded list stay as they
            // were.
            if (listDoorAccessByGroupIdResponse != null) {
                String ownerName = listDoorAccessByGroupIdResponse.getOwnerName();
                if (!Utils.isNullString(ownerName)) {
                    mTvCompanyName.setText(ownerName);
                }
                if (CollectionUtils.isNotEmpty(listDoorAccessByGroupIdResponse.getListDoorAccess())) {
                    List<DoorAccessDTO> data=listDoorAccessByGroupIdResponse.getListDoorAccess();
                    // Appended, not replaced, so the seeded entry stays first; the list is redrawn
                    // only when the response holds at least one door.
                    mDoorAccessDTOs.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Returns false for every error and leaves the screen unchanged.
     */
    private boolean onRequestError(RestRequestBase request, int error, String message) {
        return false;
    }

    /**
     * Built as a field initializer with this activity, so it exists before onCreate issues the
     * request. call routes each request into the activity's executeRequest, while the cancel,
     * progress and result hooks do nothing here.
     */
    public AclinkHandler mHandler = new AclinkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
            onRequestStateChanged(restRequestBase, restState);
        }

        @Override
        public void onComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
            onRequestComplete(restRequestBase, restResponseBase);
        }

        @Override
        public boolean onError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {
            return onRequestError(restRequestBase, errorCode, errorDescription);
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };
}
