package com.example.bustransport.view;

import java.io.Serializable;

/**
 * One picked image, returned by ImgSelectActivity in a Serializable list under "imgselect". path
 * is the local file path and is null until set.
 */
public class ImageModel implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
