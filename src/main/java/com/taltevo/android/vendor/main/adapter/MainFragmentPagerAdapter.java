/*
 * Builds the main screen's pages from a fixed configuration string. getComboTypes splits the
 * string into ComboType entries and sets the static default section. For each entry with a code,
 * the constructor records the toolbar alpha, the action-bar flag and the tab item, and builds a
 * bundle with the entry's parameter and display name. The default page and preload entries get
 * real fragments, and the other entries are wrapped in FragmentDelayer. Application-type entries
 * always go through ApplicationTabFragment, which receives the target class name in the bundle.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.ComboType;
import com.taltevo.android.vendor.main.fragment.ApplicationTabFragment;
import com.taltevo.rest.launchpadbase.IndexType;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPagerAdapter extends BaseMainPageAdapter {

    /**
     * This field is static and is written by getComboTypes. The constructor calls getComboTypes
     * first so the value is current before it is compared.
     */
    private static int mDefaultSection = 0;
    private static final String TAG = MainFragmentPagerAdapter.class.getSimpleName();
    private SparseArray<Integer> toolbarAlphas = new SparseArray<>();
    private final static String KEY_INDEX = "key_index";
    private final static String KEY_PARAM = "param";

    public MainFragmentPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
        List<ComboType> comboTypes = getComboTypes();

        fragments.clear();

        int index = 0;
        for (int i = 0; i < comboTypes.size(); i++) {
            ComboType comboType = comboTypes.get(i);
            // A skipped entry does not move index, so the next valid entry reuses that page key.
            if (TextUtils.isEmpty(comboType.getCode())) {
                continue;
            }
            toolbarAlphas.append(index, comboType.getToolbarAlphas());
            actionBarArray.append(index, comboType.isShowActionBar());
            tabItems.append(index, new StandardMainPagerHelper.TabItem(comboType.getSelectorResId(), context.getString(comboType.getDisplayResId())));
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_INDEX, true);
            bundle.putString(KEY_PARAM, comboType.getParam());
            bundle.putString("displayName", context.getString(comboType.getDisplayResId()));
            if (index == 0)
                bundle.putBoolean("first_index", true);

            // Only the default page and entries marked for preload are created now. The others are
            // wrapped in FragmentDelayer with the same class name and bundle.
            if (index == mDefaultSection || comboType.isPreload()) {
                if (IndexType.APPLICATION
                    == IndexType.fromCode((byte) comboType.getIndexType())) {
                    bundle.putBoolean("isLocalConfig", true);
                    bundle.putString("fragmentName", comboType.getClazz());
                    fragments.append(index, ApplicationTabFragment.newInstance(bundle));
                } else {
                    fragments.append(index, Fragment.instantiate(context, comboType.getClazz(), bundle));
                }
            } else {
                if (IndexType.APPLICATION
                    == IndexType.fromCode((byte) comboType.getIndexType())) {
                    bundle.putBoolean("isLocalConfig", true);
                    bundle.putString("fragmentName", comboType.getClazz());
                    fragments.append(index,
                        FragmentDelayer.newInstance(ApplicationTabFragment.class.getName(),
                            bundle));
                } else {
                    fragments.append(index, FragmentDelayer.newInstance(comboType.getClazz(), bundle));
                }
            }
            // index stops at the last page's key. With four valid entries the keys are 0 to 3, and
            // the off-screen limit becomes 3, so all other pages stay alive.
            if (i < comboTypes.size() - 1) {
                index++;
            }
        }

        mOffScreenPageLimit = index;
    }

    public static List<ComboType> getComboTypes() {

        List<ComboType> comboTypes = new ArrayList<>();

        // Segments are separated by "%". Any text from the first "{" onward is cut off before the
        // lookup, so the brace data here is not passed to ComboType.
        String configs = "launchpad%activities{'actionData': {'categoryId':1,'publishPrivilege':1,'livePrivilege':0,'listStyle':1,'scope':3,'style':4,'displayName': '\u6d3b\u52a8'}}%infomation_flow%account";

        if (!Utils.isNullString(configs)) {
            String[] configArray = configs.split("%");

            if (configArray != null) {
                for (int i = 0; i < configArray.length; i++) {
                    String config = configArray[i];

                    if (config.contains("{")) {
                        config = config.substring(0, config.indexOf("{"));
                    }

                    comboTypes.add(ComboType.fromCode(config));

                    // A segment whose first letter is upper case marks the default page. Each
                    // segment must have at least one character before any "{", or charAt(0)
                    // throws. No segment in the current string starts with an upper-case letter,
                    // so the default keeps its previous value, which starts at 0.
                    if (Character.isUpperCase(config.charAt(0))) {
                        mDefaultSection = i;
                    }
                }
            }
        }

        return comboTypes;
    }
}
