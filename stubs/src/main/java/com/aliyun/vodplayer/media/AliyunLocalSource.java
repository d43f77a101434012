/*
 * Stand-in for com.aliyun.vodplayer.media.AliyunLocalSource (the Aliyun player SDK, served by no
 * registry): a source to play by its address (a URL or a path) with a title, made by its builder.
 */
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {

    private final String mSource;
    private final String mTitle;

    private AliyunLocalSource(AliyunLocalSourceBuilder builder) {
        mSource = builder.mSource;
        mTitle = builder.mTitle;
    }

    public String getSource() {
        return mSource;
    }

    public String getTitle() {
        return mTitle;
    }

    public static class AliyunLocalSourceBuilder {
        private String mSource;
        private String mTitle;

        public void setSource(String source) {
            mSource = source;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(this);
        }
    }
}
