// Stand-in for the small-video compressor's com.zero.smallvideorecord.model.AutoVBRMode: the
// "automatic variable bit rate" H.264 setting. The copying stand-in does not re-encode.
package com.zero.smallvideorecord.model;

public class AutoVBRMode {

    public AutoVBRMode() {
    }
}
