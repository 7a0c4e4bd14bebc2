// Stand-in for the Hermes IPC library's ParameterWrapper (xiaofei.library:hermes): one argument or
// result of a remote call, its class (name, or ClassId value when flag is set) and its value as
// CodeUtils text in the field its callers read, type (null for a null value).
package unnamed;

public class ParameterWrapper extends BaseWrapper {
    public String type;

    public ParameterWrapper(Object value) {
        this(value.getClass(), value);
    }

    public ParameterWrapper(Class<?> cls, Object value) {
        ClassId id = cls.getAnnotation(ClassId.class);
        this.flag = id != null;
        this.name = id != null ? id.value() : cls.getName();
        this.type = value == null ? null : CodeUtils.encode(value);
    }
}
