// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.view.View;

/** Sliding left moves a page normally; the page on the right waits behind, growing and fading in. */
public class DepthPageTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position > 0f) {
            float scale = 0.75f + 0.25f * (1f - position);
            page.setTranslationX(-position * page.getWidth());
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.max(0f, 1f - position));
        }
    }
}
