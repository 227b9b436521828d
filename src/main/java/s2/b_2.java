/*
 * Marker annotation with no members, for types, fields, methods and constructors; without
 * @Retention it gets CLASS retention, so reflection cannot see it at runtime.
 */
package s2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import com.google.android.gms.common.annotation.KeepForSdk;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@KeepForSdk
public @interface b_2 {
}
