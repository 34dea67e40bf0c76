/*
 * Runs a screen-wide particle effect chosen by a type byte: rain (type 0) drawn as short
 * rectangles, or falling sprites (type 2) drifting sideways; types 1 and 3 create no particles.
 * The constructor sizes and seeds the particle list from the screen area, update moves each
 * particle and recycles or removes it once it passes a depth-dependent bottom line, and render
 * draws them in world space. Particle positions are kept in tenths of a pixel and divided by 10
 * when drawn or tested.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameFlow;

public final class ParticleEffect extends Effect {
    private byte type = 0;

	private int count = 0;
	private Vector particles = new Vector();
	
	/**
	 * Sprite is loaded at most once and shared by every type 2 instance through the static sprite
	 * field.
	 */
	private static Sprite cachedSprite;
	private static Sprite sprite;
	
    public final void reset()
    {
        super.reset();
    }

    public ParticleEffect(byte type)
	{
		this.type = type;
		this.count = 0;

		// Determine the count of particles
		switch (this.type) {
            case 0:
                // Scales with screen area; for example a 240x320 screen gives 76800 / 1000 + 50 =
                // 126 drops.
                this.count = GameFlow.width * GameFlow.height / 1000 + 50;
                break;
            case 1:
                break;
            case 2:
                this.count = GameFlow.width * GameFlow.height / 2000;

                // Load the shared sprite once
                if (cachedSprite == null) {
                    Loader.begin(Text.LOADING);
                    cachedSprite = Sprite.create("flD", 7 * Layout.scale, 4 * Layout.scale);
                    Loader.end();
                }

                sprite = cachedSprite;

                // Add the particles
                for (int i = 0; i < this.count; i++) {
                    // Spawn x spans twice the screen width from the camera and y reaches up to a
                    // screen height above the bottom, both multiplied by 10 into tenths.
                    Particle particle = new Particle((Camera.getInstance().x - GameFlow.offsetX + Random.roll(GameFlow.width << 1)) * 10, (Camera.getInstance().y + GameFlow.height -Random.roll(GameFlow.height << 1)) * 10);
                    particle.mode = 1;
                    particle.level = 1 + Random.nextInt(3);
                    particle.speed = Random.nextInt(2);

                    // Speed is only ever -1 or 1 here, so it serves as the sideways direction and
                    // selects the sprite frame.
                    if (particle.speed == 0) {
                        particle.speed = -1;
                    }

                    this.particles.addElement(particle);
                }
                // Returning skips the default rain seeding below; types 1 and 3 reach it with
                // count 0, so they add nothing.
                return;
		    case 3:
                break;
		}

        // Add default type particles
		for (int i = 0; i < this.count; i++) {
		    Particle p = new Particle((Camera.getInstance().x - 20 + Random.nextInt((GameFlow.width + 40) / 5) * 5) * 10, (Camera.getInstance().y - 20 + Random.nextInt(GameFlow.height / 5) * 5) * 10);
            p.level = Random.nextInt(4);
            p.speed = 16 + (Random.nextInt(3) << 2);
            p.drift = Random.range(-1, 1);
            p.phase = Random.nextInt(p.speed);
			this.particles.addElement(p);
		}
	}
	
    public final void render(Graphics g) {
        GameFlow.draw(g);

        // Transform the graphics object
        g.translate(-Camera.getInstance().x, -Camera.getInstance().y);

        // Render the particles according to the type
        switch (this.type) {
            case 0: // Rain
                g.setColor(0xdddddd);

                for (int i = 0; i < this.count; i++) {
                    Particle p = (Particle)this.particles.elementAt(i);
                    // The x shift gives depth parallax: level 0 moves by camera x / 3, level 2 not
                    // at all, and level 3 by -camera x / 6.
                    g.fillRect(Camera.getInstance().x * ((2 - p.level) * 20) / 120 + p.x / 10, p.y / 10, 1, p.level + 1);
                }
                break;
            case 1:
                break;
            case 2: // Falling sprites
                for (int i = 0; i < this.count; i++) {
                    Particle p = (Particle)this.particles.elementAt(i);
                    int moveX = Camera.getInstance().x * ((2 - p.level) * 20) / 120;
                    // Direction picks the frame: frame 0 when moving left, frame 1 when moving
                    // right.
                    sprite.paint(p.speed == -1 ? 0 : 1, moveX + p.x / 10, p.y / 10, 0, g);
                }
                break;
            case 3:
                break;
        }
    }
	
    public final void update() {
        // Update the particles according to its type
        switch (this.type) {
            case 0: // Rain
                for (int i = 0; i < this.count; i++) {
                    Particle p = (Particle)this.particles.elementAt(i);

                    // Nearer levels fall faster: level 0 moves 15 + 9 = 24 tenths (2.4 px) per
                    // update, level 3 moves 60 tenths.
                    p.y += (p.level + 1) * 15 + (3 - p.level) * 3;
                    p.age += 1;
                    // Addition binds tighter than shift, so this adds (level + 1) * 4 tenths.
                    p.x += p.level + 1 << 2;

                    // Bottom limit rises with depth: level 0 respawns 200 px above the view
                    // bottom, level 3 respawns 50 px above it.
                    if ((p.y / 10) > Camera.getInstance().y + GameFlow.height - (4 - p.level) * 50) {
                        this.respawn(p);
                    }

                    wrapX(p);
                }
                break;
            case 1:
                break;
            case 2: // Falling sprites
                // Uses the live size because particles can be removed during this loop.
                for (int i = 0; i < this.particles.size(); i++) {
                    Particle p = (Particle)this.particles.elementAt(i);

                    p.y += 20;
                    // Flips the sideways direction whenever the roll returns 2.
                    if (Random.nextInt(5) == 2) {
                        p.speed = -p.speed;
                    }

                    p.x += p.speed * 10;

                    if ((p.y / 10) > (Camera.getInstance().y + GameFlow.height - (3 - p.level) * 40)) {
                        p.age += 1;

                        // A particle is recycled up to five times past the limit while not
                        // looping; after that it is removed.
                        if (p.age <= 5 && !this.looping) {
                            this.respawn(p);
                        }
                        else {
                            this.particles.removeElement(p);
                            // Count is kept equal to the list size so render's loop stays in
                            // bounds.
                            this.count = this.particles.size();

                            if (this.particles.size() == 0) {
                                // When the last particle is gone the effect resets itself through
                                // the base class.
                                super.reset();
                            }
                        }
                    }

                    wrapX(p);
                }
                break;
            case 3:
                break;
        }
    }
    
    /**
     * Wraps a particle horizontally by width + 20 px once its parallax-adjusted x leaves the view
     * plus a 10 px margin, so the field looks endless.
     */
    private static void wrapX(Particle p) {
        int moveX = Camera.getInstance().x * ((2 - p.level) * 20) / 120;

        if (p.x/10 + moveX < Camera.getInstance().x - 10) {
            p.x += (GameFlow.width + 20) * 10;
        }

        if (p.x/10 + moveX > Camera.getInstance().x + GameFlow.width + 10) {
            p.x -= (GameFlow.width + 20) * 10;
        }
    }

    private void respawn(Particle p) {
        // In looping mode a spent particle is dropped instead of reused, so the effect thins out
        // and finally resets.
        if (this.looping) {
            this.particles.removeElement(p);
            this.count = this.particles.size();

            if (this.particles.size() == 0) {
                super.reset();
            }
        }
        else {
            p.x = (Camera.getInstance().x - 20 + Random.nextInt((GameFlow.width + 40) / 5) * 5) * 10;
            p.y = (Camera.getInstance().y - GameFlow.offsetY + Random.nextInt(GameFlow.height / 5) * 5) * 10;

            // Type 3 draws levels 0 to 2 only, while the other types use the nextInt(4) range.
            if (this.type == 3) {
                p.level = Random.nextInt(3);
            }
            else {
                p.level = Random.nextInt(4);
            }
        }
    }
}
