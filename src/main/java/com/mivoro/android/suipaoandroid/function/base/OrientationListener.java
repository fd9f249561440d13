/*
 * Wraps the orientation sensor and forwards heading changes of more than one degree to an
 * OnHeadingChangeListener. start looks up the sensor service and registers at UI rate, and stop
 * unregisters; MapLocationListener calls both from the fragment's onStart and onStop.
 */
package com.mivoro.android.suipaoandroid.function.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 罗盘方向监听器
 * 作用：获取方向改变；
 */

public class OrientationListener implements SensorEventListener {
    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * The last heading passed on, not the last one read; it starts at 0, so the first reading more
     * than 1 degree from north is reported.
     */
    private float lastHeading = 0;
    private OnHeadingChangeListener listener;

    public OrientationListener(Context context) {
        this.context = context;
    }

    public void setListener(OnHeadingChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Looked up on each start; on a device without an orientation sensor nothing is registered
        // and no headings arrive.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {//获得方向感应器
            // 方向传感器调用了getDefaultSensor这个方法并且传了Sensor.TYPE_ORIENTATION参数，这是一个过期的api
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    //感应变化时触发
    @Override
    public void onSensorChanged(SensorEvent event) {
        //方向传感器中values[0]为手机绕z轴旋转的方向角，以正北为0
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float heading = event.values[0];
            // Headings within 1 degree of the last reported one are dropped, so a slow turn still
            // notifies once it adds up to more than 1 degree.
            if (Math.abs(heading - lastHeading) > 1.0) {
                if (listener != null) {
                    listener.onHeadingChanged(heading);
                }
                // Updated only when reported, so the threshold counts from the last reported
                // value: after 0, readings 0.6 then 1.2 report only 1.2, and a jump from 359 to 1
                // differs by 358 and is reported.
                lastHeading = heading;
            }
        }
    }

    //感应器精度变化时触发
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


}
