// Stand-in for Minecraft 1.20.1 (host): a baked model part with its cubes, pose and children by name.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.builders.CubeListBuilder;

public record ModelPart(List<CubeListBuilder.Cube> cubes, PartPose pose, Map<String, ModelPart> children) {
}
