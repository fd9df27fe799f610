/*
 * Holds a single d5 instance in a final field set by the constructor.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.d5;

public final class MeasurementHolder {
  public final d5 measurement;

  public MeasurementHolder(d5 measurement) {
    this.measurement = measurement;
  }
}
