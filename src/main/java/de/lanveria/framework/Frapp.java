/*
 * Runs a single-window game loop on an AWT canvas, with application code supplied by subclassing
 * and by annotated methods. build() sets up the framework, the shared GUI and particle lists, the
 * config and the window, then enters a loop that sleeps between ticks. Each tick feeds the latest
 * input into Logic, ticks the GUI elements and particles, renders into an offscreen image and
 * shows that image. The input state (keys, mouse, wheel) lives in static fields written by AWT
 * listeners and read by each tick, so only one app can run per JVM. build() never returns, because
 * it ends the process.
 */
package de.lanveria.framework;

import de.lanveria.framework.IO.ImageLoader;
import de.lanveria.framework.gui.Display;
import de.lanveria.framework.gui.Fonts;
import de.lanveria.framework.gui.elements.GUIElement;
import de.lanveria.framework.input.Assets;
import de.lanveria.framework.input.Config;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.misc.HookDownListener;
import de.lanveria.framework.misc.HookListener;
import de.lanveria.framework.particles.Particle;
import de.lanveria.framework.particles.ParticleLoader;
import de.lanveria.framework.system.Client;
import de.lanveria.framework.tool.Array;
import de.lanveria.framework.tool.Hook;
import de.lanveria.framework.tool.Start;
import de.lanveria.framework.tool.Threaded;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;

import javax.swing.JFrame;

public abstract class Frapp {
	public static JFrame frame;
	public static Array<GUIElement> GUI;
	public static Array<Particle> particles;
	public static Config config;
	public static boolean lockFPS = true;

	private static Canvas canvas;
	private static BufferedImage buffer;
	private static Logic logic = new Logic();
	/**
	 * Indexed by AWT key code; listen() ignores codes at or past the array length, and hooks()
	 * uses the length as the set of "any key" codes.
	 */
	private static boolean[] keys = new boolean[68863];
	private static boolean[] mouseKeys = new boolean[3];
	private static int mouseX, mouseY;
	private static boolean dragging;
	/**
	 * Written on the AWT event thread by windowClosing and read by the loop in build(); volatile
	 * makes the write visible to the loop.
	 */
	private static volatile boolean closeRequested;
	private static float preciseRotation;
	/**
	 * The time of the last wheel event, and the start of the current one-second window used for
	 * FPS counting.
	 */
	private static long wheelTime, second;
	/**
	 * fps starts at -1, so the first completed second only records a count and never reports a
	 * change.
	 */
	private static int frames, fps = -1;

	public void start() {
	}

	public void render() {
	}

	public void destroy() {
	}

	private final void draw() {
		// Rebuilds the offscreen image when there is none or the canvas size has changed;
		// Math.max(1, ...) keeps a zero-size canvas from giving BufferedImage an invalid
		// dimension.
		if (buffer == null || buffer.getWidth() != canvas.getWidth() || buffer.getHeight() != canvas.getHeight()) {
			buffer = new BufferedImage(Math.max(1, canvas.getWidth()), Math.max(1, canvas.getHeight()), BufferedImage.TYPE_INT_RGB);
		}
		// render() draws through Display.g, so Display.g must point at the fresh buffer graphics
		// before the call and be disposed after it.
		Display.g = buffer.createGraphics();
		Display.g.clearRect(0, 0, buffer.getWidth(), buffer.getHeight());
		render();
		Display.g.dispose();
		show(false);
	}

	public static void build(Frapp app, String title) {
		Listening.init();
		new ImageLoader();
		new Assets();
		Fonts.init();
		ParticleLoader.init();
		Logic.init();
		if (Desktop.isDesktopSupported()) {
			Client.init();
		}
		GUI = new Array<>();
		particles = new Array<>();
		config = new Config();
		config.title = title;
		// Hooks must be registered before the window exists, so that no input reaches Listening
		// before its listeners are in place.
		hooks(app);

		canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(Display.NORMAL_WIDTH, Display.NORMAL_HEIGHT));
		canvas.setIgnoreRepaint(true);
		canvas.setFocusTraversalKeysEnabled(false);
		listen();
		frame = new JFrame(title);
		// Closing only sets a flag, so the loop can finish its current tick and call destroy()
		// before the window is disposed.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeRequested = true;
			}
		});
		frame.add(canvas);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// createBufferStrategy needs a displayable canvas, so it must follow pack() and
		// setVisible().
		canvas.createBufferStrategy(2);
		canvas.requestFocus();
		Display.width = canvas.getWidth();
		Display.height = canvas.getHeight();

		// @Start methods run in ascending order, then start(), then the @Threaded methods. All of
		// them run after the window size is known.
		for (Method m : starts(app)) {
			invoke(app, m);
		}
		app.start();
		threads(app);
		second = Maths.millis();
		while (!closeRequested) {
			// gameSpeed is seconds per tick: with 1/60 the deadline is about 16,666,666 ns after
			// the tick starts.
			long next = Maths.nanos() + (long)(config.gameSpeed * 1e9);
			boolean running = frame.isFocused() || config.tickWhenUnfocused;
			if (running) {
				tick(app);
			}
			else if (config.darkenWhenUnfocused && buffer != null) {
				show(true);
			}
			// An idle (unfocused) loop always sleeps, even when lockFPS is off, so it does not
			// spin. Example: 16,666,666 ns left sleeps 16 ms plus 666,666 ns.
			if (lockFPS || !running) {
				long wait = next - Maths.nanos();
				try {
					if (wait > 0) {
						Thread.sleep(wait / 1000000, (int)(wait % 1000000));
					}
				} catch (InterruptedException e) {
				}
			}
		}
		app.destroy();
		frame.dispose();
		System.exit(0);
	}

	private static void tick(Frapp app) {
		// The three button flags are also ORed into a single "any button pressed" value.
		logic.tick(keys, mouseX, mouseY, mouseKeys[0] || mouseKeys[1] || mouseKeys[2], dragging, mouseKeys, preciseRotation, wheelTime);
		Logic.handleGUI();
		for (int i = 0; i < GUI.size(); i++) {
			GUI.get(i).tick();
		}
		for (int i = 0; i < particles.size(); i++) {
			particles.get(i).tick();
			if (particles.get(i).toDelete) {
				// Removing shifts later particles down by one, so i is decremented to re-check the
				// same index and avoid skipping a particle.
				particles.remove(i--);
			}
		}
		app.draw();

		frames++;
		if (Maths.millis() - second >= 1000) {
			// Reports only a change of more than 10% from the previous second. Example: fps 60,
			// frames 50 gives 10 > 6, which fires.
			if (fps >= 0 && Math.abs(frames - fps) > fps / 10f) {
				Listening.FPSListenerTick();
			}
			fps = frames;
			frames = 0;
			second = Maths.millis();
		}
	}

	private static void show(boolean darken) {
		BufferStrategy strategy = canvas.getBufferStrategy();
		Graphics g = strategy.getDrawGraphics();
		// Draws into the back buffer. The overlay is black at alpha 150 of 255, and show() then
		// flips the buffers to the screen.
		g.drawImage(buffer, 0, 0, null);
		if (darken) {
			g.setColor(new Color(0, 0, 0, 150));
			g.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
		}
		g.dispose();
		strategy.show();
		Toolkit.getDefaultToolkit().sync();
	}

	private static void listen() {
		canvas.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Key codes outside the array are dropped instead of throwing.
				if (e.getKeyCode() < keys.length) {
					keys[e.getKeyCode()] = true;
				}
			}

			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() < keys.length) {
					keys[e.getKeyCode()] = false;
				}
			}

			public void keyTyped(KeyEvent e) {
				Logic.keyTyped(String.valueOf(e.getKeyChar()));
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				move(e, false);
				button(e, true);
			}

			public void mouseReleased(MouseEvent e) {
				move(e, false);
				button(e, false);
			}

			public void mouseMoved(MouseEvent e) {
				move(e, false);
			}

			public void mouseDragged(MouseEvent e) {
				move(e, true);
			}

			public void mouseWheelMoved(MouseWheelEvent e) {
				// Stores only the most recent wheel rotation; wheelTime lets Logic tell whether
				// that value is still fresh.
				preciseRotation = (float)e.getPreciseWheelRotation();
				wheelTime = Maths.millis();
			}
		};
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		canvas.addMouseWheelListener(mouse);
		canvas.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				Display.width = canvas.getWidth();
				Display.height = canvas.getHeight();
			}
		});
	}

	/**
	 * dragging is cleared by any non-drag event, including presses and releases.
	 */
	private static void move(MouseEvent e, boolean drag) {
		mouseX = e.getX();
		mouseY = e.getY();
		dragging = drag;
	}

	private static void button(MouseEvent e, boolean down) {
		// BUTTON1..3 -> LEFT, MID, RIGHT
		int b = e.getButton() - 1;
		// A button code of 0 (no button) gives -1, and extra buttons give 3 or more; the check
		// drops both.
		if (b >= 0 && b < 3) {
			mouseKeys[b] = down;
		}
	}

	private static void hooks(Frapp app) {
		Array<int[]> typedKeys = new Array<>(), downKeys = new Array<>();
		Array<Method> typed = new Array<>(), down = new Array<>();
		// getDeclaredMethods sees only methods declared on the app's own class, not inherited
		// ones.
		for (Method m : app.getClass().getDeclaredMethods()) {
			Hook hook = m.getAnnotation(Hook.class);
			if (hook != null) {
				m.setAccessible(true);
				// no keys: any key
				int[] k = hook.value();
				// A hook with no keys gets every index from 0 to keys.length - 1.
				if (k.length == 0) {
					k = new int[keys.length];
					for (int i = 0; i < k.length; i++) {
						k[i] = i;
					}
				}
				(hook.down() ? downKeys : typedKeys).add(k);
				(hook.down() ? down : typed).add(m);
			}
		}
		// The key lists and method lists are filled in parallel, so entry i of the keys belongs to
		// entry i of the methods.
		Listening.add(new HookListener(app, typedKeys, typed));
		Listening.add(new HookDownListener(app, downKeys, down));
	}

	private static Array<Method> starts(Frapp app) {
		Array<Method> starts = new Array<>();
		for (Method m : app.getClass().getDeclaredMethods()) {
			if (m.isAnnotationPresent(Start.class)) {
				m.setAccessible(true);
				starts.add(m);
			}
		}
		// Lower @Start values run first; equal values keep an unspecified relative order.
		starts.sort((a, b) -> a.getAnnotation(Start.class).value() - b.getAnnotation(Start.class).value());
		return starts;
	}

	private static void threads(Frapp app) {
		Threaded threaded = app.getClass().getAnnotation(Threaded.class);
		if (threaded == null) {
			return;
		}
		for (String name : threaded.value()) {
			// Empty names are skipped. Each other name must be a no-argument method declared on
			// the app class; a missing one prints its stack trace and the next name is tried.
			if (!name.isEmpty()) {
				try {
					Method m = app.getClass().getDeclaredMethod(name);
					m.setAccessible(true);
					new Thread(() -> invoke(app, m)).start();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void invoke(Frapp app, Method m) {
		try {
			m.invoke(app);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exits at once without running destroy() and without letting the loop finish.
	 */
	public void exit() {
		System.exit(0);
	}
}
