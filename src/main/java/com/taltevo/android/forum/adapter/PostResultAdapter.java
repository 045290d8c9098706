/*
 * List adapter for post search results held as a list of PostDTO. getView reuses the row view and
 * caches a Holder in its tag. It then fills an optional poster image, the subject and content
 * rendered from HTML, and a line with the creator and the time.
 */
package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.TimeUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

public class PostResultAdapter extends BaseAdapter {
    private List<PostDTO> posts;
    private LayoutInflater inflater;
    class Holder{
        public NetworkImageView imgPoster;
        public TextView tvTitle, tvDesc, tvContent;

        public Holder(View view){
            imgPoster = (NetworkImageView)view.findViewById(R.id.img_poster);
            tvTitle = (TextView)view.findViewById(R.id.tv_title);
            tvContent = (TextView)view.findViewById(R.id.tv_content);
            tvDesc = (TextView)view.findViewById(R.id.tv_desc);

            imgPoster.setConfig(new NetworkImageView.Config(1));
        }
    }

    public PostResultAdapter(Context context, List<PostDTO> posts){
        this.posts = posts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem does not check for null, so it relies on this count
        // to keep lookups in range.
        return posts == null? 0 : posts.size();
    }

    @Override
    public PostDTO getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        PostDTO dto = getItem(position);
        // A missing post or ID maps to 0, so such rows all share ID 0.
        return dto == null || dto.getId() == null ? 0 : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated without a parent, so the layout params on the row's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.list_item_post_search_result, null, false);
        }

        PostDTO post = getItem(position);
        Holder holder = getHolder(convertView);
        AttachmentDTO attachmentDTO = Post.getPoster(post);
        // The poster is hidden when Post.getPoster finds no attachment, so a reused row does not
        // keep the previous poster.
        if(attachmentDTO != null){
            holder.imgPoster.setVisibility(View.VISIBLE);
            holder.imgPoster.setConfig(new NetworkImageView.Config(1));
            RequestManager.applyPortrait(holder.imgPoster, attachmentDTO.getContentUrl());
        }else{
            holder.imgPoster.setVisibility(View.GONE);
        }

        if(post.getSubject() == null){
            // Null text is set to empty rather than skipped, which clears text left from a reused
            // row; non-null text is parsed as HTML so markup in the results is rendered.
            holder.tvTitle.setText("");
        }else{
            holder.tvTitle.setText(Html.fromHtml(post.getSubject()));
        }

        if(post.getContent() == null){
            holder.tvContent.setText("");
        }else{
            holder.tvContent.setText(Html.fromHtml(post.getContent()));
        }

        // Sets the description text to the creator name and formatted time,
        // separated by four spaces.
        holder.tvDesc.setText(post.getCreatorNickName() + "    " + TimeUtils.format4Post(post.getCreateTime()));
        return convertView;
    }

    /**
     * Creates the Holder once per row view and stores it in the tag; later calls return the cached
     * one.
     */
    public Holder getHolder(View convertView){
        Holder holder = (Holder)convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }
}
