// Stand-in for the Hermes IPC library's WithinProcess annotation (xiaofei.library:hermes): a class
// or constructor that other processes may not reach.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface WithinProcess {
}
