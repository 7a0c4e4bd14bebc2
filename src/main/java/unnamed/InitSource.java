package unnamed;

import net.ixvera.proxy.baby.pojo.APPSetting;

import java.util.concurrent.Callable;

/**
 * Makes sure the app settings are loaded before the splash page reads them. AppCfg.init loads
 * them at app start; if that left no config, they are loaded here (the saved "setting"
 * preference, else the bundled setEcho.json). Returns whether a config is in place.
 */
public final class InitSource implements Callable<Boolean> {
    public static final InitSource INSTANCE = new InitSource();

    @Override
    public Boolean call() {
        if (APPSetting.getConfig() == null) {
            APPSetting.get().initLocalAppSetting();
        }
        return APPSetting.getConfig() != null;
    }
}
