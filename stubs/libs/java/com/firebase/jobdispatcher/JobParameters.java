// Stand-in for firebase-jobdispatcher's JobParameters (not served by any registry): what a JobService is told about its job.
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
