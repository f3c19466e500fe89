package com.example.librarycore.bean;

/**
 * Latest app version as reported by the server. The version is text and is null until set.
 */
public class AppUploadBean {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
