// Stand-in for firebase-jobdispatcher's Job (not served by any registry): a job's service and tag.
package com.firebase.jobdispatcher;

/**
 * Only service and tag; build() accepts nulls, whereas the library's builder rejects a job missing
 * either.
 */
public final class Job implements JobParameters {
    private final Class<? extends JobService> service;
    private final String tag;

    private Job(Class<? extends JobService> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Job build() {
            return new Job(service, tag);
        }
    }
}
