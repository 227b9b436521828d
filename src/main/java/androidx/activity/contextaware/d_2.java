package androidx.activity.contextaware;

import android.content.Context;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00e6\u0080\u0001\u0018\u00002\u00020\u0001J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00f8\u0001\0\u0082\u0002\u0006\n\u0004\b!0\u0001\u00a8\u0006\u0006\u00c0\u0006\u0001", d2 = {"Landroidx/activity/contextaware/d;", "", "Landroid/content/Context;", "context", "Lkotlin/s2;", "a", "activity_release"}, k = 1, mv = {1, 8, 0})
public interface d_2 {
  void a(@NotNull Context context);
}
