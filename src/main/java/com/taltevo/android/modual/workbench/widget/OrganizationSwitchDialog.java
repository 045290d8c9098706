/*
 * Shows a centered dialog listing the organizations from
 * AddressCache.getSupportWorkBenchValidAddresses and lets the user pick one. The constructor sets
 * up the window and builds the list in a single pass. The adapter shows each AddressModel's
 * display name, with a check mark on the row whose id matches WorkbenchHelper.getOrgId(). Tapping
 * a row passes that model to WorkbenchHelper.setCurrent and dismisses the dialog, so the check
 * mark follows the new selection the next time the dialog is built.
 */
package com.taltevo.android.modual.workbench.widget;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StaticUtils;

import java.util.List;

public class OrganizationSwitchDialog extends Dialog {

    private Context mContext;
    private View mRoot;
    private NoScrollListView mListView;
    private OrganizationAdapter mAdapter;

    public OrganizationSwitchDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams localLayoutParams = getWindow()
                .getAttributes();
        localLayoutParams.gravity = 17;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // requestFeature has to run before setContentView below, because the framework rejects
        // feature requests once content has been added.
        window.requestFeature(1);
        // The window background is made transparent, so only the inflated layout's own drawing
        // shows around the list.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(localLayoutParams);
        setCanceledOnTouchOutside(true);
        // Width is four fifths of the display, multiplied before dividing so integer division
        // truncates only once: a 1080-pixel display gives 4320 / 5 = 864.
        params.width = 4 * StaticUtils.getDisplayWidth() / 5;

        mRoot = LayoutInflater.from(mContext).inflate( R.layout.dialog_company_switch, null);
        setContentView(mRoot, new ViewGroup.LayoutParams(-1, -2));
        mListView = (NoScrollListView)findViewById(R.id.list_company);
        // The adapter keeps the list as returned by the cache; a null list shows no rows because
        // getCount then reports zero.
        mAdapter = new OrganizationAdapter(getContext(), AddressCache.getSupportWorkBenchValidAddresses(getContext()));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the adapter's list, so the tapped model
                // becomes current before the dialog closes.
                AddressModel organization = mAdapter.getItem(position);
                WorkbenchHelper.setCurrent(organization);
                dismiss();
            }
        });
    }

    /**
     * Adapter over the organization list; each row keeps its ViewHolder in the view tag so
     * recycled rows are reused.
     */
    private class OrganizationAdapter extends BaseAdapter {

        private List<AddressModel> organizations;
        private LayoutInflater mInflater;


        public OrganizationAdapter(Context context, List<AddressModel> organizations) {
            mInflater = LayoutInflater.from(context);
            this.organizations = organizations;
        }

        @Override
        public int getCount() {
            return organizations == null?0:organizations.size();
        }

        @Override
        public AddressModel getItem(int position) {
            return organizations.get(position);
        }

        @Override
        public long getItemId(int position) {
            AddressModel organization = organizations.get(position);
            // A null entry reports id 0 instead of throwing.
            return organization == null?0L:organization.getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_organization_switch, parent, false);
                viewHolder = new ViewHolder(convertView);
                // Storing the holder on the view lets later getView calls with a recycled
                // convertView skip the findViewById lookups.
                convertView.setTag(viewHolder);
            } else  {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.bindView(getItem(position));
            return convertView;
        }

        private class ViewHolder {
            private TextView tvName;
            private ImageView ivCheck;

            public ViewHolder(View view) {
                tvName = (TextView)view.findViewById(R.id.tv_name);
                ivCheck = (ImageView)view.findViewById(R.id.img_check);
            }

            public void bindView(AddressModel organization) {
                tvName.setText(organization.getDisplayName());
                // The check mark appears only when a current organization id exists and equals
                // this row's id; with no current organization, every row hides it.
                if (WorkbenchHelper.getOrgId() != null && WorkbenchHelper.getOrgId().longValue()
                        == organization.getId()) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
            }
        }
    }
}
