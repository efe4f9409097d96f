// Stand-in for Play Games' AuthenticationResult, known to app/signin as m1.a_2.
package com.google.android.gms.games;

public final class AuthenticationResult extends m1.a_2 {
    AuthenticationResult(boolean authenticated) {
        super(authenticated);
    }
}
