/*
 * Opens an LWJGL window from a BuildInformation and runs an app's hooks around a frame loop.
 * Subclasses override start, render and destroy. build sets the display options and creates the
 * display, then calls loadUp, start, and one draw plus Display.update per frame until the window
 * is asked to close. Finally it calls the app's destroy, then destroys the display.
 */
package de.lanveria.framework.lwjglwrapper;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public abstract class OpenFrapp {
	protected final void loadUp() {
		setUpBasicMatrices();
	}

	public void start() {
	}

	public void render() {
	}

	public void destroy() {
	}

	private final void draw() {
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		render();
	}

	public static void build(BuildInformation information) {
		try {
			// The window is first set to the requested size. Fullscreen replaces this only when a
			// matching mode is found below.
			org.lwjgl.opengl.Display.setDisplayMode(new DisplayMode(information.sw, information.sh));
			org.lwjgl.opengl.Display.setTitle(information.title);
			org.lwjgl.opengl.Display.setResizable(information.resizable);
			if (information.fullscreen) {
				DisplayMode displayMode = null;
				DisplayMode[] modes = org.lwjgl.opengl.Display.getAvailableDisplayModes();
				// If more than one mode matches, the last one wins. If none matches, the window
				// stays windowed.
				for (int i = 0; i < modes.length; i++) {
					if (modes[i].getWidth() == information.sw && modes[i].getHeight() == information.sh) {
						if (modes[i].isFullscreenCapable()) {
							displayMode = modes[i];
						}
					}
				}
				if (displayMode != null) {
					org.lwjgl.opengl.Display.setDisplayModeAndFullscreen(displayMode);
				}
			}
			if (information.icon != null) {
				org.lwjgl.opengl.Display.setIcon(information.icon);
			}
			if (information.usePosition) {
				org.lwjgl.opengl.Display.setLocation(information.posx, information.posy);
			}
			org.lwjgl.opengl.Display.setVSyncEnabled(information.vsync);
			org.lwjgl.opengl.Display.create();
		} catch (LWJGLException e) {
			e.printStackTrace();
			System.exit(1);
		}

		// This must follow Display.create, because the projection reads the created display's
		// width and height.
		information.app.loadUp();
		information.app.start();
		while (!org.lwjgl.opengl.Display.isCloseRequested()) {
			information.app.draw();
			org.lwjgl.opengl.Display.update();
			if (information.useFps) {
				org.lwjgl.opengl.Display.sync(information.fps);
			}
		}
		information.app.destroy();
		org.lwjgl.opengl.Display.destroy();
	}

	private final static void setUpBasicMatrices() {
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();

		// Passing bottom as height and top as 0 puts the origin at the top-left, with y growing
		// downward. On an 800x600 display, (800,600) is the bottom-right corner.
		GL11.glOrtho (0, org.lwjgl.opengl.Display.getWidth(), org.lwjgl.opengl.Display.getHeight(), 0, 1, -1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);

		GL11.glEnable(GL11.GL_TEXTURE_2D); 
		GL11.glEnable(GL11.GL_BLEND); 
		// This blends by source alpha, so textures with partial transparency draw over what is
		// already there.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void exit() {
		System.exit(0);
	}

	public static void build(OpenFrapp app, String title) {
		build(new BuildInformation(app, title));
	}
}
