package androidx.activity;

import kotlin.Metadata;

import nullness.NotNull;

@Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001R\u0014\u0010\u0005\u001a\u00020\u00028&X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\u00f8\u0001\0\u0082\u0002\u0006\n\u0004\b!0\u0001\u00a8\u0006\u0006\u00c0\u0006\u0001", d2 = {"Landroidx/activity/c0;", "", "Landroidx/activity/a0;", "j", "()Landroidx/activity/a0;", "fullyDrawnReporter", "activity_release"}, k = 1, mv = {1, 8, 0})
public interface c0_2 {
  @NotNull
  a0_2 j();
}
