// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.view.View;

/** Pages shrink a little and fade while sliding. */
public class ZoomOutSlideTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float scale = Math.max(0.85f, 1f - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.max(0f, 0.5f + (scale - 0.85f) / 0.15f * 0.5f));
    }
}
