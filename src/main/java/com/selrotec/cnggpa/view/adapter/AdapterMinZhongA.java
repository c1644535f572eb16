/*
 * Lists articles from the list that MineApplication.getInstance().getmApplicationMineZhongA()
 * returns, showing headline, author, create date and a cover image loaded through UtilsGlide. The
 * adapter keeps no list of its own: the count and every bind read that shared application list, so
 * it has to be filled, and the adapter notified, before rows appear. Tapping a row opens
 * ActivityWebView with the article link under "Url" and a fixed title under "Title".
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsGlide;
import com.selrotec.cnggpa.view.activity.ActivityWebView;

/**
 * RecyclerView 的 Adapter
 */
public class AdapterMinZhongA extends RecyclerView.Adapter<AdapterMinZhongA.MinZhongAViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AdapterMinZhongA(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so all rows share one layout and one pool of holders, and
        // onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public AdapterMinZhongA.MinZhongAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_minzhong_a, parent, false);
        return new AdapterMinZhongA.MinZhongAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMinZhongA.MinZhongAViewHolder holder, final int position) {
        // Each field fetches the element again through the singleton; all four calls must see the
        // same list, or a row could mix two articles.
        holder.minZhongAHeadline.setText(MineApplication.getInstance().getmApplicationMineZhongA().get(position).getHeadline());
        holder.minZhongAAuthor.setText(MineApplication.getInstance().getmApplicationMineZhongA().get(position).getAuthor());
        holder.minZhongACreateDate.setText(MineApplication.getInstance().getmApplicationMineZhongA().get(position).getCreateDate());
        UtilsGlide.setImage(mContext, MineApplication.getInstance().getmApplicationMineZhongA().get(position).getCoverUrl(), holder.minZhongACoverUrl);
        // A new listener is set on every bind, replacing the one a recycled row carried, so a tap
        // always belongs to the row's latest binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityWebView.class);
                Bundle bundle = new Bundle();
                // The link is looked up at tap time using the position captured at bind time, so
                // it reads whichever item sits at that index when the tap happens.
                bundle.putString("Url", MineApplication.getInstance().getmApplicationMineZhongA().get(position).getArticleLink());
                bundle.putString("Title", "资讯详情");
                // The extras travel under the keys Url and Title; renaming either key changes what
                // the started activity receives.
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the shared application list.
        return MineApplication.getInstance().getmApplicationMineZhongA().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    class MinZhongAViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView minZhongAHeadline;
        private TextView minZhongACreateDate;
        private TextView minZhongAAuthor;
        private ImageView minZhongACoverUrl;


        public MinZhongAViewHolder(View itemView) {
            super(itemView);
            minZhongAHeadline = itemView.findViewById(R.id.minZhongA_Headline);
            minZhongACreateDate = itemView.findViewById(R.id.minZhongA_CreateDate);
            minZhongAAuthor = itemView.findViewById(R.id.minZhongA_Author);
            minZhongACoverUrl = itemView.findViewById(R.id.minZhongA_CoverUrl);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }
}
