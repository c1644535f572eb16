/*
 * One screen serves both sign-up and password recovery, and the reset flag set once in initView
 * picks the mode. That flag sets the title, hint and button text, chooses the code endpoint
 * getCode calls, and chooses how submit sends the form: reset passes three strings to
 * getNewPassWord, while sign-up posts a JSON body built from a map. In sign-up mode submit first
 * checks the stored isLookDone preference. Every reply is shown through toastMessage, and only a
 * successful submit closes the screen.
 */
package com.selrotec.cnggpa.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsToast;
import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanActivityRegisterCode;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetNewPassWord;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetNewPassWordCode;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanRegisterAccount;
import com.selrotec.cnggpa.view.views.Dialog_XuZhi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册页。带 extra "reset"=true 时为找回密码（SendPwdCodeV1 + ResetPassword），不弹须知。
 */
public class ActivityRegister extends BaseActivity {
    private EditText activityRegisterPhone;
    private EditText activityRegisterCode;
    private EditText activityRegisterPassword;
    private Button activityRegisterGetCode;
    private Button activityRegisterSubmit;
    /**
     * Fixed for the life of the screen: it is read once in initView and never changed.
     */
    private boolean reset;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read first, because the title, hint, button text and dialog decision below all depend on
        // it.
        reset = getIntent().getBooleanExtra("reset", false);
        Toolbar toolbar = findViewById(R.id.activityRegister_toolbar);
        activityRegisterPhone = findViewById(R.id.activityRegister_phone);
        activityRegisterCode = findViewById(R.id.activityRegister_code);
        activityRegisterPassword = findViewById(R.id.activityRegister_password);
        activityRegisterGetCode = findViewById(R.id.activityRegister_getCode);
        activityRegisterSubmit = findViewById(R.id.activityRegister_submit);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(reset ? "找回密码" : "注册");
        // Sign-up mode opens the notice as soon as the screen is built, and reset mode never shows
        // it.
        if (reset) {
            activityRegisterPassword.setHint("请输入新密码");
            activityRegisterSubmit.setText("重置密码");
        } else {
            showXuZhi();
        }
    }

    @Override
    public void addListener() {
        // Both buttons come from findViewById in initView and must be assigned before this runs.
        activityRegisterGetCode.setOnClickListener(view -> getCode());
        activityRegisterSubmit.setOnClickListener(view -> submit());
    }

    private void showXuZhi() {
        // 同意写 isLookDone=y，不同意写 n
        Dialog_XuZhi dialogXuZhi = new Dialog_XuZhi(this);
        // Each call builds a new dialog, so it is shown again every time submit finds no
        // agreement.
        dialogXuZhi.showDialog(dialogXuZhi);
    }

    /**
     * Checks only that a phone number was typed; each tap sends a new request with its own
     * timestamp and nonce.
     */
    private void getCode() {
        String mobile = activityRegisterPhone.getText().toString().trim();
        if (mobile.length() == 0) {
            UtilsToast.showToast(this, "请输入手机号", Toast.LENGTH_SHORT, 0);
            return;
        }
        // Seconds since the epoch and a random value from 0 to 999999, so 5123 ms gives "5" and a
        // nonce of 7 gives "7".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = String.valueOf(new Random().nextInt(1000000));
        // Reset asks for a password-reset code and sign-up for a registration code, and both calls
        // take the same arguments in the same order.
        if (reset) {
            RetrofitTool.getInstance().getNewPassWordCode(mobile, "", timestamp, nonce, "SelroTecA")
                    .enqueue(new Callback<BeanGetNewPassWordCode>() {
                        @Override
                        public void onResponse(Call<BeanGetNewPassWordCode> call, Response<BeanGetNewPassWordCode> response) {
                            // A null body, which Retrofit gives for a non-2xx reply, is reported
                            // with the same network message as onFailure.
                            toastMessage(response.body() == null ? null : response.body().getMessage());
                        }

                        @Override
                        public void onFailure(Call<BeanGetNewPassWordCode> call, Throwable t) {
                            toastMessage(null);
                        }
                    });
        } else {
            RetrofitTool.getInstance().getRegisterActivityCode(mobile, "", timestamp, nonce, "SelroTecA")
                    .enqueue(new Callback<BeanActivityRegisterCode>() {
                        @Override
                        public void onResponse(Call<BeanActivityRegisterCode> call, Response<BeanActivityRegisterCode> response) {
                            toastMessage(response.body() == null ? null : response.body().getMessage());
                        }

                        @Override
                        public void onFailure(Call<BeanActivityRegisterCode> call, Throwable t) {
                            toastMessage(null);
                        }
                    });
        }
    }

    private void submit() {
        // Applies to sign-up only: the stored value is read with default "n" and compared as text,
        // so anything but exactly "y" blocks submission and reopens the notice.
        if (!reset && !String.valueOf(UtilsSharedPreferences.getParam(this, "isLookDone", "n")).equals("y")) {
            UtilsToast.showToast(this, "请先阅读并同意注册须知", Toast.LENGTH_SHORT, 0);
            showXuZhi();
            return;
        }
        String mobile = activityRegisterPhone.getText().toString().trim();
        String smsCode = activityRegisterCode.getText().toString().trim();
        String password = activityRegisterPassword.getText().toString().trim();
        // All three fields are trimmed and must be non-empty, and no format or length is checked
        // here.
        if (mobile.length() == 0 || smsCode.length() == 0 || password.length() == 0) {
            UtilsToast.showToast(this, "请填写手机号、验证码和密码", Toast.LENGTH_SHORT, 0);
            return;
        }
        if (reset) {
            // Unlike sign-up, this request sends only phone, new password and code, with no
            // timestamp, nonce or appid.
            RetrofitTool.getInstance().getNewPassWord(mobile, password, smsCode)
                    .enqueue(new Callback<BeanGetNewPassWord>() {
                        @Override
                        public void onResponse(Call<BeanGetNewPassWord> call, Response<BeanGetNewPassWord> response) {
                            BeanGetNewPassWord body = response.body();
                            // The message is shown first, and the screen closes only on success,
                            // so a failure keeps the form for another try.
                            toastMessage(body == null ? null : body.getMessage());
                            if (body != null && body.isSuccess()) {
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<BeanGetNewPassWord> call, Throwable t) {
                            toastMessage(null);
                        }
                    });
        } else {
            // LinkedHashMap keeps insertion order, so Gson writes the keys as mobile, password,
            // smsCode, then appid "SelroTecA".
            Map<String, String> map = new LinkedHashMap<>();
            map.put("mobile", mobile);
            map.put("password", password);
            map.put("smsCode", smsCode);
            map.put("appid", "SelroTecA");
            // Sent as a raw JSON body whose content type names UTF-8, so non-ASCII input is
            // encoded as UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            RetrofitTool.getInstance().postRegisterCall(body)
                    .enqueue(new Callback<BeanRegisterAccount>() {
                        @Override
                        public void onResponse(Call<BeanRegisterAccount> call, Response<BeanRegisterAccount> response) {
                            // This body is the parsed reply, and it shadows the request body of
                            // the same name above.
                            BeanRegisterAccount body = response.body();
                            toastMessage(body == null ? null : body.getMessage());
                            if (body != null && body.isSuccess()) {
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<BeanRegisterAccount> call, Throwable t) {
                            toastMessage(null);
                        }
                    });
        }
    }

    // 服务器的消息；没有时提示网络失败
    private void toastMessage(String message) {
        // Every callback on this screen routes here, so changing the fallback text changes it for
        // all of them.
        UtilsToast.showToast(mContext, message == null ? "网络连接失败，请重试" : message, Toast.LENGTH_SHORT, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen in either mode.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
