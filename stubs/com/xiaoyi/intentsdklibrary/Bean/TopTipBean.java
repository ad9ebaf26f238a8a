// Stand-in for the maker library com.xiaoyi.intentsdklibrary: EventBus payload of a running tip.
package com.xiaoyi.intentsdklibrary.Bean;

public class TopTipBean {
    private String tip;

    public TopTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
