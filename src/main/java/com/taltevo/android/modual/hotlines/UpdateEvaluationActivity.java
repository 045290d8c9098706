package com.taltevo.android.modual.hotlines;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The evaluation of a hot-line service ("hot-line/evaluation"): the screen with the route's displayName as its title.
 */
public class UpdateEvaluationActivity extends BaseFragmentActivity {
}
