/*
 * Records the outcome of a check on one proxy Profile: whether it succeeded, an int what code, and
 * a source string. SRC_SMART and SRC_SELECT are the two source constants declared here.
 */
package net.ixvera.proxy.baby.pojo;

import com.calrafen.browser.github.database.Profile;

public class PingResult {
    public static final String SRC_SMART = "smart";
    public static final String SRC_SELECT = "select";
    public Profile proxy;
    public boolean ok;
    public String source;
    public int what;

    public Profile getProxy() {
        return proxy;
    }

    public String getSource() {
        return source;
    }

    public int getWhat() {
        return what;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setProxy(Profile proxy) {
        this.proxy = proxy;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    @Override
    public String toString() {
        // Leaves out proxy, so the output shows only what, ok and source; a null source prints as
        // null inside the quotes.
        return "PingResult{" +
                "what=" + what +
                ", ok=" + ok +
                ", source='" + source + '\'' +
                '}';
    }
}
