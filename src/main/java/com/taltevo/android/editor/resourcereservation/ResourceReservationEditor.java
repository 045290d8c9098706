/*
 * Holds an ordered list of edit views for a resource reservation form and drives them as a group.
 * The three inflate methods add each view's body, header or footer to a container in insertion
 * order. Lookup, validation, destroy and interrupt walk the same list. Subclasses fill the list
 * through addEditView and read values back by tag name.
 */
package com.taltevo.android.editor.resourcereservation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditView;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.ArrayList;

public class ResourceReservationEditor {
    /**
     * Subject and content are returned exactly as stored, with no placeholder substitution.
     */
    public String titleFormat;
    public String contentFormat;
    public static final String TAG = "tag";

    /**
     * Insertion order decides both display order and which view a tag lookup finds first.
     */
    private ArrayList<EditView> editViews = new ArrayList<EditView>();
    public static final String TAG_ATTACHMENTS = "attachments";


    /**
     * Returns this so calls can be chained; nothing stops the same view from being added more than
     * once.
     */
    public ResourceReservationEditor addEditView(EditView editView){
        this.editViews.add(editView);
        return this;
    }


    public void removeEditView(EditView editView) {
        this.editViews.remove(editView);
    }

    public void inflateSubLayout(OnRequest request, LayoutInflater inflater, ViewGroup viewGroup){
        // 构造EditView
        for(EditView view : editViews) {
            // Each view gets the request callback before building its view; a null view is skipped
            // rather than added.
            view.setOnEditViewRequest(request);
            View subView = view.getView(inflater, viewGroup);

            if(subView != null)
                viewGroup.addView(subView);
        }
    }

    public void inflateHeaderLayout(OnRequest request, LayoutInflater inflater, ViewGroup viewGroup){
        // 构造EditView
        for(EditView view : editViews) {
            view.setOnEditViewRequest(request);
            View headerView = view.getHeaderView(inflater, viewGroup);

            if(headerView != null)
                viewGroup.addView(headerView);
        }
    }

    public void inflateFooterLayout(OnRequest request, LayoutInflater inflater, ViewGroup viewGroup){
        // 构造EditView
        for(EditView view : editViews) {
            view.setOnEditViewRequest(request);
            View footerView = view.getFooterView(inflater, viewGroup);

            if(footerView != null)
                viewGroup.addView(footerView);
        }
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        EditView editView = findEditViewByTagName(TAG_ATTACHMENTS);
        // Null when no view carries the attachments tag or the tagged view is of another type.
        return (editView != null && editView instanceof EditAttachments ?
                ((EditAttachments)editView).getAttachments() : null);
    }

    public String getSubject() {
        String subject = null;
        if(titleFormat != null){
            subject = titleFormat;
        }
        return subject;
    }

    public String getContent() {
        String content = null;
        if(contentFormat != null){
            content = contentFormat;
        }
        return content;
    }

    public EditView findEditViewByTagName(String tag) {
        EditView result = null;
        // Matches by comparing the tag's String hashCode with each view's tag code, and returns
        // the first match in list order or null; tag must not be null.
        int tagCode = tag.hashCode();
        for (EditView view : editViews) {
            if (tagCode == view.getTagCode()) {
                result = view;
                break;
            }
        }
        return result;
    }

    public boolean checkValid() {
        for(EditView view : editViews) {
            // Stops at the first invalid view, so later views are not checked.
            if(!view.checkValid())
                return false;
        }

        return true;
    }

    public void destroy() {
        for(EditView view : editViews) {
            // Views are destroyed and then dropped, so lookups after destroy return null.
            view.destroy();
        }

        editViews.clear();
    }

    public void interrupt(){
        for(EditView view : editViews) {
            view.onInterrupt();
        }
    }
}
