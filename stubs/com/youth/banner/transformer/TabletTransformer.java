// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.view.View;

/** Pages tilt around their centre as they slide, like turning a tablet. */
public class TabletTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setRotationY(-30f * position);
        float scale = 1f - 0.2f * Math.abs(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
