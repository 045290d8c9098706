/*
 * Shows a bottom-anchored dialog with three actions for one phone number: dial it through
 * DeviceUtils.call, open the system new-contact screen with the number filled in, or cancel. Every
 * constructor stores the number and then runs init, which sets up the window and wires the three
 * buttons. Each button dismisses the dialog once its action has started.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;

public class PhoneDialog extends Dialog {

    /**
     * Read by the call and add-contact handlers when a button is clicked.
     */
    private String phoneNumber;

    protected PhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, String phoneNumber) {
        super(context, cancelable, cancelListener);
        this.phoneNumber = phoneNumber;
        init(context);
    }

    public PhoneDialog(Context context, int theme, String phoneNumber) {
        super(context, theme);
        this.phoneNumber = phoneNumber;
        init(context);
    }

    public PhoneDialog(Context context, String phoneNumber) {
        super(context);
        this.phoneNumber = phoneNumber;
        init(context);
    }

    /**
     * Window features and attributes are set here, before setContentView, because Android rejects
     * requestFeature once content has been added.
     */
    private void init(final Context context){
        WindowManager.LayoutParams a = getWindow().getAttributes();
        a.x = 0;
        a.y = -1000;
        a.gravity = Gravity.BOTTOM;
        // Pushes the edited attributes to the window; bottom gravity pins the dialog to the
        // screen's lower edge.
        this.onWindowAttributesChanged(a);
        this.setCanceledOnTouchOutside(true);


        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);// 去除dialog标题栏
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);// 背景透明
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        LinearLayout layout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.dialog_phone, null, false);
        layout.setMinimumWidth(10000); // 设置宽度全屏
        setContentView(layout);

        // findViewById returns null if dialog_phone lacks one of these ids, and the
        // setOnClickListener calls below would then throw.
        Button mBtnCall = (Button) layout.findViewById(R.id.btn_call);
        Button mBtnContact = (Button) layout.findViewById(R.id.btn_contact);
        Button mBtnCancel = (Button) layout.findViewById(R.id.btn_cancel);

        mBtnCall.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                DeviceUtils.call(context, phoneNumber);
                PhoneDialog.this.dismiss();
            }
        });
        mBtnContact.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // ACTION_INSERT on the Contacts URI opens the contacts editor for a new entry, and
                // the PHONE extra prefills its number field.
                Intent intent = new Intent(Intent.ACTION_INSERT,
                        ContactsContract.Contacts.CONTENT_URI);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
                context.startActivity(intent);
                PhoneDialog.this.dismiss();
            }
        });
        mBtnCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                PhoneDialog.this.dismiss();
            }
        });
    }
}
