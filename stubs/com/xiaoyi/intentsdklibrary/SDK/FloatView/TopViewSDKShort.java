// Stand-in for the maker library com.xiaoyi.intentsdklibrary: the short form of the TopViewSDK bar (as wide as its text).
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

public class TopViewSDKShort extends TopViewSDK {
    private static final TopViewSDKShort ourInstance = new TopViewSDKShort();

    public static TopViewSDKShort getInstance() {
        return ourInstance;
    }

    private TopViewSDKShort() {
        super(true);
    }
}
