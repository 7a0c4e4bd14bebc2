/*
 * Shared instances of a ResultHolder and a ResultHandler with no members of their own, usable for
 * any type argument.
 */
package unnamed;

public class EmptyHolder<R> implements ResultHolder<R> {
  public static final ResultHandler<?> emptyInstance = new EmptyImpl<>();
  public static final EmptyHolder<?> instance = new EmptyHolder<>();

  public static class EmptyImpl<R> implements ResultHandler<R> {}
}
