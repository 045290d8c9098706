/*
 * Detects a shake from the accelerometer and calls one registered callback. The constructor
 * registers the listener at once through start(). Each sensor event is dropped unless at least 70
 * ms have passed since the last accepted one. An accepted reading is compared with the previous
 * accepted reading to decide whether to fire. stop() unregisters the listener, and the callback
 * has to be set with setOnShakeListener before a shake arrives.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 功能：摇一摇工具类
 */
public class ShakeListener implements SensorEventListener {
    // 速度阈值
    public static final int SPEED_SHRESHOLD = 6400;
    // 两次检测的时间间隔
    public static final int UPTATE_INTERVAL_TIME = 70;
    // 传感器管理器
    public SensorManager sensorManager;

    // 传感器
    public Sensor sensor;
    // 上下文
    public Context mContext;
    // 摇一摇监听器
    public OnShakeListener onShakeListener;
    // 手机上一个位置时重力感应坐标
    public float lastX;
    public float lastY;
    public float lastZ;
    // 上次检测时间
    public long lastUpdateTime;

    /**
     * Registration happens inside the constructor, so events can arrive as soon as it returns.
     */
    public ShakeListener(Context context) {
        mContext = context;
        start();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    long currentUpdateTime = System.currentTimeMillis();
    long timeInterval = currentUpdateTime - lastUpdateTime;
    if (timeInterval < UPTATE_INTERVAL_TIME)
    return;
    // The timestamp moves forward only for accepted events, so readings arriving 10 ms apart still
    // give at most one accepted event per 70 ms.
    lastUpdateTime = currentUpdateTime;
    // 传感器信息
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];
    // 与上一个位置的坐标差值
    float
    deltaX = x - lastX;
    float deltaY = y - lastY;
    float deltaZ = z - lastZ;
    // lastX, lastY and lastZ start at zero, so the first accepted delta equals the raw reading
    // itself.
    lastX = x;
    lastY = y;
    lastZ = z;
    // 总变化量和任一轴的变化量都超过阈值时视为摇一摇
    if ((deltaX*deltaX+deltaY*deltaY+deltaZ*deltaZ)>1800){
    // Example: deltas of 40, 20 and 0 give 1600 + 400 = 2000, which is above 1800, and 1600 on X
    // exceeds 1500, so onShake fires. Deltas of 30, 30 and 0 give exactly 1800, which is not above
    // 1800, so nothing fires.
    if ((deltaX*deltaX>1500)||(deltaY*deltaY>1500)||(deltaZ*deltaZ>1500)){
    onShakeListener.onShake();
    }
    }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    public interface OnShakeListener {
        public void onShake();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    // 开始
    public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得重力传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }
    // 停止检测
    public void stop() {
        sensorManager.unregisterListener(this);
    }
}
