/*
 * Lazily builds a view with an initiator panel and an accepter panel, each showing a name and a
 * date-and-shift line, and forwards panel taps to one listener. The setters come in three styles
 * that differ in text color: Select uses the theme color, Hint uses color 106 and the plain form
 * uses color 104. Setting a classes line in the theme color also moves the marker image to that
 * side. getView must be called before any setter, because it inflates the layout, finds the views
 * and loads the colors.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;

public class PunchExchangeView {
    public Context mContext;
    public View mView;
    public LinearLayout mllInitialor;
    public LinearLayout mllAccepter;
    public TextView mTvInitiatorName;
    public TextView mTvInitiatorClasses;
    public TextView mTvAccepterName;
    public TextView mTvAccepterClasses;

    public ImageView mIvInitiator;
    public ImageView mIvAccpter;

    /**
     * These colors are loaded by initData the first time getView runs.
     */
    public int mColor104;
    public int mColor106;
    public int mColorTheme;

    public OnPunchExchangeListener listener;


    public PunchExchangeView(Context context) {
        mContext = context;
    }

    /**
     * Inflates only once; later calls return the cached view. The parent is null, so root layout
     * parameters are not applied.
     */
    public View getView(){
        if(mView==null){
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_punch_exchanged,null);
            mllInitialor = (LinearLayout)mView.findViewById(R.id.ll_initialor);
            mllAccepter =  (LinearLayout)mView.findViewById(R.id.ll_accepter);
            mTvInitiatorName = (TextView)mView.findViewById(R.id.tv_initiator_name);
            mTvInitiatorClasses = (TextView)mView.findViewById(R.id.tv_initiator_classes);
            mTvAccepterName = (TextView)mView.findViewById(R.id.tv_accepter_name);
            mTvAccepterClasses = (TextView)mView.findViewById(R.id.tv_accepter_classes);
            mIvInitiator = (ImageView)mView.findViewById(R.id.iv_initiator);
            mIvAccpter = (ImageView)mView.findViewById(R.id.iv_accepter);
            initListener();
            initData();
        }
        return mView;
    }

    private void initData(){
        mColor104 = ContextCompat.getColor(mContext,R.color.sdk_color_104);
        mColor106 = ContextCompat.getColor(mContext,R.color.sdk_color_106);
        mColorTheme = ContextCompat.getColor(mContext,R.color.sdk_color_theme);
    }

    private void initListener(){
        mllInitialor.setOnClickListener(mildClickListener);
        mllAccepter.setOnClickListener(mildClickListener);
    }

    /**
     * 设置发起人名字
     * @param name
     */
    public void setInitiatorNameSelect(String name){
        setInitiatorName(name,mColorTheme);
    }

    public void setInitiatorNameHint(String name){
        setInitiatorName(name,mColor106);
    }

    public void setInitiatorName(String name){
        setInitiatorName(name,mColor104);
    }

    private void setInitiatorName(String name,int color){
        mTvInitiatorName.setText(name);
        mTvInitiatorName.setTextColor(color);
    }


    public void setInitiatorClassesHint(String dateAndClasses){
        setInitiatorClasses(dateAndClasses,mColor106);
    }

    /**
     * Formats the date with DateUtils.changeMonthDayStrCN, then adds a space and at most the first
     * two characters of the shift name; a null name becomes empty. Example: a four-character name
     * keeps only its first two characters.
     */
    public void setInitiatorClassesSelect(long date,String classes){
        String changeMonthDayStrCN = DateUtils.changeMonthDayStrCN(date);
        if(classes==null){
            classes = "";
        }
        String mClassesName = classes;
        if(classes.length()>2){
            mClassesName =  classes.substring(0,2);
        }
        String timeClass= changeMonthDayStrCN+" "+mClassesName;
        setInitiatorClasses(timeClass,mColorTheme);
    }

    /**
     * Same formatting as the Select variant, shown in color 104.
     */
    public void setInitiatorClasses(long date,String classes){
        String changeMonthDayStrCN = DateUtils.changeMonthDayStrCN(date);
        if(classes==null){
            classes = "";
        }
        String mClassesName = classes;
        if(classes.length()>2){
            mClassesName =  classes.substring(0,2);
        }
        String timeClass= changeMonthDayStrCN+" "+mClassesName;
        setInitiatorClasses(timeClass,mColor104);
    }

    /**
     * The theme color shows the initiator marker and hides the accepter marker. Any other color
     * hides only the accepter marker and leaves the initiator marker as it was.
     */
    private void setInitiatorClasses(String dateAndClasses,int color){
        mTvInitiatorClasses.setText(dateAndClasses);
        mTvInitiatorClasses.setTextColor(color);
        if(color==mColorTheme){
            mIvAccpter.setVisibility(View.INVISIBLE);
            mIvInitiator.setVisibility(View.VISIBLE);
        }else{
            mIvAccpter.setVisibility(View.INVISIBLE);
        }
    }

    public void setAccepterNameSelect(String name){
        setAccepterName(name,mColorTheme);
    }

    public void setAccepterNameHint(String name){
        setAccepterName(name,mColor106);
    }

    public void setAccepterName(String name){
        setAccepterName(name,mColor104);
    }

    private void setAccepterName(String name,int color){
        mTvAccepterName.setText(name);
        mTvAccepterName.setTextColor(color);
    }

    public void setAccepterClassesHint(String dateAndClasses){
        setAccepterClasses(dateAndClasses,mColor106);
    }

    /**
     * Same formatting as setInitiatorClassesSelect, applied to the accepter line.
     */
    public void setAccepterClassesSelect(long date,String classes){
        String changeMonthDayStrCN = DateUtils.changeMonthDayStrCN(date);
        if(classes==null){
            classes = "";
        }
        String mClassesName = classes;
        if(classes.length()>2){
            mClassesName =  classes.substring(0,2);
        }
        String timeClass= changeMonthDayStrCN+" "+mClassesName;
        setAccepterClasses(timeClass,mColorTheme);
    }

    public void setAccepterClasses(long date,String classes){
        String changeMonthDayStrCN = DateUtils.changeMonthDayStrCN(date);
        if(classes==null){
            classes = "";
        }
        String mClassesName = classes;
        if(classes.length()>2){
            mClassesName =  classes.substring(0,2);
        }
        String timeClass= changeMonthDayStrCN+" "+mClassesName;
        setAccepterClasses(timeClass,mColor104);
    }

    /**
     * The theme color moves the marker to the accepter side. Any other color hides the accepter
     * marker and leaves the initiator marker unchanged.
     */
    private void setAccepterClasses(String classes,int color){
        mTvAccepterClasses.setText(classes);
        mTvAccepterClasses.setTextColor(color);
        if(color==mColorTheme){
            mIvInitiator.setVisibility(View.INVISIBLE);
            mIvAccpter.setVisibility(View.VISIBLE);
        }else{
            mIvAccpter.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Takes a preformatted string, so neither the date formatting nor the two-character cut
     * applies.
     */
    public void setAccepterClassesSelect(String dateAndClasses){
        setAccepterClasses(dateAndClasses,mColorTheme);
    }

    public void setInitiatorClassesSelect(String dateAndClasses){
        setInitiatorClasses(dateAndClasses,mColorTheme);
    }

    /**
     * Can show both markers at once, which the theme-colored classes setters never do.
     */
    public void setBootomUI(boolean isVisible){
        setInitiatorBottomUI(isVisible);
        setAccepterBottomUI(isVisible);
    }

    public void setInitiatorBottomUI(boolean isVisible){
        mIvInitiator.setVisibility(isVisible?View.VISIBLE:View.INVISIBLE);
    }

    public void setAccepterBottomUI(boolean isVisible){
        mIvAccpter.setVisibility(isVisible?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * The field initializer runs at construction, so this exists before getView attaches it to
     * both panels. The clicked view's id picks the callback, and a tap does nothing when no
     * listener is set.
     */
    public MildClickListener mildClickListener= new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId()==R.id.ll_initialor){
                if(listener!=null){
                    listener.onPunchInitiator();
                }
            }else if(v.getId()==R.id.ll_accepter){
                if(listener!=null){
                    listener.onPunchAccpter();
                }
            }
        }
    };

    /**
     * Receives taps on the initiator panel or on the accepter panel.
     */
    public interface OnPunchExchangeListener{
        void onPunchInitiator();
        void onPunchAccpter();
    }

    public void setOnPunchExchageListener(OnPunchExchangeListener listener){
        this.listener = listener;
    }
}
