/*
 * Hosting activity that creates a fragment by class name from its launching intent and places it
 * in the content area. The static helpers build the intent with the args copied in as extras, then
 * start it either plainly or for a result. onCreate reads the name back, and back presses go to
 * the fragment first.
 */
package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.utils.Utils;

/**
 * 承载单个页（Fragment）的界面：页的类名在 "fragmentName" 里，其余的 extra 作为页的参数；
 * "displayName" 为标题。
 */
public class FragmentLaunch extends BaseFragmentActivity {

    public static final String KEY_FRAGMENT_NAME = "fragmentName";

    public static Intent newIntent(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK makes
        // startActivity throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context, String fragmentName) {
        launch(context, fragmentName, null);
    }

    public static void launch(Context context, Class<? extends Fragment> fragmentClass) {
        launch(context, fragmentClass.getName(), null);
    }

    public static void launch(Context context, String fragmentName, Bundle args) {
        context.startActivity(newIntent(context, fragmentName, args));
    }

    public static void launchForResult(Activity activity, String fragmentName, Bundle args, int requestCode) {
        activity.startActivityForResult(newIntent(activity, fragmentName, args), requestCode);
    }

    /** 结果回到 fragment 的 onActivityResult。 */
    public static void launchForResult(Fragment fragment, String fragmentName, Bundle args, int requestCode) {
        fragment.startActivityForResult(newIntent(fragment.getContext(), fragmentName, args), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        // On re-creation the fragment manager restores the existing fragment, so adding a new one
        // here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        String name = getIntent().getStringExtra(KEY_FRAGMENT_NAME);
        // With no name there is nothing to show, so the activity closes at once.
        if (Utils.isNullString(name)) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        // All extras, including fragmentName itself, become the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** 页先处理返回键（如保存草稿），未处理时才关闭界面。 */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Only BaseFragment subclasses are asked; any other fragment falls through to the default
        // back handling.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
