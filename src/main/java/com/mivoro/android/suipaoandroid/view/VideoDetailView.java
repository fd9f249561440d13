/*
 * Screen contract for a video detail page: article content, video info, favorite and followed
 * flags, messages, and an isPortrait query the caller can read.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.PlanArticleSpecialContentBean;
import com.mivoro.android.suipaoandroid.baen.VideoInfoBean;

public interface VideoDetailView {

    void showArticle(PlanArticleSpecialContentBean planArticleSpecialContentBean);

    void showVideoInfo(VideoInfoBean.DataBean dataBean);

    boolean isPortrait();

    void showMessage(String message);

    void setFavorite(boolean checked);

    void setFollowed(boolean followed);
}
