/*
 * Lets the user view and change a saved address made of a region and a free-text detail. initView
 * fills the detail field and the region label from the cached user info. Tapping the label builds
 * an AddressPicker whose callback updates the label and the three code fields. Tapping save asks
 * for confirmation and then calls saveAddress, which posts the change and, when data comes back,
 * writes it into the cached user and leaves the screen. The codes stay null until a region is
 * picked, so a save made without picking sends only the detail.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AddressBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.address.AddressPicker;
import com.mivoro.android.suipaoandroid.widget.address.AddressData;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.HttpRequestBuilder;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * 设置地址
 */
public class SetAddressFragment extends BaseFragment {
    @Bind(R.id.btn_select_area)
    TextView btnSelectArea;
    @Bind(R.id.et_area)
    EditText etArea;

    /**
     * These hold the codes of the last picked region and are null until the picker callback runs.
     * saveAddress sends and caches them only when areaCode is non-empty.
     */
    private String areaCode;
    private String cityCode;
    private String provinceCode;

    /**
     * The arguments Bundle is empty because the screen reads everything from UserManager.
     */
    public static SetAddressFragment newInstance() {
        Bundle args = new Bundle();
        SetAddressFragment fragment = new SetAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no presenter, the fragment calls UserManager and the HTTP builder itself.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_set_address;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("常用地址")
                .build();
        String addrDetail = UserManager.getInstance().getUserInfo().getAddrDetail();
        // The detail is copied only when the cached value is non-empty; otherwise the field keeps
        // its layout text.
        if (!ObjectUtils.isEmpty(addrDetail)) {
            etArea.setText(addrDetail);
        }
        StringBuffer areaStr = new StringBuffer();
        // The cached province, city and area are numbers. String.valueOf turns each into the
        // string key that AddressData looks up. The names are joined with no separator, province
        // then city then area.
        String provinceName = AddressData.findProvinceName(String.valueOf(UserManager.getInstance().getUserInfo().getProvince()));
        if (!ObjectUtils.isEmpty(provinceName)) {
            areaStr.append(provinceName);
        }
        String cityName = AddressData.findCityName(String.valueOf(UserManager.getInstance().getUserInfo().getCity()));
        if (!ObjectUtils.isEmpty(cityName)) {
            areaStr.append(cityName);
        }
        String areaName = AddressData.findAreaName(String.valueOf(UserManager.getInstance().getUserInfo().getArea()));
        if (!ObjectUtils.isEmpty(areaName)) {
            areaStr.append(areaName);
        }
        // If all three lookups return empty, the label keeps its layout text instead of being
        // cleared. For example, names X, Y and an empty area give XY.
        if (!ObjectUtils.isEmpty(areaStr.toString()))
            btnSelectArea.setText(areaStr.toString());
    }

    @OnClick({R.id.btn_select_area, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_area: {
                // A new picker is built on each tap. Its callback writes the fragment's fields, so
                // a later pick overwrites the codes of an earlier one.
                AddressPicker addressPickerDialog = new AddressPicker(getContext());
                addressPickerDialog.setOnAddressSelectedListener(new AddressPicker.AddressSelectListener() {
                    @Override
                    public void onAddressSelected(AddressBean province, AddressBean city, AddressBean area) {
                        StringBuffer stringBuilder = new StringBuffer();
                        stringBuilder.append(province.getItem_name());
                        // The city name is skipped when it equals the province name, so a region
                        // whose two levels share a name isn't printed twice. A null city or area
                        // (an empty list in the picker) is left out.
                        if (city != null && !province.getItem_name().equals(city.getItem_name())) {
                            stringBuilder.append(city.getItem_name());
                        }
                        if (area != null) {
                            stringBuilder.append(area.getItem_name());
                        }

                        // The label and the codes are set together so the saved codes match the
                        // names shown. A null city or area gives a null code.
                        btnSelectArea.setText(stringBuilder.toString());
                        provinceCode = province.getItem_code();
                        cityCode = city == null ? null : city.getItem_code();
                        areaCode = area == null ? null : area.getItem_code();
                    }
                });
                break;
            }
            case R.id.btn_save: {
                // Only the dialog's confirm listener calls saveAddress.
                ConfirmOfCancelDialog confirmDialog = new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                        .setTitle("确认保存？")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveAddress();
                            }
                        })
                        .build();
                confirmDialog.show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                break;
            }
        }
    }

    public void saveAddress() {
        // An empty detail stops the save with a toast before any progress dialog or request. The
        // detail is required even when only the region changed.
        if (ObjectUtils.isEmpty(etArea.getText().toString())) {
            ToastUtils.showToast(getContext(), "请填写详细地址");
            return;
        }
        showProgressDialog();
        HttpRequestBuilder requestBuilder = HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this);
        // The three region params are sent as a set, keyed on areaCode. For example, a pick with a
        // province and city but no area leaves areaCode null, so none of the three is sent.
        if (ObjectUtils.isNotEmpty(areaCode))
            requestBuilder.param("province", provinceCode)
                    .param("city", cityCode)
                    .param("area", areaCode);
        // The text is captured once in a final local so the callback caches exactly what was sent,
        // even if the field is edited meanwhile.
        final String addrDetail = etArea.getText().toString();
        if (!ObjectUtils.isEmpty(addrDetail)) {
            requestBuilder.param("addrDetail", addrDetail);
        }
        requestBuilder.cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String t) {
                        // The cached user is changed in place from the sent values, with the codes
                        // parsed by Integer.valueOf. It is then stored back through setUserInfo
                        // before the progress dialog closes and pop() leaves the screen.
                        UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
                        if (!ObjectUtils.isEmpty(areaCode)) {
                            dataBean.setProvince(Integer.valueOf(provinceCode));
                            dataBean.setCity(Integer.valueOf(cityCode));
                            dataBean.setArea(Integer.valueOf(areaCode));
                        }
                        if (!ObjectUtils.isEmpty(addrDetail)) {
                            dataBean.setAddrDetail(addrDetail);
                        }
                        UserManager.getInstance().setUserInfo(dataBean);
                        dismissProgressDialog();
                        ToastUtils.showToast(getContext(), "保存成功");
                        pop();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String errorMsg) {
                        // This path shows the passed message and closes the progress dialog. It
                        // leaves the cache untouched and the screen open.
                        ToastUtils.showToast(getContext(), errorMsg);
                        dismissProgressDialog();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String throwable) {
                        // Same handling as the success callback: a toast, the dialog closed and
                        // nothing cached.
                        ToastUtils.showToast(getContext(), throwable);
                        dismissProgressDialog();
                    }
                }).build().getAuth();
    }

    @Override
    public void onDestroyView() {
        // Pending OkGo requests tagged with this fragment are cancelled before the view is torn
        // down. saveAddress passes this same object to cancelByTag.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
