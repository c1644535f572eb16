/*
 * Fills a ListView of calendar rows: an icon loaded by Glide, the predicted time, an effect badge,
 * and the NFI, previous, forecast and actual values. getView reuses convertView with a holder
 * stored in its tag, so views are looked up only when a row is first inflated. The effect badge
 * depends on the clock. Once the current hour of day is later than the hour at the start of
 * predictTime, the row parses effect into a small, bearish or bullish badge. Until then it shows
 * "未公布" in black.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmentNewsPageListViewTwo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterFragmentNewsPageListViewTwo extends BaseAdapter {
    /**
     * Replaced by the constructor's list; all row data is read from here by position.
     */
    private List<BeanFragmentNewsPageListViewTwo.DataBean> datasFragmentNewsPageDatasTwo = new ArrayList<>();
    private Context mContext;

    public AdapterFragmentNewsPageListViewTwo(Context mContext, List<BeanFragmentNewsPageListViewTwo.DataBean> datasFragmentNewsPageDatasTwo) {
        this.mContext = mContext;
        this.datasFragmentNewsPageDatasTwo = datasFragmentNewsPageDatasTwo;
    }

    @Override
    public int getCount() {
        return datasFragmentNewsPageDatasTwo.size();
    }

    @Override
    public Object getItem(int position) {
        return datasFragmentNewsPageDatasTwo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each position. This class does not
        // override isEnabled, so BaseAdapter's default of true applies.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewTwoViewHolder listViewTwoViewHolder;
        if (convertView == null) {
            // Inflated with no parent, so layout attributes on the row's root element are not
            // applied by inflation. The holder is built once here and stored as the view's tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_calendar, null);
            listViewTwoViewHolder = new ListViewTwoViewHolder();
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Img =
                    convertView.findViewById(R.id.item_listView_two_fragment_newspage_img);
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Time =
                    convertView.findViewById(R.id.item_listView_two_fragment_newspage_time);
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect =
                    convertView.findViewById(R.id.item_listView_two_fragment_newspage_Effect);
            listViewTwoViewHolder.item_listView_two_fragment_newspage_NFI =
                    convertView.findViewById(R.id.item_listView_two_fragment_newspage_NFI);
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Before =
                    convertView.findViewById(R.id.item_listView_two_fragment_newspage_Before);
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Forecast =
                    convertView.findViewById(R.id.item_listView_two_fragment_newspage_Forecast);
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Reality =
                    convertView.findViewById(R.id.item_listView_two_fragment_newspage_Reality);
            convertView.setTag(listViewTwoViewHolder);
        } else {
            // A recycled view already carries its holder, so no lookups are repeated. The fields
            // below overwrite the recycled content, apart from the effect badge in one case.
            listViewTwoViewHolder = (ListViewTwoViewHolder) convertView.getTag();
        }

        // Glide loads whatever getIco_state returns into the icon, replacing the recycled row's
        // image.
        Glide.with(mContext).load(datasFragmentNewsPageDatasTwo.get(position).getIco_state()).into(listViewTwoViewHolder.item_listView_two_fragment_newspage_Img);
        listViewTwoViewHolder.item_listView_two_fragment_newspage_Time.setText(datasFragmentNewsPageDatasTwo.get(position).getPredictTime()); //发布时间

        // getEffect must not return null, since isEmpty is called on it next.
        String effect = datasFragmentNewsPageDatasTwo.get(position).getEffect();
        // Drops the last character of effect; an empty effect stays empty.
        String effectWithoutLast = effect.isEmpty() ? effect : effect.substring(0, effect.length() - 1);
        // The pattern has no separator between date and hour, so characters 10 and 11 are the
        // current hour of day, 00 to 23.
        String nowHour = (new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.getDefault()).format(new Date())).substring(10,12);
        // predictTime must start with a two-digit hour such as "09:30", or parseInt below throws
        // NumberFormatException.
        String predictHour = datasFragmentNewsPageDatasTwo.get(position).getPredictTime().substring(0,2);
        int nowHourNumber = Integer.parseInt(nowHour);
        int predictHourNumber = Integer.parseInt(predictHour);
        // Compares hours only, ignoring minutes and date. With predictTime "09:30", 10:05 gives 1
        // and shows the effect, while 09:59 gives 0 and shows "未公布".
        int hoursPassed = nowHourNumber-predictHourNumber;
        if (hoursPassed>0){
            // The "||" check uses the full effect, and the other branches use effectWithoutLast,
            // effect without its last character. "|X|" gives effectWithoutLast = "|X" and shows
            // "利空X"; "X||" gives effectWithoutLast = "X|" and shows "利多X". If effectWithoutLast
            // has no "|", nothing is set, and a recycled view keeps the previous row's text and
            // colours.
            if (effect.equals("||")) {
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setText("影响较小");
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setBackgroundResource(R.drawable.calendar_black);
            } else if (effectWithoutLast.indexOf("|") == 0) {
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setText("利空" + effectWithoutLast.substring(1));
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setTextColor(ContextCompat.getColor(mContext, R.color.green_an));
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setBackgroundResource(R.drawable.calendar_green);
            } else if (effectWithoutLast.contains("|")) {
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setText("利多" + effectWithoutLast.substring(0, effectWithoutLast.indexOf("|")));
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setTextColor(ContextCompat.getColor(mContext, R.color.red_an));
                listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setBackgroundResource(R.drawable.calendar_red);
            }
        }else {
            // Earlier in the day, or within the predicted hour itself, the badge is reset to "未公布"
            // in black whatever effect holds.
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setText("未公布");
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            listViewTwoViewHolder.item_listView_two_fragment_newspage_Effect.setBackgroundResource(R.drawable.calendar_black);
        }


        // These values are set exactly as returned and written on every bind, so recycled rows
        // never keep them from earlier rows.
        listViewTwoViewHolder.item_listView_two_fragment_newspage_NFI.setText(datasFragmentNewsPageDatasTwo.get(position).getNFI());
        listViewTwoViewHolder.item_listView_two_fragment_newspage_Before.setText(datasFragmentNewsPageDatasTwo.get(position).getBefore()); //前次值
        listViewTwoViewHolder.item_listView_two_fragment_newspage_Forecast.setText(datasFragmentNewsPageDatasTwo.get(position).getForecast()); //预测值
        listViewTwoViewHolder.item_listView_two_fragment_newspage_Reality.setText(datasFragmentNewsPageDatasTwo.get(position).getReality()); //实际值

        return convertView;
    }

    /**
     * Plain holder kept in the row view's tag; its fields are assigned once, when the row is
     * inflated.
     */
    class ListViewTwoViewHolder {
        ImageView item_listView_two_fragment_newspage_Img;
        TextView item_listView_two_fragment_newspage_Time;
        TextView item_listView_two_fragment_newspage_Effect;
        TextView item_listView_two_fragment_newspage_NFI;
        TextView item_listView_two_fragment_newspage_Before;
        TextView item_listView_two_fragment_newspage_Forecast;
        TextView item_listView_two_fragment_newspage_Reality;
    }
}
