package unnamed;

/**
 * The app's settings fetched for the SDK.
 */
public class AppSettings {
    public boolean codelessEventsEnabled;
}
