/*
 * Compound filter bar that inflates its own layout into itself. Once inflation finishes, it looks
 * up a scope row, a category row and their two text labels, and hides the scope row. Callers
 * change the labels directly, or through updateScopeFilter, and attach a click handler to each
 * row. Every public method except the constructors uses fields filled in onFinishInflate, so none
 * of them may run before that callback.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

public class ForumFilterView extends FrameLayout{

    private View layoutScopeFilter;
    private View layoutCategoryFilter;
    private TextView tvScope;
    private TextView tvCategory;

    public ForumFilterView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ForumFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ForumFilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout a child of this FrameLayout, so the
        // later findViewById lookups search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_forum_filter_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        layoutScopeFilter = findViewById(R.id.layout_scope_filter);
        layoutCategoryFilter = findViewById(R.id.layout_category_filter);
        tvScope = (TextView) findViewById(R.id.tv_scope);
        tvCategory = (TextView) findViewById(R.id.tv_category);

        // The scope row starts hidden. Only updateScopeFilter, given a non-null filter and a true
        // flag, shows it.
        layoutScopeFilter.setVisibility(GONE);
    }

    public void updateScopeFilter(TopicFilterDTO topicFilterDTO, boolean isScopeFilter){
        // A null filter changes nothing, so the row keeps its earlier visibility and label.
        if(topicFilterDTO != null) {
            layoutScopeFilter.setVisibility(isScopeFilter? VISIBLE: GONE);
            tvScope.setText(topicFilterDTO.getName());
        }
    }

    public void setScopeName(String scopeName){
        tvScope.setText(scopeName);
    }

    public void setCategoryName(String categoryName){
        tvCategory.setText(categoryName);
    }

    public TextView getTvCategory() {
        return tvCategory;
    }

    public TextView getTvScope() {
        return tvScope;
    }

    public void setLayoutScopeFilterClickListener(OnClickListener onClickListener){
        layoutScopeFilter.setOnClickListener(onClickListener);
    }

    public void setLayoutCategoryFilterClickListener(OnClickListener onClickListener){
        layoutCategoryFilter.setOnClickListener(onClickListener);
    }



}
