/*
 * Shows the detail page of one game, chosen by the type string passed to newInstance.
 * initArguments copies that string into type, initData picks the title from it, and lazyLoad picks
 * the two images and two texts. Only marathon and werun are matched; any other value sets no title
 * and no content.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

/**
 * 游戏详情 传入type表示是哪个游戏
 */
public class GameDetailFragment extends BaseFragment {
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.iv_bottom)
    ImageView ivBottom;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_feature)
    TextView tvFeature;
    private String type;

    /**
     * Stores type in the arguments bundle so initArguments can read it back.
     */
    public static GameDetailFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GameDetailFragment fragment = new GameDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_detail_game;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // type must be set here before initData and lazyLoad read it; a null value would make
        // their String switch throw NullPointerException.
        type = arguments.getString("type");
    }

    @Override
    public void initData() {
        super.initData();
        switch (type) {
            case "marathon":
                new TitleBarBuilder(this).showBack(true)
                        .setTitle("天天马拉松")
                        .build();
                break;
            case "werun":
                new TitleBarBuilder(this).showBack(true)
                        .setTitle("真人酷跑")
                        .build();
                break;
            default:

                break;
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The same two keys as in initData select the matching drawables and string resources.
        switch (type) {
            case "marathon":
                ivTop.setImageResource(R.drawable.marathondetails1);
                ivBottom.setImageResource(R.drawable.marathondetails2);
                tvIntroduce.setText(R.string.marathon_introduce);
                tvFeature.setText(R.string.marathon_feature);
                break;
            case "werun":
                ivTop.setImageResource(R.drawable.gamedetails1);
                ivBottom.setImageResource(R.drawable.gamedetails2);
                tvIntroduce.setText(R.string.werun_introduce);
                tvFeature.setText(R.string.werun_feature);

                break;
            default:
                break;
        }
    }
}
