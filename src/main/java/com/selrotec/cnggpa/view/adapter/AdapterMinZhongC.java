/*
 * Lists articles from the list that MineApplication.getInstance().getmApplicationMineZhongC()
 * returns, showing headline, author and create date. The count and every bind read that shared
 * application list, so it must be filled, and the adapter notified, before rows show. A tap opens
 * ActivityWebView with the article link only when a UserID is stored in shared preferences;
 * otherwise it shows a toast and opens ActivityLogin.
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
public class AdapterMinZhongC extends RecyclerView.Adapter<AdapterMinZhongC.MinZhongCViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AdapterMinZhongC(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows return view type 1, so they share one layout and one holder pool, and
        // onCreateViewHolder does not branch on viewType.
        return 1;
    }

    @Override
    public MinZhongCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_minzhong_c, parent, false);
        return new MinZhongCViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMinZhongC.MinZhongCViewHolder holder, final int position) {
        // Each text re-reads the same element through the singleton, so the three values match
        // only while the list stays unchanged during the bind.
        holder.minZhongCHeadline.setText(MineApplication.getInstance().getmApplicationMineZhongC().get(position).getHeadline());
        holder.minZhongCAuthor.setText(MineApplication.getInstance().getmApplicationMineZhongC().get(position).getAuthor());
        holder.minZhongCCreateDate.setText(MineApplication.getInstance().getmApplicationMineZhongC().get(position).getCreateDate());
        // Setting a fresh listener on each bind replaces the one left on a recycled row, so taps
        // go with the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "" as the default, a UserID that is absent or stored as empty leads to the
                // login screen; any other value, converted by String.valueOf, opens the article.
                if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
                    UtilsToast.showToast(mContext, "需要先登陆才可以查看热点详情", Toast.LENGTH_SHORT, 0);
                    // The article is not opened in this branch, so after logging in the user has
                    // to tap the row again.
                    mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                } else {
                    Intent intent = new Intent(mContext, ActivityWebView.class);
                    Bundle bundle = new Bundle();
                    // The link is fetched when the tap happens, at the position captured during
                    // bind, so it reads whatever item holds that index at that moment.
                    bundle.putString("Url", MineApplication.getInstance().getmApplicationMineZhongC().get(position).getArticleLink());
                    bundle.putString("Title", "资讯详情");
                    // Url and Title are the extra keys the started activity receives; renaming
                    // them here changes what it gets.
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared application list.
        return MineApplication.getInstance().getmApplicationMineZhongC().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    class MinZhongCViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView minZhongCHeadline;
        private TextView minZhongCCreateDate;
        private TextView minZhongCAuthor;

        public MinZhongCViewHolder(View itemView) {
            super(itemView);
            minZhongCHeadline = itemView.findViewById(R.id.minZhongC_Headline);
            minZhongCCreateDate = itemView.findViewById(R.id.minZhongC_CreateDate);
            minZhongCAuthor = itemView.findViewById(R.id.minZhongC_Author);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }
}
