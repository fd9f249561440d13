/*
 * Wraps the three WheelViews found in a given layout and applies lists, positions, styling and
 * selection listeners to them as one unit. Style setters store a value and push it to all three
 * wheels immediately. setItems installs a new adapter for each non-null list, hides the wheel of
 * any null list, and attaches the first and second wheel listeners only when the next level has
 * entries, so listeners must be set before setItems. getCurrentItems and setCurrentItems deal in
 * positions, not items.
 */
package com.mivoro.android.suipaoandroid.widget.address;

import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.mivoro.android.suipaoandroid.R;

import java.util.List;

public class WheelOptions<T> {
    private View view;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    private List<T> items1;
    private List<T> items2;
    private List<T> items3;

    float lineSpacing = 1.6f;

    int outTextColor;
    int centerTextColor;
    int dividerColor;
    private com.bigkoo.pickerview.listener.OnItemSelectedListener firstListener;
    private com.bigkoo.pickerview.listener.OnItemSelectedListener secondListener;
    private WheelView.DividerType dividerType;

    /**
     * The view must contain the ids options1, options2 and options3; looping is set later through
     * setCyclic or setCyclicAll.
     */
    public WheelOptions(View view, Boolean cyclic) {
        this.view = view;
        wheel1 = (WheelView) view.findViewById(R.id.options1);
        wheel2 = (WheelView) view.findViewById(R.id.options2);
        wheel3 = (WheelView) view.findViewById(R.id.options3);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int[] getCurrentItems() {
        // A new array is built on each call, ordered from the first wheel to the third.
        int[] currentItems = new int[3];
        currentItems[0] = wheel1.getCurrentItem();
        currentItems[1] = wheel2.getCurrentItem();
        currentItems[2] = wheel3.getCurrentItem();
        return currentItems;
    }


    public void setItems(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;

        // 选项1
        int textSize = items3 == null ? 8 :  4;
        // textSize ends as 4 when all three lists exist, 8 when only items3 is null, and 12
        // whenever items2 is null. Only the first adapter receives it.
        textSize = items2 == null ? 12 : textSize;

        wheel1.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(items1,textSize));// 设置数据
        // Every setItems returns the first wheel to position 0, so callers restore positions
        // afterwards.
        wheel1.setCurrentItem(0);// 初始化时显示的数据

        // 选项2
        if (items2 != null) {
            // Only a non-null list gets a new adapter; for a null list the wheel keeps its old
            // adapter and is hidden below.
            wheel2.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(items2));// 设置数据
        }
        // wheel1 was just reset, so this puts the second wheel at position 0.
        wheel2.setCurrentItem(wheel1.getCurrentItem());
        if (items3 != null) {
            wheel3.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(items3));// 设置数据
        }
        wheel3.setCurrentItem(wheel3.getCurrentItem());

        wheel1.setIsOptions(true);
        wheel2.setIsOptions(true);
        wheel3.setIsOptions(true);

        if (items2 == null) {
            // A hidden wheel still reports its position through getCurrentItems.
            wheel2.setVisibility(View.GONE);
        }
        if (items3 == null) {
            wheel3.setVisibility(View.GONE);
        }

        // The listeners are read from the fields at this point, so one set after setItems is not
        // attached until the next call. An earlier attachment stays in place when a list is empty.
        if (options2Items != null&& options2Items.size() > 0) {
            wheel1.setOnItemSelectedListener(firstListener);
        }
        if (options3Items != null&& options3Items.size() > 0) {
            wheel2.setOnItemSelectedListener(secondListener);
        }
    }


    public void setTextSize(int textSize) {
        wheel1.setTextSize(textSize);
        wheel2.setTextSize(textSize);
        wheel3.setTextSize(textSize);
    }

    /**
     * 设置外部文字及周围文字颜色
     */
    private void applyOutTextColor() {
        wheel1.setTextColorOut(outTextColor);
        wheel2.setTextColorOut(outTextColor);
        wheel3.setTextColorOut(outTextColor);
    }

    /**
     * 设置中间选中文字颜色
     *
     */
    private void applyCenterTextColor() {
        wheel1.setTextColorCenter(centerTextColor);
        wheel2.setTextColorCenter(centerTextColor);
        wheel3.setTextColorCenter(centerTextColor);
    }

    /**
     * 设置分割线的颜色
     */
    private void applyDividerColor() {
        wheel1.setDividerColor(dividerColor);
        wheel2.setDividerColor(dividerColor);
        wheel3.setDividerColor(dividerColor);
    }

    /**
     * 设置分割线的类型
     */
    private void applyDividerType() {
        wheel1.setDividerType(dividerType);
        wheel2.setDividerType(dividerType);
        wheel3.setDividerType(dividerType);
    }

    /**
     * 设置行间距倍数
     */
    private void applyLineSpacing() {
        wheel1.setLineSpacingMultiplier(lineSpacing);
        wheel2.setLineSpacingMultiplier(lineSpacing);
        wheel3.setLineSpacingMultiplier(lineSpacing);
    }


    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        // A null label leaves that wheel's existing label unchanged.
        if (label1 != null) {
            wheel1.setLabel(label1);
        }
        if (label2 != null) {
            wheel2.setLabel(label2);
        }
        if (label3 != null) {
            wheel3.setLabel(label3);
        }
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
        wheel3.setCyclic(cyclic);
    }

    /**
     * 字体样式
     */
    public void setTypeface(Typeface font) {
        wheel1.setTypeface(font);
        wheel2.setTypeface(font);
        wheel3.setTypeface(font);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic1 是否循环
     * @param cyclic2 是否循环
     * @param cyclic3 是否循环
     */
    public void setCyclicAll(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    /**
     * 设置间距倍数
     *
     * @param lineSpacing 间距倍数
     */
    public void setLineSpacing(float lineSpacing) {
        // The stored value is applied to all wheels at once. The builder default is 1.6, while
        // AddressPicker passes 2.
        this.lineSpacing = lineSpacing;
        applyLineSpacing()       ;
    }


    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyDividerColor();
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        applyDividerType();
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        applyCenterTextColor();
    }

    public void setOutTextColor(int outTextColor) {
        this.outTextColor = outTextColor;
        applyOutTextColor();
    }

    public void setAlphaGradient(Boolean alphaGradient) {
        wheel1.isCenterLabel(alphaGradient);
        wheel2.isCenterLabel(alphaGradient);
        wheel3.isCenterLabel(alphaGradient);
    }

    /**
     * Unlike setItems, this leaves the lists and listeners alone and moves only the three
     * positions.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        wheel2.setCurrentItem(option2);
        wheel3.setCurrentItem(option3);
    }

    public com.bigkoo.pickerview.listener.OnItemSelectedListener getFirstListener() {
        return firstListener;
    }

    /**
     * The listener is only stored here and takes effect at the next setItems whose second list is
     * non-empty.
     */
    public void setOnFirstSelected(com.bigkoo.pickerview.listener.OnItemSelectedListener firstListener) {
        this.firstListener = firstListener;
    }

    public com.bigkoo.pickerview.listener.OnItemSelectedListener getSecondListener() {
        return secondListener;
    }

    /**
     * Likewise, this takes effect at the next setItems whose third list is non-empty.
     */
    public void setOnSecondSelected(com.bigkoo.pickerview.listener.OnItemSelectedListener secondListener) {
        this.secondListener = secondListener;
    }
}
