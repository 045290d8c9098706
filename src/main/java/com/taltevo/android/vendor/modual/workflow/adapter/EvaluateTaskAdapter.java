/*
 * Shows one row per FlowEvaluateResultCheck for rating evaluation items, in one of three layouts.
 * When status is true, every row uses the read-only content layout, which shows the stored star
 * count and text; otherwise a row uses the star layout, or the star-with-note layout when its
 * input flag equals TrueOrFalseFlag.TRUE's code. Rating a row sets the evaluated flag on its item
 * in the shared list and calls checkEvaluateNum on the hosting EvaluateTaskActivity, so the
 * adapter's Context has to be that activity. Each layout keeps its own holder class in the row's
 * tag.
 */
package com.taltevo.android.vendor.modual.workflow.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.model.FlowEvaluateResultCheck;
import com.taltevo.android.vendor.widget.RatingBar;
import com.taltevo.rest.common.TrueOrFalseFlag;

import java.util.List;

public class EvaluateTaskAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<FlowEvaluateResultCheck> mData;
    /**
     * When true, all rows are read-only; changing it changes the view type of every row at once.
     */
    private boolean status;
    /**
     * View type codes from getItemViewType; the list uses them to index its recycled views, so
     * they must stay within 0 to getViewTypeCount() minus 1.
     */
    private final int ITEM_CONTENT = 0;
    private final int ITEM_STAR = 1;
    private final int ITEM_STAR_EDIT = 2;


    public EvaluateTaskAdapter(Context context, List<FlowEvaluateResultCheck> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with status false and inputFlag equal to TRUE's code, the row is
        // ITEM_STAR_EDIT; a null inputFlag or any other value gives ITEM_STAR. When status is
        // false, the item and its DTO must be non-null here.
        return status ? ITEM_CONTENT :
                (getItem(position).getDto().getInputFlag() != null && getItem(position).getDto().getInputFlag() == TrueOrFalseFlag.TRUE.getCode() ? ITEM_STAR_EDIT : ITEM_STAR);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three type constants; a smaller count would leave type 2 without a recycling
        // slot.
        return 3;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public FlowEvaluateResultCheck getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        FlowEvaluateResultCheck dto = getItem(position);
        // Uses the wrapped DTO's evaluate item id, or 0 when the item or its DTO is missing.
        return (dto == null || dto.getDto() == null) ? 0L : dto.getDto().getEvaluateItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // A recycled convertView already has this position's type, because the list recycles
            // rows by view type, so only new rows need a layout chosen here.
            if (getItemViewType(position) == ITEM_STAR) {
                view = mInflater.inflate(R.layout.recycler_item_flow_evaluate_star, parent, false);
            } else if (getItemViewType(position) == ITEM_STAR_EDIT) {
                view = mInflater.inflate(R.layout.recycler_item_flow_evaluate_star_edit, parent, false);
            } else {
                view = mInflater.inflate(R.layout.recycler_item_flow_evaluate_content, parent, false);
            }
        } else {
            view = convertView;
        }

        FlowEvaluateResultCheck dto = getItem(position);

        // The holder getter must match the layout chosen above, since each getter casts the tag to
        // its own holder class.
        if (getItemViewType(position) == ITEM_STAR) {
            getStarHolder(view).bindView(position, dto);
        } else if (getItemViewType(position) == ITEM_STAR_EDIT) {
            getStarEditHolder(view).bindView(position, dto);
        } else {
            getContentHolder(view).bindView(position, dto);
        }

        return view;
    }

    private class StarEditViewHolder {
        TextView name;
        RatingBar ratingBar;
        TextView evaluateType;
        EditText etNote;
        TextView leftNum;

        public StarEditViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            ratingBar = (RatingBar) view.findViewById(R.id.evaluate_star);
            evaluateType = (TextView) view.findViewById(R.id.tv_evaluate_type);
            etNote = (EditText) view.findViewById(R.id.et_note);
            leftNum = (TextView) view.findViewById(R.id.tv_leftnum);
            // The limit of 100 here matches the "100" shown in the counter below.
            ValidatorUtil.lengthFilter(mContext, etNote, 100, "最多输入100字符");

            // The watcher is added in the constructor, once per inflated row, so rebinding a
            // recycled row adds no further watchers.
            etNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //显示已输入字数
                    leftNum.setText(mContext.getString(R.string.formater_text_limit, String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), "100"));
                }
            });
        }

        /**
         * Sets the name and installs a new rating listener on every bind, so the listener always
         * refers to the position this row was last bound to.
         */
        public void bindView(final int position, final FlowEvaluateResultCheck dto) {
            if (dto != null && dto.getDto() != null) {
                String dtoName =  dto.getDto().getName();
                name.setText(dtoName == null ? " ":dtoName);

                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // mData.get(position) is the same element as dto, so the evaluated flag is
                        // set on the shared list item the activity works with.
                        if (!mData.get(position).isEvaluate()) {
                            mData.get(position).setEvaluate(true);
                        }
                        // The rating is cut to an int, so 3.5 becomes 3; labels run from very poor
                        // at 1 to good at 4, and 5 or any value outside 1 to 4, including 0, shows
                        // the default very good label.
                        switch ((int) rating) {
                            case 1:
                                evaluateType.setText("非常差");
                                break;
                            case 2:
                                evaluateType.setText("很差");
                                break;
                            case 3:
                                evaluateType.setText("一般");
                                break;
                            case 4:
                                evaluateType.setText("很好");
                                break;
                            default:
                                evaluateType.setText("非常好");
                                break;
                        }
                        ((EvaluateTaskActivity)mContext).checkEvaluateNum();
                    }
                });

            }
        }
    }


    private class ContentViewHolder {
        TextView name;
        RatingBar ratingBar;
        TextView evaluateType;
        TextView content;

        public ContentViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            ratingBar = (RatingBar) view.findViewById(R.id.evaluate_star);
            evaluateType = (TextView) view.findViewById(R.id.tv_evaluate_type);
            content = (TextView) view.findViewById(R.id.content);
        }

        public void bindView(int position, FlowEvaluateResultCheck dto) {
            if (dto != null && dto.getDto() != null) {
                String dtoName =  dto.getDto().getName();
                String dtoContent = dto.getDto().getContent();
                byte dtoStar = dto.getDto().getStar();
                name.setText(dtoName == null ? " ":dtoName);
                // The stored star count is set directly; no listener is attached in the read-only
                // layout.
                ratingBar.setRating(dtoStar);

                // TextUtils.isEmpty treats null as empty, so missing content hides the view, and
                // both branches set visibility, so recycled rows are reset.
                if (TextUtils.isEmpty(dtoContent)) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                    content.setText(dtoContent);
                }
                // Same label mapping as the rating listeners, applied to the stored star byte; 0
                // or any value above 4 shows the default label.
                switch (dtoStar) {
                    case 1:
                        evaluateType.setText("非常差");
                        break;
                    case 2:
                        evaluateType.setText("很差");
                        break;
                    case 3:
                        evaluateType.setText("一般");
                        break;
                    case 4:
                        evaluateType.setText("很好");
                        break;
                    default:
                        evaluateType.setText("非常好");
                        break;
                }
            }
        }
    }

    private class StarViewHolder {
        TextView name;
        RatingBar ratingBar;
        TextView evaluateType;

        public StarViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            ratingBar = (RatingBar) view.findViewById(R.id.evaluate_star);
            evaluateType = (TextView) view.findViewById(R.id.tv_evaluate_type);
        }

        public void bindView(final int position, final FlowEvaluateResultCheck dto) {
            if (dto != null && dto.getDto() != null) {
                String dtoName =  dto.getDto().getName();
                name.setText(dtoName == null ? " ":dtoName);
                // Same listener as in the note layout: it marks the item evaluated, sets the label
                // from the cut rating and notifies the activity.
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        if(!mData.get(position).isEvaluate()){
                            mData.get(position).setEvaluate(true);
                        }
                        switch ((int) rating) {
                            case 1:
                                evaluateType.setText("非常差");
                                break;
                            case 2:
                                evaluateType.setText("很差");
                                break;
                            case 3:
                                evaluateType.setText("一般");
                                break;
                            case 4:
                                evaluateType.setText("很好");
                                break;
                            default:
                                evaluateType.setText("非常好");
                                break;
                        }
                        ((EvaluateTaskActivity)mContext).checkEvaluateNum();
                    }
                });
                ((EvaluateTaskActivity)mContext).checkEvaluateNum();
            }
        }
    }

    public ContentViewHolder getContentHolder(View convertView) {
        // A tag, if set, holds this holder class, because rows are only recycled within one view
        // type; a new row gets a fresh holder.
        ContentViewHolder holder = (ContentViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ContentViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public StarViewHolder getStarHolder(View convertView) {
        // Same caching as the other getters, for rows of type ITEM_STAR.
        StarViewHolder holder = (StarViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new StarViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public StarEditViewHolder getStarEditHolder(View convertView) {
        // Same caching, for rows of type ITEM_STAR_EDIT; the note watcher is attached only when
        // this creates the holder.
        StarEditViewHolder holder = (StarEditViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new StarEditViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
}
