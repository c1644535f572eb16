/*
 * Manages a content popup (MyPopupWindow) paired with a full-screen background PopupWindow
 * inflated from R.layout.gridview_pop, and closes the two together. Callers set content with
 * setContentView, then a preShow variant sets size, background and touch flags and attaches the
 * view; preShow throws if no content view was set. The background window is held in a static
 * field, so each new instance replaces the one that every instance dismisses. Touches reaching the
 * content window and calls to dismiss() reset Constants.SINGLE_CLICK_COUNT to 0.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.Constants;

public class PopupWindows {
	 
	protected Context mContext;
	protected MyPopupWindow mWindow;
	protected View mRootView;
	protected Drawable mBackground = null;
	protected WindowManager mWindowManager;
	/**
	 * Static and reassigned by each constructor, so it refers to the background window of the most
	 * recently created instance, whichever instance later dismisses it.
	 */
	protected static PopupWindow BackGroundPopupWindow;
	 
	public PopupWindows(Context context) {
		mContext = context;
		mWindow = new MyPopupWindow(context);
		mWindow.setTouchInterceptor(new View.OnTouchListener() {
			 
			public boolean onTouch(View v, MotionEvent event) {
				 // Every touch passed to the interceptor resets the shared click counter, not only
				 // outside touches.
				 Constants.SINGLE_CLICK_COUNT = 0;
				// An outside touch closes both windows and consumes the event; returning false
				// otherwise lets the popup handle the touch normally.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					mWindow.dismiss();
					BackGroundPopupWindow.dismiss();
					return true;
				}

				return  false;
			}
		});
	                LayoutInflater  BackGroundLayoutInflater = (LayoutInflater)   
	                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
	        ViewGroup BackGroundview = (ViewGroup)BackGroundLayoutInflater.inflate(R.layout.gridview_pop,null,true);   
			// Full-screen and focusable; it is created here, but its background and touch flags
			// are set only in onShow.
			BackGroundPopupWindow=new PopupWindow(BackGroundview,
					WindowManager.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT,true);
			mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}
	 

	/**
	 * On dismiss
	 */
	protected void onDismiss() {
		BackGroundPopupWindow.dismiss();
	}

	/**
	 * On show
	 */
	protected void onShow() {
	 
	 
		// Transparent, so whatever lies under the full-screen window stays visible.
		BackGroundPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		 
		BackGroundPopupWindow.setTouchable(true);
		BackGroundPopupWindow.setFocusable(true);
		BackGroundPopupWindow.setOutsideTouchable(true);
	 
	}

	/**
	 * On pre show
	 */
	protected void preShow() {
		// Content must be set through setContentView before either preShow; otherwise this throws
		// IllegalStateException.
		if (mRootView == null)
			{
			System.out.println("setContentView was not called with a view object display.");
			
			throw new IllegalStateException(
					"setContentView was not called with a view object display.");
			}
		onShow();

		// Falls back to an empty BitmapDrawable so the window always gets a non-null background.
		if (mBackground == null)
			mWindow.setBackgroundDrawable(new BitmapDrawable());
		else
			mWindow.setBackgroundDrawable(mBackground);

		// Sizes the popup to fit its content; preShow(int, int) is the variant for a caller-chosen
		// size.
		mWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		mWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		mWindow.setTouchable(true);
		mWindow.setFocusable(true);
		mWindow.setOutsideTouchable(true);

		 

		mWindow.setContentView(mRootView);
	}

	/**
	 * On pre show
	 * 
	 * @param width
	 * @param height
	 */
	protected void preShow(int width, int height) {
		if (mRootView == null)
			{
			
			throw new IllegalStateException(
					"setContentView was not called with a view object display.");
			}
		onShow();

		if (mBackground == null)
			mWindow.setBackgroundDrawable(new BitmapDrawable());
		else
			mWindow.setBackgroundDrawable(mBackground);

		// Accepts pixel sizes or the LayoutParams constants, exactly as the caller passes them.
		mWindow.setWidth(width);
		mWindow.setHeight(height);
		mWindow.setTouchable(true);
		mWindow.setFocusable(true);
		mWindow.setOutsideTouchable(true);
		mWindow.setContentView(mRootView);
	}

	/**
	 * Set background drawable.
	 * 
	 * @param background
	 */
	public void setBackgroundDrawable(Drawable background) {
		// Only stored here; it takes effect on the next preShow call.
		mBackground = background;
	}

	/**
	 * Set content view.
	 * 
	 * @param root
	 *            Root view
	 */
	public void setContentView(View root) {
		// Kept in mRootView so preShow can check it and attach it again.
		mRootView = root;
		mWindow.setContentView(root);
	}

	/**
	 * Set content view.
	 * 
	 * @param layoutResID
	 *            Resource id
	 */
	public void setContentView(int layoutResID) {
		LayoutInflater inflator = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent, so the layout params of the resource's root element are not
		// applied.
		setContentView(inflator.inflate(layoutResID, null));
	}

	/**
	 * Set listener on window dismissed.
	 * 
	 * @param listener
	 */
	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		mWindow.setOnDismissListener(listener);
	}
	 
	public void setmHandler(Handler mHandler) {
		if (mWindow!=null) mWindow.setmHandler(mHandler);
	}

	public void setNeedReset (boolean bReset) {
		if (mWindow!=null) mWindow.setNeedReset(bReset);
	}

	public void dismiss() {
		// Same counter reset and two-window dismissal as an outside touch, so both ways of closing
		// leave the same state.
		Constants.SINGLE_CLICK_COUNT = 0;
		mWindow.dismiss();
		BackGroundPopupWindow.dismiss();
		
	}
}
