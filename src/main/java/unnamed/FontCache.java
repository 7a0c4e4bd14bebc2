/*
 * Loads a typeface from a downloadable-font provider and caches it by query string. fetchTypeface
 * first checks an LRU cache, then asks the provider for the font family, reduces the provider's
 * status to one callback-style code, and builds the typeface, caching it only on success. Every
 * outcome is wrapped in a TypefaceResult holding either the typeface or a failure code. A static
 * single-thread executor is also set up for font work.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.Columns;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FontCache {

  public static final SimpleArrayMap<String, ArrayList<Consumer<TypefaceResult>>> pendingRequests =
      new SimpleArrayMap<>();
  public static final Object lock = new Object();

  /**
   * Keeps up to 16 typefaces, evicting the least recently used one beyond that.
   */
  public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);


  /**
   * Holds either a non-null typeface with RESULT_OK or a null typeface with a failure reason.
   */
  public static final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    @SuppressLint("WrongConstant")
    public TypefaceResult(@NonNull Typeface typeface) {
      this.typeface = typeface;
      this.resultCode = FontRequestCallback.RESULT_OK;
    }

    public TypefaceResult(int reason) {
      this.typeface = null;
      this.resultCode = reason;
    }
  }

  public static final ExecutorService fetchExecutor;

  static {
    // A core size of 0 with a maximum of 1 means at most one worker thread, started on demand and
    // ended after 10 seconds idle; extra tasks wait in the unbounded deque.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0 /* corePoolSize */,
        1 /* maximumPoolSize */,
        10000 /* keepAliveTime */, TimeUnit.MILLISECONDS,
        new LinkedBlockingDeque<Runnable>(),
        new NamedThreadFactory("fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND));
    executor.allowCoreThreadTimeOut(true);
    fetchExecutor = executor;
  }

  @NonNull
  public static TypefaceResult fetchTypeface(@NonNull String query, @NonNull Context context,
      @NonNull FontRequest request, int style) {
    // The key is the query alone, so a cached entry is returned whatever style is asked for.
    Typeface cachedTypeface = typefaceCache.get(query);
    if (cachedTypeface != null) {
      return new TypefaceResult(cachedTypeface);
    }

    final FontsContractCompat.FontFamilyResult providerResult;
    try {
      providerResult = FontsContractCompat.fetchFonts(context, null, request);
    } catch (PackageManager.NameNotFoundException e) {
      return new TypefaceResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
    }

    int resultCode = convertToLegacyStatusCode(providerResult);
    if (resultCode != FontRequestCallback.RESULT_OK) {
      return new TypefaceResult(resultCode);
    }

    Typeface typeface = TypefaceCompat.createFromFontInfo(context, null,
        providerResult.getFonts(), style);
    // A null typeface is not cached and is reported as a font load error.
    if (typeface != null) {
      typefaceCache.put(query, typeface);
      return new TypefaceResult(typeface);
    }
    return new TypefaceResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
  }


  /**
   * The first font with a non-OK result decides the outcome: for fonts with codes [OK, 3] the
   * result is 3, for [OK, -1] it is a load error. No fonts gives font-not-found, wrong
   * certificates keeps its own reason, and any other provider status becomes a load error.
   */
  private static int convertToLegacyStatusCode(FontsContractCompat.FontFamilyResult result) {
    int statusCode;
    switch (result.getStatusCode()) {
      // provider answered
      case FontFamilyResult.STATUS_OK:
        final FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
          statusCode = FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
        } else {
          statusCode = Columns.RESULT_CODE_OK;
          for (FontsContractCompat.FontInfo font : fonts) {
            int fontResultCode = font.getResultCode();
            if (fontResultCode != Columns.RESULT_CODE_OK) {
              if (fontResultCode < 0) {
                statusCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
              }
              else {
                statusCode = fontResultCode;
              }
              break;
            }
          }
        }
        break;
      case FontFamilyResult.STATUS_WRONG_CERTIFICATES:
        statusCode = FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
        break;
      default:
        statusCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
    }
    return statusCode;
  }
}
