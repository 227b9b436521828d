package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotations.kotlin.RetentionKind;
import app.annotations.kotlin.RetentionSpec;
import app.annotations.kotlin.TargetKind;
import app.annotations.kotlin.TargetSpec;
import kotlin.Metadata;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@Metadata(
        d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002"},
        d2 = {"Lg5/a;", "", "kotlin-android-extensions-runtime"},
        k = 1,
        mv = {1, 8, 0}
)
@RetentionSpec(RetentionKind.SOURCE)
@TargetSpec(
        allowedTargets = {TargetKind.PROPERTY}
)
public @interface EmptySourceAnnotation {
}
