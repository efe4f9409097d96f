// Stand-in for Play Games' sign-in service. Being signed in is a setting: the system property
// gpgs.signedIn, on unless a run or a test sets it to false.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesSignInClient {
    public Task<AuthenticationResult> isAuthenticated() {
        boolean signedIn = Boolean.parseBoolean(System.getProperty("gpgs.signedIn", "true"));
        return Tasks.forResult(new AuthenticationResult(signedIn));
    }
}
