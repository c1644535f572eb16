/*
 * Signs a user in with phone and password. ButterKnife.bind in initView fills the view fields, and
 * addListener wires the disclaimer link. onViewClicked sends the three cards to login, to
 * ActivityRegister with reset=true, or to plain ActivityRegister. login checks the input, sends
 * the call asynchronously, and on success stores the credentials and closes the screen, while
 * every other outcome only shows a toast.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsToast;
import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanLoginAccount;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页：手机号 + 密码登录，成功后保存 UserID 和 Token。
 * 字段由 ActivityLogin_ViewBinding 绑定，三个卡片的点击都进 onViewClicked。
 */
public class ActivityLogin extends BaseActivity {
    /**
     * These fields are package-private because ButterKnife cannot bind private fields; each stays
     * null until bind runs in initView, and addListener needs activityLoginXieYi already bound.
     */
    EditText activityLoginPhone;
    EditText activityLoginPassword;
    CardView activityLoginLogin;
    CardView activityLoginForgetPass;
    CardView activityLoginRegister;
    Toolbar activityLoginToolbar;
    AppCompatTextView activityLoginXieYi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before setSupportActionBar, which needs activityLoginToolbar to be bound
        // already.
        ButterKnife.bind(this);
        setSupportActionBar(activityLoginToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("登录");
    }

    @Override
    public void addListener() {
        // 免责声明
        activityLoginXieYi.setOnClickListener(view -> startActivity(new Intent(mContext, ActivityMianZe.class)));
    }

    /**
     * Switches on the clicked view's ID; any other ID matches no case and does nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activityLogin_login:
                login();
                break;
            case R.id.activityLogin_forgetPass:
                // 找回密码：注册页的重置模式
                Intent intent = new Intent(mContext, ActivityRegister.class);
                // The reset flag switches ActivityRegister into its password-recovery mode.
                intent.putExtra("reset", true);
                startActivity(intent);
                break;
            case R.id.activityLogin_register:
                startActivity(new Intent(mContext, ActivityRegister.class));
                break;
        }
    }

    private void login() {
        // Both inputs are trimmed, so surrounding spaces are not sent and input made only of
        // spaces counts as empty.
        String mobile = activityLoginPhone.getText().toString().trim();
        String password = activityLoginPassword.getText().toString().trim();
        if (mobile.length() == 0 || password.length() == 0) {
            UtilsToast.showToast(this, "请输入手机号和密码", Toast.LENGTH_SHORT, 0);
            return;
        }
        // Seconds since the epoch: 1234567 ms becomes "1234" after integer division.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // A fresh value from 0 to 999999, written without padding, so 42 becomes "42".
        String nonce = String.valueOf(new Random().nextInt(1000000));
        // 签名算法未知，传空
        RetrofitTool.getInstance().getLoginCall(mobile, password, "", timestamp, nonce, "SelroTecA")
                .enqueue(new Callback<BeanLoginAccount>() {
                    @Override
                    public void onResponse(Call<BeanLoginAccount> call, Response<BeanLoginAccount> response) {
                        // Retrofit gives a null body for non-2xx replies, which falls through to
                        // the generic failure toast below.
                        BeanLoginAccount body = response.body();
                        if (body != null && body.isSuccess()) {
                            // Both values are saved before finish, so they are stored by the time
                            // this screen closes.
                            UtilsSharedPreferences.setParam(mContext, "UserID", body.getData().getUserID());
                            UtilsSharedPreferences.setParam(mContext, "Token", body.getData().getToken());
                            UtilsToast.showToast(mContext, body.getMessage(), Toast.LENGTH_SHORT, 0);
                            finish();
                        } else if (body != null) {
                            UtilsToast.showToast(mContext, body.getMessage(), Toast.LENGTH_SHORT, 0);
                        } else {
                            UtilsToast.showToast(mContext, "登录失败，请重试", Toast.LENGTH_SHORT, 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanLoginAccount> call, Throwable t) {
                        // Reached on I/O errors or when the reply cannot be converted, and no
                        // retry is made.
                        UtilsToast.showToast(mContext, "网络连接失败，请重试", Toast.LENGTH_SHORT, 0);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow from setDisplayHomeAsUpEnabled closes the screen without logging in.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
