/*
 * Builds and places an anchored popup menu of tappable action items, with an arrow view pointing
 * back at the anchor. A constructor picks a layout by orientation, and setRootViewId inflates it
 * and caches the item track and arrow views. addActionItem then inflates one row per item into the
 * track, adding separators in horizontal modes. Each show variant measures the root, works out a
 * screen position and arrow offset, picks an animation and displays the inherited mWindow. The
 * instance shares counters, the static x and y, and Constants.SINGLE_CLICK_COUNT between calls,
 * and dismiss empties every item, so items must be added again before each show.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PopupWindow.OnDismissListener so that it can sit between the window and a caller's
 * QuickAction.OnDismissListener. That lets it drop dismiss events that come from a non-sticky item
 * click.
 */
public class QuickAction extends PopupWindows implements PopupWindow.OnDismissListener {
	private View mRootView;
	private ImageView mArrowUp;
	private ImageView mArrowDown;
	private LayoutInflater mInflater;
	/**
	 * Container found by R.id.tracks that receives every item row, separator and extra view.
	 * Several show variants temporarily cap its layout height to fit the space on screen.
	 */
	private ViewGroup mTrack;
	private ScrollView mScroller;
	private OnActionItemClickListener mItemClickListener;
	private OnDismissListener mDismissListener;

	/**
	 * Holds the items in the order they were added, so a row's captured pos indexes straight into
	 * this list when it is clicked.
	 */
	private List<ActionItem> actionItems = new ArrayList<ActionItem>();

	/**
	 * Counts the action items added since the last clear. It becomes each row's pos and decides
	 * whether a separator goes in front of a row.
	 */
	private int mChildPos;
	/**
	 * Child index in mTrack where the next row goes, which also counts separators and views added
	 * through addView. For example, three HORIZONTAL items end with mChildPos 3 and mInsertPos 5:
	 * item 0 at 0, separator at 1, item 1 at 2, separator at 3 and item 2 at 4.
	 */
	private int mInsertPos;
	private int mAnimStyle;
	private int mOrientation;
	/**
	 * Popup width cached by show(View), showFilter, showBPLLineUp and showWithFixedPosition. It is
	 * measured only while zero and is not assigned anywhere else, so later content changes do not
	 * resize it.
	 */
	private int rootWidth = 0;

	/**
	 * Chooses between the PROGRAM_LEFT_WIDTH and HOTITEM_LEFT_WIDTH left clamps. In several show
	 * variants it also shifts the popup vertically by half the anchor's measured height.
	 */
	private boolean isTvProgram = false;

	/**
	 * Set to true just before a non-sticky item click dismisses the popup, and reset to false by
	 * every show, so onDismiss can tell click dismissals apart from the rest.
	 */
	private boolean mDidAction;

	/**
	 * Orientation codes: HORIZONTAL and HORIZONTAL1 pick horizontal layouts. LINEUP gets its own
	 * layout only through the (Context, Boolean, int) constructor, and anything else is treated as
	 * vertical.
	 */
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	public static final int LINEUP = 2;
	public static final int HORIZONTAL1 = 3;

	/**
	 * Values read by setAnimationStyle; a value outside 1 to 5 makes it set no animation style.
	 */
	public static final int ANIM_GROW_FROM_LEFT = 1;
	public static final int ANIM_GROW_FROM_RIGHT = 2;
	public static final int ANIM_GROW_FROM_CENTER = 3;
	public static final int ANIM_REFLECT = 4;
	public static final int ANIM_AUTO = 5;


	/**
	 * When true, each show variant that displays the popup first shows BackGroundPopupWindow
	 * centered over the root view.
	 */
	private boolean showBackground = false;
	/**
	 * Static, so all instances share them: they hold the last placement written by a show variant.
	 * show(View, int, int, int) stores the range's left and top here rather than the popup's own
	 * position.
	 */
	public static int x;
	public static int y;

	/**
	 * Constructor for default vertical layout
	 * 
	 * @param context Context
	 */
	public QuickAction(Context context) {
		// Delegates with a vertical layout and isTvProgram false.
		this(context, VERTICAL, false);
	}
	
	/**
	 * Constructor allowing orientation override
	 * 
	 * @param context Context
	 * @param orientation Layout orientation, can be vartical or horizontal
	 */
	public QuickAction(Context context, int orientation) {
		super(context);
		mOrientation 	= orientation;
		// The inflater has to be set before setRootViewId, which inflates through it.
		mInflater 		= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// This constructor has no LINEUP case, so LINEUP falls through to the vertical layout
		// here.
		if (mOrientation == HORIZONTAL) {
			setRootViewId(R.layout.qa_popup_horizontal);
		} else if (mOrientation == HORIZONTAL1) {
			setRootViewId(R.layout.qa_popup_horizontal1);
		} else {
			setRootViewId(R.layout.qa_popup_vertical);
		}

		mAnimStyle		= ANIM_AUTO;
		mChildPos		= 0;
	}

	/**
	 * Constructor allowing orientation override
	 *
	 * @param context Context
	 * @param orientation Layout orientation, can be vartical or horizontal
	 */
	public QuickAction(Context context, int orientation, Boolean isTvProgram) {
		super(context);
		mOrientation 	= orientation;
		// The Boolean is auto-unboxed, so passing null throws a NullPointerException.
		this.isTvProgram = isTvProgram;
		mInflater 		= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (mOrientation == HORIZONTAL) {
			setRootViewId(R.layout.qa_popup_horizontal);
		} else if (mOrientation == HORIZONTAL1) {
			setRootViewId(R.layout.qa_popup_horizontal1);
		} else {
			setRootViewId(R.layout.qa_popup_vertical);
		}

		mAnimStyle		= ANIM_AUTO;
		mChildPos		= 0;
	}
	
	/**
	 * The only constructor that maps LINEUP to its own layout. isTvProgram stays false here, and a
	 * null showBackground throws on unboxing.
	 */
	public QuickAction(Context context, Boolean showBackground, int orientation) {
		super(context);
		mOrientation 	= orientation;
		this.showBackground = showBackground;
		mInflater 		= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (mOrientation == HORIZONTAL) {
			setRootViewId(R.layout.qa_popup_horizontal);
		} else if (mOrientation == HORIZONTAL1) {
			setRootViewId(R.layout.qa_popup_horizontal1);
		} else if (mOrientation == LINEUP) {
			setRootViewId(R.layout.qa_popup_lineup);
		} else {
			setRootViewId(R.layout.qa_popup_vertical);
		}

		mAnimStyle		= ANIM_AUTO;
		mChildPos		= 0;
	}

	public boolean isShowBackground() {
		return showBackground;
	}

	public void setShowBackground(boolean showBackground) {
		this.showBackground = showBackground;
	}

	/**
	 * Goes straight to the list, so an index outside 0..size-1 throws IndexOutOfBoundsException.
	 */
	public ActionItem getActionItem(int index) {
		return actionItems.get(index);
	}

	/**
	 * Arrow views looked up by setRootViewId. up and down are the same views as mArrowUp and
	 * mArrowDown, and left or right is null if the inflated layout lacks that id, which
	 * setPointLocation tolerates.
	 */
	private ImageView up,down,left,right;


	/**
	 * Swaps in a new root and track without touching actionItems, mChildPos or mInsertPos, so it
	 * belongs before any items are added. Each constructor calls it once.
	 */
	public void setRootViewId(int id) {
		mRootView	 = mInflater.inflate(id, null);
		mTrack 		 = mRootView.findViewById(R.id.tracks);
		mArrowDown 	 = mRootView.findViewById(R.id.arrow_down);
		mArrowUp 	 = mRootView.findViewById(R.id.arrow_up);

		// Width wraps and height fills the parent; the show variants measure again with
		// WRAP_CONTENT before placing the popup.
		mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		setContentView(mRootView);

		up = mRootView.findViewById(R.id.arrow_up);
		down = mRootView.findViewById(R.id.arrow_down);
		left = mRootView.findViewById(R.id.arrow_left);
		right = mRootView.findViewById(R.id.arrow_right);
	}
	
	/**
	 * Set animation style
	 * 
	 * @param mAnimStyle animation style, default is set to ANIM_AUTO
	 */
	public void setAnimStyle(int mAnimStyle) {
		this.mAnimStyle = mAnimStyle;
	}
	
	/**
	 * Set listener for action item clicked.
	 * 
	 * @param listener Listener
	 */
	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	/**
	 * Add action item
	 * 
	 * @param action  {@link ActionItem}
	 */
	public void addActionItem(ActionItem action) {

		// The item is stored before its row is built, so its list index equals the mChildPos
		// captured below.
		actionItems.add(action);
		String 	title 	= action.getTitle();
		Drawable icon 	= action.getIcon();
		// HORIZONTAL and HORIZONTAL1 share the horizontal row layout, while VERTICAL, LINEUP and
		// any other value get the vertical one.
		View 	container	= null;
		if (mOrientation == HORIZONTAL) {
			container		= mInflater.inflate(R.layout.qa_action_item_horizontal, null);
		} else if (mOrientation == HORIZONTAL1) {
			container		= mInflater.inflate(R.layout.qa_action_item_horizontal, null);
		}
		else {
			container 		= mInflater.inflate(R.layout.qa_action_item_vertical, null);
		}
		ImageView img	= container.findViewById(R.id.iv_icon);
		TextView 	text	= container.findViewById(R.id.tv_title);
		
		// An item with no icon hides the image view entirely with GONE, so it takes no space in
		// the row.
		if (icon != null) {
			img.setImageDrawable(icon);
		} else {
			img.setVisibility(View.GONE);
		}
		
		// Likewise, a null title collapses the text view.
		if (title != null) {
			text.setText(title);
		} else {
			text.setVisibility(View.GONE);
		}
		
		// Copied into finals so each listener keeps its own index; for example, the third item
		// added reports pos 2 even after more items follow.
		final int pos =  mChildPos;
		final int actionId = action.getActionId();
		
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener field is read at click time, so setOnActionItemClickListener may be
				// called before or after items are added.
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(QuickAction.this, pos, actionId);
				}
				 
				// Sticky items leave the popup open. For the rest, mDidAction is set before
				// dismiss so that onDismiss skips the caller's dismiss listener, and dismiss then
				// clears all rows and items.
				if (!getActionItem(pos).isSticky()) {  
					mDidAction = true;
					dismiss();
				}
			}
		});
		
		container.setFocusable(true);
		container.setClickable(true);
		
		// Only horizontal modes get separators, and only in front of items after the first, so n
		// items get n-1 separators.
		if (mOrientation == HORIZONTAL && mChildPos != 0) {
			View separator = mInflater.inflate(R.layout.qa_horiz_separator, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
			
			separator.setLayoutParams(params);
			separator.setPadding(5, 0, 5, 0);

			// The separator takes the current slot and the row goes in the next one, which is why
			// mInsertPos moves twice per row in this case.
			mTrack.addView(separator, mInsertPos);

			mInsertPos++;
		} else if (mOrientation == HORIZONTAL1 && mChildPos != 0) {
			View separator = mInflater.inflate(R.layout.qa_horiz_separator, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);

			separator.setLayoutParams(params);
			separator.setPadding(5, 0, 5, 0);

			mTrack.addView(separator, mInsertPos);

			mInsertPos++;
		}
		
		// The row goes in at mInsertPos rather than at the end, so views placed at index 0 by
		// addView stay ahead of every row.
		mTrack.addView(container, mInsertPos);
		

		mChildPos++;
		mInsertPos++;
	}

	/**
	 * Inserts ahead of every action item; the insert position moves past it so later items follow.
	 */
	public void addView(View view) {
		// Index 0 pushes every earlier child back by one, so mInsertPos must grow to keep pointing
		// just past the last row.
		mTrack.addView(view,0);
		mInsertPos++;
	}

	/**
	 * Set this quickaction dialog location, using the given popup size instead of the measured one
	 *
	 * @param anchor Anchor view
	 * @param rootWidth popup width
	 * @param rootHeight popup height
	 * @param x left of the target area
	 * @param y top of the target area
	 * @param width width of the target area
	 * @param height height of the target area
	 */
	public void show(View anchor, int rootWidth, int rootHeight, int x, int y, int width, int height) {
		// The rootWidth and rootHeight parameters shadow the field and take the place of the
		// measured size in every placement formula below.
		preShow();

		int xPos, yPos;

		mDidAction 			= false;
		final Rect mainRect 		= new Rect(x, y, x + width, y + height);

		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();

		// The ratio of screen size to the target's left and top scales how far the popup is pulled
		// back. With screenWidth 1080, left 540 and rootWidth 400, the ratio is 2.0 and the upper
		// branch gives xPos 540-200+20 = 360. A left of 0 makes the ratio Infinity, so the shift
		// becomes 0.
		double density_screenWidth = (double)screenWidth/(double)mainRect.left;
		double density_screenHeight = (double)screenHeight/(double)mainRect.top;

		// A target in the lower half of the screen opens the popup above it if there is room, or
		// else beside it.
		if(mainRect.top > (screenHeight/2))
		{
			if(mainRect.top>rootHeight)
			{
				// Above the target, the popup bottom overlaps the target top by 7 pixels. The x
				// position is then snapped flush right when less than 50 pixels would remain on
				// the right, and snapped to 0 when it would start within 50 pixels of the left
				// edge.
				yPos  = mainRect.top - rootHeight+7;
				xPos = (int) (mainRect.left - rootWidth/density_screenWidth + 20);
				if(screenWidth-xPos-rootWidth < 50)
				{
					xPos = screenWidth - rootWidth;
				}
				if(xPos < 50)
				{
					xPos = 0;
				}

				// The down arrow sits at the target's left edge measured from the popup, 27 pixels
				// above its bottom. compareValue keeps both margins at least 20 pixels inside the
				// popup size.
				setPointLocation(down,mainRect.left - xPos, rootHeight - 27,rootWidth,rootHeight);
			}
			else
			{
				// Without room above, the popup goes beside the target: to its right when the
				// anchor's center is in the left half of the screen, otherwise to its left. A side
				// arrow is placed 10 pixels above the target's top, relative to the popup.
				yPos  = (int) (mainRect.top - rootHeight/density_screenHeight);
				if (mainRect.left + anchor.getWidth() / 2 < screenWidth / 2) {
					xPos = mainRect.left + anchor.getWidth();
					setPointLocation(this.left, 4,mainRect.top - yPos - 10,rootWidth,rootHeight);
				} else {
					xPos = mainRect.left-rootWidth;
					setPointLocation(right, rootWidth - 23,mainRect.top - yPos - 10,rootWidth,rootHeight);
				}
			}
			// Passes true because the popup opens upward from the target.
			setAnimationStyle(screenWidth, mainRect.centerX(), true);
		}
		else
		{
			// In the upper half, the popup goes below the anchor only if it fits under the
			// anchor's bottom. Otherwise it takes the same side placement as above.
			if (screenHeight - mainRect.top - anchor.getHeight() > rootHeight) 
			{
				xPos = (int) (mainRect.left - rootWidth/density_screenWidth);
				if(screenWidth-xPos-rootWidth < 50)
				{
					xPos = screenWidth - rootWidth;
				}
				if(xPos < 50)
				{
					xPos = 0;
				}

				yPos  = mainRect.top+anchor.getHeight();
				setPointLocation(up, mainRect.left - xPos,0 ,rootWidth,rootHeight);
			}
			else
			{
				yPos  = (int) (mainRect.top - rootHeight/density_screenHeight);
				if (mainRect.left + anchor.getWidth() / 2 < screenWidth / 2) {
					xPos = mainRect.left + anchor.getWidth();
					setPointLocation(this.left, 4,mainRect.top - yPos - 10 ,rootWidth,rootHeight);
				} else {
					xPos = mainRect.left-rootWidth;
					setPointLocation(right, rootWidth - 23,mainRect.top - yPos - 10,rootWidth,rootHeight);
				}
			}
			setAnimationStyle(screenWidth, mainRect.centerX(), false);
		}

		QuickAction.x = xPos;
		QuickAction.y = yPos;
		// The background window is shown first, so the menu window shown after it ends up on top.
		if(showBackground)
			BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * Set this quickaction dialog location
	 *
	 * @param anchor Anchor view
	 * @param x left of the target area
	 * @param y top of the target area
	 * @param width width of the target area
	 * @param height height of the target area
	 */
	public void show(View anchor, int x,int y,int width,int height) {
		// Same placement rules as the sized variant, but using the measured root size, and its
		// right-edge snap adds 35 pixels.
		preShow();
		
		int xPos, yPos;
		boolean onTop;

		mDidAction 			= false;
		final Rect mainRect 		= new Rect(x, y, x + width, y + height);
		
		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight 		= mRootView.getMeasuredHeight();
		int rootWidth 		= mRootView.getMeasuredWidth();
		
		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();
		
		double density_screenWidth = (double)screenWidth/(double)mainRect.left;
		double density_screenHeight = (double)screenHeight/(double)mainRect.top;
		
		if(mainRect.top > (screenHeight/2))
		{
			if(mainRect.top>rootHeight)
			{
				yPos  = mainRect.top - rootHeight+7;
				xPos = (int) (mainRect.left - rootWidth/density_screenWidth + 20);
				if(screenWidth-xPos-rootWidth < 50)
				{
					// The extra 35 lets the measured popup extend past the computed flush-right
					// position. For example, with screenWidth 1080 and rootWidth 400 it gives 715
					// instead of 680.
					xPos = screenWidth - rootWidth + 35;
				}
				if(xPos < 50)
				{
					xPos = 0;
				}

				setPointLocation(down,mainRect.left - xPos, rootHeight - 27,rootWidth,rootHeight);
			}
			else
			{
				yPos  = (int) (mainRect.top - rootHeight/density_screenHeight);
				if (mainRect.left + anchor.getWidth() / 2 < screenWidth / 2) {
					xPos = mainRect.left + anchor.getWidth();
					setPointLocation(this.left, 4,mainRect.top - yPos - 10,rootWidth,rootHeight);
				} else {
					xPos = mainRect.left-rootWidth;
					setPointLocation(right, rootWidth - 23,mainRect.top - yPos - 10,rootWidth,rootHeight);
				}
			}
			// onTop ends up false when the popup sits above or beside a lower-half target, and
			// true in the upper-half branch. It then picks mArrowDown or mArrowUp at the end.
			onTop = false;
			setAnimationStyle(screenWidth, mainRect.centerX(), true);
		}
		else
		{
			if (screenHeight - mainRect.top - anchor.getHeight() > rootHeight) 
			{
				xPos = (int) (mainRect.left - rootWidth/density_screenWidth);
				if(screenWidth-xPos-rootWidth < 50)
				{
					xPos = screenWidth - rootWidth + 35;
				}
				if(xPos < 50)
				{
					xPos = 0;
				}				

				yPos  = mainRect.top+anchor.getHeight();
				setPointLocation(up, mainRect.left - xPos,0 ,rootWidth,rootHeight);
			}
			else
			{
				yPos  = (int) (mainRect.top - rootHeight/density_screenHeight);
				if (mainRect.left + anchor.getWidth() / 2 < screenWidth / 2) {
					xPos = mainRect.left + anchor.getWidth();
					setPointLocation(this.left, 4,mainRect.top - yPos - 10 ,rootWidth,rootHeight);
				} else {
					xPos = mainRect.left-rootWidth;
					setPointLocation(right, rootWidth - 23,mainRect.top - yPos - 10,rootWidth,rootHeight);
				}
			}
			onTop = true;
			setAnimationStyle(screenWidth, mainRect.centerX(), false);
		}

		QuickAction.x = xPos;
		QuickAction.y = yPos;
		if(showBackground)
			BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
		// Runs after setPointLocation has made its arrow visible. This step overrides only the up
		// and down arrows, so in the side cases a left or right arrow and one vertical arrow can
		// both be visible.
		View showArrow = onTop ? mArrowUp : mArrowDown;
		View hideArrow = onTop ? mArrowDown : mArrowUp;
		showArrow.setVisibility(View.VISIBLE);
		hideArrow.setVisibility(View.INVISIBLE);
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * Show popup mWindow with the given popup size
	 *
	 * @param anchor Anchor view
	 * @param rootWidth popup width
	 * @param rootHeight popup height
	 * @param presetSize pass the size on to preShow
	 * @param forDateSelected place the arrow by padding instead of margin
	 */
	public void show(View anchor, int rootWidth, int rootHeight, boolean presetSize, boolean forDateSelected) {
		// presetSize chooses the preShow overload that receives the given size; the placement
		// below uses the given rootWidth and rootHeight either way.
		if (presetSize) {
			preShow(rootWidth, rootHeight);
		} else {
			preShow();
		}

		int xPos, yPos, arrowPos;
		boolean onTop;

		mDidAction 			= false;

		int[] location 	= new int[2];

		anchor.getLocationOnScreen(location);

		Rect 	mainRect 		= new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();

		double density_screenWidth = (double)screenWidth/(double)mainRect.left;
		double density_screenHeight = (double)screenHeight/(double)mainRect.top;

		//自动调整X轴位置，防止溢出屏幕
		if ((mainRect.left + rootWidth) > screenWidth) {
			xPos = (mainRect.left - (rootWidth - anchor.getWidth())+50);
			if(xPos<0) xPos = 0;
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = mainRect.centerX() - (rootWidth / 2);
			} else {
				xPos = mainRect.left;
			}
		}
		if(mainRect.top > (screenHeight/2))
		{
			if(mainRect.top>rootHeight)
			{
				yPos  = mainRect.top - rootHeight+7;
				xPos = (int) (mainRect.left - rootWidth/density_screenWidth + 20);
				if(screenWidth-xPos-rootWidth < 50)
				{
					xPos = screenWidth - rootWidth;
				}
				if(xPos < 50)
				{
					xPos = 0;
				}

				setPointLocation(down,mainRect.left - xPos, rootHeight - 27,rootWidth,rootHeight);
			}
			else
			{
				yPos  = (int) (mainRect.top - rootHeight/density_screenHeight);
				if (mainRect.left + anchor.getWidth() / 2 < screenWidth / 2) {
					xPos = mainRect.left + anchor.getWidth();
					setPointLocation(left, 4,mainRect.top - yPos - 10,rootWidth,rootHeight);
				} else {
					xPos = mainRect.left-rootWidth;
					setPointLocation(right, rootWidth - 23,mainRect.top - yPos - 10,rootWidth,rootHeight);
				}
			}
			onTop = false;
		}
		else
		{
			if (screenHeight - mainRect.top - anchor.getHeight() > rootHeight)
			{
				xPos = (int) (mainRect.left - rootWidth/density_screenWidth);
				if(screenWidth-xPos-rootWidth < 50)
				{
					xPos = screenWidth - rootWidth;
				}
				if(xPos < 50)
				{
					xPos = 0;
				}

				yPos  = mainRect.top+anchor.getHeight();
				setPointLocation(up, mainRect.left - xPos,0 ,rootWidth,rootHeight);
			}
			else
			{
				yPos  = (int) (mainRect.top - rootHeight/density_screenHeight);
				if (mainRect.left + anchor.getWidth() / 2 < screenWidth / 2) {
					xPos = mainRect.left + anchor.getWidth();
					setPointLocation(left, 4,mainRect.top - yPos - 10 ,rootWidth,rootHeight);
				} else {
					xPos = mainRect.left-rootWidth;
					setPointLocation(right, rootWidth - 23,mainRect.top - yPos - 10,rootWidth,rootHeight);
				}
			}
			onTop = true;
		}

		// arrowPos is taken from the final xPos, which the vertical branches above set.
		arrowPos = mainRect.centerX()-xPos;
		if((mainRect.left + anchor.getWidth())>screenWidth)
		{
			arrowPos = rootWidth -(screenWidth-mainRect.left)/2;
		}

		// Unlike show(View), these clamps change only the arrow offset, not xPos.
		if (mainRect.left < Constants.PROGRAM_LEFT_WIDTH&&isTvProgram) {
			arrowPos = (mainRect.right - Constants.PROGRAM_LEFT_WIDTH) / 2;
		}

		if (mainRect.left < Constants.HOTITEM_LEFT_WIDTH&&!isTvProgram) {
			arrowPos = mainRect.right/2 - Constants.HOTITEM_LEFT_WIDTH;
		}

		// Date selection moves the arrow with left padding through showArrowForDateSelected, while
		// the other path sets a left margin through showArrow.
		if (forDateSelected) {
			showArrowForDateSelected(((onTop) ? R.id.arrow_up : R.id.arrow_down), arrowPos);
		} else {
			showArrow(((onTop) ? R.id.arrow_up : R.id.arrow_down), arrowPos);
		}
		// onTop here means the popup lies below the target, so it is inverted into the upward flag
		// that setAnimationStyle expects.
		setAnimationStyle(screenWidth, mainRect.centerX(), !onTop);

		x = xPos;
		y = yPos;
		if(showBackground)
			BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * Show popup mWindow
	 * 
	 * @param anchor Anchor view
	 */
	public void show (View anchor) {
		preShow();
		
		int xPos, yPos, arrowPos;
		
		mDidAction 			= false;
		
		int[] location 	= new int[2];
		
		anchor.getLocationOnScreen(location);
		
		Rect 	mainRect 		= new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
		
		// A track height cut by an earlier show is undone before measuring again.
		mTrack.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight 		= mRootView.getMeasuredHeight();
		// The width is cached on first use, so later shows keep the first measured width even if
		// items change.
		if (rootWidth == 0) {
			rootWidth 		= mRootView.getMeasuredWidth();
		}
		
		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();

		//自动调整X轴位置，防止溢出屏幕
		if ((mainRect.left + rootWidth) > screenWidth) {
			xPos = (mainRect.left - (rootWidth - anchor.getWidth())+20);
			if(xPos<0) xPos = 50;
		} else {
			// An anchor wider than the popup gets the popup centered on it; otherwise the two left
			// edges line up.
			if (anchor.getWidth() > rootWidth) {
				xPos = mainRect.centerX() - (rootWidth / 2);
			} else {
				xPos = mainRect.left;
			}
		}
		arrowPos = mainRect.centerX()-xPos;
		// An anchor running off the right edge gets its arrow at rootWidth minus half of the
		// anchor's visible width.
		if((mainRect.left + anchor.getWidth())>screenWidth)
		{
			arrowPos = rootWidth -(screenWidth-mainRect.left)/2;
		}

		// The two clamps apply exclusively by isTvProgram: an anchor starting left of the limit
		// pins the popup at that limit, and the arrow is recomputed from the anchor's right edge.
		if (mainRect.left < Constants.PROGRAM_LEFT_WIDTH&&isTvProgram) {
			xPos = Constants.PROGRAM_LEFT_WIDTH;
			arrowPos = (mainRect.right - Constants.PROGRAM_LEFT_WIDTH) / 2;
		}

		if (mainRect.left < Constants.HOTITEM_LEFT_WIDTH&&!isTvProgram) {
			xPos = Constants.HOTITEM_LEFT_WIDTH;
			arrowPos = mainRect.right/2 - Constants.HOTITEM_LEFT_WIDTH;
		}

		int dyTop		= mainRect.top;
		int dyBottom	= screenHeight - mainRect.bottom;

		// The popup goes on the side with more room; a tie puts it below the anchor.
		boolean onTop = (dyTop > dyBottom) ? true : false;

	
		if (onTop) {
			// When the popup is too tall for the space above, it is pinned at y 15 and the track
			// height is cut to dyTop minus the anchor height.
			if (rootHeight > dyTop) {
				yPos 	= isTvProgram?15+anchor.getMeasuredHeight()/2:15;
				ViewGroup.LayoutParams param = mTrack.getLayoutParams();
				param.height	= dyTop - anchor.getHeight();
			} else {
				yPos 	= isTvProgram?(mainRect.top - rootHeight + anchor.getMeasuredHeight()/2):(mainRect.top - rootHeight);
			}
		} else {
			// Below the anchor, a TV program popup starts halfway up the anchor. A popup taller
			// than the space below has its track capped to dyBottom.
			yPos = isTvProgram?(mainRect.bottom - anchor.getMeasuredHeight()/2):(mainRect.bottom) ;

			if (rootHeight > dyBottom) {
				ViewGroup.LayoutParams param = mTrack.getLayoutParams();
				param.height		= dyBottom;
			}
		}
		setAnimationStyle(screenWidth, mainRect.centerX(), onTop);//自动切换popup的弹出方式

		// A popup above the anchor shows the down arrow, and one below shows the up arrow.
		showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up), arrowPos);
		
		// Only a call made while the shared counter is zero actually shows the window. Every call
		// increments it, so repeat calls recompute the layout but display nothing until the
		// counter is zero again.
		if(Constants.SINGLE_CLICK_COUNT == 0)
		{
			if(showBackground)
				BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
				
			// Also skips showing when the window is already open, so a second call cannot stack
			// another window.
			if (mWindow != null && !mWindow.isShowing())
				mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
		}
		
		Constants.SINGLE_CLICK_COUNT ++;
	}

	/**
	 * Show popup mWindow over the horizontal range [startX, endX] of the anchor
	 *
	 * @param anchor Anchor view
	 * @param startX left edge of the range
	 * @param endX right edge of the range, limited to the screen width
	 * @param minX smallest allowed left edge
	 */
	public void show (View anchor, int startX, int endX, int minX) {
		preShow();

		int xPos, yPos, arrowPos;

		mDidAction 			= false;

		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight 		= mRootView.getMeasuredHeight();
		int rootWidth 		= mRootView.getMeasuredWidth();

		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();

		int[] location 	= new int[2];

		anchor.getLocationOnScreen(location);

		boolean onTop = true;
		// The range is clamped to [minX, screenWidth]. For example, startX 100, endX 500, minX 50,
		// rootWidth 300 and screen 1080 centers the popup at 300-150 = 150, with arrowPos 150.
		if (startX < minX) {
			startX = minX;
		}
		int right = endX > screenWidth ? screenWidth : endX;
		Rect 	mainRect 		= new Rect(startX, location[1], right, location[1] + anchor.getHeight());

		int leftMargin = mainRect.left;
		int topMargin = mainRect.top;

		// Overflow past the screen lines up the popup's right edge with the range's right edge. If
		// centering could reach left of minX, the popup starts at the range's left instead.
		if ((mainRect.left + rootWidth) > screenWidth) {
			xPos = mainRect.right - rootWidth;
		} else {
			if (mainRect.right - rootWidth < minX) {
				xPos = mainRect.left;
			} else {
				xPos = mainRect.centerX() - (rootWidth / 2);
			}
		}
		arrowPos = mainRect.centerX()-xPos;

		// The popup stays below the anchor unless it would pass the screen bottom, in which case
		// it goes directly above with no height cap.
		if (mainRect.bottom + rootHeight > screenHeight) {
			yPos = mainRect.top - rootHeight;
		} else {
			yPos = mainRect.bottom;
			onTop = false;
		}

		showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up), arrowPos);
		setAnimationStyle(screenWidth, mainRect.centerX(), onTop);

		// Stores the clamped range's left and the anchor's top, not the window position computed
		// above.
		x = leftMargin;
		y = topMargin;
		if(showBackground)
			BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * 移除所有子view
	 */
	public void removeView()
	{
		if(mTrack!=null)
			mTrack.removeAllViews();
		// Items added afterwards start again at the front of the emptied track.
		actionItems.clear();
		mChildPos = 0;
		mInsertPos = 0;
	}

	public void showFilter (View anchor){
		preShow();

		int xPos, yPos, arrowPos;

		mDidAction 			= false;

		int[] location 	= new int[2];

		anchor.getLocationOnScreen(location);

		Rect 	mainRect 		= new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

		mTrack.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight 		= mRootView.getMeasuredHeight();
		if (rootWidth == 0) {
			rootWidth 		= mRootView.getMeasuredWidth();
		}

		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();

		//自动调整X轴位置，防止溢出屏幕
		if ((mainRect.left + rootWidth) > screenWidth) {
			// Differs from show(View) by adding 50 rather than 20 and falling back to 0. Otherwise
			// the popup is centered on the anchor whatever their widths.
			xPos = (mainRect.left - (rootWidth - anchor.getWidth())+50);
			if(xPos<0) xPos = 0;
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = mainRect.centerX() - (rootWidth / 2);
			} else {
				xPos = mainRect.centerX() - (rootWidth / 2);
			}
		}
		arrowPos = mainRect.centerX()-xPos;
		if((mainRect.left + anchor.getWidth())>screenWidth)
		{
			arrowPos = rootWidth -(screenWidth-mainRect.left)/2;
		}

		if (mainRect.left < Constants.PROGRAM_LEFT_WIDTH&&isTvProgram) {
			xPos = Constants.PROGRAM_LEFT_WIDTH;
			arrowPos = (mainRect.right - Constants.PROGRAM_LEFT_WIDTH) / 2;
		}

		if (mainRect.left < Constants.HOTITEM_LEFT_WIDTH&&!isTvProgram) {
			xPos = Constants.HOTITEM_LEFT_WIDTH;
			arrowPos = mainRect.right/2 - Constants.HOTITEM_LEFT_WIDTH;
		}

		int dyTop		= mainRect.top;
		int dyBottom	= screenHeight - mainRect.bottom;

		// Starts with the roomier side, but the check below overrides it to below whenever the
		// whole popup fits there.
		boolean onTop = (dyTop > dyBottom) ? true : false;

		if (dyBottom >= rootHeight){
			onTop = false;//下方放得下时总是显示在下方
		}

		if (onTop) {
			if (rootHeight > dyTop) {
				yPos 	= isTvProgram?15+anchor.getMeasuredHeight()/2:15;
				ViewGroup.LayoutParams param = mTrack.getLayoutParams();
				param.height	= dyTop - anchor.getHeight();
			} else {
				yPos 	= isTvProgram?(mainRect.top - rootHeight + anchor.getMeasuredHeight()/2):(mainRect.top - rootHeight);
			}
		} else {
			yPos = isTvProgram?(mainRect.bottom - anchor.getMeasuredHeight()/2):(mainRect.bottom);

			if (rootHeight > dyBottom) {
				ViewGroup.LayoutParams param = mTrack.getLayoutParams();
				param.height		= dyBottom;
			}
		}

		showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up), arrowPos);
		setAnimationStyle(screenWidth, mainRect.centerX(), onTop);//自动切换popup的弹出方式

		if(Constants.SINGLE_CLICK_COUNT == 0)
		{
			if(showBackground)
				BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);

			// Unlike show(View), there is no isShowing check, so this relies only on the counter
			// gate.
			mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
		}

		Constants.SINGLE_CLICK_COUNT ++;
	}

	/**
	 * Horizontal placement and clamps match showFilter, but the popup always opens above the
	 * anchor with the down arrow.
	 */
	public void showBPLLineUp (View anchor){
		preShow();

		int xPos, yPos, arrowPos;

		mDidAction 			= false;

		int[] location 	= new int[2];

		anchor.getLocationOnScreen(location);

		Rect 	mainRect 		= new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

		mTrack.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight 		= mRootView.getMeasuredHeight();
		if (rootWidth == 0) {
			rootWidth 		= mRootView.getMeasuredWidth();
		}

		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();

		//自动调整X轴位置，防止溢出屏幕
		if ((mainRect.left + rootWidth) > screenWidth) {
			xPos = (mainRect.left - (rootWidth - anchor.getWidth())+50);
			if(xPos<0) xPos = 0;
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = mainRect.centerX() - (rootWidth / 2);
			} else {
				xPos = mainRect.centerX() - (rootWidth / 2);
			}
		}
		arrowPos = mainRect.centerX()-xPos;
		if((mainRect.left + anchor.getWidth())>screenWidth)
		{
			arrowPos = rootWidth -(screenWidth-mainRect.left)/2;
		}

		if (mainRect.left < Constants.PROGRAM_LEFT_WIDTH&&isTvProgram) {
			xPos = Constants.PROGRAM_LEFT_WIDTH;
			arrowPos = (mainRect.right - Constants.PROGRAM_LEFT_WIDTH) / 2;
		}

		if (mainRect.left < Constants.HOTITEM_LEFT_WIDTH&&!isTvProgram) {
			xPos = Constants.HOTITEM_LEFT_WIDTH;
			arrowPos = mainRect.right/2 - Constants.HOTITEM_LEFT_WIDTH;
		}

		int dyTop		= mainRect.top;
		int dyBottom	= screenHeight - mainRect.bottom;

		ViewGroup.LayoutParams param = mTrack.getLayoutParams();

		// When the popup is taller than the space above, it is pinned at y 15 (plus half the
		// anchor height for TV programs) and its track is capped to dyTop minus the anchor height.
		// dyBottom plays no part here.
		if (rootHeight > dyTop) {
			yPos 	= isTvProgram?15+anchor.getMeasuredHeight()/2:15;
			param.height	= dyTop - anchor.getHeight();
		} else {
			yPos 	= isTvProgram?(mainRect.top - rootHeight + anchor.getMeasuredHeight()/2):(mainRect.top - rootHeight);
		}

		showArrow(R.id.arrow_down, arrowPos);
		setAnimationStyle(screenWidth, mainRect.centerX(), true);//自动切换popup的弹出方式

		if(Constants.SINGLE_CLICK_COUNT == 0)
		{
			if(showBackground)
				BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);

			mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
		}

		Constants.SINGLE_CLICK_COUNT ++;
	}

	/**
	 * Show popup mWindow at the given x and the anchor's screen y
	 *
	 * @param anchor Anchor view
	 * @param x left position of the popup
	 * @param y unused
	 */
	public void showWithFixedPosition (View anchor, int x, int y){
		// The x parameter shadows the static field, and this method writes neither static x nor y.
		preShow();

		int xPos, arrowPos;

		mDidAction 			= false;

		int[] location 	= new int[2];

		anchor.getLocationOnScreen(location);

		Rect 	mainRect 		= new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

		mTrack.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight 		= mRootView.getMeasuredHeight();
		if (rootWidth == 0) {
			rootWidth 		= mRootView.getMeasuredWidth();
		}

		Display display 		    = mWindowManager.getDefaultDisplay();
		int screenWidth 	    = display.getWidth();
		int screenHeight 	= display.getHeight();

		if ((mainRect.left + rootWidth) > screenWidth) {
			xPos = (mainRect.left - (rootWidth - anchor.getWidth())+50);
			if(xPos<0) xPos = 0;
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = mainRect.centerX() - (rootWidth / 2);
			} else {
				xPos = mainRect.left;
			}
		}
		arrowPos = mainRect.centerX()-xPos;
		if((mainRect.left + anchor.getWidth())>screenWidth)
		{
			arrowPos = rootWidth -(screenWidth-mainRect.left)/2;
		}

		// As in the sized variant, these clamps move only the arrow; the window's x comes solely
		// from the caller.
		if (mainRect.left < Constants.PROGRAM_LEFT_WIDTH&&isTvProgram) {
			arrowPos = (mainRect.right - Constants.PROGRAM_LEFT_WIDTH) / 2;
		}

		if (mainRect.left < Constants.HOTITEM_LEFT_WIDTH&&!isTvProgram) {
			arrowPos = mainRect.right/2 - Constants.HOTITEM_LEFT_WIDTH;
		}

		int dyTop		= mainRect.top;
		int dyBottom	= screenHeight - mainRect.bottom;

		boolean onTop = (dyTop > dyBottom) ? true : false;

		// Only the track height is capped to the chosen side's space; yPos is not computed,
		// because the window is placed at the anchor's own screen top.
		if (onTop) {
			if (rootHeight > dyTop) {
				ViewGroup.LayoutParams param = mTrack.getLayoutParams();
				param.height	= dyTop - anchor.getHeight();
			}
		} else {
			if (rootHeight > dyBottom) {
				ViewGroup.LayoutParams param = mTrack.getLayoutParams();
				param.height		= dyBottom;
			}
		}

		showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up), arrowPos);
		setAnimationStyle(screenWidth, mainRect.centerX(), onTop);

		if(Constants.SINGLE_CLICK_COUNT == 0)
		{
			if(showBackground)
				BackGroundPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);

			// The window's left comes straight from the argument, and its top is the anchor's
			// screen y.
			mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1]);
		}

		Constants.SINGLE_CLICK_COUNT ++;
	}

	/**
	 * Place an arrow view inside the popup, keeping its margins inside the popup bounds
	 *
	 * @param arrow arrow view, may be null
	 * @param leftMargin requested left margin
	 * @param topMargin requested top margin
	 * @param popupWidth popup width
	 * @param popupHeight popup height
	 */
	private void setPointLocation(View arrow, int leftMargin, int topMargin, int popupWidth, int popupHeight) {
		// The fresh RelativeLayout params carry no layout rules, so the arrow is placed purely by
		// these two margins.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// compareValue keeps each margin at most limit-20. For example, a left margin of 390 in a
		// 400-wide popup becomes 380.
		params.setMargins(compareValue(leftMargin, popupWidth), compareValue(topMargin, popupHeight), 0, 0);
		if (arrow != null) {
			arrow.setLayoutParams(params);
			arrow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Set animation style
	 * 
	 * @param screenWidth screen width
	 * @param requestedX distance from left edge
	 * @param onTop flag to indicate where the popup should be displayed. Set TRUE if displayed on top of anchor view
	 *	  and vice versa
	 */
	private void setAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
		// Approximates the arrow's left edge. mArrowUp's measured width is 0 until the root has
		// been measured, which is why each show variant measures before calling here.
		int arrowPos = requestedX - mArrowUp.getMeasuredWidth()/2;
		
		switch (mAnimStyle) {
		case ANIM_GROW_FROM_LEFT:
			mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);			
			break;

		case ANIM_GROW_FROM_RIGHT:
			mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);	
			break;
			
		case ANIM_GROW_FROM_CENTER:
			mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
		break;
		
		case ANIM_REFLECT:
			mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
		break;
			
		case ANIM_AUTO:
			// In auto mode the screen is split into quarters. With screenWidth 1080 the cuts are
			// at 270 and 810, so an arrowPos of 520 (requestedX 540, arrow width 40) picks the
			// center style.
			if (arrowPos <= screenWidth/4) {
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
			} else if (arrowPos > screenWidth/4 && arrowPos < 3 * (screenWidth/4)) {
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
			} else {
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
			}
			
			break;
		}
	}
	
	/**
	 * Show arrow
	 * 
	 * @param whichArrow arrow type resource id
	 * @param requestedX distance from left screen
	 */
	private void showArrow(int whichArrow, int requestedX) {
		// Any id other than R.id.arrow_up selects the down arrow.
		final View showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp : mArrowDown;
		final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown : mArrowUp;

		// The up arrow's width is used for either arrow, so the two arrows are expected to be the
		// same width.
		final int arrowWidth = mArrowUp.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		// The cast requires the arrow's parent to hand out margin-capable params. The field is
		// changed in place and takes effect at the next layout pass.
		ViewGroup.MarginLayoutParams param = 	(ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();

		// Centers the arrow on requestedX; for example, 330 with a 40-pixel arrow gives a left
		// margin of 310.
		param.leftMargin = requestedX - arrowWidth / 2;

		hideArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * Show arrow, positioned by padding
	 *
	 * @param whichArrow arrow type resource id
	 * @param requestedX distance from left screen
	 */
	private void showArrowForDateSelected(int whichArrow, int requestedX) {
		final View showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp : mArrowDown;
		final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown : mArrowUp;

		showArrow.setVisibility(View.VISIBLE);

		// Moves the arrow by padding: 90 pixels more than requestedX on the left and 20 on top,
		// leaving any margins as they are.
		showArrow.setPadding(requestedX + 90, 20, 0, 0);

		hideArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * Set listener on window dismissed.
	 * 
	 * @param listener listener
	 */
	public void setOnDismissListener(QuickAction.OnDismissListener listener) {
		// Passes this object as the PopupWindow.OnDismissListener type it implements, so the call
		// resolves to the inherited overload rather than recursing into this method.
		setOnDismissListener(this);
		
		mDismissListener = listener;
	}
	
	@Override
	public void onDismiss() {
		// Forwards only dismissals that did not come from a non-sticky item click since the last
		// show.
		if (!mDidAction && mDismissListener != null) {
			mDismissListener.onDismiss();
		}
	}
	
	/**
	 * Listener for item click
	 *
	 */
	public interface OnActionItemClickListener {
		public abstract void onItemClick(QuickAction source, int pos, int actionId);
	}
	
	/**
	 * Listener for window dismiss
	 * 
	 */
	public interface OnDismissListener {
		public abstract void onDismiss();		
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Runs after the window is dismissed and empties the track and item list, so every
		// dismissal, including one from an item click, leaves the menu empty.
		removeView();
	}
	
	 public boolean isShowing(){
	    	// Reads the inherited window directly.
	    	return mWindow.isShowing();
	    }

	private int compareValue(int value,int limit)
	{
		// Clamps value so that 20 pixels of room remain below limit. For example, value 390 with
		// limit 400 becomes 380, while values of 380 or less, including negative ones, pass
		// through unchanged.
		if((20+value) > limit)
		{
			value = limit-20;
		}
		return value;
	}
	public void dismissArrowUp()
	{
		if(mArrowUp!=null)
		{
			// GONE removes the arrow from layout, unlike the INVISIBLE used elsewhere. A later
			// showArrow call on the up arrow makes it visible again.
			mArrowUp.setVisibility(View.GONE);
		}
	}
}
