/*
 * Shows a single-choice list of families and returns the row the user picks. The caller passes two
 * extras: the JSON of a ListUserFamilyByCommunityIdRestResponse under KEY_ADDRESS_ID, and the
 * position to mark as checked under KEY_SELECT_ID. onCreate parses the list, and initView then
 * binds it through FamilySelectAdapter. Tapping a row finishes the activity with RESULT_OK and the
 * tapped position, under the same KEY_SELECT_ID key that carried the input position.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;

import java.util.List;

/**
 * <ul>
 * <li>非常简单的选择列表。</li>
 * </ul>
 */
public class FamilySelectActivity extends BaseFragmentActivity {
    public ListView mListView;

    public Drawable mDrawableChecked;
    public static final String KEY_ADDRESS_ID = "key_address_id";
    public static final String KEY_SELECT_ID = "key_owner_id";

    public int mSelectPosition;

    /**
     * The string passed as ownerId must be the JSON response text, and the int passed as parkLogId
     * becomes the checked position. The result is delivered to onActivityResult with requestCode.
     */
    public static void actionActivity(Activity activity, String ownerId, int parkLogId, int requestCode) {
        Intent intent = new Intent(activity, FamilySelectActivity.class);
        intent.putExtra(KEY_ADDRESS_ID, ownerId);
        intent.putExtra(KEY_SELECT_ID, parkLogId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        mListView = findViewById(R.id.list);
        // The footer is an empty view added as not selectable. There are no header views, so a
        // clicked position equals its index in mFamilyDTOs.
        mListView.addFooterView(new View(this), null, false);

        // mutate gives this drawable its own state, so tinting it does not change other uses of
        // ic_checked.
        mDrawableChecked = getResources().getDrawable(R.drawable.ic_checked).mutate();
        TintUtils.tintDrawable(mDrawableChecked, ContextCompat.getColor(this, R.color.sdk_color_theme));

        mAdapter = new FamilySelectAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The result is the row position, not a family id. The caller has to index its own
                // copy of the list.
                intent.putExtra(KEY_SELECT_ID, position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    public FamilySelectAdapter mAdapter;
    public List<FamilyDTO> mFamilyDTOs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择楼栋门牌");
        setContentView(R.layout.activity_schedule);

        String ownerId = getIntent().getStringExtra(KEY_ADDRESS_ID);
        // The data is parsed from the intent extra and is not fetched here. The parsed dto list
        // backs the adapter for the life of the activity.
        ListUserFamilyByCommunityIdRestResponse response = GsonHelper.fromJson(ownerId, ListUserFamilyByCommunityIdRestResponse.class);
        mFamilyDTOs = response.getResponse().getDtos();
        // When the extra is absent, the position defaults to 0, which checks the first row.
        mSelectPosition = getIntent().getIntExtra(KEY_SELECT_ID, 0);

        // initView runs only after mFamilyDTOs is set, because the adapter's getCount reads it as
        // soon as the adapter is attached.
        initView();
    }

    public class FamilySelectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFamilyDTOs.size();
        }

        @Override
        public Object getItem(int position) {
            return mFamilyDTOs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused. A recycled view keeps its holder in the tag, so every field must be
            // reset for the new position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_family_select, parent, false);
            }
            FamilyDTO dto = mFamilyDTOs.get(position);
            ViewHolder holder = getHolder(convertView);
            String name = dto.getName();
            // When Utils.isNullString flags the name, setText is skipped, so a reused row keeps
            // whatever text it last showed.
            if (!Utils.isNullString(name)){
                holder.categoryName.setText(name);
            }
            holder.iv.setImageDrawable(mDrawableChecked);
            // Visibility is set in both branches, so a reused row that was checked before does not
            // keep its check mark.
            if (position == mSelectPosition) {
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.iv.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * The holder is created once per inflated row and cached in the view's tag, so
         * findViewById runs only on first use.
         */
        private ViewHolder getHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (null == holder) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }

        public class ViewHolder {
            public TextView categoryName;
            public ImageView iv;

            private ViewHolder(View row) {
                categoryName = row.findViewById(R.id.category_name);
                iv = row.findViewById(R.id.iv_checked);
            }
        }
    }
}
