/*
 * Counts calls to tick() while running.
 */
package de.lanveria.framework.math;

/**
 * counts ticks; finishes on the tick its count reaches the length
 */
public class Timer {
	private int ticks;
	private int count = 0;
	private boolean running = false;
	private boolean loop = false;
	public boolean justFinished = false;

	public Timer(int ticks) {
		this.ticks = ticks;
	}

	public Timer start() {
		running = true;
		return this;
	}

	public Timer enableLoop() {
		loop = true;
		return this;
	}

	public void stop() {
		running = false;
	}

	public void reset() {
		count = 0;
		justFinished = false;
	}

	public void reset(int ticks) {
		this.ticks = ticks;
		reset();
	}

	public void tick() {
		// Cleared on every call, so justFinished is true for exactly one tick.
		justFinished = false;
		if (!running) {
			return;
		}
		count++;
		// With Timer(3) started, the third tick finishes.
		if (count >= ticks) {
			justFinished = true;
			count = 0;
			// A non-looping timer stops here. onFinish runs after the count is reset, so it may
			// call start() again.
			running = loop;
			onFinish();
		}
	}

	public void onFinish() {
	}
}
