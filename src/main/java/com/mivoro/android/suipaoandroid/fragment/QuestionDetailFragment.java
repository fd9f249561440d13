/*
 * Shows the help and feedback menu, in which each entry opens a different page. handle fills a map
 * from view id to a ready-made fragment: a native feedback, fault or history screen, or a web page
 * built from a title and an address. onViewClicked turns a click into a page start by looking up
 * the clicked view's id in the inherited cache. The eleven ids in the click annotation are the
 * same eleven keys put in the map.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class QuestionDetailFragment extends BaseFragment {

    /**
     * The bundle stays empty; nothing is read back from it.
     */
    public static QuestionDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_detail_question;
    }

    @Override
    public void initData() {
        // The title bar's left button calls the inherited back() to leave this menu.
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                })
                .setTitle("问题反馈")
                .build();
    }

    @Override
    public void handle(Map pages) {
        // Each page is created here, once per entry and before any click, so a click reuses the
        // stored instance instead of building a new one.
        super.handle(pages);
        pages.put(R.id.tv_pay_question, QuestionPayFragment.newInstance());
        pages.put(R.id.tv_treadmill_question, MachineStoppageFragment.newInstance());
        pages.put(R.id.tv_history_journey, HistoryListFragment.newInstance());
        // Web entries are all the same HotWebFragment type and differ only by the title and
        // address passed in.
        pages.put(R.id.tv_new_guidance, HotWebFragment.newInstance("新手指南", "http://wap.treadmill.example/html/guide.html"));
        pages.put(R.id.rl_open_failed, HotWebFragment.newInstance("余额退款", "http://wap.treadmill.example/html/protocol_remainBack.html"));
        pages.put(R.id.rl_recharge_failed, HotWebFragment.newInstance("如何找跑步机点位", "http://wap.treadmill.example/html/protocol_findPoint.html"));
        pages.put(R.id.rl_stop_unusual, HotWebFragment.newInstance("理赔流程", "http://wap.treadmill.example/html/protocol_payment.html"));
        pages.put(R.id.rl_screen_error, HotWebFragment.newInstance("客服联系方式", "http://wap.treadmill.example/html/protocol_link.html"));
        pages.put(R.id.rl_belt_error, HotWebFragment.newInstance("年龄规则", "http://wap.treadmill.example/html/protocol_age.html"));
        pages.put(R.id.rl_key_error, HotWebFragment.newInstance("充送活动规则", "http://wap.treadmill.example/html/protocol_active.html"));
        pages.put(R.id.rl_user_protocol, HotWebFragment.newInstance("用户协议", "http://wap.treadmill.example/html/protocol_user.html"));
    }

    @OnClick({R.id.tv_pay_question, R.id.tv_treadmill_question, R.id.tv_new_guidance, R.id.tv_history_journey,
            R.id.rl_open_failed, R.id.rl_recharge_failed, R.id.rl_stop_unusual, R.id.rl_screen_error,
            R.id.rl_belt_error, R.id.rl_key_error,R.id.rl_user_protocol})
    public void onViewClicked(View view) {
        // The view id is the key that handle used for this entry's page; the cast expects every
        // stored value to be a SupportFragment.
        SupportFragment support=(SupportFragment) cache.get(view.getId());
        startFragment(support);
    }
}
