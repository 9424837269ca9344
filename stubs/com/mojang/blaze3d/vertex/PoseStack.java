// Stand-in for Blaze3D (host, Minecraft 1.20.1): a stack of poses, plain (each pose is a JOML rotation).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /** Plain: the matrices of a pose, rotation only. */
    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}

    private final Deque<Quaternionf> poses = new ArrayDeque<>(List.of(new Quaternionf()));
    /** Plain: every rotation passed to m_252781_, in order. */
    public final List<Quaternionf> applied = new ArrayList<>();

    public void m_85836_() {
        poses.push(new Quaternionf(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public Pose m_85850_() {
        return new Pose(new Matrix4f().rotation(poses.peek()), new Matrix3f().rotation(poses.peek()));
    }

    public void m_252781_(Quaternionf rotation) {
        applied.add(rotation);
        poses.peek().mul(rotation);
    }

    /** Plain: a copy of the current pose's rotation. */
    public Quaternionf rotation() {
        return new Quaternionf(poses.peek());
    }

    /** Plain: how many poses are on the stack (1 when balanced). */
    public int depth() {
        return poses.size();
    }
}
