package unnamed;

/**
 * One check covers a whole class, the other a single field descriptor.
 */
public interface ClassFilter
{
    boolean acceptsClass(final Class<?> p0);
    
    boolean acceptsItem(final FieldDescriptor p0);
}
