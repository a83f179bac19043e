/*
 * Blends two colours packed as ints in alpha-red-green-blue order, eight bits per channel. It
 * splits each colour into its four channels, interpolates each channel linearly by the fraction
 * and packs the results back into one int.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ArgbEvaluator2 implements TypeEvaluator {

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    int startInt = (Integer) startValue;
    int startA = (startInt >> 24);
    int startR = (startInt >> 16) & 0xff;
    int startG = (startInt >> 8) & 0xff;
    int startB = startInt & 0xff;

    int endInt = (Integer) endValue;
    int endA = (endInt >> 24);
    int endR = (endInt >> 16) & 0xff;
    int endG = (endInt >> 8) & 0xff;
    int endB = endInt & 0xff;

    // Addition binds tighter than the shift, so each channel is summed before it moves into place.
    // The int cast truncates toward zero: red from 0x00 to 0xFF at fraction 0.5 gives 0 + (int)
    // 127.5 = 127, that is 0x7F.
    return (startA + (int)(fraction * (endA - startA)) << 24) |
            (startR + (int)(fraction * (endR - startR)) << 16) |
            (startG + (int)(fraction * (endG - startG)) << 8) |
            (startB + (int)(fraction * (endB - startB)));
  }
}
