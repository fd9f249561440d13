/*
 * Wraps one display string so it can serve as an item in a picker from the pickerview library,
 * which reads the text through getPickerViewText.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 *
 * 自定义pickBean
 */
public class PicUniversalBean implements IPickerViewData {

    private String pickShowData;

    public PicUniversalBean(String pickShowData) {
        this.pickShowData = pickShowData;
    }

    public String getPickShowData() {
        return pickShowData;
    }

    public void setPickShowData(String pickShowData) {
        this.pickShowData = pickShowData;
    }

    /**
     * Returns the same field as getPickShowData, so setPickShowData changes what the picker shows.
     */
    @Override
    public String getPickerViewText() {
        return pickShowData;
    }
}
