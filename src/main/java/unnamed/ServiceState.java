package unnamed;

/**
 * State of the VPN service as the UI sees it (also called the VPN action in VpnStateEvent).
 */
public enum ServiceState {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped;

    /**
     * Whether the tunnel is up, so traffic goes through the selected server.
     */
    public boolean isActive() {
        return this == Connected;
    }

    /**
     * Whether a stop request makes sense: the service is starting or running.
     */
    public boolean canStop() {
        return this == Connecting || this == Connected;
    }
}
