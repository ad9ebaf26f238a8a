// Stand-in for the maker's org.opencv.SDK.OpenCVUtils: finds a template image on a screenshot by plain pixel
// comparison. Both are scaled down so the template is at most 24 pixels wide, every place is tried, and the place
// with the least mean colour difference wins; likeNum is 100 minus that difference in percent.
package org.opencv.SDK;

import android.graphics.Bitmap;

import org.opencv.core.FastResultBean;

public class OpenCVUtils {

    public static FastResultBean findOneTarget(Bitmap screen, Bitmap target) {
        if (screen == null || target == null || target.getWidth() > screen.getWidth() || target.getHeight() > screen.getHeight()) {
            return null;
        }
        float scale = Math.min(1f, 24f / target.getWidth());
        int sw = Math.max(1, (int) (screen.getWidth() * scale));
        int sh = Math.max(1, (int) (screen.getHeight() * scale));
        int tw = Math.max(1, (int) (target.getWidth() * scale));
        int th = Math.max(1, (int) (target.getHeight() * scale));
        int[] s = new int[sw * sh];
        int[] t = new int[tw * th];
        Bitmap.createScaledBitmap(screen, sw, sh, true).getPixels(s, 0, sw, 0, 0, sw, sh);
        Bitmap.createScaledBitmap(target, tw, th, true).getPixels(t, 0, tw, 0, 0, tw, th);
        long best = Long.MAX_VALUE;
        int bestX = 0;
        int bestY = 0;
        for (int y = 0; y + th <= sh; y++) {
            for (int x = 0; x + tw <= sw; x++) {
                long diff = 0;
                for (int j = 0; j < th && diff < best; j++) {
                    for (int i = 0; i < tw; i++) {
                        int a = s[(y + j) * sw + x + i];
                        int b = t[j * tw + i];
                        diff += Math.abs(((a >> 16) & 0xFF) - ((b >> 16) & 0xFF))
                                + Math.abs(((a >> 8) & 0xFF) - ((b >> 8) & 0xFF))
                                + Math.abs((a & 0xFF) - (b & 0xFF));
                    }
                }
                if (diff < best) {
                    best = diff;
                    bestX = x;
                    bestY = y;
                }
            }
        }
        int likeNum = (int) (100 - best * 100 / (255L * 3 * tw * th));
        return new FastResultBean((int) (bestX / scale), (int) (bestY / scale), target.getWidth(), target.getHeight(), likeNum);
    }
}
