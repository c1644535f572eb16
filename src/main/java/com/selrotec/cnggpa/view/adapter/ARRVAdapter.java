/*
 * Shows the review list held by the application singleton as cards with name, code, price, maximum
 * rise and date. Every bind and every getItemCount reads
 * MineApplication.getInstance().getmApplicationReview() afresh, so that list must stay in step
 * with notifications sent to this adapter. Login state is taken from the stored "UserID"
 * preference. When it is empty, name and code are masked and a tap leads to the login screen.
 * Otherwise a tap opens the stored "StockLink" address through UtilsWhereAreWeGoing.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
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
import com.selrotec.cnggpa.utils.UtilsWhereAreWeGoing;
import com.selrotec.cnggpa.view.activity.ActivityLogin;

/**
 * 个人中心回顾计划适配器
 */
public class ARRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    public ARRVAdapter(Context mContext ) {
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new positionHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_activity_review, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setPosition((positionHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, which is what lets onBindViewHolder cast each holder
        // to positionHolder.
        return 1;
    }

    private void setPosition(positionHolder positionHolder, final int position) {
        // An empty UserID, or the "" default when none is stored, masks stock name and code.
        // Price, rise and date are shown either way.
        if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
            positionHolder.layoutReviewName.setText("******");
            positionHolder.layoutReviewCode.setText("******");
        } else {
            positionHolder.layoutReviewName.setText(String.valueOf(MineApplication.getInstance().getmApplicationReview().get(position).getStockName()));
            positionHolder.layoutReviewCode.setText(String.valueOf(MineApplication.getInstance().getmApplicationReview().get(position).getStockCode()));
        }



        positionHolder.layoutReviewPrice.setText(String.valueOf(MineApplication.getInstance().getmApplicationReview().get(position).getPrice()));
        positionHolder.layoutReviewChange.setText(String.valueOf(MineApplication.getInstance().getmApplicationReview().get(position).getMaxRise()));
        // Shows only the text before the first "T" of openTime, so a value "dateTtime" shows
        // "date". openTime must contain a "T": otherwise indexOf returns -1 and substring throws.
        positionHolder.layoutReviewDate.setText(String.valueOf(MineApplication.getInstance().getmApplicationReview().get(position).getOpenTime()).substring(0, String.valueOf(MineApplication.getInstance().getmApplicationReview().get(position).getOpenTime()).indexOf("T")));

        positionHolder.layoutReviewCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked again at tap time, so a user who signs in after the bind gets
                // the detail link without a rebind.
                if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
                    UtilsToast.showToast(mContext, "需要先登陆才可以查看计划详情", Toast.LENGTH_SHORT, 0);
                    mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                } else {
                    // Falls back to a built-in address when no "StockLink" preference is stored.
                    UtilsWhereAreWeGoing.tryToDo(mContext, "FB", String.valueOf(UtilsSharedPreferences.getParam(mContext, "StockLink", "http://stocks.example/Mobile/app/StockAccount?appid=YOUR_APP_ID")), "诊股留言");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the shared list, read on every call.
        return MineApplication.getInstance().getmApplicationReview().size();
    }


    /**
     * Looks up the card and its five text views once per inflated row, so binding only sets text.
     */
    public static class positionHolder extends RecyclerView.ViewHolder {

        CardView layoutReviewCardView; //容器布局
        TextView layoutReviewName; //股票名称
        TextView layoutReviewCode; //股票编号
        TextView layoutReviewPrice; //股票价格
        TextView layoutReviewChange; //股票最大涨幅
        TextView layoutReviewDate; //股票时间

        positionHolder(View view) {
            super(view);
            layoutReviewCardView = view.findViewById(R.id.layoutReview_CardView);
            layoutReviewName = view.findViewById(R.id.layoutReview_Name);
            layoutReviewCode = view.findViewById(R.id.layoutReview_Code);
            layoutReviewPrice = view.findViewById(R.id.layoutReview_Price);
            layoutReviewChange = view.findViewById(R.id.layoutReview_Change);
            layoutReviewDate = view.findViewById(R.id.layoutReview_Date);
        }
    }
}
