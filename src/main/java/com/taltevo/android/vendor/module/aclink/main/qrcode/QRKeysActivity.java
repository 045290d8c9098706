/*
 * Shows a list of QR door keys passed in as a JSON string. actionActivity, on the class or on its
 * Companion, puts the string under EXTRA_DATA and starts the screen. onCreate styles the status
 * bar and sets up a RecyclerView with a vertical divider. It then parses the JSON into
 * DoorAuthLiteDTO objects and hands them to QRCodeListAdapter.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeListAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.List;

public final class QRKeysActivity extends BaseFragmentActivity {

    /**
     * Extra key written when starting the screen; onCreate reads the same "data" key as a literal,
     * so both must change together.
     */
    public static final String EXTRA_DATA = "data";
    /**
     * Created with a null marker, which the Companion constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Same as Companion.actionActivity. The string must be JSON that parses as a list of
     * DoorAuthLiteDTO for onCreate.
     */
    public static final void actionActivity(@NotNull Context context, @NotNull String data){
        Intent intent =  new Intent(context, QRKeysActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_qr_list);

        // The status bar takes the sdk_color_status_bar colour, and its icon shade adapts
        // automatically to that colour.
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();

        RecyclerView view = (RecyclerView) findViewById(R.id.recycler_view);

        // 1 is the vertical orientation, so dividers are drawn between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0);
        // Fails here with a NullPointerException rather than passing a missing divider drawable to
        // setDrawable.
        if (drawable == null) {
            throw new NullPointerException();
        }
        decoration.setDrawable(drawable);
        view.addItemDecoration(decoration);
        view.setLayoutManager(new LinearLayoutManager(this));
        // This fits because the adapter is set once below with a list this screen does not change.
        view.setHasFixedSize(true);

        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
        // DoorAuthLiteDTO elements instead of plain maps.
        final Type type = (new TypeToken<List<? extends DoorAuthLiteDTO>>() {
        }).getType();


        // The raw List parsed from the extra goes straight to the adapter, with no copy or check
        // here.
        List data = (List) GsonHelper.fromJson(this.getIntent().getStringExtra("data"), type);
        view.setAdapter(new QRCodeListAdapter(data));

    }

    public static final class Companion {
        public final void actionActivity(@NotNull Context context, @NotNull String data) {
            Intent intent = new Intent(context, QRKeysActivity.class);
            intent.putExtra(EXTRA_DATA, data);
            context.startActivity(intent);
        }

        public Companion() {
        }

        /**
         * The marker is ignored; it only lets the Companion field be created with a null argument.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
