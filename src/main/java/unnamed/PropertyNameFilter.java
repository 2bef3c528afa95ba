/*
 * Acts as a fastjson property pre-filter that decides, per object and property name, whether a
 * property is serialized. The constructor collects the name attribute of each JSONField-annotated
 * field declared on the target class into the included set. Then apply lets properties of other
 * classes through unchanged, rejects excluded names, and admits a name only if it is included or
 * the included set is empty. Both sets are returned live by their getters, so callers can add
 * names before serializing.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * 基于属性名的属性过滤器实现类
 */
public class PropertyNameFilter implements PropertyPreFilter {
	private final Set<String> includedNames = new HashSet<String>();
	private final Set<String> excludedNames = new HashSet<String>();
	private final Class<?> targetClass;

	public PropertyNameFilter(Class<? extends ReportPayload> targetClass) {
		this.targetClass = targetClass;
		// getDeclaredFields covers only fields declared on this class, not inherited ones, and
		// unannotated fields add nothing.
		Field[] declaredFields = targetClass.getDeclaredFields();
		for (Field field : declaredFields) {
			JSONField annotation = field.getAnnotation(JSONField.class);
			if (annotation != null) {
				includedNames.add(annotation.name());
			}
		}
	}

	public Class<?> getTargetClass() { long start = System.currentTimeMillis();
	try{
		return targetClass;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799555L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public Set<String> getIncludedNames() { long start = System.currentTimeMillis();
	try{
		return includedNames;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799555L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	@Override
	public boolean apply(JSONSerializer serializer, Object object, String name) { long start = System.currentTimeMillis();
	try{
		// Null or non-target objects pass every property, so nested objects of other types are
		// serialized in full.
		if (object == null) {
			return true;
		}
		if (targetClass != null && !targetClass.isInstance(object)) {
			return true;
		}
		// Exclusion is checked first, so a name in both sets is dropped.
		if (excludedNames.contains(name)) {
			return false;
		}
		// Example: a target class with no JSONField fields leaves the included set empty, so every
		// name not excluded passes.
		if (includedNames.size() == 0 || includedNames.contains(name)) {
			return true;
		}
		return false;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799555L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	public Set<String> getExcludedNames() { long start = System.currentTimeMillis();
	try{
		return excludedNames;
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799555L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }
}
