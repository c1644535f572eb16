/*
 * Shows one card per video in MineApplication's shared video list, with cover, title, description,
 * teacher and release time. Tapping a card opens the video's play URL through
 * UtilsToActivity.toWeb. roomHolder looks up the card's views once, onBindViewHolder passes the
 * holder to setData, and every count, bind and click reads the shared list directly.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsGlide;
import com.selrotec.cnggpa.utils.UtilsToActivity;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyVideoList;

public class FVRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    public FVRVAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the card, the cover image and four text views of one inflated row.
     */
    public static class roomHolder extends RecyclerView.ViewHolder {
        CardView layoutCDNCardView;
        ImageView layoutLiveImage;
        TextView layoutLiveTitle, layoutLiveContent, layoutLiveTeacher, layoutLiveRecordDate;

        roomHolder(View v) {
            super(v);
            layoutCDNCardView = v.findViewById(R.id.layoutCDN_CardView);
            layoutLiveImage = v.findViewById(R.id.layoutLive_Image);
            layoutLiveTitle = v.findViewById(R.id.layoutLive_Title);
            layoutLiveContent = v.findViewById(R.id.layoutLive_Content);
            layoutLiveTeacher = v.findViewById(R.id.layoutLive_Teacher);
            layoutLiveRecordDate = v.findViewById(R.id.layoutLive_RecordDate);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new roomHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_activity_live, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData((roomHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared video list each time, so the adapter keeps no copy.
        return MineApplication.getInstance().getmVideoListData().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    private void setData(roomHolder holder, int position) {
        // Fields are filled only when the shared list holds entries; otherwise the holder is left
        // as inflated or as last bound.
        if (!((MineApplication.getInstance().getmVideoListData().size() == 0) | (MineApplication.getInstance().getmVideoListData() == null))) {
            UtilsGlide.setImagePlace(mContext, String.valueOf(MineApplication.getInstance().getmVideoListData().get(position).getCover()),
                    holder.layoutLiveImage);
            holder.layoutLiveTitle.setText(String.valueOf(MineApplication.getInstance().getmVideoListData().get(position).getTitle()));
            // A missing description prints as "null" through String.valueOf, and is shown as empty
            // text instead.
            holder.layoutLiveContent.setText((String.valueOf(MineApplication.getInstance().getmVideoListData().get(position).getDesc()).equals("null")) ? "" : (
                    String.valueOf(MineApplication.getInstance().getmVideoListData().get(position).getDesc())));
            holder.layoutLiveTeacher.setText(String.valueOf(MineApplication.getInstance().getmVideoListData().get(position).getTeacher()));
            // A release time of the form date"T"time is shown as date and time separated by a
            // space.
            holder.layoutLiveRecordDate.setText(String.valueOf(MineApplication.getInstance().getmVideoListData().get(position).getReleaseTime()).replace("T", " "));
            holder.layoutCDNCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toWeb gets the play URL and the release time cut before its first "T", which
                    // is the date part. This needs a "T" in the text: otherwise indexOf gives -1,
                    // and substring(0, -1) throws StringIndexOutOfBoundsException.
                    UtilsToActivity.toWeb(mContext, String.valueOf(MineApplication.getInstance().getmVideoListData().get(position).getPlayUrl()),
                            MineApplication.getInstance().getmVideoListData().get(position).getReleaseTime().substring(0,
                                    MineApplication.getInstance().getmVideoListData().get(position).getReleaseTime().indexOf("T")));
                }
            });
        }
    }
}
