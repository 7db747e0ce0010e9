// Stand-in for Minecraft 1.20.1's PoseStack; not the real code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(0.0F, 0.0F, 0.0F));
    }

    /** The top pose: its translation. */
    public record Pose(float x, float y, float z) {
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        // Only translation is kept; the real class keeps full matrices.
        Pose top = poses.pop();
        poses.push(new Pose(top.x() + x, top.y() + y, top.z() + z));
    }

    /** pushPose */
    public void m_85836_() {
        poses.push(poses.peek());
    }

    /** popPose */
    public void m_85849_() {
        poses.pop();
    }

    /** last */
    public Pose m_85850_() {
        return poses.peek();
    }
}
