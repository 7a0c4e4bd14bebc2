/*
 * Filter that decides separately which classes and which field descriptors are accepted.
 */
package unnamed;

public interface ClassFilter
{
    boolean acceptsClass(final Class<?> cls);
    
    boolean acceptsItem(final FieldDescriptor field);
}
