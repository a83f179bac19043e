/*
 * Maps an animation fraction to an output value by linear interpolation between the equally spaced
 * entries of a float table that a subclass supplies.
 */
package unnamed;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        // The table needs at least two samples; step is the input distance between neighbouring
        // samples, e.g. 5 values give 0.25.
        this.step = 1.0F / (float)(this.values.length - 1);
    }

    // Linear interpolation between evenly spaced samples of the table.
    @Override
    public float getInterpolation(float input) {
        float result;
        if(input >= 1.0F) {
            result = 1.0F;
        } else if(input <= 0.0F) {
            result = 0.0F;
        } else {
            // Example with 5 values and input 0.6: index = min(2, 3) = 2, diff = (0.6 - 0.5) /
            // 0.25 = 0.4, result = values[2] + 0.4 * (values[3] - values[2]); the min keeps index
            // + 1 inside the table.
            int index = Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2);
            float diff = (input - (float)index * this.step) / this.step;
            float a = this.values[index];
            result = a + (this.values[index + 1] - this.values[index]) * diff;
        }

        return result;
    }
}
