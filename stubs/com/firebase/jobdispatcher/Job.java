// Stands in for Job of Firebase JobDispatcher.
package com.firebase.jobdispatcher;

public class Job implements JobParameters {

    private String service;
    private String tag;
    private JobTrigger trigger;

    public String getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public JobTrigger getTrigger() {
        return trigger;
    }

    public static class Builder {
        private final Job job = new Job();

        public Builder setService(Class<? extends JobService> service) {
            job.service = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            job.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            job.trigger = trigger;
            return this;
        }

        // GooglePlayDriver keeps one job a tag, so a job always replaces the one before it.
        public Builder setReplaceCurrent(boolean replaceCurrent) {
            return this;
        }

        /**
         * Nothing is checked here, while the library throws if the tag or service is missing.
         */
        public Job build() {
            return job;
        }
    }
}
