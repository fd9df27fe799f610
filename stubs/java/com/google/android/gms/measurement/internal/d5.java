/*
 * Stand-in for a class of a shrunk build that no published library has; MeasurementHolder only
 * holds one.
 */
package com.google.android.gms.measurement.internal;

public class d5 {
}
