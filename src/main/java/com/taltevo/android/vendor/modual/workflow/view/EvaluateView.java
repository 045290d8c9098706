/*
 * Wraps an inflated rating layout. The constructor inflates it at once and caches the hint text
 * and the rating bar, and every setter and getter then acts on those cached widgets.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taltevo.android.R;

public class EvaluateView {


    private static final String TAG = EvaluateView.class.getSimpleName();
    private Context mContext;
    private TextView mEvaluateHint;
    private RatingBar mEvaluateStar;

    public EvaluateView(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_evaluate, null);

        mEvaluateHint = (TextView) mView.findViewById(R.id.evaluate_hint);
        mEvaluateStar = (RatingBar) mView.findViewById(R.id.evaluate_star);

    }

    private View mView;

    public View getView() {
        return mView;
    }

    /**
     * A null hint leaves whatever text the layout already shows.
     */
    public void setEvaluateHint(String evaluateHint) {
        if (evaluateHint != null) {
            mEvaluateHint.setText(evaluateHint);
        }
    }

    public void setRating(float rating) {
        mEvaluateStar.setRating(rating);
    }

    public float getRating() {
        return mEvaluateStar.getRating();
    }

    /**
     * Passing true makes the bar display-only, so the user cannot change the rating and getRating
     * returns the last value given to setRating.
     */
    public void setIsIndicator(boolean isIndicator) {
        mEvaluateStar.setIsIndicator(isIndicator);
    }

}
