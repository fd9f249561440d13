/*
 * Wires the running-session layout to RunningEstateFragment. tvTime and tvQuestion are stored as
 * fields. tv_question, tv_recharge, tv_stop_running and tv_back_main each get a click listener
 * that passes the clicked view to onViewClicked, which tells them apart by id. The listeners are
 * ButterKnife's DebouncingOnClickListener, which ignores a click that arrives right after another,
 * so a quick double tap calls onViewClicked only once. unbind clears the two fields, and the
 * listeners stay on the views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class RunningEstateFragment$$ViewBinder<T extends RunningEstateFragment> implements ButterKnife.ViewBinder<T> {


	
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
		/**
		 * R.layout.fragment_estate_running 
		 **/
		
		view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");

        	
        
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
					
		// The message names both the field and the method because this one view carries both.
		view = (View) finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");

        // Field assignment comes before the listener is attached; the listener captures target,
        // not the field.
        target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");

        	view.setOnClickListener(new DebouncingOnClickListener(){
        		@Override
        		public void doClick(View p0) {
        			target.onViewClicked(p0);
        		}
        	});
					
		// This view and the next two get only a listener; they have no field on the fragment.
		view = (View) finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");

        	view.setOnClickListener(new DebouncingOnClickListener(){
        		@Override
        		public void doClick(View p0) {
        			target.onViewClicked(p0);
        		}
        	});
        
					
		// This click reaches onViewClicked, which sets stopped and asks the presenter to stop
		// billing.
		view = (View) finder.findRequiredView(source, R.id.tv_stop_running, "method 'onViewClicked'");

        	view.setOnClickListener(new DebouncingOnClickListener(){
        		@Override
        		public void doClick(View p0) {
        			target.onViewClicked(p0);
        		}
        	});
        
					
		view = (View) finder.findRequiredView(source, R.id.tv_back_main, "method 'onViewClicked'");

        	view.setOnClickListener(new DebouncingOnClickListener(){
        		@Override
        		public void doClick(View p0) {
        			target.onViewClicked(p0);
        		}
        	});
        
					


	}

    @Override
    public void unbind(T target) {
	
		// Only the two field bindings are cleared; the four listeners set in bind are not removed.
		target.tvTime = null;
	
		target.tvQuestion = null;
	
		
	}

}
