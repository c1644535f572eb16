/*
 * Shows a notice text from the mianze.txt asset with yes, no and close controls. Yes or no stores
 * "y" or "n" under isLookDone, while the close icon dismisses without storing anything. setData
 * runs from the base onCreate, wires the controls and starts getTextData. getTextData reads the
 * asset on a background thread and shows a progress bar until the text arrives. showDialog
 * replaces the base sizing with 80% of the display in each dimension.
 */
package com.selrotec.cnggpa.view.views;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;

import java.io.IOException;
import java.io.InputStream;

public class Dialog_XuZhi extends Dialog_Base {
    /**
     * Used for preferences, assets and the display lookup; showDialog casts it to Activity, so any
     * other context type throws ClassCastException there.
     */
    private Context mContext;

    private ImageView dialogXuZhiCancle;
    private TextView dialogXuZhiN;
    private TextView dialogXuZhiY;
    private TextView dialogXuZhiContent;
    private ProgressBar dialogXuZhiProgressBar;

    public Dialog_XuZhi(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_xuzhi;
    }

    @Override
    protected void setData() {
        dialogXuZhiCancle = findViewById(R.id.dialogXuZhi_Cancle);
        dialogXuZhiN = findViewById(R.id.dialogXuZhi_N);
        dialogXuZhiY = findViewById(R.id.dialogXuZhi_Y);
        // Closing leaves isLookDone unchanged, unlike the two answer buttons.
        dialogXuZhiCancle.setOnClickListener(view -> dismiss());
        dialogXuZhiN.setOnClickListener(view -> {
            dismiss();
            UtilsSharedPreferences.setParam(mContext, "isLookDone", "n");
        });
        dialogXuZhiY.setOnClickListener(view -> {
            dismiss();
            UtilsSharedPreferences.setParam(mContext, "isLookDone", "y");
        });

        dialogXuZhiContent = findViewById(R.id.dialogXuZhi_Content);
        dialogXuZhiProgressBar = findViewById(R.id.dialogXuZhi_ProgressBar);

        getTextData();
    }

    /**
     * Left empty because each control gets its own lambda listener, but the base class declares
     * onClick abstract.
     */
    @Override
    public void onClick(View view) {

    }

    private void getTextData(){
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the UI thread before doInBackground, so the bar shows while
                // the file is read.
                dialogXuZhiProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected String doInBackground(Void... voids) {
                String result = "";

                // try-with-resources closes the asset stream on success and on IOException.
                try (InputStream inputStream = mContext.getResources().getAssets().open("mianze.txt")) {
                    // available() is taken as the whole asset size, and the buffer is filled by a
                    // single read call.
                    int length = inputStream.available();

                    byte[] buffer = new byte[length];
                    inputStream.read(buffer);

                    // The bytes are decoded as GBK. On IOException, result keeps its initial value
                    // and that is what gets displayed.
                    result = new String(buffer,  "gbk");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(String text) {
                super.onPostExecute(text);
                // onPostExecute runs on the UI thread, so the views can be updated here directly.
                dialogXuZhiProgressBar.setVisibility(View.GONE);
                dialogXuZhiContent.setText(text);
            }
        }.execute();
    }

    @Override
    public void showDialog(Dialog_Base dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Display sizes are in pixels. For example, 1080 × 1920 gives a width of (int)(1080*0.8) =
        // 864 and a height of (int)(1920*0.8) = 1536.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The int cast drops any fraction, so 0.8 of an odd size such as 1921 gives 1536.
        lp.height = (int) (display.getHeight() * 0.8);
        lp.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(lp);
    }
}
