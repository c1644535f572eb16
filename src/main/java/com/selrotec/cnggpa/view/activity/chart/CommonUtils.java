/*
 * Static helpers for an Android app: network checks and toggles, HTTP requests that return the
 * body as text, SHA-1 hex hashing, chunked logging, a click debounce, a single shared progress
 * dialog, a cached asset image loader, dp/px conversion, number formatting and assembly of the API
 * endpoint URLs held in Constants. State lives in static fields: a ConnectivityManager that
 * isNetworkAvailable caches and getConnectionType reuses, the one progress Dialog that
 * showProgressDialog and cancelProgressDialog share, the last accepted click time, and the image
 * cache. init turns each endpoint constant into a full URL, so it belongs before those constants
 * are read.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CommonUtils {
	private static final String TAG = CommonUtils.class.getSimpleName();
	/**
	 * Filled on the first isNetworkAvailable call from that call's context and reused afterwards,
	 * including by getConnectionType.
	 */
	private static ConnectivityManager connManager;
	private static Dialog dialogProgress;
	/**
	 * Time in ms of the last click that isFastDoubleClick accepted; it starts at 0, so the first
	 * click always passes.
	 */
	private static long lastClickTime;

	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", new Locale("en", "SG"));
	private static SimpleDateFormat df = new SimpleDateFormat(
			"MM/d/yyyy hh:mm:ss a", new Locale("en", "SG"));
	private static String remindMeStr = "";

	private static List<String> remindMeList = new ArrayList<String>();

	/**
	 * Decoded bitmaps keyed by asset file name; this class only adds entries, and a null decode
	 * result is stored as well.
	 */
	public static HashMap<String, Bitmap> imageMap = new HashMap<String, Bitmap>();

	public static boolean isNetworkAvailable(Context context) {
		// The manager is looked up once, so later calls keep using the one obtained from the first
		// caller's context.
		if (connManager == null) {
			connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		// A device without Wi-Fi or without mobile data has no NetworkInfo of that type.
		NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// True when either the Wi-Fi or the mobile network reports connected; other network types
		// are not checked.
		return (wifi != null && wifi.isConnected())
				|| (mobile != null && mobile.isConnected());
	}

	/**
	 * 重新启用/禁用wifi网卡
	 * 
	 * @param context
	 * @param enabled
	 * 
	 */
	public static boolean toggleWiFi(Context context, boolean enabled) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		// Returns whatever WifiManager reports for the request; the radio's actual state is not
		// checked here.
		return wifi.setWifiEnabled(enabled);
	}

	/**
	 * 检查app是否安装
	 * 
	 * @param packageName
	 * @return
	 */
	public static boolean checkAppExist(Context context, String packageName) {
		// Null or empty names are rejected before the package manager is queried.
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			// GET_UNINSTALLED_PACKAGES also matches apps uninstalled with their data kept; a
			// failed lookup throws NameNotFoundException, which maps to false.
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 重新启用/禁用数据网卡
	 * 
	 * @param context
	 * @param on
	 */
	public static boolean toggleMobileData(Context context, boolean on) {
		// 通过反射调用 setMobileDataEnabled
		Boolean success = true;

		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {
			// Reads the manager's private mService field and calls setMobileDataEnabled on that
			// object by reflection; if the field or method is absent on the device, one of the
			// catch blocks below sets the result to false.
			Field iConnectivityManagerField = Class.forName(conMgr.getClass().getName()).getDeclaredField("mService");

			iConnectivityManagerField.setAccessible(true);

			Object iConnectivityManager = iConnectivityManagerField.get(conMgr);

			Class<?> iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());

			Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);

			setMobileDataEnabledMethod.setAccessible(true);

			setMobileDataEnabledMethod.invoke(iConnectivityManager, on);

			// Pause 5s to waiting data network open
			try {

				// Blocks the calling thread for five seconds so the network has time to switch
				// before it is checked; an interrupt only cuts the wait short.
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Check whether mobile data network is now open (on) or closed (off)
			if ((getConnectionType(context) == ConnectivityManager.TYPE_MOBILE) != on) {
				success = false;
			} else {
				success = true;
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			success = false;
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			success = false;
		} catch (SecurityException e) {
			e.printStackTrace();
			success = false;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			success = false;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			success = false;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			success = false;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			success = false;
		}
		return success.booleanValue();
	}

	/**
	 * 获取当前网络连接的类型信息
	 *
	 * @param context
	 * @return
	 */
	public static int getConnectionType(Context context) {
		// Get network connecting way. (WIFI、2G、3G or other)

		int netType = -1;
		// Returns -1 when there is no active network, otherwise a ConnectivityManager type
		// constant such as TYPE_WIFI.
		if (connManager != null) {
			NetworkInfo info = connManager.getActiveNetworkInfo();
			if (info != null) {
				netType = info.getType();
			}
		} else {
			// With no cached manager, isNetworkAvailable fills connManager and the method calls
			// itself once more, which then takes the branch above.
			isNetworkAvailable(context);
			return getConnectionType(context);
		}

		return netType;
	}

	public static String getSHA1Token(String dataStr)
			throws NoSuchAlgorithmException {

		MessageDigest digest = MessageDigest.getInstance("SHA1");
		byte[] data = digest.digest(dataStr.getBytes());
		StringBuffer sb = new StringBuffer();
		for (byte b : data) {
			// Adding 0x100 forces three hex digits and substring(1) keeps the last two, so each
			// byte gives two lowercase digits: 0x0A becomes 266, "10a", then "0a"; the whole
			// result is 40 characters.
			sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
		}

		return sb.toString();
	}

	public static String getConnResponse(String url, String urlParams,
			boolean isGet, boolean isJson) throws IOException {
		URL stUrl = null;
		// For GET the parameters are appended as given after "?"; for POST they are sent as the
		// request body instead.
		if (isGet) {
			if (urlParams == null) {
				stUrl = new URL(url);
			} else {
				stUrl = new URL(url + "?" + urlParams);
			}
		} else {
			stUrl = new URL(url);
		}
		HttpURLConnection conn = (HttpURLConnection) stUrl.openConnection();
		if (isGet) {
			conn.setDoOutput(false);
		} else {
			conn.setDoOutput(true);
		}
		if (isGet) {
			// GET waits up to 20 seconds to connect and to read; POST sets only a 10 second read
			// timeout.
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setRequestProperty("Accept", "application/json,text/html");
			conn.setRequestProperty("Content-Type", "application/json");
		} else {
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					isJson ? "application/json"
							: "application/x-www-form-urlencoded");
			// The body is written as UTF-8 before the response is read; failures here throw
			// IOException to the caller, unlike those inside the try block below.
			OutputStream out = conn.getOutputStream();
			byte[] dataBytes = urlParams.getBytes("UTF-8");
			out.write(dataBytes);
			out.flush();
			out.close();
		}
		try {
			// getInputStream throws for error status codes, so those, like any failure while
			// reading, yield an empty string.
			InputStream inStrm = conn.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(
					inStrm, "UTF-8"));
			String line = null;
			StringBuffer sb = new StringBuffer();
			while ((line = in.readLine()) != null) {
				// Each line gets "\n" appended, so a non-empty body always ends with a newline and
				// the server's line endings become "\n".
				sb.append(line).append("\n");
			}
			in.close();
			inStrm.close();
			conn.disconnect();
			return sb.toString();

		} catch (SocketException e) {
			e.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			// Runs on every exit from the try, so the connection is released even when reading
			// fails.
			conn.disconnect();
		}
	}

	/**
	 * Logs content in pieces of 2000 characters between two prefix lines, each piece labeled with
	 * prefix plus its index; null content logs nothing.
	 */
	public static void printout(String tag, String prefix, String content) {
		if (content != null) {
			int total = content.length();
			// Ceiling division: 4500 characters give 2 + 1 = 3 pieces covering 0-2000, 2000-4000
			// and 4000-4500; an empty string gives 0 pieces and only the two prefix lines.
			int lines = total / 2000 + (total % 2000 == 0 ? 0 : 1);
			Log.e(tag, prefix + "\n");
			for (int i = 0; i < lines; i++) {
				// The last piece takes the rest of the string, since it can be shorter than 2000.
				if (i == lines - 1)
					Log.e(tag, prefix + i + "- " + content.substring(2000 * i));
				else
					Log.e(tag,
							prefix + i + "- "
									+ content.substring(2000 * i, 2000 * (i + 1)));
			}
			Log.e(tag, prefix + "\n");
		}
	}

	public static boolean isFastDoubleClick() {
		boolean flag = false;
		long time = System.currentTimeMillis();
		long interval = time - lastClickTime;
		// A click within 800 ms of the last accepted one is reported as fast and does not move
		// lastClickTime, so a run of quick taps is measured from the first; an interval of 0 or
		// less counts as a new click.
		if (0 < interval && interval < 800) {
			flag = true;
		} else {
			lastClickTime = time;
		}
		return flag;
	}

	public static void showProgressDialog(Context context,String msg) {
		// While a dialog is showing, the call returns without changing its message.
		if (dialogProgress != null && dialogProgress.isShowing()) {
			return;
		}

		// A kept but hidden dialog is dismissed and replaced, since only one is held at a time.
		if (dialogProgress != null) {
			dialogProgress.dismiss();
			dialogProgress = null;
		}

		// The static field holds this dialog, and through it the context, until
		// cancelProgressDialog clears it.
		dialogProgress = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialogProgress.setContentView(R.layout.dialog_progress);
		TextView tv = dialogProgress.findViewById(R.id.pb_msg);
		tv.setText(msg);
		dialogProgress.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
		// Back dismisses it but taps outside do not; dismissing by Back leaves dialogProgress set,
		// and the next showProgressDialog replaces it.
		dialogProgress.setCancelable(true);
		dialogProgress.setCanceledOnTouchOutside(false);
		dialogProgress.show();
	}

	public static void cancelProgressDialog() {
		// The field is cleared when the dialog is not showing or after a successful dismiss; any
		// Throwable is swallowed so the call can be made at any time.
		try {
			if (dialogProgress != null && dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}
			dialogProgress = null;
		} catch (Throwable tr) {
		}

	}
	/**
	 * 由于asset文件读取比较慢，访问本函数涉及到的图片时,务必在子线程运行.页面加载时,显示进度框
	 */
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		Bitmap image = null;
		// Cache hits, including cached null results, skip the asset read; misses read from the
		// images folder of the assets.
		if (imageMap.containsKey(fileName)) {
			image = imageMap.get(fileName);
		} else {
			AssetManager am = context.getResources().getAssets();
			try {
				InputStream is = am.open("images/" + fileName);
				image = BitmapFactory.decodeStream(is);
				// Stored so later calls reuse it; if opening the asset throws, nothing is cached
				// and the next call tries again.
				imageMap.put(fileName, image);
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return image;
	}

	 public static int dip2px(Context context, float dipValue) {
		 // A null context yields 0 instead of reading display metrics.
		 if(context == null){
		        return 0;
		 }
	    final float scale = context.getResources().getDisplayMetrics().density;
	     // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
	     // density 2.75 is 27.5 + 0.5, truncated to 28.
	     return (int) (dipValue * scale + 0.5f);
	 }

	 public static int px2dip(Context context, float pxValue) {
		 if(context == null){
		        return 0;
		 }
	     final float scale = context.getResources().getDisplayMetrics().density;
	     // Same rounding in reverse: 28 px at density 2.75 is about 10.18 + 0.5, truncated to 10.
	     return (int) (pxValue / scale + 0.5f);
	 }

	 public static String formatNumber(double cntNum) {
			DecimalFormat df = new DecimalFormat("0.00");
			// Constants.decimal_format picks two or four decimals; any other value keeps the
			// two-decimal default, so 3.14159 gives "3.14", or "3.1416" with 4.
			switch (Constants.decimal_format) {
			case 2:
				df = new DecimalFormat("0.00");
				break;
			case 4:
				df = new DecimalFormat("0.0000");
				break;
			}

			return df.format(cntNum);
		}

	 public static void init(Context context) {
			// Each endpoint becomes base URL + localized path from string resources + the
			// constant's current value used as a suffix, so a second init call would prepend the
			// base again to values already built.
			Constants.API_URL = "https://i.api.example:9300/ifuture/";

			Constants.API_URL_GETNEWSLIST = Constants.API_URL
					+ context.getResources().getString(R.string.newslist)
					+ Constants.API_URL_GETNEWSLIST;

			Constants.API_URL_GETOUTLINELIST = Constants.API_URL
					+ context.getResources().getString(R.string.outlinelist)
					+ Constants.API_URL_GETOUTLINELIST;

			Constants.API_URL_GETCANDLESTICK = Constants.API_URL
					+ context.getResources().getString(R.string.candlestick)
					+ Constants.API_URL_GETCANDLESTICK;

			Constants.API_URL_GETFUTURETREND = Constants.API_URL
					+ context.getResources().getString(R.string.futuretrend)
					+ Constants.API_URL_GETFUTURETREND;

			Constants.API_URL_GETBOURSELIST = Constants.API_URL
					+ context.getResources().getString(R.string.bourselist)
					+ Constants.API_URL_GETBOURSELIST;

			Constants.API_URL_GETBATCHFUTURES = Constants.API_URL
					+ context.getResources().getString(R.string.batchfutures)
					+ Constants.API_URL_GETBATCHFUTURES;

			Constants.API_URL_GETEXCHANGERATE = Constants.API_URL
					+ context.getResources().getString(R.string.exchangerate)
					+ Constants.API_URL_GETEXCHANGERATE;

			Constants.API_URL_GETCONVERSTIONLIST = Constants.API_URL
					+ context.getResources().getString(R.string.converstionlist)
					+ Constants.API_URL_GETCONVERSTIONLIST;

			Constants.API_URL_GETFUTUREDETAIL = Constants.API_URL
					+ context.getResources().getString(R.string.futuredetail)
					+ Constants.API_URL_GETFUTUREDETAIL;

			Constants.API_URL_GETNOTIFICATION = Constants.API_URL
					+ context.getResources().getString(R.string.notification)
					+ Constants.API_URL_GETNOTIFICATION;

			Constants.API_URL_SETQUOTA = Constants.API_URL
					+ context.getResources().getString(R.string.setquote)
					+ Constants.API_URL_SETQUOTA;

			Constants.API_URL_GETQUOTA = Constants.API_URL
					+ context.getResources().getString(R.string.getquote)
					+ Constants.API_URL_GETQUOTA;

			Constants.API_URL_GETBACKQUOTA = Constants.API_URL
					+ context.getResources().getString(R.string.backquote)
					+ Constants.API_URL_GETBACKQUOTA;

			Constants.API_URL_DELQUOTA = Constants.API_URL
					+ context.getResources().getString(R.string.delquote)
					+ Constants.API_URL_DELQUOTA;

			Constants.API_URL_FORGETPASSWORD = Constants.API_URL
					+ context.getResources().getString(R.string.forgetpassword)
					+ Constants.API_URL_FORGETPASSWORD;

			Constants.API_URL_CHANGEAGENTCODE = Constants.API_URL
					+ context.getResources().getString(R.string.changeagentcode)
					+ Constants.API_URL_CHANGEAGENTCODE;

			Constants.API_URL_CHANGEPASSWORD = Constants.API_URL
					+ context.getResources().getString(R.string.changepassword)
					+ Constants.API_URL_CHANGEPASSWORD;

			Constants.API_URL_GETAGENTNAME = Constants.API_URL
					+ context.getResources().getString(R.string.getagentname)
					+ Constants.API_URL_GETAGENTNAME;

			Constants.API_URL_POSTFEEDBACK = Constants.API_URL
					+ context.getResources().getString(R.string.postfeedback)
					+ Constants.API_URL_POSTFEEDBACK;

			Constants.API_URL_DELETEQUOTA = Constants.API_URL
					+ context.getResources().getString(R.string.deletequote)
					+ Constants.API_URL_DELETEQUOTA;
			
			Constants.API_URL_GETLASTDAYFUTURE = Constants.API_URL
					+ context.getResources().getString(R.string.lastdayfuture)
					+ Constants.API_URL_GETLASTDAYFUTURE;
			
			Constants.API_URL_GETACCOUNTING = Constants.API_URL
					+ context.getResources().getString(R.string.getaccounting)
					+ Constants.API_URL_GETACCOUNTING;
			
			Constants.API_URL_SETACCOUNTING = Constants.API_URL
					+ context.getResources().getString(R.string.setaccounting)
					+ Constants.API_URL_SETACCOUNTING;
			
			Constants.API_URL_DELACCOUNTING = Constants.API_URL
					+ context.getResources().getString(R.string.deleteaccounting)
					+ Constants.API_URL_DELACCOUNTING;
			
			Constants.API_URL_GETGUIDE = Constants.API_URL
					+ context.getResources().getString(R.string.getguide)
					+ Constants.API_URL_GETGUIDE;
			
			Constants.API_URL_SETFOCUSFUTURE = Constants.API_URL
					+ context.getResources().getString(R.string.setfocusfuture)
					+ Constants.API_URL_SETFOCUSFUTURE;
			
			Constants.API_URL_GETSELECTEDSTOCK = Constants.API_URL
					+ context.getResources().getString(R.string.getselectedstock)
					+ Constants.API_URL_GETSELECTEDSTOCK;
			Constants.API_URL_GETNEWSCOUNT = Constants.API_URL
					+ context.getResources().getString(R.string.getnewscount)
					+ Constants.API_URL_GETNEWSCOUNT;
			Constants.API_URL_GETABOUTUS = Constants.API_URL
					+ context.getResources().getString(R.string.aboutus)
					+ Constants.API_URL_GETABOUTUS;
			Constants.API_URL_REGISTERTHIRDACCOUNT = Constants.API_URL
					+ context.getResources().getString(R.string.registerthirdaccount)
					+ Constants.API_URL_REGISTERTHIRDACCOUNT;
			Constants.API_URL_REGISTER = Constants.API_URL
					+ context.getResources().getString(R.string.registeraccount)
					+ Constants.API_URL_REGISTER;
			Constants.API_URL_LOGIN = Constants.API_URL
					+ context.getResources().getString(R.string.validateuser)
					+ Constants.API_URL_LOGIN;
			Constants.API_URL_GETLIVEINFO = Constants.API_URL
					+ context.getResources().getString(R.string.getLiveInfo)
					+ Constants.API_URL_GETLIVEINFO;

			// 开户申请链接
			Constants.API_URL_POSTOPENACCOUNT = Constants.API_URL
					+ "postOpenAccount"+ Constants.API_URL_POSTOPENACCOUNT;

		}

	/**
	 * Looks only at the active network and requires both isConnected and a CONNECTED state; unlike
	 * isNetworkAvailable it fetches a fresh ConnectivityManager on each call and accepts any
	 * network type.
	 */
	public static boolean howNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null) {
				if (networkInfo.isConnected()) {
					if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
