/*
 * Shows one exercise record of type day, week or month and lets the user share a screenshot of it
 * to WEIXIN or WEIXIN_CIRCLE through the Umeng share API. newInstance stores the record under the
 * key "detail". initArguments reads it back and fills the bound views, choosing which panel and
 * labels to show from the record's type. initData sets up the title bar and asks the
 * TargetPresenter to load targets. showTargetProgress, onTargetSaved and getDateRange implement
 * ChargeView for that presenter, and share outcomes reach the user as toasts through shareListener
 * and handler.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.ExerciseDetailData;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.presenter.TargetPresenter;
import com.mivoro.android.suipaoandroid.view.ChargeView;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.CircleProgressBar;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.ViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ExerciseDetailFragment extends BaseFragment implements ChargeView {

	@Bind(R.id.tv_hot_consume)
	TextView tvHotConsume;
	@Bind(R.id.tv_exer_km)
	TextView tvExerKm;
	@Bind(R.id.tv_exer_step)
	TextView tvExerStep;
	@Bind(R.id.tv_day_or_month)
	TextView tvDayOrMonth;
	@Bind(R.id.tv_exer_value)
	TextView tvExerValue;
	@Bind(R.id.tv_day_or_month_unit)
	TextView tvDayOrMonthUnit;
	@Bind(R.id.tv_exer_record)
	TextView tvExerRecord;
	@Bind(R.id.rl_exer_day_month)
	RelativeLayout rlExerDayMonth;
	@Bind(R.id.cdv_week_data)
	CircleProgressBar cdvWeekData;
	@Bind(R.id.tv_exer_data)
	TextView tvExerData;
	@Bind(R.id.tv_percent_value)
	TextView tvPercentValue;
	@Bind(R.id.tv_percent)
	TextView tvPercent;
	@Bind(R.id.tv_target)
	TextView tvTarget;
	@Bind(R.id.rl_week)
	RelativeLayout rlweek;
	@Bind(R.id.civ_user_header)
	CircleImageView civUserHeader;
	@Bind(R.id.tv_name_or_step)
	TextView tvNameOrStep;
	@Bind(R.id.tv_top_right)
	TextView tvTopRight;
	@Bind(R.id.tv_top_right_unit)
	TextView tvTopRightUnit;
	@Bind(R.id.rl_layout)
	RelativeLayout rlLayout;
	@Bind(R.id.rl_share)
	RelativeLayout rlShare;
	private String dateRange;//周的日期范围
	/**
	 * shareApi is assigned in initData, and onViewClicked calls isInstall on it, so initData must
	 * have run before any share tap.
	 */
	private UMShareAPI shareApi;
	/**
	 * 实现友盟的分享
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			// Success is posted to handler as code 3 and shown as a toast when the handler's
			// thread processes it; onCancel, by contrast, shows its toast directly.
			handler.sendEmptyMessage(3);
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable throwable) {
			// Failure is code 2. The throwable is not shown or logged, so the user sees only the
			// generic failure toast.
			handler.sendEmptyMessage(2);
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 2:
					Toast.makeText(activity, " 分享失败啦", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(activity, " 分享成功啦", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	@Override
	public BasePresenter createPresenter() {
		// onTargetSaved casts presenter to TargetPresenter, so this must keep returning one.
		return createTargetPresenter();
	}

	/**
	 * The record goes into the Bundle as a Serializable under "detail", the same key initArguments
	 * reads back.
	 */
	public static ExerciseDetailFragment newInstance(ExerciseDetailData detailData) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("detail", detailData);
		ExerciseDetailFragment fragment = new ExerciseDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public TargetPresenter createTargetPresenter() {
		return new TargetPresenter(this);
	}


	@Override
	public Object getLayout() {
		return R.layout.fragment_detail_exercise;
	}

	@Override
	public void initData() {
		super.initData();
		new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finishActivity();
			}
		}).setTitle("运动记录").build();

		// The presenter cast below relies on createPresenter, and shareApi must be set here before
		// onViewClicked can use it.
		shareApi=UMShareAPI.get(activity);
		((TargetPresenter) presenter).loadTargets();
	}

	@Override
	public void initArguments(Bundle args) {
		super.initArguments(args);
		// User info may be null, in which case the avatar and nickname keep their layout defaults
		// in every branch.
		UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
		ExerciseDetailData detailData = (ExerciseDetailData) args.get("detail");
		if (detailData != null) {
			if (ObjectUtils.isNotEmpty(detailData.getKm())) {
				// The string is parsed as an int and divided by 1000f, so "5230" shows as 5.23. A
				// non-integer string makes parseInt throw.
				tvExerKm.setText(String.valueOf(Integer.parseInt(detailData.getKm()) / 1000f));
			}
			if (ObjectUtils.isNotEmpty(detailData.getKcal())) {
				tvHotConsume.setText(detailData.getKcal());
			}
			// A String switch throws NullPointerException if getType returns null. Any type other
			// than day, month or week matches no case, so only distance and calories get set.
			switch (detailData.getType()) {
				case "day":
					// Day and month share the rlExerDayMonth panel and hide the week panel. Day
					// shows the duration in both the top-right slot and the main value.
					rlExerDayMonth.setVisibility(View.VISIBLE);
					rlweek.setVisibility(View.GONE);

					tvTopRight.setText("运动时长");
					tvTopRightUnit.setText("min");

					tvExerStep.setText(detailData.getDuration());
					tvDayOrMonth.setText(detailData.getDate());
					tvExerValue.setText(detailData.getDuration());
					tvDayOrMonthUnit.setText(("min"));
					tvExerRecord.setText("运动时长");

					if (userInfo != null) {
						if (ObjectUtils.isNotEmpty(userInfo.getHeadImg())) {
							ImageLoader.loadBitmap(activity, civUserHeader, userInfo.getHeadImg(), R.drawable.defaultdiagram3);
						}
						if (ObjectUtils.isNotEmpty(userInfo.getNickname())) {
							tvNameOrStep.setText(userInfo.getNickname());
						}
					}

					break;
				case "month":
					rlExerDayMonth.setVisibility(View.VISIBLE);
					rlweek.setVisibility(View.GONE);
					tvTopRight.setText("运动步数");
					// Steps under 1000 are shown as raw steps, and larger counts in units of ten
					// thousand: 800 shows "800", 12345 shows 1.2345 and 5000 shows 0.5. A
					// non-integer step string makes parseInt throw.
					if (Integer.parseInt(detailData.getStep()) < 1000) {
						tvTopRightUnit.setText("步");
						tvExerStep.setText(detailData.getStep());
					} else {
						tvTopRightUnit.setText("万步");
						tvExerStep.setText(String.valueOf(Integer.parseInt(detailData.getStep()) * 1f / 10000f));
					}
					tvDayOrMonth.setText(detailData.getDate());
					tvExerValue.setText(detailData.getDuration());
					tvDayOrMonthUnit.setText(("min"));
					tvExerRecord.setText("运动时长");

					if (userInfo != null) {
						if (ObjectUtils.isNotEmpty(userInfo.getHeadImg())) {
							ImageLoader.loadBitmap(activity, civUserHeader, userInfo.getHeadImg(), R.drawable.defaultdiagram3);
						}
						if (ObjectUtils.isNotEmpty(userInfo.getNickname())) {
							tvNameOrStep.setText(userInfo.getNickname());
						}
					}

					break;
				case "week":
					rlExerDayMonth.setVisibility(View.GONE);
					rlweek.setVisibility(View.VISIBLE);
					// Hidden here, yet animateProgress still updates it when showTargetProgress
					// arrives.
					cdvWeekData.setVisibility(View.GONE);

					tvTopRight.setText("运动时长");
					tvTopRightUnit.setText("min");

					tvPercentValue.setText(detailData.getDuration());
					tvExerStep.setText(detailData.getDuration());
					// Kept for getDateRange; it is only set for week records, so getDateRange
					// returns null for day and month.
					dateRange = detailData.getD();
					// Expects the week key "year-week"; only the first two pieces are
					// used.
					tvExerData.setText(DateUtils.getWeekRange(dateRange.split("-")[0], dateRange.split("-")[1]));
					// A non-empty date on the record replaces the week range just computed.
					if (ObjectUtils.isNotEmpty(detailData.getDate())) {
						tvExerData.setText(detailData.getDate());
					}

					if (userInfo != null) {
						// Unlike day and month, the nickname is set here without an emptiness
						// check, so an empty nickname replaces the layout's text.
						tvNameOrStep.setText(userInfo.getNickname());
					}

					if (userInfo != null && ObjectUtils.isNotEmpty(userInfo.getHeadImg())) {
						ImageLoader.loadBitmap(activity, civUserHeader, userInfo.getHeadImg(), R.drawable.defaultdiagram3);
					}
					break;
			}
		}
	}

	@OnClick({R.id.tv_wechat_share, R.id.tv_wechatfrient_share})
	public void onViewClicked(View view) {
		// Both share views route here. The id picks WEIXIN or WEIXIN_CIRCLE, and both branches use
		// the same screenshot and text.
		switch (view.getId()) {
			case R.id.tv_wechat_share:
				if (shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
					if (ObjectUtils.isNotEmpty(activity) && ObjectUtils.isNotEmpty(rlLayout)) {
						// captureView yields a path string, and the file at that path becomes the
						// shared image, so what rlLayout currently shows is what gets shared.
						UMImage image = new UMImage(activity, new File(ViewUtils.captureView(rlLayout)));
						new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
								.withText("示例公司").withMedia(image)
								.setCallback(shareListener).share();
					}
				} else {
					showMessage("微信未安装！");
				}

				break;
			case R.id.tv_wechatfrient_share:
				if (shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
					// The circle branch checks the WEIXIN install too, but unlike the branch above
					// it does not check activity or rlLayout before capturing.
					UMImage image = new UMImage(activity, new File(ViewUtils.captureView(rlLayout)));
					new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
							.withText("示例公司").withMedia(image)
							.setCallback(shareListener).share();

				} else {
					showMessage("微信未安装！");
				}
				break;
		}
	}

	/**
	 * 执行动画，展示进度值
	 */
	private void animateProgress(int value) {
		// Counts from 0 up to value over 1000 ms, pushing each intermediate int to both the ring
		// and the percent text. For 80, both climb 0, 1, … up to 80.
		ValueAnimator animator = ValueAnimator.ofInt(0, value);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// ofInt yields Integer animated values, so this cast always matches.
				int animatedValue = (Integer) valueAnimator.getAnimatedValue();
				cdvWeekData.setProgress(animatedValue);
				tvPercentValue.setText(String.valueOf(animatedValue));
			}
		});
		animator.setDuration(1000);
		animator.start();
	}

	@Override
	public void showMessage(String message) {
		// Shows the toast with the application instance rather than activity, unlike the share
		// toasts.
		ToastUtils.showToast(MyApplication.getInstance(), message);
	}

	@Override
	public void showLoading() {
		showProgressDialog();
	}

	@Override
	public void hideLoading() {
		dismissProgressDialog();
	}

	@Override
	public void onTargetSaved() {
		((TargetPresenter) presenter).showPeriodRange();
	}

	@Override
	public String getDateRange() {
		return dateRange;
	}

	@Override
	public void showTargetProgress(int value, String date) {
		// Zero animates to 0 and leaves tvTarget's text unchanged. Otherwise 100 or more reads as
		// reached and anything lower as not reached: 100 gives "目标达成" and 55 gives "未达成".
		if (value == 0) {
			animateProgress(0);
		} else {
			animateProgress(value);
			if (value >= 100) {
				tvTarget.setText("目标达成");
			} else {
				tvTarget.setText("未达成");
			}
		}
		// The presenter's date overwrites whatever initArguments put in tvExerData, including the
		// record's own date in the week branch.
		tvExerData.setText(date);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share API receives every activity result this fragment gets, after the base class
		// has handled it.
		UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the share API after the base teardown, fetching it again with UMShareAPI.get
		// instead of reading shareApi.
		UMShareAPI.get(activity).release();
	}
}
