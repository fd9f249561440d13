package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.VideoInfoBean;

/**
 * 视频页面 View 接口
 */
public interface IVideoView {

    void showVideoInfo(VideoInfoBean.DataBean data);

    void showToast(String msg);

    boolean isPortrait();

    void setCollectStatus(boolean status);

    void setAttentionStatus(boolean status);
}
