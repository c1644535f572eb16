/*
 * Lists teaching videos read from the bundled student.json asset, showing cover image, headline
 * and source per row; tapping a row opens ActivityWebView on the video's URL. Unlike the article
 * adapters, it owns its data. The constructor parses the asset once into a private list, and
 * count, binding and clicks all use that list. Changes to the asset are seen only by a newly built
 * adapter.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsGlide;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinZhongStudent;
import com.selrotec.cnggpa.view.activity.ActivityWebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AdapterMinZhongStudent extends RecyclerView.Adapter<AdapterMinZhongStudent.AdapterMinZhongStudentViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Filled only by getCurrentData during construction. It starts as an empty list so that addAll
     * has a target.
     */
    private List<EntiyMinZhongStudent.DataBean>list = new ArrayList<>();

    public AdapterMinZhongStudent(Context mContext) {
        this.mContext = mContext;
        // Must run after mContext is assigned, because the asset is opened through it. It must
        // also finish before the adapter is attached, since getItemCount reads the list.
        getCurrentData();
    }

    /* Loads the video list from the bundled student.json asset */
    private void getCurrentData(){
        String jsonData = "";
        // The whole asset is read into one buffer sized by available() and decoded as UTF-8. Any
        // exception is swallowed here, leaving jsonData at its initial value.
        try (InputStream inputStream = mContext.getResources().getAssets().open("student.json")) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            jsonData = new String(buffer, "utf-8");
        } catch (Exception e) {}
        Gson gson = new Gson();
        // Gson maps the JSON onto EntiyMinZhongStudent, and its data entries are appended to the
        // row list in file order.
        EntiyMinZhongStudent entiyMinZhongStudent = gson.fromJson(jsonData,EntiyMinZhongStudent.class);
        list.addAll(entiyMinZhongStudent.getData());
    }

    @Override
    public AdapterMinZhongStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_minzhong_student,parent,false);
        return new AdapterMinZhongStudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterMinZhongStudentViewHolder holder, int position) {
        // Binding reads from the private list: the cover URL as a String goes to UtilsGlide, the
        // headline to the title view, and the source to layout_student_T.
        UtilsGlide.setImage(mContext, list.get(position).getCoverUrl().toString(), holder.layoutStudentImage);
        holder.layoutStudentTitle.setText(list.get(position).getHeadline());
        holder.layout_student_T.setText(list.get(position).getSource());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext ,ActivityWebView.class);
                Bundle bundle=new Bundle();
                // The video URL and a fixed title use the same "Url" and "Title" keys as the
                // article adapters, so ActivityWebView handles both kinds of row.
                bundle.putString("Url",list.get(position).getVideoUrl());
                bundle.putString("Title","教学视频");
                intent.putExtras(bundle);/*打包*/
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the image and two text views once per inflated layout. Its onClick relays to the
     * listener set through setOnItemClickListener, with the current adapter position.
     */
    class AdapterMinZhongStudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView layoutStudentImage;
        TextView layoutStudentTitle;
        TextView layout_student_T;

        public AdapterMinZhongStudentViewHolder(View itemView) {
            super(itemView);
            layoutStudentImage = itemView.findViewById(R.id.layout_student_Image);
            layoutStudentTitle = itemView.findViewById(R.id.layout_student_Title);
            layout_student_T = itemView.findViewById(R.id.layout_student_T);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.OnItemClick(view, getAdapterPosition());
        }
    }

    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
