package s2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * No retention is declared, so Java's default class-file retention applies and it is not visible
 * by reflection at runtime.
 */
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@o1.a_2
public @interface b_2 {
}
