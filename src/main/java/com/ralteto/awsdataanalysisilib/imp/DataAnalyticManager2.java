/*
 * A lazily created singleton analytics manager whose overrides never request an upload, report no
 * current event and build a fresh AnalyticEvent on each call.
 */
package com.ralteto.awsdataanalysisilib.imp;

import app.analytics.AnalyticListener;
import model.AnalyticEvent;

public class DataAnalyticManager2 extends BaseAnalyticManager implements AnalyticListener {
  private static final String TAG = "BaseDataAnalyticManager";
  /**
   * volatile lets double-checked locking publish a fully constructed instance, so other threads
   * never see a half-built object.
   */
  private static volatile DataAnalyticManager2 INSTANCE;

  public static DataAnalyticManager2 getInstance() {
    if (INSTANCE == null) {
      synchronized (DataAnalyticManager2.class) {
        if (INSTANCE == null) {
          INSTANCE = new DataAnalyticManager2();
        }
      }
    }
    return INSTANCE;
  }


  /**
   * This returns false whatever the event or force flag.
   */
  @Override boolean shouldUpload(AnalyticEvent event, boolean force) {
    return false;
  }

  @Override public AnalyticEvent getCurrentEvent() {
    return null;
  }

  @Override AnalyticEvent createEvent() {
    return new AnalyticEvent();
  }
}
