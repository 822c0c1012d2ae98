/*
 * Rotates a view about the vertical axis through a given pivot, changing the angle linearly and
 * moving the camera along z for depth.
 */
package com.peldebex.client.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 基于Y轴翻转图形的动画
 */
public final class Rotate3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
            boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        // 0.31f * 1000f = 310, the largest z translation.
        this.depth = 0.31f * 1000f;// animation depth
        this.reverse = reverse;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        // For example, -90 to 0 at interpolatedTime 0.5 gives -45 degrees.
        final float rotateDegrees = fromDegrees + (toDegrees - fromDegrees)
                * interpolatedTime;
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();

        // save and restore stop each frame's translation and rotation from adding to the next
        // frame's.
        camera.save();
        // With reverse, z goes from 0 out to 310 over the run. Otherwise it goes from 310 in to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(rotateDegrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Makes the rotation pivot on (centerX, centerY) rather than the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // applyTransformation uses this camera, so it depends on initialize running first.
        this.camera = new Camera();
    }

}
