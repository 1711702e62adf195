// Stand-in for Firebase's FirebaseInstallations, a server-backed installation-id service that
// cannot be reached here: it hands out an id made on this device through an already-completed task.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstallations
{
    private static FirebaseInstallations instance;

    /**
     * The id is new for each process, unlike Firebase, which keeps it across launches.
     */
    private final String id = UUID.randomUUID().toString();

    public static synchronized FirebaseInstallations getInstance()
    {
        if (instance == null) instance = new FirebaseInstallations();
        return instance;
    }

    public Task<String> getId() { return Tasks.forResult(id); }
}
