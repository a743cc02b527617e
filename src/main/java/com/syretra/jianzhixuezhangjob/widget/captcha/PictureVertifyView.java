/*
 * Draws the puzzle picture. The source image, or a gradient when there is none, is scaled into a
 * bitmap the size of the view. A square hole a quarter of the shorter side wide is placed at a
 * random spot, and the square cut from that spot becomes the piece. The piece is drawn on the
 * hole's row and slides sideways through setProgress, and checkPosition compares its left edge
 * with the hole's. A size change or a new bitmap rebuilds the picture and picks a new hole, which
 * puts the piece back at the left.
 */
package com.syretra.jianzhixuezhangjob.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 拼图验证的图片：在随机位置挖出一个缺口，拼图块从左侧随滑块横向移动；
 * checkPosition() 判断拼图块是否落在缺口上（误差不超过 10px 或宽度的 3%）。
 */
public class PictureVertifyView extends View {
    private Bitmap mSource;   // 原图
    private Bitmap mPicture;  // 缩放到控件大小的图
    private Bitmap mPiece;    // 从缺口处截下的拼图块
    private int mBlockSize;
    /**
     * -1 means no hole has been placed yet; onDraw and checkPosition both treat that as not ready.
     */
    private int mGapX = -1;
    private int mGapY;
    private float mPieceX;
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PictureVertifyView(Context context) {
        this(context, null);
    }

    public PictureVertifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGapPaint.setColor(0x99000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        mSource = bitmap;
        mGapX = -1;
        mPieceX = 0;
        buildPicture();
        requestLayout();
        invalidate();
    }

    /** 换一个缺口位置，拼图块回到最左 */
    public void reset() {
        mPieceX = 0;
        placeGap();
        invalidate();
    }

    /** 按滑块进度（0~1）移动拼图块 */
    public void setProgress(float fraction) {
        fraction = Math.max(0, Math.min(1, fraction));
        // The piece travels from 0 to the width minus the block, so it never leaves the view. With
        // width 800 and block 100 the travel is 700px, and a fraction of 0.5 puts the piece at
        // 350.
        mPieceX = fraction * getMaxOffset();
        invalidate();
    }

    /** 拼图块正好填入缺口时的进度（0~1） */
    public float getGapFraction() {
        int max = getMaxOffset();
        // A hole at 350 with 700px of travel gives 0.5. The result is 0 when there is no hole or
        // no room to travel.
        return max > 0 && mGapX >= 0 ? (float) mGapX / max : 0;
    }

    /** 拼图块是否落在缺口上 */
    public boolean checkPosition() {
        if (mPicture == null || mGapX < 0) {
            return false;
        }
        // The tolerance is the larger of 10px and 3% of the width: 10px up to about 333px wide,
        // and 24px at 800.
        float tolerance = Math.max(10, getWidth() * 0.03f);
        return Math.abs(mPieceX - mGapX) <= tolerance;
    }

    private int getMaxOffset() {
        return Math.max(0, getWidth() - mBlockSize);
    }

    // 宽度随父布局，高度未指定时按图片比例（无图时为宽度的一半）
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h;
        // An exact height is used as given. Otherwise the height follows the image's aspect ratio
        // and is capped by any AT_MOST limit: width 800 with a 400×300 image gives 600.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            h = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            h = mSource != null && mSource.getWidth() > 0
                    ? w * mSource.getHeight() / mSource.getWidth() : w / 2;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old bitmap and hole belong to the previous size, so both are rebuilt and the piece
        // goes back to 0.
        mGapX = -1;
        mPieceX = 0;
        buildPicture();
    }

    private void buildPicture() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            mPicture = null;
            return;
        }
        mPicture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mPicture);
        if (mSource != null) {
            // The whole source is stretched to the view without keeping its aspect ratio.
            c.drawBitmap(mSource, null, new Rect(0, 0, w, h), mPaint);
        } else {
            // 没有图片时用渐变底色
            Paint p = new Paint();
            p.setShader(new LinearGradient(0, 0, w, h, 0xFF6FB7FF, 0xFFFFB36F, Shader.TileMode.CLAMP));
            c.drawRect(0, 0, w, h, p);
        }
        // The block is a quarter of the shorter side and at least 1px: 800×400 gives 100.
        mBlockSize = Math.max(1, Math.min(w, h) / 4);
        placeGap();
    }

    // 缺口放在左侧一个块宽之后的随机位置
    private void placeGap() {
        if (mPicture == null) {
            return;
        }
        int w = mPicture.getWidth();
        int h = mPicture.getHeight();
        // Hole x lies in [block, width − block), so it never overlaps the piece's start and the
        // cut stays inside the image. At width 800 with block 100 the range is 100 to 699. nextInt
        // needs a positive bound, hence the max with 1.
        mGapX = mBlockSize + mRandom.nextInt(Math.max(1, w - 2 * mBlockSize));
        // Hole y lies in [0, height − block), which keeps the cut inside the bitmap.
        mGapY = mRandom.nextInt(Math.max(1, h - mBlockSize));
        // The piece is cut from the finished picture, so it shows the same scaled pixels as the
        // hole.
        mPiece = Bitmap.createBitmap(mPicture, mGapX, mGapY, mBlockSize, mBlockSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPicture == null) {
            return;
        }
        canvas.drawBitmap(mPicture, 0, 0, mPaint);
        if (mGapX < 0 || mPiece == null) {
            return;
        }
        // 缺口
        canvas.drawRect(mGapX, mGapY, mGapX + mBlockSize, mGapY + mBlockSize, mGapPaint);
        canvas.drawRect(mGapX, mGapY, mGapX + mBlockSize, mGapY + mBlockSize, mBorderPaint);
        // 拼图块
        canvas.drawBitmap(mPiece, mPieceX, mGapY, mPaint);
        canvas.drawRect(mPieceX, mGapY, mPieceX + mBlockSize, mGapY + mBlockSize, mBorderPaint);
    }
}
