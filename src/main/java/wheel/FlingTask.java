/*
 * Runs as a repeating timer task that carries a wheel's fling. Each tick moves the wheel's scroll
 * offset by a hundredth of the current velocity and lowers the velocity by 20 toward zero. When
 * the speed is 20 or less, it cancels the schedule and asks the handler for a FLING smooth scroll.
 * On a non-looping wheel, reaching an end clamps the offset and sets a small reverse velocity.
 */
package wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    public float velocity;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
        // Marker value: the clamped start velocity is taken on the first run
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // Clamped to ±2000 on the first tick, so 3500 becomes 2000 and -1200 stays -1200.
            velocity = (Math.abs(initialVelocity) > 2000.0f) ? (initialVelocity > 0.0f ? 2000.0f : -2000.0f) : initialVelocity;
        }

        if (Math.abs(velocity) >= 0.0f && Math.abs(velocity) <= 20.0f) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_FLING);
            return;
        }

        // The cast truncates toward zero, so 2000 moves 20 per tick and any speed under 100 moves
        // nothing.
        int step = (int) (velocity / 100.0f);

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an edge the limit moves with the scroll step
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + step;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + step;
            }

            if (wheelView.getTotalScrollY() <= top) {
                // After the decay below, 40 drops to 20, so the next tick ends the fling.
                velocity = 40.0f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40.0f;
            }
        }

        if (velocity < 0.0f) {
            velocity += 20.0f;
        } else {
            velocity -= 20.0f;
        }

        wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
    }
}
