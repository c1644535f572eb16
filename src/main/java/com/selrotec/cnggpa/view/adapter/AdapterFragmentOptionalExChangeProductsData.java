/*
 * Shows exchange product rows in a RecyclerView, each with buy price, sell price, MP, margin and
 * name taken from one BeanExChangeProducts.DataBean. The list given to the constructor is kept by
 * reference and read on every count and bind, so the owner changes that same list and then calls a
 * notify method for RecyclerView to redraw. The MP text of each row picks its colour: a leading
 * minus gives green, anything else red. Row taps go to the listener set through
 * setOnItemClickListener, along with the row's adapter position.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanExChangeProducts;

import java.util.ArrayList;
import java.util.List;

public class AdapterFragmentOptionalExChangeProductsData extends RecyclerView.Adapter<AdapterFragmentOptionalExChangeProductsData.ExChangeProductsViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * The empty list is only a starting value; the constructor replaces it with the caller's list
     * itself, not a copy.
     */
    private List<BeanExChangeProducts.DataBean> exChangeContentDatas = new ArrayList<>();

    public AdapterFragmentOptionalExChangeProductsData(Context mContext, List<BeanExChangeProducts.DataBean> exChangeContentDatas) {
        this.mContext = mContext;
        this.exChangeContentDatas = exChangeContentDatas;
    }

    class ExChangeProductsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView prodicts_BuyPrice;
        TextView prodicts_SellPrice;
        TextView prodicts_MP;
        TextView prodicts_Margin;
        TextView prodicts_Name;

        ExChangeProductsViewHolder(View itemView) {
            super(itemView);
            prodicts_BuyPrice = itemView.findViewById(R.id.prodicts_BuyPrice);
            prodicts_SellPrice = itemView.findViewById(R.id.prodicts_SellPrice);
            prodicts_MP = itemView.findViewById(R.id.prodicts_MP);
            prodicts_Margin = itemView.findViewById(R.id.prodicts_Margin);
            prodicts_Name = itemView.findViewById(R.id.prodicts_Name);
            // The holder registers itself for taps on the whole row, so one listener object serves
            // the row for as long as the holder is reused.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's index at tap time, which follows later inserts
            // and removals, and is NO_POSITION (-1) while the row is being removed.
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public ExChangeProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_products, parent, false);
        return new ExChangeProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExChangeProductsViewHolder holder, int position) {
        holder.prodicts_BuyPrice.setText(exChangeContentDatas.get(position).getBuyPrice());
        holder.prodicts_SellPrice.setText(exChangeContentDatas.get(position).getSellPrice());
        holder.prodicts_MP.setText(exChangeContentDatas.get(position).getMP());
        holder.prodicts_Margin.setText(exChangeContentDatas.get(position).getMargin());
        holder.prodicts_Name.setText(exChangeContentDatas.get(position).getName());
        // String.valueOf turns a null MP into the text "null" instead of throwing, so that case
        // takes the red branch; for example "-0.35" is green, and "0.35" or "null" is red.
        if (String.valueOf(exChangeContentDatas.get(position).getMP()).startsWith("-")) {
            // Both branches set both colours because holders are recycled; if one branch set
            // nothing, a reused row would keep the colour of the item it showed before.
            holder.prodicts_MP.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_green));
            holder.prodicts_Margin.setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
        } else {
            holder.prodicts_MP.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_red));
            holder.prodicts_Margin.setTextColor(ContextCompat.getColor(mContext, R.color.color_red));
        }
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so it changes as soon as the owner
        // edits that list.
        return exChangeContentDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

}
