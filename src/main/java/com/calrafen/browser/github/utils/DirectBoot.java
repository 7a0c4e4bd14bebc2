package com.calrafen.browser.github.utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

import unnamed.Core;
import unnamed.DataStore;

/**
 * Keeps the selected profile in device-protected storage, so the VPN can be started before the
 * user unlocks the device.
 */
public class DirectBoot {

    private static final String FILE = "directBootProfile";

    /** Writes the id of the selected profile to device-protected storage. */
    public static void update() {
        File file = new File(Core.getDeviceStorage().getNoBackupFilesDir(), FILE);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeLong(DataStore.instance.getProfileId());
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
