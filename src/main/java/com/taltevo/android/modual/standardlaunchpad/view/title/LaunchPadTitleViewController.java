/*
 * Builds a launchpad group's header and footer from an ItemGroupDTO. The constructor copies the
 * DTO's title fields into a TitleModel. init then uses TitleStyleMapping to pick a view class from
 * the DTO's title flag and builds it by reflection with that model. Callers read the views and set
 * colors, and each call does nothing if no view was built. The controller listens for the view's
 * "more" clicks and passes them on to its own listener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.BaseTitleView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.portal.TitleSize;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class LaunchPadTitleViewController implements BaseTitleView.OnClickListener{
    private BaseTitleView mTitleView;
    private OnClickListener mOnClickListener;
    private TitleModel mTitleModel;
    private ItemGroupDTO mItemGroupDTO = null;

    /**
     * With a null DTO no model is built, so the title flag becomes the empty key and the lookup
     * falls back to EmptyTitleView, constructed with a null model.
     */
    public LaunchPadTitleViewController(ItemGroupDTO itemGroupDTO) {
        mItemGroupDTO = itemGroupDTO;
        if (mItemGroupDTO!=null){
            mTitleModel = new TitleModel();
            mTitleModel.title  = itemGroupDTO.getTitle();
            mTitleModel.subTitle = itemGroupDTO.getSubTitle();
            mTitleModel.iconUrl = itemGroupDTO.getTitleUrl();
            // A null size code leaves the model at its MEDIUM default; a code that fromCode does
            // not recognise is also treated as MEDIUM.
            if (itemGroupDTO.getTitleSize() != null){
                TitleSize titleSize = TitleSize.fromCode(itemGroupDTO.getTitleSize());
                if (titleSize == null){
                    titleSize = TitleSize.MEDIUM;
                }
                switch (titleSize){
                    case SMALL:
                        mTitleModel.titleSize = TitleModel.TitleSize.SAMLL;
                        break;
                    case MEDIUM:
                        mTitleModel.titleSize = TitleModel.TitleSize.MEDIUM;
                        break;
                    case LARGE:
                        mTitleModel.titleSize = TitleModel.TitleSize.LARGE;
                        break;
                }

            }

            if (itemGroupDTO.getTitleStyle()!=null) {
                mTitleModel.titleStyle = itemGroupDTO.getTitleStyle();
            }
            // True only when the flag's byte equals TRUE's code; a null flag gives false and hides
            // the "more" entries.
            mTitleModel.moreFlag = itemGroupDTO.getTitleMoreFlag()!=null && itemGroupDTO.getTitleMoreFlag().byteValue()==TrueOrFalseFlag.TRUE.getCode().intValue();

        }
        init();
    }

    private void init(){
        Byte titleFlag = mItemGroupDTO==null ? null : mItemGroupDTO.getTitleFlag();
        // Example: a flag of 2 becomes the key "2" and maps to MiddleStyleTitleView; a null flag
        // becomes "", which has no mapping.
        Class<? extends BaseTitleView> clazz = new TitleStyleMapping().getViewClassByStyle(titleFlag==null?"":String.valueOf(titleFlag));
        if (clazz!=null) {
            try {
                // Each style class must declare a constructor taking exactly a TitleModel; if it
                // is missing or throws (wrapped as InvocationTargetException), the trace is
                // printed and mTitleView stays null.
                Constructor constructor = clazz.getDeclaredConstructor(TitleModel.class);
                mTitleView = (BaseTitleView)constructor.newInstance(mTitleModel);
                mTitleView.setOnClickListener(this);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public View getTitleView(){
        return mTitleView!=null?mTitleView.getTitleView() : null;
    }

    public View getFooterView(){
        return mTitleView!=null?mTitleView.getFooterView() : null;
    }

    public void setTitleTextColor(int color){
        if (mTitleView != null){
            mTitleView.setTitleTextColor(color);
        }
    }

    public void setFooterTextColor(int color){
        if (mTitleView != null){
            mTitleView.setFooterTextColor(color);
        }
    }

    @Override
    public void onViewMoreClicked() {
        if (mOnClickListener!=null){
            mOnClickListener.onViewMoreClicked();
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after the views are attached.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onViewMoreClicked();
    }

}
