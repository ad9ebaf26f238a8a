// Stand-in for the maker library com.xiaoyi.intentsdklibrary: EventBus payload of a swipe path, drawn as a line.
package com.xiaoyi.intentsdklibrary;

import android.graphics.Path;

public class PathViewBean {
    private Path path;

    public PathViewBean(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }
}
