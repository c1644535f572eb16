/*
 * Lists articles from the list that MineApplication.getInstance().getmApplicationMineZhongB()
 * returns, showing headline, subtitle, author and create date. The count and every bind read that
 * shared application list directly, so it must be filled, and the adapter notified, before rows
 * appear. A tap first checks whether a UserID is stored in shared preferences. Without one, it
 * shows a toast and opens ActivityLogin; with one, it opens ActivityWebView with the article link
 * and a fixed title.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsToast;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.ActivityWebView;

/**
 * RecyclerView 的 Adapter
 */
public class AdapterMinZhongB extends RecyclerView.Adapter<AdapterMinZhongB.MinZhongBViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AdapterMinZhongB(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type (1) for every row means one layout and one shared holder pool;
        // viewType is not read when holders are created.
        return 1;
    }

    @Override
    public MinZhongBViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_minzhong_b, parent, false);
        return new MinZhongBViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMinZhongB.MinZhongBViewHolder holder, final int position) {
        // The four texts each fetch the same element through the singleton and must come from one
        // unchanged list to describe one article.
        holder.minZhongBHeadline.setText(MineApplication.getInstance().getmApplicationMineZhongB().get(position).getHeadline());
        holder.minZhongBSubtitle.setText(MineApplication.getInstance().getmApplicationMineZhongB().get(position).getSubtitle());
        holder.minZhongBAuthor.setText(MineApplication.getInstance().getmApplicationMineZhongB().get(position).getAuthor());
        holder.minZhongBCreateDate.setText(MineApplication.getInstance().getmApplicationMineZhongB().get(position).getCreateDate());
        // The listener is replaced on every bind, so a recycled row never keeps the tap target of
        // the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getParam is given "" as the default, so a missing UserID and an empty stored
                // UserID both take the login branch; any other stored value, after String.valueOf,
                // counts as logged in.
                if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
                    UtilsToast.showToast(mContext, "需要先登陆才可以查看要闻详情", Toast.LENGTH_SHORT, 0);
                    // In this branch no article is opened; the user reaches only the login screen,
                    // and the tap has to be repeated after logging in.
                    mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                } else {
                    Intent intent = new Intent(mContext, ActivityWebView.class);
                    Bundle bundle = new Bundle();
                    // The article link is read at tap time using the position captured at bind
                    // time, which refers to whatever item is at that index when the tap happens.
                    bundle.putString("Url", MineApplication.getInstance().getmApplicationMineZhongB().get(position).getArticleLink());
                    bundle.putString("Title", "资讯详情");
                    // The receiving activity gets the link under Url and the title under Title;
                    // the key names are the contract between the two.
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the shared application list.
        return MineApplication.getInstance().getmApplicationMineZhongB().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    class MinZhongBViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView minZhongBHeadline;
        private TextView minZhongBSubtitle;
        private TextView minZhongBCreateDate;
        private TextView minZhongBAuthor;

        public MinZhongBViewHolder(View itemView) {
            super(itemView);
            minZhongBHeadline = itemView.findViewById(R.id.minZhongB_Headline);
            minZhongBSubtitle = itemView.findViewById(R.id.minZhongB_Subtitle);
            minZhongBCreateDate = itemView.findViewById(R.id.minZhongB_CreateDate);
            minZhongBAuthor = itemView.findViewById(R.id.minZhongB_Author);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }
}
