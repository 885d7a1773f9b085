/*
 * Builds a small Box2D scene with OpenFrapp: a static floor, two rectangles and two circles, with
 * one rectangle and one circle joined by a distance link. A contact resolver turns red every body
 * that starts touching another. Each color() call comes before the bodies created after it.
 */
package de.lanveria.framework.example;

import de.lanveria.framework.lwjglwrapper.Box2D;
import de.lanveria.framework.lwjglwrapper.BuildInformation;
import de.lanveria.framework.lwjglwrapper.ContactResolver;
import de.lanveria.framework.lwjglwrapper.OpenFrapp;
import de.lanveria.framework.lwjglwrapper.RenderData;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.contacts.Contact;

public class OpenFrappExample extends OpenFrapp {
	private final Box2D box = new Box2D();

	@Override
	public void start() {
		box.gravity(50);
		box.color(0.3f, 0.8f, 0.3f);
		box.createStaticRect(400, 560, 380, 20);
		box.color(0.9f, 0.5f, 0.2f);
		box.createDynamicRect(250, 100, 20, 20);
		Body a = box.createDynamicRect(450, 50, 30, 15);
		box.color(0.3f, 0.5f, 0.9f);
		Body b = box.createDynamicCircle(550, 150, 20);
		box.createDynamicCircle(350, 200, 25);
		box.distance(a, b);
		box.resolver(new ContactResolver() {
			@Override
			public void begin(Contact contact) {
				// Compares bodies by identity with both fixtures of the contact, so both touching
				// bodies are recolored.
				for (RenderData data : box.datas()) {
					if (data.body == contact.getFixtureA().getBody() || data.body == contact.getFixtureB().getBody()) {
						data.setColor(0.9f, 0.2f, 0.2f);
					}
				}
			}

			// Nothing is undone when the contact ends, so a body stays red after its first
			// contact.
			@Override
			public void end(Contact contact) {
			}
		});
	}

	@Override
	public void render() {
		// Called once per frame; all physics and drawing is delegated to the Box2D wrapper.
		box.handle();
	}

	public static void main(String[] args) {
		// The window is 800 by 600 and synced to 60 frames per second before the build starts.
		BuildInformation information = new BuildInformation(new OpenFrappExample(), "Box2D");
		information.size(800, 600);
		information.sync(60);
		OpenFrapp.build(information);
	}
}
