/*
 * Copies one bean property from a source object into a target map for each item it accepts. The
 * copier's settings are applied in order: readability, ignored names, key editing and mapping, the
 * overwrite rule, the value read, the field filter, and value editing.
 */
package unnamed;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;

public final class PropertyCopyConsumer implements Consumer {

    public final BeanMapCopier copier;
    public final HashSet ignoredKeys;
    public final Map targetMap;
    public final Object source;


	@Override
	public final void accept(Object item) {
        BeanProperty property = (BeanProperty) item;
        if (!property.isReadable(copier.transientSupport)) {
            return;
        }
        String key = property.getName();
        if (CollectionChecks.contains(ignoredKeys, key)) {
            return;
        }
        // A key that edits or maps to null drops the property.
        String mappedKey = copier.mapKey(copier.editKey(key, false));
        if (mappedKey == null) {
            return;
        }
        // Without override, an existing non-null entry wins, but a null entry is still replaced.
        if (!copier.override && targetMap.get(mappedKey) != null) {
            return;
        }
        Object value;
        try {
            value = property.getValue(source);
        } catch (Exception exception) {
            // A failing getter aborts the copy with BeanCopyException unless errors are ignored,
            // in which case only this property is skipped.
            if (!copier.ignoreError) {
                throw new BeanCopyException(exception, "Get value of [{}] error!", property.getName());
            }
            return;
        }
        BiPredicate<Field, Object> propertiesFilter = copier.propertiesFilter;
        if (propertiesFilter != null && !propertiesFilter.test(property.field, value)) {
            return;
        }
        Object mappedValue = copier.editValue(mappedKey, value);
        if (mappedValue != null || !copier.ignoreNullValue) {
            // A value identical to the source object is never stored, so the map does not hold the
            // source itself.
            if (source != mappedValue) {
                targetMap.put(mappedKey, mappedValue);
            }
        }
    		
	}

	public PropertyCopyConsumer(BeanMapCopier copier, HashSet ignoredKeys, Map targetMap, Object source) {
		this.copier = copier;
		this.ignoredKeys = ignoredKeys;
		this.targetMap = targetMap;
		this.source = source;
	}

}
