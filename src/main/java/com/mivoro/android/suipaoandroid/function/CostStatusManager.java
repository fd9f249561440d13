/*
 * Holds one app-wide copy of the paid usage state fetched from the checkStatus endpoint. Callers
 * must call requestStatus to create the shared request builder before checkStatus. checkStatus
 * sends an authenticated request, copies rest time, start time, sn, type, duration and point name
 * from the response, then notifies the in-use or idle listener by status, or the error listener
 * otherwise. release cancels pending requests and drops the builder, so requestStatus is needed
 * again before the next check.
 */
package com.mivoro.android.suipaoandroid.function;

import com.lzy.okgo.OkGo;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.CheckCostStatusBean;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.HttpRequestBuilder;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * 用于统一管理收费跑步机使用状态逻辑
 */

public class CostStatusManager {

    private int restTime;
    private String startTime;
    private String sn;
    private String treadmillType;
    private int duration;
    private String pointName;

    private HttpRequestBuilder request;

    private OnInUseListener inUseListener;
    private OnIdleListener idleListener;
    private OnErrorListener errorListener;

    /**
     * The holder class makes creation lazy: the instance is built when getInstance first touches
     * the holder, and JVM class initialization makes that happen once, even across threads.
     */
    private static final class SingletonHolder {
        private static final CostStatusManager instance = new CostStatusManager();
    }

    private CostStatusManager() {
    }

    public static CostStatusManager getInstance() {
        return SingletonHolder.instance;
    }

    public void requestStatus() {
        // Builds the request only once; repeated calls keep the existing builder and its cancel
        // tag.
        if (request == null) {
            request = HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/checkStatus"))
                    .cancelByTag(this);
        }
    }

    public void checkStatus() {
        // Without a prior requestStatus, or after release, the check does nothing and no listener
        // is called.
        if (request == null) return;
        // The callback is replaced on the shared builder at each check, so the builder carries the
        // callback of the latest check when build runs.
        request.setDataCallback(new DataCallback() {
            @Override
            public void onData(String data) {
                CheckCostStatusBean bean = CheckCostStatusBean.objectFromData(data);
                if (ObjectUtils.isNotNull(bean)) {
                    CheckCostStatusBean.DataBean dataBean = bean.getData();
                    if (ObjectUtils.isNotNull(dataBean)) {
                        // Fields are overwritten before the status is examined, so the getters
                        // reflect the last response even when it ends in the error path.
                        CostStatusManager.this.restTime = dataBean.getRestTime();
                        CostStatusManager.this.startTime = dataBean.getStartTime();
                        CostStatusManager.this.sn = dataBean.getSn();
                        CostStatusManager.this.treadmillType = dataBean.getTreadmillType();
                        CostStatusManager.this.duration = dataBean.getDuration();
                        CostStatusManager.this.pointName = dataBean.getPointName();
                        String status = dataBean.getStatus();
                        if (status.equals(DeviceStatus.使用中.getCode())) {
                            long restTime = dataBean.getRestTime();
                            if (ObjectUtils.isNotNull(inUseListener)) {
                                inUseListener.onInUse();
                            }
                            return;
                        } else if (status.equals(DeviceStatus.未使用.getCode())) {
                            if (ObjectUtils.isNotNull(idleListener)) {
                                idleListener.onIdle();
                            }

                            return;
                        }
                    }
                }
                // Reached for an unparsable body, missing data, or a status that matches neither
                // code.
                if (ObjectUtils.isNotNull(errorListener)) {
                    errorListener.onError();
                }
            }
        }).build().requestWithAuth();
    }

    public void release() {
        // Cancels by this instance as tag, matching cancelByTag(this) in requestStatus.
        OkGo.getInstance().cancelTag(this);
        request = null;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPointName() {
        return pointName;
    }

    public int getDuration() {
        return duration;
    }

    public String getSn() {
        return sn;
    }

    public String getTreadmillType() {
        return treadmillType;
    }

    public int getRestTime() {
        return restTime;
    }

    public OnInUseListener getInUseListener() {
        return inUseListener;
    }

    /**
     * One listener per kind: setting one replaces the previous one, and null silences that
     * outcome.
     */
    public void setInUseListener(OnInUseListener inUseListener) {
        this.inUseListener = inUseListener;
    }

    public OnIdleListener getIdleListener() {
        return idleListener;
    }

    public void setIdleListener(OnIdleListener idleListener) {
        this.idleListener = idleListener;
    }

    public OnErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public interface OnInUseListener {
        void onInUse();
    }

    public interface OnIdleListener {
        void onIdle();
    }

    public interface OnErrorListener {
        void onError();
    }
}
