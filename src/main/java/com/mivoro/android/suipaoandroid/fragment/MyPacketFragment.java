/*
 * Shows the unused red-packet amount and lets the user convert it into balance. lazyLoad fetches
 * the amount into packetData, which sets the pay button's background and the amount label. A tap
 * on the pay button calls convertPacket only when that amount is above zero. A successful
 * conversion posts the amount to BalanceUpdateEvent and LargessUpdate and closes the screen.
 * Backing out through the title bar reports 0.0 to LargessUpdate instead.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.NotUseRadBean;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.model.LargessUpdate;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class MyPacketFragment extends BaseFragment {

    @Bind(R.id.tv_packet_limit)
    TextView tvPacketLimit;
    @Bind(R.id.tv_pay_packet)
    TextView tvPayPacket;

    /**
     * Stays null until the first load returns. onViewClicked checks it, so a tap before then does
     * nothing, and convertPacket reads the amount from it.
     */
    private NotUseRadBean packetData;

    public static MyPacketFragment newInstance() {
        Bundle bundle = new Bundle();
        MyPacketFragment fragment = new MyPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_packet_my;
    }

    @Override
    public void initData() {
        // The right-hand text colour comes from a colour state list resource, loaded through the
        // activity's base context.
        ColorStateList colorStateList = activity.getBaseContext().getResources().getColorStateList(R.color.new_text_red);
        new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back button reports a zero amount through the same call that
                // convertPacket makes with the real amount.
                LargessUpdate.addLargessMoney(0.0);
                back();
            }
        }).setTitle("我的红包").setRightText("红包明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(PacketListFragment.showLoading());
            }
        }, colorStateList).build();

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadPacket();
    }

    @OnClick(R.id.tv_pay_packet)
    public void onViewClicked() {
        // No data yet, or a zero or negative amount, makes the tap do nothing, so conversion is
        // never requested for an empty packet.
        if (packetData != null && packetData.getData() > 0) {
            convertPacket();
        }
    }

    private void loadPacket() {
        showProgressDialog();
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/redPacket/getRedPacket")).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        packetData = NotUseRadBean.objectFromData(data);
                        // An amount of exactly 0.0 gets shape_bg_17, and any other amount gets the
                        // gradient. For example, 0.0 gives shape_bg_17 and "0.0元", while 5.5 gives
                        // the gradient and "5.5元". The view null checks cover a reply that arrives
                        // after unbind.
                        if (ObjectUtils.isNotNull(tvPayPacket) && packetData.getData() == 0.0) {
                            tvPayPacket.setBackgroundResource(R.drawable.shape_bg_17);
                        } else if (ObjectUtils.isNotNull(tvPayPacket)) {
                            tvPayPacket.setBackgroundResource(R.drawable.shape_gradient_rect);
                        }
                        if (ObjectUtils.isNotNull(tvPacketLimit)) {
                            // The label is the double's default string plus the yuan sign, so a
                            // whole amount of 5 shows as "5.0元".
                            tvPacketLimit.setText(packetData.getData() + "元");
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                showToast(result);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }).build().getAuth();
    }

    private void convertPacket() {
        showProgressDialog();
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/redPacket/convert")).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The amount posted is read from packetData as it stood after the last
                        // load, not from this reply's data.
                        BalanceUpdateEvent.updateBalance(packetData.getData());
                        LargessUpdate.addLargessMoney(packetData.getData());
                        // The screen closes only on this data path. On error it stays open and
                        // shows a toast.
                        back();
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                showToast(result);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }).build().getAuth();
    }

    private void showToast(String content) {
        ToastUtils.showToast(MyApplication.getInstance(), content);
    }
}
