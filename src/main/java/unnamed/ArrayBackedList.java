/*
 * A read-only, fixed-size List over the first length slots of a shared Object array, which is
 * never copied. Inherited AbstractList mutators throw UnsupportedOperationException; the extra
 * accessors expose the raw array and its bounds, which start at 0.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public class ArrayBackedList<E> extends java.util.AbstractList<E> {
    public static final java.util.List<Object> EMPTY = new ArrayBackedList<>(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int length;

    public ArrayBackedList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    /**
     * Returns the next free index in dst, e.g. length 3 at offset 5 gives 8.
     */
    public int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(this.elements, 0, dst, offset, this.length);
        return offset + this.length;
    }

    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public E get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        E e = (E) this.elements[index];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(e);
        return e;
    }

    public int internalArrayEnd() {
        return this.length;
    }

    @Override
    public int size() {
        return this.length;
    }

    public int internalArrayStart() {
        return 0;
    }

    public boolean isPartialView() {
        return false;
    }
}
