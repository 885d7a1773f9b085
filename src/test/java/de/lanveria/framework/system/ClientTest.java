/*
 * Runs a shell command through Client.exec and reads its output and exit code. A command that
 * cannot start yields null.
 */
package de.lanveria.framework.system;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ClientTest {

	@Test
	void execRunsCommand() throws Exception {
		Process p = Client.exec("echo hi");
		assertEquals("hi", new String(p.getInputStream().readAllBytes()).trim());
		assertEquals(0, p.waitFor());
		assertNull(Client.exec("no-such-command-here"));
	}
}
