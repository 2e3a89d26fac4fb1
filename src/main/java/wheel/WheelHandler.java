/*
 * Turns the three message codes sent by the wheel's timer tasks into calls on the view: redraw,
 * start the FLING smooth scroll, or report the selected item. Any other code is ignored.
 */
package wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    public static final int MSG_SETTLE = 3000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_INVALIDATE = 1000;
    public final WheelView wheelView;

    /**
     * The implicit Handler() constructor ties messages to the creating thread's looper, so the
     * view calls run there and not on the timer thread.
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case MSG_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MSG_SETTLE:
                wheelView.onItemSelected();
                break;
        }
    }
}
