/*
 * Declares a documented annotation for types and packages, kept in class files but not at runtime,
 * that serves as a JSR-305 type-qualifier default for the methods and parameters inside the
 * annotated scope.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.android.gms.common.annotation.KeepForSdk;

import javax.annotation.meta.TypeQualifierDefault;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.TYPE,
        ElementType.PACKAGE,
})
@KeepForSdk
@TypeQualifierDefault({ElementType.METHOD, ElementType.PARAMETER})
public @interface ApiMarker {
}
