// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Puts a page back to plain (hidden when fully off screen), then lets the subclass apply its
 * effect. position: 0 = centred, -1 = one page to the left, 1 = one page to the right.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        onTransform(page, position);
    }

    protected abstract void onTransform(View page, float position);
}
