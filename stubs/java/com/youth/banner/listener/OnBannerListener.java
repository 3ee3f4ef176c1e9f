// Stand-in for banner 1.4's OnBannerListener: told the position of the slide tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
