/*
 * Drives a three-wheel province, city and area picker. The province list is loaded once, while the
 * city and area lists are rebuilt from AddressData whenever the first or second wheel settles on a
 * new index. The three lists and three indices are state shared by the wheel callbacks, the
 * loaders and the submit callback, which indexes the lists with the positions the wheels report.
 * Constructing one loads the first province's cities and the first city's areas and, when any
 * cities are found, shows the picker at once.
 */
package com.mivoro.android.suipaoandroid.widget.address;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.AddressBean;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class AddressPicker {

    private List<AddressBean> provinces;
    private List<AddressBean> cities;
    private List<AddressBean> areas;

    /**
     * These positions are pushed back to the wheels after every reload, and they change only
     * through the two wheel callbacks below.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int areaIndex = 0;

    private AddressSelectListener listener;

    private Context context;
    private PickerPopup picker;


    public AddressPicker(Context context) {
        this.context = context;
        // The picker must exist before loading, because the loaders call picker.setItems and
        // showPicker.
        initPicker(context);
        loadInitialData();
    }

    private void initPicker(Context context) {

        // The builder stores a default selection of province 0, city 1, and setItems reapplies it.
        // Each reload then calls setCurrentItems with the tracked indices, so the wheels start at
        // 0, 0, 0.
        picker = new PickerPopup.Builder(context, new PickerPopup.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // dismissPicker does nothing when the popup is already hidden, so the dismiss that
                // PickerPopup.onClick performs after notifying finds nothing left to close.
                dismissPicker();
                if (listener != null) {
                    // Wheel positions index the current lists directly, so each list must still be
                    // the one the wheels show. A null or empty list passes null for that level.
                    AddressBean pItem = (provinces == null) ? null : provinces.get(options1);
                    AddressBean cItem = (cities == null || cities.isEmpty()) ? null : cities.get(options2);
                    AddressBean aItem = (areas == null || areas.isEmpty()) ? null : areas.get(options3);
                    listener.onAddressSelected(pItem, cItem, aItem);
                }
            }
        })
                .setTitleText("城市选择")//标题
                .setItemTextSize(20)///设置选项文字大小。
                .setDividerColor(Color.rgb(204, 204, 204))
                .setSelectedOptions(0, 1)//设置默认选中项
                .setBackgroundColor(0XFFFFFFFF)
                .setTopBarColor(context.getResources().getColor(R.color.bg_color_4))
                .setTitleColor(context.getResources().getColor(R.color.new_text_color))
                .setCancelColor(context.getResources().getColor(R.color.bg_color_2))
                .setSubmitColor(context.getResources().getColor(R.color.new_text_red))
                .setTitleTextSize(DensityUtil.px2sp(MyApplication.getInstance(), 67f))
                .setButtonTextSize(DensityUtil.px2sp(MyApplication.getInstance(), 56f))
                .setCenterTextColor(Color.BLACK)
                .setAlphaGradient(false)
                .setLineSpacing(2)
                .setOnFirstSelected(new com.bigkoo.pickerview.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Only a real change of province reloads. The city index goes back to 0
                        // because the city list is replaced, and loadCities then reloads areas for
                        // the new province's first city when it has any. The area index is not
                        // reset here.
                        if (provinceIndex != index) {
                            provinceIndex = index;
                            cityIndex = 0;
                            if (ObjectUtils.isNotNull(provinces) && provinces.size() > 0) {
                                loadCities(provinces.get(index).getItem_code());
                            }
                        }
                    }
                }).setOnSecondSelected(new com.bigkoo.pickerview.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // A changed city reloads only the areas; the province list and index are
                        // left as they are.
                        if (cityIndex != index) {
                            cityIndex = index;
                            if (ObjectUtils.isNotNull(cities) && cities.size() > 0) {
                                loadAreas(cities.get(index).getItem_code());
                            }
                        }
                    }
                })
                .build();
    }


    public void setOnAddressSelectedListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * If the province asset yields no entries, nothing further happens and the picker stays
     * unfilled and hidden.
     */
    private void loadInitialData() {
        provinces = AddressData.loadProvinces();
        if (ObjectUtils.isNotNull(provinces) && provinces.size() > 0) {
            loadCities(provinces.get(0).getItem_code());
        }

    }


    /**
     * Replaces the city list for the given province code and then reloads areas for its first
     * city. When no city matches, loadAreas is not reached, so the lists are pushed to the picker
     * here and areas stays cleared.
     */
    public void loadCities(String code) {
        if (ObjectUtils.isNotNull(cities) && cities.size() > 0) {
            cities.clear();
        }
        if (ObjectUtils.isNotNull(areas) && areas.size() > 0) {
            areas.clear();
        }

        cities = AddressData.filterCities(code);
        if (ObjectUtils.isNotNull(cities) && cities.size() > 0) {
            loadAreas(cities.get(0).getItem_code());
        } else {
            // areas was emptied above, or is still null if no areas were ever loaded, and a null
            // list hides the third wheel. The picker is not shown from this branch.
            picker.setItems(provinces, cities, areas);
            picker.setCurrentItems(provinceIndex, cityIndex, areaIndex);
        }
    }


    /**
     * Every load that finds cities ends here, so this is the place that pushes lists and indices
     * to the picker and shows it.
     */
    public void loadAreas(String code) {
        if (ObjectUtils.isNotNull(areas) && areas.size() > 0) {
            areas.clear();
        }
        areas = AddressData.filterAreas(code);
        // setItems resets the wheels and applies the builder's stored selection, so
        // setCurrentItems has to follow to restore the tracked positions.
        picker.setItems(provinces, cities, areas);
        picker.setCurrentItems(provinceIndex, cityIndex, areaIndex);
        showPicker();
    }

    private void showPicker() {
        if (!ObjectUtils.isNotNull(picker)) {
            return;
        }
        // Showing only while hidden keeps the repeated reloads during wheel scrolling from calling
        // show again.
        if (!picker.isShowing()) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_basepickerview, null, false);
            ViewGroup contentContainer = (ViewGroup) view.findViewById(R.id.content_container);
            contentContainer.bringToFront();
            picker.show();
        }
    }

    public void dismissPicker() {
        if (!ObjectUtils.isNotNull(picker)) {
            return;
        }
        if (picker.isShowing()) {
            picker.dismiss();
        }
    }

    public interface AddressSelectListener {
        void onAddressSelected(AddressBean province, AddressBean city, AddressBean area);
    }
}
