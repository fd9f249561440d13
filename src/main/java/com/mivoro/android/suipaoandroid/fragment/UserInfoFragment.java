/*
 * Edits the current user's profile. initView prefills the form from UserManager's cached user info
 * and registers on EventBus. Age and height are picked from option lists. The avatar goes through
 * a BottomPhotoDialog that calls back onImageSelected, which starts a UCrop square crop into the
 * cache directory. A ShareEvent whose image URI is not null shows that image and passes its file
 * path to the presenter for upload. Saving runs the presenter's save() only after a confirm
 * dialog. The getters implement UserInfoView by reading the current form values. The EventBus
 * registration lasts until onDestroyView.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.view.UserInfoView;
import com.mivoro.android.suipaoandroid.baen.PicUniversalBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.constant.Gender;
import com.mivoro.android.suipaoandroid.presenter.UserInfoPresenter;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.picker.OptionPicker;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment implements UserInfoView, BottomPhotoDialog.ImageSelectListener {

    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;        //用户头像
    @Bind(R.id.et_user_nickname)
    EditText etUserNickname;        //用户昵称
    @Bind(R.id.rb_man)
    RadioButton rbMan;        //男性别选择
    @Bind(R.id.rb_woman)
    RadioButton rbWoman;        //女性别选择
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.et_user_age)
    EditText etUserAge;        //年龄
    @Bind(R.id.et_user_stature)
    EditText etUserStature;    //身高
    @Bind(R.id.et_user_phone_number)
    EditText etUserPhoneNumber;//手机号码

    /**
     * Holds the name of the latest crop output file in the cache directory. It stays null until
     * the first image is chosen. It is kept so the previous file can be deleted before the next
     * crop starts.
     */
    private String tempImageName;

    @Override
    public BasePresenter createPresenter() {
        // Goes through buildPresenter, so the presenter is a UserInfoPresenter. The casts in the
        // save and upload calls depend on that.
        return buildPresenter();
    }

    public static UserInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UserInfoPresenter buildPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initView() {
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.showBack(true)
                .setTitle("个人中心")
                .build();
        UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
        // With no cached user info the whole prefill is skipped. The fields keep their layout
        // defaults, but the phone field is still disabled below.
        if (ObjectUtils.isNotNull(userInfo)) {
            String headImg = userInfo.getHeadImg();
            // The image is only loaded when the URL is not empty. ic_user_def_head is passed to
            // ImageLoader as the fallback image.
            if (ObjectUtils.isNotEmpty(headImg)) {
                ImageLoader.loadImage(getContext(), ivUserHead, headImg, R.mipmap.ic_user_def_head);
            }
            String nickname = userInfo.getNickname();
            // A null value becomes an empty string, and the same is done for height and phone
            // below.
            etUserNickname.setText(nickname == null ? "" : nickname);
            int sex = userInfo.getSex();
            // Any sex value other than the two Gender values leaves both radio buttons unchecked.
            // In that case getGender returns "".
            if (sex == Gender.男.getValue()) {
                rbMan.setChecked(true);
            } else if (sex == Gender.女.getValue()) {
                rbWoman.setChecked(true);
            }
            int age = userInfo.getAge();
            // An age of 0 is treated as unset and leaves the field empty. The age picker then
            // opens at its default index.
            if (age != 0) {
                etUserAge.setText(String.valueOf(age));
            }
            String height = userInfo.getHeight();
            etUserStature.setText(height == null ? "" : height);
            String phone = userInfo.getPhone();
            etUserPhoneNumber.setText(phone == null ? "" : phone);
        }
        // The phone number is shown but cannot be edited from this form.
        etUserPhoneNumber.setEnabled(false);
        // initView runs again from onFragmentResult. The isRegistered check stops a second
        // register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_user_head, R.id.et_user_age, R.id.et_user_stature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // save() only runs from the confirm listener, so cancelling the dialog submits
                // nothing.
                new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                        .setTitle("确认保存？")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((UserInfoPresenter) presenter).save();
                            }
                        })
                        .build()
                        .show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                break;
            case R.id.btn_user_head:
                // The dialog reports the chosen image back through onImageSelected.
                BottomPhotoDialog dialog = BottomPhotoDialog.newInstance(R.id.btn_user_head);
                dialog.show(getFragmentManager(), BottomPhotoDialog.class.getName());
                dialog.setImageSelectListener(this);
                break;
            case R.id.et_user_age:
                String age = etUserAge.getText().toString();
                // The list starts at 8, so index 17 shows "25".
                int defItem = 17;//默认25岁
                if (ObjectUtils.isNotEmpty(age)) {
                    // The index is the age minus the first list value. For example, the text "30"
                    // gives 30 - 8 = 22, which selects item "30".
                    defItem = Integer.valueOf(age) - 8;
                }
                final List<PicUniversalBean> items = new ArrayList<>();
                // Builds the values 8 through 99, which is 92 items, so an item's index equals its
                // age minus 8.
                for (int i = 8; i < 100; i++) {
                    items.add(new PicUniversalBean(String.valueOf(i)));
                }
                new OptionPicker.OptionPickerBuilder(getContext())
                        .setTitle("年龄")
                        .setItems(items)
                        .setSelectedIndex(defItem)
                        .setOnOptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // options1 is an index into items, so the field receives the
                                // chosen value's text.
                                etUserAge.setText(String.valueOf(items.get(options1).getPickShowData()));
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.et_user_stature:
                String stature = etUserStature.getText().toString();
                // Index 90 shows 80 + 90 = 170.
                int defStatrueItem = 90;//默认身高
                if (ObjectUtils.isNotEmpty(stature)) {
                    // For example, the text "175" gives 175 - 80 = 95, which selects item "175".
                    defStatrueItem = Integer.valueOf(stature) - 80;
                }
                final List<PicUniversalBean> statures = new ArrayList<>();
                // Builds the values 80 through 219, which is 140 items, so an item's index equals
                // its height minus 80.
                for (int i = 80; i < 220; i++) {
                    statures.add(new PicUniversalBean(String.valueOf(i)));
                }
                new OptionPicker.OptionPickerBuilder(getContext())
                        .setTitle("身高")
                        .setItems(statures)
                        .setSelectedIndex(defStatrueItem)
                        .setOnOptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                etUserStature.setText(String.valueOf(statures.get(options1).getPickShowData()));
                            }
                        })
                        .build()
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only delegates to super. No request code is handled in this fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Rebuilds the title bar and reloads every field from the cached user info whenever a
        // started fragment returns a result. Any edits that were not saved are overwritten.
        initView();
    }

    @Override
    public void onImageSelected(String filePath, int source) {
        // filePath is the image chosen in BottomPhotoDialog. It becomes the crop input.
        Uri inputUri = Uri.fromFile(new File(filePath));
        // Deletes the previous crop output, if there is one, so repeated picks do not leave extra
        // files in the cache.
        if (tempImageName != null && new File(getActivity().getCacheDir(), tempImageName).exists()) {
            FileUtils.deleteFile(new File(getActivity().getCacheDir(), tempImageName).getPath());
        }
        // The name comes from the current time in milliseconds, which gives each crop its own file
        // name.
        tempImageName = System.currentTimeMillis() + ".png";
        // A 9:9 aspect ratio means a square crop, limited to 200 by 200 pixels. The crop is
        // started on the activity, so its result goes to the activity and not to this fragment.
        UCrop.of(inputUri, Uri.fromFile(new File(getActivity().getCacheDir(), tempImageName)))
                .withAspectRatio(9, 9)
                .withMaxResultSize(200, 200)
                .start(getActivity());
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread. That lets Glide and the ImageView be
     * updated here whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHeardImage(ShareEvent event) {
        Uri resultUri = event.getImageUri();
        // An event with a null URI is ignored. Nothing is shown and nothing is uploaded.
        if (ObjectUtils.isNotNull(resultUri)) {
            // The new image is shown at once. The URI is then converted to a file path, because
            // uploadHeadImage takes a path.
            Glide.with(getContext()).load(resultUri).into(ivUserHead);
            String path = UriUtils.getPath(getContext(), resultUri);
            ((UserInfoPresenter) presenter).uploadHeadImage(path);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in initView, so the subscriber only receives events
        // while the view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public String getNickname() {
        return etUserNickname.getText().toString();
    }

    @Override
    public String getGender() {
        // Returns the Gender value of the checked button as a string, or "" when neither button is
        // checked.
        return rbMan.isChecked() ? String.valueOf(Gender.男.getValue()) : rbWoman.isChecked() ? String.valueOf(Gender.女.getValue()) : "";
    }

    @Override
    public String getAge() {
        return etUserAge.getText().toString();
    }

    @Override
    public String getHeight() {
        return etUserStature.getText().toString();
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading let the presenter drive the base class's progress dialog.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
