/*
 * Collects a title, the items, a starting index and a listener in OptionPickerBuilder, then builds
 * a PickerPopup from them in the private constructor. The popup's own select callback is adapted
 * to the OptionsPickerView listener type that callers pass. show() only opens the popup that was
 * built; the builder's state is read once, at build time.
 */
package com.mivoro.android.suipaoandroid.widget.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.mivoro.android.suipaoandroid.baen.PicUniversalBean;
import com.mivoro.android.suipaoandroid.widget.address.PickerPopup;

import java.util.List;

/**
 * A one-wheel picker at the bottom of the screen, made by its OptionPickerBuilder on the
 * project's PickerPopup: a title, the items, the item first selected, and the listener told the
 * chosen index when the user confirms.
 */
public class OptionPicker {
    private final PickerPopup<PicUniversalBean> popup;

    @SuppressWarnings("unchecked")
    private OptionPicker(OptionPickerBuilder builder) {
        // Copied to a final local for the anonymous callback; it may be null, and then a confirmed
        // choice is not reported.
        final OptionsPickerView.OnOptionsSelectListener listener = builder.listener;
        // Adapts PickerPopup's callback to the listener type callers pass, forwarding all four
        // arguments unchanged.
        popup = new PickerPopup.Builder(builder.context, new PickerPopup.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        }).setTitleText(builder.title).setSelectedOption(builder.selectedIndex).build();
        // Only the first wheel gets items; the second and third lists are null.
        popup.setItems(builder.items, null, null);
    }

    public void show() {
        popup.show();
    }

    public static class OptionPickerBuilder {
        private final Context context;
        private String title;
        private List<PicUniversalBean> items;
        /**
         * 0 by default, which selects the first item.
         */
        private int selectedIndex;
        private OptionsPickerView.OnOptionsSelectListener listener;

        public OptionPickerBuilder(Context context) {
            this.context = context;
        }

        public OptionPickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OptionPickerBuilder setItems(List<PicUniversalBean> items) {
            this.items = items;
            return this;
        }

        public OptionPickerBuilder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public OptionPickerBuilder setOnOptionsSelectListener(OptionsPickerView.OnOptionsSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a separate popup from the builder's current settings.
         */
        public OptionPicker build() {
            return new OptionPicker(this);
        }
    }
}
