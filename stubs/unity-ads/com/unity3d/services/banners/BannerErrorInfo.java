// Stand-in for com.unity3d.services.banners.BannerErrorInfo of the Unity Ads SDK (not served): the
// kind and text of a banner error.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public BannerErrorCode errorCode;
    public String errorMessage;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
