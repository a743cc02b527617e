/*
 * Covers what lies beneath with a scratch layer. A full-size bitmap filled with the mask color is
 * drawn over the view's content, and touch strokes draw onto it with a CLEAR paint, which punches
 * transparent lines. A grid of cells, each about half the eraser width, tracks how much has been
 * scraped; erase samples each stroke segment and marks every cell whose center falls inside the
 * eraser circle. When the finger lifts the percentage is checked, and at 50% or more the mask is
 * cleared, touches stop being consumed and the listener is told. The bitmap and grid only exist
 * after onSizeChanged.
 */
package com.syretra.jianzhixuezhangjob.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮刮卡涂层：在下面的内容上盖一层颜色，手指划过处把涂层擦除（PorterDuff CLEAR）。
 * 擦除面积按网格统计，达到 50% 时揭开全部涂层并回调 onCompleted。
 */
public class ScratchView extends View {
    private Bitmap mMask;
    private Canvas mMaskCanvas;
    private final Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mMaskColor = 0xFFC4C4C4;
    /**
     * Stroke width in pixels, equal to 30dp. It also sets the grid cell size and the radius used
     * when marking cells.
     */
    private final float mEraserSize;
    //擦除达到这个百分比后自动揭开
    private static final int MAX_PERCENT = 50;
    private boolean mCompleted;
    private float mLastX, mLastY;
    private OnScratchListener mListener;

    // 已擦除的网格
    private boolean[] mCells;
    /**
     * mCleared counts cells that are true. Each cell raises it at most once, so it never exceeds
     * mCells.length.
     */
    private int mCols, mRows, mCellSize, mCleared;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEraserSize = 30 * getResources().getDisplayMetrics().density;
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        mErasePaint.setColor(Color.TRANSPARENT);
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mErasePaint.setStrokeWidth(mEraserSize);
    }

    /** 涂层颜色（会重置涂层） */
    public void setMaskColor(int color) {
        mMaskColor = color;
        reset();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        mListener = listener;
    }

    public boolean isCompleted() {
        return mCompleted;
    }

    /** 已擦除的百分比 */
    public int getScratchedPercent() {
        // Before layout there is no grid, so the percentage is 0 and no division by zero can
        // happen.
        if (mCells == null || mCells.length == 0) {
            return 0;
        }
        // Integer division rounds down: 149 of 300 cells gives 49, one short of the threshold.
        return mCleared * 100 / mCells.length;
    }

    /** 重新盖上涂层 */
    public void reset() {
        mCompleted = false;
        // The grid is rebuilt before the mask is refilled, so the count and the pixels start from
        // the same blank state.
        initCells();
        drawMask();
        invalidate();
    }

    /** 揭开全部涂层 */
    public void clear() {
        if (mMask != null) {
            // Only the pixels are erased. The cell count keeps its old value.
            mMask.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new bitmap is made for each size, and earlier scratches are not carried over, so the
        // full mask is drawn again.
        mMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mMaskCanvas = new Canvas(mMask);
        // 尺寸变化时保留已揭开的状态
        boolean done = mCompleted;
        reset();
        if (done) {
            mCompleted = true;
            clear();
        }
    }

    private void drawMask() {
        if (mMask == null) {
            return;
        }
        mMask.eraseColor(mMaskColor);
    }

    private void initCells() {
        mCleared = 0;
        if (getWidth() <= 0 || getHeight() <= 0) {
            mCells = null;
            return;
        }
        // The cell side is half the eraser width, at least 2px. At density 3 the eraser is 90px
        // wide, so cells are 45px.
        mCellSize = Math.max(2, (int) (mEraserSize / 2));
        // Ceiling division counts the partial cells at the right and bottom edges: a width of 1000
        // with 45px cells gives 23 columns.
        mCols = (getWidth() + mCellSize - 1) / mCellSize;
        mRows = (getHeight() + mCellSize - 1) / mCellSize;
        mCells = new boolean[mCols * mRows];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMask != null) {
            canvas.drawBitmap(mMask, 0, 0, mBitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before layout or after completion lets the gesture go to the parent or
        // to views underneath.
        if (mMask == null || mCompleted) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture mid-stroke. Up and cancel hand
                // the gesture back.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastX = x;
                mLastY = y;
                // A tap with no movement still erases a dot at the touch point.
                erase(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                erase(mLastX, mLastY, x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Completion is judged only when the finger lifts, never during moves.
                checkCompleted();
                break;
        }
        return true;
    }

    // 擦除一段线并记下经过的网格
    private void erase(float x0, float y0, float x1, float y1) {
        // When both ends are equal a point is drawn instead of a line; the round cap and stroke
        // width make that point a disc.
        if (x0 == x1 && y0 == y1) {
            mMaskCanvas.drawPoint(x1, y1, mErasePaint);
        } else {
            mMaskCanvas.drawLine(x0, y0, x1, y1, mErasePaint);
        }
        if (mCells != null) {
            float len = (float) Math.hypot(x1 - x0, y1 - y0);
            // Samples the segment every half cell so no cell along the path is skipped. A 100px
            // move with 45px cells gives 4 steps, which means 5 sample points including both ends.
            int steps = Math.max(1, (int) (len / (mCellSize / 2f)));
            for (int i = 0; i <= steps; i++) {
                markCells(x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
            }
        }
        invalidate();
    }

    private void markCells(float x, float y) {
        // Only cells inside the eraser's bounding square are tested, clamped to the grid. With r =
        // 45, 45px cells and x = 100, the columns tested run from 1 to 3.
        float r = mEraserSize / 2;
        int c0 = Math.max(0, (int) ((x - r) / mCellSize));
        int c1 = Math.min(mCols - 1, (int) ((x + r) / mCellSize));
        int r0 = Math.max(0, (int) ((y - r) / mCellSize));
        int r1 = Math.min(mRows - 1, (int) ((y + r) / mCellSize));
        for (int row = r0; row <= r1; row++) {
            for (int col = c0; col <= c1; col++) {
                float cx = col * mCellSize + mCellSize / 2f;
                float cy = row * mCellSize + mCellSize / 2f;
                int i = row * mCols + col;
                // Cells already marked are skipped, so each cell adds to mCleared at most once.
                if (!mCells[i] && Math.hypot(cx - x, cy - y) <= r) {
                    mCells[i] = true;
                    mCleared++;
                }
            }
        }
    }

    private void checkCompleted() {
        // mCompleted stops a second reveal and a second callback. The threshold is compared with
        // the rounded-down percentage.
        if (!mCompleted && getScratchedPercent() >= MAX_PERCENT) {
            mCompleted = true;
            clear();
            if (mListener != null) {
                mListener.onCompleted(this);
            }
        }
    }

    public interface OnScratchListener {
        /** 擦除达到设定比例，涂层已全部揭开 */
        void onCompleted(ScratchView view);
    }
}
