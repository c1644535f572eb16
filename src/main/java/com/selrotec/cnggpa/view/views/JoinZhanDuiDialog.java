/*
 * Collects a name, phone number and QQ number for joining the instructor given to the constructor,
 * and posts them with RetrofitUtils.postJoinZhanDui. onCreate inflates the layout and wires all
 * five views to onClick, but only the close icon and the join button do anything there.
 * postJoinData shows a progress bar and stops with a toast at the first empty field. When all
 * fields are filled, it enqueues the request, and the callback hides the bar and toasts either
 * success or the server's message.
 */
package com.selrotec.cnggpa.view.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.retrofit.RetrofitUtils;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanPostJoinZhanDui;
import com.selrotec.cnggpa.utils.retrofit.bean.PostBeanJoinZhanDui;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加入战队的 dialog
 */

public class JoinZhanDuiDialog extends Dialog implements View.OnClickListener {

    private ImageView join_imageview_close;
    private EditText dialogJoinZhanDui_name;
    private EditText dialogJoinZhanDui_phone;
    private EditText dialogJoinZhanDui_qq;
    private Button dialogJoinZhanDui_join;
    private ProgressBar progress_joinZhanDui;
    private static List<String> teacherInstructorID = new ArrayList<>();
    private static List<String> teacherNickName = new ArrayList<>();
    private static List<String> teacherSummary = new ArrayList<>();
    private static List<String> teacherAvatarS = new ArrayList<>();
    private static List<String> teacherAvatar = new ArrayList<>();
    private static List<String> teacherWeChat = new ArrayList<>();

    private Context mContext;
    //老师id
    private String mInsID = "20594a54-6406-4465-8e2d-94f79eb39bf2";

    public JoinZhanDuiDialog(Context context, String insId) {
        super(context, R.style.ADDialogStyle);
        mContext = context;
        mInsID = insId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_join_zhandui);
        getViewById();
    }

    private void getViewById() {
        join_imageview_close = findViewById(R.id.join_imageview_close);
        dialogJoinZhanDui_name = findViewById(R.id.dialogJoinZhanDui_name);
        dialogJoinZhanDui_phone = findViewById(R.id.dialogJoinZhanDui_phone);
        dialogJoinZhanDui_qq = findViewById(R.id.dialogJoinZhanDui_qq);
        dialogJoinZhanDui_join = findViewById(R.id.dialogJoinZhanDui_join);
        progress_joinZhanDui = findViewById(R.id.progress_joinZhanDui);

        join_imageview_close.setOnClickListener(this);
        // The three input fields route clicks to onClick, where their cases do nothing.
        dialogJoinZhanDui_name.setOnClickListener(this);
        dialogJoinZhanDui_phone.setOnClickListener(this);
        dialogJoinZhanDui_qq.setOnClickListener(this);
        dialogJoinZhanDui_join.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_imageview_close:
                JoinZhanDuiDialog.this.dismiss();
                break;
            case R.id.dialogJoinZhanDui_name://这个是填写姓名的
                break;
            case R.id.dialogJoinZhanDui_phone:
                break;
            case R.id.dialogJoinZhanDui_qq:
                break;
            case R.id.dialogJoinZhanDui_join:
                //点击了 加入按钮
                postJoinData();
                break;
            default:
                break;
        }
    }

    private void postJoinData() {
        // The bar is shown before validation, so each early return below has to hide it again.
        progress_joinZhanDui.setVisibility(View.VISIBLE);
        // Fields are checked in the order name, phone, QQ, and only the first empty one gets a
        // toast. The test is exact emptiness, so a name of only spaces passes.
        if (dialogJoinZhanDui_name.getText().toString().equals("")) {
            Toast.makeText(mContext, "请填写您的姓名", Toast.LENGTH_SHORT).show();
            progress_joinZhanDui.setVisibility(View.GONE);
            return;
        }
        if (dialogJoinZhanDui_phone.getText().toString().equals("")) {
            Toast.makeText(mContext, "请填写您的手机号", Toast.LENGTH_SHORT).show();
            progress_joinZhanDui.setVisibility(View.GONE);
            return;
        }
        if (dialogJoinZhanDui_qq.getText().toString().equals("")) {
            Toast.makeText(mContext, "请填写您的QQ号", Toast.LENGTH_SHORT).show();
            progress_joinZhanDui.setVisibility(View.GONE);
            return;
        }
        // All three fields are non-empty once this point is reached, because each empty case
        // returned above.
        if (!dialogJoinZhanDui_name.getText().toString().equals("") &&
                !dialogJoinZhanDui_phone.getText().toString().equals("") &&
                !dialogJoinZhanDui_qq.getText().toString().equals("")) {
    // The body carries the instructor id, the three typed values and an app id string. enqueue
    // returns right away, and Retrofit on Android delivers the callback on the main thread, so it
    // can touch views.
    RetrofitUtils.postJoinZhanDui(
                new PostBeanJoinZhanDui(mInsID, dialogJoinZhanDui_name.getText().toString(),
                        dialogJoinZhanDui_phone.getText().toString(),
                        dialogJoinZhanDui_qq.getText().toString(), "YOUR_APP_ID")
        ).enqueue(new Callback<BeanPostJoinZhanDui>() {
            @Override
            public void onResponse(Call<BeanPostJoinZhanDui> call, Response<BeanPostJoinZhanDui> response) {
                // 非 2xx 响应时没有 body
                if (response.body() == null) {
                    progress_joinZhanDui.setVisibility(View.GONE);
                    return;
                }
                // isSuccess chooses between the fixed success toast and the server's own message.
                if (response.body().isSuccess()) {//如果提交了数据了
                    progress_joinZhanDui.setVisibility(View.GONE);
                    Toast.makeText(mContext, "恭喜您提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    progress_joinZhanDui.setVisibility(View.GONE);
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BeanPostJoinZhanDui> call, Throwable t) {
                // Network or conversion failures only hide the bar; the user sees no message and
                // the fields stay filled for another try.
                progress_joinZhanDui.setVisibility(View.GONE);
            }
        });
        }
    }

}
