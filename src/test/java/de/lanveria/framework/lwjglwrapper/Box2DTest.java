/*
 * Builds a small physics world with a ground box, a falling crate and a circle hung on a distance
 * joint, then steps it. The test checks falling, landing contacts, the joint length, lookup by
 * name, removal of a body, and a rail joint's angle.
 */
package de.lanveria.framework.lwjglwrapper;

import static org.junit.jupiter.api.Assertions.*;

import de.lanveria.framework.math.Maths;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.contacts.Contact;
import org.junit.jupiter.api.Test;

class Box2DTest {

	@Test
	void bodiesFallLandOnGroundAndHangOnJoint() {
		Box2D box = new Box2D();
		box.gravity(10);
		// The name applies to the next body created, so it tags the ground and then the crate.
		box.name("ground");
		Body ground = box.createStaticRect(0, 10, 20, 1);
		box.name("crate");
		Body crate = box.createDynamicRect(0, 0, 1, 1);
		Body anchor = box.createStaticCircle(30, 0, 1);
		Body bob = box.createDynamicCircle(34, 0, 1);
		box.distance(anchor, bob);
		int[] begun = new int[1];
		box.resolver(new ContactResolver() {
			public void begin(Contact contact) { begun[0]++; }
			public void end(Contact contact) { }
		});
		for (int i = 0; i < 30; i++) box.logic();
		assertTrue(crate.getPosition().y > 1, "falls");
		// After 30 steps the crate is falling but has not reached the ground.
		assertEquals(0, begun[0]);
		for (int i = 0; i < 300; i++) box.logic();
		assertTrue(begun[0] > 0);
		// After 300 more steps the crate lies on the ground.
		assertEquals(8, crate.getPosition().y, 0.05f);
		assertEquals(new Vec2(0, 10), ground.getPosition());
		// The joint keeps the first distance between the bodies: 34 minus 30 gives 4.
		assertEquals(4, bob.getPosition().sub(anchor.getPosition()).length(), 0.05f);
		assertTrue(bob.getPosition().y > 1, "swings");
		assertSame(crate, box.data("crate").body);
		assertNull(box.data("missing"));
		box.remove(0);
		assertNull(box.data("ground"));
		// Removing index 0 drops the ground, the first body, so three of the four bodies are left.
		assertEquals(3, crate.getWorld().getBodyCount());
		// The rail's angle is given in degrees and stored in radians.
		assertEquals(Maths.radians(30), box.rail(crate, bob, false, false, 0, 30).getReferenceAngle(), 1e-6f);
	}
}
