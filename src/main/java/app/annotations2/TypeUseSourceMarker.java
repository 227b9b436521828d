package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;

/**
 * Parcelize runtime marker for type uses, kept in source only.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    allowedTargets = kotlin.annotation.AnnotationTarget.TYPE
)
@Metadata(d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\0*\f\b\0\u0010\u0002*\u0006\u0012\u0002\b\u00030\u00012\u00020\u0003B\0\u00a8\u0006\u0004"}, d2 = {"Lj5/g;", "Lj5/c;", "P", "", "parcelize-runtime"}, k = 1, mv = {1, 8, 0})
public @interface TypeUseSourceMarker {
}
