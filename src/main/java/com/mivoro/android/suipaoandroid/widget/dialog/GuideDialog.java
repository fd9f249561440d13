/*
 * Shows a two-page guide in a pager. initViews inflates both pages, hands them to
 * GuidePagerAdapter and colors parts of their hint texts orange. initListeners then wires the
 * first page's next button to move to page two and the second page's skip button to close the
 * dialog. Both methods use the shared pages list, so initViews must run first. A tap outside the
 * dialog also closes it.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.GuidePagerAdapter;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideDialog extends BaseDialogFragment {

    @Bind(R.id.view_pager)
    NoScrollViewPager viewPager;

    private GuidePagerAdapter pagerAdapter;
    /**
     * Holds page1 at index 0 and page2 at index 1; initListeners finds the buttons by those
     * indices.
     */
    private List<LinearLayout> pages;



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        pages = new ArrayList<>();
        // The root of each inflated page is cast to LinearLayout, so both guide layouts must have
        // a LinearLayout at the top.
        LinearLayout page1 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_1, null);
        LinearLayout page2 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_2, null);
        pages.add(page1);
        pages.add(page2);
        pagerAdapter = new GuidePagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);

        TextView tvMan = (TextView) page1.findViewById(R.id.tv_man_hitn);
        SpannableString spannableStringMan = new SpannableString("男士体脂率在10%以下腹肌就比较明显");
        ForegroundColorSpan spanMan = new ForegroundColorSpan(Color.parseColor("#eb6a12"));
        // Offsets 6 to 9 cover "10%" in the text; the end offset is exclusive, so 以 at offset 9
        // stays uncolored.
        spannableStringMan.setSpan(spanMan, 6, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMan.setText(spannableStringMan);
        TextView tvWoman = (TextView) page1.findViewById(R.id.tv_woman_hint);
        tvWoman.setText(spannableStringMan);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#eb6a12"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#eb6a12"));
        TextView tvContent = (TextView) page2.findViewById(R.id.tvContent);
        SpannableStringBuilder builder = new SpannableStringBuilder("在点击“测体脂”后，需要您对首次使用跑步机进行支付，然后跑步机将自动开机，而跑步机上的大屏幕将引导您完成在“随跑“的第一次体脂检测，并完成专属的体脂检测报告，这将作为您跑步的起点，之后运动的身体变化，都可以通过体脂检测给您最真实的反馈");
        // spanMan, already set on the first text, is used again here over offsets 3 to 8, the
        // quoted “测体脂”. Offsets 58 to 65 cover 第一次体脂检测 and 72 to 78 cover 体脂检测报告.
        builder.setSpan(spanMan, 3, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(span1, 58, 65, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 72, 78, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        builder.clear();

    }


    @Override
    protected void initListeners(View view) {
        // Uses the pages filled in initViews, so that method must already have run.
        pages.get(0).findViewById(R.id.btn_next).setOnClickListener(v -> {
                    // Index 1 is page2, the last of the two pages.
                    viewPager.setCurrentItem(1);
                }
        );
        pages.get(1).findViewById(R.id.btn_skip).setOnClickListener(v -> {
                    dismiss();
                }
        );
    }


}
