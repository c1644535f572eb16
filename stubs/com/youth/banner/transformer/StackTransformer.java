// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.transformer;

import android.view.View;

/** The current page slides off over the next one, which waits underneath. */
public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position > 0f) {
            page.setTranslationX(-position * page.getWidth());
        }
    }
}
