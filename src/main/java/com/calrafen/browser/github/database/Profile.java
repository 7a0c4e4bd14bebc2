package com.calrafen.browser.github.database;

/**
 * One proxy server, a row of the `Profile` table of {@link PrivateDatabase}. The columns and their
 * order are the ones {@link ProfileDaoImpl} binds and reads; the text columns declared NOT NULL
 * start out empty so that a new profile can be stored as it is.
 */
public class Profile {
    private long id;
    private String name;
    private String host = "";
    private int remotePort;
    private String password = "";
    private String method = "";
    private String route = "";
    private String remoteDns = "";
    private boolean proxyApps;
    private boolean bypass;
    private boolean udpdns;
    private boolean ipv6;
    private boolean metered;
    private String individual = "";
    private String plugin;
    private Long udpFallback;
    private SubscriptionStatus subscription = SubscriptionStatus.UserConfigured;
    private long tx;
    private long rx;
    private long userOrder;

    public Profile() {
    }

    /**
     * The name shown in the server list: the profile's name, or host:port when it has none.
     */
    public String getDisplayName() {
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return host + ":" + remotePort;
    }

    /**
     * Profiles are named after the country of their server, so the name is the country shown to
     * the user; a profile without a name falls back to its host.
     */
    public String getCountryName() {
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return host;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getRemoteDns() {
        return remoteDns;
    }

    public void setRemoteDns(String remoteDns) {
        this.remoteDns = remoteDns;
    }

    public boolean getProxyApps() {
        return proxyApps;
    }

    public void setProxyApps(boolean proxyApps) {
        this.proxyApps = proxyApps;
    }

    public boolean getBypass() {
        return bypass;
    }

    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    public boolean getUdpdns() {
        return udpdns;
    }

    public void setUdpdns(boolean udpdns) {
        this.udpdns = udpdns;
    }

    public boolean getIpv6() {
        return ipv6;
    }

    public void setIpv6(boolean ipv6) {
        this.ipv6 = ipv6;
    }

    public boolean getMetered() {
        return metered;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public String getIndividual() {
        return individual;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

    public String getPlugin() {
        return plugin;
    }

    public void setPlugin(String plugin) {
        this.plugin = plugin;
    }

    public Long getUdpFallback() {
        return udpFallback;
    }

    public void setUdpFallback(Long udpFallback) {
        this.udpFallback = udpFallback;
    }

    public SubscriptionStatus getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionStatus subscription) {
        this.subscription = subscription;
    }

    public long getTx() {
        return tx;
    }

    public void setTx(long tx) {
        this.tx = tx;
    }

    public long getRx() {
        return rx;
    }

    public void setRx(long rx) {
        this.rx = rx;
    }

    public long getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(long userOrder) {
        this.userOrder = userOrder;
    }

    /**
     * Where a profile came from. Rows marked Obsolete are left out of the ordered server list.
     */
    public enum SubscriptionStatus {
        UserConfigured(0),
        Active(1),
        Obsolete(2);

        private final int persistedValue;

        SubscriptionStatus(int persistedValue) {
            this.persistedValue = persistedValue;
        }

        public int getPersistedValue() {
            return persistedValue;
        }

        /**
         * The status stored as {@code value}; an unknown value reads as UserConfigured.
         */
        public static SubscriptionStatus fromPersistedValue(int value) {
            for (SubscriptionStatus status : values()) {
                if (status.persistedValue == value) {
                    return status;
                }
            }
            return UserConfigured;
        }
    }

    /**
     * Reads of the `Profile` table, implemented by {@link ProfileDaoImpl}.
     */
    public interface ProfileDao {
        Profile getById(long id);

        java.util.List<Profile> getAllOrdered();

        java.util.List<Profile> getAll();
    }
}
