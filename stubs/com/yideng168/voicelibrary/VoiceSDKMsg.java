// Stand-in for the maker library com.yideng168.voicelibrary: EventBus message of the voice engine
// (type 1 recognised text, 3 listening started, 4 listening ended, 5 error, 7 listening finished).
package com.yideng168.voicelibrary;

public class VoiceSDKMsg {
    private int type;
    private String value;

    public VoiceSDKMsg(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
