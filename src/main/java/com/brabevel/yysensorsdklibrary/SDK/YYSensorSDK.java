/*
 * Detects shakes with the accelerometer through one shared instance: start registers a sensor
 * listener, which measures how far each reading moved from the previous one, turns that into an
 * integer speed and passes it to the callback on every event. When the speed exceeds a threshold
 * kept in shared preferences, a shake is reported, at most once per timeInterval. stop must follow
 * start to unregister the listener and clear the callback.
 */
package com.brabevel.yysensorsdklibrary.SDK;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class YYSensorSDK {
    private  SensorManager mSensorManager;
    private  Sensor mGravitySensor;
    /**
     * The single instance is created eagerly when the class loads, so every caller shares the same
     * listener state and callback.
     */
    public static YYSensorSDK getInstance(){
        return ourInstance ;
    }
    private static final YYSensorSDK ourInstance = new YYSensorSDK();
    private YYSensorSDK() {
    }

    private Context mContext ;
    public OnSensorDataListener mOnSensorDataListener ;
    /**
     * Must run before any events arrive, because the listener reads the threshold through
     * mContext.
     */
    public void start(Context context, OnSensorDataListener onSensorDataListener){
        this.mContext = context ;
        this.mOnSensorDataListener = onSensorDataListener ;
        //获取SensorManager
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // 获取传感器类型-加速度
        mGravitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 注册监听器
        mSensorManager.registerListener(mSensorEventListener,mGravitySensor,SensorManager.SENSOR_DELAY_NORMAL);
    }
    /**
     * Does nothing unless start has run, since mSensorManager is still null. Clearing
     * mIsInitPosition makes the next start re-seed its baseline, but mLastTime is kept, so shake
     * throttling carries over.
     */
    public void stop(){
        if(mSensorManager != null && mSensorEventListener != null){
            mSensorManager.unregisterListener(mSensorEventListener); //解除监听器注册
            mIsInitPosition = false ;
            mContext = null ;
            mOnSensorDataListener = null ;
        }
    }
    //设置摇一摇敏感程度
    public static void setShakeNum(Context context,int num){
        // commit writes synchronously; getShakeNum falls back to 10 when nothing is stored.
        context.getSharedPreferences("YYSensorSDK",Context.MODE_PRIVATE).edit()
                .putInt("setShakeNum",num).commit();
    }
    //获取摇一摇敏感程度
    public static int getShakeNum(Context context){
        return context.getSharedPreferences("YYSensorSDK",Context.MODE_PRIVATE)
                .getInt("setShakeNum",10);
    }
    /**
     * 传感器事件监听器
     */
    private long mLastTime;// 上次检测时的时间
    // 两次检测的时间间隔
    private  long timeInterval = 2000;
    private boolean mIsInitPosition;
    private float lastX;
    private float lastY;
    private float lastZ;
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                // 现在记录的点
                float[] values = event.values;
                // Seeds the baseline from the first reading so the first event gives a zero delta
                // and speed 0, not a jump from the origin.
                if(!mIsInitPosition){
                    lastX = values[0] ;
                    lastY = values[1] ;
                    lastZ = values[2] ;
                    mIsInitPosition = true ;
                }
                float x = values[0] ;
                float y = values[1] ;
                float z = values[2] ;
                //用毕达哥拉维求对角线 X
                float dx,dy,dz ;
                double dxyz ;
                dx = x - lastX ;
                dy = y - lastY ;
                dz = z - lastZ ;
                lastX = x ;
                lastY = y ;
                lastZ = z ;
                dxyz = Math.sqrt(dx*dx + dy*dy + dz*dz);
                // With timeInterval 2000 this is half the delta length, truncated: deltas (3, 4,
                // 12) give 13, so 13 / 2000 * 1000 = 6.5, which becomes 6. Beating the default
                // threshold of 10 needs a delta length of at least 22.
                int speed = (int) ((dxyz / timeInterval) * 1000.0) ;
                if(mOnSensorDataListener != null){
                    mOnSensorDataListener.rightTime(speed);
                }
                // 飞速摇动时候的加速度值域，具体数值随测试而定
                if (speed >getShakeNum(mContext)) {
                    if(mOnSensorDataListener != null){
                        // A zero mLastTime means no shake has been reported yet, so the first one
                        // fires at once. Later ones need more than timeInterval milliseconds since
                        // the last.
                        if(mLastTime == 0){
                            mOnSensorDataListener.speedReuslt(speed);
                            mLastTime = System.currentTimeMillis() ;
                        }else{
                            long tiem = System.currentTimeMillis() - mLastTime ;
                            if(tiem > timeInterval){
                                mOnSensorDataListener.speedReuslt(speed);
                                mLastTime = System.currentTimeMillis() ;
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            float[] values = event.values;
            float x = values[0] ;
            float y = values[1] ;
            float z = values[2] ;

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    /**
     * rightTime gets every event's speed, and speedReuslt only gets throttled shakes.
     */
    public interface OnSensorDataListener{
        void speedReuslt(int speed);
        void rightTime(int speed); //实时检测动作
    }

}
