// Stand-in for Minecraft 1.20.1 (host): a model part before baking, with its children by name.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    public final List<CubeListBuilder.Cube> cubes;
    public final PartPose pose;
    public final Map<String, PartDefinition> children = new LinkedHashMap<>();

    public PartDefinition(List<CubeListBuilder.Cube> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition child = new PartDefinition(builder.cubes, pose);
        children.put(name, child);
        return child;
    }

    /**
     * Throws for a name with no child, while the real getChild returns the plain map lookup, which
     * is null.
     */
    public PartDefinition m_171597_(String name) {
        PartDefinition child = children.get(name);
        if (child == null) throw new IllegalArgumentException("No child part: " + name);
        return child;
    }

    /** Plain: bakes this part and its children. */
    public ModelPart bake() {
        // Baking keeps the cube descriptions as they are; the real bake turns them into textured
        // cubes using the layer's texture size.
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        return new ModelPart(List.copyOf(cubes), pose, baked);
    }
}
