// Stand-in for the maker's org.opencv.ImgSDK.TrackSDK: screen recording is a device that is not rebuilt, so there is
// never a recording to stop.
package org.opencv.ImgSDK;

public class TrackSDK {
    private static final TrackSDK ourInstance = new TrackSDK();

    public static TrackSDK getInstance() {
        return ourInstance;
    }

    private TrackSDK() {
    }

    public interface OnDestroyRecordListener {
        void result(boolean success, String msg);
    }

    public boolean isRecording() {
        return false;
    }

    public void destroyRecording(OnDestroyRecordListener onDestroyRecordListener) {
        onDestroyRecordListener.result(true, "");
    }
}
