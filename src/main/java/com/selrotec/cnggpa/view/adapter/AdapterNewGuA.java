/*
 * Shows the MineApplication singleton's advert list as a mixed RecyclerView with three row
 * layouts, chosen by each element's type string. getItemViewType maps that string to an ITEM_TYPE
 * ordinal, and onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches
 * on the holder class to setR, setP or setAP, which fill the views and wire the clicks. Clicks
 * mostly go through UtilsWhereAreWeGoing.tryToDo; the body of an R row instead opens
 * IContentActivity through toIContent. Every step reads the shared list at call time.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsGlide;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsWhereAreWeGoing;
import com.selrotec.cnggpa.view.activity.IContentActivity;

public class AdapterNewGuA extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the ordinals are used, as RecyclerView view types: R is 0, P is 1 and AP is 2. These
     * stay consistent because getItemViewType and onCreateViewHolder both go through this enum.
     */
    public enum ITEM_TYPE{
        ITEM_TYPE_R,
        ITEM_TYPE_P,
        ITEM_TYPE_AP
    }

    private Context mContext;

    public AdapterNewGuA(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only the three ordinals, so the final else branch is not reached
        // by any type it produces.
        if (viewType == ITEM_TYPE.ITEM_TYPE_R.ordinal()){
            return new RHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_fragment_information_r, parent,false));
        }else  if (viewType == ITEM_TYPE.ITEM_TYPE_P.ordinal()){
            return new PHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_fragment_information_p, parent,false));
        }else  if (viewType == ITEM_TYPE.ITEM_TYPE_AP.ordinal()){
            return new APHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_fragment_information_ap, parent, false));
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder class instead of the view type works because each holder class
        // is built by exactly one branch of onCreateViewHolder.
        if (holder instanceof RHolder){
            setR((RHolder)holder, position);
        }else if (holder instanceof PHolder){
            setP((PHolder)holder, position);
        }else if (holder instanceof APHolder){
            setAP((APHolder)holder, position);
        }
    }

    /**
     * AP rows show the title and an image. Tapping the card sends the context, the fixed tag "FB",
     * the item's native action URL and its title to tryToDo.
     */
    private void setAP(APHolder holder,final int position){
        holder.layoutAPTitle.setText(String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getTitle()));
        UtilsGlide.setImage(mContext,MineApplication.getInstance().getmApplicationGetAdver().get(position).getImage(),holder.layoutAPImage);
        /*点击*/
        holder.layoutAPCardView.setOnClickListener(view -> UtilsWhereAreWeGoing.tryToDo(
                mContext,
                "FB",
                MineApplication.getInstance().getmApplicationGetAdver().get(position).getActionUrlNative(),
                String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getTitle()))
        );
    }

    /**
     * P rows show only the release date and title; the card's click is wired exactly as for AP
     * rows.
     */
    private void setP(PHolder holder,final int position){
        holder.layoutPTime.setText(String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getReleaseDate()));
        holder.layoutPContent.setText(String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getTitle()));
        /*点击*/
        holder.layoutPCardView.setOnClickListener(view -> UtilsWhereAreWeGoing.tryToDo(
                mContext,
                "FB",
                MineApplication.getInstance().getmApplicationGetAdver().get(position).getActionUrlNative(),
                String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getTitle()))
        );
    }

    /**
     * R rows show avatar, optional image, nickname, date and title, and have three tap targets.
     * The body opens IContentActivity, and Look sends the item's action URL to tryToDo. Mark
     * ignores the item and sends the StockLink value from UtilsSharedPreferences, falling back to
     * a built-in default when none is stored.
     */
    private void setR(RHolder holder, int position) {
        /*头像*/
        if (String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getAvatar()).equals("")){
            // An empty avatar string falls back to the bundled fenxishi image, so a recycled
            // holder never keeps a previous row's avatar.
            UtilsGlide.setImage(mContext, R.mipmap.fenxishi,holder.layoutRImage);
        }else {
            UtilsGlide.setImage(mContext,MineApplication.getInstance().getmApplicationGetAdver().get(position).getAvatar(),holder.layoutRImage);
        }
        /*信息*/
        holder.layoutRImageV.setVisibility(View.VISIBLE);
        /*图片*/
        if (String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getImage()).equals("")){
            // Visibility is set in both branches because holders are recycled. A row whose image
            // is "" must hide the view that an earlier row with a picture may have left visible.
            holder.layoutRImageV.setVisibility(View.GONE);
        }else {
            holder.layoutRImageV.setVisibility(View.VISIBLE);
            UtilsGlide.setImage(mContext,MineApplication.getInstance().getmApplicationGetAdver().get(position).getImage(),holder.layoutRImageV);
        }
        /*名称*/
        holder.layoutRTitle.setText(String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getNickName()));
        /*时间*/
        holder.layoutRTime.setText(String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getReleaseDate()));
        /*内容*/
        holder.layoutRContent.setText(String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getTitle()));
        /*点击*/
        holder.layoutRLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body tap passes a fixed section title plus this item's title, release date
                // and content, each run through String.valueOf, to toIContent.
                toIContent(
                        mContext,
                        "指导建议",
                        String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getTitle()),
                        String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getReleaseDate()),
                        String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getContent())
                );
            }
        });
        /*领”*/
        holder.layoutRLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // The Look button uses the same native action URL as P and AP rows, but with a
                // fixed label instead of the item's title.
                UtilsWhereAreWeGoing.tryToDo(
                        mContext,
                        "FB",
                        String.valueOf(MineApplication.getInstance().getmApplicationGetAdver().get(position).getActionUrlNative()),
                        "领取牛股"
                );
            }
        });
        /*诊”*/
        holder.layoutRMark.setOnClickListener(view -> UtilsWhereAreWeGoing.tryToDo(
                    mContext,
                    "FB",
                    String.valueOf(UtilsSharedPreferences.getParam(
                            mContext,
                            "StockLink",
                            "http://stock.example/Mobile/app/StockAccount?appid=YOUR_APP_ID")
                    ),
                    "诊股留言"
            )
        );
    }

    /**
     * Static, so it can be called without an adapter instance. The four strings go into one Bundle
     * under the keys ttitle, title, time and content, which IContentActivity has to read by the
     * same names.
     */
    public static void toIContent(Context context, String ttitle, String title, String time, String content){
        Intent intent = new Intent(context , IContentActivity.class);
        Bundle bundle = new Bundle();                                                           /*新建Bundle对象*/
        bundle.putString("ttitle",ttitle);                                                      /*打包*/
        bundle.putString("title",title);                                                        /*打包*/
        bundle.putString("time",time);                                                          /*打包*/
        bundle.putString("content",content);                                                    /*打包*/
        intent.putExtras(bundle);                                                               /*打包*/
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same shared advert list that getItemViewType and the bind
        // methods index, so every position they receive is within it.
        return MineApplication.getInstance().getmApplicationGetAdver().size();
    }

    /**
     * Holds the R layout's views. layoutRLinearLayout is the body tap target, and layoutRLook and
     * layoutRMark are the two action buttons.
     */
    public static class RHolder extends RecyclerView.ViewHolder{
        LinearLayout layoutRLinearLayout;                                       /*点击*/
        ImageView layoutRImage;                                                 /*头像*/
        ImageView layoutRImageV;                                                /*图片*/
        TextView layoutRTitle;                                                  /*名称*/
        TextView layoutRTime;                                                   /*时间*/
        TextView layoutRContent;                                                /*内容*/
        LinearLayout layoutRLook;                                               /*点击领”*/
        LinearLayout layoutRMark;                                               /*点击发”*/
        RHolder(View itemView) {
            super(itemView);
            layoutRLinearLayout = itemView.findViewById(R.id.layoutR_LinearLayout);
            layoutRImage = itemView.findViewById(R.id.layoutR_Image);
            layoutRImageV = itemView.findViewById(R.id.layoutR_ImageV);
            layoutRTitle = itemView.findViewById(R.id.layoutR_Title);
            layoutRTime = itemView.findViewById(R.id.layoutR_Time);
            layoutRContent = itemView.findViewById(R.id.layoutR_Content);
            layoutRLook = itemView.findViewById(R.id.layoutR_Look);
            layoutRMark = itemView.findViewById(R.id.layoutR_Mark);
        }
    }

    public static class PHolder extends  RecyclerView.ViewHolder{
        CardView layoutPCardView;                                               /*点击*/
        TextView layoutPTime;                                                   /*时间*/
        TextView layoutPContent;                                                /*内容*/
        PHolder(View itemView) {
            super(itemView);
            layoutPCardView = itemView.findViewById(R.id.layoutP_CardView);
            layoutPContent = itemView.findViewById(R.id.layoutP_Content);
            layoutPTime = itemView.findViewById(R.id.layoutP_Time);
        }
    }

    public static class APHolder extends RecyclerView.ViewHolder{
        CardView layoutAPCardView;                                              /*点击*/
        ImageView layoutAPImage;                                                /*图片*/
        TextView layoutAPTitle;                                                 /*标题*/
        APHolder(View itemView) {
            super(itemView);
            layoutAPCardView = itemView.findViewById(R.id.layoutAP_CardView);
            layoutAPImage = itemView.findViewById(R.id.layoutAP_Image);
            layoutAPTitle = itemView.findViewById(R.id.layoutAP_Title);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an element of type "AP" returns 2, so onCreateViewHolder inflates the AP layout
        // and setAP binds it. Any other string, such as "X", falls through to the R layout.
        if (MineApplication.getInstance().getmApplicationGetAdver().get(position).getType().equals("R")){
            return ITEM_TYPE.ITEM_TYPE_R.ordinal();
        }else  if (MineApplication.getInstance().getmApplicationGetAdver().get(position).getType().equals("P")) {
            return ITEM_TYPE.ITEM_TYPE_P.ordinal();
        }else  if (MineApplication.getInstance().getmApplicationGetAdver().get(position).getType().equals("AP")) {
            return ITEM_TYPE.ITEM_TYPE_AP.ordinal();//2
        }else {
            return ITEM_TYPE.ITEM_TYPE_R.ordinal();
        }
    }
}
