package net.ixvera.proxy.baby.pojo;

/**
 * Payload of the download-done event (DownloadEvent type 10): which video, and whether the user
 * asked to share it once saved.
 */
public class DownloadEntity {
    public int id;
    public boolean share;

    public DownloadEntity(int id, boolean share) {
        this.id = id;
        this.share = share;
    }

    public int getId() {
        return id;
    }

    public boolean isShare() {
        return share;
    }
}
