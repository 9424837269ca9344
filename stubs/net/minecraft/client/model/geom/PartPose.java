// Stand-in for Minecraft 1.20.1 (host): a part's offset and rotation.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0);

    public static PartPose m_171430_(float xRot, float yRot, float zRot) {
        return new PartPose(0, 0, 0, xRot, yRot, zRot);
    }
}
