// Stand-in for the maker library com.xiaoyi.intentsdklibrary: the run and pause flags shared by the app and the engine.
package com.xiaoyi.intentsdklibrary.SDK;

public class SDK {
    //是否有自动化正在执行
    public static volatile boolean isRunning;
    //执行是否暂停
    public static volatile boolean pause;
}
