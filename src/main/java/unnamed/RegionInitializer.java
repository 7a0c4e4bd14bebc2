/*
 * Fills the shared province and country registries, creating either singleton on first use. When
 * domestic is true, it adds 32 region names to ProvinceRegistry.provinces and one CountryCode to
 * CountryRegistry.countries. The domestic flag is stored on the country registry in both cases.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.Objects;

public class RegionInitializer {
    @SuppressLint("StaticFieldLeak")
    public static RegionInitializer instance;
    public ForbidType forbidType;

    // Registers the mainland regions and the CN country code when enabled.
    public final void initRegions(boolean domestic) {
        if (ProvinceRegistry.instance == null) {
            ProvinceRegistry.instance = new ProvinceRegistry();
        }
        // Both registries are process-wide singletons, so entries added here are seen by every
        // later reader of their instance fields.
        ProvinceRegistry provinceRegistry = ProvinceRegistry.instance;
        Objects.requireNonNull(provinceRegistry);

        // Each call with domestic true adds the names again; whether repeats are kept depends on
        // the provinces collection.
        if(domestic) {
            provinceRegistry.provinces.add("中国");
            provinceRegistry.provinces.add("北京");
            provinceRegistry.provinces.add("上海");
            provinceRegistry.provinces.add("天津");
            provinceRegistry.provinces.add("重庆");
            provinceRegistry.provinces.add("黑龙江");
            provinceRegistry.provinces.add("辽宁");
            provinceRegistry.provinces.add("吉林");
            provinceRegistry.provinces.add("河北");
            provinceRegistry.provinces.add("山西");
            provinceRegistry.provinces.add("陕西");
            provinceRegistry.provinces.add("安徽");
            provinceRegistry.provinces.add("浙江");
            provinceRegistry.provinces.add("江苏");
            provinceRegistry.provinces.add("福建");
            provinceRegistry.provinces.add("广东");
            provinceRegistry.provinces.add("海南");
            provinceRegistry.provinces.add("四川");
            provinceRegistry.provinces.add("云南");
            provinceRegistry.provinces.add("贵州");
            provinceRegistry.provinces.add("青海");
            provinceRegistry.provinces.add("河南");
            provinceRegistry.provinces.add("湖北");
            provinceRegistry.provinces.add("湖南");
            provinceRegistry.provinces.add("山东");
            provinceRegistry.provinces.add("甘肃");
            provinceRegistry.provinces.add("江西");
            provinceRegistry.provinces.add("内蒙古");
            provinceRegistry.provinces.add("宁夏");
            provinceRegistry.provinces.add("新疆");
            provinceRegistry.provinces.add("西藏");
            provinceRegistry.provinces.add("广西");
        }
        if (CountryRegistry.instance == null) {
            CountryRegistry.instance = new CountryRegistry();
        }
        CountryRegistry countryRegistry = CountryRegistry.instance;
        // Set on every call, so a later call with false clears the flag but leaves entries added
        // earlier in place.
        countryRegistry.domestic = domestic;
        if (domestic) {
            // Added only when domestic is true, after the flag has been set.
            countryRegistry.countries.add(new CountryCode("460", "CN", "中国"));
        }
    }
}
