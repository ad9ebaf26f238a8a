// Stand-in for the maker's photo picker library (yychosesdk): one picked photo as a local file.
package com.brabevel.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
