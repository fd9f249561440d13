/*
 * Loads the article special list for a given num and shows it through a list owned by this
 * presenter. The constructor builds the adapter over specialItems and hands it to the view. Each
 * load that returns items hides the empty view, passes the data to showSpecials and refills
 * specialItems in place before notifying the adapter.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.adapter.AllSpecialAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AllSpecialListBean;
import com.mivoro.android.suipaoandroid.view.SpecialListView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialPresenter extends BasePresenter<SpecialListView> {

    private SpecialListView view;
    /**
     * Adapter's backing list. It is final and refilled in place, because the adapter keeps this
     * instance.
     */
    private final List<AllSpecialListBean.DataBean> specialItems;
    private final AllSpecialAdapter adapter;

    public SpecialPresenter(SpecialListView view) {
        this.view = view;
        specialItems = new ArrayList<>();
        // The view must be a BaseFragment to supply the adapter's Context.
        adapter = new AllSpecialAdapter(((BaseFragment) view).getContext(), specialItems);
        view.setAdapter(adapter);
    }


    public void loadSpecials(String num) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getArticleSpecialListUrl(num))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AllSpecialListBean bean = AllSpecialListBean.objectFromData(data);
                        // A null parse, null data and an empty list all take the else branch, and
                        // the previous items stay in specialItems.
                        if (ObjectUtils.isNotNull(bean)
                                && ObjectUtils.isNotNull(bean.getData())
                                && bean.getData().size() > 0) {
                            view.setEmptyVisible(false);
                            view.showSpecials(bean.getData());
                            specialItems.clear();
                            specialItems.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // On an empty or unparsable response the empty view replaces the list.
                            view.setEmptyVisible(true);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        // Errors and server messages only show text and leave the list and the
                        // empty view as they were.
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .build()
                .requestWithAuth();
    }


}
