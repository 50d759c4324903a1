package com.melravel.melravel.localvideo.recordvideo;

/**
 * What VideoCompressUtil compresses and where to: the input and output video paths, whether the
 * video is landscape, and the target resolution as "widthxheight".
 */
public class Configuration {

    public String inputPath;
    public String outputPath;
    public boolean isLandscape;
    public String resolution;
}
