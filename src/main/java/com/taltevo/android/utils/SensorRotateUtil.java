/*
 * Registers itself with the accelerometer when built. On each reading it maps the x and y gravity
 * components to one of four angles and keeps that angle in mRotation. unregisterSensor stops the
 * updates.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 用加速度传感器跟着手机的朝向（0、90、180、270 度），拍照时页面固定竖屏也知道手机怎么拿。
 */
public class SensorRotateUtil implements SensorEventListener {

    private final SensorManager mSensorManager;
    private int mRotation;

    public SensorRotateUtil(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or an accelerometer the object stays idle, with mRotation left
        // at 0.
        Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // The stronger of the two axes wins. For example, x 9.5 and y 1.0 give 90, and x 0.5 and y
        // -9.0 give 180.
        if (Math.abs(x) > Math.abs(y)) {
            mRotation = x > 0 ? 90 : 270;
        } else {
            mRotation = y > 0 ? 0 : 180;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
