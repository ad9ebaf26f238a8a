// Stand-in for the maker library com.yideng168.voicelibrary: voice wake-up is a device that is not rebuilt, so no
// wake word is heard and the listener is never called. The wake-up path of the app can still be entered by
// posting its WakeUpBean.
package com.yideng168.voicelibrary;

import android.content.Context;

public class WakeUpSDK {
    private static final WakeUpSDK ourInstance = new WakeUpSDK();

    public static WakeUpSDK getInstance() {
        return ourInstance;
    }

    private WakeUpSDK() {
    }

    public interface onWakeupListener {
        void onEvent(String name, String params, byte[] data, int offset, int length);
    }

    public void initVoiceWakeUp(Context context, onWakeupListener listener) {
    }

    public void startVoiceWakeUP() {
    }

    public void stopVoiceWakeUP() {
    }
}
