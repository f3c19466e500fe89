// Stand-in for the SuperKotlin PictureViewer library (not served by any registry): the settings
// ImagePagerActivity shows a list of pictures with.
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

public class PictureConfig {
    final ArrayList<String> list;
    final int position;
    final String downloadPath;
    final boolean showNumber;
    final boolean needDownload;
    final int placeholder;

    private PictureConfig(Builder b) {
        list = b.list;
        position = b.position;
        downloadPath = b.downloadPath;
        showNumber = b.showNumber;
        needDownload = b.needDownload;
        placeholder = b.placeholder;
    }

    public static class Builder {
        private ArrayList<String> list = new ArrayList<>();
        private int position;
        private String downloadPath = "pictureviewer";
        private boolean showNumber;
        private boolean needDownload;
        private int placeholder;

        public Builder() {
        }

        public Builder setListData(ArrayList<String> list) {
            this.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            this.showNumber = showNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
