/*
 * Reposts each IResponse callback to the main thread with MainThread.post and calls the matching
 * protected hook there; each hook does nothing unless overridden.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import com.jalromex.popjam.server.new_structure.interfaces.IResponse;

import app.core.MainThread;

public class UIResponse<T> implements IResponse<T> {

	/**
	 * Final, so subclasses cannot skip the move to the main thread; they override the OnUiThread
	 * hooks instead.
	 */
	@Override
	public final void callFailed(final Exception pException) {
		MainThread.post(new Runnable() {
			@Override
			public void run() {
				callFailedOnUiThread(pException);
			}
		});
	}

	@Override
	public final void callSucceeded(final T pResponse) {
		MainThread.post(new Runnable() {
			@Override
			public void run() {
				callSucceededOnUiThread(pResponse);
			}
		});
	}

	@Override
	public final void requestFinished() {
		MainThread.post(new Runnable() {
			@Override
			public void run() {
				requestFinishedOnUiThread();
			}
		});
	}

	protected void callSucceededOnUiThread(T pResponse) {
	}

	protected void requestFinishedOnUiThread() {
	}

	protected void callFailedOnUiThread(Exception pException) {
	}
}
