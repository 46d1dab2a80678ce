// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.SessionProvider (named as a type only).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
