/*
 * Turns a tapped item's type code, link and title into a screen change or an external action. The
 * one entry point first shortens long titles, then sends an empty link to the stock web page and a
 * logged-out user to login. Only after that does it map the type string to an index in one switch
 * and dispatch on that index in a second. Most web destinations go through startActivityWebView,
 * which packs the link and title into a Bundle under "Url" and "Title"; the live case builds the
 * same two extras inline. Login state and the fallback stock link are both read through
 * UtilsSharedPreferences.
 */
package com.selrotec.cnggpa.utils;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.selrotec.cnggpa.view.activity.ActivityAGu;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.ActivityRegister;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.activity.Gu.ReviewActivity;

public class UtilsWhereAreWeGoing {

    /**
     * Routes a tap by its type code. type and title must not be null, because title.length() and
     * the string switch throw on null. An empty or missing actionURL opens the stock page even for
     * a user who is not logged in, because that check runs before the login check.
     */
    public static void tryToDo(Context context, String type,String actionURL,String title){

        // 跳到webview的页面，需要截取一下标题，标题太长不固定会影响第一个webview的显示效果
        if(title.length()>5){
            // Any title longer than five characters is swapped for a fixed four-character one: a
            // six-character title is replaced, while a five-character title is kept.
            title="今日牛股";
        }

        // 如果转跳链接为空，跳到牛股页面
        if(String.valueOf(actionURL).equals("null")
                || String.valueOf(actionURL).length()==0){
            // String.valueOf turns a null actionURL into the text "null", so a null link, the
            // literal string "null" and an empty string all land here. The target comes from the
            // "StockLink" preference, with a built-in fallback when that key is unset.
            startActivityWebView(context,String.valueOf(UtilsSharedPreferences.getParam(context,"StockLink","http://stock.example/Mobile/app/StockAccount?appid=APP_ID")),"牛股来了");
        }else{

            // 如果用户尚未登陆，跳转到登录页面
            if(String.valueOf(UtilsSharedPreferences.getParam(context,"UserID","")).equals("")){

                // A missing UserID reads back as the empty default, so a user who never stored one
                // is sent here. The toast is shown before the login screen starts.
                UtilsToast.showToast(context,"需要先登陆才可以进行下一步",Toast.LENGTH_SHORT,0);
                context.startActivity(new Intent(context, ActivityLogin.class));

            }else{

                // -1 marks an unrecognised type; it matches no case in the second switch and falls
                // to its default.
                int whereToGo=-1;

                // 如果用户已经登陆，通过不同的按钮类型转跳到不同页面
                switch (type){

                    // 打开练习牛股
                    case "ACC":
                        whereToGo=0;
                        break;

                    // 跳转到活动网页
                    case "FB":
                        whereToGo=1;
                        break;

                    // 加Q群
                    case "GROUP":
                        whereToGo=2;
                        break;

                    // 视同于FB，打开webView。
                    case "H5":
                        whereToGo=3;
                        break;

                    // 跳转到直播
                    case "LIVE":
                        whereToGo=4;
                        break;

                    // 在转跳链接里取客服号码，戳起与客服的对话。
                    case "QG":
                        whereToGo=5;
                        break;

                    // 用户自己点击注册
                    case "REG":
                        whereToGo=6;
                        break;

                    // 榜单
                    case "RK":
                        whereToGo=7;
                        break;

                    // 复制微信号
                    case "WECHAT":
                        whereToGo=8;
                        break;

                    default:break;
                }

                // Worked example: type "RK" sets 7 and opens ReviewActivity, while type "XYZ"
                // leaves -1 and opens ActivityAGu, the same screen as "ACC".
                switch (whereToGo) {

                    case 0:
                        // 转跳到练习牛股
                        context.startActivity(new Intent(context,ActivityAGu.class));
                        break;

                    case 1:
                        // 转到活动页面
                        if(title.length()>6){
                            title="今日牛股";
                        }
                        startActivityWebView(context,actionURL,title);
                        break;

                    // For GROUP the link is not a web address but the value handed to
                    // UtilsTencent.joinQQGroup.
                    case 2:
                        // 这里是戳开QQ加群
                        UtilsTencent.joinQQGroup(actionURL, context);
                        break;

                    case 3:
                        // 转到活动页面
                        if(title.length()>6){
                            title="今日活动";
                        }
                        startActivityWebView(context,actionURL,title);
                        break;

                    case 4:
                        // 转到直播页面
                        Intent intentWebView = new Intent(context,ActivityWebView.class);
                        Bundle bundle = new Bundle();
                        // Same extras as startActivityWebView, but the title argument is ignored
                        // and a fixed live-lecture title is used.
                        bundle.putString("Url",actionURL);
                        bundle.putString("Title","直播讲堂");
                        intentWebView.putExtras(bundle);
                        context.startActivity(intentWebView);
                        break;

                    case 5:
                        // customer service chat in QQ.
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+actionURL ;
                        // actionURL is appended unchanged as the uin parameter, so for QG it must
                        // hold the contact number, not a web address. The start is wrapped so that
                        // a device with no app for this scheme only logs the exception instead of
                        // crashing.
                        try{
                            context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        break;

                    case 6:
                        context.startActivity(new Intent(context, ActivityRegister.class));
                        break;

                    case 7:
                        context.startActivity(new Intent(context,ReviewActivity.class));
                        break;

                    case 8:
                        // 复制微信号
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // For WECHAT, actionURL holds the account ID to copy, not a link.
                        clipboardManager.setText(actionURL);
                        UtilsToast.showToast(context,"复制微信号成功",Toast.LENGTH_SHORT,0);
                        // 跳转到微信：
                        Intent intent = new Intent();
                        // The target app is addressed by explicit package and activity name, and
                        // FLAG_ACTIVITY_NEW_TASK lets it start in its own task.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        context.startActivity(intent);
                        break;

                    default:
                        context.startActivity(new Intent(context, ActivityAGu.class));
                        break;
                }
            }
        }
    }

    /**
     * Shared by the empty-link path and the FB and H5 cases. The title is passed through
     * unchanged, so callers do any shortening first.
     */
    public static void startActivityWebView(Context context, String actionURL, String title){
        Intent intentWebView = new Intent(context,ActivityWebView.class);
        Bundle bundle = new Bundle();
        // 转跳的地址
        bundle.putString("Url",actionURL);
        bundle.putString("Title",title);
        intentWebView.putExtras(bundle);
        context.startActivity(intentWebView);
    }
}
