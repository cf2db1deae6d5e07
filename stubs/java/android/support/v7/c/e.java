// Stand-in for the support library's Palette: the vibrant colour is the average of the commonest saturated hue.
package android.support.v7.c;

import android.graphics.Bitmap;
import android.graphics.Color;

public class e {
    private final Integer vibrant;

    private e(Integer vibrant) {
        this.vibrant = vibrant;
    }

    public static Builder a(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public int a(int defaultColor) {
        return vibrant != null ? vibrant : defaultColor;
    }

    public static class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public e a() {
            int[] counts = new int[12];
            long[][] sums = new long[12][3];
            float[] hsv = new float[3];
            int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 100);
            for (int y = 0; y < bitmap.getHeight(); y += step)
                for (int x = 0; x < bitmap.getWidth(); x += step) {
                    int pixel = bitmap.getPixel(x, y);
                    Color.colorToHSV(pixel, hsv);
                    if (Color.alpha(pixel) < 128 || hsv[1] < 0.35f || hsv[2] < 0.35f)
                        continue;
                    int bucket = (int) (hsv[0] / 30) % 12;
                    counts[bucket]++;
                    sums[bucket][0] += Color.red(pixel);
                    sums[bucket][1] += Color.green(pixel);
                    sums[bucket][2] += Color.blue(pixel);
                }
            int best = 0;
            for (int i = 1; i < 12; i++)
                if (counts[i] > counts[best])
                    best = i;
            if (counts[best] == 0)
                return new e(null);
            int n = counts[best];
            return new e(Color.rgb((int) (sums[best][0] / n), (int) (sums[best][1] / n), (int) (sums[best][2] / n)));
        }
    }
}
