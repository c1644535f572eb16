/*
 * Lists big-data entries in a RecyclerView, binding six text fields per row and forwarding row
 * taps to an item listener. The constructor keeps the caller's list reference, so the caller's
 * edits to that list show here once the adapter is notified. Each text passes through setData,
 * which puts a placeholder in place of null and trims everything else. setOnItemClickListener must
 * be called before the first tap, because the holder calls the listener without a null check.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBigData;

import java.util.ArrayList;
import java.util.List;

public class AdapterFragmentHomeBigData extends RecyclerView.Adapter<AdapterFragmentHomeBigData.BigDataViewHolder> {

    private Context mContext;
    /**
     * The empty default is replaced by whatever list the constructor receives.
     */
    private List<BeanBigData.DataBean> bigDataList = new ArrayList<>();
    private AdapterFragmentHomeBigData.OnItemClickListener onItemClickListener;

    public AdapterFragmentHomeBigData(Context mContext, List<BeanBigData.DataBean> bigDataList) {
        this.mContext = mContext;
        this.bigDataList = bigDataList;
    }

    @Override
    public BigDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_big_data, parent, false);
        return new BigDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BigDataViewHolder holder, int position) {

        holder.item_bigDara_Product.setText(setData(bigDataList.get(position).getProduct()));
        holder.item_bigDara_ReleaseDate.setText(setData(bigDataList.get(position).getReleaseDate()));
        holder.itemBigDaraShortDesc.setText(setData(bigDataList.get(position).getShortDesc()));
        holder.itemBigDaraDailyDesc.setText(setData(bigDataList.get(position).getDailyDesc()));
        holder.itemBigDaraResult.setText(setData(bigDataList.get(position).getResult()));
        holder.itemBigDaraRemark.setText(setData(bigDataList.get(position).getRemark()));


    }

    /**
     * Null becomes the fixed placeholder "敬请期待". Anything else is trimmed, so "  text " shows as
     * "text" and a blank string shows empty.
     */
    public String setData(String text) {
        if (text == null) {
            return "敬请期待";
        } else {
            return text.trim();
        }
    }

    @Override
    public int getItemCount() {
        return bigDataList.size();
    }

    /**
     * Inner class, so onClick can reach the adapter's onItemClickListener. It registers itself on
     * the whole row view, so a tap anywhere on the row reaches onClick.
     */
    class BigDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView itemBigDaraShortDesc;
        TextView item_bigDara_ReleaseDate;
        TextView item_bigDara_Product;
        TextView itemBigDaraDailyDesc;
        TextView itemBigDaraResult;
        TextView itemBigDaraRemark;

        BigDataViewHolder(View view) {
            super(view);
            itemBigDaraShortDesc = view.findViewById(R.id.item_bigDara_ShortDesc);
            item_bigDara_ReleaseDate = view.findViewById(R.id.item_bigDara_ReleaseDate);
            item_bigDara_Product = view.findViewById(R.id.item_bigDara_Product);
            itemBigDaraDailyDesc = view.findViewById(R.id.item_bigDara_DailyDesc);
            itemBigDaraResult = view.findViewById(R.id.item_bigDara_Result);
            itemBigDaraRemark = view.findViewById(R.id.item_bigDara_Remark);

            view.setOnClickListener(this);
        }

        /**
         * getAdapterPosition may be RecyclerView.NO_POSITION (-1) while the row is being removed.
         * With no listener set, this call throws NullPointerException.
         */
        @Override
        public void onClick(View v) {
            //此处进行监听事件的设置
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(AdapterFragmentHomeBigData.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
