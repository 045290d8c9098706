/*
 * Shows a pick-one list screen: a caller passes a list of options, the currently selected option
 * and a page title as fragment arguments, and gets back the option the user taps. The arguments
 * are read in onViewCreated, and then the list is built. ValueAdapter draws each Item with a check
 * mark when its id equals the passed selection. A row tap puts the tapped Item in the result
 * intent under KEY_RETURN_VALUE, and then the host activity finishes with RESULT_OK. Item is
 * Parcelable so that it can travel in both the argument Bundle and the result Intent.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;

import java.util.ArrayList;
import java.util.List;

public class TaskProcessValueChangeFragment extends BaseFragment {

    private static String KEY_VALUES = "values";
    private static String KEY_CHECK_ITEM = "check_item";
    private static String KEY_PAGE_TITLE = "page_title";

    public static String KEY_RETURN_VALUE = "return_value";

    private List<Item> values = new ArrayList<>();
    private Item mCheckItem;

    private LayoutInflater mLayoutInflater;

    private FrameLayout mRoot;
    private ListView mListView;
    private ValueAdapter mValueAdapter;
    private UiSceneView mUiSceneView;

    private String mPageTitle;

    /**
     * Packs the options, the preselected item and the title into arguments and launches this
     * fragment for a result under requestCode; the caller reads the chosen Item from the returned
     * extras under KEY_RETURN_VALUE.
     */
    public static void actionActivityForResult(Fragment fragment, String pageTitle, int requestCode,
            ArrayList<Item> values, Item checkItem) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_VALUES, values);
        args.putString(KEY_PAGE_TITLE, pageTitle);
        args.putParcelable(KEY_CHECK_ITEM, checkItem);
        FragmentLaunch.launchForResult(fragment, TaskProcessValueChangeFragment.class.getName(), args, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_process_value_change, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseArguments must run before initViews, because the adapter is built from values and
        // the row holder compares against mCheckItem.
        parseArguments();
        initViews();
    }

    private void parseArguments() {
        // Replaces the default empty list with the passed list; if the key is missing this becomes
        // null, which the adapter treats as zero rows.
        values = getArguments().getParcelableArrayList(KEY_VALUES);
        mCheckItem = getArguments().getParcelable(KEY_CHECK_ITEM);
        mPageTitle = getArguments().getString(KEY_PAGE_TITLE);

    }

    private void initViews() {

        // The title is only overridden when Utils.isNullString reports that one was passed;
        // otherwise the host's default title stays.
        if (!Utils.isNullString(mPageTitle)) {
            setTitle(mPageTitle);
        }

        // Kept in a field because ValueAdapter.getView inflates rows with it.
        mLayoutInflater = LayoutInflater.from(getActivity());
        mRoot = (FrameLayout) findViewById(R.id.root);
        mListView = (ListView) findViewById(R.id.listview);
        mValueAdapter = new ValueAdapter(values);
        mListView.setAdapter(mValueAdapter);
        mListView.setOnItemClickListener(mOnItemClickListener);

        // UiSceneView wraps the list and its view is added to the root; all data already came in
        // the arguments and nothing is fetched, so the scene goes straight to the success state.
        mUiSceneView = new UiSceneView(getActivity(), mListView);
        mRoot.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    /**
     * One tap ends the screen: the tapped item becomes the activity result and the activity
     * finishes, so the user can make no second choice.
     */
    private OnMildItemClickListener mOnItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // getItem returns null for a position outside the list, and in that case the result
            // carries null.
            bundle.putParcelable(KEY_RETURN_VALUE, mValueAdapter.getItem(position));
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };

    /**
     * Holds the same list reference passed in, so items added to values later would show after a
     * data-set change notification.
     */
    private class ValueAdapter extends BaseAdapter {

        private List<Item> items;

        public ValueAdapter(List<Item> values) {
            this.items = values;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Item getItem(int position) {
            // Guards both ends; with 3 items, positions 0 to 2 return items, while -1 or 3 return
            // null.
            return items == null || position < 0 || position >= items.size() ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            Item item = getItem(position);
            // The row id is the Item's own int id, or 0 when the position has no item.
            return item == null ? 0 : item.getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views skip inflation; the holder cached in the view's tag is reused and
            // only rebound to the new item.
            if (null == convertView) {
                convertView = mLayoutInflater.inflate(R.layout.list_item_process_value, parent, false);
            }
            Holder holder = getHolder(convertView);
            holder.setData(getItem(position));
            return convertView;
        }

        class Holder {

            private TextView tvDisplayName;
            private ImageView imgChecked;

            public Holder(View convertView) {
                tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
                imgChecked = (ImageView) convertView.findViewById(R.id.img_checked);
            }

            public void setData(Item item) {
                tvDisplayName.setText(item.name);
                // The check mark depends only on matching ids, not names; for example, with
                // mCheckItem id 5, the row with id 5 shows the icon and every other row is GONE,
                // and no row is marked when no item was passed.
                imgChecked.setVisibility(mCheckItem != null && mCheckItem.getId() == item.getId() ?
                        View.VISIBLE : View.GONE);
            }
        }

        /**
         * The first time a row view is seen, a Holder is created and stored as its tag, so the two
         * findViewById lookups run once per view rather than once per bind.
         */
        public Holder getHolder(View convertView) {
            Holder holder = (Holder) convertView.getTag();
            if (null == holder) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    /**
     * A Parcelable value with an int id, a display name and an optional extraJson string.
     */
    public static class Item implements Parcelable {

        private int id;
        private String name;
        private String extraJson;

        /**
         * Reads in exactly the order writeToParcel writes (id, name, extraJson); changing the
         * order in only one of the two would corrupt the round trip.
         */
        public Item(Parcel in) {
            id = in.readInt();
            name = in.readString();
            extraJson = in.readString();
        }

        /**
         * extraJson stays null here; Parcel writes and reads null strings, so such items still
         * round-trip.
         */
        public Item(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public Item(int id, String name, String extraJson) {
            this.id = id;
            this.name = name;
            this.extraJson = extraJson;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExtraJson() {
            return extraJson;
        }

        public void setExtraJson(String extraJson) {
            this.extraJson = extraJson;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.extraJson);
        }

        /**
         * Used by the Bundle to rebuild Items for getParcelableArrayList and getParcelable.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
