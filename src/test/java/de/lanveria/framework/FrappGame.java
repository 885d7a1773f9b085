package de.lanveria.framework;

import static org.junit.jupiter.api.Assertions.fail;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.input.Input;
import de.lanveria.framework.input.Key;
import de.lanveria.framework.tool.Hook;
import de.lanveria.framework.tool.Start;
import de.lanveria.framework.tool.Threaded;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The one game all Frapp tests join; built once per JVM, driven by real input through a Robot. */
@Threaded({ "", "worker" })
public class FrappGame extends Frapp {
	// This log is written from the game's threads and read by the test thread, hence the
	// concurrent list.
	public static final List<String> log = new CopyOnWriteArrayList<>();
	// volatile so that waiting loops on the test thread see each new frame.
	public static volatile int frames;
	public static volatile Runnable paint;
	// Tasks from the test thread run on the game loop at the start of render().
	private static final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private static Robot robot;

	// The numbers, not the declaration order, set the order. Tests expect b, a, c, then start().
	@Start(2)
	void a() {
		log.add("start2");
	}

	@Start(1)
	private void b() {
		log.add("start1");
	}

	@Start(3)
	void c() {
		log.add("start3");
	}

	public void start() {
		log.add("start");
	}

	// Named in @Threaded, so it runs on its own thread after start().
	void worker() {
		log.add("threaded");
	}

	@Hook(Key.H)
	void typed() {
		log.add("hook");
	}

	// down = true fires on every frame while J is held, not once per press.
	@Hook(value = Key.J, down = true)
	void held() {
		log.add("held");
	}

	// Without a key, this fires for every typed key.
	@Hook
	void any() {
		log.add("any");
	}

	public void render() {
		// Tasks run before drawing, so the frame drawn next already shows their effect.
		for (Runnable r; (r = tasks.poll()) != null;) {
			r.run();
		}
		Display.background(0);
		if (paint != null) {
			paint.run();
		}
		Display.GUI();
		Display.particles();
		frames++;
	}

	/** builds the game once, resets what tests change */
	public static synchronized void join() throws Exception {
		// The robot marks the first call. synchronized keeps a second caller from building another
		// game.
		if (robot == null) {
			robot = new Robot();
			new Thread(() -> build(new FrappGame(), "FrappTest")).start();
			// More than five frames shows the loop is running and the window is up.
			until(() -> frames > 5);
			// with no window manager the first place may be misreported: set one
			javax.swing.SwingUtilities.invokeAndWait(() -> frame.setLocation(10, 10));
		}
		// a window of another test may hold the focus
		frame.toFront();
		canvas().requestFocus();
		until(() -> frame.isFocused());
		paint = null;
		run(() -> {
			GUI.clear();
			particles.clear();
		});
		// Clicks the last pixel of the 800x600 canvas, away from every element the tests place.
		// The release waits until Input.down is false.
		click(799, 599, InputEvent.BUTTON1_DOWN_MASK);
	}

	/** runs r in the game loop before drawing, waits for the frame after it */
	public static void run(Runnable r) {
		tasks.add(r);
		// Two frames, because the task may run in a frame already underway. If frames is 10 when
		// it is added, 12 is a whole frame after it.
		frames(2);
	}

	public static void frames(int n) {
		int f = frames;
		until(() -> frames >= f + n);
	}

	public static void until(BooleanSupplier c) {
		// Each wait gets 10 seconds; fail then throws out of the test.
		long end = System.currentTimeMillis() + 10000;
		while (!c.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timeout");
			}
			robot.delay(5);
		}
	}

	private static Point at(int x, int y) {
		Point p = canvas().getLocationOnScreen();
		return new Point(p.x + x, p.y + y);
	}

	public static Component canvas() {
		// The canvas is the first component of the content pane.
		return frame.getContentPane().getComponent(0);
	}

	public static Color pixel(int x, int y) {
		// Canvas coordinates are turned into screen coordinates for the robot.
		return robot.getPixelColor(at(x, y).x, at(x, y).y);
	}

	/** waits until the screen shows c at (x|y) */
	public static void see(int x, int y, Color c) {
		until(() -> pixel(x, y).equals(c));
	}

	/** each input waits until the game loop has it */
	public static void move(int x, int y) {
		robot.mouseMove(at(x, y).x, at(x, y).y);
		// Waits until Input holds exactly this canvas position, then one more frame so the loop
		// has used it.
		until(() -> Input.mouse.x == x && Input.mouse.y == y);
		frames(1);
	}

	public static void press(int x, int y, int buttons) {
		move(x, y);
		robot.mousePress(buttons);
		until(() -> Input.down);
		frames(1);
	}

	public static void release(int x, int y, int buttons) {
		move(x, y);
		robot.mouseRelease(buttons);
		until(() -> !Input.down);
		frames(1);
	}

	public static void click(int x, int y, int buttons) {
		press(x, y, buttons);
		release(x, y, buttons);
	}

	public static void key(int k, boolean down) {
		if (down) {
			robot.keyPress(k);
		}
		else {
			robot.keyRelease(k);
		}
		until(() -> Input.down(k) == down);
	}

	public static void type(int... keys) {
		for (int k : keys) {
			key(k, true);
			key(k, false);
		}
	}

	public static Robot robot() {
		return robot;
	}
}
