/*
 * A stopwatch held in one static field. Each first call records the start and returns -1, and the
 * next call returns the elapsed time and resets, so calls must come in pairs, and any two methods
 * can form a pair.
 */
package de.lanveria.framework.misc;

import de.lanveria.framework.math.Maths;

public class Benchmark
{
	private static long last = -1;
	
	public static long nanos()
	{
		if (last == -1)
		{
			last = Maths.nanos();
			return -1;
		}
		else
		{
			final long speed = Maths.nanos() - last;
			last = -1;
			return speed;
		}
	}
	public static double seconds()
	{
		if (last == -1)
		{
			last = Maths.nanos();
			return -1;
		}
		else
		{
			final long speed = Maths.nanos() - last;
			last = -1;
			// Multiplying by 10^-9 turns nanoseconds into seconds, so 1,500,000,000 ns gives 1.5.
			final double out = speed * Maths.pow(10, -9);
			System.out.println("Recorded " + out + " seconds.");
			return out;
		}
	}
	public static double silent_seconds()
	{
		if (last == -1)
		{
			last = Maths.nanos();
			return -1;
		}
		else
		{
			final long speed = Maths.nanos() - last;
			last = -1;
			return speed * Maths.pow(10, -9);
		}
	}
}
