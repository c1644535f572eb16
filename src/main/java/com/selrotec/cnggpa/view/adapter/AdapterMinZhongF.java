/*
 * Shows the MineApplication singleton's ZhongF list as a RecyclerView of article cards, each with
 * headline, subtitle, author, date and cover image; tapping a card opens ActivityWebView on its
 * article link. The adapter holds no copy of the data: item count, binding and clicks all read the
 * shared list when they run. Positions stay valid only while that list is unchanged or the adapter
 * is notified. Its structure matches the ZhongE adapter, plus the subtitle and cover fields.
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

public class AdapterMinZhongF extends RecyclerView.Adapter<AdapterMinZhongF.MinZhongFViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AdapterMinZhongF(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MinZhongFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_minzhong_f,parent,false);
        return new MinZhongFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MinZhongFViewHolder holder, int position) {
        // Every field reads the element at this position straight from the singleton list; nothing
        // is cached between binds.
        holder.minZhongFHeadline.setText(MineApplication.getInstance().getmApplicationMineZhongF().get(position).getHeadline());
        holder.minZhongFAuthor.setText(MineApplication.getInstance().getmApplicationMineZhongF().get(position).getAuthor());
        holder.minZhongFSubtitle.setText(MineApplication.getInstance().getmApplicationMineZhongF().get(position).getSubtitle());
        holder.minZhongFCreateDate.setText(MineApplication.getInstance().getmApplicationMineZhongF().get(position).getCreateDate());
        // The cover is not set directly. This context, the element's cover URL and the holder's
        // ImageView are handed to UtilsGlide.setImage.
        UtilsGlide.setImage(mContext,MineApplication.getInstance().getmApplicationMineZhongF().get(position).getCoverUrl(),holder.minZhongFCoverUrl);
        // Rebinding installs a fresh listener each time, so a recycled card never opens the
        // article of the row it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext ,ActivityWebView.class);
                Bundle bundle=new Bundle();
                // The link is fetched at tap time from the shared list. It uses the same "Url" and
                // "Title" keys as the other article adapters, so ActivityWebView reads them the
                // same way.
                bundle.putString("Url",MineApplication.getInstance().getmApplicationMineZhongF().get(position).getArticleLink());
                bundle.putString("Title","资讯详情");
                intent.putExtras(bundle);/*打包*/
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return MineApplication.getInstance().getmApplicationMineZhongF().size();
    }


    /**
     * Looks up the five views once per inflated layout. Its onClick relays to the listener given
     * to setOnItemClickListener, with the holder's current adapter position.
     */
    class MinZhongFViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView minZhongFHeadline;
        private TextView minZhongFSubtitle;
        private TextView minZhongFCreateDate;
        private TextView minZhongFAuthor;
        private ImageView minZhongFCoverUrl;

        public MinZhongFViewHolder(View itemView) {
            super(itemView);
            minZhongFHeadline = itemView.findViewById(R.id.minZhongF_Headline);
            minZhongFSubtitle = itemView.findViewById(R.id.minZhongF_Subtitle);
            minZhongFCreateDate = itemView.findViewById(R.id.minZhongF_CreateDate);
            minZhongFAuthor = itemView.findViewById(R.id.minZhongF_Author);
            minZhongFCoverUrl = itemView.findViewById(R.id.minZhongF_CoverUrl);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.OnItemClick(view, getAdapterPosition());
        }
    }

    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * All cards share layout_minzhong_f, so a single constant view type is enough.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
