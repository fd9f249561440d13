/*
 * Gson model of a region entry with a name and a code, used directly as a picker item.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A province, city or area of the address assets (province.txt, city.txt, area.txt).
 */
public class AddressBean implements IPickerViewData {

    private String item_name;
    private String item_code;

    /**
     * The anonymous TypeToken subclass keeps the List<AddressBean> element type that erasure would
     * otherwise drop.
     */
    public static List<AddressBean> arrayAddressBeanFromData(String str) {
        return new Gson().fromJson(str, new TypeToken<List<AddressBean>>() {
        }.getType());
    }

    public String getItem_name() { return item_name; }
    public String getItem_code() { return item_code; }

    @Override
    public String getPickerViewText() {
        // The picker shows only the name; the code is kept for the caller.
        return item_name;
    }
}
