/*
 * Binds the list, empty view and refresh layout of the recommended-strategies layout to
 * RecommendStrategyFragment's fields. Each id is found in source with findRequiredView, which
 * fails if the view is missing, then cast to the field's type. unbind nulls all three fields, and
 * after that the fragment's rvStrategyList null check skips list setup.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class RecommendStrategyFragment$$ViewBinder<T extends RecommendStrategyFragment> implements ButterKnife.ViewBinder<T> {


	
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The same local carries each lookup result into its castView call.
        View view;
		/**
		 * R.layout.fragment_strategy_recommend 
		 **/
		
		view = (View) finder.findRequiredView(source, R.id.rv_strategy_list, "field 'rvStrategyList'");

        	
        
        target.rvStrategyList = finder.castView(view, R.id.rv_strategy_list, "field 'rvStrategyList'");
					
		view = (View) finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");

        	
        
        target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
					
		view = (View) finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'");

        	
        
        target.ptrlRefresh = finder.castView(view, R.id.ptrl_refresh, "field 'ptrlRefresh'");
					


	}

    @Override
    public void unbind(T target) {
	
		// Only the fields are cleared; no listeners were attached here.
		target.rvStrategyList = null;
	
		target.basicEmptyView = null;
	
		target.ptrlRefresh = null;
	
		
	}

}
