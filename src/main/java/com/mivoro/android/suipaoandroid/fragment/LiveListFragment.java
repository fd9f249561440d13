/*
 * Lists bookable live courses in a vertical RecyclerView and issues its own HTTP requests instead
 * of using a presenter. loadLiveList fills the list from a/liveBook/list. An item click of type 1
 * books the course through a/liveBook/save and then reloads the list. Type 3 asks
 * a/liveRoom/roomIn for the room, connects through RongManager as the stored user and only then
 * opens PlayLiveActivity. Each request passes this fragment to cancelByTag, and a StopEvent
 * received while the view exists reloads the list.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.activity.PlayLiveActivity;
import com.mivoro.android.suipaoandroid.adapter.LiveListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.StopEvent;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 直播列表
 */

public class LiveListFragment extends BaseFragment {

    @Bind(R.id.rl_live_list_1)
    RecyclerView rlLiveList1;

    private LiveListAdapter liveListAdapter;
    private List<HomeCourseBean.DataBean> courseList;

    public static LiveListFragment newInstance() {
        Bundle args = new Bundle();
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; every request below is built in this class.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_live;
    }

    @Override
    public void initView() {
        super.initView();
        // The isRegistered guard avoids EventBus's exception on a second register; onDestroyView
        // undoes the registration the same way.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        new TitleBarBuilder(this).setTitle("健身直播").showBack(true).build();

    }

    @Override
    public void initData() {
        super.initData();
        // The list and adapter are created before loadLiveList so that its callback has a list to
        // fill and an adapter to notify.
        courseList = new ArrayList<>();
        liveListAdapter = new LiveListAdapter(activity, courseList);
        rlLiveList1.setLayoutManager(new LinearLayoutManager(activity));
        rlLiveList1.setAdapter(liveListAdapter);
        loadLiveList();
        liveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeCourseBean.DataBean dataBean, int type) {
                // 1: 预约课程, 3: 进入直播间
                switch (type) {
                    // Only types 3 and 1 act; any other type falls through and does nothing.
                    case 3:
                        enterRoom(dataBean.getRoomNum());
                        break;
                    case 1:
                        bookLive(dataBean.getId());
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLiveList(StopEvent event) {
        // This uses the same network check as the course center screen; when offline, the list
        // keeps what it had and a toast is shown.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadLiveList();
        } else showToast("网络未连接");
    }


    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void lazyLoad() {
        // Adds nothing to the base lazy load; the list is loaded from initData instead.
        super.lazyLoad();

    }

    /**
     * showProgressDialog is paired with dismissProgressDialog in onComplete. The failure and error
     * callbacks only toast.
     */
    private void loadLiveList() {
        showProgressDialog();
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        HomeCourseBean homeCourseBean = HomeCourseBean.objectFromData(response);
                        // The list is replaced only when the parsed bean exists and has a
                        // non-empty data list. A null bean or empty data leaves the old rows on
                        // screen, so 4 shown items stay 4.
                        if (ObjectUtils.isNotEmpty(homeCourseBean) && ObjectUtils.isNotEmpty(homeCourseBean.getData()) && homeCourseBean.getData().size() > 0) {
                            // The list is cleared and refilled in place because liveListAdapter
                            // was built over it in initData.
                            courseList.clear();
                            courseList.addAll(homeCourseBean.getData());
                            liveListAdapter.notifyDataSetChanged();
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String errorMsg) {
                // The message string is shown as is; only onData touches the list.
                showToast(errorMsg);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }).build().getAuth();
    }

    private void showToast(String s) {
        ToastUtils.showToast(MyApplication.getInstance(), s);
    }

    public void bookLive(String id) {
        // Books the course id as bookId. onComplete then reloads the list, which also shows the
        // progress dialog again, so the booked row is fetched again from the server.
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/save"))
                .cancelByTag(this)
                .param("bookId", id)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        // The toast is fixed text; the response body is not parsed.
                        showToast("预约成功");
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String errorMsg) {
                showToast(errorMsg);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                loadLiveList();
            }
        }).build().getAuth();
    }

    public void enterRoom(String id) {
        // Unlike bookLive, this sets no progress dialog and no completion step, so the only
        // visible result is a toast or the player opening.
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRoom/roomIn"))
                .cancelByTag(this)
                .param("roomNum", id)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        LiveRoomBean room = LiveRoomBean.objectFromData(response);
                        // A null room or missing data stops here silently, with no toast.
                        if (ObjectUtils.isNotEmpty(room) && ObjectUtils.isNotEmpty(room.getData())) {
                            connectAndPlay(room.getData());
                        }

                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String errorMsg) {
                showToast(errorMsg);
            }
        }).build().getAuth();
    }

    /**
     * Needs a stored user with head image, id and nickname; if any of them is empty, the method
     * returns without a message and nothing opens.
     */
    private void connectAndPlay(final LiveRoomBean.DataBean room) {
        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotEmpty(user)) {
            Log.e("HOMEFRAGMENT", "onViewClicked:getId --" + user.getId());
            if (ObjectUtils.isNotEmpty(user.getHeadImg()) && ObjectUtils.isNotEmpty(user.getId()) && ObjectUtils.isNotEmpty(user.getNickname())) {
                // The UserInfo is built before connecting and captured by the callback, so it
                // becomes the current user only once the connection succeeds.
                final UserInfo currentUser = new UserInfo(user.getId(), user.getNickname(), Uri.parse(ImageUrlHelper.getImageUrl(user.getHeadImg())));
                RongManager.connect(user.getSocialToken(), new RongIMClient.ConnectCallback() {
                    // A bad token or a connect error is only logged, so the user sees no feedback
                    // and the room does not open.
                    @Override
                    public void onTokenIncorrect() {
                        Log.e("LiveVideoListAdapter", "connect onTokenIncorrect");
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.e("LiveVideoListAdapter", "connect onSuccess");
                        RongManager.setCurrentUser(currentUser);
                        // playLive runs only from this success callback, so the player opens after
                        // the connection is up and the current user is set.
                        playLive(room);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e("LiveVideoListAdapter", "connect onError = " + errorCode);
                    }
                });
            }
        }
    }

    public void playLive(LiveRoomBean.DataBean liveRoom) {
        // This uses the same address check as the course center's showRoomInfo; the bean travels
        // as an Intent extra under the key liveRoom.
        if (ObjectUtils.isNotEmpty(liveRoom.getAddress())) {
            Intent intent = new Intent(activity, PlayLiveActivity.class);
            intent.putExtra("liveRoom", liveRoom);
            activity.startActivity(intent);
        } else showToast("直播数据出错");
    }

}
