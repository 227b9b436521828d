package androidx.activity;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b`\u0018\u00002\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0002H&\u00f8\u0001\0\u0082\u0002\u0006\n\u0004\b!0\u0001\u00a8\u0006\u0004\u00c0\u0006\u0001", d2 = {"Landroidx/activity/i;", "", "Lkotlin/s2;", "cancel", "activity_release"}, k = 1, mv = {1, 8, 0})
public interface i_2 {
  void cancel();
}
