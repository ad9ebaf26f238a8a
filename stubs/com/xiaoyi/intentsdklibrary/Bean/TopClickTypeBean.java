// Stand-in for the maker library com.xiaoyi.intentsdklibrary: EventBus payload of a tip bar button.
package com.xiaoyi.intentsdklibrary.Bean;

public class TopClickTypeBean {
    private TopClickType topClickType;
    private String tip;

    public TopClickTypeBean(TopClickType topClickType, String tip) {
        this.topClickType = topClickType;
        this.tip = tip;
    }

    public TopClickType getTopClickType() {
        return topClickType;
    }

    public String getTip() {
        return tip;
    }
}
