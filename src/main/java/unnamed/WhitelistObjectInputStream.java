/*
 * ObjectInputStream that limits which classes can be resolved while reading to a set of allowed
 * names. Names starting with "java." pass without being listed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class WhitelistObjectInputStream extends ObjectInputStream {

    public Set<String> allowedClasses;

    public WhitelistObjectInputStream(InputStream in, Class<?>... allowedClasses) throws IOException {
        super(in);
        allowClasses(allowedClasses);
    }

    /**
     * Stores class names rather than Class objects. The set is created on first use, and later
     * calls add to it.
     */
    public void allowClasses(Class<?>... allowedClasses) {
        if(this.allowedClasses == null) {
            this.allowedClasses = new HashSet<>();
        }
        for(Class<?> cl : allowedClasses) {
            this.allowedClasses.add(cl.getName());
        }
    }

    @Override
    public Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String className = desc.getName();
        // Guard.shouldAbort is checked before the name check. When it returns true, throw null
        // raises a NullPointerException.
        boolean invalidClass = Guard.shouldAbort(null);
        if (invalidClass) {
            throw null;
        }

        Collection<String> allowed = this.allowedClasses;
        // An empty set turns the check off, so a stream built with no classes resolves any class.
        // Otherwise a name outside "java." must be in the set, or InvalidClassException is thrown.
        if(allowed != null && !allowed.isEmpty() && !className.startsWith("java.") && !allowedClasses.contains(className)) {
            throw new InvalidClassException("Unauthorized deserialization attempt", className);
        }

        return super.resolveClass(desc);
    }
}
