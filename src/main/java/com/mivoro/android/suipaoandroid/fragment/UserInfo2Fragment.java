/*
 * Shows the signed-in user's profile as an editable form and hands edits to a ProfilePresenter.
 * initData builds the title bar, fills the views from the user info cached in UserManager,
 * prepares the birth-date picker and registers with EventBus. Row clicks open pickers that write
 * the chosen value back into the TextViews, so the displayed text is the form state. The
 * ProfileView getters read that text back, stripping units and converting labels and date formats;
 * address codes are kept in fields instead. A picked head image is cropped into the cache
 * directory, and an image Uri received as a ShareEvent is shown and uploaded.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.AddressBean;
import com.mivoro.android.suipaoandroid.baen.PicUniversalBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.presenter.ProfilePresenter;
import com.mivoro.android.suipaoandroid.view.ProfileView;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.address.AddressData;
import com.mivoro.android.suipaoandroid.widget.address.AddressPicker;
import com.mivoro.android.suipaoandroid.widget.picker.OptionPicker;
import com.mivoro.android.suipaoandroid.widget.dataselect.DateSelectPicker;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomPhotoDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.FileUtils;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.UriUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  个人资料
 */

public class UserInfo2Fragment extends BaseFragment implements ProfileView, BottomPhotoDialog.ImageSelectListener {

    /**
     * Height picker items run from MIN_HEIGHT up to MAX_HEIGHT exclusive, 80 to 219 cm (140
     * items). A height's index is height minus MIN_HEIGHT, so 175 cm is index 95.
     */
    private static final int MIN_HEIGHT =80;
    private static final int MAX_HEIGHT = 220;

    /**
     * Weight items run from 20 to 119 kg (100 items), and 60 kg is index 40.
     */
    private static final int MIN_WEIGHT =20;
    private static final int MAX_WEIGHT = 120;
    /**
     * These labels are the only values tvSex is set to. getSex turns them into "1" and "2", and
     * initData turns a stored 1 into MALE_LABEL and any other nonzero value into FEMALE_LABEL.
     */
    private static final String MALE_LABEL = "男";
    private static final String FEMALE_LABEL = "女";

    @Bind(R.id.civ_user_header)
    CircleImageView civUserHeader;
    @Bind(R.id.et_user_nickname)
    EditText tvUserNickname;
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_born)
    TextView tvBorn;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.et_estate)
    EditText etEstate;
    @Bind(R.id.et_personal_signature)
    EditText etPersonalSign;

    /**
     * Built once in initDatePicker and reused on every click of the birth row.
     */
    private DateSelectPicker datePicker;
    /**
     * Default codes are kept when the cached user has any of province, city or area equal to 0.
     * They are replaced in initData when all three are set, and again by the address picker.
     */
    private String provinceCode = "330000";
    private String cityCode = "330100";
    private String areaCode = "360103";
    /**
     * File name in the cache directory of the latest crop output, or null before the first crop.
     * It is used to delete the previous crop.
     */
    private String headImageName;
    private boolean dirty;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static UserInfo2Fragment newInstance() {

        Bundle args = new Bundle();

        UserInfo2Fragment fragment = new UserInfo2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public  ProfilePresenter newPresenter()
    {
        return new ProfilePresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_2_info_user;
    }

    @Override
    public void initData() {
        ColorStateList mTitleBarTextColorState = activity.getBaseContext()
                .getResources().getColorStateList(R.color.new_text_red);

        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Confirming saves the changes. Cancelling leaves the screen without saving.
                       new ConfirmOfCancelDialog.ConfirmOfCancelBuilder().setTextSizeAndUnit(2, 15.0F)
                               .setTitle("该操作将导致修改的信息丢失，是否保存修改？")
                               .setConfirmListener(new View.OnClickListener() {//确定监听
                                   @Override
                                   public void onClick(View v) {
                                       // If the nickname contains an emoji, submitProfile only
                                       // shows a message and the screen stays open.
                                       submitProfile();
                                   }
                               })
                               .setCancelListener(new View.OnClickListener() {//取消监听
                                   @Override
                                   public void onClick(View v) {
                                       UserInfo2Fragment.this.back();
                                   }
                               }) .build().show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());

                    }})
                .setTitle("个人资料")
                .setRightText("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The save button asks once more; confirming runs the same submitProfile
                        // as the back dialog.
                        new ConfirmOfCancelDialog.ConfirmOfCancelBuilder().setTitle("确认保存？")
                                .setConfirmListener(new View.OnClickListener() {//确定监听
                                    @Override
                                    public void onClick(View v) {
                                        submitProfile();
                                    }
                                })
                                .setCancelListener(new View.OnClickListener() {//取消监听
                                    @Override
                                    public void onClick(View v) {
                                        // 仅关闭对话框，保留当前修改
                                    }
                                }).build().show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());

                    }
                },mTitleBarTextColorState)
                .build();

        // If no user info is cached, every view keeps its layout text and the default address
        // codes stay in place.
        UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();

        if (ObjectUtils.isNotNull(userInfo)) {

            if (userInfo.getHeadImg() != null) {
                // R.drawable.headportrait is passed as the fallback image for this load.
                ImageLoader.loadBitmap(activity, civUserHeader,
                        ImageUrlHelper.getImageUrl(userInfo.getHeadImg()), R.drawable.headportrait);
            }

            if (ObjectUtils.isNotNull(userInfo.getNickname())) {
                tvUserNickname.setText(userInfo.getNickname());
            }

            if (ObjectUtils.isNotNull(userInfo.getPhone())) {

                tvPhoneNum.setText(userInfo.getPhone());
            }
            // A sex of 0 leaves tvSex with its layout text. Later, getSex maps any text other than
            // the two labels to "1".
            if(userInfo.getSex()!=0){
                if(userInfo.getSex()==1)  {
                    tvSex.setText(MALE_LABEL);
                }else{
                    tvSex.setText(FEMALE_LABEL);

                }
            }

            if (ObjectUtils.isNotNull(userInfo.getHeight())) {
                // The two-character unit suffix added here is what getHeight, getWeight and the
                // picker rows strip off with length()-2. For example, "175cm" becomes "175".
                tvHeight.setText(userInfo.getHeight() + "cm");
            }

            if (ObjectUtils.isNotNull(userInfo.getWeight())) {
                tvWeight.setText(userInfo.getWeight() + "kg");
            }

            // The stored birthday is read as yyyy-MM-dd and shown as yyyy年MM月dd日; getBirthday
            // converts it back. If parsing fails, the stack trace is printed and tvBorn keeps its
            // previous text.
            if (ObjectUtils.isNotNull(userInfo.getBirthday())) {

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
                String time;
                try {
                     time = format1.format(formatter.parse(userInfo.getBirthday()));
                    tvBorn.setText(time);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Names looked up from the three codes are joined with spaces here. The address picker
            // joins its names without spaces.
            if(userInfo.getProvince()!=0 && userInfo.getCity()!=0 && userInfo.getArea()!=0 ){
                 provinceCode = String.valueOf(userInfo.getProvince());
                 cityCode = String.valueOf(userInfo.getCity());
                 areaCode = String.valueOf(userInfo.getArea());

                String s1 = AddressData.findProvinceName(provinceCode);
                String s2 = AddressData.findCityName(cityCode);
                String s3 = AddressData.findAreaName(areaCode);

                tvCity.setText(s1+ " "+s2+" "+s3);
            }

            if (ObjectUtils.isNotNull(userInfo.getAddrDetail())) {

                etEstate.setText(userInfo.getAddrDetail());
            }
            if (ObjectUtils.isNotNull(userInfo.getIdiograph())) {

                etPersonalSign.setText(userInfo.getIdiograph());
            }

            float fontHeight = tvHeight.getTextSize();

        }

        initDatePicker();

        // The subscriber method is setHeardImage; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register( this);
        }

    }

    @OnClick({R.id.rl_header, R.id.rl_sex, R.id.rl_height,
            R.id.rl_weight, R.id.rl_born, R.id.rl_city, R.id.rl_estate })
    public void onViewClicked(View view) {
        // One handler serves all seven rows. Each case reads the current text of its TextView to
        // preselect the matching picker entry.
        switch (view.getId()) {
            case R.id.rl_header:
                // The dialog is shown before the listener is set. The selected path arrives in
                // onImageSelected.
                BottomPhotoDialog photoDialog = BottomPhotoDialog.newInstance(R.id.rl_header);
                photoDialog.show(getFragmentManager(), BottomPhotoDialog.class.getName());
                photoDialog.setImageSelectListener( this);
                break;
            case R.id.rl_sex://性别
                // The index is 0 (male) when the text is empty or equals MALE_LABEL. Any other
                // non-empty text selects 1 (female).
                String sex = tvSex.getText().toString();
                int selectIndex = 0;
                if(!MALE_LABEL.equals(sex) && (sex!=null && !"".equals(sex))){
                    selectIndex = 1;
                }
                    // Item order must match the index rule above: MALE_LABEL at 0, FEMALE_LABEL at
                    // 1.
                    final List<PicUniversalBean> items = new ArrayList<>();
                    PicUniversalBean picUniversal = new PicUniversalBean(MALE_LABEL);
                    items.add(picUniversal);
                        PicUniversalBean picUniversal1 = new PicUniversalBean(FEMALE_LABEL);
                        items.add(picUniversal1);


                    OptionPicker picker = new OptionPicker.OptionPickerBuilder(getContext())
                            .setTitle("性别").setItems(items)
                            .setSelectedIndex( selectIndex)
                            .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    String tx = String.valueOf(items.get(options1).getPickShowData());
                                    // The chosen label goes straight into tvSex, where getSex
                                    // reads it on save.
                                    tvSex.setText(tx);
                                }
                            }).build();
                    picker.show();

                break;
            case R.id.rl_height://身高
                // The preselection relies on the text ending in a two-character unit. For example,
                // "175cm" becomes "175" and gives index 95. If nothing is left after stripping,
                // the index stays 90, which is 170cm.
                String height = tvHeight.getText().toString();
                // 去掉末尾的单位 "cm"
                height = height.substring(0 , height.length()-2);
                int selectpos = 90;
                if(ObjectUtils.isNotEmpty(height)){
                    // Integer.valueOf needs the stripped text to be a whole number.
                    selectpos = Integer.valueOf(height) - MIN_HEIGHT;
                }
                    final List<PicUniversalBean> items2 = new ArrayList<>();
                    for(int i=MIN_HEIGHT; i< MAX_HEIGHT; i++){
                        PicUniversalBean pickHeight = new PicUniversalBean(String.valueOf(i)+"cm");
                        items2.add(pickHeight);
                    }



                    OptionPicker picker2 = new OptionPicker.OptionPickerBuilder(getContext())
                            .setTitle("选择身高").setItems(items2)
                            .setSelectedIndex( selectpos)
                            .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    String tx = String.valueOf(items2.get(options1).getPickShowData());
                                     // The item text, such as "175cm", keeps its unit so later
                                     // reads can strip it again.
                                     tvHeight.setText(tx);
                                }
                            }).build();
                    picker2.show();

                break;
            case R.id.rl_weight:

                // "60kg" becomes "60" and gives index 40. If nothing is left after stripping,
                // index 35 is used, which is 55kg.
                String weight = tvWeight.getText().toString();
                // 去掉末尾的单位 "kg"
                weight = weight.substring(0 , weight.length()-2);
                int selectpos2 = 35;
                if(ObjectUtils.isNotEmpty(weight)){
                    // Double.valueOf also accepts a decimal weight such as "60.5"; the cast
                    // truncates it to index 40.
                    selectpos2 = (int) (Double.valueOf(weight) - MIN_WEIGHT);
                }

                final List<PicUniversalBean> items3 = new ArrayList<>();
                for(int i=MIN_WEIGHT; i< MAX_WEIGHT; i++){
                    PicUniversalBean pickHeight = new PicUniversalBean(String.valueOf(i)+"kg");
                    items3.add(pickHeight);
                }

                OptionPicker picker3 = new OptionPicker.OptionPickerBuilder(getContext())
                        .setTitle("选择体重").setItems(items3)
                        .setSelectedIndex( selectpos2)
                        .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String tx = String.valueOf(items3.get(options1).getPickShowData());
                                tvWeight.setText(tx);
                            }
                        }).build();
                picker3.show();
                break;
            case R.id.rl_born://出生日期
                // The current birth-date text is passed to the picker along with the show call.
                datePicker.show(tvBorn.getText().toString());
                break;

            case R.id.rl_city:
                AddressPicker addressPicker = new AddressPicker(getContext());
                // The listener writes both the displayed text and the three code fields used on
                // save.
                addressPicker.setOnAddressSelectedListener(new AddressPicker.AddressSelectListener() {
                    @Override
                    public void onAddressSelected(AddressBean province, AddressBean city, AddressBean area) {
                        // Names picked here are joined without spaces. The city name is skipped
                        // when it equals the province name. A null city or area (an empty list in
                        // the picker) is left out.
                        StringBuffer address = new StringBuffer();
                        address.append(province.getItem_name());
                        if (city != null && !province.getItem_name().equals(city.getItem_name())) {
                            address.append(city.getItem_name());
                        }
                        if (area != null) {
                            address.append(area.getItem_name());
                        }
                        tvCity.setText(address.toString());

                        // These codes are what getProvince, getCity and getArea hand to the
                        // presenter on save.
                        provinceCode = province.getItem_code();
                        // When the city or area is null, its code is null, and getCity or getArea
                        // then returns null.
                        cityCode = city == null ? null : city.getItem_code();
                        areaCode = area == null ? null : area.getItem_code();
                    }
                });

                break;
            case R.id.rl_estate:

                break;
            default:
                break;
        }
    }
    /**
     * 提交 修改的数据
     */
    private void submitProfile() {
        // Nothing is passed to saveProfile. The form values are available through the ProfileView
        // getters in this class.
        if (DateUtils.containsEmoji(tvUserNickname.getText().toString())) {
            showMessage("昵称中不能包含表情符号");
        } else {
            ((ProfilePresenter) presenter).saveProfile();
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // The selectable range runs from the fixed start of 1940-01-01 to the current time,
        // formatted with the China locale to match the picker's date pattern.
        String endDate = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(
                new Date());

        String beginDate ="1940年01月01日 00:00";
        datePicker = new DateSelectPicker(activity,
                new DateSelectPicker.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String checkedDate) {
                        // Only the text before the first space is kept. For example, "1990年05月20日
                        // 08:00" becomes "1990年05月20日", which is the pattern getBirthday parses.
                        tvBorn.setText(checkedDate.split(" ")[0]);
                    }

                }, beginDate, endDate);
        datePicker.setLoop(false);
        datePicker.showTime(true);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void finishEdit() {
        // Presenter callback after a save; it leaves the screen.
        back();
    }

    @Override
    public void showMessage(String str) {
        // The application context is used for the toast, so it does not depend on this fragment
        // still being attached.
        ToastUtils.showToast(MyApplication.getInstance(), str);
    }

    @Override
    public String getNickname() {
        return tvUserNickname.getText().toString();
    }

    @Override
    public String getSex() {
        // MALE_LABEL maps to "1", FEMALE_LABEL to "2", and any other text, including empty, to
        // "1".
        return MALE_LABEL.equals(tvSex.getText().toString()) ? "1"
                : FEMALE_LABEL.equals(tvSex.getText().toString()) ? "2" : "1";
    }

    @Override
    public String getHeight() {
        String tx = tvHeight.getText().toString();
        return tx.substring(0,tx.length()-2);
    }

    @Override
    public String getWeight() {
        String tx = tvWeight.getText().toString();
        return tx.substring(0,tx.length()-2);
    }

    @Override
    public String getBirthday() {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
        String time = null;
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            time = format2.format(format1.parse(tvBorn.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public String getAddrDetail() {
        return etEstate.getText().toString();
    }

    @Override
    public String getProvince() {
        return provinceCode;
    }

    @Override
    public String getCity() {
        return cityCode;
    }

    @Override
    public String getArea() {
        return areaCode;
    }

    @Override
    public String getIdiograph() {
        return etPersonalSign.getText().toString();
    }

    @Override
    public void onImageSelected(String path, int viewId) {

        Uri sourceUri = Uri.fromFile(new File(path));

        // The previous crop is deleted; the new one gets a millisecond-timestamp file name in the
        // cache directory.
        if (headImageName != null) {
            FileUtils.deleteFile(new File(getActivity().getCacheDir(), headImageName).getPath());
        }
        headImageName = System.currentTimeMillis() + ".png";

        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getActivity().getCacheDir(),headImageName)))
                .withAspectRatio(9, 9)
                .withMaxResultSize(200, 200);

        // UCrop is started from the hosting activity, so the activity, not this fragment, receives
        // the crop result.
        uCrop.start(getActivity());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHeardImage(ShareEvent shareEvent) {

        Uri uri = shareEvent.getImageUri();

        if (ObjectUtils.isNotNull(uri)) {

            // The new image is shown right away. The Uri is then turned into a file path for the
            // presenter's upload.
            Glide.with(getContext()).load(uri).into(civUserHeader);

            String filePath = UriUtils.getPath(getContext(), uri);

            ((ProfilePresenter) presenter).uploadHeadImage(filePath);
        }

    }
    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy matches the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
