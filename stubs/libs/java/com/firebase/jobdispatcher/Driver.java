// Stand-in for firebase-jobdispatcher's Driver (not served by any registry): what runs a scheduled Job.
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);
}
