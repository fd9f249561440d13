/*
 * Shows a four-page first-run guide of full-screen images with a row of indicator buttons under
 * it. Scrolling the pager checks the matching indicator and widens it to the selected width. On
 * the last page the indicator row is swapped for btnNext. Either next button records isFirst as
 * false, starts Login2Activity and finishes the host activity. The indicator widths are read from
 * the laid-out buttons and kept in two fields for the scroll listener.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Login2Activity;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideRootFragment extends BaseFragment implements View.OnClickListener{


    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.radio_button_1)
    RadioButton radioButton1;
    @Bind(R.id.radio_button_2)
    RadioButton radioButton2;
    @Bind(R.id.radio_button_3)
    RadioButton radioButton3;
    @Bind(R.id.radio_button_4)
    RadioButton radioButton4;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.btn_next)
    TextView btnNext;
    @Bind(R.id.btn_next_2)
    TextView btnNext2;

    /**
     * radioButton1's laid-out width, used for whichever indicator is checked.
     */
    private int selectedWidth;
    /**
     * radioButton2's laid-out width, given to every indicator by resetRadioWidths.
     */
    private int normalWidth;


    public static GuideRootFragment newInstance() {

        Bundle args = new Bundle();

        GuideRootFragment fragment = new GuideRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_guide_root;
    }

    @Override
    public void initView() {
        // Final so the anonymous adapter can read it; the four views are made once and reused for
        // the pager's life.
        final List<View> views = new ArrayList<>();
        int[] ids = {
                R.mipmap.bg_guide_page_1,
                R.mipmap.bg_guide_page_2,
                R.mipmap.bg_guide_page_3,
                R.mipmap.bg_guide_page_4
        };

        for(int i = 0 ; i < ids.length ; i ++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(ids[i]);
            imageView.setBackgroundResource(R.color.white);
            views.add(imageView);
        }

        // The adapter keys each page by its own view. instantiateItem adds and returns the
        // prebuilt view, and isViewFromObject compares identity. destroyItem removes the view, so
        // it has no parent when added again.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }
        });

        // The first indicator starts out as the selected one, the others have the normal width.
        // Read after the first layout pass, before which both widths are zero.
        radioGroup.post(new Runnable() {
            @Override
            public void run() {
                selectedWidth = radioButton1.getWidth();
                normalWidth = radioButton2.getWidth();
            }
        });

        // Disabled indicators ignore taps, so only the pager changes which one is checked.
        radioButton1.setEnabled(false);
        radioButton2.setEnabled(false);
        radioButton3.setEnabled(false);
        radioButton4.setEnabled(false);

    }

    @Override
    public void initListener() {
        btnNext.setOnClickListener(this);
        btnNext2.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge. Dragging from page 1 to 2 keeps position
                // 1 until page 2 settles, while dragging back from 2 to 1 gives position 1 at
                // once. The indicator therefore switches at different moments in each direction,
                // and this runs on every scroll frame.
                switch (position) {
                    // Pages 0 and 1 leave visibility alone; swiping back from page 3 reaches
                    // position 2 first, which brings back the indicator row and hides btnNext.
                    case 0:
                        // Every case narrows all four first, so only one indicator is wide at a
                        // time.
                        resetRadioWidths();
                        radioButton1.setChecked(true);
                        radioButton1.setWidth(selectedWidth);
                        break;
                    case 1:
                        resetRadioWidths();
                        radioButton2.setChecked(true);
                        radioButton2.setWidth(selectedWidth);
                        break;
                    case 2:
                        resetRadioWidths();
                        radioButton3.setChecked(true);
                        radioButton3.setWidth(selectedWidth);
                        radioGroup.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.GONE);
                        break;
                    case 3:
                        resetRadioWidths();
                        radioButton4.setChecked(true);
                        radioButton4.setWidth(selectedWidth);
                        radioGroup.setVisibility(View.GONE);
                        btnNext.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void resetRadioWidths() {
        radioButton1.setWidth(normalWidth);
        radioButton2.setWidth(normalWidth);
        radioButton3.setWidth(normalWidth);
        radioButton4.setWidth(normalWidth);
    }


    @Override
    public void onClick(View view) {
        // The preference is written before leaving, then the login screen starts and
        // finishActivity closes the guide's activity.
        PrefsUtils.putValue(getContext(), "isFirst", false);
        activity.startActivity(new Intent(activity, Login2Activity.class));
        finishActivity();
    }
}
