/*
 * Lists internal-reference entries with release date and title, and forwards row taps to a
 * listener that must be set before any tap. The constructor stores the caller's list itself, so
 * the caller's later edits show once the adapter is notified.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanDelNeiCan;

import java.util.ArrayList;
import java.util.List;

public class AdapterFragmentInforMationNeiCan extends RecyclerView.Adapter<AdapterFragmentInforMationNeiCan.NeiCanViewHolder> {
   private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<BeanDelNeiCan.DataBean> DellNeiCanList = new ArrayList<>();

    public AdapterFragmentInforMationNeiCan(Context mContext, List<BeanDelNeiCan.DataBean> DellNeiCanList) {
        this.DellNeiCanList = DellNeiCanList;
        this.mContext = mContext;
    }

    @Override
    public NeiCanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_nei_can, parent, false);
        return new NeiCanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NeiCanViewHolder holder, int position) {
        // Both fields are trimmed directly, with no null fallback like the big-data adapter's
        // setData, so a null release date or title throws here.
        holder.item_neiCan_releaseDate.setText(DellNeiCanList.get(position).getReleaseDate().trim());
        holder.item_neiCan_title.setText(DellNeiCanList.get(position).getTitle().trim());
    }

    @Override
    public int getItemCount() {
        return DellNeiCanList.size();
    }

    /**
     * Inner class, so onClick can use the adapter's onItemClickListener. The whole row view is the
     * click target.
     */
    class NeiCanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView item_neiCan_releaseDate;
        private TextView item_neiCan_title;

        NeiCanViewHolder(View view) {
            super(view);
            item_neiCan_releaseDate = view.findViewById(R.id.item_neiCan_ReleaseDate);
            item_neiCan_title = view.findViewById(R.id.item_neiCan_Title);

            view.setOnClickListener(this);
        }

        /**
         * Passes getAdapterPosition, which may be NO_POSITION (-1) during removal. If no listener
         * is set, the call throws NullPointerException.
         */
        @Override
        public void onClick(View v) {
            //此处进行监听事件的设置
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
