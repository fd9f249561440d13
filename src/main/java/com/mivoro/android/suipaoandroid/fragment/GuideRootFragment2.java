/*
 * Shows a four-page swipeable image guide in a ConvenientBanner and leaves it for Login2Activity.
 * initView fills the banner with the page images, sets the indicator and listens for page changes,
 * so that on the last page the indicator dots give way to btnNext. Either button then goes through
 * onViewClicked, which records in preferences that the guide was seen, starts the login screen and
 * pops the fragment.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Login2Activity;
import com.mivoro.android.suipaoandroid.widget.GuideBannerHolder;
import com.mivoro.suipao_core.base.BasePageFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:引导页管理类
 */

public class GuideRootFragment2 extends BasePageFragment {

    @Bind(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.btn_next_2)
    TextView btnNext2;
    @Bind(R.id.btn_next)
    TextView btnNext;

    @Override
    public BasePresenter createPresenter() {
        // Returns null because nothing here uses a presenter; the fragment only shows local images
        // and writes one preference.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_guide_root2;
    }

    @Override
    public void initView() {
        // List order is page order, and onPageSelected treats index 3, the fourth image, as the
        // last page, so adding or removing images means changing that check too.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.bg_guide_page_1);
        images.add(R.mipmap.bg_guide_page_2);
        images.add(R.mipmap.bg_guide_page_3);
        images.add(R.mipmap.bg_guide_page_4);

        convenientBanner
                .setPages(new CBViewHolderCreator<GuideBannerHolder>() {
                    @Override
                    public GuideBannerHolder createHolder() {
                        return new GuideBannerHolder();
                    }
                }, images)
                .setPageIndicator(new int[]{R.drawable.shape_round_7, R.drawable.shape_round_6})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(null)
                .setManualPageable(true);

        convenientBanner.setcurrentitem(0);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last guide page shows the "next" button
                if (position == 3) {
                    // On the last page btnNext replaces the dots; any other page hides it and
                    // brings the dots back, so swiping back from the last page removes the button
                    // again.
                    btnNext.setVisibility(View.VISIBLE);
                    convenientBanner.setPointViewVisible(false);

                } else {
                    btnNext.setVisibility(View.GONE);
                    convenientBanner.setPointViewVisible(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @OnClick({R.id.btn_next_2, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both buttons end the guide the same way. The flag is stored before Login2Activity starts,
        // and this fragment is popped so back does not return to the guide.
        switch (view.getId()) {
            case R.id.btn_next_2:
                // Storing false under the plain-string key "isFirst" records that the guide is
                // done; any code that reads the flag has to use the same spelling.
                PrefsUtils.putValue(getContext(), "isFirst", false);
                activity.startActivity(new Intent(activity, Login2Activity.class));
                pop();
                break;
            case R.id.btn_next:
                PrefsUtils.putValue(getContext(), "isFirst", false);
                activity.startActivity(new Intent(activity, Login2Activity.class));
                pop();
                break;
        }
    }

}
