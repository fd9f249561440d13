/*
 * Launch screen that shows a default image and asks the server for an ad. Once that request
 * completes, it waits two seconds and opens the next screen. loadAd sets hasAd from the response,
 * and its complete callback calls launchNextScreen. That method reads hasAd, the isFirst
 * preference and the stored authorization to choose ADActivity, Login2Activity or Main2Activity. A
 * notification payload under "jNotifyData" is forwarded only on the logged-in path. A repeat
 * launcher start into a task that already has activities finishes at once.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AdBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpHelper;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseFragmenActivity{
    /**
     * Written by the ad response callback and read when the next screen is chosen. It stays false
     * if no usable ad data arrives.
     */
    private boolean hasAd = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {

    }

    @Override
    public BaseFragment createRootFragment() {
        // No root fragment, because onCreate sets a plain ImageView as the content instead.
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a launcher start lands on a task that already has this app open, this instance
        // finishes, so the running task is shown rather than restarted.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    // The return skips loadAd, so this instance never schedules a next screen.
                    finish();
                    return;
                }
            }
        }

        ImageView imageView = new ImageView( this );
        imageView.setScaleType( ImageView.ScaleType.CENTER_CROP );
        // The default image stays on screen until the next screen opens.
        imageView.setImageResource( R.mipmap.ad_default);
        setContentView(imageView);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Turns off the analytics SDK's automatic activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        // loadAd is the only route to launchNextScreen, so the splash leaves only after the ad
        // request completes.
        loadAd();
    }

    @SuppressLint("StaticFieldLeak")
    private void launchNextScreen(){
        new AsyncTask<Void,Void,Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // A fixed two-second pause runs off the main thread. Interruption only logs
                    // and shortens the wait.
                    Thread.sleep( 2000 );
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The user left the splash screen during the wait, so no screen opens.
                if (isFinishing()) {
                    return;
                }
                Intent intent= new Intent();
                // isFirst defaults to true when it was never saved, so a fresh install takes this
                // branch.
                Boolean isFirst = (Boolean) PrefsUtils.getValue(SplashActivity.this, "isFirst", true);
                if (isFirst){
                    // First run goes to ADActivity when an ad was found, otherwise to login.
                    if (hasAd){
                        intent.setClass(SplashActivity.this, ADActivity.class);
                    }else intent.setClass(SplashActivity.this, Login2Activity.class);
                }else {
                    // A non-empty stored authorization counts as logged in.
                    if (ObjectUtils.isNotEmpty(HttpHelper.getAuthorization())) {
                        if (hasAd){
                            intent.setClass(SplashActivity.this, ADActivity.class);
                        }else {
                            intent.setClass(SplashActivity.this, Main2Activity.class);
                        }
                        // The notification payload is copied only on this logged-in path, where
                        // Main2Activity reads it.
                        if (getIntent().getExtras() != null){
                            if (getIntent().getExtras().getParcelable("jNotifyData") != null){
                                intent.putExtra("jNotifyData",(Parcelable) getIntent().getExtras().getParcelable("jNotifyData"));
                            }
                        }
                    }else {
                        // Not logged in: the ad screen if there is one, else login.
                        if (hasAd){
                            intent.setClass(SplashActivity.this, ADActivity.class);
                        }else intent.setClass(SplashActivity.this, Login2Activity.class);
                    }
                }
                // isFirst is cleared only when no ad was found. With an ad it keeps its previous
                // value.
                if (!hasAd){
                    PrefsUtils.putValue(activity,"isFirst",false);
                }

                startActivity(intent);
                // Finishing removes the splash, so back from the next screen does not return here.
                finish();
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    private void loadAd() {
        // The request is tagged with this activity for cancellation and sent with authorization.
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAppFocusUrl("3"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AdBean bean = AdBean.objectFromData(data);
                        // Only the first item's image URL is used. A null bean, null list, empty
                        // list or null URL all set hasAd to false.
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData()) && bean.getData().size() > 0&&
                                ObjectUtils.isNotNull(bean.getData().get(0).getImgUrl())){
                            Glide.with(SplashActivity.this).load(ImageUrlHelper.getImageUrl(bean.getData().get(0).getImgUrl()));
                            // The first item's raw image URL is saved under the preference key
                            // "ad".
                            PrefsUtils.putValue(activity,"ad",bean.getData().get(0).getImgUrl());
                            hasAd = true;
                        }else {
                            hasAd = false;
                        }
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {

                // The next screen is scheduled from completion rather than from onData, so it does
                // not depend on an ad being returned.
                launchNextScreen();
            }
        })
                .build()
                .requestWithAuth();
    }
}
