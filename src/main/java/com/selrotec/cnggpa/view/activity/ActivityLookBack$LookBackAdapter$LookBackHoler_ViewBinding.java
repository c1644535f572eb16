/*
 * Injects the thirteen TextViews of one look-back list row into a LookBackHoler and releases them
 * again. The constructor resolves every id inside the row's item view and throws if any is missing
 * or not a TextView, so the row layout must contain all of them. unbind nulls the same fields and
 * rejects a repeat call. Unlike the activity bindings, this class has no window-based constructor,
 * because a holder has only its item view to search.
 */
package com.selrotec.cnggpa.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;

public class ActivityLookBack$LookBackAdapter$LookBackHoler_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how a repeated unbind is detected.
     */
    private ActivityLookBack.LookBackAdapter.LookBackHoler target;

    /**
     * Reached through ButterKnife.bind in the LookBackHoler constructor with the inflated row as
     * source. This happens before any onBindViewHolder call writes text into these fields.
     */
    public ActivityLookBack$LookBackAdapter$LookBackHoler_ViewBinding(ActivityLookBack.LookBackAdapter.LookBackHoler target, View source) {
        this.target = target;

        // Each lookup searches only this row's view, so identical ids in other rows never collide.
        target.itemLookbackDealProduct = Utils.findRequiredViewAsType(source, R.id.item_lookback_DealProduct, "field 'itemLookbackDealProduct'", TextView.class);
        target.itemLookbackDealType = Utils.findRequiredViewAsType(source, R.id.item_lookback_DealType, "field 'itemLookbackDealType'", TextView.class);
        target.itemLookbackCycle = Utils.findRequiredViewAsType(source, R.id.item_lookback_Cycle, "field 'itemLookbackCycle'", TextView.class);
        target.itemLookbackEarn = Utils.findRequiredViewAsType(source, R.id.item_lookback_Earn, "field 'itemLookbackEarn'", TextView.class);
        target.itemLookbackOpenTime = Utils.findRequiredViewAsType(source, R.id.item_lookback_OpenTime, "field 'itemLookbackOpenTime'", TextView.class);
        target.itemLookbackOpenPrice = Utils.findRequiredViewAsType(source, R.id.item_lookback_OpenPrice, "field 'itemLookbackOpenPrice'", TextView.class);
        target.itemLookbackWinPrice = Utils.findRequiredViewAsType(source, R.id.item_lookback_WinPrice, "field 'itemLookbackWinPrice'", TextView.class);
        target.itemLookbackPercent = Utils.findRequiredViewAsType(source, R.id.item_lookback_Percent, "field 'itemLookbackPercent'", TextView.class);
        target.itemLookbackLosePrice = Utils.findRequiredViewAsType(source, R.id.item_lookback_LosePrice, "field 'itemLookbackLosePrice'", TextView.class);
        target.itemLookbackSoldPrice = Utils.findRequiredViewAsType(source, R.id.item_lookback_SoldPrice, "field 'itemLookbackSoldPrice'", TextView.class);
        target.itemLookbackEarnPoint = Utils.findRequiredViewAsType(source, R.id.item_lookback_EarnPoint, "field 'itemLookbackEarnPoint'", TextView.class);
        target.itemLookbackSoldTime = Utils.findRequiredViewAsType(source, R.id.item_lookback_SoldTime, "field 'itemLookbackSoldTime'", TextView.class);
        target.itemLookbackAdmin = Utils.findRequiredViewAsType(source, R.id.item_lookback_Admin, "field 'itemLookbackAdmin'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityLookBack.LookBackAdapter.LookBackHoler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder holds no row views, and any later text binding on it would hit
        // null fields.
        target.itemLookbackDealProduct = null;
        target.itemLookbackDealType = null;
        target.itemLookbackCycle = null;
        target.itemLookbackEarn = null;
        target.itemLookbackOpenTime = null;
        target.itemLookbackOpenPrice = null;
        target.itemLookbackWinPrice = null;
        target.itemLookbackPercent = null;
        target.itemLookbackLosePrice = null;
        target.itemLookbackSoldPrice = null;
        target.itemLookbackEarnPoint = null;
        target.itemLookbackSoldTime = null;
        target.itemLookbackAdmin = null;
    }
}
