/*
 * Declares a callback that receives a view plus one of seven Action subclasses. Each subclass
 * inherits Action's empty prepare(Bundle), so none adds behavior of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ViewActionListener {
    abstract class Action {
        public void prepare(Bundle bundle) {

        }
    }

    final class TapAction extends Action {}

    final class DoubleTapAction extends Action {}

    final class HoverAction extends Action {}

    final class LongPressAction extends Action {}

    final class FlingAction extends Action {}

    final class ScrollAction extends Action {}

    final class SwipeAction extends Action {}

    boolean handleAction(View view, Action action);
}
