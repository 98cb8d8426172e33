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

    private final y2_2 a;

    public a_2(y2_2 delegate) {
        a = delegate;
    }

    /**
     * Builds or fetches the shared measurement instance for these ids and returns the wrapper it
     * exposes.
     */
    public static a_2 k(Context context,
                        String googleAppId,
                        String appInstanceId,
                        String clientType,
                        Bundle params) {
        return y2_2.t(context, googleAppId, appInstanceId, clientType, params).q();
    }

    public void a(String screenName) {
        a.F(screenName);
    }

    public void b(String origin,
                  String name,
                  Bundle params) {
        a.G(origin, name, params);
    }

    public void c(String name) {
        a.H(name);
    }

    public long d() {
        return a.o();
    }

    public String e() {
        return a.v();
    }

    public String f() {
        return a.w();
    }

    public List g(String clientType,
                  String propertyName) {
        return a.A(clientType, propertyName);
    }

    public String h() {
        return a.x();
    }

    public String i() {
        return a.y();
    }

    public String j() {
        return a.z();
    }

    public int l(String clientType) {
        return a.n(clientType);
    }

    public Map m(String clientType,
                 String propertyName,
                 boolean includeInternal) {
        return a.B(clientType, propertyName, includeInternal);
    }

    public void n(String clientType,
                  String propertyName,
                  Bundle params) {
        a.I(clientType, propertyName, params);
    }

    /**
     * Same underlying call as p, with the flag false; any result is dropped.
     */
    public void o(Bundle params) {
        a.p(params, false);
    }

    /**
     * Same underlying call as o, with the flag true; the bundle it yields is returned.
     */
    public Bundle p(Bundle params) {
        return a.p(params, true);
    }

    public void q(Bundle consent) {
        a.c(consent);
    }

    public void r(Bundle consent) {
        a.d(consent);
    }

    public void s(Activity activity,
                  String screenName,
                  String screenClass) {
        a.e(activity, screenName, screenClass);
    }

    /**
     * The trailing true is passed on for every property set through this method.
     */
    public void t(String clientType,
                  String propertyName,
                  Object propertyValue) {
        a.f(clientType, propertyName, propertyValue, true);
    }
}
