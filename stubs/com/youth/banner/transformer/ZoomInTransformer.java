// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.view.View;

/** The incoming page grows from the centre while the outgoing one shrinks away in place. */
public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float scale = Math.max(0f, 1f - Math.abs(position));
        page.setTranslationX(-position * page.getWidth());
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(scale);
    }
}
