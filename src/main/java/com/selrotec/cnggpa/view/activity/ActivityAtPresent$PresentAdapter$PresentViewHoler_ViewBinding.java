/*
 * Binds each TextView field of the list-row holder to its view inside one row layout, and later
 * clears them. The constructor looks up every id under the given row view with Butter Knife's
 * findRequiredViewAsType, which fails at once if a view is absent or is not a TextView. unbind
 * nulls the same fields and drops the target, so it works only once: a second call throws
 * IllegalStateException.
 */
package com.selrotec.cnggpa.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;

public class ActivityAtPresent$PresentAdapter$PresentViewHoler_ViewBinding implements Unbinder {
  private ActivityAtPresent.PresentAdapter.PresentViewHoler target;

  public ActivityAtPresent$PresentAdapter$PresentViewHoler_ViewBinding(
      ActivityAtPresent.PresentAdapter.PresentViewHoler target, View source) {
    // The holder is kept so that unbind can null these same fields later; a null target is how
    // this object marks its bindings as cleared.
    this.target = target;

    target.itemAtPresentDealProduct = Utils.findRequiredViewAsType(source, R.id.item_atPresent_DealProduct, "field 'itemAtPresentDealProduct'", TextView.class);
    target.itemAtPresentDealType = Utils.findRequiredViewAsType(source, R.id.item_atPresent_DealType, "field 'itemAtPresentDealType'", TextView.class);
    target.itemAtPresentCycle = Utils.findRequiredViewAsType(source, R.id.item_atPresent_Cycle, "field 'itemAtPresentCycle'", TextView.class);
    target.itemAtPresentOpenTime = Utils.findRequiredViewAsType(source, R.id.item_atPresent_OpenTime, "field 'itemAtPresentOpenTime'", TextView.class);
    target.itemAtPresentOpenPrice = Utils.findRequiredViewAsType(source, R.id.item_atPresent_OpenPrice, "field 'itemAtPresentOpenPrice'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.itemAtPresentWinPrice = Utils.findRequiredViewAsType(source, R.id.item_atPresent_WinPrice, "field 'itemAtPresentWinPrice'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.itemAtPresentPercent = Utils.findRequiredViewAsType(source, R.id.item_atPresent_Percent, "field 'itemAtPresentPercent'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.itemAtPresentLosePrice = Utils.findRequiredViewAsType(source, R.id.item_atPresent_LosePrice, "field 'itemAtPresentLosePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityAtPresent.PresentAdapter.PresentViewHoler target = this.target;
    // A repeated unbind finds the target already null and throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so from here on this binding counts as unbound even
    // though the local copy is still used below.
    this.target = null;

    target.itemAtPresentDealProduct = null;
    target.itemAtPresentDealType = null;
    target.itemAtPresentCycle = null;
    target.itemAtPresentOpenTime = null;
    target.itemAtPresentOpenPrice = null;
    target.textView4 = null;
    target.itemAtPresentWinPrice = null;
    target.textView2 = null;
    target.itemAtPresentPercent = null;
    target.textView3 = null;
    target.itemAtPresentLosePrice = null;
  }
}
