/*
 * Holds a duration split into hour, minute and second parts, fixed at construction. Nothing checks
 * the ranges, so (0, 90, 0) is stored as given.
 */
package com.alnonix.autotool.Bean;

/**
 * 定时结束：运行多久后停止自动化
 */
public class DelayEndTime {
    private int hour;
    private int min;
    private int second;

    public DelayEndTime(int hour, int min, int second) {
        this.hour = hour;
        this.min = min;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSecond() {
        return second;
    }
}
