/*
 * Binds the three views of the recommended-activities layout to RecommendActFragment's fields and
 * clears them again. bind looks each id up in source through the finder; findRequiredView fails
 * when the view is absent, and castView gives the field's type. unbind sets the same three fields
 * back to null, so after teardown the fragment holds no view.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class RecommendActFragment$$ViewBinder<T extends RecommendActFragment> implements ButterKnife.ViewBinder<T> {


	
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for each lookup; each field is assigned before the next id is looked
        // up.
        View view;
		/**
		 * R.layout.fragment_act_recommend 
		 **/
		
		view = (View) finder.findRequiredView(source, R.id.rv_act_list, "field 'rvActList'");

        	
        
        target.rvActList = finder.castView(view, R.id.rv_act_list, "field 'rvActList'");
					
		view = (View) finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");

        	
        
        target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
					
		view = (View) finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'");

        	
        
        target.ptrlRefresh = finder.castView(view, R.id.ptrl_refresh, "field 'ptrlRefresh'");
					


	}

    @Override
    public void unbind(T target) {
	
		// After this, checks such as the rvActList null guard in lazyLoad see the view as absent.
		target.rvActList = null;
	
		target.basicEmptyView = null;
	
		target.ptrlRefresh = null;
	
		
	}

}
