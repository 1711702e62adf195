package com.telderel.nestle.vitaflo;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton holder of {@link Executor}s used to perform common tasks.
 * <p>
 * Can be obtained from {@link AppExecutors.Provider#getInstance()}.
 * <p>
 * Contains:
 * <ul>
 * <li>A single-thread {@link Executor}</li>
 * <li>An {@link Executor} backed by a fixed pool of three threads</li>
 * <li>An {@link Executor} to run {@link Runnable}s on the UI thread</li>
 * </ul>
 */
public final class AppExecutors {
	public final Executor diskIo;
	public final Executor networkIo;
	public final Executor mainThread;

	/**
	 * Must stay volatile so the double-checked locking in getInstance never publishes a half-built
	 * instance to another thread.
	 */
	public static volatile AppExecutors instance;
	public static final Object lock = new Object();

	/**
	 * Stores the given executors.
	 *
	 * @param diskIo      single-thread {@link Executor}
	 * @param networkIo   {@link Executor} backed by a fixed thread pool
	 * @param mainThread  {@link Executor} for operations on the UI thread
	 */
	public AppExecutors(
			final ExecutorService diskIo,
			final ExecutorService networkIo,
			final MainThreadExecutor mainThread
	) {
		this.diskIo = diskIo;
		this.networkIo = networkIo;
		this.mainThread = mainThread;
	}

	/**
	 * Provides a lazy-load method for the {@link AppExecutors} singleton.
	 */
	public static final class Provider {

		/**
		 * @return          the AppExecutors instance
		 */
		public static AppExecutors getInstance() {
			// The outer check skips locking once the instance exists. The inner check stops two
			// racing threads from each building a set of thread pools.
			if (instance == null) {
				synchronized (lock) {
					if (instance == null) instance = new AppExecutors(
							Executors.newSingleThreadExecutor(),
							Executors.newFixedThreadPool(3),
							new MainThreadExecutor()

					);
				}
			}
			return instance;
		}
	}

	/**
	 * {@link Executor} which runs everything on the main thread.
	 */
	public static final class MainThreadExecutor implements Executor {
		public final Handler handler = new Handler(Looper.getMainLooper());

		/**
		 * Posts the {@code command} to the main thread {@link #handler}.
		 *
		 * @param command the runnable task
		 */
		@Override
		public void execute(
				@NonNull
				final Runnable command
		) {
			// The command is always queued and runs later on the main looper, even when execute is
			// already called from the main thread.
			handler.post(
					command
			);
		}
	}

}
