/*
 * Shows the MineApplication singleton's ZhongE list as a RecyclerView of text rows; tapping a row
 * opens ActivityWebView on that row's article link. The adapter keeps no data of its own:
 * getItemCount, binding and clicks all read the shared list at the moment they run. Positions
 * therefore stay valid only while that list is unchanged, or while the adapter is told about
 * changes. Holders are created per recycled view and rebound for each position.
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

import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.view.activity.ActivityWebView;

public class AdapterMinZhongE extends RecyclerView.Adapter<AdapterMinZhongE.MinZhongEViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AdapterMinZhongE(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MinZhongEViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_minzhong_e,parent,false);
        return new MinZhongEViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MinZhongEViewHolder holder, int position) {
        // Headline, author and create date come from the same element, which is looked up again
        // from the singleton for each field.
        holder.minZhongEHeadline.setText(MineApplication.getInstance().getmApplicationMineZhongE().get(position).getHeadline());
        holder.minZhongEAuthor.setText(MineApplication.getInstance().getmApplicationMineZhongE().get(position).getAuthor());
        holder.minZhongECreateDate.setText(MineApplication.getInstance().getmApplicationMineZhongE().get(position).getCreateDate());
        // A new listener replaces the old one on every bind, so a recycled view always opens the
        // article for its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from the shared list when the tap happens, using the position
                // captured at bind time. It goes under "Url", and a fixed title goes under
                // "Title".
                Intent intent = new Intent(mContext ,ActivityWebView.class);
                Bundle bundle=new Bundle();
                bundle.putString("Url",MineApplication.getInstance().getmApplicationMineZhongE().get(position).getArticleLink());
                bundle.putString("Title","资讯详情");
                intent.putExtras(bundle);/*打包*/
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return MineApplication.getInstance().getmApplicationMineZhongE().size();
    }

    /**
     * Caches the three text views so binding skips repeated lookups. Its onClick forwards to the
     * listener set through setOnItemClickListener, passing the holder's current adapter position.
     */
    class MinZhongEViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView minZhongEHeadline;
        private TextView minZhongECreateDate;
        private TextView minZhongEAuthor;

        public MinZhongEViewHolder(View itemView) {
            super(itemView);
            minZhongEHeadline = itemView.findViewById(R.id.minZhongE_Headline);
            minZhongECreateDate = itemView.findViewById(R.id.minZhongE_CreateDate);
            minZhongEAuthor = itemView.findViewById(R.id.minZhongE_Author);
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
     * Every row uses the single layout_minzhong_e layout, so one constant type is returned.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
