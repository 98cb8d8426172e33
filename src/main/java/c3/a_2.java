/*
 * A thin forwarding layer that holds one delegate fixed at construction and passes each public
 * call to it with the same arguments, returning its value unchanged. No state is kept besides that
 * delegate, so calls may come in any order and their effects depend only on the delegate. The
 * static getInstance does not use the constructor. It calls the delegate type's own static
 * getInstance with its five arguments and returns what getApi gives on that result.
 */
package c3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.y2_2;

import java.util.List;
import java.util.Map;

/**
 * Forwards every call to the wrapped measurement instance.
 */
public class a_2 {

    /**
     * Every method reads this field and none checks it. A wrapper built with null therefore throws
     * NullPointerException on its first call, not at construction.
     */
    private final y2_2 delegate;

    public a_2(y2_2 delegate) {
        this.delegate = delegate;
    }

    public static a_2 getInstance(Context context,
                        String googleAppId,
                        String appInstanceId,
                        String clientType,
                        Bundle params) {
        // Static, so callers need no wrapper to get one. The wrapper returned comes from getApi on
        // the delegate type's result rather than from this class's constructor.
        return y2_2.getInstance(context, googleAppId, appInstanceId, clientType, params).getApi();
    }

    public void beginAdUnitExposure(String adUnitId) {
        delegate.beginAdUnitExposure(adUnitId);
    }

    public void clearConditionalUserProperty(String origin,
                  String name,
                  Bundle params) {
        delegate.clearConditionalUserProperty(origin, name, params);
    }

    public void endAdUnitExposure(String adUnitId) {
        delegate.endAdUnitExposure(adUnitId);
    }

    public long generateEventId() {
        return delegate.generateEventId();
    }

    public String getAppIdOrigin() {
        return delegate.getAppIdOrigin();
    }

    public String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    /**
     * Raw List type, so the element type is not checked at compile time and callers must cast what
     * they read.
     */
    public List getConditionalUserProperties(String clientType,
                  String propertyName) {
        return delegate.getConditionalUserProperties(clientType, propertyName);
    }

    public String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    public String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    public String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    public int getMaxUserProperties(String clientType) {
        return delegate.getMaxUserProperties(clientType);
    }

    /**
     * Raw Map type, so key and value types are left to the caller; includeInternal is passed
     * through as given.
     */
    public Map getUserProperties(String clientType,
                 String propertyName,
                 boolean includeInternal) {
        return delegate.getUserProperties(clientType, propertyName, includeInternal);
    }

    public void logEvent(String clientType,
                  String propertyName,
                  Bundle params) {
        delegate.logEvent(clientType, propertyName, params);
    }

    /**
     * Same underlying call as performActionWithResponse, with the flag false; any result is
     * dropped.
     */
    public void performAction(Bundle params) {
        delegate.performAction(params, false);
    }

    /**
     * Same underlying call as performAction, with the flag true; the bundle it yields is returned.
     */
    public Bundle performActionWithResponse(Bundle params) {
        return delegate.performAction(params, true);
    }

    public void setConditionalUserProperty(Bundle conditionalUserProperty) {
        delegate.setConditionalUserProperty(conditionalUserProperty);
    }

    public void setConsent(Bundle consentSettings) {
        delegate.setConsent(consentSettings);
    }

    public void setCurrentScreen(Activity activity,
                  String screenName,
                  String screenClass) {
        delegate.setCurrentScreen(activity, screenName, screenClass);
    }

    public void setUserProperty(String clientType,
                  String propertyName,
                  Object propertyValue) {
        // Unlike the other forwarding methods, this adds a fourth argument fixed at true, so
        // callers cannot choose it through this wrapper.
        delegate.setUserProperty(clientType, propertyName, propertyValue, true);
    }
}
