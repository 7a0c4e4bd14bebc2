/*
 * Builds a Typeface from a single font family through Typeface's non-public
 * createFromFamiliesWithDefault method, reached by reflection. getCreateMethod finds that method
 * using the array class of the given family class. createTypeface then calls it through the
 * inherited createMethod and fontFamilyClass.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(Build.VERSION_CODES.P)
public class Api28TypefaceCreator extends TypefaceCreator {
    public Api28TypefaceCreator() {
    }

    @Override
    public Method getCreateMethod(Class<?> mFontFamily) throws NoSuchMethodException {
        // The array exists only to obtain the one-dimensional array class of mFontFamily for the
        // parameter list.
        Object sFamilyArray = Array.newInstance(mFontFamily, 1);
        Class<?>[] typeArgs = new Class[]{sFamilyArray.getClass(), String.class, Integer.TYPE, Integer.TYPE};
        Method createFromFamiliesWithDefault = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", typeArgs);
        createFromFamiliesWithDefault.setAccessible(true);
        return createFromFamiliesWithDefault;
    }

    @Override
    public Typeface createTypeface(Object fontFamily) {
        try {
            // The single family is wrapped in a one-element array to match the method's array
            // parameter, then invoked statically with "sans-serif" and -1 for both ints.
            Object sFamilyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(sFamilyArray, 0, fontFamily);
            // 使用 createMethod 创建字体
            return (Typeface) createMethod.invoke(null, sFamilyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers see a RuntimeException
            // carrying the cause.
            throw new RuntimeException(e);
        }
    }
}
