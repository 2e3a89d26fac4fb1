/*
 * The opened flag gates a self-repeating draw loop. The first redraw turns it on and closes the
 * activity's opening dialog just once, and onLayoutChanged repaints and closes the switch dialog
 * on every call. Each onDraw then renders through the native layer and posts the next frame.
 * release turns the flag off and drops the activity.
 */
package com.quatevik.cadview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.opendesign.android.TeighaDWGJni;

/**
 * Drawing surface of the viewer: once the file is open the engine renders every frame; touches reach
 * CADViewerDwgActivity.onTouchEvent.
 */
public class CADViewerDwgView extends View {
    /**
     * 33 ms between frames gives about 1000 / 33 ≈ 30 frames per second.
     */
    private static final long FRAME_MS = 33;
    private CADViewerDwgActivity dwgActivity;
    private boolean opened;

    public CADViewerDwgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDwgView(CADViewerDwgActivity activity) {
        dwgActivity = activity;
    }

    public void requestRender() {
        invalidate();
    }

    // 首次绘制：文件已打开，关闭打开等待框
    public void redraw() {
        invalidate();
        if (!opened && dwgActivity != null) {
            opened = true;
            dwgActivity.dismissOpeningDialog();
        }
    }

    // 布局切换后重绘并关闭切换等待框
    public void onLayoutChanged() {
        invalidate();
        if (dwgActivity != null) dwgActivity.dismissSwitchDialog();
    }

    public void release() {
        opened = false;
        dwgActivity = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until redraw, or after release, nothing renders and no next frame is posted, which ends
        // the loop.
        if (!opened) return;
        TeighaDWGJni.renderFrame(canvas);
        postInvalidateDelayed(FRAME_MS);
    }
}
