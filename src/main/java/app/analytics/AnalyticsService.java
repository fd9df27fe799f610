/*
 * Declares the analytics operations an implementation must supply: reading and setting user
 * properties, logging events with default parameters, marking ad unit exposure, reporting screen
 * and app identifiers, and generating event ids.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsService {

       /**
        * The Map is a raw type, so callers must cast its keys and values themselves.
        */
       Map getUserProperties(String user, String propertyName,
                             boolean includeNonUserProperties);

       void setUserProperty(String name, String value, Bundle arguments);

       void logEvent(String eventName, String parameter, Bundle parameters);

       void setDefaultEventParameters(Bundle eventData);

       void beginAdUnitExposure(String adUnitId);

       void endAdUnitExposure(String adUnitId);

       String getCurrentScreenName();

       String getCurrentScreenClass();

       String getAppInstanceId();

       String getGmpAppId();

       int getMaxUserProperties(String key);

       List getConditionalUserProperties(String filter, String orderBy);

       long generateEventId();
}
