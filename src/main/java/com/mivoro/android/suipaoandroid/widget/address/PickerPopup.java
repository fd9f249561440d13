/*
 * Builds an options popup of up to three linked wheels on top of the library's BasePickerView. A
 * Builder collects text, colors, sizes, labels, a default selection and two wheel callbacks. The
 * constructor copies them, and initView inflates the layout, styles the top bar and hands the
 * option area to a WheelOptions that owns the wheels. Callers then push lists through setItems and
 * positions through setCurrentItems or setSelectedOptions. Pressing submit sends the current wheel
 * positions to the OnOptionsSelectListener, and either button dismisses the popup.
 */
package com.mivoro.android.suipaoandroid.widget.address;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.mivoro.android.suipaoandroid.R;

import java.util.List;

/**
 * T is the element type of all three lists; AddressPicker holds this class as a raw type.
 */
public class PickerPopup<T> extends com.bigkoo.pickerview.view.BasePickerView implements View.OnClickListener {
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";


    private Button submitButton, cancelButton;
    private TextView titleView;
    private RelativeLayout topBar;
    /**
     * It is created once in initView and used by every item and selection call, so those calls
     * need a fully constructed popup.
     */
    WheelOptions<T> wheelOptions;

    private OnOptionsSelectListener listener;
    private String submitText, cancelText, titleText, label1, label2, label3;
    private int submitColor, cancelColor, titleColor, contentBackgroundColor, topBarColor;
    private int buttonTextSize, titleTextSize, itemTextSize;
    private boolean cyclicOne, cyclicTwo, cyclicThree;

    private boolean centerLabel, cyclic, alphaGradient;
    private Typeface typeface;
    private float lineSpacing = 1.6f;
    /**
     * This stored default selection comes from the builder and is changed only by
     * setSelectedOptions.
     */
    private int selectedIndex1;
    private int selectedIndex2, selectedIndex3;
    private com.bigkoo.pickerview.listener.CustomListener customLayoutListener;
    private int layoutRes;
    private int outTextColor;

    private boolean dialogMode;

    private int centerTextColor;
    private int dividerColor;
    private com.bigkoo.pickerview.listener.OnItemSelectedListener firstListener;
    private com.bigkoo.pickerview.listener.OnItemSelectedListener secondListener;
    private WheelView.DividerType dividerType;
    private int dividerSpacing;

    /**
     * Every builder field is copied before initView, because initView reads only these instance
     * fields. builder.container is handed to the base class as decorView.
     */
    public PickerPopup(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        submitText = builder.submitText;
        cancelText = builder.cancelText;
        titleText = builder.titleText;
        submitColor = builder.submitColor;
        cancelColor = builder.cancelColor;
        titleColor = builder.titleColor;
        contentBackgroundColor = builder.backgroundColor;
        topBarColor = builder.topBarColor;
        buttonTextSize = builder.buttonTextSize;
        titleTextSize = builder.titleTextSize;
        itemTextSize = builder.itemTextSize;
        cyclicOne = builder.cyclicOne;
        cyclicTwo = builder.cyclicTwo;
        cyclicThree = builder.cyclicThree;
        centerLabel = builder.centerLabel;
        cyclic = builder.cyclic;
        alphaGradient = builder.alphaGradient;
        label1 = builder.label1;
        label2 = builder.label2;
        label3 = builder.label3;
        typeface = builder.typeface;
        selectedIndex1 = builder.selectedIndex1;
        selectedIndex2 = builder.selectedIndex2;
        selectedIndex3 = builder.selectedIndex3;
        centerTextColor = builder.centerTextColor;
        outTextColor = builder.outTextColor;
        dividerColor = builder.dividerColor;
        lineSpacing = builder.lineSpacing;
        customLayoutListener = builder.customLayoutListener;
        layoutRes = builder.layoutRes;
        dialogMode = builder.dialogMode;
        dividerType = builder.dividerType;
        dividerSpacing = builder.dividerSpacing;
        decorView = builder.container;
        firstListener = builder.firstListener;
        secondListener = builder.secondListener;
        initView(builder.context);
    }

    private void initView(Context context) {
        // centerLabel, which the builder defaults to true, is the flag passed both here and to
        // setOutSideCancelable below.
        setDialogOutSideCancelable(centerLabel);
        // Base-class setup runs before the layout is inflated into contentContainer.
        initViews(dividerSpacing);
        init();
        initEvents();
        // With a custom layout, the caller's listener receives the inflated view and the top-bar
        // fields stay null. Either layout must still contain optionspicker and the three wheel
        // ids, or the calls below fail with a NullPointerException.
        if (customLayoutListener != null) {
            customLayoutListener.customLayout(LayoutInflater.from(context).inflate(layoutRes, contentContainer));
        } else {
            LayoutInflater.from(context).inflate(layoutRes, contentContainer);

            titleView = (TextView) findViewById(R.id.tvTitle);
            topBar = (RelativeLayout) findViewById(R.id.rv_topbar);
            submitButton = (Button) findViewById(R.id.btnSubmit);
            cancelButton = (Button) findViewById(R.id.btnCancel);

            submitButton.setTag(SUBMIT_TAG);
            cancelButton.setTag(CANCEL_TAG);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // Empty or null texts fall back to the library's string resources.
            submitButton.setText(TextUtils.isEmpty(submitText) ? context.getResources().getString(R.string.pickerview_submit) : submitText);
            cancelButton.setText(TextUtils.isEmpty(cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : cancelText);
            titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
            // A color of 0 counts as unset and takes the base-class default. As a result, fully
            // transparent black cannot be chosen for the buttons, title, top bar or wheel
            // background.
            submitButton.setTextColor(submitColor == 0 ? pickerview_timebtn_nor : submitColor);
            cancelButton.setTextColor(cancelColor == 0 ? pickerview_timebtn_nor : cancelColor);
            titleView.setTextColor(titleColor == 0 ? pickerview_topbar_title : titleColor);
            topBar.setBackgroundColor(topBarColor == 0 ? pickerview_bg_topbar : topBarColor);
            // TextView.setTextSize(float) takes scaled pixels, so these are sp values; the builder
            // defaults are 17 for the buttons and 18 for the title.
            submitButton.setTextSize(buttonTextSize);
            cancelButton.setTextSize(buttonTextSize);
            titleView.setTextSize(titleTextSize);
            titleView.setText(titleText);
        }
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(contentBackgroundColor == 0 ? bgColor_default : contentBackgroundColor);
        // Looping for each wheel comes from setCyclicAll below, where cyclicOne to cyclicThree
        // default to false.
        wheelOptions = new WheelOptions<>(optionspicker, cyclic);
        wheelOptions.setTextSize(itemTextSize);

        wheelOptions.setLabels(label1, label2, label3);
        wheelOptions.setCyclicAll(cyclicOne, cyclicTwo, cyclicThree);
        wheelOptions.setTypeface(typeface);
        setOutSideCancelable(centerLabel);

        // titleView is null on the custom-layout path, hence the check.
        if (titleView != null) {
            titleView.setText(titleText);
        }

        wheelOptions.setDividerColor(dividerColor);
        wheelOptions.setDividerType(dividerType);
        wheelOptions.setLineSpacing(lineSpacing);
        wheelOptions.setOutTextColor(outTextColor);
        wheelOptions.setCenterTextColor(centerTextColor);
        wheelOptions.setAlphaGradient(alphaGradient);


        // The listeners must reach WheelOptions before the first setItems, because setItems reads
        // them when attaching them to the wheels. The wrappers forward each settled index
        // unchanged.
        if (firstListener != null) {
            wheelOptions.setOnFirstSelected(new com.bigkoo.pickerview.listener.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    firstListener.onItemSelected(index);
                }
            });
        }
        if (secondListener != null) {
            wheelOptions.setOnSecondSelected(new com.bigkoo.pickerview.listener.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    secondListener.onItemSelected(index);
                }
            });
        }
    }

    /**
     * 移除动画
     */
    public void removeProgressBar(ProgressBar progressBar) {
        // The bar is removed from its parent when it has one; a null or detached bar is ignored.
        if (progressBar != null) {
            ViewGroup parentView = (ViewGroup) progressBar.getParent();
            if (parentView != null) {
                parentView.removeView(progressBar);
            }
        }
    }


    /**
     * 设置选中的item位置
     */
    public void setSelectedOptions(int option1) {
        // Each overload updates only the indices it names and keeps the others, then applies all
        // three at once.
        this.selectedIndex1 = option1;
        applySelection();
    }

    public void setSelectedOptions(int option1, int option2) {
        this.selectedIndex1 = option1;
        this.selectedIndex2 = option2;
        applySelection();
    }

    public void setSelectedOptions(int option1, int option2, int option3) {
        this.selectedIndex1 = option1;
        this.selectedIndex2 = option2;
        this.selectedIndex3 = option3;
        applySelection();
    }

    public void applySelection() {
        if (wheelOptions != null) {
            wheelOptions.setCurrentItems(selectedIndex1, selectedIndex2, selectedIndex3);
        }
    }

    /**
     * 设置选项数据
     */
    public void setItems(List<T> optionsItems1, List<T> optionsItems2, List<T> optionsItems3) {
        // WheelOptions.setItems resets the wheels, so the stored selection is applied straight
        // after.
        wheelOptions.setItems(optionsItems1, optionsItems2, optionsItems3);
        applySelection();
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, and both carry String tags, so the cast
        // holds. Cancel skips the notification, and both paths dismiss.
        String tag = (String) v.getTag();
        if (tag.equals(SUBMIT_TAG)) {
            notifySubmit();
        }
        dismiss();
    }

    public void notifySubmit() {
        if (listener != null) {
            // The array holds the three wheel positions in order, including those of hidden
            // wheels; clickView comes from the base class.
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            listener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], clickView);
        }
    }

    @Override
    public boolean isDialog() {
        // This returns the value given to setDialogMode, which is false unless set.
        return dialogMode;
    }


    public void setCurrentItems(int options1, int options2, int options3) {
        // Unlike setSelectedOptions, this leaves the stored selection untouched, so the next
        // setItems moves the wheels back to it.
        wheelOptions.setCurrentItems(options1, options2, options3);
    }

    /**
     * Setters return the builder so calls chain. build can be called again to make another popup
     * with the same settings.
     */
    public static class Builder {

        private Context context;
        private com.bigkoo.pickerview.listener.CustomListener customLayoutListener;
        private int layoutRes;
        /**
         * The constructor reads this and hands it to the base class as decorView; it is null
         * unless set.
         */
        public ViewGroup container;
        private boolean dialogMode;
        private String submitText;
        private String cancelText;
        private String titleText;
        /**
         * Colors left at 0 are replaced by base-class defaults in initView.
         */
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int backgroundColor;
        private int topBarColor;

        private int buttonTextSize = 17;
        private int titleTextSize = 18;
        private int itemTextSize = 18;
        private boolean cyclicOne;
        private boolean cyclicTwo;
        private boolean cyclicThree;
        private String label1;
        private String label2;
        private String label3;

        /**
         * centerLabel also decides whether a tap outside cancels the popup. alphaGradient is
         * forwarded to WheelOptions.setAlphaGradient.
         */
        private boolean centerLabel = true;
        private boolean cyclic = true;
        private boolean alphaGradient = true;
        private Typeface typeface;
        private float lineSpacing = 1.6f;
        private OnOptionsSelectListener listener;
        private int selectedIndex1;
        private int selectedIndex2;
        private int selectedIndex3;
        private int centerTextColor;
        private int outTextColor;
        private int dividerColor;
        private WheelView.DividerType dividerType;
        private int dividerSpacing;

        private com.bigkoo.pickerview.listener.OnItemSelectedListener firstListener;
        private com.bigkoo.pickerview.listener.OnItemSelectedListener secondListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
            // This default layout is replaced by setCustomLayout.
            layoutRes = R.layout.pop_glide_listnenr_picker_view;
        }

        public Builder setSubmitText(String textContentConfirm) {
            this.submitText = textContentConfirm;
            return this;
        }

        public Builder setCancelText(String textContentCancel) {
            this.cancelText = textContentCancel;
            return this;
        }

        public Builder setTitleText(String textContentTitle) {
            this.titleText = textContentTitle;
            return this;
        }

        public Builder setDialogMode(boolean dialogMode) {
            this.dialogMode = dialogMode;
            return this;
        }

        public Builder setSubmitColor(int colorContentConfirm) {
            this.submitColor = colorContentConfirm;
            return this;
        }

        public Builder setCancelColor(int colorContentCancel) {
            this.cancelColor = colorContentCancel;
            return this;
        }

        /**
         * The value is passed to the base-class initViews, and nothing else here reads it.
         */
        public Builder setDividerSpacing(int divideingLine) {
            this.dividerSpacing = divideingLine;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        /**
         * The custom layout needs the optionspicker container and the three wheel ids. The
         * listener receives the inflated view to set up its own controls.
         */
        public Builder setCustomLayout(int layoutRes, com.bigkoo.pickerview.listener.CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customLayoutListener = customListener;
            return this;
        }

        public Builder setBackgroundColor(int bgColorWheel) {
            this.backgroundColor = bgColorWheel;
            return this;
        }

        public Builder setTopBarColor(int top_background) {
            this.topBarColor = top_background;
            return this;
        }

        public Builder setTitleColor(int colorContentTitle) {
            this.titleColor = colorContentTitle;
            return this;
        }

        public Builder setButtonTextSize(int textSizeContentConfirm) {
            this.buttonTextSize = textSizeContentConfirm;
            return this;
        }

        public Builder setTitleTextSize(int textSizeContentTitle) {
            this.titleTextSize = textSizeContentTitle;
            return this;
        }

        public Builder setItemTextSize(int textSizeContent) {
            this.itemTextSize = textSizeContent;
            return this;
        }

        /**
         * initView passes the value set here to both outside-cancel setters.
         */
        public Builder setCenterLabel(boolean isCenterLabel) {
            this.centerLabel = isCenterLabel;
            return this;
        }

        /**
         * The value is stored and passed to the WheelOptions constructor; looping for each wheel
         * is set through setCyclicAll.
         */
        public Builder setCyclic(boolean isCyclic) {
            this.cyclic = isCyclic;
            return this;
        }

        public Builder setAlphaGradient(boolean isAlphaGradient) {
            this.alphaGradient = isAlphaGradient;
            return this;
        }


        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public Builder setLineSpacing(float multiplier) {
            this.lineSpacing = multiplier;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setCenterTextColor(int textColorCenter) {
            this.centerTextColor = textColorCenter;
            return this;
        }

        public Builder setOutTextColor(int textColorOut) {
            this.outTextColor = textColorOut;
            return this;
        }

        /**
         * This sets only the first index; the other two keep their earlier values.
         */
        public Builder setSelectedOption(int selectedProvinceIndex) {
            this.selectedIndex1 = selectedProvinceIndex;
            return this;
        }

        public Builder setSelectedOptions(int selectedIndex1, int selectedIndex2) {
            this.selectedIndex1 = selectedIndex1;
            this.selectedIndex2 = selectedIndex2;
            return this;
        }

        public Builder setSelectedOptions(int selectedIndex1, int selectedIndex2, int selectedIndex3) {
            this.selectedIndex1 = selectedIndex1;
            this.selectedIndex2 = selectedIndex2;
            this.selectedIndex3 = selectedIndex3;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setTypeface(Typeface font) {
            this.typeface = font;
            return this;
        }


        public Builder setCyclicAll(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclicOne = cyclic1;
            this.cyclicTwo = cyclic2;
            this.cyclicThree = cyclic3;
            return this;
        }

        /**
         * The listener is called with the first wheel's settled index. WheelOptions attaches it
         * only while the second list is non-empty.
         */
        public Builder setOnFirstSelected(com.bigkoo.pickerview.listener.OnItemSelectedListener firstListener) {
            this.firstListener = firstListener;
            return this;
        }

        /**
         * This is the counterpart for the second wheel, attached only while the third list is
         * non-empty.
         */
        public Builder setOnSecondSelected(com.bigkoo.pickerview.listener.OnItemSelectedListener secondListener) {
            this.secondListener = secondListener;
            return this;
        }


        /**
         * Each call constructs and lays out a new popup from the current settings.
         */
        public PickerPopup build() {
            return new PickerPopup(this);
        }

    }

    /**
     * options1 to options3 are wheel positions, not item values, and v is the base class's
     * clickView.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
