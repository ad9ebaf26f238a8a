// Stand-in for the maker library com.xiaoyi.intentsdklibrary: the buttons of the running tip bar.
package com.xiaoyi.intentsdklibrary.Bean;

public enum TopClickType {
    PAUSE, RESUME, EXIT, SHOW
}
