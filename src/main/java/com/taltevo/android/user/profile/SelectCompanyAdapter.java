/*
 * Lists organizations from a database cursor, one row per organization with its name and a
 * selection mark. Each row is turned into an OrganizationDTO by AccountOrganizationCache, and only
 * the row whose id equals the stored selectedId shows the mark.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import androidx.cursoradapter.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AccountOrganizationCache;
import com.taltevo.rest.organization.OrganizationDTO;

public class SelectCompanyAdapter extends CursorAdapter {

    private Activity context;
    private Long selectedId;

    public SelectCompanyAdapter(Activity context) {
        // Starts with no cursor and with automatic requery off, so rows appear only after a cursor
        // is supplied through the CursorAdapter methods.
        super(context, null, false);
        this.context = context;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.list_item_activity_select_company, viewGroup, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Holder holder = getHolder(view);

        OrganizationDTO dto = AccountOrganizationCache.buildOrganization(cursor);
        holder.bindData(dto, selectedId);
    }

    @Override
    public OrganizationDTO getItem(int position) {
        // Moves the shared cursor to the requested row and builds a DTO from it; an out-of-range
        // position or a missing cursor gives null.
        mCursor = getCursor();
        if (mCursor != null && mCursor.moveToPosition(position)) {
            return AccountOrganizationCache.buildOrganization(mCursor);
        }
        return null;
    }

    private Holder getHolder(View convertView) {
        // The holder is cached in the view's tag, so the child views are looked up once per
        // inflated row and reused when the row is recycled.
        Holder holder = (Holder) convertView.getTag();

        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
        // Redraws every visible row so the mark moves to the new selection; passing null leaves no
        // row marked.
        notifyDataSetChanged();
    }

    class Holder {
        TextView tvCompany;
        View imgSelected;

        public Holder(View view) {
            tvCompany = (TextView) view.findViewById(R.id.company_tv);
            imgSelected = view.findViewById(R.id.select_img);
        }

        public void bindData(OrganizationDTO dto, Long selectedId) {
            if (dto != null) {
                tvCompany.setText(dto.getName());
                // Long ids are compared with equals, not ==, so equal values in different boxes
                // still match; a row with a null id is never marked.
                imgSelected.setVisibility(dto.getId() != null && dto.getId().equals(selectedId) ? View.VISIBLE : View.GONE);
            }
        }
    }

}
