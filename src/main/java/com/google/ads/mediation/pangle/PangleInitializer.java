package com.google.ads.mediation.pangle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

import unnamed.AdErrorFactory;
import unnamed.ChildDirectedConstants;
import unnamed.InitLockHelper;
import unnamed.SdkConfigHelper;

/**
 * Coordinates a single Pangle SDK initialization. Callers that arrive while it runs are queued,
 * and fail or success then answers all of them.
 */
public class PangleInitializer implements PAGSdk.PAGInitCallback {

  public static PangleInitializer instance;
  // True while the Pangle SDK is being initialized.
  public boolean isInitializing = false;
  // True once the Pangle SDK has been initialized.
  public boolean isInitialized = false;
  // Callbacks waiting for the running initialization to finish.
  public final ArrayList<Listener> initListeners = new ArrayList<>();
  public final InitLockHelper initLockHelper = new InitLockHelper();
  public final SdkConfigHelper sdkConfigHelper = new SdkConfigHelper();

  public void initialize(@NonNull Context context, @NonNull String appId,
      @NonNull final Listener callback) {
    if (TextUtils.isEmpty(appId)) {
      AdError error = AdErrorFactory.createAdapterError(101,
              "Failed to initialize Pangle SDK. Missing or invalid App ID.");
      Log.w(PangleMediationAdapter.TAG, error.toString());

      callback.onInitializeError(error);
      return;
    }
    // This check comes before isInitialized, so a call that arrives during initialization waits for the result
    // instead of starting a second PAGSdk.init.
    if (isInitializing) {
      initListeners.add(callback);
      return;
    }
    if (isInitialized) {
      callback.onInitializeSuccess();
      return;
    }

    // The flag and the queued callback are set before init starts, so the queue already holds this
    // caller whenever fail or success runs.
    isInitializing = true;
    initListeners.add(callback);
    PAGConfig config = new PAGConfig.Builder()
            .appId(appId)
            .setChildDirected(ChildDirectedConstants.childDirectedTreatment)
            .setGDPRConsent(PangleMediationAdapter.getGDPRConsent())
            .setDoNotSell(PangleMediationAdapter.getDoNotSell())
            .build();

    PAGSdk.init(context, config, this);
  }

  @Override
  public void fail(int code, @NonNull String message) {
    // Both flags are cleared so that the next call retries initialization from scratch.
    isInitializing = false;
    isInitialized = false;
    AdError error = AdErrorFactory.createSdkError(code, message);

    for (Listener callback : initListeners) {
      callback.onInitializeError(error);
    }

    // Each queued callback is answered exactly once. The queue is then emptied for the next round.
    initListeners.clear();
  }

  @Override
  public void success() {
    isInitializing = false;
    isInitialized = true;
    for (Listener callback : initListeners) {
      callback.onInitializeSuccess();
    }

    initListeners.clear();
  }

  public interface Listener {

    // Called when initialization failed.
    void onInitializeError(@NonNull AdError error);

    // Called when initialization succeeded.
    void onInitializeSuccess();
  }
}
