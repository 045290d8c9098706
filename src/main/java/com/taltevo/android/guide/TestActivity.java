/*
 * Demo screen with five tappable rows, each tied to one guide JSON file in the app assets. Tapping
 * a row builds a GuideConfig for that file, reads the resulting Guide back out of Stash under the
 * key TAG_DATA_OBJECT, and passes its numeric style to click, which opens one of two guide
 * activities. The Stash read has to come after the GuideConfig construction, since it picks up
 * whatever Guide was stored last.
 */
package com.taltevo.android.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.utils.Stash;

public class TestActivity extends AppCompatActivity{

    /**
     * Asset-relative paths, one per container row, so each row loads a different guide
     * configuration.
     */
    public static final String ASSETS_CONFIG_PATH1 = "cfg/guide1.json";
    public static final String ASSETS_CONFIG_PATH2 = "cfg/guide2.json";
    public static final String ASSETS_CONFIG_PATH3 = "cfg/guide3.json";
    public static final String ASSETS_CONFIG_PATH4 = "cfg/guide4.json";
    public static final String ASSETS_CONFIG_PATH5 = "cfg/guide5.json";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        LinearLayout container1 = (LinearLayout) findViewById(R.id.container1);
        LinearLayout container2 = (LinearLayout) findViewById(R.id.container2);
        LinearLayout container3 = (LinearLayout) findViewById(R.id.container3);
        LinearLayout container4 = (LinearLayout) findViewById(R.id.container4);
        LinearLayout container5 = (LinearLayout) findViewById(R.id.container5);

        // Loading a config stores the parsed Guide in Stash
        container1.setOnClickListener(v -> {
            new GuideConfig(this, ASSETS_CONFIG_PATH1);
            // The lookup key must match the one used wherever the Guide is stored; the same key is
            // read in ZlGuide.isGuidedSupported.
            Guide guide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(guide.style);
        });
        container2.setOnClickListener(v -> {
            new GuideConfig(this, ASSETS_CONFIG_PATH2);
            Guide guide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(guide.style);
        });
        container3.setOnClickListener(v -> {
            new GuideConfig(this, ASSETS_CONFIG_PATH3);
            Guide guide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(guide.style);
        });
        container4.setOnClickListener(v -> {
            new GuideConfig(this, ASSETS_CONFIG_PATH4);
            Guide guide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(guide.style);
        });
        container5.setOnClickListener(v -> {
            new GuideConfig(this, ASSETS_CONFIG_PATH5);
            Guide guide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
            click(guide.style);
        });
    }

    /**
     * Maps a style code to a screen: ALL, NO_LOGO and ALL_SLIDE open GuideActivity, while
     * NO_LOGO_TITLE, NO_LOGO_TITLE_CONTENT and UNSUPPORT open GuideActivity2. Unlike
     * ZlGuide.start, this does not finish the current activity, and UNSUPPORT still opens a guide.
     */
    private void click(int style){
        switch (GuideStyle.fromCode(style)){
            case ALL:
            case NO_LOGO:
            case ALL_SLIDE:
                startActivity(new Intent(TestActivity.this, GuideActivity.class));
                break;
            case NO_LOGO_TITLE:
            case NO_LOGO_TITLE_CONTENT:
            case UNSUPPORT:
                startActivity(new Intent(TestActivity.this, GuideActivity2.class));
                break;
        }
    }
}
