/*
 * Builds and reuses the views for one bulletin: a content view and an embed view, each picked by a
 * type code on the bulletin. The class for a code comes from the type enums, and an instance is
 * created reflectively through an (Activity, ViewGroup, byte) constructor. bindData keeps an
 * existing view unless its own type differs, then binds the bulletin to both views. getViewType
 * folds the two codes into one number, which can serve as an adapter view type.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.forum.bulletin.view.Empty;

import java.lang.reflect.Constructor;

public class BulletinViewController {

    private final Activity context;
    private final boolean inDetail;
    /**
     * Starts at -1 so the first bindData always counts as a type change and creates the views.
     */
    private int targetViewType = -1;
    private ViewGroup root;
    private BulletinBaseView contentView;
    private BulletinBaseView embedView;

    public BulletinViewController(Activity context, ViewGroup root) {
        this(context, root, false);
    }

    public BulletinViewController(Activity context, ViewGroup root, boolean inDetail) {
        this.context = context;
        this.root = root;
        this.inDetail = inDetail;
    }

    /**
     * Returns true when the combined type differs from the previous call, telling the caller the
     * views from getContentView or getEmbedView may have been replaced; only the part whose own
     * type changed is rebuilt.
     */
    public boolean bindData(Bulletin bulletin) {
        final int viewType = getViewType(bulletin);
        final boolean viewTypeChanged = targetViewType != viewType;
        if (viewTypeChanged) {
            if (contentView != null
                    && contentView.getType() != bulletin.getContentViewType()) {
                contentView = null;
            }

            if (contentView == null) {
                contentView = createContentView(bulletin.getContentViewType());
            }

            //embed
            if (embedView != null
                    && embedView.getType() != bulletin.getEmbedViewType()) {
                embedView = null;
            }
            if (embedView == null) {
                embedView = createEmbedView(bulletin.getEmbedViewType());
            }
        }
        //绑定内容
        if (contentView != null) {
            contentView.bindData(bulletin, inDetail);
        }

        //关联内容
        if (embedView != null) {
            embedView.bindData(bulletin, inDetail);
        }
        targetViewType = viewType;
        return viewTypeChanged;
    }

    /**
     * NONE gives no view; a code with no class, no matching constructor or a failing constructor
     * gives an Empty view with the UNSUPPORT code instead.
     */
    private BulletinBaseView createContentView(byte type) {
        BulletinBaseView newView = null;
        if (BulletinContentViewType.NONE.getCode() == type) {
            newView = null;
        } else {
            Class clazz = BulletinContentViewType.fromCode(type).getClazz(inDetail);
            if (clazz != null) {
                try {
                    Constructor constructor = clazz.getConstructor(Activity.class, ViewGroup.class, Byte.TYPE);
                    newView = (BulletinBaseView) constructor.newInstance(context, root, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (newView == null) {
                newView = new Empty(context, root, BulletinContentViewType.UNSUPPORT.getCode());
            }
        }
        return newView;
    }

    /**
     * Mirrors createContentView, using the embed type enum.
     */
    private BulletinBaseView createEmbedView(byte type) {
        BulletinBaseView newView = null;
        if (BulletinEmbedViewType.NONE.getCode() == type) {
            newView = null;
        } else {
            Class clazz = BulletinEmbedViewType.fromCode(type).getClazz(inDetail);
            if (clazz != null) {
                try {
                    Constructor constructor = clazz.getConstructor(Activity.class, ViewGroup.class, Byte.TYPE);
                    newView = (BulletinBaseView) constructor.newInstance(context, root, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (newView == null) {
                newView = new Empty(context, root, BulletinEmbedViewType.UNSUPPORT.getCode());
            }
        }
        return newView;
    }

    public View getContentView() {
        return contentView != null ? contentView.getView() : null;
    }

    public View getEmbedView() {
        return embedView != null ? embedView.getView() : null;
    }

    /**
     * With an embed type count of 4, content code 2 and embed code 1 give 2 * 4 + 1 = 9; a null
     * bulletin gives 0.
     */
    public static int getViewType(Bulletin source) {
        return source == null ? 0 : source.getContentViewType() * BulletinEmbedViewType.getSize() + source.getEmbedViewType();
    }

    /**
     * Number of possible combined types: the count of content types times the count of embed
     * types.
     */
    public static int getViewTypeCount() {
        return BulletinContentViewType.getSize() * BulletinEmbedViewType.getSize();
    }
}
