// Stand-in for Minecraft 1.20.1 (host): LookControl, plain, written from its callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Only stores the target point; nothing turns the head here.
 */
public class LookControl {
    public Vec3 wanted;

    public void m_24960_(Entity entity, float yMax, float xMax) {
        m_24950_(entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_(), yMax, xMax);
    }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) { wanted = new Vec3(x, y, z); }
}
