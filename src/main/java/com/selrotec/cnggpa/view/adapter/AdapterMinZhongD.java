/*
 * Lists articles from the list that MineApplication.getInstance().getmApplicationMineZhongD()
 * returns, showing headline, create date and a cover image loaded through UtilsGlide. With no list
 * of its own, the adapter reads that shared application list for both the count and every bind, so
 * it must be filled, and the adapter notified, before rows appear. Tapping a row opens
 * ActivityWebView with the article link and a fixed title, with no login check.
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
public class AdapterMinZhongD extends RecyclerView.Adapter<AdapterMinZhongD.MinZhongDViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AdapterMinZhongD(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns view type 1, so one layout and one pool of holders serve all
        // rows.
        return 1;
    }

    @Override
    public MinZhongDViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_minzhong_d, parent, false);
        return new MinZhongDViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MinZhongDViewHolder holder, final int position) {
        // Each value is fetched again through the singleton; the headline, date and image describe
        // one article only if the list is not changed during the bind.
        holder.minZhongDHeadline.setText(MineApplication.getInstance().getmApplicationMineZhongD().get(position).getHeadline());
        holder.minZhongDCreateDate.setText(MineApplication.getInstance().getmApplicationMineZhongD().get(position).getCreateDate());
        // The image is loaded into the holder's ImageView on every bind, so a recycled row gets
        // the cover of its new item.
        UtilsGlide.setImage(mContext, MineApplication.getInstance().getmApplicationMineZhongD().get(position).getCoverUrl(), holder.minZhongDCoverUrl);
        // The listener is set again on every bind, replacing any earlier one on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityWebView.class);
                Bundle bundle = new Bundle();
                // The link is read at tap time, using the position captured at bind, from whatever
                // item holds that index then.
                bundle.putString("Url", MineApplication.getInstance().getmApplicationMineZhongD().get(position).getArticleLink());
                bundle.putString("Title", "资讯详情");
                // The link and title are sent under the keys Url and Title, which the started
                // activity receives as its extras.
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the shared application list.
        return MineApplication.getInstance().getmApplicationMineZhongD().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    class MinZhongDViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView minZhongDHeadline;
        private TextView minZhongDCreateDate;
        private ImageView minZhongDCoverUrl;


        public MinZhongDViewHolder(View itemView) {
            super(itemView);
            minZhongDHeadline = itemView.findViewById(R.id.minZhongD_Headline);
            minZhongDCreateDate = itemView.findViewById(R.id.minZhongD_CreateDate);
            minZhongDCoverUrl = itemView.findViewById(R.id.minZhongD_CoverUrl);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }
}
