/*
 * Wraps a JBox2D World with builders for rectangle and circle bodies, helpers that join two
 * bodies, and a per-frame step and draw. Each body builder creates the body, attaches one fixture,
 * sets the body type, and appends a RenderData tagged with the current color and name, which draw
 * later renders in creation order. The color and name last set apply to every body built
 * afterwards until changed. handle steps the world once with the time step and iteration counts
 * fixed at construction, then draws.
 */
package de.lanveria.framework.lwjglwrapper;

import de.lanveria.framework.math.Maths;
import de.lanveria.framework.tool.Array;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.DistanceJointDef;
import org.jbox2d.dynamics.joints.JointType;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;
import org.jbox2d.dynamics.joints.RopeJoint;
import org.jbox2d.dynamics.joints.RopeJointDef;
import org.jbox2d.dynamics.joints.WeldJoint;
import org.jbox2d.dynamics.joints.WeldJointDef;
import org.jbox2d.dynamics.joints.WheelJoint;
import org.jbox2d.dynamics.joints.WheelJointDef;

public class Box2D {

    /**
     * The world starts with zero gravity, so bodies only fall once gravity is set.
     */
    private World world;
    private Array<RenderData> bodies;
    private String currentName = "unnamed";

    /**
     * These three values are passed unchanged to world.step on each logic call; the defaults are
     * 1/60 second, 8 velocity iterations and 3 position iterations.
     */
    protected final float dt;
    protected final int vi;
    protected final int pi;

    public Box2D() { this(1f/60f, 8, 3); }
    public Box2D(float dt, int vi, int pi) {
        this.dt = dt;
        this.vi = vi;
        this.pi = pi;
        bodies = new Array<>();
        world = new World(new Vec2(0, 0));
    }

    /**
     * Bodies are tinted white until color is called.
     */
    private float r = 1f, g = 1f, b = 1f;
    public void color(float r, float g, float b){ this.r = r; this.g = g; this.b = b; }
    public void name(String name){ currentName = name; }

    /* BUILD quick functions */
    public Body createStaticRect(float x, float y, int width, int height, float density, float friction, float restitution){
        // Define the ground body.
        BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(x, y);

        // Call the body factory which allocates memory for the ground body
        // from a pool and creates the ground box shape (also from a pool).
        // The body is also added to the world.
        Body body = world.createBody(bodyDef);

        // Define the ground box shape.
        PolygonShape groundBox = new PolygonShape();

        // The extents are the half-widths of the box.
        groundBox.setAsBox(width, height);

        // Add the ground fixture to the ground body.
        FixtureDef fd = new FixtureDef();
        fd.shape = groundBox;
        fd.restitution = restitution;
        fd.density = density;
        fd.friction = friction;
        body.createFixture(fd);

        body.setType(org.jbox2d.dynamics.BodyType.STATIC);

        // RenderData receives the same width and height that setAsBox treats as half extents, e.g.
        // width 10 and height 5 give a physical box 20 by 10.
        RenderData rd = new RenderData(width, height, body, BodyType.RECT, "nsrect");
        rd.setColor(r,g,b);
        rd.name = currentName;
        bodies.add(rd);
        return body;
    }
    public WheelJoint wheel(Body a, Body b) { return wheel(a, b, false, 0, 0); }
    /**
     * The wheel motor is off unless requested. collideConnected false stops the two joined bodies
     * from colliding with each other.
     */
    public WheelJoint wheel(Body a, Body b, boolean motor, float maxTorque, float speed){
        WheelJointDef def = new WheelJointDef();
        def.type = JointType.WHEEL;
        def.bodyA = a;
        def.bodyB = b;
        def.enableMotor = motor;
        def.maxMotorTorque = maxTorque;
        def.motorSpeed = speed;
        def.collideConnected = false;
        WheelJoint joint = (WheelJoint) world.createJoint(def);
        return joint;
    }
    public PrismaticJoint rail(Body a, Body b) { return rail(a, b, false, false, 0, 45); }
    /**
     * angle is given in degrees and converted to radians. The motor runs only when speed is
     * nonzero, with force capped at 100. The short overload uses 45 degrees, no limit and no
     * collision.
     */
    public PrismaticJoint rail(Body a, Body b, boolean collide, boolean limit, float speed, float angle) {
        PrismaticJointDef def = new PrismaticJointDef();
        def.bodyA = a;
        def.bodyB = b;
        def.type = JointType.PRISMATIC;
        def.collideConnected = collide;
        def.enableLimit = limit;
        def.referenceAngle = Maths.radians(angle);
        def.motorSpeed = speed;
        def.enableMotor = speed != 0;
        def.maxMotorForce = 100.0f;
        PrismaticJoint joint = (PrismaticJoint) world.createJoint(def);
        return joint;
    }
    public RevoluteJoint revolute(Body a, Body b) { return revolute(a, b, false, 0, 0, false, 0, 0); }
    public RevoluteJoint revolute(Body a, Body b, boolean limit, float lowerAngle, float upperAngle, boolean motor, float maxMotorTorque, float motorSpeed) {
        RevoluteJointDef def = new RevoluteJointDef();
        def.type = JointType.REVOLUTE;
        def.bodyA = a;
        def.bodyB = b;
        def.collideConnected = false;
        def.enableMotor = motor;
        // Lower and upper angles are copied only when the limit is on; otherwise the def keeps its
        // own defaults.
        if (limit) {
            def.enableLimit = limit;
            def.lowerAngle = lowerAngle;
            def.upperAngle = upperAngle;
        }
        def.maxMotorTorque = maxMotorTorque;
        def.motorSpeed = motorSpeed;
        RevoluteJoint joint = (RevoluteJoint) world.createJoint(def);
        return joint;
    }
    public WeldJoint weld(Body a, Body b) {
        WeldJointDef def = new WeldJointDef();
        def.bodyA = a;
        def.bodyB = b;
        def.type = JointType.WELD;
        // The reference angle records the current relative rotation so the weld keeps the bodies
        // as they are now, e.g. a at 0.5 rad and b at 1.2 rad gives 0.7.
        def.referenceAngle = b.getAngle() - a.getAngle();
        def.collideConnected = false;
        WeldJoint joint = (WeldJoint) world.createJoint(def);
        return joint;
    }
    /**
     * The default length is the current spacing of the body origins, e.g. positions (0,0) and
     * (3,4) give 5.
     */
    public DistanceJoint distance(Body a, Body b) { return distance(a, b, b.getPosition().sub(a.getPosition()).length(), false, 0); }
    public DistanceJoint distance(Body a, Body b, float length, boolean connectedDoCollide, float damping){
        DistanceJointDef def = new DistanceJointDef();
        def.type = JointType.DISTANCE;
        def.collideConnected = connectedDoCollide;
        def.dampingRatio = damping;
        def.bodyA = a;
        def.bodyB = b;
        def.length = length;
        DistanceJoint joint = (DistanceJoint) world.createJoint(def);
        return joint;
    }
    /**
     * Like distance, the default uses the current spacing, here as the maximum length, and lets
     * the joined bodies collide.
     */
    public RopeJoint rope(Body a, Body b) { return rope(a, b, b.getPosition().sub(a.getPosition()).length(), true); }
    public RopeJoint rope(Body a, Body b, float maxLength, boolean connectedDoCollide){
        RopeJointDef def = new RopeJointDef();
        def.type = JointType.ROPE;
        def.bodyA = a;
        def.bodyB = b;
        def.maxLength = maxLength;
        def.collideConnected = connectedDoCollide;
        RopeJoint joint = (RopeJoint) world.createJoint(def);
        return joint;
    }
    /**
     * Rectangles default to density 0.2, friction 0.25 and restitution 0.6; circles use friction
     * 0.1 and restitution 0.75.
     */
    public Body createDynamicRect(float x, float y, int width, int height){ return createDynamicRect(x,y,width,height,0.2f,0.25f,0.6f); }
    public Body createStaticRect(float x, float y, int width, int height){ return createStaticRect(x,y,width,height,0.2f,0.25f,0.6f); }
    public Body createDynamicCircle(float x, float y, int radius){ return createDynamicCircle(x,y,radius,0.2f,0.1f,0.75f); }
    public Body createStaticCircle(float x, float y, int radius){ return createStaticCircle(x,y,radius,0.2f,0.1f,0.75f); }

    /* BUILD */

    public Body createDynamicRect(float x, float y, int width, int height, float density, float friction, float restitution){
        BodyDef def = new BodyDef();
        def.position.set(x, y);
        Body body = world.createBody(def);

        PolygonShape box = new PolygonShape();
        box.setAsBox(width, height);

        FixtureDef fix = new FixtureDef();
        fix.shape = box;
        fix.density = density;
        fix.friction = friction;
        fix.restitution = restitution;
        body.createFixture(fix);
        // Setting the type after the fixture exists makes JBox2D recompute mass from density. For
        // example, density 0.2 on a 20 by 10 box gives mass 40.
        body.setType(org.jbox2d.dynamics.BodyType.DYNAMIC);

        RenderData rd = new RenderData(width,height,body, BodyType.RECT, "ndrect");
        rd.setColor(r,g,b);
        rd.name = currentName;
        bodies.add(rd);
        return body;
    }
    public Body createDynamicCircle(float x, float y, int radius, float density, float friction, float restitution){
        BodyDef def = new BodyDef();
        def.position.set(x, y);
        Body body = world.createBody(def);
        CircleShape shape = new CircleShape();
        shape.setRadius(radius);
        FixtureDef fix = new FixtureDef();
        fix.shape = shape;
        fix.density = density;
        fix.friction = friction;
        fix.restitution = restitution;
        body.createFixture(fix);
        body.setType(org.jbox2d.dynamics.BodyType.DYNAMIC);
        // Circles pass the radius as both RenderData dimensions.
        RenderData rd = new RenderData(radius,radius,body, BodyType.CIRCLE, "ndcircle");
        rd.setColor(r,g,b);
        rd.name = currentName;
        bodies.add(rd);
        return body;
    }
    public Body createStaticCircle(float x, float y, int radius, float density, float friction, float restitution){
        BodyDef def = new BodyDef();
        def.position.set(x, y);
        Body body = world.createBody(def);
        CircleShape shape = new CircleShape();
        shape.setRadius(radius);
        FixtureDef fix = new FixtureDef();
        fix.shape = shape;
        fix.density = density;
        fix.friction = friction;
        fix.restitution = restitution;
        body.createFixture(fix);
        body.setType(org.jbox2d.dynamics.BodyType.STATIC);
        RenderData rd = new RenderData(radius,radius,body, BodyType.CIRCLE, "nscircle");
        rd.setColor(r,g,b);
        rd.name = currentName;
        bodies.add(rd);
        return body;
    }

    /* GET */

    public RenderData data(String name){
        // Returns the first body with that name, or null if there is none. Bodies built without
        // calling name all share "unnamed".
        for(int i = 0; i < bodies.size(); i++) if(bodies.get(i).name.equals(name)) return bodies.get(i);
        return null;
    }
    /**
     * Returns the same Array the builders append to, so a caller's changes affect what draw
     * renders.
     */
    public Array<RenderData> datas(){ return bodies; }

    public void gravity(float dx, float dy) { world.setGravity(new Vec2(dx, dy)); }
    public void gravity(float dy) { gravity(0, dy); }
    public Vec2 gravity(){ return world.getGravity(); }

    /* UPDATE */

    public void remove(int index) { world.destroyBody(bodies.remove(index).body); }
    /**
     * Only contact begin and end events reach the resolver; the pre-solve and post-solve callbacks
     * do nothing and cannot be overridden. Calling this again replaces the previous listener.
     */
    public void resolver(final ContactResolver cr){
        world.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact c) { cr.begin(c); }

            @Override
            public void endContact(Contact c) { cr.end(c); }

            @Override
            public final void postSolve(Contact contact, ContactImpulse impulse) { }
            @Override
            public final void preSolve(Contact contact, Manifold manifold) { }
        });
    }
    /**
     * Stepping before drawing means each frame shows positions after this tick's physics.
     */
    public void handle() {
        logic();
        draw();
    }
    public void logic(){ world.step(dt, vi, pi); }
    public void draw(){ for(RenderData r : bodies) r.render(); }

}
