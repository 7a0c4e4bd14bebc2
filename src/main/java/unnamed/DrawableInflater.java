/*
 * Gathers static pass-throughs to framework drawable and typed-array calls; each forwards its
 * arguments unchanged and returns the framework result. The class is marked for API 21 and up,
 * where these theme-taking overloads exist.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RequiresApi(21)
public class DrawableInflater {

    public static void inflate(@NonNull Drawable drawable,
                               @NonNull Resources res, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // Fills an existing drawable from the XML element at the parser's current position, and
        // resolves theme attributes when theme is non-null.
        drawable.inflate(res, parser, attrs, theme);
    }

    @NonNull
    public static Drawable createFromXmlInner(@NonNull Resources r,
                                              @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
                                              @Nullable Resources.Theme theme) throws XmlPullParserException, IOException {
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    public static int getChangingConfigurations(@NonNull TypedArray a) {
        // Returns the bitmask of configuration changes that can alter this typed array's values.
        return a.getChangingConfigurations();
    }
}
