// Stand-in for Minecraft 1.20.1 (host): FluidState, plain, written from its callers.
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid) {
    public boolean m_76178_() { return fluid == Fluids.EMPTY; }
    public Fluid m_76152_() { return fluid; }
}
