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
public class a implements PAGSdk.PAGInitCallback {

  public static a f;
  // True while the Pangle SDK is being initialized.
  public boolean a = false;
  // True once the Pangle SDK has been initialized.
  public boolean b = false;
  // Callbacks waiting for the running initialization to finish.
  public final ArrayList<a_2> c = new ArrayList<>();
  public final InitLockHelper d = new InitLockHelper();
  public final SdkConfigHelper e = new SdkConfigHelper();

  public void a(@NonNull Context context, @NonNull String appId,
      @NonNull final a_2 callback) {
    if (TextUtils.isEmpty(appId)) {
      AdError error = AdErrorFactory.createAdapterError(101,
              "Failed to initialize Pangle SDK. Missing or invalid App ID.");
      Log.w(PangleMediationAdapter.TAG, error.toString());

      callback.a(error);
      return;
    }
    // This check comes before b, so a call that arrives during initialization waits for the result
    // instead of starting a second PAGSdk.init.
    if (a) {
      c.add(callback);
      return;
    }
    if (b) {
      callback.b();
      return;
    }

    // The flag and the queued callback are set before init starts, so the queue already holds this
    // caller whenever fail or success runs.
    a = true;
    c.add(callback);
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
    a = false;
    b = false;
    AdError error = AdErrorFactory.createSdkError(code, message);

    for (a_2 callback : c) {
      callback.a(error);
    }

    // Each queued callback is answered exactly once. The queue is then emptied for the next round.
    c.clear();
  }

  @Override
  public void success() {
    a = false;
    b = true;
    for (a_2 callback : c) {
      callback.b();
    }

    c.clear();
  }

  public interface a_2 {

    // Called when initialization failed.
    void a(@NonNull AdError error);

    // Called when initialization succeeded.
    void b();
  }
}
