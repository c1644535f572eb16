// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.view.View;

/** Pages flip over around their horizontal axis. */
public class FlipVerticalTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(page.getHeight() * 20f);
        page.setRotationX(-180f * position);
        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
