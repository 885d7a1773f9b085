/*
 * Static factories that each build a new Particle, start from the random ±1 direction and random
 * momentum the Particle constructor sets, then overwrite size, colour or texture, growth, lifetime
 * and movement to give one effect look. The caller owns the returned particle and must tick and
 * render it. init() has to run before cloud() or fire(x, y), because those two hand the static
 * textures it loads to setImage; before init those fields are still null. Other textured factories
 * load their own Bitmap on every call instead.
 */
package de.lanveria.framework.particles;

import de.lanveria.framework.IO.Bitmap;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vec2;

import java.awt.Color;
import java.awt.image.BufferedImage;

/** loads the particles */
public class ParticleLoader {
    /** smoke texture */
    private static BufferedImage cloudTexture;
    /** fire texture */
    private static BufferedImage fire;
    
    /** loads the textures out of the ressource folder */
    public static void init(){
        cloudTexture = new Bitmap("particles/smoke.png").get();
        fire = new Bitmap("particles/fire.png").get();
    }
    
    /**
     * create smoke particle at <code>(x|y)</code>
     */
    public static final Particle smoke(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        // Equal red, green and blue give a grey tone whose shade varies per particle.
        int brightness = 20 + Maths.random(0, 20);
        int size = Maths.random(2, 10);
        p.color = new Color(brightness, brightness, brightness, Maths.random(100, 150));
        p.size = new Vec2(size, size);
        p.acc.mult(new Vec2(1.2f, -1));
        // age() decrements before testing, so a lifetime of 1 ends on the very first tick.
        p.lifetime = Maths.random(1, 20);
        p.growrate = new Vec2(.5f, .5f);
        // The cap is checked before adding, so with size 4 and growrate 0.5 the size climbs to 9
        // after ten ticks and then stays there.
        p.maxSize = new Vec2(size+5, size+5);
        p.rotationSpeed = .25;
        // Once lifetime reaches zero, age() subtracts shrinkSpeed (1,1) from growrate on every
        // later tick: 0.5 becomes -0.5, then -1.5, so grow() drops the cap branch, the size falls
        // faster each tick and the particle is flagged with "size" once a side is not positive.
        p.shrinkWhenDead = true;
        
        return p;
    }
    
    /**
     * create white smoke particle at <code>(x|y)</code>
     */
    public static final Particle whiteSmoke(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(2, 10);
        p.color = new Color(255, 255, 255, Maths.random(100, 150));
        p.size = new Vec2(size, size);
        p.acc.mult(new Vec2(1.2f, -1));
        p.lifetime = Maths.random(1, 20);
        p.growrate = new Vec2(.5f, .5f);
        p.maxSize = new Vec2(size+5, size+5);
        p.rotationSpeed = .25;
        p.shrinkWhenDead = true;
        
        return p;
    }
    
    /**
     * create cloud particle at <code>(x|y)</code>
     */
    public static final Particle cloud(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(2, 10);
        p.color = new Color(255, 255, 255, Maths.random(100, 150));
        p.size = new Vec2(size, size);
        p.acc.mult(new Vec2(1.2f, -1));
        p.lifetime = Maths.random(1, 20);
        p.growrate = new Vec2(.5f, .5f);
        p.maxSize = new Vec2(size+5, size+5);
        p.rotationSpeed = .25;
        p.shrinkWhenDead = true;
        // Shares the texture loaded by init() across all cloud particles.
        p.setImage(cloudTexture);
        
        return p;
    }
    
    /**
     * create dust particle at <code>(x|y)</code>
     */
    public static final Particle dust(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        // Downward from the start, so the gravity step only divides acc.y by 0.96 and the fall
        // speeds up.
        p.dir.y = 1;
        p.size = new Vec2(4, 4);
        p.acc.mult(new Vec2(1.2f, -1));
        // No growth or shrink flags, so age() flags removal with "lifeover" as soon as the
        // lifetime runs out.
        p.lifetime = Maths.random(1, 50);
        return p;
    }
    
    /**
     * create dynamic directional dust at <code>(x|y)</code>
     */
    public static final Particle directionalDust(float x, float y, float xd, float yd){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(2, 6);
        // move() multiplies momentum by dir, so these values scale speed per axis as well as
        // choosing direction; the gravity flip only triggers when dir.y is exactly -1.
        p.dir.x = xd;
        p.dir.y = yd;
        p.size = new Vec2(size, size);
        p.acc.mult(new Vec2(1.2f, 1*p.dir.y));
        p.lifetime = Maths.random(1, 75);
        return p;
    }
    
    /**
     * create one at <code>(x|y)</code>
     */
    public static final Particle one(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(4, 16);
        // A draw of 7 gives 0.7 per tick; with size 8 and cap 16 the size passes 15.4, is still
        // below the cap, and ends at 16.1.
        float grow = Maths.random(5, 10)/10f;
        // At least 50 ticks of life.
        int life = Maths.random(0, 50)+50;
        
        p.dir.y = -1;
        p.size = new Vec2(size, size);
        p.growrate = new Vec2(grow, grow);
        p.maxSize = new Vec2(size*2, size*2);
        p.shrinkWhenDead = true;
        // Halving x and doubling y makes the rise mostly vertical; gravity multiplies acc.y by
        // 0.96 each tick until it falls below 0.1, then dir.y flips to 1 and the particle falls.
        p.acc.x /= 2;
        p.acc.y *= 2;
        p.lifetime = life;
        p.rotationSpeed = .25;
        // After the lifetime ends, growrate drops by 5 per tick, e.g. 0.7, -4.3, -9.3, so the
        // particle disappears within a few ticks.
        p.shrinkSpeed = new Vec2(5, 5);
        p.setImage(new Bitmap("particles/one.png"));
        return p;
    }
    
    /**
     * create fire at <code>(x|y)</code>
     */
    public static final Particle fire(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(4, 16);
        float grow = Maths.random(2, 10)/10f;
        int life = Maths.random(10, 50)+50;
        
        p.dir.y = -1;
        p.size = new Vec2(size, size);
        p.growrate = new Vec2(grow, grow);
        p.maxSize = new Vec2(size*2, size*2);
        p.shrinkWhenDead = true;
        p.acc.x /= 2;
        p.acc.y *= 2;
        p.lifetime = life;
        p.rotationSpeed = .25;
        p.shrinkSpeed = new Vec2(5, 5);
        // Uses the shared texture from init(), unlike the angled fire(x, y, angle), which loads
        // its own.
        p.setImage(fire);
        return p;
    }
    
    /**
     * create blood at <code>(x|y)</code>
     */
    public static final Particle blood(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(4, 12);
        float grow = Maths.random(2, 10)/10f;
        int life = Maths.random(10, 50)+50;
        
        // No texture is set, so render() fills a rectangle in this colour.
        p.color = new Color(188, 0, 0, 170);
        p.dir.y = -1;
        p.size = new Vec2(size, size);
        p.growrate = new Vec2(grow, grow);
        p.maxSize = new Vec2(size*2, size*2);
        p.shrinkWhenDead = true;
        p.acc.x /= 2;
        p.acc.y *= 2;
        p.lifetime = life;
        p.rotationSpeed = .25;
        p.shrinkSpeed = new Vec2(5, 5);
        return p;
    }
    
    /**
     * create fire at <code>(x|y)</code>
     */
    public static final Particle fire(float x, float y, float angle){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(4, 12);
        float grow = Maths.random(2, 10)/10f;
        int life = Maths.random(10, 50);
        // Adds up to about a third of a radian either way, e.g. a draw of 60 adds 0.2.
        angle += Maths.random(-100, 100)/300f;
        
        p.size = new Vec2(size, size);
        p.growrate = new Vec2(grow, grow);
        p.maxSize = new Vec2(size*2, size*2);
        p.shrinkWhenDead = true;
        p.lifetime = life;
        p.rotationSpeed = .25;
        p.shrinkSpeed = new Vec2(4, 4);
        p.setImage(new Bitmap("particles/fire.png"));
        // With moveAngle set, each tick adds cos(angle)*5 and sin(angle)*5 to the position on top
        // of momentum times the random direction.
        p.setAngle(angle, 5);
        return p;
    }
    
    /**
     * create fire at <code>(x|y)</code>
     */
    public static final Particle simpleFire(float x, float y, float angle){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(4, 12);
        float grow = Maths.random(2, 10)/10f;
        int life = Maths.random(10, 50);
        angle += Maths.random(-100, 100)/300f;
        
        // A zero direction cancels the momentum term in move() and the spin in rotation, so only
        // the angle vector moves the particle and gravity has no visible effect.
        p.dir = new Vec2(0, 0);
        p.size = new Vec2(size, size);
        p.growrate = new Vec2(grow, grow);
        p.maxSize = new Vec2(size*2, size*2);
        p.shrinkWhenDead = true;
        p.lifetime = life;
        p.rotationSpeed = .25;
        p.shrinkSpeed = new Vec2(4, 4);
        p.setImage(new Bitmap("particles/fire.png"));
        p.setAngle(angle, 5);
        return p;
    }
    
    /**
     * create bubble at <code>(x|y)</code>
     */
    public static final Particle bubble(float x, float y){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(4, 16);
        float grow = Maths.random(5, 10)/10f;
        // Unlike the angled bubble, the lifetime here may start as low as 25.
        int life = Maths.random(25, 100);
        
        p.dir.y = -1;
        p.size = new Vec2(size, size);
        p.growrate = new Vec2(grow, grow);
        p.maxSize = new Vec2(size*2, size*2);
        p.shrinkWhenDead = true;
        p.acc.x /= 2;
        p.acc.y *= 2;
        p.lifetime = life;
        p.rotationSpeed = .25;
        p.shrinkSpeed = new Vec2(5, 5);
        p.setImage(new Bitmap("particles/bubble.png"));
        return p;
    }
    
    /**
     * create bubble at <code>(x|y)</code>
     */
    public static final Particle bubble(float x, float y, float angle){
        Particle p = new Particle(new Vec2(x, y));
        int size = Maths.random(4, 16);
        float grow = Maths.random(5, 10)/10f;
        int life = Maths.random(0, 50)+50;
        
        p.dir.y = -1;
        p.size = new Vec2(size, size);
        p.growrate = new Vec2(grow, grow);
        p.maxSize = new Vec2(size*2, size*2);
        p.shrinkWhenDead = true;
        p.acc.x /= 2;
        p.acc.y *= 2;
        p.lifetime = life;
        p.rotationSpeed = .25;
        p.shrinkSpeed = new Vec2(5, 5);
        p.setImage(new Bitmap("particles/bubble.png"));
        // Subtracting π/2 makes an angle of 0 head straight up (sin gives -1 on the y axis), so
        // the caller's angle is measured from vertical.
        p.setAngle(angle-(float)Math.PI/2, 1.5f);
        return p;
    }
}
