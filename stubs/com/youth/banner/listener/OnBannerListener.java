// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner.listener;

/** Told the position of a banner page that was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
