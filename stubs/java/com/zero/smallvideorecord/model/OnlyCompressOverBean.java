// Stand-in for the small-video compressor's com.zero.smallvideorecord.model.OnlyCompressOverBean:
// the outcome of LocalMediaCompress.startCompress.
package com.zero.smallvideorecord.model;

public class OnlyCompressOverBean {

    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
