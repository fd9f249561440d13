/*
 * Stand-in for Youth Banner's OnBannerListener (com.youth.banner:banner 1.4.x, not served by Maven
 * Central): Banner calls it with the index of the tapped page in its image list.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
