// Stand-in for the maker library com.xiaoyi.sensorlibrary: listens to the accelerometer and posts each reading as a
// SpeedSensorBean on EventBus (the shake trigger reads them).
package com.xiaoyi.sensorlibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.xiaoyi.sensorlibrary.Speed.SpeedSensorBean;

import org.greenrobot.eventbus.EventBus;

public class SensorSDK {
    private static final SensorSDK ourInstance = new SensorSDK();
    private SensorManager mSensorManager;
    private SensorEventListener mListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            EventBus.getDefault().post(new SpeedSensorBean(event.values[0], event.values[1], event.values[2]));
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static SensorSDK getInstance() {
        return ourInstance;
    }

    private SensorSDK() {
    }

    public void startSpeedSensorService(Context context) {
        stopSpeedSensorService(context);
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(mListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stopSpeedSensorService(Context context) {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mListener);
        }
    }
}
