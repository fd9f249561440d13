/*
 * Shows the dry-goods page of the Discovery screen: a small-class list and an article list, each
 * with a header that opens its full list, plus an empty-state layout. The fragment implements
 * DryColumnView and passes itself to the DryGoodsPresenter built in createPresenter. Through the
 * view methods below, that presenter can set adapters, hide sections, toggle the empty view and
 * show messages. lazyLoad starts both loads on that presenter. A tap on a list item opens an
 * article page or a video page, chosen by the item's type.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.DiscoveryDryColumnAdapter;
import com.mivoro.android.suipaoandroid.adapter.DryColumnCourseAdapter;
import com.mivoro.android.suipaoandroid.baen.DryColumnCourseBean;
import com.mivoro.android.suipaoandroid.baen.PlanCourseBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.android.suipaoandroid.function.web.PlanSpecialArticleFragment;
import com.mivoro.android.suipaoandroid.presenter.DryGoodsPresenter;
import com.mivoro.android.suipaoandroid.view.DryColumnView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * Is The Module Of 干货页面
 */
public class DiscoveryDrygoodsFragment extends AbstractPresenter implements DryColumnView {
	@Bind(R.id.rv_small_class)
	RecyclerView rvSmallClass;
	@Bind(R.id.rv_drygoods_article)
	RecyclerView rvDrygoodsArticle;
	@Bind(R.id.rl_small_class)
	RelativeLayout rlSmallClass;
	@Bind(R.id.rl_drygoods_article)
	RelativeLayout rlDrygoodsArticle;
	@Bind(R.id.rl_empty)
	RelativeLayout rlEmpty;

	public DiscoveryDrygoodsFragment() {
	}

	@Override
	public BasePresenter createPresenter() {
		// Delegates to createDrygoodsPresenter, which hands this fragment to the presenter as its
		// view.
		return createDrygoodsPresenter();
	}

	public static DiscoveryDrygoodsFragment newInstance() {
		Bundle args = new Bundle();
		DiscoveryDrygoodsFragment fragment = new DiscoveryDrygoodsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public DryGoodsPresenter createDrygoodsPresenter() {
		return new DryGoodsPresenter(this);
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_drygoods_discovery;
	}

	@Override
	public void lazyLoad() {
		// The casts below expect the presenter field to hold the DryGoodsPresenter built by
		// createPresenter; both loads start one after the other.
		super.lazyLoad();
		((DryGoodsPresenter) presenter).loadRecommend();
		((DryGoodsPresenter) presenter).loadArticles();
	}

	@Override
	public void loadData() {
		// Nothing extra to load here; the lists arrive through the presenter calls started in
		// lazyLoad.
		super.loadData();

	}

	@Override
	public String getTitle() {
		return "干货";
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showToast(MyApplication.getInstance(), msg);
	}

	@Override
	public void setCourseAdapter(DryColumnCourseAdapter adapter) {
		// Vertical, non-reversed layout for the article list.
		rvDrygoodsArticle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		rvDrygoodsArticle.setAdapter(adapter);
		adapter.setListener(new DryColumnCourseAdapter.DryColumnClickListener() {
			@Override
			public void onDryColumnClick(DryColumnCourseBean.DataBean firstBean) {
				// Type 1 opens an article page with the title and id, types 2 and 3 open a video
				// page, and any other type does nothing. For example, a type 3 item with an id but
				// no title still opens the video page.
				switch (firstBean.getType()) {
					case 1:
						// Both title and id must be non-empty, otherwise the tap is ignored.
						if (ObjectUtils.isNotEmpty(firstBean.getTitle()) && ObjectUtils.isNotEmpty(firstBean.getId()))
							startFragment(PlanSpecialArticleFragment.newInstance(firstBean.getTitle(), firstBean.getId()));
						break;
					case 2:
					case 3:
						// Only the id is required; the URL and coach arguments are passed as null.
						if (ObjectUtils.isNotEmpty(firstBean.getId()))
							startFragment(VideoIJKFragment.newInstance("planspecialarticle", firstBean.getId(), null, null,firstBean.getTitle(),firstBean.getCoverImg(),firstBean.getNeedVip()));
						break;
				}
			}
		});
	}

	@Override
	public void setSmallClassesHidden(boolean hidden) {
		// Visibility changes apply only while the fragment is resumed; a call at any other time is
		// dropped, not deferred.
		if (resumed) {
			// True hides the small-class list together with its "more" header.
			rvSmallClass.setVisibility(hidden ? View.GONE : View.VISIBLE);
			rlSmallClass.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void setArticlesHidden(boolean hidden) {
		if (resumed) {
			// True hides the article list together with its "more" header.
			rvDrygoodsArticle.setVisibility(hidden ? View.GONE : View.VISIBLE);
			rlDrygoodsArticle.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void setEmptyVisible(boolean empty) {
		// True shows the empty-state layout and false hides it, again only while resumed.
		if (resumed)
			rlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setColumnAdapter(DiscoveryDryColumnAdapter adapter) {
		// The default LinearLayoutManager lays items out vertically.
		rvSmallClass.setLayoutManager(new LinearLayoutManager(activity));
		rvSmallClass.setAdapter(adapter);
		adapter.setOnArticleClickListener(new DiscoveryDryColumnAdapter.ArticleClickListener() {
			@Override
			public void onArticleClick(PlanCourseBean.DataBean.ArticleListBean bean) {
				// Same type routing as the article list, except the video page also gets the
				// item's source where the other listener passes null.
				switch (bean.getType()) {
					case 1:
						if (ObjectUtils.isNotEmpty(bean.getTitle()) && ObjectUtils.isNotEmpty(bean.getId()))
							startFragment(PlanSpecialArticleFragment.newInstance(bean.getTitle(), bean.getId()));
						break;
					case 2:
					case 3:
						if (ObjectUtils.isNotEmpty(bean.getId()))
							startFragment(VideoIJKFragment.newInstance("planspecialarticle", bean.getId(), bean.getSource(), null, bean.getTitle(), bean.getCoverImg(), bean.getNeedVip()));
						break;
				}
			}
		});
	}

	@OnClick({R.id.rl_small_class, R.id.rl_drygoods_article})
	public void onViewClicked(View view) {
		// Each header opens AllColumnFragment with a key and a title: "special" for the
		// small-class header and "dry_goods" for the article header.
		switch (view.getId()) {
			case R.id.rl_small_class://查看更多小课堂
				startFragment(AllColumnFragment.newInstance("special", "小课堂专栏"));
				break;
			case R.id.rl_drygoods_article:
				startFragment(AllColumnFragment.newInstance("dry_goods", "干货文章"));
				break;
		}
	}

}
