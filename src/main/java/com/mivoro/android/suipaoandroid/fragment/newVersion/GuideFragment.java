/*
 * Guide screen built from four pages in a ViewPager, with a row of four gray dots and a highlight
 * dot that moves with the pages. lazyLoad inflates the four page layouts and sets the adapter. It
 * then adds the dots, which also makes them clickable, and after that installs the listeners and
 * the page transformer. The order matters: the layout listener measures the gap between the first
 * two dots, so the dots must already be in inLl. btNext is shown only on the last page, index 3.
 * Both btNext and tv_jump open Main2Activity and close the current activity.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.adapter.GuidePagerAdapter;
import com.mivoro.android.suipaoandroid.function.GuidePageTransformer;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

import java.util.ArrayList;

/**
 * @describe 使用说明界面
 */
public class GuideFragment extends BaseFragment {

    @Bind(R.id.in_viewpager)
    ViewPager inViewpager;
    @Bind(R.id.bt_next)
    Button btNext;
    @Bind(R.id.in_ll)
    LinearLayout inLl;
    @Bind(R.id.iv_light_dots)
    ImageView ivLightDots;
    @Bind(R.id.rl_dots)
    RelativeLayout rlDots;
    /**
     * Holds the four inflated page views, in page order, for GuidePagerAdapter.
     */
    private ArrayList<View> views;
    /**
     * Created in addDots; each dot's click selects the page at its own position, 0 to 3.
     */
    private ImageView firstDot, secondDot, thirdDot, fourthDot;
    //两个小圆点之间的距离
    private int dotOffset;

    /**
     * @return 使用帮助界面
     */
    public static GuideFragment newInstance() {
        Bundle bundle = new Bundle();
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_guide;
    }

    @OnClick({R.id.bt_next, R.id.tv_jump})
    public void onViewClicked(View view) {
        // Both ids fall through to the same branch. The host activity is finished after
        // Main2Activity starts, so going back does not return to the guide.
        switch (view.getId()) {
            case R.id.bt_next:
            case R.id.tv_jump:
                startActivity(new Intent(activity, Main2Activity.class));
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 监听页面加载过程
     * 监听页面切换过程
     */
    private void setupPageListener() {
        //页面加载过程监听
        ivLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The spacing between dots is measured once, after the first layout, as the left
                // edge of dot 1 minus the left edge of dot 0. For example, if the edges are at 0
                // and 60 px, dotOffset is 60. Until this runs, dotOffset is 0 and the highlight
                // stays at the left.
                dotOffset = inLl.getChildAt(1).getLeft() - inLl.getChildAt(0).getLeft();
                // The listener removes itself, so later layout passes do not measure again.
                ivLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        //页面切换过程
        inViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Moves the highlight in step with the swipe. With position 1, offset 0.5 and
                // dotOffset 60, leftMargin is (1 + 0.5) * 60 = 90 px, halfway between the second
                // and third dots.
                float leftMargin = (position + positionOffset) * dotOffset;
                //通过改变布局文件的左边的距离来改变光标位置
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLightDots.getLayoutParams();
                //要修改哪个属性就获取相应布局
                layoutParams.leftMargin = (int) leftMargin;
                ivLightDots.setLayoutParams(layoutParams);

                //如果是滑动到最后一页，则显示用户体验按钮
                if (position == 3) {
                    // ViewPager reports the left-hand page as position, so during a swipe from
                    // page 2 to page 3 the position stays 2. The button therefore appears only
                    // once page 3 is reached.
                    btNext.setVisibility(View.VISIBLE);
                }
                // On any other page the button is hidden, but only if it is currently visible.
                if (position != 3) {
                    if (btNext.getVisibility() == View.VISIBLE) {
                        btNext.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // When a page is selected, the highlight snaps to an exact multiple of dotOffset,
                // for example 2 * 60 = 120 px for page 2.
                float leftMargin = dotOffset * position;
                //通过改变布局文件的左边的距离来改变光标位置
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLightDots.getLayoutParams();
                //要修改哪个属性就获取相应布局
                layoutParams.leftMargin = (int) leftMargin;
                ivLightDots.setLayoutParams(layoutParams);

                //如果是滑动到最后一页，则显示用户体验按钮
                if (position == 3) {
                    btNext.setVisibility(View.VISIBLE);
                }
                if (position != 3) {
                    if (btNext.getVisibility() == View.VISIBLE) {
                        btNext.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 动态添加四个小圆点
     */
    private void addDots() {
        firstDot = new ImageView(activity);
        firstDot.setImageResource(R.drawable.gray_dot);
        //需要的参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //左、上、右、下边距
        layoutParams.setMargins(0, 0, 40, 0);
        // One LayoutParams object, with a 40 px right margin, is used for all four dots, so the
        // dots are evenly spaced. That spacing is what dotOffset measures.
        inLl.addView(firstDot, layoutParams);

        secondDot = new ImageView(activity);
        secondDot.setImageResource(R.drawable.gray_dot);
        inLl.addView(secondDot, layoutParams);

        thirdDot = new ImageView(activity);
        thirdDot.setImageResource(R.drawable.gray_dot);
        inLl.addView(thirdDot, layoutParams);

        fourthDot = new ImageView(activity);
        fourthDot.setImageResource(R.drawable.gray_dot);
        inLl.addView(fourthDot, layoutParams);

        //给小圆点绑定功能
        bindDotClicks();
    }

    /**
     * 为小圆点绑定切换页面的功能
     */
    private void bindDotClicks() {
        // The dots were added in order, so the child at index k maps to page k here.
        firstDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inViewpager.setCurrentItem(0);
            }
        });
        secondDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inViewpager.setCurrentItem(1);
            }
        });
        thirdDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inViewpager.setCurrentItem(2);
            }
        });
        fourthDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inViewpager.setCurrentItem(3);
            }
        });
    }

    @Override
    public void lazyLoad() {
        // The page list and the adapter are built fresh each time lazyLoad runs.
        views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view1 = inflater.inflate(R.layout.guide_indicator1, null);
        View view2 = inflater.inflate(R.layout.guide_indicator2, null);
        View view3 = inflater.inflate(R.layout.guide_indicator3, null);
        View view4 = inflater.inflate(R.layout.guide_indicator4, null);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);

        //为ViewPager配置适配器
        GuidePagerAdapter adapter = new GuidePagerAdapter(views);
        // The adapter has to be in place before the dot clicks call setCurrentItem on the pager.
        inViewpager.setAdapter(adapter);
        //动态指示点
        addDots();
        //监听页面切换
        setupPageListener();
        // The true argument makes the pager draw pages in reverse order while GuidePageTransformer
        // animates them.
        inViewpager.setPageTransformer(true, new GuidePageTransformer());
    }

}
