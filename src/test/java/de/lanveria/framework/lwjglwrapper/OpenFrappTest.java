/*
 * Runs an OpenFrapp game in a child JVM, because build only ends through System.exit. The test
 * reads its output. The game prints start, then after eleven frames it prints the time since the
 * first frame and exits. One test checks that the frame rate is held at 20 per second; the other
 * checks that a fullscreen request with no matching mode still runs.
 */
package de.lanveria.framework.lwjglwrapper;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class OpenFrappTest {

	static class Game extends OpenFrapp {
		private long first;
		private int frames;

		@Override
		public void start() {
			System.out.println("start");
		}

		@Override
		public void render() {
			// The clock starts at the first frame, so frame 11 measures ten intervals: 500 ms at
			// 20 per second.
			if (frames++ == 0) first = System.currentTimeMillis();
			if (frames == 11) {
				System.out.println("render " + (System.currentTimeMillis() - first));
				exit();
			}
		}
	}

	public static void main(String[] args) {
		BuildInformation information = new BuildInformation(new Game(), "Test");
		// Frames are limited to 20 per second.
		information.sync(20);
		if (args.length > 0) {
			// no fullscreen mode has this size: the game runs in its window
			information.size(810, 610);
			information.fullscreen(true);
		}
		OpenFrapp.build(information);
	}

	// build() only ends through System.exit, so the game runs in its own JVM
	static String[] run(String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"),
				"-Dorg.lwjgl.librarypath=" + System.getProperty("org.lwjgl.librarypath"),
				OpenFrappTest.class.getName()));
		command.addAll(List.of(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		// A child still running after 30 seconds is killed, and its output is read anyway.
		if (!p.waitFor(30, TimeUnit.SECONDS)) p.destroyForcibly();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), out);
		// The output must begin with the start line and then the render line.
		assertTrue(out.startsWith("start\nrender "), out);
		return out.split("\n");
	}

	@Test
	void buildRunsStartAndSyncedRender() throws Exception {
		// substring(7) skips "render " and leaves the milliseconds, which must be at least 300.
		assertTrue(Long.parseLong(run()[1].substring(7)) >= 300);
	}

	@Test
	void fullscreenWithoutAModeRunsInTheWindow() throws Exception {
		run("fullscreen");
	}
}
