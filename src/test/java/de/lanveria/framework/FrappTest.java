/*
 * Tests the framework's lifecycle on the shared FrappGame, which join builds once and resets
 * before each test. The tests check the order of the start methods, the key hooks, threaded
 * methods and FPS listeners, and pausing while unfocused. They drive the game with real input and
 * read the screen through a Robot. Closing runs in a child JVM, so the framework can end its own
 * process when the window is closed.
 */
package de.lanveria.framework;

import static de.lanveria.framework.FrappGame.*;
import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.input.Key;
import de.lanveria.framework.tool.FPSListener;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrappTest {

	@BeforeEach
	void join() throws Exception {
		FrappGame.join();
	}

	@Test
	void gameStartsRendersAndEndsOnClose() throws Exception {
		// Methods marked Start run by their number, and all of them run before start().
		assertEquals(List.of("start1", "start2", "start3", "start"), log.subList(0, 4));
		assertEquals(800, canvas().getWidth());
		assertEquals(600, canvas().getHeight());
		assertEquals(800, Display.width);
		assertEquals("FrappTest", frame.getTitle());
		frames(3);

		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The code locations of Frapp and Closing go before the test class path, so the child JVM
		// finds both classes.
		String cp = where(Frapp.class) + File.pathSeparator + where(Closing.class) + File.pathSeparator + System.getProperty("java.class.path");
		Process p = new ProcessBuilder(java, "-cp", cp, Closing.class.getName()).redirectErrorStream(true).start();
		if (!p.waitFor(30, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail("still running");
		}
		String out = new String(p.getInputStream().readAllBytes()).trim();
		// Closing posts a close request on its third frame; a few more frames may be drawn before
		// destroy. The whole output must be just this line, so build must not return to print
		// anything else.
		assertTrue(out.matches("destroy after [3-9] frames"), out);
		assertEquals(0, p.exitValue());
	}

	private static String where(Class<?> c) throws Exception {
		return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	/** a game that closes its window on its third frame */
	static class Closing extends Frapp {
		int frames;

		public void start() {
			// Without this the child stops ticking when its window lacks focus, and it might never
			// reach frame three.
			config.tickWhenUnfocused = true;
		}

		public void render() {
			if (++frames == 3) {
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}
		}

		public void destroy() {
			System.out.println("destroy after " + frames + " frames");
		}

		public static void main(String[] args) {
			build(new Closing(), "Closing");
			System.out.println("build returned");
		}
	}

	@Test
	void hooksThreadsAndFPSListener() {
		// The worker thread runs because FrappGame's Threaded annotation names worker.
		until(() -> log.contains("threaded"));
		assertTrue(log.indexOf("start") < log.indexOf("threaded"));
		int hooks = Collections.frequency(log, "hook"), any = Collections.frequency(log, "any");
		// H fires its own hook once, and the catch-all hook fires once for each of the two keys.
		type(Key.H, Key.K);
		assertEquals(hooks + 1, Collections.frequency(log, "hook"));
		assertEquals(any + 2, Collections.frequency(log, "any"));

		int held = Collections.frequency(log, "held");
		key(Key.J, true);
		frames(5);
		key(Key.J, false);
		frames(2);
		int now = Collections.frequency(log, "held");
		// A hook marked down fires on every frame the key is held, so five frames give at least
		// four entries.
		assertTrue(now >= held + 4, "held " + (now - held));
		frames(3);
		// After the release and two frames to settle, three more frames add no entries.
		assertEquals(now, Collections.frequency(log, "held"));

		AtomicInteger changed = new AtomicInteger();
		Listening.add((FPSListener) () -> changed.incrementAndGet());
		Display.performance(true);
		// With performance on, the frame rate is unlocked; off, it drops back under 66.
		assertTrue(rate() > 80, "unlocked");
		until(() -> changed.get() > 0);
		Display.performance(false);
		assertTrue(rate() < 66, "locked");
	}

	/** frames per second over half a second */
	private static double rate() {
		int f = frames;
		long t = System.nanoTime();
		robot().delay(500);
		// Frames counted over the real elapsed time: 40 frames in 0.5 s give 80 per second.
		return (frames - f) * 1e9 / (System.nanoTime() - t);
	}

	@Test
	void pausesAndDarkensWhenUnfocused() {
		paint = () -> Display.background(255);
		see(400, 300, Color.WHITE);
		config.appendTitle(" 2");
		assertEquals("FrappTest 2", frame.getTitle());
		frame.setTitle("FrappTest");

		JFrame other = new JFrame();
		other.setSize(100, 100);
		other.setVisible(true);
		other.toFront();
		other.requestFocus();
		// A second window takes the focus from the game.
		until(() -> !frame.isFocused());
		// The white screen is dimmed while unfocused, so red falls below 150.
		until(() -> pixel(400, 300).getRed() < 150);
		int f = frames;
		robot().delay(300);
		// No frame is drawn in 300 ms while the game is unfocused.
		assertEquals(f, frames);
		config.tickWhenUnfocused = true;
		frames(3);
		// The flag is set back, because the game is shared with later tests.
		config.tickWhenUnfocused = false;
		other.dispose();
	}
}
