/*
 * Recognizes one handwritten digit from a single stroke by matching it against the nearest
 * template. The constructor normalizes the ten templates once. classify normalizes the input the
 * same way and scores each template by mean point distance, trying it forwards and backwards. The
 * index of the closest template becomes the result's text, and input with no point gives an empty
 * result.
 */
package com.youdao.youdaomath.recognize;

import android.content.Context;

import java.io.IOException;

/**
 * 手写数字识别：把笔迹重采样成固定点数、按质心和尺寸归一化后，与 0-9 的笔画模板逐点比较，
 * 平均距离最小的模板即结果（正反两个书写方向都比较）。
 */
public class Classifier {
    /**
     * Every stroke and template is resampled to this many points, so distance always compares two
     * arrays of 64 floats.
     */
    private static final int SAMPLE_POINTS = 32;

    /**
     * 0-9 的单笔画模板，坐标在单位方格内，x 向右、y 向下，按常见的书写顺序
     */
    private static final float[][] TEMPLATES = {
            ellipse(),
            {0.5f, 0f, 0.5f, 1f},
            {0.1f, 0.25f, 0.3f, 0.03f, 0.5f, 0f, 0.75f, 0.05f, 0.9f, 0.25f, 0.1f, 1f, 0.9f, 1f},
            {0.1f, 0.1f, 0.5f, 0f, 0.85f, 0.2f, 0.5f, 0.5f, 0.9f, 0.75f, 0.5f, 1f, 0.1f, 0.9f},
            {0.7f, 1f, 0.7f, 0f, 0f, 0.7f, 1f, 0.7f},
            {0.9f, 0f, 0.2f, 0f, 0.15f, 0.45f, 0.6f, 0.4f, 0.9f, 0.65f, 0.6f, 1f, 0.1f, 0.9f},
            {0.8f, 0f, 0.3f, 0.3f, 0.1f, 0.7f, 0.4f, 1f, 0.8f, 0.85f, 0.8f, 0.6f, 0.5f, 0.5f, 0.15f, 0.65f},
            {0f, 0f, 1f, 0f, 0.4f, 1f},
            {0.8f, 0.15f, 0.5f, 0f, 0.2f, 0.15f, 0.5f, 0.5f, 0.8f, 0.8f, 0.5f, 1f, 0.2f, 0.8f, 0.5f, 0.5f, 0.8f, 0.15f},
            {0.85f, 0.3f, 0.5f, 0f, 0.15f, 0.25f, 0.5f, 0.5f, 0.85f, 0.3f, 0.85f, 1f},
    };

    /**
     * Normalized copies of TEMPLATES with the same index as the digit; classify reads only these.
     */
    private final float[][] mTemplates = new float[TEMPLATES.length][];

    /**
     * @throws IOException 保留识别器的构造签名，调用方按加载失败处理
     */
    public Classifier(Context context) throws IOException {
        for (int i = 0; i < TEMPLATES.length; i++) {
            mTemplates[i] = normalize(TEMPLATES[i]);
        }
    }

    /**
     * @param points 依次排列的笔迹坐标 x0, y0, x1, y1 ...
     */
    public Result classify(float[] points) {
        // Fewer than two floats is not a single point, so an empty symbol is returned instead of a
        // digit.
        if (points == null || points.length < 2) {
            return new Result("");
        }
        float[] input = normalize(points);
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mTemplates.length; i++) {
            // The reverse pass lets a stroke drawn in the opposite direction to its template still
            // match, e.g. a 0 drawn clockwise.
            float d = Math.min(distance(input, mTemplates[i], false), distance(input, mTemplates[i], true));
            // The strict comparison keeps the lower digit when two templates tie.
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return new Result(String.valueOf(best));
    }

    /**
     * Builds the 0 template as 25 points on an ellipse 0.8 wide and 1.0 tall, starting at the top
     * centre and moving left first; the last point repeats the first to close the loop.
     */
    private static float[] ellipse() {
        int n = 24;
        float[] p = new float[(n + 1) * 2];
        for (int i = 0; i <= n; i++) {
            double a = -Math.PI / 2 - 2 * Math.PI * i / n;
            p[i * 2] = (float) (0.5 + 0.4 * Math.cos(a));
            p[i * 2 + 1] = (float) (0.5 + 0.5 * Math.sin(a));
        }
        return p;
    }

    /**
     * Both arrays must already be normalized to SAMPLE_POINTS points; with reverse set, point i of
     * a is paired with point 31 - i of b.
     */
    private static float distance(float[] a, float[] b, boolean reverse) {
        float sum = 0;
        for (int i = 0; i < SAMPLE_POINTS; i++) {
            int j = reverse ? SAMPLE_POINTS - 1 - i : i;
            float dx = a[i * 2] - b[j * 2];
            float dy = a[i * 2 + 1] - b[j * 2 + 1];
            sum += (float) Math.sqrt(dx * dx + dy * dy);
        }
        return sum / SAMPLE_POINTS;
    }

    /**
     * 按路径长度等距重采样，再把质心移到原点，按较长的一边缩放到 1（保持宽高比）
     */
    private static float[] normalize(float[] points) {
        // An odd array length ignores the trailing float.
        int n = points.length / 2;
        float length = 0;
        for (int i = 1; i < n; i++) {
            length += dist(points, i - 1, i);
        }
        float[] out = new float[SAMPLE_POINTS * 2];
        // The 32 targets run from distance 0 to the full path length, so the first and last
        // samples land on the stroke's ends; e.g. a straight stroke of length 31 gives one sample
        // per unit.
        float step = length / (SAMPLE_POINTS - 1);
        float walked = 0;
        int seg = 1;
        for (int k = 0; k < SAMPLE_POINTS; k++) {
            float target = step * k;
            // Advances to the segment holding the target distance, stopping at the last segment so
            // a target rounded past the end still stays on it.
            while (seg < n - 1 && walked + dist(points, seg - 1, seg) < target) {
                walked += dist(points, seg - 1, seg);
                seg++;
            }
            float x;
            float y;
            // A single point has no segments, so every sample is that point.
            if (n == 1) {
                x = points[0];
                y = points[1];
            } else {
                float segLength = dist(points, seg - 1, seg);
                // Zero-length segments from repeated points give t = 0 instead of dividing by
                // zero, and the clamp keeps a sample from passing the segment's end.
                float t = segLength == 0 ? 0 : Math.min(1f, (target - walked) / segLength);
                x = points[(seg - 1) * 2] + t * (points[seg * 2] - points[(seg - 1) * 2]);
                y = points[(seg - 1) * 2 + 1] + t * (points[seg * 2 + 1] - points[(seg - 1) * 2 + 1]);
            }
            out[k * 2] = x;
            out[k * 2 + 1] = y;
        }
        float cx = 0;
        float cy = 0;
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int k = 0; k < SAMPLE_POINTS; k++) {
            float x = out[k * 2];
            float y = out[k * 2 + 1];
            cx += x;
            cy += y;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        cx /= SAMPLE_POINTS;
        cy /= SAMPLE_POINTS;
        // Scaling by the longer side keeps the aspect ratio; e.g. a vertical line from (0, 0) to
        // (0, 31) has centroid y 15.5 and size 31, so it becomes y from -0.5 to 0.5 at x 0.
        float size = Math.max(maxX - minX, maxY - minY);
        // A stroke whose points all coincide has zero extent; size 1 leaves it at the origin
        // instead of dividing by zero.
        if (size == 0) {
            size = 1;
        }
        for (int k = 0; k < SAMPLE_POINTS; k++) {
            out[k * 2] = (out[k * 2] - cx) / size;
            out[k * 2 + 1] = (out[k * 2 + 1] - cy) / size;
        }
        return out;
    }

    private static float dist(float[] p, int i, int j) {
        float dx = p[j * 2] - p[i * 2];
        float dy = p[j * 2 + 1] - p[i * 2 + 1];
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
