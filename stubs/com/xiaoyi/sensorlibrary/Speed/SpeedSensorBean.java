// Stand-in for the maker library com.xiaoyi.sensorlibrary: one accelerometer reading.
package com.xiaoyi.sensorlibrary.Speed;

public class SpeedSensorBean {
    private float x;
    private float y;
    private float z;

    public SpeedSensorBean(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
