/*
 * Holds window settings for an OpenFrapp app, filled through chainless setters after construction.
 * Defaults are an 800 by 600, non-resizable, windowed frame without vsync, titled "My Game" when
 * no title is given.
 */
package de.lanveria.framework.lwjglwrapper;

import java.nio.ByteBuffer;

import org.lwjgl.input.Mouse;

public class BuildInformation {

    protected OpenFrapp app;
    protected String title;

    protected int sw;
    protected int sh;
    protected boolean resizable = false;
    protected boolean fullscreen = false;
    protected ByteBuffer[] icon;

    protected int posx;
    protected int posy;
    protected boolean usePosition = false;

    protected boolean vsync;
    protected int fps;
    protected boolean useFps = false;

    public BuildInformation(OpenFrapp app, String title){
        this.app = app;
        this.title = title;
        sw = 800;
        sh = 600;
        resizable = false;
        vsync = false;
    }
    public BuildInformation(OpenFrapp app){ this(app,"My Game"); }
    /**
     * Unlike the other setters, this stores nothing and grabs the mouse at once.
     */
    public void grab(boolean lock){ Mouse.setGrabbed(lock); }
    /**
     * Also sets useFps, so even a rate of zero counts as chosen.
     */
    public void sync(int fps){ this.fps = fps; useFps = true; }
    public void vsync(boolean flag){ vsync = flag; }
    /**
     * Sets usePosition, distinguishing a chosen 0,0 from the unset default.
     */
    public void position(int x, int y){ posx = x; posy = y; usePosition = true; }
    public void icon(ByteBuffer[] icon){ this.icon = icon; }
    public void fullscreen(boolean flag){ this.fullscreen = flag; }
    public void resizable(boolean flag){ this.resizable = flag; }
    public void size(int width, int height){ this.sw = width; this.sh = height; }
    public void title(String title){ this.title = title; }
}
