/*
 * Decides which properties of one class fastjson writes. The constructor collects every non-empty
 * name from JSONField annotations on the class's own declared fields. apply lets through every
 * property of objects that are not of that class. For objects of the class, it drops names in the
 * excluded set and, when annotated names exist, drops any name not among them. The excluded set
 * starts empty and callers reach it through its getter.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonPropertyFilter implements PropertyPreFilter {

    /**
     * Objects that are not instances of this class pass every property.
     */
    private final Class<?> targetClass;
    private final Set<String> excludedNames = new HashSet<>();
    /**
     * Acts as a whitelist only when non-empty; fields annotated with an empty name are not added.
     */
    private final Set<String> annotatedNames = new HashSet<>();


    public JsonPropertyFilter(Class<?> targetClass) {
        this.targetClass = targetClass;
        // getDeclaredFields covers only this class's own fields, not inherited ones.
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null && !annotation.name().isEmpty()) {
                annotatedNames.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long start = System.currentTimeMillis();

        // A null source passes every property.
        if (source == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462906L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (targetClass != null && !targetClass.isInstance(source)) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462906L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Exclusion is checked before the whitelist, so a name in both sets is dropped.
        if (this.excludedNames.contains(name)) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462906L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Example: with annotatedNames {x}, name "x" passes and "b" is dropped; when the set is
        // empty, every name that is not excluded passes.
        if (this.annotatedNames.size() != 0 && !this.annotatedNames.contains(name)) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462906L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462906L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the live set, so names a caller adds take effect in later apply calls.
     */
    public Set<String> getExcludedNames() {
        long start = System.currentTimeMillis();
        Set<String> tmp = excludedNames;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462906L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the live set, so changes made by a caller alter the whitelist used by apply.
     */
    public Set<String> getAnnotatedNames() {
        long start = System.currentTimeMillis();
        Set<String> tmp = annotatedNames;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462906L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> tmp = targetClass;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462906L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }
}
