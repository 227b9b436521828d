package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.QualifierDefault;

/**
 * CLASS retention keeps this annotation in class files for tools, but it is not visible through
 * runtime reflection.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.TYPE,
        ElementType.PACKAGE,
})
@MetaMarker
@QualifierDefault({ElementType.METHOD, ElementType.PARAMETER})
public @interface ApiMarker {
}
