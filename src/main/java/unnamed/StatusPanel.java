package unnamed;

/**
 * A connection-status widget: ActionClickListener (kind 0) calls onStatusClick while status is
 * 1 or 3.
 */
public abstract class StatusPanel {
    public int status;

    public abstract void onStatusClick();
}
