/*
 * Base for animators that can be copied. Both clone and copy produce a field-for-field copy that
 * gets its own listener list, while start and end are empty hooks for subclasses. The listener
 * list is null until something assigns it, and a null list stays null in the copy.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseAnimator implements Cloneable {

  ArrayList<AnimatorListener> listeners = null;

  public interface AnimatorListener {

    void onAnimationStart(BaseAnimator animator);

    void onAnimationEnd(BaseAnimator animator);

    void onAnimationCancel(BaseAnimator animator);

    void onAnimationRepeat(BaseAnimator animator);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return this.copy();
  }

  public void start() {

  }

  public void end() {

  }

  public BaseAnimator copy() {
    try {
      // Object.clone copies fields shallowly, so without the loop below the clone would share one
      // list with this animator, and a listener added to either would reach both. The listener
      // objects themselves are still shared.
      BaseAnimator clone = (BaseAnimator) super.clone();
      if (listeners != null) {
        ArrayList<AnimatorListener> oldListeners = listeners;
        clone.listeners = new ArrayList<>();
        int numListeners = oldListeners.size();
        for (int i = 0; i < numListeners; ++i) {
          clone.listeners.add(oldListeners.get(i));
        }
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      // Not reached in practice, because this class implements Cloneable and so Object.clone does
      // not throw here.
      throw new AssertionError();
    }
  }

}
