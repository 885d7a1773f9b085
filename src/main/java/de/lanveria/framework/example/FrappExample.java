/*
 * Demonstrates Frapp with a button, a checkbox, a scroll bar and a textbox, a space-key particle
 * burst, and continuous bubbles. The @Start method runs before start(), and start() adds the GUI
 * elements that each tick updates.
 */
package de.lanveria.framework.example;

import de.lanveria.framework.Frapp;
import de.lanveria.framework.gui.Display;
import de.lanveria.framework.gui.Fonts;
import de.lanveria.framework.gui.elements.Button;
import de.lanveria.framework.gui.elements.Checkbox;
import de.lanveria.framework.gui.elements.Scroll;
import de.lanveria.framework.gui.elements.Textbox;
import de.lanveria.framework.input.Key;
import de.lanveria.framework.particles.ParticleLoader;
import de.lanveria.framework.tool.Hook;
import de.lanveria.framework.tool.Start;

public class FrappExample extends Frapp {
	private Scroll scroll = new Scroll(720, 40, 24, 400);

	@Start
	void welcome() {
		Display.message("FrappExample", 120);
	}

	public void start() {
		GUI.add(new Button(40, 40, 120, 24, "klick") {
			public void onClick() {
				Display.message("geklickt", 60);
			}
		});
		GUI.add(new Checkbox(40, 120, 36, false, "an"));
		GUI.add(scroll);
		GUI.add(new Textbox(40, 180, 300, 40));
	}

	// SPACE: fire
	@Hook(Key.SPACE)
	void fire() {
		// Runs once per hook firing and adds 20 fire particles at the same point.
		for (int i = 0; i < 20; i++) {
			particles.add(ParticleLoader.fire(400, 500));
		}
	}

	public void render() {
		Display.background(60);
		// render runs every tick, so one bubble is added per frame.
		particles.add(ParticleLoader.bubble(400, 550));
		Display.particles();
		Display.font(Fonts.thin_light, 2);
		Display.write("scroll " + scroll.value(), 40, 260);
		// The GUI is drawn after the text so it lies on top, and the message is drawn last so it
		// stays above everything.
		Display.GUI();
		Display.displayMessage();
	}

	public static void main(String[] args) {
		Frapp.build(new FrappExample(), "FrappExample");
	}
}
