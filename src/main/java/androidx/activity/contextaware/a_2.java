package androidx.activity.contextaware;

import android.content.Context;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\n\u0010\u0003\u001a\u0004\u0018\u00010\u0002H&J\u0010\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H&J\u0010\u0010\b\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H&\u00f8\u0001\0\u0082\u0002\u0006\n\u0004\b!0\u0001\u00a8\u0006\t\u00c0\u0006\u0001", d2 = {"Landroidx/activity/contextaware/a;", "", "Landroid/content/Context;", "v", "Landroidx/activity/contextaware/d;", "listener", "Lkotlin/s2;", "S", "r", "activity_release"}, k = 1, mv = {1, 8, 0})
public interface a_2 {
  void S(@NotNull d_2 listener);

  void r(@NotNull d_2 listener);

  @Nullable
  Context v();
}
