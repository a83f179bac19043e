/*
 * Formats user input against a mask. It keeps only the letters and digits of the input and pours
 * them, in order, into the mask's placeholder positions, copying the mask's other characters
 * through. The placeholder is not configured; it is the most frequent character of the mask. One
 * shared instance holds the mask and the placeholder, so callers must call setMask before format,
 * and every caller sees the latest mask set by any of them.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MaskFormatter {

  private String mask;
  private char placeholderChar;

  private static final MaskFormatter instance = new MaskFormatter();

  private MaskFormatter() {

  }

  public static MaskFormatter getInstance() {
    return instance;
  }

  public MaskFormatter setMask(String mask) {
    this.mask = mask;
    // Resetting to '\0' makes the next format call recompute the placeholder for this mask instead
    // of reusing the previous one.
    this.placeholderChar = '\0';
    return this;
  }

  public String format(String text) {

    // With no mask, the input is returned as is, including its non-alphanumeric characters.
    if(TextUtils.isEmpty(mask)) {
      return text;
    }

    char[] maskArr;
    char[] textArr;

    // The placeholder is chosen only while the field is still '\0', so each newly set mask
    // decides it on its first non-empty format call.
    if (placeholderChar == '\0') {
      placeholderChar = findMostFrequentChar();
    }

    // Null or empty text comes back unchanged, though the placeholder has already been fixed by
    // this point.
    if(TextUtils.isEmpty(text)) {
      return text;
    }

    text = stripNonAlphanumeric(text);

    maskArr = mask.toCharArray();
    textArr = text.toCharArray();
    // Slots stay '\0' until filled and are filled from index 0 with no gaps, so the first '\0'
    // marks where the output ends. Input characters beyond the mask's placeholder count are
    // dropped, since the loop stops at the mask length.
    char[] result = new char[maskArr.length];

    int cursor = 0;
    for (int i = 0; i < maskArr.length; i++) {
      if (cursor < textArr.length) {
        if (maskArr[i] == placeholderChar) {
          result[i] = textArr[cursor++];
        } else {
          result[i] = maskArr[i];
        }
      } else {
        // With mask "(###)" and text "123", the loop fills "(123", then at index 4 finds only the
        // literal ")" left and appends it, giving "(123)". With mask "##/##" and text "12", a
        // placeholder still follows index 2, so "/" is held back and the result is "12".
        if (countNonNull(result) < maskArr.length) {
          // Append the mask's trailing literal characters only when no placeholder remains
          boolean hasPlaceholder = false;
          for (int j = i; j < result.length; j++) {
            if (maskArr[j] == placeholderChar) {
              hasPlaceholder = true;
              break;
            }
          }

          if (!hasPlaceholder) {
            for (int k = i; k < result.length; k++) {
              result[k] = maskArr[k];
            }
          }
        }

        break;
      }
    }
    return String.valueOf(trimNullChars(result));
  }

  /**
   * Returns the prefix up to the first '\0'; a fully filled array is copied whole.
   */
  private char[] trimNullChars(char[] input) {
    int sz = input.length;
    int i = 0;

    while (i < sz && input[i] != '\0') {
      i++;
    }

    return Arrays.copyOfRange(input, 0, i);
  }

  private int countNonNull(char[] input) {
    int count = 0;
    for (char aResult : input) {
      if (aResult != '\0') {
        count++;
      }
    }
    return count;
  }

  /**
   * Uses Unicode letter and digit rules, so "12-34 ab" becomes "1234ab". Separators typed by the
   * user are dropped and come back only from the mask.
   */
  private String stripNonAlphanumeric(String text) {
    StringBuilder result = new StringBuilder();
    for (char ch : text.toCharArray()) {
      if (Character.isLetterOrDigit(ch)) {
        result.append(ch);
      }
    }
    return result.toString();
  }

  /**
   * Finds the most used character in the mask
   */
  private char findMostFrequentChar() {
    Map<Character, AtomicInteger> frequencyMap = new HashMap<>();
    for(char c : mask.toCharArray()) {
      if (frequencyMap.containsKey(c)) {
        frequencyMap.get(c).incrementAndGet();
      } else {
        AtomicInteger a = new AtomicInteger();
        a.set(1);
        frequencyMap.put(c, a);
      }
    }

    // Only a strictly higher count replaces the current pick, so among tied characters the one met
    // first in HashMap iteration order wins, and that order is not mask order. The '#' default is
    // returned only for an empty mask, which format never passes.
    char mostFrequestChar = '#';
    int frequency = 0;
    for(Map.Entry<Character, AtomicInteger> entry : frequencyMap.entrySet()) {
      if(entry.getValue().get() > frequency) {
        frequency = entry.getValue().get();
        mostFrequestChar = entry.getKey();
      }
    }

    return mostFrequestChar;
  }
}
