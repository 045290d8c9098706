/*
 * Shows a QR code for a given action type and action data and lets the user save or share it as a
 * JPEG. Callers start it through action, which packs the arguments into intent extras, and
 * onCreate unpacks them, sets the title and looks the code up in QrCodeCache. On a cache miss it
 * asks the server for one through NewQRCodeRequest, and the response arrives in onRestComplete.
 * Both paths end in showQrCode, which encodes the code's URL into mQrCodeBitmap, and saving,
 * sharing and onDestroy all work from that bitmap.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.qrcode.NewQRCodeRequest;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.user.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRCodePreviewActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Extra keys written by action and read back by parseArguments; both sides must use these same
     * constants.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_LOGO_URI = "logo_uri";
    public static final String KEY_DESCRIPTION = "descrption";
    public static final String KEY_EXPIRE_SECONDES = "expire_secondes";
    public static final String KEY_ACTION_TYPE = "action_type";
    public static final String KEY_ACTION_DATA = "action_data";

    /**
     * Id set on the NewQRCodeRequest so that onRestComplete can tell its response apart.
     */
    private static final int REST_ID_NEW_QR_CODE = 1;

    private QRCodeDTO mQrCodeDTO;
    /**
     * Bitmap currently shown; it is null until a code is displayed, which saveBitmap checks, and
     * it is recycled in onDestroy.
     */
    private Bitmap mQrCodeBitmap;

    private String mTitle;
    private String mLogoUri;
    private String mDescription;
    private Long mExpireSecondes;
    private Byte mActionType;
    private String mActionData;

    public static void action(Context context, String title, String logoUri, String description, Long expireSeconds,
                              Byte actionType, String actionData) {
        Intent intent = new Intent(context, QRCodePreviewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_LOGO_URI, logoUri);
        intent.putExtra(KEY_DESCRIPTION, description);
        intent.putExtra(KEY_EXPIRE_SECONDES, expireSeconds);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_ACTION_DATA, actionData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_preview);

        // Arguments must be parsed first, because initView reads mTitle and initQrcode uses the
        // action type and data.
        parseArguments();
        initView();
        initQrcode();
    }

    private static final String TAG = QRCodePreviewActivity.class.getSimpleName();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qrcode_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Share and save consume the item and return true; any other item falls through to the
        // base class.
        if (item.getItemId() == R.id.menu_qrcode_preview_share) {
            performShare();
        } else if (item.getItemId() == R.id.menu_qrcode_preview_save) {
            performSave();
        } else {
            return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, so the title falls back to the default string.
        if (bundle != null) {
            mTitle = bundle.getString(KEY_TITLE, null);
            mLogoUri = bundle.getString(KEY_LOGO_URI);
            mDescription = bundle.getString(KEY_DESCRIPTION);
            // Missing numeric extras read as 0 rather than null, so mActionType is 0 when no type
            // was passed.
            mExpireSecondes = bundle.getLong(KEY_EXPIRE_SECONDES, 0);
            mActionType = bundle.getByte(KEY_ACTION_TYPE);
            mActionData = bundle.getString(KEY_ACTION_DATA);
        }
    }

    private ImageView ivQrCode;

    private void initView() {
        // When Utils.isNullString reports the title as empty, the generic QR code name is shown
        // instead.
        getSupportActionBar().setTitle(Utils.isNullString(mTitle) ? getResources().getString(R.string.others_name_2dimention_code): mTitle);
    }

    private void initQrcode() {
        TextView tvQrCard = (TextView) findViewById(R.id.qrcode_hint);
        tvQrCard.setText(Html.fromHtml(getResources().getString(R.string.qrcode_preview_hint, mTitle)));
        // ivQrCode must be found before showQrCode runs below, since showQrCode sets the image on
        // this view.
        ivQrCode = (ImageView) findViewById(R.id.qrcode_image);

        // Cache entries are keyed by action type and action data, and a hit skips the network
        // request entirely.
        mQrCodeDTO = QrCodeCache.getQrcodeDto(this, ActionType.fromCode(mActionType), mActionData);
        if (mQrCodeDTO == null) {
            // On a miss the view is cleared and stays blank until the server responds.
            ivQrCode.setImageBitmap(null);
            newQRCode();
        } else {
            showQrCode(mQrCodeDTO);
        }
    }

    @Override
    protected void onDestroy() {
        // The isRecycled check avoids recycling twice, and nulling the field drops the last
        // reference held here.
        if(mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()){
            mQrCodeBitmap.recycle();
            mQrCodeBitmap = null;
        }
        super.onDestroy();
    }

    private void performSave() {
        // The string returned by saveToGallery only signals success here; null shows the error
        // toast.
        if (saveToGallery() != null) {
            ToastManager.showToastShort(this, R.string.qrcode_save_success);
        } else {
            ToastManager.showToastShort(this, R.string.qrcode_save_error);
        }
    }

    public static boolean isValidFileName(String fileName) {
        // Accepts names of 2 to 255 characters. The first and last characters may not be
        // whitespace or any of \ / : * ? " < > |, and the last may also not be a dot. Inner
        // characters may additionally be plain spaces, but no other whitespace. For example "My
        // QR" passes, while "A" (too short), "code." and "a\tb" fail.
        if (fileName == null || fileName.length() > 255)
            return false;
        else
            return fileName.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$");
    }

    private String saveToGallery() {
        // Falls back to the current time in milliseconds as the name when the title is not a valid
        // file name.
        String fileName = (isValidFileName(mTitle)?mTitle:System.currentTimeMillis()) + ".jpg";
        return ImageUtils.insertImage(getContentResolver(), mQrCodeBitmap, fileName, null);
    }

    private String saveBitmap() {
        // The QR code may not have been loaded yet
        if (mQrCodeBitmap == null) {
            return null;
        }
        // Uses the same naming rule as saveToGallery, so each title maps to one cached file, which
        // is overwritten below.
        String fileName = (isValidFileName(mTitle)?mTitle:System.currentTimeMillis()) + ".jpg";
        FileOutputStream fos;
        try {
            File file = FileManager.getCachePicFile(this, fileName);
            String filePath = file.getPath();
            // Any earlier file with this name is deleted and recreated so that the JPEG is written
            // fresh.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            file = new File(filePath);
            fos = new FileOutputStream(file);
            // Writes JPEG at quality 90; the path is returned only after the stream is closed.
            mQrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            return filePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // I/O failures are printed and reported to the caller as null.
        return null;
    }

    private void performShare() {
        String filePath = saveBitmap();
        if (filePath != null) {
            // Hands the cached JPEG to whichever app handles ACTION_SEND, passing a URI built by
            // FileProviderUtil for the file.
            Intent intent=new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, FileProviderUtil.fromFile(this, new File(filePath)));
            startActivity(intent);
        } else {
            // Reached when no bitmap is loaded yet or writing the file failed.
            ToastManager.showToastShort(this, R.string.qrcode_save_error);
        }
    }

    private void showQrCode(QRCodeDTO result) {
        // A null DTO leaves the current image unchanged.
        if (result != null) {
            mQrCodeBitmap = Encoder.createQRCodeBitmap(result.getUrl(), this, true);
            ivQrCode.setImageBitmap(mQrCodeBitmap);
        }
    }

    private void newQRCode() {
        // The command carries the logo, description, action type and action data taken from the
        // extras.
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        cmd.setLogoUri(mLogoUri);
        cmd.setDescription(mDescription);
        cmd.setActionType(mActionType);
        cmd.setActionData(mActionData);
        NewQRCodeRequest request = new NewQRCodeRequest(this, cmd);
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponseBase) {
        // Only responses tagged with REST_ID_NEW_QR_CODE and of type NewQRCodeRestResponse are
        // displayed; anything else is ignored.
        if (restRequest != null && restResponseBase != null) {
            switch (restRequest.getId()) {
                case REST_ID_NEW_QR_CODE:
                    if (restResponseBase instanceof NewQRCodeRestResponse) {
                        NewQRCodeRestResponse response = (NewQRCodeRestResponse) restResponseBase;
                        showQrCode(response.getResponse());
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Errors get no handling here, so the image cleared in initQrcode stays blank after a
        // failed request.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState) {
            default:
                break;
        }
    }

}
