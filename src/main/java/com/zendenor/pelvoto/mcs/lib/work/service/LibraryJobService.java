/*
 * Scheduled-job entry point: for job id 1 it runs Center's looping-job callback, then every
 * non-null job is marked finished with a reschedule request and reported as complete.
 */
package com.zendenor.pelvoto.mcs.lib.work.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.zendenor.pelvoto.mcs.lib.main.Center;

public class LibraryJobService extends JobService {
	@Override
	public boolean onStartJob(JobParameters params) {
		if (params == null) return true;

		int jobId = params.getJobId();
		if (jobId == 1) {
			Center.getInstance().onLoopingJobExecute();
		}
		jobFinished(params, true);
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		return false;
	}
}
