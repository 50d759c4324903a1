// Stand-in for the RongCloud IM SDK: PushType, the channel a push notification came through.
package io.rong.push;

public enum PushType {
    RONG, XIAOMI
}
