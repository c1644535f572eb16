// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.view.View;

/** Pages shrink towards their outer edge as they slide away. */
public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0f ? 0f : page.getWidth());
        float scale = Math.max(0f, 1f - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
