/*
 * Describes one boost entry: an int type code taken from the constants below, int name and
 * drawable values, an ad event label, a parsed background color and a SpinKit Sprite. The
 * constructor routes every argument through its setter, and toString prints every field,
 * bgSpinColor included.
 */
package net.ixvera.proxy.baby.pojo;

import android.graphics.Color;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class BoostItem {
    //100以内为国外加速
    public static final int TYPE_V_YOUTUBE = 0;
    public static final int TYPE_V_NETFLIX = 1;
    public static final int TYPE_V_TIKTOK = 2;
    public static final int TYPE_V_VIMEO = 3;
    public static final int TYPE_V_VIDEOSHUB = 4;
    public static final int TYPE_V_DAILYMOTION = 5;

    public static final int TYPE_G_PUBG = 6;
    public static final int TYPE_G_POKEMON = 7;
    public static final int TYPE_G_COC = 8;
    public static final int TYPE_G_GENSHIN = 9;
    public static final int TYPE_G_COD = 10;
    public static final int TYPE_G_LOL = 11;
    /**
     * The TYPE_V_ codes resume here after the TYPE_G_ block, so the prefix, not the numeric range,
     * tells video entries from game entries.
     */
    public static final int TYPE_V_Disney = 12;
    public static final int TYPE_V_PlutoTV = 13;
    public static final int TYPE_V_Paramount = 14;
    public static final int TYPE_V_HBOMax = 15;
    public static final int TYPE_V_SuperCineTV = 16;
    public static final int TYPE_V_Hotstar = 17;
    public static final int TYPE_V_Hulu = 18;
    public static final int TYPE_V_Viu = 19;
    public static final int TYPE_V_AmazonPrimeVideo = 20;

    /**
     * Game codes continue after the video codes end at 20.
     */
    public static final int TYPE_G_FIRE = 21;
    public static final int TYPE_G_KING = 22;

    // 100 - 200 为国内工具
    public static final int TYPE_SPEED_TEST = 100;
    //  首次点击连接是修复网络
    public static final int TYPE_FIX_NETWORK = 101;

    private int type;
    private int name;
    private int drawable;
    private String adEvent;
    private int bgColor;
    /**
     * The constructor does not set this, so it stays 0 until setBgSpinColor is called.
     */
    private int bgSpinColor;
    private Sprite sprite;

    /**
     * bgColorStr goes through Color.parseColor, which accepts forms such as "#RRGGBB" or
     * "#AARRGGBB" and throws IllegalArgumentException on anything it cannot parse, so a bad string
     * stops construction. Example: "#FF0000" becomes the int 0xFFFF0000, with full alpha.
     */
    public BoostItem(int type, int name, int drawable, String bgColorStr, String adEvent, Sprite sprite) {
        setType(type);
        setName(name);
        setDrawable(drawable);
        setAdEvent(adEvent);
        setBgColor(Color.parseColor(bgColorStr));
        setSprite(sprite);
    }

    public String getAdEvent() {
        return adEvent;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgSpinColor() {
        return bgSpinColor;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getName() {
        return name;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public int getType() {
        return type;
    }

    public void setAdEvent(String adEvent) {
        this.adEvent = adEvent;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgSpinColor(int bgSpinColor) {
        this.bgSpinColor = bgSpinColor;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BoostItem{" +
                "adEvent='" + adEvent + '\'' +
                ", type=" + type +
                ", name=" + name +
                ", drawable=" + drawable +
                ", bgColor=" + bgColor +
                ", bgSpinColor=" + bgSpinColor +
                ", sprite=" + sprite +
                '}';
    }
}
