package de.lanveria.framework.particles;

import de.lanveria.framework.Frapp;
import de.lanveria.framework.IO.Bitmap;
import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Juice;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vec2;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Random;

/**
 * a particle<br>
 * let's make this easy:<br>
 * here is how a tick() looks like:<br>
 * <ul>
 * <li>increase size by growrate</li>
 * <li>init stop, if {@code toStop} is {@code true}</li>
 * <li>ease to {@code easeTo}, if set, otherwise move</li>
 * <li>apply gravity, set {@code hasGravity} to {@code false} to disable this</li>
 * <li>age, and reduce size if {@code shrinkWhenDead} is {@code true}</li>
 * <li>fire {@code onTick()}</li>
 * <li>remove {@code this}, if {@code autoRemove} is {@code true}</li>
 * </ul>
 * @see ParticleLoader
 */
public class Particle {
    /** position */
    public Vec2 pos;
    /** momentum */
    public Vec2 acc;
    /** direction */
    public Vec2 dir;
    /** particle size */
    public Vec2 size;
    /** growth per tick */
    public Vec2 growrate;
    /** limit the growing, leave non-positive to disable*/
    public Vec2 maxSize;
    /** speed of shrinking */
    public Vec2 shrinkSpeed;
    /** speed of stopping of {@code toStop} is set*/
    public Vec2 stopSpeed;
    /** ease to this position */
    public Vec2 easeTo;
    
    /** angle */
    public double rotation = 0;
    /** speed of rotation */
    public double rotationSpeed = 1;
    /** lifetime, skipped if negative */
    public int lifetime = -1;
    
    /** remove this particle? */
    public boolean toDelete = false;
    /** rotate while moving? */
    public boolean rotate = true;
    /** shrink at lifetime over? */
    public boolean shrinkWhenDead = false;
    /** use texture instead of drawing? */
    public boolean useImage = false;
    /** freeze at lifetime over? */
    public boolean stopWhenDead = false;
    /** freeze now? */
    public boolean toStop = false;
    /** pull down this particle? */
    public boolean hasGravity = true;
    /** color of the particle */
    public Color color;
    /** should this particle automatically removed? */
    public boolean autoRemove = true;
    /** speed of ease */
    public float easeSpeed = 0.05f;
    /** draw this particle as circle? */
    public boolean isCircle = false;
    
    /** the texture */
    private BufferedImage texture;
    /** angle in rad */
    private float angle;
    /** move speed */
    private float speed;
    /** should the particle move in a set direction? */
    private boolean moveAngle = false;
    /** did we already fire {@code lifeover()}? */
    private boolean firedLifeOver = false;
    
    public Particle(float x, float y){
        this(new Vec2(x, y));
    }
    
    public Particle(Vec2 pos){
        this.pos = pos;
        this.acc = new Vec2(new Random().nextFloat()*2, new Random().nextFloat()*2);
        int dirX = Maths.random(0, 1);
        if(dirX == 0) dirX = -1;
        int dirY = Maths.random(0, 1);
        if(dirY == 0) dirY = -1;
        this.dir = new Vec2(dirX, dirY);
        this.size = new Vec2(4, 4);
        this.growrate = new Vec2(0, 0);
        this.shrinkSpeed = new Vec2(1, 1);
        this.stopSpeed = new Vec2(1.2f, 1.2f);
        this.maxSize = new Vec2(-1, -1);
        this.easeTo = null;
        this.angle = 0;
        this.speed = 1;
        this.moveAngle = false;
        this.color = Color.BLACK;
    }
    
    /**
     * set the image
     * @param t the texture
     */
    public void setImage(Bitmap t){
        this.texture = t.get();
        this.useImage = true;
    }
    
    /**
     * set the image
     * @param t the texture
     */
    public void setImage(BufferedImage t){
        this.texture = t;
        this.useImage = true;
    }
    
    /**
     * set the angle and speed of moving
     * @param angle angle in rad
     * @param speed speed of moving
     */
    public void setAngle(float angle, float speed){
        this.angle = angle;
        this.speed = speed;
        this.moveAngle = true;
    }
    
    public void tick(){
        grow();
        if(toStop) acc.div(stopSpeed);
        if(easeTo != null){
            Juice.ease(pos, easeTo, easeSpeed);
            if(Maths.isBetween(pos.x, easeTo.x-3, easeTo.x+3) && Maths.isBetween(pos.y, easeTo.y-3, easeTo.y+3)){
                toDelete = true;
                onRemove("eased");
            }
        } else {
            if(!moveAngle) move(); else move(angle, speed);
        }
        if(hasGravity){
            if(this.dir.y == -1 && this.acc.y < 0.1){
                this.dir.y = 1;
            }
            if(this.dir.y == -1) this.acc.y *= 0.96; else this.acc.y /= 0.96;
        }
        age();
        onTick();
        if(autoRemove) autoRemove();
    }
    
    /**
     * fired if this particle should removed
     * @param state BTS: allows you to decide what code should be executed
     */
    public void onRemove(String state){
        
    }
    
    /**
     * fired after the core logic is done
     */
    public void onTick(){
        
    }
    
    /**
     * fired if this particle's lifetime is over
     */
    public void lifeover(){
        
    }
    
    /** simple growing */
    public final void grow(){
        if(maxSize.x > 0 && maxSize.y > 0 && growrate.x > 0 && growrate.y > 0){
            if(size.x < maxSize.x) size.x += growrate.x;
            if(size.y < maxSize.y) size.y += growrate.y;
        } else {
            size.x += growrate.x;
            size.y += growrate.y;
        }
        if(size.x <= 0 || size.y <= 0){
            toDelete = true;
            onRemove("size");
        }
    }
    
    /** simple moving */
    public final void move(){
        pos.x = pos.x + (acc.x*dir.x);
        pos.y = pos.y + (acc.y*dir.y);
        if(rotate) rotation = rotation + (acc.x * rotationSpeed*dir.x);
    }
    
    /** simple moving*/
    public final void move(double angleInRad, double speed){
        pos.x = (float) (pos.x + (Math.cos(angleInRad)*speed + acc.x*dir.x));
        pos.y = (float) (pos.y + (Math.sin(angleInRad)*speed + acc.y*dir.y));
        if(rotate) rotation = rotation + (acc.x * rotationSpeed*dir.x);
    }
    
    /** count down the lifetime and handle its end */
    public final void age(){
        if(lifetime >= 0){
            lifetime--;
            if(lifetime <= 0){
                if(!firedLifeOver){
                    firedLifeOver = true;
                    lifeover();
                }
                if(this.shrinkWhenDead){
                    this.growrate.add(new Vec2(-shrinkSpeed.x, -shrinkSpeed.y));
                }
                if(this.stopWhenDead){
                    this.toStop = true;
                }
                if(!stopWhenDead && !shrinkWhenDead){
                    toDelete = true;
                    onRemove("lifeover");
                }
            }
        }
    }
    
    public final void autoRemove(){
        if(!onScreen()){
            toDelete = true;
            onRemove("screen");
        }
    }
    
    public void render(){
        int xx = (int) pos.x;
        int yy = (int) pos.y;
        Display.rotate((float) rotation, xx, yy);
        if(useImage){
            Display.image(texture, xx-(int)size.x/2, yy-size.y/2, (xx-size.x/2)+size.x, (yy-size.y/2)+size.y);
        } else {
            Display.color(color);
            Display.fill();
            if(!isCircle){
                Display.rect(xx-size.x/2, yy-size.y/2, size.x, size.y);
            } else {
                Display.ellipse(xx, yy, size.x/2, size.y/2);
            }
        }
        Display.rotate();
    }
    
    /**
     * @return true, if this particle is on screen
     */
    private boolean onScreen(){
        if(pos.x > 0 && pos.x < Frapp.frame.getWidth() && pos.y > 0 && pos.y < Frapp.frame.getHeight()) return true;
        return false;
    }
}
