// Stand-in for the small-video compressor's com.zero.smallvideorecord.model.LocalMediaConfig: what
// to compress and how, built with LocalMediaConfig.Buidler (the library's spelling).
package com.zero.smallvideorecord.model;

public class LocalMediaConfig {

    private final String videoPath;
    /**
     * Thumbnail time, compress mode and frame rate are stored but never read here. Only the video
     * path reaches LocalMediaCompress, which copies the file instead of re-encoding it.
     */
    private final int captureThumbnailsTime;
    private final AutoVBRMode compressMode;
    private final int framerate;

    private LocalMediaConfig(Buidler buidler) {
        videoPath = buidler.videoPath;
        captureThumbnailsTime = buidler.captureThumbnailsTime;
        compressMode = buidler.compressMode;
        framerate = buidler.framerate;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public static class Buidler {
        private String videoPath;
        private int captureThumbnailsTime;
        private AutoVBRMode compressMode;
        private int framerate;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int captureThumbnailsTime) {
            this.captureThumbnailsTime = captureThumbnailsTime;
            return this;
        }

        public Buidler doH264Compress(AutoVBRMode compressMode) {
            this.compressMode = compressMode;
            return this;
        }

        public Buidler setFramerate(int framerate) {
            this.framerate = framerate;
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
