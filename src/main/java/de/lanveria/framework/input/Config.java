package de.lanveria.framework.input;

import de.lanveria.framework.Frapp;
import de.lanveria.framework.gui.CCursor;
import de.lanveria.framework.math.Vec2;

import java.awt.image.BufferedImage;

import javax.swing.JOptionPane;

/**<p>
 * Contains main game configuration.
 * To set custom configuration, you can edit the default values.
 * <br><br>
 * For quick reference, here is an list of:<br>
 *  - CCursor <b>cursor cursor_standart</b><br>
 *  - CCursor <b>cursor cursor_use</b><br>
 *  - CCursor <b>cursor cursor_pick</b><br>
 *  - float <b>gameSpeed</b><br>
 *  <br><br>
 *  Also some often used methods<br>
 *  - void <b>setTitle(String title)</b><br>
 *  - void <b>setSize(int width, int height)</b>
 *  <br><br>
 */

@SuppressWarnings({"unused"})
public class Config {

    public boolean tickWhenUnfocused = false;
    public boolean darkenWhenUnfocused = true;
    public String title = "";

    public CCursor cursor_standart;
    public CCursor cursor_use;
    public CCursor cursor_pick;

    public float gameSpeed = 1/60f;

    public static boolean debug = false; //Print debug info's or not?

    public BufferedImage button_modern;
    public BufferedImage button_android;

    public Config(){
        tickWhenUnfocused = false;
        darkenWhenUnfocused = true;

        title = "FrameApp";

        cursor_standart = new CCursor("cursor.png", new Vec2(0,0));
        cursor_use = new CCursor("use.png",new Vec2(0,0));
        cursor_pick = new CCursor("pick.png",new Vec2(0,0));
    }

    public void setTitle(String title){
        this.title = title;
        Frapp.frame.setTitle(title);
    }

    public void appendTitle(String title){
        Frapp.frame.setTitle(this.title+title);
    }

    public void setSize(int width, int height){
        final int top = Frapp.frame.getInsets().top;
        final int bot = Frapp.frame.getInsets().bottom;
        final int left = Frapp.frame.getInsets().left;
        final int right = Frapp.frame.getInsets().right;

        Frapp.frame.setSize(width+left+right,height+top+bot);
    }

    public void setCursor(CCursor cursor){
        Frapp.frame.getContentPane().setCursor(cursor.getCursor());
    }

    public void createDialog(String message, String title, int icon){
        JOptionPane.showMessageDialog(Frapp.frame,message,title, icon);
    }

}
