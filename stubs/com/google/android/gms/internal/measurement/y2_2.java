// Stand-in for the measurement (analytics) service that c3.a_2 forwards to; the real one can't be
// had here. It keeps everything in memory for the running app and sends nothing anywhere.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import c3.a_2;

public class y2_2 {
    private static final int MAX_USER_PROPERTIES = 25;
    private static final Map<List<String>, y2_2> instances = new HashMap<>();

    private final String gmpAppId;
    private final String appInstanceId;
    private final String appIdOrigin;
    private final a_2 api = new a_2(this);
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    private final Map<String, Long> adUnitExposures = new HashMap<>();
    private final Bundle consent = new Bundle();
    private String screenName;
    private String screenClass;
    private long lastEventId;

    private y2_2(String gmpAppId, String appInstanceId, String appIdOrigin) {
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.appIdOrigin = appIdOrigin;
    }

    /** The one instance for these ids, built on first use. */
    public static synchronized y2_2 getInstance(Context context, String gmpAppId, String appInstanceId,
                                                String appIdOrigin, Bundle params) {
        List<String> ids = Arrays.asList(gmpAppId, appInstanceId, appIdOrigin);
        y2_2 instance = instances.get(ids);
        if (instance == null) {
            instance = new y2_2(gmpAppId, appInstanceId, appIdOrigin);
            instances.put(ids, instance);
        }
        return instance;
    }

    public a_2 getApi() {
        return api;
    }

    public synchronized void beginAdUnitExposure(String adUnitId) {
        adUnitExposures.put(adUnitId, SystemClock.elapsedRealtime());
    }

    public synchronized void endAdUnitExposure(String adUnitId) {
        adUnitExposures.remove(adUnitId);
    }

    public synchronized void clearConditionalUserProperty(String propertyName, String clearEventName,
                                                          Bundle clearEventParams) {
        conditionalProperties.remove(propertyName);
        if (clearEventName != null) {
            logEvent(null, clearEventName, clearEventParams);
        }
    }

    public synchronized long generateEventId() {
        return ++lastEventId;
    }

    public String getAppIdOrigin() {
        return appIdOrigin;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    /** Conditional user properties whose name starts with the prefix (all of them for null). */
    public synchronized List getConditionalUserProperties(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties.values()) {
            if (startsWith(property.getString("name"), namePrefix)) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    public synchronized String getCurrentScreenClass() {
        return screenClass;
    }

    public synchronized String getCurrentScreenName() {
        return screenName;
    }

    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** User properties whose name starts with the prefix; internal ones ("_" names) only when asked. */
    public synchronized Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            if (startsWith(property.getKey(), namePrefix) && (includeInternal || !property.getKey().startsWith("_"))) {
                found.put(property.getKey(), property.getValue());
            }
        }
        return found;
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    /** Keeps the action; with a response asked for, answers with what it was given. */
    public synchronized Bundle performAction(Bundle action, boolean withResponse) {
        events.add(new Bundle(action));
        return withResponse ? new Bundle(action) : null;
    }

    public synchronized void setConditionalUserProperty(Bundle property) {
        conditionalProperties.put(property.getString("name"), new Bundle(property));
    }

    public synchronized void setConsent(Bundle consentSettings) {
        consent.putAll(consentSettings);
    }

    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass != null ? screenClass : activity.getClass().getSimpleName();
    }

    /** Sets a user property, or removes it for a null value; a new name past the maximum is dropped. */
    public synchronized void setUserProperty(String origin, String name, Object value, boolean fromApp) {
        if (value == null) {
            userProperties.remove(name);
        } else if (userProperties.containsKey(name) || userProperties.size() < MAX_USER_PROPERTIES) {
            userProperties.put(name, value);
        }
    }

    private static boolean startsWith(String name, String prefix) {
        return prefix == null || (name != null && name.startsWith(prefix));
    }
}
