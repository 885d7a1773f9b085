package de.lanveria.framework.lwjglwrapper;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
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
			if (frames++ == 0) first = System.currentTimeMillis();
			if (frames == 11) {
				System.out.println("render " + (System.currentTimeMillis() - first));
				exit();
			}
		}
	}

	public static void main(String[] args) {
		BuildInformation information = new BuildInformation(new Game(), "Test");
		information.sync(20);
		OpenFrapp.build(information);
	}

	// build() only ends through System.exit, so the game runs in its own JVM
	@Test
	void buildRunsStartAndSyncedRender() throws Exception {
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"),
				"-Dorg.lwjgl.librarypath=" + System.getProperty("org.lwjgl.librarypath"),
				OpenFrappTest.class.getName()).redirectErrorStream(true).start();
		if (!p.waitFor(30, TimeUnit.SECONDS)) p.destroyForcibly();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), out);
		String[] lines = out.split("\n");
		assertEquals("start", lines[0], out);
		assertTrue(Long.parseLong(lines[1].substring(7)) >= 300, out);
	}
}
