/*
 * Lists products for switching: each row shows a product name, in black for the product matching
 * currentStockId and in white otherwise. A tap does not switch anything itself. It posts a Message
 * with what = -1 and the product's id and name in its data Bundle to the Handler given at
 * construction, and the owner of that Handler does the switch. setCurrentStockId changes the
 * highlighted row and redraws the list.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotec.cnggpa.R;

import java.util.List;

/**
 * 切换产品适配器
 */
public class BourseProductListViewItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<MyStockVO> items;
    private Handler mHandler;
    private String currentStockId;

    class ViewHolder {
        LinearLayout layout;
        TextView stock_name;
    }

    public BourseProductListViewItemAdapter(Context context, List<MyStockVO> items, String stockId, Handler mHandler) {
        this.context = context;
        this.items = items;
        this.mHandler = mHandler;
        this.currentStockId = stockId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the list reference; the list is not redrawn until notifyDataSetChanged is
     * called.
     */
    public void setItems(List<MyStockVO> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final MyStockVO stockVO = items.get(i);
        ViewHolder holder = null;
        // A recycled view without a ViewHolder tag is inflated afresh; otherwise its cached child
        // views are reused.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.bourse_product_listview_item_adapter, null);
            holder = new ViewHolder();
            holder.layout = view.findViewById(R.id.layout);
            holder.stock_name = view.findViewById(R.id.stock_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (stockVO != null) {
            holder.stock_name.setText(stockVO.getStockName());
            // The item's stock id is compared with equals, so it must not be null.
            if (stockVO.getStockId().equals(currentStockId)) {
                holder.stock_name.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.stock_name.setTextColor(context.getResources().getColor(R.color.white));
            }

            // A new listener is attached on every bind, so a recycled row reports the product it
            // currently shows.
            holder.layout.setOnClickListener(new MyClickListener(stockVO.getStockId(), stockVO.getStockName()));
        }
        return view;
    }

    private class MyClickListener implements View.OnClickListener {
        private String stockId;
        private String stockName;

        public MyClickListener(String stockId,String stockName) {
            this.stockId = stockId;
            this.stockName = stockName;
        }

        @Override
        public void onClick(View view) {
            Message message = new Message();
            message.what = -1;
            message.getData().putString("stockId", stockId);
            message.getData().putString("stockName", stockName);
            mHandler.sendMessage(message);
        }
    }

    public void setCurrentStockId(String currentStockId) {
        this.currentStockId = currentStockId;
        this.notifyDataSetChanged();
    }
}
