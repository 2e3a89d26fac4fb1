/*
 * Runs as a repeating timer task that eases the wheel by a set distance. Each tick moves the
 * offset by a tenth of what remains, at least one unit, and asks the handler to redraw. When one
 * unit or less remains, or a non-looping wheel reaches an end, it cancels the schedule and sends
 * the settle message.
 */
package wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class ScrollToItemTask extends TimerTask {
    public int step;
    public final WheelView wheelView;
    public int distance;
    public int remaining;

    public ScrollToItemTask(WheelView wheelView, int distance) {
        this.wheelView = wheelView;
        this.distance = distance;
        // Marker value: the distance is taken on the first run
        remaining = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = distance;
        }

        // With 50 remaining the step is 5, then with 45 it is 4. Below 10 the truncated step is 0
        // and becomes ±1.
        step = (int) (0.1f * remaining);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remaining) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SETTLE);
            return;
        }

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                // The step that reached the end is undone before settling.
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SETTLE);
                return;
            }
        }

        wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
        // Reduced after the move, so the stop check sees the distance left at the start of each
        // tick.
        remaining -= step;
    }
}
