/*
 * Shows a full-screen advertising image with a skip label and a one-second countdown, then opens
 * the next screen. initData starts the countdown on countdownHandler and loads a stored image.
 * Each tick updates the label and re-posts itself until the count passes zero, when jumpToNextPage
 * picks the login or main activity and finishes the host. A tap on the label cancels pending ticks
 * and jumps at once, and onDestroy removes pending ticks so no jump fires after the fragment is
 * gone.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Login2Activity;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpHelper;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;

public class ADFragment extends BaseFragment {

    @Bind(R.id.tv_time_advance)
    TextView tvTimeAdvance;
    @Bind(R.id.iv_ad_image)
    ImageView ivAdImage;    //展示的广告图
    /**
     * Starting value of the countdown: with 3 the label reads 3, 2, 1 and 0 on the ticks at 1, 2,
     * 3 and 4 seconds, and the fourth tick, which drops it to -1, triggers the jump.
     */
    private int countdownSeconds = 3;

    // 每秒倒计时一次，结束后跳转
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The view can be null after unbind; the label update is then skipped.
                    // onDestroy cancels the countdown.
                    if (ObjectUtils.isNotEmpty(tvTimeAdvance)) {
                        tvTimeAdvance.setText(countdownSeconds + "秒 跳过");
                    }
                    countdownSeconds -= 1;
                    if (countdownSeconds < 0) {
                        countdownHandler.removeMessages(0);
                        jumpToNextPage();
                    } else {
                        // Re-posting what 0 after 1000 ms keeps a single tick pending at a time,
                        // and that is the message removeMessages(0) cancels.
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    public static ADFragment showLoading() {
        Bundle args = new Bundle();
        ADFragment fragment = new ADFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_ad;
    }

    @Override
    public void initData() {
        // The first tick comes after one second, so the label keeps its layout text until then.
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
        // Key "ad" (written by SplashActivity) with the sentinel default "0" means no image is
        // stored, so the layout's own image stays.
        String img = (String) PrefsUtils.getValue(getContext(), "ad", "0");
        if (!"0".equals(img)) {
            ImageLoader.loadImage(getContext(), ivAdImage, ImageUrlHelper.getImageUrl(img), R.mipmap.bg_aoye);
        }
    }

    @OnClick(R.id.tv_time_advance)
    public void onViewClicked() {
        // Removing pending ticks first keeps the countdown from calling jumpToNextPage a second
        // time after the tap.
        countdownHandler.removeMessages(0);
        jumpToNextPage();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The same key "ad" with its own sentinel "1". This loads into the same ImageView as
        // initData.
        String img = (String) PrefsUtils.getValue(activity, "ad", "1");
        if (img != null && !"1".equals(img)) {
            Glide.with(activity).load(ImageUrlHelper.getImageUrl(img)).dontAnimate().into(ivAdImage);
        }
    }

    @Override
    public void onDestroy() {
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * 跳到下一个页面
     */
    private void jumpToNextPage() {

        Intent intent = new Intent();
        // While isFirst has never been written it defaults to true, so the first jump always goes
        // to Login2Activity; it is set to false below whichever branch runs.
        if ((boolean) PrefsUtils.getValue(getContext(), "isFirst", true)) {
            intent.setClass(getContext(), Login2Activity.class);
        } else {
            if (ObjectUtils.isEmpty(HttpHelper.getAuthorization())) {
                intent.setClass(getContext(), Login2Activity.class);
            } else {
                // A notification payload under jNotifyData on the host activity's intent is copied
                // onto the intent for Main2Activity, so it is passed on through the switch.
                if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getParcelable("jNotifyData") != null) {
                    Parcelable message = activity.getIntent().getExtras().getParcelable("jNotifyData");
                    intent.putExtra("jNotifyData", message);
                }
                intent.setClass(getContext(), Main2Activity.class);
            }
        }
        PrefsUtils.putValue(getContext(), "isFirst", false);
        startActivity(intent);
        finishActivity();
    }
}
