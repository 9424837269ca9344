// Stand-in for Blaze3D (host, Minecraft 1.20.1): render state, plain (the shader colour is kept).
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static float[] shaderColor = {1F, 1F, 1F, 1F};

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor = new float[]{r, g, b, a};
    }
}
