/*
 * Hosts the chart screen, which swaps a trend fragment and a K-line fragment inside body_frag.
 * onCreate reads the product and the starting tab from the Intent and stores itself in the static
 * ichart. It then hands selector to the action bar, so selecting a tab calls back through ichart
 * into showFragment, which builds the fragment and passes it to show. Each new fragment gets the
 * product id and name held here, so updateStockInfo affects only fragments built afterwards.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.selrotec.cnggpa.R;

/**
 * 图表模块
 *  1、分时、K线
 */
public class ActivityChart extends AppCompatActivity {
	/**
	 * Static handle that ChartActionBarView.setSelection uses to reach this activity; it is set to
	 * null once the activity that set it is destroyed.
	 */
	public static ActivityChart ichart;

	// Frame容器
	public Fragment currentFragment;
	private FrameLayout bodyFrag;
	private FragmentManager fm;

	// 导航条
	private ChartActionBarView actionbar;
    private boolean isBackPressed = false;
	private String isFromSummary = "N";
	SharedPreferences sp = null;

	// 选中的产品
    private String stockId;
	private String stockName;

	private Context context;
	public Dialog popupDialog;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_chart);
		immersiveStatusBar();

		Intent intent = getIntent();
		stockId = intent.getStringExtra("stockId");
		stockName= intent.getStringExtra("stockName");
		isFromSummary = intent.getStringExtra("is_from_summary");
		int index = intent.getIntExtra("index",0);

		actionbar = findViewById(R.id.actionbar_layout);
		bodyFrag = findViewById(R.id.body_frag);
		fm = getFragmentManager();

		// Must be assigned before setSelection below, because setSelection calls showFragment
		// through this static field.
		ichart = this;
		context = this;
		actionbar.initView(selector);
		actionbar.setSelection(index);
	}

	/**
	 * 沉浸式
	 */
	private void immersiveStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}



	@SuppressWarnings("deprecation")
	public void showFragment(int index, Object params) {
		// Index 0 builds the trend fragment and 1 the K-line fragment; any other index leaves
		// currentFragment unchanged, so an earlier fragment, if there is one, is shown again.
		if (index == 0) {
			currentFragment = new FragmentChartTrend(stockId,stockName);

		} else if (index == 1) {
			currentFragment = new FragmentChartKLine(stockId,stockName);
		}

		if (currentFragment != null) {
			show(currentFragment, currentFragment.getClass().getSimpleName());
		}
	}



	/**
	 * 启动fragment
	 *
	 * @param fragment
	 * @param tag
	 */
	public void show(Fragment fragment, String tag) {
		FragmentTransaction transaction = fm.beginTransaction();
		currentFragment = fragment;
		transaction.replace(R.id.body_frag, currentFragment, tag);
		// The replacement is added to the back stack under the same tag and committed only while
		// isBackPressed is false.
		if (!isBackPressed) {
			transaction.addToBackStack(tag);
			transaction.commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static handle only if it still points here, so a newer instance that has
		// already replaced it keeps its reference.
		if (ichart == this) {
			ichart = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back key press closes the screen with a fade; the fade override after this block also
		// runs for every other key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}


	/**
	 * ChartActionBarView.initView gives each tab view its index as id, so the clicked view's id is
	 * the tab position.
	 */
	private View.OnClickListener selector = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			actionbar.setSelection(v.getId());
		}
	};

	/**
	 * 隐藏导航条
	 */
	public void hiddenActionBar() {
		actionbar.setVisibility(View.GONE);
	}

	/**
	 * 显示导航条
	 */
	public void showActionBar() {
		actionbar.setVisibility(View.VISIBLE);
	}

	/**
	 * 切换产品，更新产品Id
	 * @param stockId
	 * @param stockName
	 */
	public void updateStockInfo(String stockId,String stockName){
		this.stockId = stockId;
		this.stockName = stockName;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}


}
