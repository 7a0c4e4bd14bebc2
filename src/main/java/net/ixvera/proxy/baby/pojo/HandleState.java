package net.ixvera.proxy.baby.pojo;

/**
 * What a result or loading screen is about: a VPN connect or disconnect outcome, or a video
 * download or share.
 */
public enum HandleState {
    CONNECT_SUCCESS,
    CONNECT_FAIL,
    DISCONNECT,
    DOWNLOAD,
    SHARE
}
