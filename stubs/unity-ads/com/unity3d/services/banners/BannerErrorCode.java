// Stand-in for com.unity3d.services.banners.BannerErrorCode of the Unity Ads SDK (not served).
package com.unity3d.services.banners;

public enum BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }
