package unnamed;

import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Builds typefaces from font families through the platform's non-public FontFamily class. A
 * subclass says which Typeface method takes the families; both fields stay null where the
 * platform has neither.
 */
public abstract class TypefaceCreator {
    public Class<?> fontFamilyClass;
    public Method createMethod;

    public TypefaceCreator() {
        try {
            fontFamilyClass = Class.forName("android.graphics.FontFamily");
            createMethod = getCreateMethod(fontFamilyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceCreator", "Unable to collect necessary methods for class " + e.getClass().getName(), e);
            fontFamilyClass = null;
            createMethod = null;
        }
    }

    public abstract Method getCreateMethod(Class<?> fontFamily) throws NoSuchMethodException;

    public abstract Typeface createTypeface(Object fontFamily);
}
