/*
 * A RecyclerView adapter that reports zero items, so RecyclerView never asks it to create or bind
 * a row. Its click listener field and setter use the interface declared in AdapterMinZhongF, not
 * the OnItemClickListener nested here.
 */
package com.selrotec.cnggpa.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class AdapterMinZhong extends RecyclerView.Adapter<AdapterMinZhong.MinZhongViewHolder> {
    private AdapterMinZhongF.OnItemClickListener onItemClickListener;

    public class MinZhongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MinZhongViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            // Forwards the tap with the holder's current adapter position.
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public MinZhongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MinZhongViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Because the count is zero, RecyclerView calls neither onCreateViewHolder nor
        // onBindViewHolder.
        return 0;
    }

    public void setOnItemClickListener(AdapterMinZhongF.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }
}
