package com.microblink.engine;

import com.microblink.util.TaskExecutor;
import com.microblink.util.TaskExecutorThread;

/**
 * <p>Holds the singleton thread instance that is used only as camera callback executor.</p>
 * 
 * 
 */
enum CameraThreadHolder {
	
	/** Makes sure there is only one thread */
	INSTANCE;
	
	/** Thread that executes camera callbacks */
	private TaskExecutor worker;
	
	private CameraThreadHolder() {
		// The enum constructor runs once, so exactly one worker thread is started. It is started
		// before being published through worker.
		TaskExecutorThread thread = new TaskExecutorThread("Camera1");
		thread.start();
		worker = thread;
	}

	/**
	 * <p>Gets the currently active instance</p>
	 * 
	 * @return Current instance of a thread used for executing camera callback.
	 * @see TaskExecutor,CameraThreadHolder
	 */
	public final TaskExecutor getWorker() {
		// Always the same started thread for the life of the process.
		return worker;
	}
}
