/*
 * Shows one card per entry of the shared index list held by MineApplication, and reads that list
 * again on every count, bind and click instead of keeping a copy. onCreateViewHolder inflates a
 * card, positionHolder looks up its views once, and onBindViewHolder hands the holder to
 * setPosition. setPosition shows either placeholders for an entry that is not from today or live
 * figures with a sign and colour. Tapping a live card packs the entry's rounded figures into a
 * Bundle and opens ChartActivity, or opens ActivityLogin when no UserID is stored.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsRounding;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsTime;
import com.selrotec.cnggpa.utils.UtilsToast;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyIndexData;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.Gu.ChartActivity;

public class FQRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, read colours and preferences, and start activities from the click
     * listener.
     */
    private Context mContext;

    public FQRVAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the card and its five text views, looked up once per inflated row so that binding does
     * no view lookups.
     */
    public static class positionHolder extends RecyclerView.ViewHolder {
        CardView layoutQuotationCardView;
        TextView layoutQuotationName, layoutQuotationCode, layoutQuotationClose, layoutQuotationChange, layoutQuotationAmount;

        positionHolder(View v) {
            super(v);
            layoutQuotationCardView = v.findViewById(R.id.layoutQuotation_CardView);
            layoutQuotationName = v.findViewById(R.id.layoutQuotation_Name);
            layoutQuotationCode = v.findViewById(R.id.layoutQuotation_Code);
            layoutQuotationClose = v.findViewById(R.id.layoutQuotation_Close);
            layoutQuotationChange = v.findViewById(R.id.layoutQuotation_Change);
            layoutQuotationAmount = v.findViewById(R.id.layoutQuotation_Amount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new positionHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_fragment_quotation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setPosition((positionHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the shared list, so the adapter holds no data of its own,
        // and list changes appear only after the adapter is told to rebind.
        return MineApplication.getInstance().getmApplicationIndexData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant type is enough.
        return 1;
    }

    private void setPosition(positionHolder holder, int position) {
        // An entry counts as not live when the first eight characters of its time differ from
        // UtilsTime.getNowDate(), or when its open value prints as an empty string. substring(0,
        // 8) needs the time text to have at least eight characters.
        if (!UtilsTime.getNowDate().equals(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getTime()).substring(0, 8)) ||
                String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getOpen()).equals("")) {
            holder.layoutQuotationName.setText(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getName()));
            holder.layoutQuotationCode.setText("");
            holder.layoutQuotationClose.setText("--/--");
            holder.layoutQuotationChange.setText("--/--");
            holder.layoutQuotationAmount.setText("--/--");
            // Holders are recycled, so a card bound live earlier keeps its old click listener;
            // disabling the card stops that listener from firing on this placeholder row.
            holder.layoutQuotationCardView.setEnabled(false);
        } else {
            // Turns back on a card that an earlier placeholder binding of the same recycled holder
            // may have disabled.
            holder.layoutQuotationCardView.setEnabled(true);
            // The sign comes from the text of change. A leading "-" is shown as-is, with the close,
            // in green. Anything else, including "0", gets a "+" in red, so "1.2" shows as "+1.2".
            if (String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getChange()).startsWith("-")) {
                holder.layoutQuotationChange.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.layoutQuotationClose.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.layoutQuotationChange.setText(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getChange()));
            } else {
                holder.layoutQuotationChange.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.layoutQuotationClose.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.layoutQuotationChange.setText("+" + MineApplication.getInstance().getmApplicationIndexData().get(position).getChange());
            }
            // Line breaks are stripped from the code, both here and in the Bundle, so it shows on
            // one line.
            holder.layoutQuotationCode.setText(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getCode()).replace("\n", ""));
            holder.layoutQuotationClose.setText(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getClose()));
            holder.layoutQuotationName.setText(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getName()));
            // The same getBilion formatting fills mAmount below, so the list and the chart screen
            // show the amount alike.
            holder.layoutQuotationAmount.setText(UtilsRounding.getBilion(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getAmount())));
            // The listener looks up the shared list again at click time by the bound position, so
            // it uses whatever entry sits at that index when the card is tapped.
            holder.layoutQuotationCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mName", String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getName()));
                    bundle.putString("mCode", String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getCode()).replace("\n", ""));
                    bundle.putString("mClose", UtilsRounding.getRounding(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getClose()), 2));
                    // mPrice is close minus preClose, rounded to two places, with both values
                    // parsed from text by Double.parseDouble. The sign test runs on the rounded
                    // text, so the rounded result must parse as a float. For example, close 10.5
                    // and preClose 10.2 give a rounded 0.3, which is stored with a "+" in front. A
                    // value that does not parse throws NumberFormatException inside the click.
                    if (Float.parseFloat(UtilsRounding.getRounding(
                            String.valueOf(Double.parseDouble(MineApplication.getInstance().getmApplicationIndexData().get(position).getClose()) -
                                    Double.parseDouble(MineApplication.getInstance().getmApplicationIndexData().get(position).getPreClose())), 2)) >= 0) {
                        bundle.putString("mPrice", "+" + UtilsRounding.getRounding(String.valueOf(Double.parseDouble(MineApplication.getInstance().getmApplicationIndexData()
                                .get(position).getClose()) - Double.parseDouble(MineApplication.getInstance().getmApplicationIndexData().get(position).getPreClose())), 2));
                    } else {
                        bundle.putString("mPrice", String.valueOf(UtilsRounding.getRounding(String.valueOf(Double.parseDouble(MineApplication.getInstance().getmApplicationIndexData().
                                get(position).getClose()) - Double.parseDouble(MineApplication.getInstance().getmApplicationIndexData().get(position).getPreClose())), 2)));
                    }
                    // mChange follows the same sign rule as the row's change text: a leading "-"
                    // is kept as-is, and anything else gets a "+".
                    if (String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getChange()).startsWith("-")) {
                        bundle.putString("mChange", String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getChange()));
                    } else {
                        bundle.putString("mChange", "+" + MineApplication.getInstance().getmApplicationIndexData().get(position).getChange());
                    }
                    bundle.putString("mHigh", UtilsRounding.getRounding(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getHigh()), 2));
                    bundle.putString("mLow", UtilsRounding.getRounding(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getLow()), 2));
                    bundle.putString("mOpen", UtilsRounding.getRounding(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getOpen()), 2));
                    bundle.putString("mAmount", UtilsRounding.getBilion(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getAmount())));
                    bundle.putString("mPreClose", UtilsRounding.getRounding(String.valueOf(MineApplication.getInstance().getmApplicationIndexData().get(position).getPreClose()), 2));
                    // An empty stored UserID means no user is logged in. In that case a toast asks
                    // the user to log in before viewing live K-line charts, and ActivityLogin
                    // opens instead of the chart.
                    if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
                        UtilsToast.showToast(mContext, "需要先登陆才可以查看实时K线走势", Toast.LENGTH_SHORT, 0);
                        mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                    } else {
                        // A logged-in user gets ChartActivity, with every m-prefixed key above
                        // passed as an extra.
                        Intent intent = new Intent(mContext, ChartActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
