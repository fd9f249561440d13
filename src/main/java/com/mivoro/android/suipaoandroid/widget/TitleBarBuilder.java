/*
 * Configures a shared title bar by recording options in a chainable builder and applying them to
 * views in one build call. Each setter only stores state and returns the same builder; no view is
 * touched until build runs. The left slot has three modes (plain back, custom icon, text), and
 * each left-slot setter clears the other two flags, so the last such call wins. build looks up
 * title bar views by fixed ids, either in the activity or in the fragment root depending on which
 * constructor was used, and fills or shows only the parts whose options were set.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ObjectUtils;

public class TitleBarBuilder {
    /**
     * Only one of activity and baseFragment is set, by the chosen constructor; build tests
     * activity first and ignores the fragment when both exist.
     */
    private BaseFragmenActivity activity ;
    private BaseFragment<?, ?> baseFragment ;
    /**
     * After any left-slot setter at most one of showBack, showBackIcon and showBackText is true,
     * because each setter resets the other two.
     */
    private boolean showBack ;
    private boolean showBackIcon ;
    private boolean showBackText ;
    private String backText ;

    private String title ;
    private String rightText ;
    private String rightText2 ;
    /**
     * Zero, the default, means no icon; build applies icon ids only when they are greater than
     * zero.
     */
    private int backIconRes = 0;
    private int rightIconRes = 0 ;
    private int rightIconRes2 = 0;


    private View.OnClickListener backClickListener ;
    /**
     * Shared by setBackIcon and setBackText, so whichever of the two runs later decides this
     * listener.
     */
    private View.OnClickListener backIconClickListener ;
    private View.OnClickListener rightClickListener ;
    private View.OnClickListener rightClickListener2 ;
    /**
     * In the fragment path this single color is applied to both right text slots.
     */
    private ColorStateList rightTextColor ;
    public TitleBarBuilder (BaseFragmenActivity activity) {
        this.activity = activity ;
    }
    public TitleBarBuilder (BaseFragment<?, ?> baseFragment) {
        this.baseFragment = baseFragment ;
    }
    /**
     * Leaves backClickListener unchanged, so a listener stored by an earlier setLeftButton call
     * still takes effect.
     */
    public TitleBarBuilder showBack (boolean showBack) {
        this.showBack = showBack ;
        showBackIcon = false ;
        showBackText = false ;
        return this ;
    }
    /**
     * A null listener makes build fall back to a default action: finish for an activity, back for
     * a fragment.
     */
    public TitleBarBuilder setLeftButton (boolean showBack,View.OnClickListener listener) {
        this.showBack = showBack ;
        showBackIcon = false ;
        showBackText = false ;
        this.backClickListener = listener ;
        return this ;
    }
    /**
     * Passing showIcon as false clears all three left flags, which in the fragment path hides the
     * left slot entirely.
     */
    public TitleBarBuilder setBackIcon (boolean showIcon,int iconRes,View.OnClickListener listener) {
        this.showBackIcon = showIcon ;
        this.showBack = false ;
        this.showBackText = false ;
        this.backIconRes = iconRes ;
        this.backIconClickListener = listener ;
        return this ;
    }
    /**
     * Always turns on text mode, even for a null or empty label.
     */
    public TitleBarBuilder setBackText (String showText,View.OnClickListener listener) {
        this.showBackIcon = false ;
        this.showBack = false ;
        this.showBackText = true ;
        this.backText = showText ;
        this.backIconClickListener = listener ;
        return this ;
    }
    public TitleBarBuilder setTitle (String title) {
        this.title = title ;
        return this ;
    }
    /**
     * setRightIcon and setRightText write the same rightClickListener, so the later call's
     * listener wins while both icon and text can still be shown.
     */
    public TitleBarBuilder setRightIcon (int res,View.OnClickListener listener) {
        this.rightIconRes = res ;
        this.rightClickListener = listener ;
        return this ;
    }
    public TitleBarBuilder setRightText (String res,View.OnClickListener listener) {
        this.rightText = res ;
        this.rightClickListener = listener ;
        return this ;
    }
    public TitleBarBuilder setRightText (String res,View.OnClickListener listener,ColorStateList textColor) {
        this.rightText = res ;
        this.rightClickListener = listener ;
        this.rightTextColor = textColor ;
        return this ;
    }
    /**
     * The second right slot is read only by the fragment path of build.
     */
    public TitleBarBuilder setRightIcon2 (int res,View.OnClickListener listener) {
        this.rightIconRes2 = res ;
        this.rightClickListener2 = listener ;
        return this ;
    }
    public TitleBarBuilder setRightText2 (String res,View.OnClickListener listener) {
        this.rightText2 = res ;
        this.rightClickListener2 = listener ;
        return this ;
    }
    /**
     * Call only after the title bar views exist, because each looked-up view is used without a
     * null check. Apart from the fragment left slot, build only shows and fills views and never
     * hides ones shown before, so calling it twice keeps earlier results.
     */
    public TitleBarBuilder build () {
        // The activity path reads only showBack, the title and the first right slot; icon mode,
        // text mode and the second right slot have no effect here.
        if (ObjectUtils.isNotEmpty(activity)){
            // When showBack is false the activity's left slot is left exactly as the layout or an
            // earlier build set it.
            if (showBack) {
                if (ObjectUtils.isNotEmpty(backClickListener)){
                    RelativeLayout rl_back = activity.findViewById(R.id.rl_title_back) ;
                    rl_back.setVisibility(View.VISIBLE);
                    rl_back.setOnClickListener(backClickListener);
                }else {
                    RelativeLayout rl_back = activity.findViewById(R.id.rl_title_back) ;
                    rl_back.setVisibility(View.VISIBLE);
                    rl_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.finish();
                        }
                    });
                }

            }
            if (ObjectUtils.isNotEmpty(title)) {
                TextView text_title = activity.findViewById(R.id.tv_title_name) ;
                text_title.setVisibility(View.VISIBLE);
                text_title.setText(title);
            }
            if (rightIconRes > 0) {
                ImageView right_icon = activity.findViewById(R.id.img_title_right)  ;
                right_icon.setVisibility(View.VISIBLE);
                right_icon.setImageResource(rightIconRes);
            }
            // The listener goes on the rl_title_right container rather than on the icon or text
            // view.
            if (ObjectUtils.isNotEmpty(rightClickListener)) {
                RelativeLayout rl_right = activity.findViewById(R.id.rl_title_right) ;
                rl_right.setOnClickListener(rightClickListener);
            }
            if (ObjectUtils.isNotEmpty(rightText)) {
                TextView text_right = activity.findViewById (R.id.tv_title_right) ;
                text_right.setVisibility(View.VISIBLE);
                text_right.setText(rightText);
                if (ObjectUtils.isNotEmpty(rightTextColor)){
                    text_right.setTextColor(rightTextColor);
                }
            }
        }else if (ObjectUtils.isNotEmpty(baseFragment)){
            // The left-slot checks run in order, so the first true flag chooses the mode; with
            // none set, the slot is hidden.
            if (showBack) {
                if (ObjectUtils.isNotEmpty(backClickListener)){
                    RelativeLayout rl_back = baseFragment.findViewInRoot(R.id.rl_title_back) ;
                    // Hiding the left label keeps text from an earlier text-mode build from
                    // showing next to the back arrow.
                    TextView tvLeft = baseFragment.findViewInRoot(R.id.tv_title_left);
                    tvLeft.setVisibility(View.GONE);
                    rl_back.setVisibility(View.VISIBLE);
                    rl_back.setOnClickListener(backClickListener);
                }else {
                    RelativeLayout rl_back = baseFragment.findViewInRoot(R.id.rl_title_back) ;
                    TextView tvLeft = baseFragment.findViewInRoot(R.id.tv_title_left);
                    tvLeft.setVisibility(View.GONE);
                    rl_back.setVisibility(View.VISIBLE);
                    rl_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseFragment.back();
                        }
                    });

                }
            }else if (showBackIcon){
                // Unlike plain back mode, icon mode with a null listener has no default action and
                // leaves the slot untouched.
                if (ObjectUtils.isNotEmpty(backIconClickListener)){
                    RelativeLayout rl_back = baseFragment.findViewInRoot(R.id.rl_title_back) ;
                    ImageView imgBack = baseFragment.findViewInRoot(R.id.img_title_back);
                    TextView tvLeft = baseFragment.findViewInRoot(R.id.tv_title_left);
                    tvLeft.setVisibility(View.GONE);
                    imgBack.setImageResource(backIconRes);
                    rl_back.setVisibility(View.VISIBLE);
                    rl_back.setOnClickListener(backIconClickListener);
                }
            }else if (showBackText){
                RelativeLayout rl_back = baseFragment.findViewInRoot(R.id.rl_title_back) ;
                ImageView imgBack = baseFragment.findViewInRoot(R.id.img_title_back);
                TextView tvLeft = baseFragment.findViewInRoot(R.id.tv_title_left);
                rl_back.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(backText);
                imgBack.setVisibility(View.GONE);
                rl_back.setOnClickListener(backIconClickListener);

            } else {
                RelativeLayout rl_back = baseFragment.findViewInRoot(R.id.rl_title_back) ;
                rl_back.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(title)) {
                TextView text_title = baseFragment.findViewInRoot(R.id.tv_title_name) ;
                text_title.setVisibility(View.VISIBLE);
                text_title.setText(title);
            }
            if (rightIconRes > 0) {
                ImageView right_icon = baseFragment.findViewInRoot(R.id.img_title_right)  ;
                right_icon.setVisibility(View.VISIBLE);
                right_icon.setImageResource(rightIconRes);

            }
            if (ObjectUtils.isNotEmpty(rightClickListener)) {
                RelativeLayout rl_right = baseFragment.findViewInRoot(R.id.rl_title_right) ;
                rl_right.setOnClickListener(rightClickListener);
            }
            if (ObjectUtils.isNotEmpty(rightText)) {
                TextView text_right = baseFragment.findViewInRoot (R.id.tv_title_right) ;
                // Here the color is set before the text, the reverse of the activity path; the
                // result is the same.
                if (ObjectUtils.isNotEmpty(rightTextColor)){
                    Log.e("titlebar", "create: 1-"+rightTextColor );
                    text_right.setTextColor(rightTextColor);
                }
                text_right.setVisibility(View.VISIBLE);
                text_right.setText(rightText);

            }
            // The second right slot repeats the first one's handling with its own ids, icon and
            // listener.
            if (rightIconRes2 > 0) {
                ImageView right_icon = baseFragment.findViewInRoot(R.id.img_title_right_2)  ;
                right_icon.setVisibility(View.VISIBLE);
                right_icon.setImageResource(rightIconRes2);

            }
            if (ObjectUtils.isNotEmpty(rightClickListener2)) {
                RelativeLayout rl_right = baseFragment.findViewInRoot(R.id.rl_title_right_2) ;
                rl_right.setOnClickListener(rightClickListener2);
            }
            if (ObjectUtils.isNotEmpty(rightText2)) {
                TextView text_right = baseFragment.findViewInRoot (R.id.tv_title_right_2) ;
                text_right.setVisibility(View.VISIBLE);
                text_right.setText(rightText2);
                // Reuses rightTextColor from the three-argument setRightText, so both right labels
                // get the same color.
                if (ObjectUtils.isNotEmpty(rightTextColor)){
                    Log.e("titlebar", "create: 2" +rightTextColor);
                    text_right.setTextColor(rightTextColor);
                }
            }
        }
        // Returns the same builder so build can end a call chain.
        return this ;
    }
}
