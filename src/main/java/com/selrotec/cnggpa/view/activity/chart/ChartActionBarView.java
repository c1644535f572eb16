/*
 * Draws the chart screen's tab bar. initView creates one equally wide tab per TAB_NAMES entry, and
 * updateUI colours the selected tab red with its hover icon and the rest deep gray. setSelection
 * also tells ActivityChart to show the matching fragment, while setSelectionTab only moves the
 * highlight.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotec.cnggpa.R;

public class ChartActionBarView extends LinearLayout {
	/**
	 * TAB_NAMES, TAB_ICONS and TAB_ICONS_HOVER are read with the same index, so they must stay the
	 * same length.
	 */
	public static final String TAB_NAMES[] = { "走势", "K线"};
	public static final int TAB_ICONS[] = { R.mipmap.zoushi, R.mipmap.zixun };
	public static final int TAB_ICONS_HOVER[] = {R.mipmap.zoushi_hover, R.mipmap.zixun_hover};
	private LayoutInflater inflater;
	private int selectedPosition = -1;
	private Context context;

	public ChartActionBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ChartActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ChartActionBarView(Context context) {
		super(context);
		this.context = context;
	}

	public void initView(View.OnClickListener listener) {
		this.removeAllViews();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < TAB_NAMES.length; i++) {
			View view = inflater.inflate(R.layout.action_bar_tab, null);
			ActionBarHolder holder = new ActionBarHolder();
			// Width 0 with weight 1 makes every tab take an equal share of the bar's width;
			// dip2px(context, 0) is 0.
			view.setLayoutParams(new LinearLayout.LayoutParams(dip2px(context, 0), LayoutParams.MATCH_PARENT, 1));
			// The id is the tab index: updateUI compares it with selectedPosition, and the click
			// listener passes it back as a position.
			view.setId(i);
			view.setOnClickListener(listener);
			holder.text = view.findViewById(R.id.tab_text);
			holder.text.setTextSize(12);
			holder.actionbar_pic = view.findViewById(R.id.actionbar_pic);
			holder.text.setText(TAB_NAMES[i]);
			holder.actionbar_pic.setImageResource(TAB_ICONS[i]);
			view.setTag(holder);
			this.addView(view);
		}
	}

	/**
	 * 设置选中项,并显示fragment
	 *
	 * @param position
	 */
	public void setSelection(int position) {
		if (position < TAB_NAMES.length) {
			selectedPosition = position;
			updateUI();
		}
		// Runs even when position is out of range, and needs ActivityChart.ichart to be set, so
		// this can only be called while that activity exists.
		ActivityChart.ichart.showFragment(position, null);
	}

	/**
	 * 设置选中项,不显示fragment
	 *
	 * @param position
	 */
	public void setSelectionTab(int position) {
		if (position < TAB_NAMES.length) {
			selectedPosition = position;
			updateUI();
		}
	}


	/**
	 * 更新UI
	 */
	public void updateUI() {
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			ActionBarHolder holder = (ActionBarHolder) view.getTag();
			if (view.getId() == selectedPosition) {
				// Icons are picked by child index i, which matches the id because initView adds
				// children in index order.
				holder.actionbar_pic.setImageResource(TAB_ICONS_HOVER[i]);
				holder.text.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				holder.actionbar_pic.setImageResource(TAB_ICONS[i]);
				holder.text.setTextColor(context.getResources().getColor(R.color.gray_deep));
			}
		}
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, double dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5,
		// plus 0.5 is 5.0, cast to 5.
		return (int) (dpValue * scale + 0.5);
	}

	private class ActionBarHolder {
		TextView text;
		ImageView actionbar_pic;
	}

}
