/*
 * A reusable gate that threads wait on: open sets the flag and wakes all waiters, close resets it,
 * and the block methods wait on this object's monitor until it is open or a timeout passes. Every
 * method locks the same instance, so opened is read and written only under that lock. Timed waits
 * measure SystemClock.elapsedRealtime and loop, because wait can return early.
 */
package app.audio;

import android.os.SystemClock;

import androidx.media3.common.util.Clock;

public final class BlockingCondition {
	public final Clock clock;
	public boolean opened;

	public BlockingCondition() {
		this(Clock.DEFAULT);
	}

	public BlockingCondition(Clock clock) {
		this.clock = clock;
	}

	public final synchronized boolean block(long timeoutMs) throws InterruptedException {
		// A zero or negative timeout does not wait and only reports the current state.
		if (timeoutMs <= 0) {
			return opened;
		}

		long elapsedRealtime = SystemClock.elapsedRealtime();
		long endTime = timeoutMs + elapsedRealtime;

		// The end time overflowed, so wait without a timeout
		if (endTime < elapsedRealtime) {
			block();
			return opened;
		}

		// Each pass waits only for the time left, so an early wakeup just shortens the next wait.
		while (!opened && elapsedRealtime < endTime) {
			Clock activeClock = clock;
			// getClass only dereferences the clock, so a null clock throws NullPointerException
			// before any wait.
			activeClock.getClass();

			wait(endTime - elapsedRealtime);

			activeClock.getClass();
			elapsedRealtime = SystemClock.elapsedRealtime();
		}
		return opened;
	}

	public final synchronized void close() {
		opened = false;
	}

	public final synchronized void blockUninterruptible() {
		boolean interrupted = false;

		while (!opened) {
			try {
				Clock activeClock = clock;
				activeClock.getClass();

				wait();
			} catch (InterruptedException ex) {
				interrupted = true;
			}
		}
		// Interrupts are absorbed while waiting and the flag is set again before returning, so
		// callers can still see it.
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}

	public final synchronized boolean blockUninterruptible(long timeoutMs) {
		if (timeoutMs <= 0) {
			return opened;
		}

		long elapsedRealtime = SystemClock.elapsedRealtime();
		long endTime = timeoutMs + elapsedRealtime;
		// The end time overflowed, so wait without a timeout
		if (endTime < elapsedRealtime) {
			blockUninterruptible();
			return opened;
		}

		boolean interrupted = false;
		while (!opened && elapsedRealtime < endTime) {
			try {
				Clock activeClock = clock;
				activeClock.getClass();

				wait(endTime - elapsedRealtime);

			} catch (InterruptedException ex) {
				interrupted = true;
			}
			Clock activeClock = clock;
			activeClock.getClass();
			elapsedRealtime = SystemClock.elapsedRealtime();
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		return opened;
	}

	public final void block() throws InterruptedException {
		synchronized (this) {
			while (!opened) {
				Clock activeClock = clock;
				activeClock.getClass();
				wait();
			}
		}
	}

	public final synchronized void open() {
		// notifyAll runs only on the change from closed to open and wakes every waiter; opening
		// twice does nothing more.
		if (!opened) {
			opened = true;
			notifyAll();
		}
	}
}
