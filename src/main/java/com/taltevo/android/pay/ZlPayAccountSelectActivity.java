/*
 * Rebuilds the pay method from its JSON intent extra and reads the offered accounts into a list
 * for the dialog. Their commit tokens go into mTokens at matching indexes, and the account dialog
 * is shown at once. A pick is posted as a token over the EventBus, and the reply event either
 * shows its error text or posts completion and closes the screen.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.pay.dialog.PayAccountSelectDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.user.BusinessNameDTO;
import com.taltevo.rest.order.PayMethodDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the business account that pays the order: the accounts that the pay method offers (its
 * extendInfo's "businessUsers", each a companyNameRemark and a userCommitToken). The pick goes to
 * the pay screen (OnSelectedBusinessAccountEvent), whose answer comes back here: paid closes this
 * screen, a refusal is shown.
 */
public class ZlPayAccountSelectActivity extends ZlPayBaseFragmentActivity {
    private static final String KEY_PAY_METHOD = "payMethodDTO";

    /**
     * Runs parallel to the accounts list built in onCreate: the token at index i belongs to
     * account i, which is how a picked account is mapped back to its token.
     */
    private final List<String> mTokens = new ArrayList<>();

    public static void actionActivity(Activity activity, String payMethodDTOJson) {
        Intent intent = new Intent(activity, ZlPayAccountSelectActivity.class);
        intent.putExtra(KEY_PAY_METHOD, payMethodDTOJson);
        activity.startActivity(intent);
        // Both transition animations are zero, so the screen opens without a visible change before
        // its dialog appears.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayMethodDTO payMethod = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PAY_METHOD), PayMethodDTO.class);
        List<BusinessNameDTO> accounts = new ArrayList<>();
        try {
            // A missing pay method, a missing extendInfo or no businessUsers array leaves the list
            // empty, and the dialog is then shown with no accounts.
            JSONArray users = payMethod == null || payMethod.getExtendInfo() == null ? null
                    : new JSONObject(payMethod.getExtendInfo()).optJSONArray("businessUsers");
            // Both lists get one entry per user, in the same order; optString turns a missing
            // token into an empty string, not null.
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                accounts.add(GsonHelper.fromJson(user.toString(), BusinessNameDTO.class));
                mTokens.add(user.optString("userCommitToken"));
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop; the entries read before it stay in both lists,
            // which remain aligned.
            e.printStackTrace();
        }
        PayAccountSelectDialog dialog = new PayAccountSelectDialog(this, accounts);
        dialog.setOnItemClickListener(account -> {
            // indexOf relies on the account's equals; an account that is not found posts a null
            // token.
            int index = accounts.indexOf(account);
            EventBus.getDefault().post(new OnSelectedBusinessAccountEvent(index < 0 ? null : mTokens.get(index)));
        });
        dialog.show();
    }

    /**
     * Runs on the main thread, where the toast and finish take place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallback(OnBusinessAccountOrderPayCallbackEvent event) {
        // A non-null error text means the payment was refused: the message is shown and the screen
        // stays open.
        if (event.getErrorDesc() != null) {
            ToastManager.show(this, event.getErrorDesc());
        } else {
            EventBus.getDefault().post(new OnPayCompleteEvent());
            finish();
        }
    }
}
